package app.model.base;

/**
 * StateLayout item: the icon of the init view.
 */
public class IdValue {
    public final int imageRes;

    public IdValue(int imageRes) {
        this.imageRes = imageRes;
    }

    /** -1 when no picture was configured. */
    public int getImageRes() {
        return imageRes;
    }
}
