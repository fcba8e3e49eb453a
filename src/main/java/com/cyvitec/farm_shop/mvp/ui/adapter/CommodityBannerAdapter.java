/*
 * Feeds a youth Banner with a commodity's media, one page per BannerUrl, choosing a video page or
 * an image page from each entry's type. onCreateHolder builds a BannerVideoHolder for type 1 and a
 * BannerImageHolder for any other type. onBindView then fills the holder: video pages get a
 * duration label, sound state, a source URL and a Glide thumbnail, and image pages get the picture
 * plus the commodity's tag badges. The last bound video player is kept in videoPlayer so that
 * setVideoSound can reach it later.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.BannerUrl;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.tools.video.JZVideoPlayerStandard;
import com.cyvitec.farm_shop.mvp.ui.viewholder.BannerImageHolder;
import com.cyvitec.farm_shop.mvp.ui.viewholder.BannerVideoHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import app.util2.TagImageHelper;
import app.util2.MediaUtils;

import java.util.List;

public class CommodityBannerAdapter extends BannerAdapter<BannerUrl, RecyclerView.ViewHolder> {

    /**
     * Set by onBindView whenever a type-1 page is bound, so it points at the most recently bound
     * video page. It stays null while no video entry has been bound.
     */
    public JZVideoPlayerStandard videoPlayer;
    public Context context;
    public Commodity commodity;
    public List<BannerUrl> bannerUrls;
    public JZVideoPlayerStandard.OnPlayStateListener videoStateListener;

    /**
     * The same list goes to BannerAdapter and into bannerUrls, so getData returns the list the
     * banner pages through. videoStateListener is passed to each BannerVideoHolder.
     */
    public CommodityBannerAdapter(Context context, Commodity commodity, List<BannerUrl> imageUrls, JZVideoPlayerStandard.OnPlayStateListener videoStateListener) {
        super(imageUrls);
        this.context = context;
        this.commodity = commodity;
        this.bannerUrls = imageUrls;
        this.videoStateListener = videoStateListener;
    }

    public List<BannerUrl> getData() {
        return bannerUrls;
    }

    @Override
    public int getItemViewType(int position) {
        // getRealData maps the banner's looping position to the underlying list entry, so the view
        // type follows the entry's type and not the adapter position.
        return getRealData(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == 1)//video
            return new BannerVideoHolder(BannerUtils.getView(parent, R.layout.item_banner_video), videoStateListener);
        else {
            //image
            return new BannerImageHolder(BannerUtils.getView(parent, R.layout.xml_item_banner_image));
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerUrl data, int position, int size) {
        if (holder.getItemViewType() == 1) {//video
            // A static JZVideoPlayer flag, so clearing it affects every player and not only this
            // page.
            JZVideoPlayer.SAVE_PROGRESS = false;
            BannerVideoHolder videoHolder = (BannerVideoHolder) holder;
            videoPlayer = videoHolder.videoPlayer;
            // A video time of 0 shows "00:00". Any other value is formatted by
            // MediaUtils.formatDuration first.
            if (data.getVideoTime() != 0) {
                String second = MediaUtils.formatDuration(data.getVideoTime());
                videoPlayer.showDuration(true, second);
            } else {
                videoPlayer.showDuration(true, "00:00");
            }
            videoPlayer.initPlayer();
            videoPlayer.syncSoundButton();
            // setUp gets the video URL with mode 0 and an empty title. The thumbnail is loaded
            // separately just below.
            videoPlayer.setUp(data.getVideoUrl(), 0, "");
            // The thumbnail request uses the application context, so it is not tied to the hosting
            // screen's lifecycle. Image pages below load with context directly.
            Glide
                    .with(context.getApplicationContext())
                    .load(data.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .into(videoPlayer.thumbImageView);
            // Clears JZVideoPlayer's global user-action listener after each video page is set up.
            JZVideoPlayer.setJzUserAction(null);
        } else {
            BannerImageHolder bannerImageHolder = (BannerImageHolder) holder;
            Glide
                    .with(context)
                    .load(data.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .into(bannerImageHolder.imageView);
            // Tags come from the adapter's single commodity, so every image page shows the same
            // badges. Note that the holder's second tag view is passed before the first.
            TagImageHelper.showCommodityTags(context, commodity, bannerImageHolder.secondTagView, bannerImageHolder.firstTagView, bannerImageHolder.thirdTagView);
        }
    }

    /**
     * isSound is forwarded unchanged. Calls made before any video page has been bound do nothing.
     */
    public void setVideoSound(int isSound) {
        if (videoPlayer != null) {
            videoPlayer.setSoundBtn(isSound);
        }
    }

}
