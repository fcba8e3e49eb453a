package farm.shop.core.mvp.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Child-view click listener for a BaseQuickAdapter that hands each click to onChildClick.
 */
public abstract class OnItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onChildClick(adapter, view, position);
    }

    public abstract void onChildClick(BaseQuickAdapter adapter, View view, int position);
}
