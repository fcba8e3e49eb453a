package app.ui.widget;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Fade out the hidden view and fade in the shown one, 300 ms each; a new animation per call.
 */
public class DefaultAnimationProvider implements AnimationProvider {
    private static final long DURATION_MS = 300;

    @Override
    public Animation getHideAnimation() {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(DURATION_MS);
        return animation;
    }

    @Override
    public Animation getShowAnimation() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(DURATION_MS);
        return animation;
    }
}
