/*
 * Lists recipes in a two-column staggered grid, either the collected recipes or one category's
 * recipes, as chosen by a sticky EventBus message tagged "DiscoveryCollectorActivity". The message
 * handler records the key in pageType, sets the title and starts the first load. Pull-to-refresh
 * and load-more then reuse pageType through loadData(boolean), and showDiscovery replaces or
 * appends rows and stops the spinners. A second subscription on the "ShoppingCart" tag keeps the
 * title-bar cart badge current. Views looked up in initViews are used by loadData and
 * freshCartCount, so initViews must come first.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityDiscoveryCollectorBinding;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.farm_shop.mvp.presenter.DiscoveryCollectorPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.DiscoveryFragmentAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.MyStaggeredGridLayoutManager2;
import com.cyvitec.farm_shop.mvp.ui.widget.StaggeredGridItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util2.ToastUtils;
import app.util2.NavigationUtils;
import app.di.DaggerDiscoveryComponent;
import app.cache.StringCache;
import shop.mvp.contract.DiscoveryView;
import app.api.MessageEvent;
import app.util2.LoadingDialogManager;
import lib.shop.core.mvp.ui.listener.ClickListener;
import core.farm.shop.mvp.ui.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DiscoveryCollectorActivity
        extends TBaseActivity<ActivityDiscoveryCollectorBinding, DiscoveryCollectorPresenter>
        implements DiscoveryView {

    private DiscoveryFragmentAdapter adapter;
    private MyStaggeredGridLayoutManager2 layoutManager;

    /**
     * Set only by a 4003 message. Refresh and load-more read its category id for that page type
     * and skip loading while it is null.
     */
    private DiscoveryFragmentData selectedData;
    /**
     * Stays 0 until a message arrives, and loadData does nothing for 0 or for any key other than
     * 4002 and 4003.
     */
    private int pageType = 0;

    @Override
    public ActivityDiscoveryCollectorBinding createBinding() {
        return ActivityDiscoveryCollectorBinding.inflate(getLayoutInflater());
    }

    @Override
    public void loadData() {
        //购物车
        menuBackLayout.setOnClickListener(backClickListener);
        mBinding.titleBar.setListener((view, action, content) -> onTitleBarAction(view, action, content));
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshRequested(refreshLayout));
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMoreRequested(refreshLayout));
        adapter.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void initListeners() {
        // Sticky registration also delivers a message that was posted before this activity
        // registered.
        EventBus.getDefault().registerSticky(this);
        // Needs cartNumTv, which initViews looks up.
        freshCartCount();
    }

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        menuBackLayout = mBinding.titleBar.findViewById(R.id.v_back_layout);
        cartNumTv = mBinding.titleBar.findViewById(R.id.v_cart_num);
        headerIcon = mBinding.titleBar.findViewById(R.id.v_header_icon);
        headerIcon.setVisibility(View.GONE);

        layoutManager = new MyStaggeredGridLayoutManager2(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the layout manager never moves items between columns to fill
        // gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.addItemDecoration(new StaggeredGridItemDecoration(2, 30, false, true, true, false));
        // Starts with an empty list, which showDiscovery fills.
        adapter = new DiscoveryFragmentAdapter(this, new ArrayList<DiscoveryFragmentData>());
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDiscoveryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void handleIntentExtras(Bundle savedInstanceState) {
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
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    private void onTitleBarAction(View view, int action, String content) {
        if (action == 2) {
            onBackPressed();
        }
    }

    /**
     * 下拉刷新事件
     */
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        loadData(true);
    }

    /**
     * 上拉加载事件
     */
    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        loadData(false);
    }

    @Override
    public void onRefreshDone() {
        // Finishes whichever indicator is active, so the same call serves both refresh and
        // load-more results.
        if (mBinding.refreshLayout.isRefreshing()) {
            mBinding.refreshLayout.finishRefresh();
        }
        if (mBinding.refreshLayout.isLoading()) {
            mBinding.refreshLayout.finishLoadMore();
        }
    }

    private void loadData(boolean isRefresh) {
        switch (pageType) {
            case 4003:
                //加载分类菜谱
                if (selectedData != null) {
                    // The refresh flag is passed for both of the last two arguments here, whereas
                    // the first load from the message handler passes true and false.
                    presenter.loadDiscoveryPage(selectedData.getCategoryId(),
                            null, isRefresh, isRefresh);
                }
                break;
            case 4002:
                //收藏的菜谱
                presenter.loadCollectedPage(isRefresh, isRefresh);
                break;
        }
    }

    @Override
    public void showDiscovery(boolean isRefresh, List<DiscoveryFragmentData> data, boolean hasMore) {
        // Results that arrive before initViews has created the adapter are dropped.
        if (adapter != null) {
            if (isRefresh) {
                adapter.setNewData(data);
                // The empty view is attached only after a refresh leaves no rows. Appending an
                // empty page keeps the current rows.
                if (adapter.getData().isEmpty()) {
                    View emptyView = getLayoutInflater().inflate(R.layout.empty_page_view_list,
                            (ViewGroup) mBinding.recyclerView.getParent(), false);
                    adapter.setEmptyView(emptyView);
                }
            } else {
                adapter.addData(data);
            }
            onRefreshDone();
            // When hasMore is false, load-more is switched off until a later result reports more
            // pages.
            mBinding.refreshLayout.setEnableLoadMore(hasMore);
        }
    }

    /**
     * Set once a 4002 message arrives and never cleared afterwards, so onResume reloads the
     * collected list each time the screen resumes.
     */
    private boolean isCollectPage = false;

    @Subscriber(mode = ThreadMode.MAIN, tag = "DiscoveryCollectorActivity")
    public void onDiscoveryCollectorMessageEvent(MessageEvent event) {
        pageType = event.getKey();
        switch (event.getKey()) {
            case 4002:
                isCollectPage = true;
                mBinding.titleBar.getCenterTextView().setText("收藏的菜谱");
                String str = StringCache.load(this, "string.queryCookbookCollectPage", "0");
                // The second flag is true only when the cached string equals "1", and the default
                // "0" gives false.
                presenter.loadCollectedPage(true, str.equals("1"));
                // Removing the sticky event stops it from being delivered again to a later
                // registration.
                EventBus.getDefault().removeStickyEvent(MessageEvent.class, "DiscoveryCollectorActivity");
                break;
            case 4003:
                // The 4003 body must be a DiscoveryFragmentData, and any other type throws
                // ClassCastException here.
                selectedData = (DiscoveryFragmentData) event.getBody();
                mBinding.titleBar.getCenterTextView().setText(selectedData.getCategoryName());
                presenter.loadDiscoveryPage(selectedData.getCategoryId(),
                        null, true, false);
                EventBus.getDefault().removeStickyEvent(MessageEvent.class, "DiscoveryCollectorActivity");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the collected list from the first page whenever the activity resumes on that
        // page type.
        if (isCollectPage) {
            String str = StringCache.load(this, "string.queryCookbookCollectPage", "0");
            presenter.loadCollectedPage(true, str.equals("1"));
        }
    }

    // =========== 点击列表进入菜谱详情 ===============

    private final ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the row from the clicked adapter's own data, which the position indexes.
            DiscoveryFragmentData data = (DiscoveryFragmentData) adapter.getData().get(position);
            Intent intent = new Intent(DiscoveryCollectorActivity.this, MenuForDetailsActivity.class);
            launchActivity(intent);
            // The row is posted as a sticky 2001 message tagged for the detail screen. It stays
            // held for that screen even though the activity was started first.
            EventBus.getDefault().postSticky(new MessageEvent(2001, data), "MenuForDetailsActivity");
        }
    };

    // =========== 购物车全局事件 ===============

    private ImageView headerIcon;
    private ConstraintLayout menuBackLayout;
    private TextView cartNumTv;

    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        // Only key 5001 triggers a badge update, and other keys are ignored.
        switch (event.getKey()) {
            case 5001:
                freshCartCount();
                break;
        }
    }

    private void freshCartCount() {
        //动态赋值购物车商品数
        if (App.getInstance().getPageIndex() != 0) {
            if (cartNumTv != null) {
                cartNumTv.setVisibility(View.VISIBLE);
                cartNumTv.setText(App.getInstance().getPageIndex() + "");
                return;
            }
        }
        // A zero count hides the badge.
        cartNumTv.setVisibility(View.GONE);
    }

    private final ClickListener backClickListener = new ClickListener() {
        @Override
        public void onViewClick(View v) {
            // A tap on v_back_layout opens the shopping cart.
            if (v.getId() == R.id.v_back_layout) {
                //购物车
                NavigationUtils.openShoppingCart(DiscoveryCollectorActivity.this, false);
            } else if (v.getId() == R.id.v_header_icon) {
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so no further events reach this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
