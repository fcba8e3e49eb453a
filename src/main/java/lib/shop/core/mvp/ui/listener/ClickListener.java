package lib.shop.core.mvp.ui.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a second click arriving within 500 ms of the last one handled.
 * Callers override one of the hooks, onViewClick, onSingleClick or onClicked (the names the screens use);
 * the others stay no-ops.
 */
public abstract class ClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 500;
    private long lastClickTime = -MIN_INTERVAL_MS;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
        onSingleClick(v);
        onClicked(v);
    }

    public void onViewClick(View v) {
    }

    public void onSingleClick(View v) {
    }

    public void onClicked(View v) {
    }
}
