/*
 * Binds search results as product cards with a stock state, cart badge and add-to-cart button, and
 * opens the product page when a card is tapped. convert delegates to bindItem, which needs the
 * activity field for image loading, cart actions (cast to IView) and navigation, and passes the
 * container field to the cart helper. Cart results come back through CartChangeListener callbacks
 * that redraw the row or mark the item out of stock. Navigation goes through openCommodity, which
 * drops repeat taps within one second using a click time shared by every row of this adapter.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.MoneyTextView;
import com.cyvitec.farm_shop.mvp.ui.widget.OvalImageView;

import app.ui.image.ImageLoader2;
import app.util2.CartChangeListener;
import app.util2.CommodityCardBinder;
import app.util2.CommodityCartHelper;
import app.util2.ShoppingCartHelper;
import app.util2.StringUtils;
import app.util2.ToastUtils;

import java.util.Calendar;

public class SearchPagesAdapter extends BaseMultiItemQuickAdapter<CategoryCommodity, BaseViewHolder> {

    public FrameLayout container;

    public Activity activity;

    protected SearchPagesAdapter() {
        super(null);
    }

    public final void bindItem(BaseViewHolder holder, final CategoryCommodity item) {
        // Only a quick-freeze flag of exactly 1 shows the fresh-freeze marker. Both branches set
        // its visibility, so a recycled card does not keep it.
        if (item.getCommodityIsQuickFreeze() == 1) {
            holder.getView(R.id.freshFreeze).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.freshFreeze).setVisibility(View.GONE);
        }
        final MoneyTextView priceView = holder.getView(R.id.price);
        final TextView sellText = holder.getView(R.id.soldCount);
        final TextView showGoodsOutStock = holder.getView(R.id.showGoodsOutStock);
        final TextView addCartText = holder.getView(R.id.addCart);
        final OvalImageView image = holder.getView(R.id.image);
        // In stock, the image filter is set to a zero-alpha color, which clears any tint left on
        // this recycled view by an out-of-stock bind. Out of stock, the label is shown and a
        // different filter is applied.
        if (item.isHasStock()) {
            showGoodsOutStock.setVisibility(View.GONE);
            addCartText.setVisibility(View.VISIBLE);
            image.setColorFilter(Color.parseColor("#00000000"));
        } else {
            showGoodsOutStock.setVisibility(View.VISIBLE);
            image.setColorFilter(Color.parseColor("#baffffff"));
            addCartText.setVisibility(View.GONE);
        }

        // The card label is the commodity name and its sale spec joined by one space.
        holder.setText(R.id.label, item.getCommName() + " " + item.getSaleSpec());
        CommodityCardBinder.setSellingPoints((TextView) holder.getView(R.id.selling_point), item.getSellingPointList());
        if (StringUtils.isEmpty(item.getThumbnail())) {
            image.setImageResource(R.drawable.pic_default);
        } else {
            ImageLoader2.loadWithPlaceholder(activity, image, item.getThumbnail(), R.drawable.pic_default);
        }
        // The image view is stored as the button's tag, so it can be reached from the button
        // alone.
        addCartText.setTag(image);

        final TextView badgeView = holder.getView(R.id.cart_badge);


        // For an item out of stock, the badge is emptied and hidden, the button is hidden, and the
        // item's entry is removed from the app-wide cache map keyed by commodity id. For an item
        // in stock, ShoppingCartHelper fills the badge and the button's quantity hint from the
        // commodity id and the minimum order quantity.
        if (!item.isHasStock()) {
            badgeView.setText("");
            badgeView.setVisibility(View.GONE);
            addCartText.setVisibility(View.GONE);
            App.getInstance().getCacheMap().remove(item.getCommodityId());
        } else {
            badgeView.setVisibility(View.VISIBLE);
            addCartText.setVisibility(View.VISIBLE);
            ShoppingCartHelper.bindCartBadge(item.getCommodityId(), badgeView);
            ShoppingCartHelper.bindPlusQuantityHint(item.getCommodityId(), item.getMinOrderQuantity(), addCartText);
        }

        addCartText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time and is NO_POSITION when the holder no longer
                // maps to an adapter row, so such a tap is ignored.
                final int mSelectedPosition = holder.getAdapterPosition();
                if (mSelectedPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                // Stock is checked again here because onCartClear may have cleared it after the
                // row was bound.
                if (item.isHasStock()) {
                    // The cart count view is found among the siblings of the tapped button. Both
                    // callbacks redraw only this row, using the position read at tap time.
                    CommodityCartHelper.addToCartFromView(activity, item, (IView) activity, image, container, false, badgeView,
                            (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.cart_count), new CartChangeListener() {
                                @Override
                                public void onCartRefresh() {
                                    notifyItemChanged(mSelectedPosition);
                                }

                                @Override
                                public void onCartClear() {
                                    item.setHasStock(false);
                                    notifyItemChanged(mSelectedPosition);
                                }
                            });

                } else {
                    ToastUtils.show("商品库存不足");
                }

            }
        });

        // A tap anywhere on the card opens the product without the specification view.
        holder.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCommodity(item.getCommodityId(), false);
            }
        });
    }


    /**
     * Starts at 0, so the first tap passes the one-second check. It belongs to this adapter
     * instance, so one window covers every row.
     */
    public long lastClickTime;

    /**
     * 打开商品详情
     *
     * @param commodityId 商品ID
     */
    public final void openCommodity(String commodityId, boolean showSpecification) {

        // Example: with lastClickTime 4500, a tap at 5200 gives 700, which is not over 1000, so it
        // is dropped and lastClickTime stays 4500. A tap at 5600 gives 1100, so the page opens and
        // lastClickTime becomes 5600.
        final long timeD = 1000L;
        long time = Calendar.getInstance().getTimeInMillis();
        if (time - lastClickTime > timeD) {
            lastClickTime = time;
        } else {
            return;
        }
        CommodityActivity.openCommodity(activity, commodityId, showSpecification);

    }

    @Override
    public void convert(BaseViewHolder helper, final CategoryCommodity item) {
        bindItem(helper, item);
    }
}
