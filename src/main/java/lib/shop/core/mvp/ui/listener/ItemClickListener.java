package lib.shop.core.mvp.ui.listener;

import android.os.SystemClock;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item click listener for a BaseQuickAdapter that ignores a second tap arriving within 500 ms of
 * the last one handled. Callers override one of the hooks, onItemClicked, onItemViewClick or
 * onSingleItemClick (the names the screens use); the others stay no-ops.
 */
public abstract class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private static final long MIN_INTERVAL_MS = 500;
    private long lastClickTime = -MIN_INTERVAL_MS;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onItemClicked(adapter, view, position);
        onItemViewClick(adapter, view, position);
        onSingleItemClick(adapter, view, position);
    }

    public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemViewClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onSingleItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
