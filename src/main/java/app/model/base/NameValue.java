package app.model.base;

/**
 * StateLayout item: the text of the loading view.
 */
public class NameValue {
    public final String text;

    public NameValue(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
