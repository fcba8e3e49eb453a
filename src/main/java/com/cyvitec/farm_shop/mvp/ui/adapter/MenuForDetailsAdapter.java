/*
 * Binds a recipe's mixed rows, choosing the layout by item type: 1001 for ingredient groups and
 * 1002 for step pictures. A group row nests a RecyclerView whose inner CommodityAdapter lists that
 * group's products. The inner adapter reads the outer adapter's activity and inDetail fields. The
 * inDetail flag comes from the constructor and controls the add-to-cart button on each product.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.mvp.IView;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.CookbookGroupCommodityEntry;
import com.cyvitec.farm_shop.mvp.model.entity.CookbookGroupEntry;
import com.cyvitec.farm_shop.mvp.model.entity.CookbookPicEntry;
import com.cyvitec.farm_shop.mvp.model.entity.MenuForDetailsSuper;

import app.ui.image.ImageLoader2;
import app.util2.CommodityCartHelper;

import java.util.List;

/**
 * Rows of a recipe: type 1001 is an ingredient group (its name and its products), type 1002 a
 * step picture (the first one carries the step title). On the recipe page (inDetail true) the
 * products are listed only; in the buy popup (inDetail false) each product has an add-to-cart
 * button.
 */
public class MenuForDetailsAdapter extends BaseMultiItemQuickAdapter<MenuForDetailsSuper, BaseViewHolder> {
    /**
     * The host activity is used for image loading, the nested list's layout manager, and the cart
     * helper.
     */
    public final Activity activity;
    public final boolean inDetail;

    public MenuForDetailsAdapter(Activity activity, @Nullable List<MenuForDetailsSuper> data, boolean inDetail) {
        super(data);
        this.activity = activity;
        this.inDetail = inDetail;
        // Maps each item type to its layout; the branches in convert test the same two numbers.
        addItemType(1001, R.layout.item_menu_details_group);
        addItemType(1002, R.layout.item_menu_details_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuForDetailsSuper item) {
        if (item.getItemType() == 1001) {
            // The cast relies on every item of type 1001 being a CookbookGroupEntry, and on every
            // item of type 1002 being a CookbookPicEntry.
            CookbookGroupEntry group = (CookbookGroupEntry) item;
            helper.setText(R.id.groupNameText, group.getGroupName());
            RecyclerView commodityList = helper.getView(R.id.commodityList);
            // The layout manager is set only once per nested list; a recycled row keeps the one it
            // already has.
            if (commodityList.getLayoutManager() == null) {
                commodityList.setLayoutManager(new LinearLayoutManager(activity));
            }
            // A fresh inner adapter on every bind replaces the products of whichever group the
            // recycled row showed before.
            commodityList.setAdapter(new CommodityAdapter(group.getCommodityList()));
        } else if (item.getItemType() == 1002) {
            CookbookPicEntry pic = (CookbookPicEntry) item;
            helper.setGone(R.id.stepTitleText, pic.isSetpTitleEnable());
            ImageLoader2.load2(activity, helper.getView(R.id.longPicImage), pic.getLongPicUrl());
        }
    }

    /** Products of one ingredient group. */
    public class CommodityAdapter extends BaseQuickAdapter<CookbookGroupCommodityEntry, BaseViewHolder> {
        public CommodityAdapter(@Nullable List<CookbookGroupCommodityEntry> data) {
            super(R.layout.item_menu_details_commodity, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CookbookGroupCommodityEntry item) {
            ImageLoader2.load2(activity, helper.getView(R.id.commodityImage), item.getImageUrl());
            helper.setText(R.id.commodityNameText, item.getCommodityName());
            helper.setText(R.id.commoditySpecText, item.getCommoditySpec());
            // A promotion shows its special price, otherwise the normal price.
            double price = item.getIsPromotion() == 1 ? item.getSpecialPrice() : item.getPrice();
            // The price is a double joined to the currency sign as is, so 12.5 shows as "¥12.5"
            // and 12 as "¥12.0".
            helper.setText(R.id.commodityPriceText, "¥" + price);
            ImageView addCartButton = helper.getView(R.id.addCartButton);
            addCartButton.setVisibility(inDetail || item.getSoldOut() != 1 ? View.GONE : View.VISIBLE);
            // The activity is passed as the IView only when it implements IView; otherwise null
            // goes in its place.
            addCartButton.setOnClickListener(v -> CommodityCartHelper.addToCartFromView(activity, item,
                    activity instanceof IView ? (IView) activity : null, v, null, true, null, null, null));
        }
    }
}
