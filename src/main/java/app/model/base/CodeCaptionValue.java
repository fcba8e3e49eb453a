package app.model.base;

/**
 * StateLayout item: picture and text of the time-out view.
 */
public class CodeCaptionValue {
    public final int imageRes;
    public final String text;

    public CodeCaptionValue(int imageRes, String text) {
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
