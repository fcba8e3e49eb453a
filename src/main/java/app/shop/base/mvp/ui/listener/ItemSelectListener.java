package app.shop.base.mvp.ui.listener;

/**
 * Told which entry of a two-level list was chosen: the parent row and the child index in it
 * (PresaleAdapter reports a date tap as child 0, PresaleCommodityAdapter a commodity tap).
 */
public interface ItemSelectListener {
    void onItemSelected(int parentPosition, int childPosition);
}
