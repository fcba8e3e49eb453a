package app.model.base;

/**
 * StateLayout item: picture and text of the error view.
 */
public class IdNameValue {
    public final int imageRes;
    public final String text;

    public IdNameValue(int imageRes, String text) {
        this.imageRes = imageRes;
        this.text = text;
    }

    /** -1 when no picture was configured. */
    public int getImageRes() {
        return imageRes;
    }

    public String getText() {
        return text;
    }
}
