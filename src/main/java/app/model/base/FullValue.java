package app.model.base;

/**
 * StateLayout item of the empty view: picture, text and a tip (the empty view shows the text).
 */
public class FullValue {
    public final int imageRes;
    public final String text;
    public final String tip;

    public FullValue(int imageRes, String text, String tip) {
        this.imageRes = imageRes;
        this.text = text;
        this.tip = tip;
    }

    /** -1 when no picture was configured. */
    public int getImageRes() {
        return imageRes;
    }

    public String getText() {
        return text;
    }
}
