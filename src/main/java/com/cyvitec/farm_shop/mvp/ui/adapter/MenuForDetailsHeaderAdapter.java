/*
 * Pager adapter for the banner at the top of a recipe. The constructor copies the entry's banner
 * pictures and reads the video flag once. Each page is inflated anew when the pager asks for it
 * and removed when it is destroyed. The host supplies the shared video player, URL and duration
 * text, and only the first page of a video recipe links to them through its play button.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.CookbookInfoEntry;
import com.cyvitec.farm_shop.mvp.model.entity.CookbookPicEntry;
import com.cyvitec.farm_shop.mvp.tools.video.JZVideoPlayerStandard;

import app.ui.image.ImageLoader2;
import cn.jzvd.JZVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pages at the top of a recipe. For a video recipe the first page also shows a play button
 * with the video length (or the not-found text); tapping it shows the page's video player over the
 * banner and starts the video. A null entry gives no pages.
 */
public class MenuForDetailsHeaderAdapter extends PagerAdapter {
    public final Activity activity;
    /**
     * The adapter's own copy of the banner list, and the only source of getCount.
     */
    public final List<CookbookPicEntry> banners = new ArrayList<>();
    public final boolean isVideo;
    /**
     * Owned by the host layout and shared by all pages; only the first page's play button reaches
     * it, through playVideo.
     */
    public final JZVideoPlayerStandard videoPlayer;
    public final String videoUrl;
    public final String durationText;

    public MenuForDetailsHeaderAdapter(Activity activity, @Nullable CookbookInfoEntry entry, JZVideoPlayerStandard videoPlayer,
                                       String videoUrl, String durationText) {
        this.activity = activity;
        if (entry != null && entry.getBannerList() != null) {
            banners.addAll(entry.getBannerList());
        }
        // A video recipe is one whose getIsVideo() returns 1; a null entry counts as no video.
        this.isVideo = entry != null && entry.getIsVideo() == 1;
        this.videoPlayer = videoPlayer;
        this.videoUrl = videoUrl;
        this.durationText = durationText;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Pages are not cached: a page the pager destroyed is inflated again and its picture
        // reloaded when it comes back.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_menu_details_banner, container, false);
        ImageView bannerImage = view.findViewById(R.id.bannerImage);
        ImageLoader2.load2(activity, bannerImage, banners.get(position).getPicUrl());
        // The play controls live on page 0 only, so a video recipe with no banner pictures has no
        // page and no play button.
        if (isVideo && position == 0) {
            view.findViewById(R.id.playLayout).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.durationText)).setText(durationText);
            view.findViewById(R.id.playButton).setOnClickListener(v -> playVideo());
        }
        container.addView(view);
        return view;
    }

    private void playVideo() {
        // Without a player or a non-empty URL the tap does nothing.
        if (videoPlayer == null || videoUrl == null || videoUrl.isEmpty()) {
            return;
        }
        videoPlayer.setVisibility(View.VISIBLE);
        // SCREEN_WINDOW_NORMAL plays in place inside the player view, with an empty title.
        videoPlayer.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        videoPlayer.startVideo();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
