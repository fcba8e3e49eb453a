/*
 * Binds shopping-cart rows of several kinds (promotion items, gifts, full-reduction bars,
 * promotion headers, invalid items and their header, an expand/collapse row) to their RecyclerView
 * layouts. The constructor registers each integer item type with a layout, and convert sends each
 * row to the bind method for its view type. Each bind method reads fields of a ShoppingCartItem
 * and sets texts, images, visibility and backgrounds, then registers child views for the adapter's
 * child-click callback. Because rows are recycled, most branches set both the shown and the hidden
 * state of a view, so data from a previous row does not stay visible. Several bind methods share
 * bindTitleAndDate for the title tags and date line.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.CommodityTag;
import com.cyvitec.farm_shop.mvp.model.entity.ShoppingCartItem;
import com.cyvitec.farm_shop.mvp.ui.widget.TagTextView;

import common.toolkit.base.check.RegexUtils;
import app.util2.StringUtils;
import app.util2.ResourceUtils;
import app.util2.CommodityCardBinder;
import app.util2.ListUtils;
import app.ui.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter: the row layout is picked by the item's type, and the same ShoppingCartItem
 * class carries the fields for every kind of row.
 */
public class ShoppingCartAdapter extends BaseMultiItemQuickAdapter<ShoppingCartItem, BaseViewHolder> {

    /**
     * Registers the nine item types the adapter can inflate. Only these types get a layout; the
     * numbers here must match the case labels in convert.
     */
    public ShoppingCartAdapter(List<ShoppingCartItem> data) {
        super(data);
        // Each type value is paired with exactly one layout, and convert picks the matching binder
        // by the same value, e.g. type 7 inflates shopping_cart_item_promotion and is bound by
        // bindCommodityItem.
        addItemType(1, R.layout.shopping_cart_item_promotion_bg);
        addItemType(4, R.layout.shopping_cart_item_gift_bg);
        addItemType(5, R.layout.shopping_cart_item_full_supply);
        addItemType(7, R.layout.shopping_cart_item_promotion);
        addItemType(8, R.layout.shopping_cart_item_gift);
        addItemType(10, R.layout.shopping_cart_item_off_shelf);
        addItemType(11, R.layout.shopping_cart_item_invalid_clear);
        addItemType(12, R.layout.shopping_cart_item_show_more);
        addItemType(13, R.layout.shopping_cart_item_on_promotion);
    }

    /**
     * Called by the base adapter for each visible row. It dispatches on the view type, which comes
     * from the item's type, so a row is always bound by the method written for its layout. View
     * ids looked up inside a binder therefore only need to exist in that one layout.
     */
    @Override
    public void convert(BaseViewHolder helper, ShoppingCartItem item) {
        // A type that is not listed here falls to default and the row keeps whatever the inflated
        // or recycled layout already shows.
        switch (helper.getItemViewType()) {
            case 1:
                bindFreeItem(helper, item);
                break;
            case 4:
                bindGiftItem(helper, item);
                break;
            case 5:
                bindFullSupplyItem(helper, item);
                break;
            case 7:
                bindCommodityItem(helper, item);
                break;
            case 8:
                bindPromotionHeader(helper, item);
                break;
            case 10:
                bindInvalidItem(helper, item);
                break;
            case 11:
                bindInvalidHeader(helper, item);
                break;
            case 12:
                bindShowMoreItem(helper, item);
                break;
            case 13:
                bindPromotionCommodityItem(helper, item);
                break;
            default:
                break;
        }

    }

