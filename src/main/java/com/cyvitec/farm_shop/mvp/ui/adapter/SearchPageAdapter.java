/*
 * Shows search-result commodities in item_commodity_1 cards filled by CommodityCardBinder. Each
 * card's add button either hands the item to CommodityCartHelper, whose callbacks refresh the row
 * or mark it out of stock, or shows an out-of-stock toast. Tapping the card opens the commodity
 * page, throttled to one opening per second across all cards.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.CircleImageView;

import app.util2.CartChangeListener;
import app.util2.CommodityCardBinder;
import app.util2.CommodityCartHelper;
import app.util2.ToastUtils;

import java.util.Calendar;
import java.util.List;

public class SearchPageAdapter extends BaseMultiItemQuickAdapter<CategoryCommodity,BaseViewHolder> {
    /**
     * Shared by every row, so a tap on one card blocks taps on any card for the next second;
     * starting at 0 lets the first tap through.
     */
    private long lastClickTime = 0L;
    private   Activity activity;
    private FrameLayout container;

    /**
     * The activity is also cast to IView when adding to the cart, so it must implement that
     * interface.
     */
    public SearchPageAdapter(Activity activity, List<CategoryCommodity> data, FrameLayout container) {
        super(data);
        this.activity = activity;
        this.container = container;
        // Only type 0 is registered, so every item must report type 0 to get a layout.
        addItemType(0, R.layout.item_commodity_1);

    }

    private void bindItem(BaseViewHolder holder, final CategoryCommodity item) {
        CommodityCardBinder.bindCategoryCommodity(holder, item);

        TextView addCart = holder.getView(R.id.button_add);
        CircleImageView mImageView = holder.getView(R.id.image_commodity);
        TextView countText = holder.getView(R.id.text_count);

        addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View addView) {
                //添加到购物车
                final int mSelectedPosition = holder.getAdapterPosition();
                // A holder has no position while it is being removed or before a pending layout,
                // and the callbacks below need a valid index to refresh.
                if (mSelectedPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                if (item.isHasStock()) {
                    CommodityCartHelper.addToCartFromView(
                            activity, item, (IView) activity, mImageView, container,
                            false, countText, (TextView) ((ViewGroup) addView.getParent()).findViewById(R.id.text_config), new CartChangeListener() {
                                @Override
                                public void onCartRefresh() {
                                    // Refreshes the row at the position captured when the button
                                    // was tapped.
                                    notifyItemChanged(mSelectedPosition);
                                }

                                @Override
                                public void onCartClear() {
                                    // Marking the item out of stock makes later taps show the
                                    // toast instead of calling the helper.
                                    item.setHasStock(false);
                                    notifyItemChanged(mSelectedPosition);
                                }
                            }
                    );
                } else {
                    ToastUtils.show("商品库存不足");
                }

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToCommodity(item.getCommodityId(), false);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryCommodity item) {

        String test = item.getCommName()+"---";


        bindItem(helper, item);
    }

    // ignores repeated clicks within one second
    private void navigateToCommodity(String id, boolean isActivity) {
        long now = Calendar.getInstance().getTimeInMillis();
        // After a tap at 10000 ms, a tap at 10800 is ignored because 800 is not over 1000, one at
        // exactly 11000 is ignored too, and one at 11200 opens the page.
        if ((now - lastClickTime) > 1000) {
            lastClickTime = now;

            // Row taps always pass false for isActivity.
            CommodityActivity.openCommodity(activity, id, isActivity);
        }

    }

}
