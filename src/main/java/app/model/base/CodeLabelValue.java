package app.model.base;

/**
 * StateLayout item: picture and text of the no-network view.
 */
public class CodeLabelValue {
    public final int imageRes;
    public final String text;

    public CodeLabelValue(int imageRes, String text) {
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