    /**
     * Binds a free item whose price is fixed at zero, with the original price shown for
     * comparison, a quantity, an optional coupon tip, a check icon, an invalid-state mask, the
     * image and a bgType-based background.
     */
    public final void bindFreeItem(BaseViewHolder helper, ShoppingCartItem item) {
        TagTextView tv_Title = helper.getView(R.id.tv_Title);
        TextView tv_date = helper.getView(R.id.tv_date);
        // The title gets tags and the date line goes through the shared helper, so presale rows
        // show the pickup date here too.
        bindTitleAndDate(tv_Title, tv_date, item);

        final TextView tv_Price = helper.getView(R.id.tv_Price);
        final TextView tv_OriginPrice = helper.getView(R.id.tv_OriginPrice);
        //商品价格
        StringUtils.setPriceText(tv_Price, "¥" + "0.00");
        StringUtils.setOriginPriceText(tv_OriginPrice, "¥" + item.getOriginPrice());
        final TextView tv_Num = helper.getView(R.id.tv_Num);
        tv_Num.setText("x " + item.getNum());

        // In this library setGone(id, true) makes the view VISIBLE and setGone(id, false) makes it
        // GONE. The text is also cleared when the tip is empty, so a recycled row never shows an
        // older tip.
        if (TextUtils.isEmpty(item.getCouponAmountTips())) {
            helper.setText(R.id.tv_coupon_amount_tips, "");
            helper.setGone(R.id.tv_coupon_amount_tips, false);
        } else {
            helper.setText(R.id.tv_coupon_amount_tips, item.getCouponAmountTips());
            helper.setGone(R.id.tv_coupon_amount_tips, true);
        }
        // First the icon is chosen from availability: 1 gives the empty check box, any other value
        // gives the invalid icon.
        if (item.getAvailableStatus() == 1) {
            helper.setImageResource(R.id.iv_check_status, R.drawable.cart_no_check);
        } else {
            helper.setImageResource(R.id.iv_check_status, R.drawable.cart_invalid);
        }
        // This runs after the availability check on purpose, so a checked row always shows the
        // checked icon. For example, availableStatus 0 with checkStatus 1 ends with cart_checked,
        // not cart_invalid.
        if (item.getCheckStatus() == 1) {
            helper.setImageResource(R.id.iv_check_status, R.drawable.cart_checked);
        }

        // The tip view is always hidden for free items, whatever the layout declares.
        helper.setGone(R.id.tv_tip, false);
        final TextView tv_status = helper.getView(R.id.tv_status);
        View mContainer = helper.getView(R.id.fl_mask_container);
        // invalidateType 1 shows "已抢光" (sold out) and 2 shows "已下架" (off the shelf), each with the
        // mask container over the item. Any other value clears the label and hides both views,
        // which resets a recycled row.
        switch (item.getInvalidateType()) {
            case 1:
                tv_status.setText("已抢光");
                tv_status.setVisibility(View.VISIBLE);
                mContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_status.setText("已下架");
                tv_status.setVisibility(View.VISIBLE);
                mContainer.setVisibility(View.VISIBLE);
                break;
            default:
                tv_status.setText("");
                tv_status.setVisibility(View.GONE);
                mContainer.setVisibility(View.GONE);
                break;
        }
        final ImageView mImageSrc = helper.getView(R.id.image_goods);
        // With no image URL the default drawable is set directly, so Glide is not asked to load an
        // empty address.
        if (ListUtils.isEmptyString(item.getImageUrl())) {
            mImageSrc.setImageResource(R.drawable.default_image);
        } else {
            // Glide shows the default image while loading and on failure, and
            // DiskCacheStrategy.ALL caches both the fetched data and the resized result on disk.
            Glide.with(mContext)
                    .load(item.getImageUrl())
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mImageSrc);
        }

