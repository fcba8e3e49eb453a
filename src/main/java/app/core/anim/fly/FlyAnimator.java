/*
 * Builder gathers the activity, picture size, image address and an optional listener, and build()
 * hands them to an animator whose fields never change afterwards. Each start() call creates its
 * own ImageView, so several flights from one animator may run side by side. The listener hears
 * onAnimationStart once the picture is placed, and onAnimationEnd after the picture has been
 * removed.
 */
package app.core.anim.fly;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.image.ImageLoader2;

/**
 * Flies a small picture of a commodity across the screen, from the tapped spot to the cart icon.
 * start(from, to) takes window coordinates in pixels ({x, y}); the picture is laid over the
 * activity's content, moved in a straight line and removed at the end. Width and height are in dp.
 */
public class FlyAnimator {
    /**
     * Flight time in milliseconds, as setDuration takes it.
     */
    public static final long DURATION = 500;

    public final Activity activity;
    public final int widthDp;
    public final int heightDp;
    public final String imageUrl;
    public final Listener listener;

    public FlyAnimator(Builder builder) {
        this.activity = builder.activity;
        this.widthDp = builder.width;
        this.heightDp = builder.height;
        this.imageUrl = builder.imageUrl;
        this.listener = builder.listener;
    }

    /**
     * Needs the activity set: a Builder without from() leaves it null, and this throws
     * NullPointerException.
     */
    public void start(int[] from, int[] to) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        // Converts the dp size to pixels, e.g. 40 dp at density 3.0 gives 120 px.
        float density = activity.getResources().getDisplayMetrics().density;
        // Translations are measured from the content root's top-left corner, so window coordinates
        // are shifted by the root's own window origin. For example, from {300, 800} with the root
        // at {0, 210} places the picture at (300, 590).
        int[] rootOrigin = new int[2];
        root.getLocationInWindow(rootOrigin);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader2.load2(activity, image, imageUrl);
        // Added without gravity or margins, the picture starts at the root's top-left, which makes
        // the translations below its whole position.
        root.addView(image, new FrameLayout.LayoutParams(Math.round(widthDp * density), Math.round(heightDp * density)));
        image.setTranslationX(from[0] - rootOrigin[0]);
        image.setTranslationY(from[1] - rootOrigin[1]);
        if (listener != null) {
            listener.onAnimationStart(this);
        }
        image.animate()
                .translationX(to[0] - rootOrigin[0])
                .translationY(to[1] - rootOrigin[1])
                .setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The picture leaves the layout before the listener hears the end.
                        root.removeView(image);
                        if (listener != null) {
                            listener.onAnimationEnd(FlyAnimator.this);
                        }
                    }
                })
                .start();
    }

    public interface Listener {
        void onAnimationStart(FlyAnimator animator);

        void onAnimationEnd(FlyAnimator animator);
    }

    /**
     * Unset width or height stay 0, giving a zero-size picture; build() checks nothing.
     */
    public static class Builder {
        public Activity activity;
        public int width;
        public int height;
        public String imageUrl;
        public Listener listener;

        public Builder from(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public FlyAnimator build() {
            return new FlyAnimator(this);
        }
    }
}
