package com.cyvitec.farm_shop.mvp.tools.video;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The player's standard view with a sound button (shows muted for volume 0) and a callback told
 * when playback has run to its end.
 */
public class JZVideoPlayerStandard extends cn.jzvd.JZVideoPlayerStandard {

    public interface Callback {
        void onCallback(Object obj);
    }

    public Callback callback;
    public ImageView soundButton;

    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        soundButton = new ImageView(context);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        addView(soundButton, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Shows the sound button as muted for volume 0, else as sounding. */
    public void setSoundBtn(int currentVolume) {
        soundButton.setImageResource(currentVolume == 0
                ? android.R.drawable.ic_lock_silent_mode
                : android.R.drawable.ic_lock_silent_mode_off);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (callback != null) {
            callback.onCallback(this);
        }
    }

    // Product banner (CommodityBannerAdapter, BannerVideoHolder): duration label, bare player,
    // sound button from the current volume, and a listener told whether the video plays.

    /** Told true when playback starts and false when it pauses, ends, fails or is reset. */
    public interface OnPlayStateListener {
        void onPlayStateChanged(boolean playing);
    }

    public OnPlayStateListener onPlayStateListener;
    public TextView durationText;

    public void setOnPlayStateListener(OnPlayStateListener onPlayStateListener) {
        this.onPlayStateListener = onPlayStateListener;
    }

    /** A label at the bottom right with the video length, e.g. "00:15"; show=false hides it. */
    public void showDuration(boolean show, String duration) {
        if (durationText == null) {
            durationText = new TextView(getContext());
            durationText.setTextColor(Color.WHITE);
            int pad = (int) (6 * getResources().getDisplayMetrics().density);
            durationText.setPadding(pad, pad, pad, pad);
            addView(durationText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        durationText.setText(duration);
        durationText.setVisibility(show ? VISIBLE : GONE);
    }

    /** Plays without the player's own controls: no top or bottom bar and no fullscreen button. */
    public void initPlayer() {
        topContainer.setVisibility(GONE);
        bottomContainer.setVisibility(GONE);
        bottomProgressBar.setVisibility(GONE);
        fullscreenButton.setVisibility(GONE);
    }

    /** Sets the sound button from the music stream's current volume. */
    public void syncSoundButton() {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        setSoundBtn(audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    public final void notifyPlayState(boolean playing) {
        if (onPlayStateListener != null) {
            onPlayStateListener.onPlayStateChanged(playing);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        notifyPlayState(true);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        notifyPlayState(false);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        notifyPlayState(false);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        notifyPlayState(false);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        notifyPlayState(false);
    }
}
