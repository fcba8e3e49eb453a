/*
 * Binds one ranked commodity row: name and spec, a medal or "NO.n" badge, current and
 * struck-through prices, an optional quick-freeze overlay and a cart button. convert reads the
 * holder's adapter position for the badge and the separator lines, and compares it with itemCount
 * to find the last row. The cart button's click hands the row's views to CommodityCartHelper, and
 * the CartChangeListener callbacks it receives redraw only that row. A getSoldOut() value of 1 is
 * the case that shows the cart button and full image opacity.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.ShoppingCartTextView;

import com.lonn.core.util.PriceFormatter;
import app.util2.CommodityCartHelper;
import app.util2.ShoppingCartHelper;
import app.util2.CartChangeListener;
import app.util2.StringUtils;
import app.util2.ResourceUtils;
import app.util2.ToastUtils;
import app.ui.image.ImageLoader2;

import java.util.List;

/**
 * 榜单数据
 */

public class RankingCommodityAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {
    /**
     * List size taken once in the constructor; convert compares positions with it to find the last
     * row, so later changes to the list do not update it.
     */
    private int itemCount = 0;
    private Activity activity;

    public RankingCommodityAdapter(Activity activity, List<Commodity> data) {
        super(R.layout.item_ranking_goods, data);
        this.itemCount = data.size();
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, final Commodity rankItem) {
        //显示商品规格
        holder.setText(R.id.tvCommoditySpec, rankItem.getCommodityName() + "  " + rankItem.getCommoditySpec());

        // One separator line is hidden on the first row and the other on the row whose position +
        // 1 equals itemCount (with 5 items, position 4).
        holder.setGone(R.id.view_bottom_line, holder.getAdapterPosition() == 0);
        holder.setGone(R.id.view_top_line, holder.getAdapterPosition() + 1 == itemCount);

        ImageView ivRanking = holder.getView(R.id.ivLogo);
        TextView tvRanking = holder.getView(R.id.tvRank);
        ImageView ivImage = holder.getView(R.id.ivImage);
        ImageLoader2.load2(activity,ivImage,rankItem.getImageUrl());

        // Positions 0 to 2 show medal images and hide the text badge; any later position shows a
        // one-based number instead, e.g. position 3 gives "NO.4".
        switch (holder.getAdapterPosition()) {
            case 0:
                ivRanking.setImageResource(R.drawable.first_prize);
                ivRanking.setVisibility(View.VISIBLE);
                tvRanking.setVisibility(View.GONE);
                break;
            case 1:
                ivRanking.setImageResource(R.drawable.runner_up);
                ivRanking.setVisibility(View.VISIBLE);
                tvRanking.setVisibility(View.GONE);
                break;
            case 2:
                ivRanking.setImageResource(R.drawable.third_prize);
                ivRanking.setVisibility(View.VISIBLE);
                tvRanking.setVisibility(View.GONE);
                break;
            default:
                ivRanking.setVisibility(View.GONE);
                tvRanking.setText("NO." + (holder.getAdapterPosition() + 1));
                tvRanking.setVisibility(View.VISIBLE);
                break;
        }
        TextView tvDivideAmount = holder.getView(R.id.tvDivideAmount);
        TextView tvOriginalAmount = holder.getView(R.id.tvOriginalAmount);
        // A special price is used only when it is above zero and below the regular price: price 10
        // with special 8 shows 8 and a struck-through 10, while a special of 0 or 12 shows only
        // 10.
        if(rankItem.getSpecialPrice() > 0 && rankItem.getSpecialPrice() < rankItem.getPrice()){
            tvOriginalAmount.setVisibility(View.VISIBLE);
            StringUtils.setText(tvDivideAmount, ResourceUtils.getString(mContext, R.string.goods_price)+ PriceFormatter.format(rankItem.getSpecialPrice(), 2));
            StringUtils.setStrikeThroughText(tvOriginalAmount, ResourceUtils.getString(mContext, R.string.goods_price)+ PriceFormatter.format(rankItem.getPrice(), 2));
        }else{
            tvOriginalAmount.setVisibility(View.GONE);
            StringUtils.setText(tvDivideAmount, ResourceUtils.getString(mContext, R.string.goods_price)+ PriceFormatter.format(rankItem.getPrice(), 2));
        }
        ImageView ivQuickFreeze = holder.getView(R.id.ivQuickFreeze);
        //显示速冻图片
        if (rankItem.getCommodityIsQuickFreeze() == 1 && HomeFragment.commodityBottomPic != null && StringUtils.isNotEmpty(HomeFragment.commodityBottomPic.getFrozenPicUrl())) {
            ivQuickFreeze.setVisibility(View.VISIBLE);
            ImageLoader2.load2(mContext, ivQuickFreeze,HomeFragment.commodityBottomPic.getFrozenPicUrl());
        } else {
            ivQuickFreeze.setVisibility(View.GONE);
        }

        ShoppingCartTextView addShopping = holder.getView(R.id.add_shopping);
        TextView tvHaveStock = holder.getView(R.id.tvHaveStock);
        TextView sold_out = holder.getView(R.id.sold_out);

        // Value 1 shows the badge and cart button and binds the cart count and minimum-purchase
        // hint by commodity id. Any other value dims the image to 128 of 255, clears the badge,
        // hides the button and removes the commodity id from the app-wide cache map.
        if (rankItem.getSoldOut() == 1) {
            tvHaveStock.setVisibility(View.GONE);
            ivImage.setImageAlpha(255);
            sold_out.setVisibility(View.VISIBLE);
            addShopping.setVisibility(View.VISIBLE);
            ShoppingCartHelper.bindCartBadge(rankItem.getCommodityId(), sold_out);
            ShoppingCartHelper.bindMinPurchaseHint(rankItem.getCommodityId(),rankItem.getMinOrderQuantity(),addShopping);
        } else {
            tvHaveStock.setVisibility(View.VISIBLE);
            ivImage.setImageAlpha(128);
            sold_out.setText("");
            sold_out.setVisibility(View.GONE);
            addShopping.setVisibility(View.GONE);
            App.getInstance().getCacheMap().remove(rankItem.getCommodityId());
        }


        addShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time; -1 means the holder no longer maps to an item,
                // so the click is dropped.
                int mSelectedPosition = holder.getAdapterPosition();
                if (mSelectedPosition == -1) {
                    return;
                }
                if (rankItem.getSoldOut() == 1) {
                    CommodityCartHelper.addToCartFromView(activity, rankItem, (IView) activity,ivImage,addShopping,false,sold_out,(TextView)((ViewGroup)v.getParent()).findViewById(R.id.add_shopping),new CartChangeListener(){

                        // Both callbacks redraw only the clicked row; onCartClear first sets the
                        // item's hasStock to false.
                        @Override
                        public void onCartRefresh() {
                            notifyItemChanged(mSelectedPosition);
                        }

                        @Override
                        public void onCartClear() {
                            rankItem.setHasStock(false);
                            notifyItemChanged(mSelectedPosition);
                        }
                    });
                } else {
                    ToastUtils.showToast("商品库存不足");
                }
            }
        });
    }
}
