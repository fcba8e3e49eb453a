package common.farm.shop.mvp.ui.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that passes on one tap per interval: a second tap within MIN_INTERVAL ms of the
 * last one handled is dropped, so a double tap runs onNoDoubleClick once.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final long MIN_INTERVAL = 500;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onNoDoubleClick(v);
    }

    public abstract void onNoDoubleClick(View v);
}
