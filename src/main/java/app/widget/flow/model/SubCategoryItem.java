package app.widget.flow.model;

/**
 * One tag of the second-level category row in the coupon goods screen's category popup: its id,
 * its label, the category object it stands for and whether it is the chosen one.
 */
public class SubCategoryItem {
    private final String id;
    private final String name;
    private final Object category;
    private final boolean selected;

    public SubCategoryItem(String id, String name, Object category, boolean selected) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public Object getCategory() {
        return category;
    }

    public boolean isSelected() {
        return selected;
    }
}
