/*
 * Callbacks for indicator items: binding, selection changes, scroll progress between the current
 * and next holders with their offsets, and each item's width.
 */
package app.ui.widget;

public interface ItemCallback<T, V extends IndicatorItem> {

    void onItemBound(V holder, int position, T item);

    void onItemSelected(V holder, int position, T item, boolean isSelected);

    void onScrolled(V currentHolder, int currentPosition, boolean currentPositionSelected, float currentPositionOffset,
                    V nextHolder, int nextPosition, boolean nextPositionSelected, float nextPositionOffset);

    int getItemWidth(int position, T item);

}
