/*
 * Extends the library's standard player for the splash video and adds a sound button pinned to the
 * top-right corner. Tapping the button mutes or restores the music stream, and the field
 * volumeBeforeMute carries the level to restore between taps. Each overridden state hook first
 * lets the library finish its own work, then relays the change to the optional
 * OnStateChangeListener. initPlayer hides the library's own controls so only the video and the
 * sound button remain.
 */
package com.cyvitec.farm_shop.mvp.tools.video;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * Video player of the splash: the standard player with a sound button (mute / unmute the music
 * stream) and a listener told of each state change.
 */
public class JZVideoPlayerView2 extends JZVideoPlayerStandard {

    public interface OnStateChangeListener {
        void onPrepared();

        void onPlaying();

        void onError();

        void onPaused();

        void onCompleted();

        void onReleased();
    }

    /**
     * May stay null; every relay checks it first, so with no listener set the state changes simply
     * go unreported.
     */
    public OnStateChangeListener onStateChangeListener;
    public ImageView soundButton;
    /** Volume to restore when the sound button unmutes. */
    public int volumeBeforeMute;

    public JZVideoPlayerView2(Context context) {
        super(context);
    }

    public JZVideoPlayerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        soundButton = new ImageView(context);
        // The button is 36 dp square, converted to pixels; at density 3.0 that is 108 px.
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
        addView(soundButton, params);
        soundButton.setOnClickListener(v -> toggleSound());
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    /**
     * Plays without the player's own controls: no top or bottom bar and no fullscreen button.
     */
    public void initPlayer() {
        topContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.GONE);
        bottomProgressBar.setVisibility(View.GONE);
        fullscreenButton.setVisibility(View.GONE);
    }

    /**
     * Shows the sound button as muted for volume 0, else as sounding.
     */
    public void setSoundBtn(int currentVolume) {
        soundButton.setImageResource(currentVolume == 0
                ? android.R.drawable.ic_lock_silent_mode
                : android.R.drawable.ic_lock_silent_mode_off);
        // The tag records the volume the icon was last drawn for.
        soundButton.setTag(currentVolume);
    }

    /**
     * Reads the music stream's current volume and flips it between muted and sounding, then
     * redraws the button to match. Without an AudioManager nothing changes.
     */
    public final void toggleSound() {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return;
        }
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        int next;
        if (volume > 0) {
            // The level is remembered before muting so the next tap can bring back the same
            // volume.
            volumeBeforeMute = volume;
            next = 0;
        } else {
            // With nothing remembered it falls back to a third of the maximum by integer division:
            // a maximum of 15 gives 5, a maximum of 7 gives 2.
            next = volumeBeforeMute > 0 ? volumeBeforeMute : audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 3;
        }
        // Flag 0 sets the volume without showing the system volume panel.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, next, 0);
        // The icon follows the value just set rather than reading the stream again.
        setSoundBtn(next);
    }

    @Override
    public void onPrepared() {
        // Each hook calls super before the listener, so the player's own state is already updated
        // when the listener runs.
        super.onPrepared();
        if (onStateChangeListener != null) onStateChangeListener.onPrepared();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (onStateChangeListener != null) onStateChangeListener.onPlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (onStateChangeListener != null) onStateChangeListener.onPaused();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (onStateChangeListener != null) onStateChangeListener.onError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (onStateChangeListener != null) onStateChangeListener.onCompleted();
    }

    /** Called when the player is reset, e.g. by releaseAllVideos(). */
    @Override
    public void onCompletion() {
        super.onCompletion();
        if (onStateChangeListener != null) onStateChangeListener.onReleased();
    }
}
