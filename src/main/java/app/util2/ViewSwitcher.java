/*
 * Swaps visibility between two views, optionally animating: the hidden view becomes GONE and the
 * shown one VISIBLE, with either view allowed to be null.
 */
package app.util2;

import android.view.View;
import android.view.animation.Animation;

import app.ui.widget.AnimationProvider;
import app.ui.widget.DefaultAnimationProvider;

/**
 * 切换两个显示的view
 */

public class ViewSwitcher {
    public static void switchView(boolean animation, AnimationProvider animationProvider,
                                  final View hideView, final View showView) {
        // Passing the same view twice is a no-op, since hiding and showing it would conflict.
        if(hideView==showView)
            return;
        if (animation) {
            // A null provider falls back to DefaultAnimationProvider when animation is requested.
            if(null==animationProvider)
                animationProvider=new DefaultAnimationProvider();
            Animation animationHide = animationProvider.getHideAnimation();
            Animation animationShow = animationProvider.getShowAnimation();
            if (null != hideView) {
                if (null != animationHide) {
                    animationHide.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // GONE is set only when the hide animation ends, so the view stays
                            // visible while it plays.
                            hideView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // fillAfter false lets the view return to its normal state after the animation
                    // instead of keeping the last frame.
                    animationHide.setFillAfter(false);
                    hideView.startAnimation(animationHide);
                } else {
                    hideView.setVisibility(View.GONE);
                }
            }
            if (null != showView) {
                if (View.VISIBLE != showView.getVisibility()) {
                    // The shown view must be visible before its animation starts, or nothing would
                    // be drawn.
                    showView.setVisibility(View.VISIBLE);
                }
                if (null != animationShow) {
                    animationShow.setFillAfter(false);
                    showView.startAnimation(animationShow);
                }
            }

        } else {
            if (null != hideView)
                hideView.setVisibility(View.GONE);
            if (null != showView)
                showView.setVisibility(View.VISIBLE);
        }


    }
}
