package app.model.base;

/**
 * StateLayout item: picture and text of the submit view.
 */
public class CodeTitleValue {
    public final int imageRes;
    public final String text;

    public CodeTitleValue(int imageRes, String text) {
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
