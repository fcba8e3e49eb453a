/*
 * Renders a commodity ranking list. Positions 1 to 3 get medal styling, and every other position
 * gets a numbered badge. The sortType field picks the rank-text icon set. Each row also binds the
 * image, the frozen badge, the sold-out or cart state, the name with tags, selling points, extra
 * tags and price. Cart badge and minimum-purchase hints come from ShoppingCartHelper, and sold-out
 * items are removed from the app cache map.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.model.entity.ImageViewTag;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.CommodityTagView;
import com.cyvitec.farm_shop.mvp.ui.widget.TagTextView;

import app.util2.CommodityCardBinder;
import app.util2.ListUtils;
import app.util2.ShoppingCartHelper;
import app.util2.StringUtils;
import app.ui.image.ImageLoader2;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {


    /**
     * Read by getRankIcon at bind time, so changing it affects only rows bound afterwards.
     */
    public int sortType;

    public RankingAdapter(List<Commodity> datas) {
        super(R.layout.item_ranking, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, Commodity item) {
        TextView tvComNo = helper.getView(R.id.tv_com_no);
        tvComNo.setText(item.getRankTips());
        // Styling is keyed on adapter position, not on a rank value in the item. The rank text
        // always comes from getRankTips.
        switch (helper.getAdapterPosition()) {
            case 1:
                helper.setBackgroundRes(R.id.ll_item_bg, R.drawable.shape_corners_6_header_1);
                helper.setGone(R.id.iv_no, true);
                helper.setGone(R.id.tv_no, false);
                helper.setImageResource(R.id.iv_no, R.drawable.pic_banding);
                // A background colour of 0 is transparent, which clears any outline a reused
                // default row left behind.
                tvComNo.setBackgroundColor(0);
                tvComNo.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 2:
                helper.setBackgroundRes(R.id.ll_item_bg, R.drawable.shape_corners_6_header_2);
                helper.setGone(R.id.iv_no, true);
                helper.setGone(R.id.tv_no, false);
                helper.setImageResource(R.id.iv_no, R.drawable.pic_yinpai);
                tvComNo.setBackgroundColor(0);
                tvComNo.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 3:
                helper.setBackgroundRes(R.id.ll_item_bg, R.drawable.shape_corners_6_header_3);
                helper.setGone(R.id.iv_no, true);
                helper.setGone(R.id.tv_no, false);
                helper.setImageResource(R.id.iv_no, R.drawable.pic_tongpai);
                tvComNo.setBackgroundColor(0);
                tvComNo.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            // Position 0 and every position from 4 onward land here. They hide the medal image,
            // show the number text and restore the outlined rank text.
            default:

                helper.setBackgroundRes(R.id.ll_item_bg, R.drawable.shape_corners_6_ranking_item_bg);
                helper.setGone(R.id.iv_no, false);
                helper.setGone(R.id.tv_no, true);
                // The label is built from the adapter position, so position 7 shows "NO.7".
                helper.setText(R.id.tv_no, "NO." + helper.getAdapterPosition());
                tvComNo.setBackgroundResource(R.drawable.shape_corners_12dp_a5_edage_1dp_a5);
                tvComNo.setTextColor(Color.parseColor("#A5D63F"));
                break;
        }
        int icon = getRankIcon(helper.getAdapterPosition());
        tvComNo.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, icon), null, null, null);
        ImageView ivComm = helper.getView(R.id.iv_com);
        // An empty image URL sets the placeholder directly and skips Glide.
        if (ListUtils.isEmpty(item.getImageUrl())) {
            ivComm.setImageResource(R.drawable.create_img_bg);
        } else {
            Glide.with(mContext).load(item.getImageUrl())
                    .placeholder(R.drawable.create_img_bg)
                    .error(R.drawable.create_img_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivComm);
        }

        ImageView ivAd = helper.getView(R.id.iv_ad);
        // Frozen artwork comes from a static field on HomeFragment, so it is shown only once that
        // field holds a non-empty frozen picture URL.
        ImageViewTag tag = HomeFragment.commodityBottomPic;
        // 是否速冻
        if (item.getCommodityIsQuickFreeze() == 1
                && null != tag && StringUtils.isNotEmpty(tag.getFrozenPicUrl())) {
            ivAd.setVisibility(View.VISIBLE);
            ImageLoader2.load2(mContext, ivAd, tag.getFrozenPicUrl());
        } else {
            ivAd.setVisibility(View.GONE);
        }

        TextView mTvHasRush = helper.getView(R.id.tv_hasRush);
        TextView mTvNumIn = helper.getView(R.id.tv_num_in);

        TextView tvCartCount = helper.getView(R.id.tv_cart_count);

        // A non-zero soldOut value is the in-stock case. It binds the cart badge and the
        // minimum-purchase hint for the commodity id.
        if (item.getSoldOut() != 0) {
            // 未售罄
            mTvHasRush.setText("");
            mTvHasRush.setVisibility(View.GONE);
            helper.setGone(R.id.tv_rush_now, false);
            mTvNumIn.setVisibility(View.VISIBLE);
            tvCartCount.setVisibility(View.VISIBLE);
            ShoppingCartHelper.bindCartBadge(item.getCommodityId(), mTvNumIn);
            ShoppingCartHelper.bindMinPurchaseHint(item.getCommodityId(), item.getMinOrderQuantity(), tvCartCount);
        } else {
            // 已售罄
            mTvHasRush.setText("已抢光");
            mTvHasRush.setVisibility(View.VISIBLE);
            helper.setGone(R.id.tv_rush_now, true);
            mTvNumIn.setText("");
            mTvNumIn.setVisibility(View.GONE);
            tvCartCount.setVisibility(View.GONE);
            // A sold-out item's entry is removed from the app cache map under its commodity id.
            App.getInstance().getCacheMap().remove(item.getCommodityId());

        }
        TagTextView ttvCommodityName = helper.getView(R.id.ttv_commodity_name);
        // Name and spec are joined with a single space before the tags are applied.
        ttvCommodityName.setTagsAndText(item.getCommodityName() + " " + item.getCommoditySpec(), CommodityCardBinder.getCommodityTags(item));

        TextView tvSellingPoints = helper.getView(R.id.tv_title);
        CommodityCardBinder.setSellingPoints(tvSellingPoints, item.getSellingPointList());


        CommodityTagView ctvCommodityTag = helper.getView(R.id.ctv_commodity_tag);
        ctvCommodityTag.setData(item.getViewList());

        CommodityCardBinder.setCommodityPrice(helper.getView(R.id.tv_commodity_price),
                helper.getView(R.id.tv_commodity_gift_price),
                item);

        // Taps on the cart-count view are reported through the child-click listener.
        helper.addOnClickListener(R.id.tv_cart_count);

    }

    /**
     * Picks the rank-text icon from sortType and position. Positions up to 3, including 0, get the
     * first icon of the pair, and later positions get the second. With sortType 2, position 2
     * gives icon_cell3_fisrt_to_be_more and position 5 gives icon_cell4_two_to_end. Any sortType
     * other than 1 or 2 uses the default pair.
     */
    public final int getRankIcon(int position) {
        switch (sortType) {
            case 1:
                return position <= 3 ? R.drawable.icon_cell4_new : R.drawable.icon_cell2_my_setting;
            case 2:
                return position <= 3 ? R.drawable.icon_cell3_fisrt_to_be_more : R.drawable.icon_cell4_two_to_end;
            default:
                return position <= 3 ? R.drawable.icon_cell3_new : R.drawable.icon_cell4;

        }

    }

    /**
     * Rows already on screen keep their old icon until they are rebound.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
}
