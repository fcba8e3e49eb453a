package com.cyvitec.farm_shop.mvp.ui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.tools.video.JZVideoPlayerStandard;

/**
 * Video page of the product banner (layout item_banner_video); the listener learns when the video
 * starts or stops playing.
 */
public class BannerVideoHolder extends RecyclerView.ViewHolder {
    public JZVideoPlayerStandard videoPlayer;

    public BannerVideoHolder(@NonNull View view, JZVideoPlayerStandard.OnPlayStateListener listener) {
        super(view);
        videoPlayer = view.findViewById(R.id.videoPlayer);
        videoPlayer.setOnPlayStateListener(listener);
    }
}
