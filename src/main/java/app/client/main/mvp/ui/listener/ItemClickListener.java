package app.client.main.mvp.ui.listener;

import android.os.SystemClock;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item click listener for a BaseQuickAdapter that ignores a second tap arriving within 500 ms of
 * the last one handled, so a double tap runs onItemViewClick once.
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
        onItemViewClick(adapter, view, position);
    }

    public abstract void onItemViewClick(BaseQuickAdapter adapter, View view, int position);
}
