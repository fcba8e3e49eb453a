/*
 * Feeds a grouped RecyclerView for the category list fragment. Each second-level category is a
 * group with a sort header and one row per commodity, and no group has a footer. setCategories
 * loads the data and resets the fold state. When the last group's id is "-6", it also moves all
 * but that group's first commodity into extraCommodities, and an expand button on that group's
 * sold-out rows appends them back. Header taps re-sort a group through CommoditySorter and rebind
 * it, cart buttons go through addToCart, and rank badges open the ranking screen. Selection and
 * sold-out events go out through CategoryActionListener.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.ImageViewTag;
import com.cyvitec.farm_shop.mvp.model.entity.SecondCategory;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.RankingActivity;
import com.cyvitec.farm_shop.mvp.ui.fragment.CategoryListFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.CommodityTagView;
import com.cyvitec.farm_shop.mvp.ui.widget.TagTextView;

import app.util2.CartChangeListener;
import app.util2.CommodityCardBinder;
import app.util2.CommodityCartHelper;
import app.util2.CommoditySorter;
import app.util2.ShoppingCartHelper;
import app.util2.TagImageHelper;
import app.util2.TextViewUtils;
import app.util2.ResourceUtils;
import app.ui.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is the click listener for the three sort controls in every group header. The
 * SecondCategory tagged on the tapped view tells onClick which group to re-sort.
 */
public class CategoryCommodityAdapter extends GroupedRecyclerViewAdapter implements View.OnClickListener {
    /**
     * Supplies the context at construction, the activity for the ranking screen, and the host
     * passed to the cart helper in addToCart. addToCart does nothing while it is null.
     */
    public CategoryListFragment fragment;

    // 二级分类的列表
    public List<SecondCategory> secondCategories;

    // 是否已经展开多余的商品
    public boolean expanded;
    // 被折叠的多余商品，点击展开后追加到该分组的商品列表
    public List<CategoryCommodity> extraCommodities = new ArrayList<>();

