package core.shop.app.mvp.ui.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a second click arriving within 500 ms of the last one handled, so a
 * double tap runs onClicked once.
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
        onClicked(v);
    }

    public abstract void onClicked(View v);
}
