package core.farm.shop.mvp.ui.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item click listener for a BaseQuickAdapter; subclasses handle the tap in onItemClick.
 */
public abstract class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
}