    /**
     * 排行牌点击事件监听
     */
    public View.OnClickListener rankClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the row root ll_root is handled, and onBindChildViewHolder tags it with the
            // row's commodity. A missing tag or an empty rank id makes the tap do nothing.
            switch (v.getId()) {
                case R.id.ll_root:
                    CategoryCommodity categoryCommodity = (CategoryCommodity) v.getTag();
                    if (categoryCommodity != null && TextViewUtils.isNotEmpty(categoryCommodity.getRankId())) {
                        // 跳转到商品排行榜页面
                        Activity activity = fragment.getActivity();
                        // The commodity's rank id is passed unchanged, so the ranking screen opens
                        // on that commodity's list.
                        RankingActivity.launch(activity, categoryCommodity.getRankId());
                    }
                    break;
            }
        }
    };

    public CategoryCommodityAdapter(CategoryListFragment fragment) {
        // The context is read from the fragment, so the fragment must already be attached when the
        // adapter is built.
        super(fragment.getContext());

        this.fragment = fragment;
    }

    @Override
    public int getGroupCount() {
        // Until setCategories runs with data, the list shows no groups at all.
        if (secondCategories == null) {
            return 0;
        }
        return secondCategories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose commodity list is null counts as empty instead of failing. Because every
        // group has a header, its header still shows with no rows under it.
        if (null != secondCategories && secondCategories.get(groupPosition).getCommodityList() != null) {
            return secondCategories.get(groupPosition).getCommodityList().size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    /**
     * Every group has exactly one header and no footer, so a group's rows follow directly after
     * its header.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }


    @Override
    public int getFooterLayout(int viewType) {
        // No layout is given because hasFooter is false for every group.
        return 0;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_category_list_group_header;
    }

    @Override
    public int getChildLayout(int viewType) {
        // Every commodity row uses this one layout whatever its view type.
        return R.layout.item_category_list_group_footer;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // With no data, nothing is bound and the recycled header keeps its previous content.
        if (secondCategories == null) {
            return;
        }
        TextView tv_sales_rank = holder.get(R.id.tv_sales_rank);
        TextView tv_price_rank = holder.get(R.id.tv_price_rank);
        TextView tv_synthetical = holder.get(R.id.tv_synthetical);
        ImageView iv_filtrate = holder.get(R.id.iv_filtrate);
        SecondCategory category = secondCategories.get(groupPosition);

        // 根据视图上标记的类型决定分割线是否显示，并通知当前显示的分类
        int viewType = getItemViewType(getPositionForGroupHeader(groupPosition));
        try {
            if (holder.itemView.getTag(-101) != null) {
                int type = (int) holder.itemView.getTag(-101);
                holder.setVisible(R.id.top_divider, viewType != type);
                if (viewType == type && listener != null) {
                    // 设置当前显示的分类
                    listener.onCategorySelected(category.getSecondDisplayedLevelId());
                }
            }
        } catch (Exception e) {
            // Any failure in this block, such as the stored tag not being an Integer, is printed
            // and binding continues.
            e.printStackTrace();
        }
        // Group 0's header has no divider above it, and every later header (group 1, 2, and so on)
        // has one.
        holder.setVisible(R.id.top_divider, groupPosition != 0);

        // The group name is shown in the tv_synthetical slot.
        tv_synthetical.setText(category.getSecondDisplayedLevelName());
        // The header sort value picks the highlight. 1 highlights sales rank. 2 and 3 highlight
        // price, with the up or down filter icon. Any other value leaves both labels in the normal
        // color with the plain icon.
        switch (category.getHeaderSort()) {
            case 1://排行
                tv_sales_rank.setTextColor(ResourceUtils.getColor(tv_sales_rank.getContext(), R.color.grorry_category));
                tv_price_rank.setTextColor(ResourceUtils.getColor(tv_price_rank.getContext(), R.color.category2_text_normal));
                iv_filtrate.setImageResource(R.drawable.icon_filtrate);
                break;
            case 2://价格排序
                tv_sales_rank.setTextColor(ResourceUtils.getColor(tv_sales_rank.getContext(), R.color.category2_text_normal));
                tv_price_rank.setTextColor(ResourceUtils.getColor(tv_price_rank.getContext(), R.color.grorry_category));
                iv_filtrate.setImageResource(R.drawable.icon_filtrate_up);
                break;
            case 3://价格反向排序
                tv_sales_rank.setTextColor(ResourceUtils.getColor(tv_sales_rank.getContext(), R.color.category2_text_normal));
                tv_price_rank.setTextColor(ResourceUtils.getColor(tv_price_rank.getContext(), R.color.grorry_category));
                iv_filtrate.setImageResource(R.drawable.icon_filtrate_down);
                break;
            default://默认综合
                tv_sales_rank.setTextColor(ResourceUtils.getColor(tv_sales_rank.getContext(), R.color.category2_text_normal));
                tv_price_rank.setTextColor(ResourceUtils.getColor(tv_price_rank.getContext(), R.color.category2_text_normal));
                iv_filtrate.setImageResource(R.drawable.icon_filtrate);
                break;
        }

        // The group index is stored on the category so onClick can find the group again from the
        // tapped view's tag. It is rewritten on every bind, so it follows the group's current
        // position.
        category.setGroupPosition(groupPosition);
        tv_sales_rank.setTag(category);
        tv_price_rank.setTag(category);
        iv_filtrate.setTag(category);
        // All three taps are handled by this adapter's own onClick.
        tv_sales_rank.setOnClickListener(this);
        tv_price_rank.setOnClickListener(this);
        iv_filtrate.setOnClickListener(this);
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Returns early for the same reason as the header bind: there is no data to bind.
        if (secondCategories == null) {
            return;
        }
        // Commodity lists must be non-null here, since getChildrenCount() reports children only for non-null
        // lists. A null entry skips the bind and leaves the recycled row as it was.
        CategoryCommodity categoryCommodity = secondCategories.get(groupPosition).getCommodityList().get(childPosition);
        if (categoryCommodity == null) {
            return;
        }

        // The top border separates rows, so the first row of each group has none.
        holder.setVisible(R.id.border_top, childPosition != 0);

        ImageView image = holder.get(R.id.iv_image);
        ImageView forzenImage = holder.get(R.id.iv_frozen_pic);
        ImageView aceImage = holder.get(R.id.iv_ace_pic);
        ImageView everyDayFreshImage = holder.get(R.id.iv_fresh_pic);
        TextView shoppingCartTV = holder.get(R.id.tv_shopping_cart);
        TextView cartBadgeTV = holder.get(R.id.tv_cart_badge);

        ImageLoader2.load2(image.getContext(), image, categoryCommodity.getThumbnail());
        // Badge images come from the shared HomeFragment.commodityBottomPic. The ace, frozen and
        // everyday-fresh views are only changed when it is non-null.
        ImageViewTag commodityBottomPic = HomeFragment.commodityBottomPic;
        if (commodityBottomPic != null) {
            // The ace badge needs a non-empty URL, a front-warehouse shop and getAceCommodity()
            // equal to 1. Otherwise it is hidden.
            if (!TextUtils.isEmpty(commodityBottomPic.getAcePicUrl()) && TagImageHelper.isFrontWarehouseShop()) {
                if (categoryCommodity.getAceCommodity() == 1) {
                    ImageLoader2.load2(aceImage.getContext(), aceImage, HomeFragment.commodityBottomPic.getAcePicUrl());
                    aceImage.setVisibility(View.VISIBLE);
                } else {
                    aceImage.setVisibility(View.GONE);
                }
            }else{
                aceImage.setVisibility(View.GONE);
            }
            // The frozen badge is decided after the ace badge and only while the ace badge is
            // hidden. An item that qualifies for both shows only the ace badge.
            if (!TextUtils.isEmpty(commodityBottomPic.getFrozenPicUrl()) && aceImage.getVisibility() == View.GONE) {
                if (categoryCommodity.getCommodityIsQuickFreeze() == 1) {
                    ImageLoader2.load2(forzenImage.getContext(), forzenImage, HomeFragment.commodityBottomPic.getFrozenPicUrl());
                    forzenImage.setVisibility(View.VISIBLE);
                } else {
                    forzenImage.setVisibility(View.GONE);
                }
            }else{
                forzenImage.setVisibility(View.GONE);
            }
            // The everyday-fresh badge is independent of the other two. It shows for a
            // front-warehouse shop with a non-empty URL when the commodity has at least one fresh
            // tag.
            if (!TextUtils.isEmpty(commodityBottomPic.getEveryDayFreshPicUrl()) && TagImageHelper.isFrontWarehouseShop()) {
                if(categoryCommodity.getFreshTagList()!=null && categoryCommodity.getFreshTagList().size()>0){
                    ImageLoader2.load2(everyDayFreshImage.getContext(), everyDayFreshImage, HomeFragment.commodityBottomPic.getEveryDayFreshPicUrl());
                    everyDayFreshImage.setVisibility(View.VISIBLE);
                }else{
                    everyDayFreshImage.setVisibility(View.GONE);
                }
            }else{
                everyDayFreshImage.setVisibility(View.GONE);
            }
        }
        // In-stock rows show the cart button at full opacity, 255. Sold-out rows show the sold-out
        // label and dim the image to 128 of 255, about half.
        if (categoryCommodity.isHasStock()) {
            shoppingCartTV.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.tv_sold_out, false);
            holder.setVisible(R.id.rl_expand, false);
            image.setImageAlpha(255);
        } else {
            shoppingCartTV.setVisibility(View.GONE);
            // 没有库存的商品
            holder.setVisible(R.id.tv_sold_out, true);
            // The expand button appears only on sold-out rows of the group with id "-6". It also
            // needs expanded to be false and extraCommodities to still hold the commodities folded
            // away by setCategories.
            if (!expanded && "-6".equals(secondCategories.get(groupPosition).getSecondDisplayedLevelId()) && extraCommodities.size() > 0) {
                // 还有折叠的商品没有展示出来
                holder.setVisible(R.id.rl_expand, true);
            } else {
                holder.setVisible(R.id.rl_expand, false);
            }
            image.setImageAlpha(128);
        }

        TagTextView tv_name_netWeight = (TagTextView) holder.get(R.id.tv_name_netWeight);
        // A thin stroke drawn over the fill thickens the glyphs, giving the name a bold look.
        tv_name_netWeight.getPaint().setStrokeWidth(0.75f);
        tv_name_netWeight.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);	//更改为描边加加粗效果
        // Name and sale spec are joined with one space, so "Apple" and "500g" become "Apple 500g",
        // shown with the commodity's label tags.
        tv_name_netWeight.setTagsAndText(categoryCommodity.getCommName() + " " + categoryCommodity.getSaleSpec(), categoryCommodity.getLabelList());

        TextView tv_desc = (TextView) holder.get(R.id.tv_desc);
        CommodityCardBinder.setSellingPoints(tv_desc, categoryCommodity.getSellingPointList());

        CommodityTagView ctv_tags = (CommodityTagView) holder.get(R.id.ctv_tags);
        ctv_tags.setINVISIBLE(true);
        ctv_tags.setData(categoryCommodity.getViewList());

        TextView tv_price = (TextView) holder.get(R.id.tv_price);
        TextView tv_promotion_reference_price = (TextView) holder.get(R.id.tv_promotion_reference_price);
        // The card binder fills both the price and the promotion reference price from the
        // commodity.
        CommodityCardBinder.setCategoryPrice(tv_price, tv_promotion_reference_price, categoryCommodity);

        // The tag lets addCommodityToCart get the commodity back from the clicked view.
        shoppingCartTV.setTag(categoryCommodity);
        // The lambda captures this row's image, badge and button, so the cart callbacks update the
        // row that was tapped.
        shoppingCartTV.setOnClickListener(v-> addCommodityToCart(image, cartBadgeTV, shoppingCartTV, holder, v));
        holder.get(R.id.rl_expand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 将多余的商品添加到列表
                expanded = true;
                // expanded is set first so that later binds hide the expand button. The folded
                // commodities are then appended to this group's list. extraCommodities itself is
                // not emptied; only setCategories resets it.
                SecondCategory secondCategory = secondCategories.get(groupPosition);
                secondCategory.getCommodityList().addAll(extraCommodities);
                // 展开多余的商品
                K(groupPosition);
            }
        });

        // Second pass over stock state. Sold-out rows clear and hide the badge and remove the
        // commodity id from the app-wide cache map. In-stock rows show the badge and let
        // ShoppingCartHelper fill it, plus the add-more hint based on the minimum order quantity.
        if (!categoryCommodity.isHasStock()) {
            cartBadgeTV.setText("");
            cartBadgeTV.setVisibility(View.GONE);
            shoppingCartTV.setVisibility(View.GONE);
            // 删除已缓存的库存不足的商品
            App.getInstance().getCacheMap().remove(categoryCommodity.getCommodityId());
        } else {
            cartBadgeTV.setVisibility(View.VISIBLE);
            shoppingCartTV.setVisibility(View.VISIBLE);
            ShoppingCartHelper.bindCartBadge(categoryCommodity.getCommodityId(), cartBadgeTV);

            ShoppingCartHelper.bindAddMoreHint(categoryCommodity.getCommodityId(), categoryCommodity.getMinOrderQuantity(), shoppingCartTV);
        }

        View rlRoot = holder.get(R.id.ll_root);
        TextView ll_current_rank = (TextView) rlRoot.findViewById(R.id.ll_current_rank);
        TextView ll_highest_rank = (TextView) rlRoot.findViewById(R.id.ll_highest_rank);
        TextView tv_first_place = (TextView) rlRoot.findViewById(R.id.tv_first_place);
        // The root, the current and highest rank labels, and the first-place label are filled from
        // the rank id, name and number.
        CommodityCardBinder.setRankView(rlRoot, ll_current_rank, ll_highest_rank, tv_first_place,
                categoryCommodity.getRankId(), categoryCommodity.getRankName(), categoryCommodity.getRankNum());

        // 监听排行榜点击事件
        rlRoot.setTag(categoryCommodity);
        // One shared listener serves every row and reads the commodity from the root's tag.
        rlRoot.setOnClickListener(rankClickListener);

    }

    /**
     * No group has a footer, so there is nothing to bind here.
     */
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }


    @Override
    public void onClick(View v) {
        // Only the three header controls register this listener. Each carries its SecondCategory
        // tag with the group index stored at bind time.
        SecondCategory category = (SecondCategory) v.getTag();
        int groupPosition = category.getGroupPosition();
        switch (v.getId()) {
            // A sales tap always requests mode 1 and rebinds only this group.
            case R.id.tv_sales_rank://销量排行
                CommoditySorter.sortCommodities(category, 1);
                notifyGroupChanged(groupPosition);
                break;
            case R.id.tv_price_rank://价格排行
            case R.id.iv_filtrate://价格筛选
                // The price label and the filter icon share one toggle. A stored header sort of 2
                // requests 3, and any other value (0, 1 or 3) requests 2.
                if (secondCategories.get(groupPosition).getHeaderSort() == 2)
                    CommoditySorter.sortCommodities(category, 3);
                else
                    CommoditySorter.sortCommodities(category, 2);
                // Rebinding only this group redraws its header highlight and its reordered rows.
                notifyGroupChanged(groupPosition);
                break;
        }
    }

    /**
     * 加入购物车的事件
     */
    private void addCommodityToCart(ImageView ivImage, TextView cartBadgeTV, TextView addShoppingCart, BaseViewHolder holder, View v) {
        // 加入购物车
        CategoryCommodity categoryCommodity = (CategoryCommodity) v.getTag();
        // The sold-out label is passed along so the out-of-stock callback can show it.
        addToCart(categoryCommodity, ivImage, cartBadgeTV, addShoppingCart, holder.get(R.id.tv_sold_out));
    }

    /**
     * 加入购物车
     */
    public final void addToCart(CategoryCommodity commodity, ImageView iv_image, TextView cartNum, TextView addShoppingCart, TextView soldOut) {
        // With no commodity or no host fragment, nothing is added.
        if (null == commodity || fragment == null) {
            return;
        }

        // The cart icon comes from the running MainActivity found through the app manager. Without
        // one the item is still added, with no fly-to-cart animation.
        Activity activity = AppManager.getAppManager().findActivity(MainActivity.class);
        MainActivity mainActivity = activity != null ? (MainActivity) activity : null;
        // The outcome comes back through the CartChangeListener below: a refresh after the cart
        // changes, or a clear when the commodity has no stock.
        CommodityCartHelper.addToCartFromView(fragment, commodity, fragment, iv_image, mainActivity != null ? mainActivity.getShoppingCartIcon() : null, true, cartNum, addShoppingCart, new CartChangeListener() {
            // A changed cart can affect the badge of any visible row, so the whole list is
            // rebound.
            @Override
            public void onCartRefresh() {
                // 刷新购物车商品数量
                notifyDataSetChanged();
            }

            @Override
            public void onCartClear() {
                // 该商品没有库存了
                commodity.setHasStock(false);
                // The stock flag is cleared on the commodity, so later binds also draw it as sold
                // out. The tapped row's views are updated directly without waiting for a rebind.
                addShoppingCart.setVisibility(View.GONE);
                cartNum.setVisibility(View.GONE);
                soldOut.setVisibility(View.VISIBLE);
                iv_image.setImageAlpha(128);
                // The listener is optional; with none set, only this row changes.
                if (listener != null) {
                    // 通知没有库存了
                    listener.onSoldOut();
                }
            }
        });
    }

    /**
     * Optional receiver for the header selection event and the sold-out event. Each call site
     * checks it for null.
     */
    public CategoryActionListener listener;

    public void setListener(CategoryActionListener listener) {
        this.listener = listener;
    }

    public interface CategoryActionListener {
        /**
         * Receives the second-level id of the header whose view type matched its stored tag.
         */
        void onCategorySelected(String categoryId);
        /**
         * Called when the cart helper reports that the commodity has no stock.
         */
        void onSoldOut();
    }

    /**
     * Replaces all data. The fold state is reset first, so extras from a previous list never carry
     * over.
     */
    public void setCategories(List<SecondCategory> commodities) {
        expanded = false;
        extraCommodities.clear();
        // Null or empty input skips folding and leaves the adapter with no groups.
        if (commodities != null && commodities.size() > 0) {
            // 最后一个分组
            SecondCategory lastGroup = commodities.get(commodities.size() - 1);
            String level = lastGroup.getSecondDisplayedLevelId();
            if ("-6".equals(level)) {
                List<CategoryCommodity> firstLevelCommodities = lastGroup.getCommodityList();
                // Walks from the end down to index 1, so index 0 stays. Removing from the end
                // keeps the lower indexes valid. For example, [a, b, c, d] leaves [a] with extras
                // [d, c, b], which the expand button later appends as [a, d, c, b].
                for (int i=firstLevelCommodities.size()-1; i>0; i--) {
                    // 只保留第一个商品，其余的移入多余商品列表
                    CategoryCommodity commodity = firstLevelCommodities.remove(i);
                    extraCommodities.add(commodity);
                }
            }
        }
        // The list is kept by reference, so the expand step's additions to a group's list show up
        // in the adapter.
        secondCategories = commodities;
        // Refreshes every header and row.
        notifyDataChanged();
    }
}
