/*
 * Binds the home commodity list, which mixes two kinds of row. Type 0 rows use item_commodity_head
 * and are filled by CommodityCardBinder. Type 1 rows use item_layout_banner and hold an
 * auto-playing image carousel. BaseMultiItemQuickAdapter picks each layout from the HomeTabItem's
 * item type, and convert sends the holder to the matching bind method by that same type. Banner
 * taps go back through the stored activity to HomeItemUtils.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lonn.core.view.IndicatorViewPager;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.farm_shop.mvp.model.entity.ModelItem;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import app.util2.CommodityCardBinder;
import app.util2.HomeItemUtils;
import app.util2.ScreenUtils2;

import java.util.List;

public class HomeCommodityAdapter extends BaseMultiItemQuickAdapter<HomeTabItem, BaseViewHolder> {

    public TBaseActivity activity;
    public FrameLayout container;
    public List<HomeTabItem> tabItems;
    public int[] layoutSizes;

    public HomeCommodityAdapter(Activity activity, List<HomeTabItem> tabItems, FrameLayout container, int[] layoutSizes) {
        super(tabItems);
        // The activity passed in must be a TBaseActivity; this cast throws ClassCastException
        // otherwise.
        this.activity = (TBaseActivity) activity;
        this.tabItems = tabItems;
        this.container = container;
        this.layoutSizes = layoutSizes;
        // Type 0 is the header card and type 1 the banner. convert switches on these same ids, so
        // a new type needs both a layout registered here and a case there.
        addItemType(0, R.layout.item_commodity_head);
        addItemType(1, R.layout.item_layout_banner);
    }

    @Override
    public void convert(com.chad.library.adapter.base.BaseViewHolder helper, HomeTabItem item) {
        // Any view type other than 0 or 1 falls through and its row is left unbound.
        switch (helper.getItemViewType()) {
            case 0:
                bindHeaderItem(helper, item);
                break;
            case 1:
                bindBannerItem(helper, item);
                break;
        }
    }


    public final void bindHeaderItem(BaseViewHolder helper, HomeTabItem item) {
        CommodityCardBinder.bindHomeTabItem(helper, item);
    }

    public final void bindBannerItem(BaseViewHolder helper, HomeTabItem item) {
        List<ModelItem> bannerList = item.getBannerList();

        IndicatorViewPager viewPager = helper.getView(R.id.viewPager);
        viewPager.setIndicatorResources(R.drawable.bg_banner_inactive, R.drawable.bg_banner_active);
        // The banner is one and a half times as tall as half the screen width less 30 px. On a
        // 1080 px screen the width is (1080-30)/2 = 525 and the height is 787. Only the height is
        // written to the pager.
        int width = (ScreenUtils2.getScreenWidth(activity) - 30)/2;
        int height = (int)(width *1.5f);
        viewPager.getLayoutParams().height = height;
        // A new banner adapter is built on every bind, so a recycled row always shows this item's
        // list. Auto play restarts at 3400 ms each time.
        com.lonn.core.adapter.BaseBannerAdapter<ModelItem> mAdapter = new ImageBannerAdapter(mContext, bannerList);
        mAdapter.setOnItemClickListener(new com.lonn.core.adapter.BaseBannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o) {
                ModelItem mData = (ModelItem) o;
                HomeItemUtils.handleHomeItemClick(activity, mData);
            }
        });
        viewPager.setAdapter(mAdapter);
        viewPager.startAutoPlay(3400L);
    }


}
