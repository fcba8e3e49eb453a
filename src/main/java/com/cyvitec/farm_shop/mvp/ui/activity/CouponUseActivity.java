/*
 * Shows the commodities that a coupon or a promotion (chosen by activityType) applies to, in a
 * two-column staggered grid with paging, keyword search, sales or price sorting, and category
 * filtering through a dropdown popup. Every list change goes through reloadFirstPage or onLoadMore
 * into requestCommodities, which builds the query from the shared fields pageIndex, sortField,
 * sortOrder, firstCategoryId, secondCategoryId and the search text. The presenter answers through
 * showCommodityPage or showCategoryEmpty. activityType and activityId must be set by
 * handleIntentExtras before any request, since both pick the presenter method and the id
 * parameter. Categories for the popup are fetched once by loadActivityInfo and stored by
 * showCategories.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.library.AutoFlowLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityCouponUseBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Category;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.presenter.CouponUsePresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.CategoryTextAdapter2;
import com.cyvitec.farm_shop.mvp.ui.adapter.CommodityAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.StaggeredGridItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.widget.flow.model.SubCategoryItem;
import lib.shop.core.mvp.ui.listener.ClickListener;
import app.util2.ScreenUtils2;
import app.util2.CommodityCartHelper;
import app.util2.CartChangeListener;
import app.util2.LoadingDialogManager;
import app.util2.StringUtils;
import app.util2.NavigationUtils;
import app.util2.ResourceUtils;
import app.util2.ToastUtils;
import app.util2.StatusBarUtils;
import app.di.DaggerCouponUseComponent;
import app.api.MessageEvent;
import app.stats.event.AnalyticsEvent;
import app.stats.event.EventReporter;
import shop.mvp.contract.CategoryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CouponUseActivity extends TBaseActivity<ActivityCouponUseBinding, CouponUsePresenter> implements CategoryView {
    /**
     * Last non-empty page received; its hasNextPage flag decides whether load-more stays enabled.
     */
    private PageInfo<CategoryCommodity> pageInfo;
    private CommodityAdapter commodityAdapter;
    /**
     * 1-based page number sent as "p"; reset to 1 on every reload and increased by one on each
     * load-more.
     */
    private int pageIndex;
    private String activityId;
    /**
     * Part of the shared list footer; it is shown only once the last page has arrived.
     */
    private LinearLayout footerLayout;
    /**
     * Selected first-level and second-level category ids, sent as lv1_id and lv2_id; null means no
     * filter at that level.
     */
    private String firstCategoryId;
    private String secondCategoryId;
    private int activityType;//1 优惠券，其他为促销活动
    /**
     * Category tree used by the popup; while it is empty the popup does not open.
     */
    private List<Category> categories = new ArrayList<>();
    private final int columnCount = 2;
    private CategoryTextAdapter2 categoryAdapter;
    private PopupWindow categoryPopup;
    /**
     * Holds the subcategory chips; its tag keeps the SubCategoryItem list in chip order, so a
     * chip's position indexes that list.
     */
    private AutoFlowLayout subCategoryLayout;
    /**
     * Sent as "sort" and "asc"; the empty string and -1 are what goes out until a sort is chosen.
     */
    private String sortField = "";
    private int sortOrder = -1;
    /**
     * 0 until a sort is picked; 1 sorts by sales, 2 and 3 sort by price with asc 1 and 0.
     */
    private int sortType;

    /**
     * @param activityType     1 优惠券，其他为促销活动
     * @param activityId       活动id
     * @param firstCategoryId  默认选中的一级分类
     * @param secondCategoryId 默认选中的二级分类
     * @param finish           是否关闭当前顶部页面
     */
    public static void launchWithCategories(int activityType, String activityId, String firstCategoryId, String secondCategoryId, boolean finish) {
        // The new activity is started from whatever activity is on top; with finish true that top
        // activity is closed after the start call.
        Intent intent = new Intent(AppManager.getAppManager().getTopActivity(), CouponUseActivity.class);
        intent.putExtra("type", activityType);
        intent.putExtra("id", activityId);
        intent.putExtra("firstCategoryId", firstCategoryId);
        intent.putExtra("secondCategoryId", secondCategoryId);
        ArmsUtils.startActivity(intent);
        if (finish) {
            AppManager.getAppManager().getTopActivity().finish();
        }
    }

    public static void launch(int activityType, String activityId, boolean finish) {
        // Opens with no preselected categories, so both category extras arrive as null.
        launchWithCategories(activityType,activityId,null,null,finish);
    }

    @Override
    public ActivityCouponUseBinding createBinding() {
        return ActivityCouponUseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        //状态栏颜色
        StatusBarUtils.setColor(this, ResourceUtils.getColor(this, 2131100079), 0);
        StatusBarUtils.setLightMode(this);
        // Two columns; GAP_HANDLING_NONE keeps items from moving between columns after layout.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mBinding.rvCommodity.setLayoutManager(layoutManager);
        mBinding.rvCommodity.addItemDecoration(new StaggeredGridItemDecoration(columnCount, 30, false, true, true, false));
        commodityAdapter = new CommodityAdapter(this, new ArrayList<>());
        mBinding.rvCommodity.setAdapter(commodityAdapter);
        // The footer is inflated against the RecyclerView without attaching, so the adapter owns
        // it; footerLayout inside it starts hidden by showCommodityPage's logic.
        View footerView = LayoutInflater.from(this).inflate(2131493205, mBinding.rvCommodity, false);
        footerLayout = footerView.findViewById(2131297044);
        commodityAdapter.setFooterView(footerView);
    }

    @Override
    public void initListeners() {
        // Seeds the cart badge from App's getPageIndex value; later updates come from
        // onShoppingCartMessageEvent.
        StringUtils.setBadgeCount(mBinding.tvCartNum, App.getInstance().getPageIndex());
        if (activityType == 1) {
            mBinding.etSearch.setHint("搜索优惠券可用商品");
        } else {
            mBinding.etSearch.setHint("请输入商品名称");
        }
        // Both calls need activityType and activityId from handleIntentExtras and the adapter from
        // initViews.
        reloadFirstPage();
        loadActivityInfo();
    }

    @Override
    public void loadData() {
        // Cart, back, category and both sort views share one ClickListener that dispatches on view
        // id.
        mBinding.rlBack.setOnClickListener(clickListener);
        mBinding.rlCart.setOnClickListener(clickListener);

        mBinding.llCategory.setOnClickListener(clickListener);
        mBinding.llSalesSort.setOnClickListener(clickListener);
        mBinding.llPriceSort.setOnClickListener(clickListener);
        commodityAdapter.setOnItemChildClickListener(itemChildClickListener);
        mBinding.rvCommodity.addOnItemTouchListener(itemClickListener);
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads, using the current text from page 1.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    reloadFirstPage();
                }
                // Returning false lets the system still handle the action as it normally would.
                return false;
            }
        });
        mBinding.llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.etSearch.requestFocus();
                mBinding.etSearch.setSelection(mBinding.etSearch.getText().length());
                showSoftInput();
            }
        });
        // Pull-to-refresh re-enables load-more, since showCommodityPage turns it off after the
        // last page.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                reloadFirstPage();
                mBinding.refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The next page is requested with the same filters; showCommodityPage appends it
                // because its current page is above 1.
                pageIndex++;
                requestCommodities();
            }
        });
    }

    private ClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View v) {
            // Each branch matches one of the views registered in loadData; an unknown id does
            // nothing.
            int id = v.getId();
            if (id == 2131296862) {
                killMyself();
            } else if (id == 2131296957) {
                NavigationUtils.openShoppingCart(CouponUseActivity.this, false);
                Map<String, Object> hashMap = new HashMap<>();
                // The analytics map gets fromPageType 7 for coupons and 8 for type 3; other types
                // report an empty map.
                switch (activityType) {
                    case 1:
                        hashMap.put("fromPageType", 7);
                        break;
                    case 3:
                        hashMap.put("fromPageType", 8);
                        break;
                    default:
                        break;
                }
                EventReporter.reportEvent(AnalyticsEvent.EVENT_SHOPPING_CART_PAGE, hashMap);
            } else if (id == 2131297094) {
                //打开分类弹窗
                showCategoryPopup();
            } else if (id == 2131297097) {
                // Sales sort has a single state, so repeated taps keep sortType 1 and just reload.
                sortType = 1;
                updateSortUi(sortType);

            } else if (id == 2131297095) {
                // Price sort toggles: from 0 or 1 the first tap gives 2 (asc 1), the next gives 3
                // (asc 0), then 2 again.
                if (sortType == 2) {
                    sortType = 3;
                } else {
                    sortType = 2;
                }
                updateSortUi(sortType);

            }

        }
    };

    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // A null item, such as a position with no data, is ignored.
            CategoryCommodity categoryCommodity = (CategoryCommodity) adapter.getItem(position);
            if (null == categoryCommodity) {
                return;
            }
            CommodityActivity.openCommodity(CouponUseActivity.this, categoryCommodity.getCommodityId(), false);
        }
    };

    BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Child clicks either open the item's ranking or try to add it to the cart.
            CategoryCommodity categoryCommodity = (CategoryCommodity) adapter.getItem(position);
            if (null == categoryCommodity) {
                return;
            }
            if (view.getId() == 2131296802) {
                RankingActivity.launch(CouponUseActivity.this, categoryCommodity.getRankId());
            } else if (view.getId() == 2131297688 || view.getId() == 2131297727) {
                // Out-of-stock items stop here with a toast, so addToCart only sees items marked
                // in stock.
                if (!categoryCommodity.isHasStock()) {
                    ToastUtils.show("没有库存了哦");
                    return;
                }
                // Both counters are found in the clicked view's parent, so either clicked view
                // reaches the same pair.
                TextView mCartNum = ((ViewGroup) view.getParent()).findViewById(2131297727);
                TextView mBuyNum = ((ViewGroup) view.getParent()).findViewById(2131297688);
                addToCart(categoryCommodity, view, position, mCartNum, mBuyNum);
            }

        }
    };

    private OnItemClickListener subCategoryItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (null != categoryPopup) {
                categoryPopup.dismiss();
            }
            SubCategoryItem subCategoryItem = (SubCategoryItem) adapter.getItem(position);
            if (null == subCategoryItem) {
                return;
            }
            Category category = (Category) subCategoryItem.getCategory();
            setCategoryIds(category.getParentCategoryId(), category.getCategoryId());
            reloadFirstPage();
        }
    };

    private void addToCart(CategoryCommodity categoryCommodity, View view, int position, TextView mCartNum, TextView mBuyNum) {

        // onCartClear marks the item out of stock and rebinds only that row, so the next tap on it
        // shows the stock toast.
        final CartChangeListener listener = new CartChangeListener() {
            @Override
            public void onCartRefresh() {

            }

            @Override
            public void onCartClear() {
                categoryCommodity.setHasStock(false);
                commodityAdapter.notifyItemChanged(position);
            }
        };
        // The cart view is passed as a target together with the row's two counters and this
        // listener.
        CommodityCartHelper.addToCartFromView(CouponUseActivity.this, categoryCommodity, this, view, mBinding.rlCart, true, mCartNum, mBuyNum, listener);
    }

    /**
     * Coupons load categories by coup_id through loadCategories; promotions go through
     * loadSubCategories with promotion_id; both use channel "0" and the current shop id.
     */
    private void loadActivityInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("chanl", "0");
        params.put("lid", App.getInstance().getShopId());
        if (activityType == 1) {
            params.put("coup_id", activityId);
            presenter.loadCategories(params);
        } else {
            params.put("promotion_id", activityId);
            presenter.loadSubCategories(params);
        }
    }


    /**
     * Load-more is re-enabled here because the previous result set may have turned it off on its
     * last page.
     */
    public void reloadFirstPage() {
        pageIndex = 1;
        mBinding.refreshLayout.setEnableLoadMore(true);
        requestCommodities();
    }

    private void requestCommodities() {
        // The keyboard is hidden before every request, including load-more.
        hideSoftInput();
        String kw = mBinding.etSearch.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        params.put("chanl", "0");
        params.put("lid", App.getInstance().getShopId());
        // Pages hold 100 items, so after two full loads the list holds 200 rows.
        params.put("p", pageIndex);
        params.put("ps", 100);
        params.put("sort", sortField);
        params.put("asc", sortOrder);
        params.put("kw", kw);
        params.put("lv1_id", firstCategoryId == null ? "" : firstCategoryId);
        // lv2_id is left out when secondCategoryId is empty or equals "-5", leaving only the
        // first-level filter.
        if (!TextUtils.isEmpty(secondCategoryId) && !"-5".equals(secondCategoryId)) {
            params.put("lv2_id", secondCategoryId);
        }
        // The same filters go to loadCommodities with coup_id for coupons, otherwise to
        // loadCouponCommodities with promotion_id.
        if (activityType == 1) {
            params.put("coup_id", activityId);
            presenter.loadCommodities(params);
        } else {
            params.put("promotion_id", activityId);
            presenter.loadCouponCommodities(params);
        }
    }

    @Override
    public void showCommodityPage(PageInfo<CategoryCommodity> pageInfo) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();

        // A null or empty page replaces the content with the empty view; the list data itself is
        // left in place.
        if (pageInfo == null || pageInfo.getList() == null || pageInfo.getList().size() == 0) {
            showEmptyView();
        } else {
            this.pageInfo = pageInfo;
            // Page 1 replaces the data and scrolls to the top; later pages are appended, e.g. page
            // 2 adds its rows below page 1's.
            if (pageInfo.getCurrentPage() > 1) {
                commodityAdapter.addData(this.pageInfo.getList());
            } else {
                commodityAdapter.setNewData(this.pageInfo.getList());
                mBinding.rvCommodity.scrollToPosition(0);
            }
            // With no next page, load-more is switched off and the end footer shown until a
            // refresh re-enables it.
            if (this.pageInfo.isHasNextPage()) {
                footerLayout.setVisibility(View.GONE);
            } else {
                mBinding.refreshLayout.setEnableLoadMore(false);
                footerLayout.setVisibility(View.VISIBLE);
            }
            commodityAdapter.loadMoreComplete();
            hideStatusView();
        }


    }


    @Override
    public void showCategoryEmpty() {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        // Stops both refresh animations and the adapter's load-more state before showing the empty
        // view.
        if (null != commodityAdapter) {
            commodityAdapter.loadMoreFail();
        }
        showEmptyView();

    }

    @Override
    public void hideCategoryLoading() {

    }


    @Override
    public void showCategories(List<Category> categories) {
        // Stored as given; a null list also keeps the popup closed.
        this.categories = categories;
    }


    private void setCategoryIds(String firstCategoryId, String secondCategoryId) {
        this.firstCategoryId = firstCategoryId;
        this.secondCategoryId = secondCategoryId;
    }


    /**
     * Sets the sort fields and the highlight on sales or price text and the price icon, then
     * reloads page 1 so the new order applies.
     */
    private void updateSortUi(int sortType) {
        switch (sortType) {
            // Sales sort changes only sortField, so "asc" keeps whatever value the last price sort
            // set.
            case 1:
                sortField = "salesVolume";
                mBinding.tvSales.setTextColor(ResourceUtils.getColor(getApplicationContext(), 2131100052));
                mBinding.tvPrice.setTextColor(ResourceUtils.getColor(getApplicationContext(), 2131099704));
                mBinding.ivPriceSort.setImageResource(2131231264);

                break;
            case 2:
                sortField = "price";
                sortOrder = 1;
                mBinding.tvSales.setTextColor(ResourceUtils.getColor(getApplicationContext(), 2131099704));
                mBinding.tvPrice.setTextColor(ResourceUtils.getColor(getApplicationContext(), 2131100052));
                mBinding.ivPriceSort.setImageResource(2131231266);
                break;
            case 3:
                sortField = "price";
                sortOrder = 0;
                mBinding.tvSales.setTextColor(ResourceUtils.getColor(getApplicationContext(), 2131099704));
                mBinding.tvPrice.setTextColor(ResourceUtils.getColor(getApplicationContext(), 2131100052));
                mBinding.ivPriceSort.setImageResource(2131231265);

                break;
        }
        // Every sort change restarts from page 1, as appended pages in another order would mix.
        reloadFirstPage();
    }

    private void showEmptyView() {
        if (null != mBinding.statusView) {
            mBinding.statusView.showEmpty(2131231247, "暂无商品数据", null);
        }
    }

    private void showCategoryPopup() {
        // With no categories loaded yet the click does nothing.
        if (categories == null || categories.size() == 0) {
            return;
        }

        View categoryView = LayoutInflater.from(this).inflate(2131493326, null);
        ListView listView = categoryView.findViewById(2131297381);

        categoryAdapter = new CategoryTextAdapter2(this, categories);
        listView.setAdapter(categoryAdapter);

        // Finds the row of the current first-level id; e.g. with ids A, B, C and firstCategoryId
        // B, index is 1.
        int index = -1;
        for (int i = 0, len = categories.size(); i < len; i++) {
            if (categories.get(i).getCategoryId().equals(firstCategoryId)) {
                index = i;
                break;
            }
        }
        // An unknown or null first-level id falls back to the first category and clears the second
        // level.
        if (index == -1) {
            index = 0;
            setCategoryIds(categories.get(0).getCategoryId(), null);
        }

        // The row is both highlighted in the adapter and scrolled into view.
        categoryAdapter.setSelectedPosition(index);
        listView.setSelection(index);
        listView.setOnItemClickListener(categoryItemClickListener);

        subCategoryLayout = categoryView.findViewById(2131296704);
        subCategoryLayout.setLineCenter(false);
        subCategoryLayout.setSingleLine(false);
        subCategoryLayout.setMultiChecked(false);
        subCategoryLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (null != categoryPopup) {
                    categoryPopup.dismiss();
                }
                List<SubCategoryItem> items = null;
                // The chip list comes from the tag written by refreshSubCategoryView, so chip
                // position and list index match.
                Object items2 = subCategoryLayout.getTag();
                if (items2 instanceof List) {
                    try{
                        items = (List<SubCategoryItem>) items2;
                    }catch (Exception e){

                    }
                }
                if (null != items) {
                    // A position past the list end is ignored, as is a null item.
                    if (position < items.size()) {
                        SubCategoryItem subCategoryItem = items.get(position);
                        if (null == subCategoryItem) {
                            return;
                        }
                        Category category = (Category) subCategoryItem.getCategory();
                        setCategoryIds(category.getParentCategoryId(), category.getCategoryId());
                        reloadFirstPage();
                    }
                }

            }
        });

        refreshSubCategoryView();
        // The popup is as wide as the top bar and two thirds of the screen height, e.g. 1280 px on
        // a 1920 px screen, and focusable.
        categoryPopup = new PopupWindow(categoryView, mBinding.llTopBar.getWidth(), ScreenUtils2.getScreenHeight(CouponUseActivity.this) * 2 / 3, true);
        categoryPopup.setOnDismissListener(dismissListener);
        categoryPopup.setTouchable(true);
        categoryPopup.setOutsideTouchable(true);
        // A background drawable is set so the outside-touch setting can dismiss the popup.
        categoryPopup.setBackgroundDrawable(new BitmapDrawable());
        categoryPopup.showAsDropDown(mBinding.llTopBar);


        mBinding.ivCategoryArrow.setImageResource(2131231160);
    }
    PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Resets the arrow icon that showCategoryPopup changed when opening.
            mBinding.ivCategoryArrow.setImageResource(2131231159);
        }
    };

    private AdapterView.OnItemClickListener categoryItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Picking a first-level row clears the second level and redraws the chips, but does
            // not reload the list; only a chip click does.
            Category category = (Category) parent.getAdapter().getItem(position);
            if (category != null) {
                setCategoryIds(category.getCategoryId(), null);
            }

            refreshSubCategoryView();
            if (null != categoryAdapter) {
                categoryAdapter.setSelectedPosition(position);
            }
        }
    };

    private void refreshSubCategoryView() {
        List<SubCategoryItem> items = buildSubCategoryItems();

        // Old chips are removed first so chips of the previous first-level category do not stay.
        subCategoryLayout.removeAllViews();

        for (SubCategoryItem item : items) {
            View tag = LayoutInflater.from(CouponUseActivity.this).inflate(2131493382, null);
            TextView text_tag = tag.findViewById(2131298259);
            text_tag.setText(item.getName());
            if (item.isSelected()) {
                text_tag.setTextColor(ResourceUtils.getColor(CouponUseActivity.this, 2131100052));
                text_tag.setBackgroundResource(2131230919);
            } else {
                text_tag.setTextColor(ResourceUtils.getColor(CouponUseActivity.this, 2131099705));
                text_tag.setBackgroundResource(2131230918);
            }
            subCategoryLayout.addView(tag, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Stores the list that the chip click listener reads back.
            subCategoryLayout.setTag(items);
        }
    }

    private List<SubCategoryItem> buildSubCategoryItems() {
        List<SubCategoryItem> items = new ArrayList<>();
        // With no first-level id or no categories the result is empty, so no chips are shown.
        if (!TextUtils.isEmpty(firstCategoryId) && null != categories && categories.size() > 0) {
            for (Category category : categories) {
                if (category.getCategoryId().equals(firstCategoryId)) {
                    List<Category> subCategories = category.getChildren();
                    for (Category subCategory : subCategories) {
                        // A null secondCategoryId matches no child, so then no chip is selected.
                        boolean selected = subCategory.getCategoryId().equals(secondCategoryId) ? true : false;
                        items.add(new SubCategoryItem(subCategory.getCategoryId(), subCategory.getCategoryName(), subCategory, selected));
                    }
                    break;
                }
            }
        }
        return items;
    }

    private void hideStatusView() {
        if (null != mBinding.statusView) {
            mBinding.statusView.showContent();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection builds the component with this activity as the view, which supplies the
        // presenter.
        DaggerCouponUseComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDialogDelayed(this);
    }


    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();

    }

    @Override
    public void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both keyboard methods do nothing when no view has focus.
        if (getCurrentFocus() != null) {
            imm.showSoftInput(getCurrentFocus(), 0); //显示键盘
        }
    }

    @Override
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0); //隐藏键盘
        }
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {
        // Without a "type" extra the screen runs in coupon mode; the keys match those written by
        // launchWithCategories.
        activityType = bundle.getInt("type", 1);//1：优惠券 其他：促销活动
        activityId = bundle.getString("id");
        firstCategoryId = bundle.getString("firstCategoryId");
        secondCategoryId = bundle.getString("secondCategoryId");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds all rows on return so they show the current item data.
        if (null != commodityAdapter) {
            commodityAdapter.notifyDataSetChanged();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        // Only key 5001 on the "ShoppingCart" tag updates the badge; its body is cast to Integer
        // as the new count.
        if (event.getKey() == 5001) {
            StringUtils.setBadgeCount(mBinding.tvCartNum, ((Integer) event.getBody()));
        }
    }
}
