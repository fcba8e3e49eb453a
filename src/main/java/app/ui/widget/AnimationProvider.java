package app.ui.widget;

import android.view.animation.Animation;

/**
 * Animations ViewSwitcher plays on the view it hides and the view it shows; null means none.
 */
public interface AnimationProvider {
    Animation getHideAnimation();

    Animation getShowAnimation();
}
