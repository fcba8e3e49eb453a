/*
 * Renders each ranking as a card with a rounded background image, its title and a nested vertical
 * list built by RankingCommodityAdapter from the ranking's items. Every bind creates a new inner
 * adapter and layout manager for the row's RecyclerView. Taps on inner items go through
 * openCommodityWithDebounce, whose lastClickTime is shared by all cards, so an accepted tap in any
 * card blocks the others for one second.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.RankingInfoBean;
import com.cyvitec.farm_shop.mvp.ui.activity.CommodityActivity;

import app.util2.ScreenUtils2;
import com.cyvitec.farm_shop.mvp.ui.holder.RoundedTransform;

import java.util.Calendar;
import java.util.List;

/**
 * 榜单数据外部
 */

public class RankingOutsideAdapter extends BaseQuickAdapter<RankingInfoBean, BaseViewHolder> {
    private Activity activity;
    /**
     * Set from the list size in the constructor and replaceable through setItemCount; convert
     * hides the bottom divider on the row whose position + 1 equals it.
     */
    private int itemCount = 0;
    long lastClickTime = 0;//最后一次点击时间

    public RankingOutsideAdapter(Activity activity, List<RankingInfoBean> data) {
        super(R.layout.item_rankings, data);
        this.itemCount = data.size();
        this.activity = activity;

    }

    @Override
    public void convert(BaseViewHolder holder, final RankingInfoBean rankingInfo) {
        holder.setText(R.id.tvName, rankingInfo.getRankName());
        holder.setGone(R.id.view_divide_bottom, holder.getAdapterPosition() + 1 == itemCount);
        ImageView ivTopBg = holder.getView(R.id.ivTopBg);
        // All four corners are rounded by 10 dp converted to pixels.
        RoundedTransform transform = new RoundedTransform(mContext, ScreenUtils2.dpToPx(mContext, 10));
        transform.setCorners(true, true, true, true);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_background_picture)
                .transform(transform);

        Glide.with(mContext)
                .asBitmap()
                .load(rankingInfo.getBackGroundUrl())
                .centerCrop()
                .apply(options)
                .into(ivTopBg);

        RecyclerView rv = holder.getView(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        RankingCommodityAdapter rankingCommodity = new RankingCommodityAdapter(activity, rankingInfo.getRankItems());
        rv.setAdapter(rankingCommodity);
        // Routes taps on this view to this outer adapter's item-child click listener.
        holder.addOnClickListener(R.id.tvMoreGoods);

        rankingCommodity.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ra, View view, int position) {
                // The inner position indexes the same item list the inner adapter was built from.
                openCommodityWithDebounce(rankingInfo.getRankItems().get(position).getCommodityId(),false);
            }
        });

    }

    /**
     * 启动商品详情界面 --- 带防抖
     */
    private void openCommodityWithDebounce(String commodityId,boolean isNRequestRank) {
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        // Opens only if more than 1000 ms have passed since the last accepted open: with the last
        // at 5000 ms, a tap at 5800 is dropped and one at 6001 goes through; dropped taps leave
        // lastClickTime unchanged.
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = calendar.getTimeInMillis();
            CommodityActivity.openCommodity(activity, commodityId,isNRequestRank);
        }
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
