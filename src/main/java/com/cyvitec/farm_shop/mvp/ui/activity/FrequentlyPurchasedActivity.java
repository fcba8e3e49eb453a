/*
 * Lists commodities the user has bought before, grouped by "bought value" tabs, in a two-column
 * staggered grid with pull-to-refresh and paging. initListeners asks the presenter for tabs, and
 * showFrequentPurchaseTabs selects the first tab and triggers an auto refresh. That refresh calls
 * refresh, which loads page 1. showCommodities replaces or appends items and enables load more
 * only while the page info reports a next page. page, loading and currentTab are shared state:
 * loadPage sets loading, finishRefreshing clears it, and tab taps are ignored in between. Item
 * taps open detail or ranking screens, and the cart buttons add the item through
 * CommodityCartHelper.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityFrequentlyPurchasedBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.model.entity.FrequentPurchaseTab;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.presenter.FrequentlyPurchasedPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.CommodityAdapter2;
import com.cyvitec.farm_shop.mvp.ui.adapter.FrequentPurchaseTabAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.StaggeredGridItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import lib.shop.core.mvp.ui.listener.ItemClickListener;
import core.shop.app.mvp.ui.listener.OnItemChildClickListener;

import app.util2.CartChangeListener;
import app.util2.CommodityCartHelper;
import app.util2.LoadingDialogManager;
import app.util2.ResourceUtils;
import app.util2.StatusBarUtils;
import app.util2.ToastUtils;

import app.di.DaggerFrequentlyPurchasedComponent;
import shop.mvp.contract.CommodityListView;
import app.stats.event.AnalyticsEvent;
import app.stats.event.EventReporter;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FrequentlyPurchasedActivity
        extends TBaseActivity<ActivityFrequentlyPurchasedBinding, FrequentlyPurchasedPresenter>
        implements CommodityListView, View.OnClickListener {

    public CommodityAdapter2 commodityAdapter;
    public FrequentPurchaseTabAdapter tabAdapter;
    /**
     * Selected tab, identified by getBoughtValue. It is null until tabs arrive, and loadPage does
     * nothing while it is null.
     */
    public FrequentPurchaseTab currentTab;

    /**
     * Page number of the latest request. refresh resets it to 1 and load more adds one.
     */
    public int page;
    /**
     * True from loadPage until finishRefreshing; while set, tab taps are ignored.
     */
    public boolean loading;

    /**
     * When finish is true, the calling activity is closed after the new screen is started.
     */
    public static void start(Activity activity, boolean finish) {
        Intent intent = new Intent(activity, FrequentlyPurchasedActivity.class);
        ArmsUtils.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    @Override
    public void initViews() {
        initTopMargin();
        // Load more stays off until a page reports that another page exists.
        mBinding.refreshLayout.setEnableLoadMore(false);

        mBinding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Starts with no data; showFrequentPurchaseTabs fills it.
        tabAdapter = new FrequentPurchaseTabAdapter(null);
        mBinding.secondRecyclerView.setAdapter(tabAdapter);

        final StaggeredGridLayoutManager mStagLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 间隔策略
        mStagLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        // 禁止预加载
        mStagLayoutManager.setItemPrefetchEnabled(false);
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setLayoutManager(mStagLayoutManager);
        // The decoration uses the same span count, two, as the layout manager.
        int spacing = 30; // 根据需要设置间距
        StaggeredGridItemDecoration decoration = new StaggeredGridItemDecoration(2, spacing);
        mBinding.recyclerView.addItemDecoration(decoration);
        commodityAdapter = new CommodityAdapter2(this, new ArrayList<>());
        mBinding.recyclerView.setAdapter(commodityAdapter);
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
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void handleIntentExtras(Bundle extras) {

    }

    @Override
    public void loadData() {
        mBinding.imageView.setOnClickListener(this);

        tabAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
                // Ignoring taps during a load prevents a second tab's request from racing the
                // first.
                if(loading) return;
                FrequentPurchaseTab tab = (FrequentPurchaseTab) adapter.getItem(position);
                applyTab(tab);
            }
        });

        // Pull-down restarts at page 1; pull-up requests the next page.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                refresh();
            }
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

        commodityAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
                Commodity commodity = (Commodity) adapter.getItem(position);
                if (commodity == null) return;
                CommodityActivity.openCommodity(FrequentlyPurchasedActivity.this, commodity.getCommodityId(), false);
            }
        });

        commodityAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
                Commodity commodity = (Commodity) adapter.getItem(position);
                if (commodity == null) return;
                // The rank container opens the ranking screen. The badge or label adds to cart,
                // using sibling views looked up in the tapped view's parent.
                if (view.getId() == R.id.ll_ranks_container) {
                    RankingActivity.launch(FrequentlyPurchasedActivity.this, commodity.getRankId());
                } else if (view.getId() == R.id.tv_cart_badge || view.getId() == R.id.tv_cart_label) {
                    View targetView = ((ViewGroup) view.getParent()).findViewById(R.id.iv_thumbnail);
                    TextView tv_amount = ((ViewGroup) view.getParent()).findViewById(R.id.tv_cart_label);
                    TextView tv_price = ((ViewGroup) view.getParent()).findViewById(R.id.tv_cart_badge);
                    addToCart(adapter, position, commodity, targetView, tv_price, tv_amount, tv_price);
                }
            }
        });

    }

    @Override
    public void initListeners() {
        // Tabs are requested only when a presenter was injected.
        if (presenter != null) {
            presenter.loadTabs();
        }
    }

    @Override
    public void showFrequentPurchaseTabs(List<FrequentPurchaseTab> tabs) {
        // With no tabs, nothing is selected and no commodity request is made.
        if (tabs == null || tabs.isEmpty()) {
            return;
        }
        // Marks the first tab selected in the list handed to the adapter, so it is highlighted on
        // first display.
        tabs.get(0).setSelected(true);
        currentTab = tabs.get(0);
        tabAdapter.setNewData(tabs);
        // With one tab or fewer, the tab row is hidden because there is nothing to switch between.
        if(tabs.size()<=1){
            mBinding.firstLayout.setVisibility(View.GONE);
        }else {
            mBinding.firstLayout.setVisibility(View.VISIBLE);
        }
        // autoRefresh fires onRefresh, which calls refresh and loads page 1 for the first tab.
        mBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void showCommodities(PageInfo<Commodity> info) {
        // Ends any refresh or load-more animation and clears loading before any branch runs.
        finishRefreshing();
        // A null or empty list leaves the adapter's items untouched. On a later page with items
        // already shown it only ends load more; otherwise it shows the empty state.
        if (info == null || info.getList() == null || info.getList().isEmpty()) {
            if (page > 1 && !commodityAdapter.getData().isEmpty()) {
                mBinding.refreshLayout.setEnableLoadMore(false);
            } else {
                mBinding.stateLayout.showEmpty(R.drawable.ic_empty, "");
            }
        } else {
            mBinding.stateLayout.showSuccess();
            // Uses the server's current page, not the local counter: page 1 replaces the items and
            // scrolls to the top, while page 2 appends 20 more.
            if (info.getCurrentPage() <= 1) {
                commodityAdapter.setNewData(info.getList());
                mBinding.recyclerView.scrollToPosition(0);
            } else {
                commodityAdapter.addData(info.getList());
            }
            // Load more is re-enabled only while the server reports a further page.
            if(info.isHasNextPage()){
                mBinding.refreshLayout.setEnableLoadMore(true);
            }else {
                mBinding.refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showEmpty() {
        // Only ends the indicators and clears loading; the list and state layout are left
        // unchanged.
        finishRefreshing();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFrequentlyPurchasedComponent.builder()
                .appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * Tapping the already selected bought value returns early, so no reload or event is sent.
     */
    public final void applyTab(FrequentPurchaseTab tab) {
        if (tab == null) return;

        if(currentTab!=null&&currentTab.getBoughtValue().equals(tab.getBoughtValue())){
            return;
        }

        // Re-marks selection by bought value across the adapter's tabs, then reloads from page 1
        // and reports the tab event.
        currentTab = tab;
        if (tabAdapter != null) {
            for (FrequentPurchaseTab t : tabAdapter.getData()) {
                if (currentTab.getBoughtValue().equals(t.getBoughtValue())) {
                    t.setSelected(true);
                } else {
                    t.setSelected(false);
                }
            }
            tabAdapter.notifyDataSetChanged();
        }

        refresh();
        trackTabEvent(currentTab);
    }

    public final void refresh() {
        // Pages count from 1; showCommodities treats page 1 or below as a replacement.
        page = 1;
        loadPage(page);
    }

    public final void finishRefreshing() {
        // Finishes whichever indicator is active, then releases the loading guard.
        if (mBinding.refreshLayout.isRefreshing()) mBinding.refreshLayout.finishRefresh();
        if (mBinding.refreshLayout.isLoading()) mBinding.refreshLayout.finishLoadMore();
        loading = false;
    }

    /**
     * The request pairs the selected bought value and shop id with a page size of 20. For example,
     * page 3 sends pageNo 3 and expects items 41 to 60.
     */
    public final void loadPage(int page3) {
        if (currentTab == null) return;
        loading = true;
        Map<String, Object> map = new HashMap<>();
        map.put("boughtValue", currentTab.getBoughtValue());
        map.put("shopId", App.getInstance().getShopId());
        map.put("pageSize", 20);
        map.put("pageNo", page3);
        presenter.loadCommodities(map);
    }

    public final void loadNextPage() {
        // The counter moves forward before the request, so loadPage sends the new page number.
        page += 1;
        loadPage(page);
    }

    public final void addToCart(BaseQuickAdapter adapter, int position, Commodity commodity, View targetView, View endView, TextView numberTextView, TextView priceView) {
        // A missing commodity or one without stock only shows a toast.
        if (commodity == null || !commodity.isHasStock()) {
            ToastUtils.showToast("没有库存了哦");
            return;
        }
        // When the helper reports the cart cleared, the item is marked out of stock. The row is
        // redrawn at position plus header count, because adapter positions include header views.
        CommodityCartHelper.addToCartFromView(this, commodity, this, targetView, endView, false, numberTextView, priceView, new CartChangeListener() {
            @Override
            public void onCartClear() {
                if (adapter != null) {
                    commodity.setHasStock(false);
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                }
            }

            @Override
            public void onCartRefresh() {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back image is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.imageView: {
                finish();
                break;
            }
        }
    }

    public final void initTopMargin() {
        StatusBarUtils.setStatusBarColor(this, ResourceUtils.getColor(this, R.color.colorPrimary), 0);
        StatusBarUtils.setStatusBarLightMode(this);
        // The top margin is the status bar height minus 5; for example, a height of 24 gives 19.
        ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) mBinding.secondLayout.getLayoutParams();
        int h = StatusBarUtils.getStatusBarHeight(this);
        // 顶部边距按状态栏高度减5
        linearParams.topMargin = h - 5;
    }

    @Override
    public ActivityFrequentlyPurchasedBinding createBinding() {
        return ActivityFrequentlyPurchasedBinding.inflate(getLayoutInflater());
    }

    /**
     * A null tab still reports the page event, just with an empty data map.
     */
    public final void trackTabEvent(FrequentPurchaseTab tab) {
        Map<String, Object> eventData = new HashMap<>();
        if (tab != null) {
            eventData.put("oftenBuyTab", tab.getOftenBuyTab());
        }
        EventReporter.reportEvent(AnalyticsEvent.EVENT_FREQUENTLY_PURCHASED_PAGE, eventData);
    }
}