        // bgType chooses the border drawable and the two filler views that join this row to its
        // neighbours in a promotion group. setVisible toggles VISIBLE/INVISIBLE (space kept),
        // while setGone toggles VISIBLE/GONE. Case 1 shows both fillers, 3 hides both, 4 shows
        // only the bottom one, and any other value shows only the top one.
        switch (item.getBgType()) {
            case 1:
                helper.setBackgroundRes(R.id.whole_view_bg, R.drawable.bg_boarder_top_red_bottom_bottom);
                helper.setVisible(R.id.fill_empty_left_top, true);
                helper.setGone(R.id.fill_empty_left_bottom, true);
                break;
            case 3:
                helper.setBackgroundRes(R.id.whole_view_bg, R.drawable.bg_boarder_bottom_bottom);
                helper.setVisible(R.id.fill_empty_left_top, false);
                helper.setGone(R.id.fill_empty_left_bottom, false);
                break;
            case 4:
                helper.setBackgroundRes(R.id.whole_view_bg, R.drawable.bg_boarder_top_red_no_bottom);
                helper.setVisible(R.id.fill_empty_left_top, false);
                helper.setGone(R.id.fill_empty_left_bottom, true);
                break;
            default:
                helper.setBackgroundRes(R.id.whole_view_bg, R.drawable.bg_boarder_top_red_default);
                helper.setVisible(R.id.fill_empty_left_top, true);
                helper.setGone(R.id.fill_empty_left_bottom, false);
                break;
        }
        // The delete and check icons are reported through the adapter's child-click listener. The
        // listener must tell the two apart by view id.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.iv_check_status);

    }

    /**
     * Binds a gift row: stock warning, title and date, zero price with original price, a quantity
     * or "all given" label driven by giftStatus, a check icon, a frozen badge, an invalid mask,
     * the image and a bgType background. giftStatus is switched on as a String, so it must not be
     * null here or the switch throws a NullPointerException.
     */
    public final void bindGiftItem(BaseViewHolder helper, ShoppingCartItem item) {
        TextView tv_stock_warning_tips = helper.getView(R.id.tv_stock_warning_tips);
        // The warning's visibility is set first because the bgType switch at the end reads it back
        // to choose the border.
        if (ListUtils.isEmptyString(item.getStockWarningTips())) {
            tv_stock_warning_tips.setVisibility(View.GONE);
        } else {
            tv_stock_warning_tips.setVisibility(View.VISIBLE);
            tv_stock_warning_tips.setText(item.getStockWarningTips());
        }
        TagTextView tv_Title = helper.getView(R.id.tv_Title);
        TextView tv_date = helper.getView(R.id.tv_date);
        bindTitleAndDate(tv_Title, tv_date, item);
        // As for free items, the gift price is the constant ¥0.00 and only the original price
        // comes from the item.
        helper.setText(R.id.tv_Price, "¥" + "0.00");
        TextView mOriginPriceView = helper.getView(R.id.tv_OriginPrice);
        StringUtils.setOriginPriceText(mOriginPriceView, "¥" + item.getOriginPrice());
        final TextView tv_Num = helper.getView(R.id.tv_Num);
        final TextView tv_tips = helper.getView(R.id.tv_Num_tips);
        // "0" shows "已赠完" (gifts used up) in the shell colour and hides the extra tip. "2" shows
        // the count and the tip. Any other value shows the count alone. The text colour is set in
        // every branch so a recycled "0" row does not keep its colour.
        switch (item.getGiftStatus()) {
            case "0":
                tv_Num.setText("已赠完");
                tv_Num.setTextColor(ResourceUtils.getColor(mContext, R.color.shell));
                tv_tips.setVisibility(View.GONE);
                break;
            case "2":
                tv_Num.setText("x" + item.getNum());
                tv_Num.setTextColor(ResourceUtils.getColor(mContext, R.color.cart_item_count_color));
                tv_tips.setVisibility(View.VISIBLE);
                break;
            default:
                tv_Num.setText("x" + item.getNum());
                tv_Num.setTextColor(ResourceUtils.getColor(mContext, R.color.cart_item_count_color));
                tv_tips.setVisibility(View.GONE);
                break;
        }
        // Only giftStatus "1" or "2" can show the checked icon, and only when checkStatus is 1.
        // Every other status gets the unchecked gift icon whatever checkStatus holds.
        switch (item.getGiftStatus()) {
            case "1":
            case "2":
                if (item.getCheckStatus() == 1) {
                    helper.setImageResource(R.id.iv_check_status, R.drawable.icon_shopping_cart_choice);
                } else {
                    helper.setImageResource(R.id.iv_check_status, R.drawable.cart_gift_no_check);
                }
                break;
            default:
                helper.setImageResource(R.id.iv_check_status, R.drawable.cart_gift_no_check);
                break;
        }

        ImageView image_is_off_shelf = helper.getView(R.id.image_is_off_shelf);
        // When the commodity is flagged 1 (quick freeze) an overlay image from the frozen picture
        // URL is loaded. Otherwise the overlay is hidden so a recycled row loses it.
        if (item.getCommodityIsQuickFreeze() == 1) {
            image_is_off_shelf.setVisibility(View.VISIBLE);
            ImageLoader2.load2(mContext, image_is_off_shelf, item.getFrozenPicUrl());
        } else {
            image_is_off_shelf.setVisibility(View.GONE);
        }
        final TextView tv_status = helper.getView(R.id.tv_status);
        View mContainer = helper.getView(R.id.fl_mask_container);
        switch (item.getInvalidateType()) {
            case 1:
                tv_status.setText("已抢光");
                tv_status.setVisibility(View.VISIBLE);
                mContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_status.setText("已下架");
                tv_status.setVisibility(View.VISIBLE);
                mContainer.setVisibility(View.VISIBLE);
                break;
            default:
                tv_status.setText("");
                tv_status.setVisibility(View.GONE);
                mContainer.setVisibility(View.GONE);
                break;
        }
        // The gift layout names its main image image_src, unlike image_goods in the free-item
        // layout.
        final ImageView mImageSrc = helper.getView(R.id.image_src);
        if (ListUtils.isEmptyString(item.getImageUrl())) {
            mImageSrc.setImageResource(R.drawable.default_image);
        } else {
            Glide.with(mContext)
                    .load(item.getImageUrl())
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mImageSrc);
        }
        // The background and filler rules match bindFreeItem. In addition, cases 1 and default
        // tint the stock warning with a translucent red colour.
        switch (item.getBgType()) {
            case 1:
                helper.setBackgroundRes(R.id.whole_view_bg, R.drawable.bg_boarder_top_red_bottom_bottom);
                tv_stock_warning_tips.setBackgroundColor(Color.parseColor("#26ff0000"));
                helper.setVisible(R.id.fill_empty_left_top, true);
                helper.setGone(R.id.fill_empty_left_bottom, true);
                break;
            case 3:
                // This check depends on the stock-warning block at the top of the method having
                // run first. With a visible warning below the row, the border keeps a top and no
                // bottom, and the warning itself gets the bottom border drawable.
                if (tv_stock_warning_tips.getVisibility() == View.VISIBLE) {
                    helper.setBackgroundRes(R.id.whole_view_bg, R.drawable.bg_boarder_top_red_default);
                } else {
                    helper.setBackgroundRes(R.id.whole_view_bg, R.drawable.bg_boarder_bottom_bottom);
                }
                tv_stock_warning_tips.setBackgroundResource(R.drawable.bg_boarder_bottom_no_color_bottom);
                helper.setVisible(R.id.fill_empty_left_top, false);
                helper.setGone(R.id.fill_empty_left_bottom, false);
                break;
            case 4:
                helper.setBackgroundRes(R.id.whole_view_bg, R.drawable.bg_boarder_top_red_no_bottom);
                helper.setVisible(R.id.fill_empty_left_top, false);
                helper.setGone(R.id.fill_empty_left_bottom, true);
                break;
            default:
                helper.setBackgroundRes(R.id.whole_view_bg, R.drawable.bg_boarder_top_red_default);
                tv_stock_warning_tips.setBackgroundColor(Color.parseColor("#26ff0000"));
                helper.setVisible(R.id.fill_empty_left_top, true);
                helper.setGone(R.id.fill_empty_left_bottom, false);
                break;
        }
    }

    /**
     * Binds the bar for a full-reduction condition: the tip text, plus a pair of action texts
     * whose label depends on fullStatus.
     */
    public final void bindFullSupplyItem(BaseViewHolder helper, ShoppingCartItem item) {
        helper.setText(R.id.tv_tips, item.getTips());
        // fullStatus 0 labels the action "去凑单" (add more to qualify) and 1 labels it "再逛逛" (keep
        // browsing). Both show the two views. Any other value hides both views.
        switch (item.getFullStatus()) {
            case 0:
                helper.setGone(R.id.tv_no_full_supply, true);
                helper.setGone(R.id.tv_full_supply, true);
                helper.setText(R.id.tv_full_supply, "去凑单");
                break;
            case 1:
                helper.setGone(R.id.tv_no_full_supply, true);
                helper.setGone(R.id.tv_full_supply, true);
                helper.setText(R.id.tv_full_supply, "再逛逛");
                break;
            // The label is left as it was in this case, but the view is GONE so the old text is
            // not seen.
            default:
                helper.setGone(R.id.tv_no_full_supply, false);
                helper.setGone(R.id.tv_full_supply, false);
                break;
        }
        // Both action views are registered even when hidden, so the child-click listener still
        // handles whichever is visible.
        helper.addOnClickListener(R.id.tv_full_supply);
        helper.addOnClickListener(R.id.tv_no_full_supply);
    }

    /**
     * Binds a row in the invalid-goods section: frozen badge, a fixed unchecked icon, image,
     * processing method, title without a date, prices, an invalid-state label, minimum order
     * quantity and the bgType background. The row registers no click listeners.
     */
    public final void bindInvalidItem(BaseViewHolder helper, ShoppingCartItem item) {
        ImageView image_is_off_shelf = helper.getView(R.id.image_is_off_shelf);
        if (item.getCommodityIsQuickFreeze() == 1) {
            image_is_off_shelf.setVisibility(View.VISIBLE);
            ImageLoader2.load2(mContext, image_is_off_shelf, item.getFrozenPicUrl());
        } else {
            image_is_off_shelf.setVisibility(View.GONE);
        }
        // Invalid rows always show the empty check box. Their checkStatus is not read.
        helper.setImageResource(R.id.iv_invalid_check, R.drawable.cart_no_check);

        final ImageView mImageSrc = helper.getView(R.id.image_src);
        if (ListUtils.isEmptyString(item.getImageUrl())) {
            mImageSrc.setImageResource(R.drawable.default_image);
        } else {
            Glide.with(mContext)
                    .load(item.getImageUrl())
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mImageSrc);
        }

        TextView tv_treatment = helper.getView(R.id.tv_treatment);
        if (ListUtils.isEmptyString(item.getProcessName())) {
            tv_treatment.setVisibility(View.GONE);
        } else {
            tv_treatment.setVisibility(View.VISIBLE);
            tv_treatment.setText("处理方式：" + item.getProcessName());
        }
        TagTextView tv_Title = helper.getView(R.id.tv_Title);
        // Passing null for the date view makes bindTitleAndDate skip the date line, so only the
        // title and tags are bound.
        bindTitleAndDate(tv_Title, null, item);
        final TextView tv_Price = helper.getView(R.id.tv_Price);
        final TextView tv_OriginPrice = helper.getView(R.id.tv_OriginPrice);
        // Price and original price are both formatted by the helper before the invalid type may
        // hide them below.
        StringUtils.setPriceAndOriginPrice(tv_Price, tv_OriginPrice, item.getPrice(), item.getOriginPrice());

        final TextView tv_InvalidateStatus = helper.getView(R.id.tv_InvalidateStatus);
        // Type 1 ("已抢光", sold out) keeps the price visible. Types 2 ("已下架", off the shelf) and 3
        // ("请重选", reselect) make both prices INVISIBLE, which keeps their layout space. Other
        // values change neither the label nor the price visibility.
        if (item.getInvalidateType() == 1) {
            tv_InvalidateStatus.setText("已抢光");
            tv_Price.setVisibility(View.VISIBLE);
        } else if (item.getInvalidateType() == 2) {
            tv_InvalidateStatus.setText("已下架");
            tv_Price.setVisibility(View.INVISIBLE);
            tv_OriginPrice.setVisibility(View.INVISIBLE);
        } else if (item.getInvalidateType() == 3) {
            tv_InvalidateStatus.setText("请重选");
            tv_Price.setVisibility(View.INVISIBLE);
            tv_OriginPrice.setVisibility(View.INVISIBLE);
        }

        // A positive minimum is shown as a count plus "件起购" (minimum purchase); for example 3
        // gives "3件起购". Zero or a negative value makes the view GONE.
        int minQuantity = item.getMinOrderQuantity();
        if (minQuantity > 0) {
            helper.setText(R.id.tv_min_order_quantity, "" + minQuantity + "件起购");
            helper.setVisible(R.id.tv_min_order_quantity, true);
        } else {
            helper.setGone(R.id.tv_min_order_quantity, false);
        }
        // This layout uses layout_item_bg, view_empty_left_top and fill_empty_top instead of the
        // filler pair used by the other rows. Only case 3 swaps fill_empty_top to the top-only
        // border and hides the left-top filler.
        switch (item.getBgType()) {
            case 1:
                helper.setBackgroundRes(R.id.layout_item_bg, R.drawable.bg_boarder_top_red_bottom_bottom);
                helper.setVisible(R.id.view_empty_left_top, true);
                helper.setBackgroundRes(R.id.fill_empty_top, R.drawable.bg_boarder_top_white_bottom);
                break;
            case 3:
                helper.setBackgroundRes(R.id.layout_item_bg, R.drawable.bg_boarder_bottom_bottom);
                helper.setVisible(R.id.view_empty_left_top, false);
                helper.setBackgroundRes(R.id.fill_empty_top, R.drawable.bg_boarder_top_top);
                break;
            case 4:
                helper.setBackgroundRes(R.id.layout_item_bg, R.drawable.bg_boarder_top_red_no_bottom);
                helper.setVisible(R.id.view_empty_left_top, false);
                helper.setBackgroundRes(R.id.fill_empty_top, R.drawable.bg_boarder_top_white_bottom);
                break;
            default:
                helper.setBackgroundRes(R.id.layout_item_bg, R.drawable.bg_boarder_top_red_default);
                helper.setVisible(R.id.view_empty_left_top, true);
                helper.setBackgroundRes(R.id.fill_empty_top, R.drawable.bg_boarder_top_white_bottom);
                break;
        }
    }

    /**
     * Binds the expand/collapse row. checkStatus is reused here as the expanded flag.
     */
    public final void bindShowMoreItem(BaseViewHolder helper, ShoppingCartItem item) {
        // 1 means the list is expanded, so the row offers "收起" (collapse) with the up icon. Any
        // other value offers "展开" (expand) with the down icon.
        if (item.getCheckStatus() == 1) {
            helper.setText(R.id.tv_show_more_desc, "收起");
            helper.setImageResource(R.id.iv_show_more_icon, R.drawable.ic_cart_expand);
        } else {
            helper.setText(R.id.tv_show_more_desc, "展开");
            helper.setImageResource(R.id.iv_show_more_icon, R.drawable.ic_cart_expand_down);
        }
    }

    /**
     * Binds the header above the invalid goods. Its num field holds the number of invalid items,
     * not a purchase quantity.
     */
    public final void bindInvalidHeader(BaseViewHolder helper, ShoppingCartItem item) {
        // For example num 2 shows "2件失效商品" (2 invalid items). The clear area is registered for the
        // child-click callback.
        helper.setText(R.id.tv_invalid_goods_count, item.getNum() + "件失效商品");
        helper.addOnClickListener(R.id.fl_invalid_clear);
    }

    /**
     * Binds an ordinary cart commodity or, when giftStatus is set, a free-sample gift shown in a
     * second sub-layout of the same row. The two branches toggle layout_main and
     * layout_free_sample_gift so only one is on screen. The border switch at the end applies to
     * both.
     */
    public final void bindCommodityItem(BaseViewHolder helper, ShoppingCartItem item) {
        TextView tv_stock_warning_tips = helper.getView(R.id.tv_stock_warning_tips);
        ImageView image_is_off_shelf = helper.getView(R.id.image_is_off_shelf);
        if (item.getCommodityIsQuickFreeze() == 1) {
            image_is_off_shelf.setVisibility(View.VISIBLE);
            ImageLoader2.load2(mContext, image_is_off_shelf, item.getFrozenPicUrl());
        } else {
            image_is_off_shelf.setVisibility(View.GONE);
        }
        // An empty giftStatus marks a normal commodity: the main layout is shown and the
        // sample-gift layout is made GONE. The else branch swaps them.
        if (ListUtils.isEmptyString(item.getGiftStatus())) {

            helper.setVisible(R.id.layout_main, true);
            helper.setGone(R.id.layout_free_sample_gift, false);

            // Same minimum-order rule as invalid rows: positive values show "N件起购", others make
            // the view GONE.
            int minQuantity = item.getMinOrderQuantity();
            if (minQuantity > 0) {
                helper.setText(R.id.tv_min_order_quantity, "" + minQuantity + "件起购");
                helper.setVisible(R.id.tv_min_order_quantity, true);
            } else {
                helper.setGone(R.id.tv_min_order_quantity, false);
            }

            final ImageView mImageSrc = helper.getView(R.id.image_src);
            if (ListUtils.isEmptyString(item.getImageUrl())) {
                mImageSrc.setImageResource(R.drawable.default_image);
            } else {
                Glide.with(mContext)
                        .load(item.getImageUrl())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mImageSrc);
            }

            //处理方式
            TextView tv_treatment = helper.getView(R.id.tv_treatment);
            if (ListUtils.isEmptyString(item.getProcessName())) {
                tv_treatment.setVisibility(View.GONE);
            } else {
                tv_treatment.setVisibility(View.VISIBLE);
                tv_treatment.setText("处理方式：" + item.getProcessName());
            }
            if (item.getCheckStatus() == 0) {
                helper.setImageResource(R.id.iv_check_status, R.drawable.cart_no_check);
            } else {
                helper.setImageResource(R.id.iv_check_status, R.drawable.cart_checked);
            }
            // isAbleAdd only changes the plus icon. The plus view is still registered for clicks
            // below, so the click handler must check the limit itself.
            if (item.isAbleAdd()) {
                helper.setImageResource(R.id.iv_increase, R.drawable.ic_add_enable);
            } else {
                helper.setImageResource(R.id.iv_increase, R.drawable.ic_add_disenable);
            }
            if (ListUtils.isEmptyString(item.getStockWarningTips())) {
                tv_stock_warning_tips.setVisibility(View.GONE);
            } else {
                tv_stock_warning_tips.setVisibility(View.VISIBLE);
                tv_stock_warning_tips.setText(item.getStockWarningTips());
            }
            TagTextView tv_Title = helper.getView(R.id.tv_Title);
            TextView tv_date = helper.getView(R.id.tv_date);
            bindTitleAndDate(tv_Title, tv_date, item);

            TextView mPriceView = helper.getView(R.id.tv_Price);
            TextView mOriginPriceView = helper.getView(R.id.tv_OriginPrice);
            StringUtils.setPriceAndOriginPrice(mPriceView, mOriginPriceView, item.getPrice(), item.getOriginPrice());
            helper.setText(R.id.tv_goods_num, "" + item.getNum());


            // The text is always built, even from an empty value, but the next line hides the view
            // when the price is empty. For example "12.50" shows "预估到手价" (estimated final price)
            // plus the currency symbol plus 12.50.
            String takehomePrice = item.getTakeHomePrice();
            helper.setText(R.id.tv_take_home_price, "预估到手价" + ResourceUtils.getString(mContext, R.string.symbol_money) + takehomePrice);
            // The ternary is the negation of isEmpty: a non-empty price makes the view VISIBLE and
            // an empty one makes it GONE.
            helper.setGone(R.id.tv_take_home_price, RegexUtils.isEmpty(takehomePrice) ? false : true);
            // The coupon tip is shown only when enableCoupon is 0, and the integral tip only when
            // unableIntegral is 1. Any other value makes each GONE.
            helper.setGone(R.id.tv_coupon_tip, item.getEnableCoupon() == 0);
            helper.setGone(R.id.tv_integral_tip, item.getUnableIntegral() == 1);
            // Plus, minus, check and quantity views are reported to the child-click listener only
            // for normal commodities. The gift branch registers none.
            helper.addOnClickListener(R.id.iv_increase);
            helper.addOnClickListener(R.id.iv_decline);
            helper.addOnClickListener(R.id.iv_check_status);
            helper.addOnClickListener(R.id.tv_goods_num);

        } else {
            // Free-sample gift branch: the sample layout uses its own image, processing and title
            // ids (the "_second" and "free_sample_gift" views), so the main layout's views are not
            // touched here.
            helper.setGone(R.id.layout_main, false);
            helper.setVisible(R.id.layout_free_sample_gift, true);

            TextView tv_change = helper.getView(R.id.tv_change);
            TextView tv_invalidate = helper.getView(R.id.tv_invalidate);
            TextView tv_remove = helper.getView(R.id.tv_remove);
            // "0" shows only the change action. "1" shows the count as "xN". "2" shows the count
            // and the remove action. Any other non-empty status has no case, so the three views
            // keep their previous visibility.
            switch (item.getGiftStatus()) {
                case "0":
                    tv_change.setVisibility(View.VISIBLE);
                    tv_invalidate.setVisibility(View.GONE);
                    tv_remove.setVisibility(View.GONE);
                    break;
                case "1":
                    tv_change.setVisibility(View.GONE);
                    tv_remove.setVisibility(View.GONE);
                    tv_invalidate.setText("x" + item.getNum());
                    tv_invalidate.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    tv_change.setVisibility(View.GONE);
                    tv_invalidate.setText("x" + item.getNum());
                    tv_invalidate.setVisibility(View.VISIBLE);
                    tv_remove.setVisibility(View.VISIBLE);
                    break;
            }

            final ImageView mImageSrc = helper.getView(R.id.image_src_second);
            if (ListUtils.isEmptyString(item.getImageUrl())) {
                mImageSrc.setImageResource(R.drawable.default_image);
            } else {
                Glide.with(mContext)
                        .load(item.getImageUrl())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mImageSrc);
            }
            //处理方式
            TextView tv_treatment = helper.getView(R.id.tv_treatment_second);
            if (ListUtils.isEmptyString(item.getProcessName())) {
                tv_treatment.setVisibility(View.GONE);
            } else {
                tv_treatment.setVisibility(View.VISIBLE);
                tv_treatment.setText("处理方式：" + item.getProcessName());
            }
            // The sample title is plain name plus spec with no tags, unlike the TagTextView title
            // of the main layout.
            helper.setText(R.id.tv_Title_free_sample_gift, item.getCommodityName() + " " + item.getCommoditySpec());
            TextView mPriceView = helper.getView(R.id.tv_price_free_sample_gift);
            String price = item.getPrice();
            // Unlike the gift and free-item rows, the sample shows its real price with the
            // currency symbol from resources.
            StringUtils.setPriceText(mPriceView, ResourceUtils.getString(mContext, R.string.symbol_money) + price);
        }
        // Runs for both branches. bgType 1 and the default give the tinted stock warning and show
        // the left-top filler. Case 3 uses the bottom-only border and hides the filler. There is
        // no separate case 4 here, so 4 falls to the default.
        switch (item.getBgType()) {
            case 1:
                helper.setBackgroundRes(R.id.whole_view_bg, R.drawable.bg_boarder_top_red_bottom_bottom);
                tv_stock_warning_tips.setBackgroundColor(Color.parseColor("#26ff0000"));
                helper.setVisible(R.id.view_empty_left_top, true);
                break;
            case 3:
                helper.setBackgroundRes(R.id.whole_view_bg, R.drawable.bg_boarder_bottom_bottom);
                tv_stock_warning_tips.setBackgroundResource(R.drawable.bg_boarder_bottom_no_color_bottom);
                helper.setVisible(R.id.view_empty_left_top, false);
                break;
            default:
                helper.setBackgroundRes(R.id.whole_view_bg, R.drawable.bg_boarder_top_red_default);
                tv_stock_warning_tips.setBackgroundColor(Color.parseColor("#26ff0000"));
                helper.setVisible(R.id.view_empty_left_top, true);
                break;
        }
    }

    /**
     * Binds the header of a promotion group: the group's check icon, the fixed "促销" (promotion)
     * label, the tip, and the full-reduction actions with the same fullStatus rules as
     * bindFullSupplyItem.
     */
    public final void bindPromotionHeader(BaseViewHolder helper, ShoppingCartItem item) {
        // Here 0 means unchecked and every other value means checked. Free items instead test for
        // exactly 1.
        if (item.getCheckStatus() == 0) {
            helper.setImageResource(R.id.iv_special_check, R.drawable.cart_no_check);
        } else {
            helper.setImageResource(R.id.iv_special_check, R.drawable.cart_checked);
        }

        helper.setText(R.id.tv_promotion, "促销");
        helper.setText(R.id.tv_tips_promotion, item.getTips());
        // Same mapping as the full-supply bar: 0 shows "去凑单", 1 shows "再逛逛", and any other value
        // hides both actions.
        switch (item.getFullStatus()) {
            case 0:
                helper.setGone(R.id.tv_no_full_supply, true);
                helper.setGone(R.id.tv_full_supply, true);
                helper.setText(R.id.tv_full_supply, "去凑单");
                break;
            case 1:
                helper.setGone(R.id.tv_no_full_supply, true);
                helper.setGone(R.id.tv_full_supply, true);
                helper.setText(R.id.tv_full_supply, "再逛逛");
                break;
            default:
                helper.setGone(R.id.tv_no_full_supply, false);
                helper.setGone(R.id.tv_full_supply, false);
                break;
        }
        helper.addOnClickListener(R.id.tv_full_supply);
        helper.addOnClickListener(R.id.tv_no_full_supply);
        // The group check icon is registered so the listener can toggle the whole promotion group.
        helper.addOnClickListener(R.id.iv_special_check);
    }

    /**
     * Binds a commodity inside a promotion group. It covers the same fields as the normal branch
     * of bindCommodityItem but has no gift branch, and it adds a bgType 4 case with the filler
     * pair used by the other promotion rows.
     */
    public final void bindPromotionCommodityItem(BaseViewHolder helper, ShoppingCartItem item) {
        TextView tv_stock_warning_tips = helper.getView(R.id.tv_stock_warning_tips);
        ImageView image_is_off_shelf = helper.getView(R.id.image_is_off_shelf);
        if (item.getCommodityIsQuickFreeze() == 1) {
            image_is_off_shelf.setVisibility(View.VISIBLE);
            ImageLoader2.load2(mContext, image_is_off_shelf, item.getFrozenPicUrl());
        } else {
            image_is_off_shelf.setVisibility(View.GONE);
        }
        final ImageView mImageSrc = helper.getView(R.id.image_src);
        if (ListUtils.isEmptyString(item.getImageUrl())) {
            mImageSrc.setImageResource(R.drawable.default_image);
        } else {
            Glide.with(mContext)
                    .load(item.getImageUrl())
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mImageSrc);
        }
        //处理方式
        TextView tv_treatment = helper.getView(R.id.tv_treatment);
        if (ListUtils.isEmptyString(item.getProcessName())) {
            tv_treatment.setVisibility(View.GONE);
        } else {
            tv_treatment.setVisibility(View.VISIBLE);
            tv_treatment.setText("处理方式：" + item.getProcessName());
        }
        // The plus icon is set on the view directly instead of through helper. The result is the
        // same: enabled or disabled art from isAbleAdd.
        ImageView iv_increase = helper.getView(R.id.iv_increase);
        if (item.isAbleAdd()) {
            iv_increase.setImageResource(R.drawable.ic_add_enable);
        } else {
            iv_increase.setImageResource(R.drawable.ic_add_disenable);
        }
        if (ListUtils.isEmptyString(item.getStockWarningTips())) {
            tv_stock_warning_tips.setVisibility(View.GONE);
        } else {
            tv_stock_warning_tips.setVisibility(View.VISIBLE);
            tv_stock_warning_tips.setText(item.getStockWarningTips());
        }
        // 0 shows the empty box and any other value shows the checked box, matching
        // bindCommodityItem.
        int checkStatus = item.getCheckStatus();
        ImageView iv_check_status = helper.getView(R.id.iv_check_status);
        if (checkStatus == 0) {
            iv_check_status.setImageResource(R.drawable.cart_no_check);
        } else {
            iv_check_status.setImageResource(R.drawable.cart_checked);
        }
        TagTextView tv_Title = helper.getView(R.id.tv_Title);
        TextView tv_date = helper.getView(R.id.tv_date);
        bindTitleAndDate(tv_Title, tv_date, item);

        TextView mPriceView = helper.getView(R.id.tv_Price);
        TextView mOriginPriceView = helper.getView(R.id.tv_OriginPrice);
        StringUtils.setPriceAndOriginPrice(mPriceView, mOriginPriceView, item.getPrice(), item.getOriginPrice());
        helper.setText(R.id.tv_goods_num, "" + item.getNum());

        //预估到手价
        String takehomePrice = item.getTakeHomePrice();
        // The label is built even when the price is empty. The visibility set on the next lines
        // decides whether it is seen.
        String newPrice = "预估到手价" + ResourceUtils.getString(mContext, R.string.symbol_money) + takehomePrice;
        helper.setText(R.id.tv_take_home_price, newPrice);
        helper.setGone(R.id.tv_take_home_price, RegexUtils.isEmpty(takehomePrice) ? false : true);
        //起购
        int minQuantity = item.getMinOrderQuantity();
        if (minQuantity > 0) {
            helper.setText(R.id.tv_min_order_quantity, "" + minQuantity + "件起购");
            helper.setVisible(R.id.tv_min_order_quantity, true);
        } else {
            helper.setGone(R.id.tv_min_order_quantity, false);
        }
        //提示
        helper.setGone(R.id.tv_coupon_tip, item.getEnableCoupon() == 0);
        // The integral tip is shown only when unableIntegral is 1, just as the coupon tip above is
        // shown only when enableCoupon is 0.
        helper.setGone(R.id.tv_integral_tip, item.getUnableIntegral() == 1);

        // Unlike the free and gift rows, both case 3 and case 4 give the stock warning the
        // bottom-border drawable. Cases 1 and default tint it translucent red.
        switch (item.getBgType()) {
            case 1:
                helper.setBackgroundRes(R.id.whole_view_bg, R.drawable.bg_boarder_top_red_bottom_bottom);
                tv_stock_warning_tips.setBackgroundColor(Color.parseColor("#26ff0000"));
                helper.setVisible(R.id.fill_empty_left_top, true);
                helper.setGone(R.id.fill_empty_left_bottom, true);
                break;
            case 3:
                helper.setBackgroundRes(R.id.whole_view_bg, R.drawable.bg_boarder_bottom_bottom);
                tv_stock_warning_tips.setBackgroundResource(R.drawable.bg_boarder_bottom_no_color_bottom);
                helper.setVisible(R.id.fill_empty_left_top, false);
                helper.setGone(R.id.fill_empty_left_bottom, false);
                break;
            case 4:
                helper.setBackgroundRes(R.id.whole_view_bg, R.drawable.bg_boarder_top_red_no_bottom);
                tv_stock_warning_tips.setBackgroundResource(R.drawable.bg_boarder_bottom_no_color_bottom);
                helper.setVisible(R.id.fill_empty_left_top, false);
                helper.setGone(R.id.fill_empty_left_bottom, true);
                break;
            default:
                helper.setBackgroundRes(R.id.whole_view_bg, R.drawable.bg_boarder_top_red_default);
                tv_stock_warning_tips.setBackgroundColor(Color.parseColor("#26ff0000"));
                helper.setVisible(R.id.fill_empty_left_top, true);
                helper.setGone(R.id.fill_empty_left_bottom, false);
                break;
        }

        // The check, plus, minus and quantity views are registered for child clicks on every bind,
        // whatever the add state shown by the plus icon.
        helper.addOnClickListener(R.id.iv_check_status);
        helper.addOnClickListener(R.id.iv_increase);
        helper.addOnClickListener(R.id.iv_decline);
        helper.addOnClickListener(R.id.tv_goods_num);
    }

    /**
     * 商品标题与日期
     */
    public final void bindTitleAndDate(TagTextView tv_Title, TextView tv_date, ShoppingCartItem item) {
        // A null item leaves both views untouched. Either view may be null, and then only the
        // other one is bound; bindInvalidItem relies on this by passing no date view.
        if (item == null) {
            return;
        }
        if (tv_Title != null) {
            // The title is name and spec joined by one space. For example "Apple" and "500g" give
            // "Apple 500g".
            String title = item.getCommodityName() + " " + item.getCommoditySpec();
            List<CommodityTag> commodityTagList = new ArrayList<>();

            // Only a presale flag of 1 adds a tag, the presale tag from CommodityCardBinder.
            // Otherwise the list stays empty.
            boolean isPresale = item.getIsPresale() == 1;
            if (isPresale) {
                CommodityTag commodityTag = CommodityCardBinder.createPresaleTag();
                commodityTagList.add(commodityTag);
            }

            // setTagsAndText is called even with an empty list, so each bind sets both the text
            // and the tag list from the current item.
            tv_Title.setTagsAndText(title, commodityTagList);
        }
        // The date line is chosen by presale state. Presale rows show the pickup date message.
        // Other rows show the earliest-time message, or hide the view when it is empty.
        if (tv_date != null) {
            // For presale rows the pickup message is passed with true, without an emptiness check
            // here, so any blank-value handling is left to StringUtils.setTextVisible.
            if (item.getIsPresale() == 1) {
                StringUtils.setTextVisible(tv_date, item.getPickupDateMsg(), true);
            } else {
                // An empty earliest-time message makes the view GONE rather than leaving a blank
                // line.
                if (!TextUtils.isEmpty(item.getEarliestTimeMsg())) {
                    StringUtils.setTextVisible(tv_date, item.getEarliestTimeMsg(), true);
                } else {
                    tv_date.setVisibility(View.GONE);
                }
            }
        }

    }
}
