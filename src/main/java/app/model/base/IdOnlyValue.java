package app.model.base;

/**
 * StateLayout item: the picture of the empty-image view.
 */
public class IdOnlyValue {
    public final int imageRes;

    public IdOnlyValue(int imageRes) {
        this.imageRes = imageRes;
    }

    /** -1 when no picture was configured. */
    public int getImageRes() {
        return imageRes;
    }
}
