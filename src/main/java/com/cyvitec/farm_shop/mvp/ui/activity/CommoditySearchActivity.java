/*
 * Runs a commodity keyword search and shows the results in a two-column staggered grid, whose
 * footer holds a recommendation grid and a no-result notice. Every load goes through the refresh
 * layout: a submitted search, a sort change or the incoming keyword calls refreshList, whose
 * autoRefresh triggers onRefresh, then loadSearchPage sends a parameter map to the presenter,
 * which answers through showSearchResult or showSearchEmpty. The fields pageNo, keyword, sortField
 * and sortOrder are shared between the refresh listener, the sort tabs and the result handler.
 * loadData dereferences both adapters and recommendRecyclerView, so it relies on initViews having
 * run first.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityCommoditySearchBinding;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.SearchBean;
import com.cyvitec.farm_shop.mvp.presenter.CommoditySearchPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.CommodityAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.MyStaggeredGridLayoutManager;
import com.cyvitec.farm_shop.mvp.ui.widget.StaggeredGridItemDecoration;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

import lib.shop.core.mvp.ui.listener.ClickListener;
import lib.shop.core.mvp.ui.listener.ItemClickListener;
import app.util2.CartChangeListener;
import app.util2.CommodityCartHelper;
import app.util2.NavigationUtils;
import app.util2.NetworkUtils;
import app.util2.TextViewUtils;
import app.util2.ToastUtils;
import app.di.CommoditySearchComponent;
import app.cache.SearchHistory;
import shop.mvp.contract.SearchView;
import app.api.MessageEvent;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CommoditySearchActivity extends TBaseActivity<ActivityCommoditySearchBinding, CommoditySearchPresenter> implements SearchView {

    /**
     * Adapter for the main result grid; it also owns footerView, so the recommendations always sit
     * after the last result.
     */
    public CommodityAdapter commodityAdapter = null;
    /**
     * Span count of the main grid and its decoration; the recommend grid hard-codes its own 2.
     */
    public final int columnCount = 2;
    public StaggeredGridLayoutManager mainLayoutManager;
    public CommodityAdapter recommendAdapter = null;
    public StaggeredGridLayoutManager recommendLayoutManager;
    public RecyclerView recommendRecyclerView;
    public LinearLayout recommendLayout;
    public LinearLayout noResultLayout;
    /**
     * Page last requested: onRefresh sets it to 1 and onLoadMore increments it before the request,
     * and showSearchResult reads it to choose between replacing and appending data.
     */
    public int pageNo;
    public View footerView;
    /**
     * Starts at "-1", which matches none of the three sort keys, so the first changeSortType call
     * always gets past its repeat-sort check.
     */
    public String sortField = "-1";
    /**
     * Sent as "asc"; each sort tab resets it to 0, and only repeated price taps flip it between 0
     * and 1.
     */
    public int sortOrder = 1;
    /**
     * Last submitted search term; loadSearchPage reads this field, not the search box.
     */
    public String keyword;

    /**
     * Extras are ignored here; initListeners reads the keyword from the intent.
     */
    @Override
    public void handleIntentExtras(Bundle extras) {
    }

    @Override
    public void loadData() {
        mBinding.ivMineBack.setOnClickListener(clickListener);
        mBinding.ivShoppingCart.setOnClickListener(clickListener);
        mBinding.llSortRecommend.setOnClickListener(clickListener);
        mBinding.llSortSales.setOnClickListener(clickListener);
        mBinding.llSortPrice.setOnClickListener(clickListener);

        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after doSearch.
        mBinding.etSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                }
                return false;
            }
        });

        // Retry from the error state goes through the same refresh path as a new search,
        // restarting at page 1.
        mBinding.stateLayout.setRefreshListener(new StateLayout.StateListener() {
            @Override
            public void onRetry() {
                refreshList();
            }

            @Override
            public void onEmptyAction() {

            }
        });

        // Because the grid uses GAP_HANDLING_NONE, spans are reassigned by hand when scrolling
        // stops with position 1 as the first fully visible item in either column; the two-element
        // array matches the two spans that findFirstCompletelyVisibleItemPositions fills.
        mBinding.rvCommodityGrid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int[] first = new int[2];
                mainLayoutManager.findFirstCompletelyVisibleItemPositions(first);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (first[0] == 1 || first[1] == 1) {
                        mainLayoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });

        recommendRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int[] first = new int[2];
                recommendLayoutManager.findFirstCompletelyVisibleItemPositions(first);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (first[0] == 1 || first[1] == 1) {
                        recommendLayoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });

        // onRefresh also re-enables load-more, which showSearchResult turns off once the last page
        // arrives.
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadSearchPage(pageNo);
                mBinding.refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                pageNo++;
                loadSearchPage(pageNo);
            }
        });

        // getItem can return null for a position outside the data, hence the check before opening
        // the detail page.
        commodityAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
                CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
                if (commodity != null) {
                    startCommodityActivity(commodity.getCommodityId(), false);
                }
            }
        });

        // Only the amount button adds to cart; its siblings are found through its parent so
        // addToCart gets this item's image and amount views plus the toolbar cart icon.
        commodityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.amountColor_btn) {
                    CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
                    View imageCartView = (((ViewGroup) (view.getParent()))).findViewById(R.id.iv_image);
                    TextView amountView = (((ViewGroup) (view.getParent()))).findViewById(R.id.amount_view);
                    TextView amountColorBtn = (((ViewGroup) (view.getParent()))).findViewById(R.id.amountColor_btn);
                    addToCart(adapter, position, commodity, imageCartView, mBinding.ivShoppingCart, amountView, amountColorBtn);
                }
            }
        });

        recommendAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
                CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
                if (commodity != null) {
                    startCommodityActivity(commodity.getCommodityId(), false);
                }
            }
        });

        // Same as the main grid, but the recommend adapter is passed on, so addToCart's redraw
        // targets the recommendation list.
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.amountColor_btn) {
                    CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
                    View imageCartView = (((ViewGroup) (view.getParent()))).findViewById(R.id.iv_image);
                    TextView amountView = (((ViewGroup) (view.getParent()))).findViewById(R.id.amount_view);
                    TextView amountColorBtn = (((ViewGroup) (view.getParent()))).findViewById(R.id.amountColor_btn);
                    addToCart(adapter, position, commodity, imageCartView, mBinding.ivShoppingCart, amountView, amountColorBtn);
                }
            }
        });
    }

    @Override
    public void initListeners() {
        // With a keyword, the search box is filled and changeSortType("") starts the first load
        // under the recommended sort; without one, nothing loads until the user submits a search.
        // The cart badge starts from App's page index.
        keyword = getIntent().getStringExtra("keyword");
        TextViewUtils.setBadgeCount(mBinding.tvShoppingCartAmount, App.getInstance().getPageIndex());
        if (!TextUtils.isEmpty(keyword)) {
            mBinding.etSearchInput.setText(keyword);
            changeSortType("");
        }
    }

    @Override
    public void initViews() {
        // Builds the main grid and then the recommendation footer; initRecommendView must come
        // after commodityAdapter exists because it adds the footer to it.
        mBinding.stateLayout.setEmptyImage(R.drawable.status_error_search);
        commodityAdapter = new CommodityAdapter(this, null);
        mainLayoutManager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);
        // No automatic gap fixing, which is why loadData's scroll listener calls
        // invalidateSpanAssignments itself.
        mainLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mBinding.rvCommodityGrid.setHasFixedSize(true);
        mBinding.rvCommodityGrid.addItemDecoration(new StaggeredGridItemDecoration(columnCount, 30, false, true, true, false));
        mBinding.rvCommodityGrid.setLayoutManager(mainLayoutManager);
        mBinding.rvCommodityGrid.setAdapter(commodityAdapter);
        initRecommendView();
    }

    /**
     * A null or out-of-stock commodity only shows a toast. Otherwise CommodityCartHelper does the
     * add, and the listener redraws the item in adapter positions that count headers: with one
     * header, data position 3 refreshes row 4. onCartClear also marks the commodity out of stock
     * before redrawing.
     */
    public final void addToCart(BaseQuickAdapter adapter, int position, CategoryCommodity commodity, View imageCartView, View ivShoppingCart,
                           TextView amountView, TextView amountColorBtn) {
        if (commodity == null || !commodity.isHasStock()) {
            ToastUtils.show("没有库存了哦");
            return;
        }
        CartChangeListener cartChangeListener = new CartChangeListener() {
            @Override
            public void onCartRefresh() {
                if (adapter != null) {
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                }
            }

            @Override
            public void onCartClear() {
                if (adapter != null) {
                    commodity.setHasStock(false);
                    adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                }
            }
        };
        CommodityCartHelper.addToCartFromView(this, commodity, this, imageCartView, ivShoppingCart, false, amountView, amountColorBtn, cartChangeListener);
    }

    /**
     * Routes clicks by view id: back, cart (opened only when ensureLoggedIn passes), and the three
     * sort tabs, which map to "", "salesVolume" and "price".
     */
    public final ClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_mine_back) {
                onBackPressed();
            } else if (id == R.id.iv_shoppingCart) {
                if (App.getInstance().ensureLoggedIn(CommoditySearchActivity.this)) {
                    NavigationUtils.openShoppingCart(CommoditySearchActivity.this,false);
                }
            } else if (id == R.id.ll_sort_recommend) {
                changeSortType("");
            } else if (id == R.id.ll_sort_sales) {
                changeSortType("salesVolume");
            } else if (id == R.id.ll_sort_price) {
                changeSortType("price");
            }
        }
    };

    /**
     * Reads and trims the box; blank input shows a toast and stops. Otherwise hides the keyboard,
     * records the term in search history and reloads from page 1.
     */
    public final void doSearch() {
        keyword = mBinding.etSearchInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("搜索内容不能为空！");
            return;
        }
        hideSoftInput();
        SearchHistory.add(this, keyword);
        refreshList();
    }

    public final void loadSearchPage(int pageNo) {
        // The stored keyword field is used on every page, not the box, so text edited but not
        // submitted is not used by later pages.
        String keyword = this.keyword;
        // A blank keyword must still end both the refresh and load-more indicators, or the refresh
        // layout would stay in its loading state.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("搜索内容不能为空！");
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            return;
        }
        // Keyword goes under "kw" and shop id under "lid", with page size 20 and the current sort
        // field and order; the result comes back through the SearchView callbacks.
        String shopId = App.getInstance().getShopId();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("kw", keyword);
        parameters.put("lid", shopId);
        parameters.put("chanl", "0");
        parameters.put("p", pageNo);
        parameters.put("ps", 20);
        parameters.put("sort", sortField);
        parameters.put("asc", sortOrder);
        presenter.searchCommodities(parameters);
    }

    /**
     * Opens the detail screen; both grids pass promotion as false.
     */
    public final void startCommodityActivity(String commodityId, boolean promotion) {
        CommodityActivity.openCommodity(this, commodityId, promotion);
    }

    @Override
    public ActivityCommoditySearchBinding createBinding() {
        return ActivityCommoditySearchBinding.inflate(getLayoutInflater());
    }

    /**
     * The footer is inflated against the main grid without attaching, so it gets that parent's
     * layout params before addFooterView places it. It holds the recommendation grid, the
     * recommendation section and the no-result section that showSearchResult toggles.
     */
    public final void initRecommendView() {
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_recommend_footer, mBinding.rvCommodityGrid, false);
        recommendRecyclerView = footerView.findViewById(R.id.rv_commodity_grid_r);
        recommendLayout = footerView.findViewById(R.id.ll_recommend);
        noResultLayout = footerView.findViewById(R.id.ll_not_result);
        recommendAdapter = new CommodityAdapter(this, null);
        recommendLayoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, recommendRecyclerView);
        recommendRecyclerView.addItemDecoration(new StaggeredGridItemDecoration(2, 30, false, false, false, false));
        recommendRecyclerView.setHasFixedSize(true);
        recommendRecyclerView.setLayoutManager(recommendLayoutManager);
        recommendRecyclerView.setAdapter(recommendAdapter);
        commodityAdapter.addFooterView(footerView);
    }

    public final void changeSortType(@NotNull String sortType) {
        // Sort taps are ignored while a refresh is running, so a second request can't start over
        // the first.
        if (mBinding.refreshLayout.isRefreshing()) return;
        // picking the current sort again only matters for price, where it flips the order
        if (sortType.equals(this.sortField) && !"price".equals(this.sortField))
            return;
        // Every tab is reset to grey with no underline and the price icon to neutral, then the
        // chosen tab is highlighted.
        mBinding.tvSortRecommend.setTextColor(Color.parseColor("#333333"));
        mBinding.viewSortRecommendLine.setVisibility(View.GONE);
        mBinding.tvSortSales.setTextColor(Color.parseColor("#333333"));
        mBinding.viewSortSalesLine.setVisibility(View.GONE);
        mBinding.tvSortPrice.setTextColor(Color.parseColor("#333333"));
        mBinding.viewSortPriceLine.setVisibility(View.GONE);
        mBinding.ivPriceSort.setImageResource(R.drawable.ic_sort_normal);
        switch (sortType) {
            case "":
                mBinding.tvSortRecommend.setTextColor(Color.parseColor("#95CF19"));
                mBinding.viewSortRecommendLine.setVisibility(View.VISIBLE);
                sortOrder = 0;
                break;
            case "salesVolume":
                mBinding.tvSortSales.setTextColor(Color.parseColor("#95CF19"));
                mBinding.viewSortSalesLine.setVisibility(View.VISIBLE);
                sortOrder = 0;
                break;
            case "price":
                mBinding.tvSortPrice.setTextColor(Color.parseColor("#95CF19"));
                mBinding.viewSortPriceLine.setVisibility(View.VISIBLE);
                // this.sortField still holds the previous sort here, since it is updated only
                // after the switch. Trace: from sales, tapping price gives 0 and the ascending
                // icon; a second tap finds "price" and gives 1 with the descending icon; a third
                // gives 0 again.
                sortOrder = "price".equals(this.sortField) ? ((sortOrder == 0) ? 1 : 0) : 0;
                mBinding.ivPriceSort.setImageResource((sortOrder == 1) ? R.drawable.ic_sort_desc : R.drawable.ic_sort_asc);
                break;
        }
        // Stored before refreshList so that loadSearchPage sends the new sort.
        sortField = sortType;
        refreshList();
    }

    /**
     * autoRefresh runs the onRefresh listener, so every reload resets pageNo to 1 and re-enables
     * load-more.
     */
    public void refreshList() {
        mBinding.refreshLayout.autoRefresh();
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

    /**
     * Delivered on the main thread for the "ShoppingCart" tag; only events with key 5001 rewrite
     * the badge text from App's page index.
     */
    @Subscriber(tag = "ShoppingCart", mode = ThreadMode.MAIN)
    public void onShoppingCartMessageEvent(MessageEvent event) {
        if (event.getKey() == 5001) {
            mBinding.tvShoppingCartAmount.setText("" + App.getInstance().getPageIndex());
        }
    }

    /**
     * Ends both indicators and shows content. Page 1 replaces the data and scrolls to the top;
     * later pages append to it.
     */
    @Override
    public void showSearchResult(PageInfoObj<SearchBean> pageInfoObj) {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        mBinding.stateLayout.showContent();
        SearchBean searchBean = pageInfoObj.getList();
        List<CategoryCommodity> resultCommodities = searchBean.getFromSearch();
        if (pageNo == 1) {
            commodityAdapter.setNewData(resultCommodities);
            mBinding.rvCommodityGrid.scrollToPosition(0);
        } else {
            commodityAdapter.addData(resultCommodities);
        }
        // On the last page, load-more is disabled and the no-result section is shown; the
        // recommendation section appears only when the recommendation list is non-empty. While
        // more pages remain, both sections are hidden.
        if (!pageInfoObj.isHasNextPage()) {
            mBinding.refreshLayout.setEnableLoadMore(false);
            List<CategoryCommodity> recommendCommodities = searchBean.getFromRecomm();
            if (recommendCommodities != null && recommendCommodities.size() > 0) {
                recommendLayout.setVisibility(View.VISIBLE);
                noResultLayout.setVisibility(View.VISIBLE);
                recommendAdapter.setNewData(recommendCommodities);
            } else {
                recommendLayout.setVisibility(View.GONE);
                noResultLayout.setVisibility(View.VISIBLE);
            }
        } else {
            recommendLayout.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the component from the app component and this view, then injects this activity's
     * dependencies, including the presenter used by loadSearchPage.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CommoditySearchComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * Left empty: the refresh layout's own indicator is the only progress this screen shows.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Rejects a null message, then shows it as a snackbar.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Ends both indicators and shows the state layout's error view, with the image and text chosen
     * by whether the device reports a network connection.
     */
    @Override
    public void showSearchEmpty() {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if (NetworkUtils.isConnected(this)) {
            mBinding.stateLayout.showError(R.drawable.status_error, "矮油，加载失败");
        } else {
            mBinding.stateLayout.showError(R.drawable.status_error_signal, "矮油，信号木有了");
        }
    }
}
