package core.shop.app.mvp.ui.listener;

import android.os.SystemClock;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item child click listener for a BaseQuickAdapter that passes on one tap per interval: a second
 * tap within MIN_INTERVAL ms of the last one handled is dropped.
 */
public abstract class OnItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public static final long MIN_INTERVAL = 500;
    private long lastClickTime;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onItemChildClicked(adapter, view, position);
    }

    public abstract void onItemChildClicked(BaseQuickAdapter adapter, View view, int position);
}
