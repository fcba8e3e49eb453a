/*
 * Shows search results for a keyword from the launching Intent: a pull-to-refresh, paged
 * two-column product grid, three sort tabs, and filter rule tabs loaded from the server.
 * initListeners builds the sort tabs, the recommendation footer views and the result list, then
 * calls loadInitialData, which requests the filter rules and restarts the search at page 1. The
 * presenter answers through showSearchRules, showSearchResult and showError, which read the shared
 * loadingMore flag to decide whether a response replaces or extends the list. When a response says
 * no more pages exist, its recommended products are shown as footers under the results. EventBus
 * registration in initListeners is undone in onDestroy.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivitySearchPageBinding;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.SearchBean;
import com.cyvitec.farm_shop.mvp.model.entity.SearchRuleBean;
import com.cyvitec.farm_shop.mvp.model.entity.TabSearchBean;
import com.cyvitec.farm_shop.mvp.presenter.SearchPagePresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.SearchPageAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.TabAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.fragment.FragmentTab;
import com.cyvitec.farm_shop.mvp.ui.tablayout.FragPageAdapter;
import com.cyvitec.farm_shop.mvp.ui.tablayout.TabViewHolder;
import com.cyvitec.farm_shop.mvp.ui.widget.FullyGridLayoutManager;
import com.cyvitec.farm_shop.mvp.ui.widget.SpacesItemDecoration;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

import app.util2.AppUtils;
import app.util2.ListUtils;
import app.util2.NavigationUtils;
import app.util2.NetworkUtils;
import app.util2.ScreenUtils2;
import app.util2.StatusBarUtils;
import app.util2.ToastUtils;
import app.di.DaggerSearchPageComponent;
import shop.mvp.contract.SearchView2;
import app.api.MessageEvent;
import lib.shop.core.mvp.ui.listener.ClickListener;
import app.ui.widget.CircleBitmapTransformation;
import app.ui.widget.TabLayoutBinder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SearchPageActivity extends TBaseActivity<ActivitySearchPageBinding, SearchPagePresenter> implements SearchView2 {
    /**
     * Keyword from the "searchKey" extra; sent as "kw" by both requestRules and requestSearch and
     * shown in textSecond by initViews.
     */
    public String searchKey;
    /**
     * Sort tab models, shared by reference with tabAdapter and changed in place by tab clicks, so
     * the adapter needs setTabs again after each change.
     */
    public List<TabSearchBean> tabSearchBeans = new ArrayList<>();
    public TabAdapter tabAdapter;
    /**
     * True only while a pull-up load is pending; set before every requestSearch and read by
     * showSearchResult and showError to choose append versus replace and finishLoadMore versus
     * finishRefresh.
     */
    public boolean loadingMore;
    /**
     * Page sent as "p". Reset to 1 by every reload or refresh and incremented after each
     * successful result, so after page 1 arrives it holds 2 for the next load-more.
     */
    public int pageNumber;
    public SearchPageAdapter searchAdapter = null;
    /**
     * Adapter for the recommendation grid that sits inside secondFooterView, not in the main
     * result list.
     */
    public SearchPageAdapter recommendAdapter = null;
    public List<CategoryCommodity> searchResults = new ArrayList<>();
    public List<CategoryCommodity> recommendResults = new ArrayList<>();
    public boolean firstLoad = true;
    /**
     * Item gap in pixels, assigned in initListeners before setupRecommendList and setupSearchList
     * read it for their item decorations; reading it earlier would give 0.
     */
    public int spacing;
    /**
     * Overwritten on every tab bind, so it only ever refers to the image of the most recently
     * bound rule tab.
     */
    public ImageView tagImage;
    /**
     * Id and type of the selected rule tab, both set to "" when the tab is deselected;
     * requestSearch sends a single space instead of an empty value.
     */
    public String filterId;
    public String filterType;

    /**
     * 底部的3个View都放这里   即所有的Footer
     */
    public View footerView;
    /**
     * Filled by setupRecommendList and added to searchAdapter together with footerView and
     * thirdFooterView only when updateFooters finds no more pages.
     */
    public View secondFooterView;
    public View thirdFooterView;
    /**
     * 搜索结果的Header
     */
    public View headerView;

    //推荐商品的recycler
    public RecyclerView recommendRecycler;

    /**
     * 排序方式
     */
    public String sortField;
    /**
     * Value sent as "asc": 0 for the default and sales tabs and for the first price click, then 1
     * and -1 in turn on later price clicks.
     */
    public int sortAscending;
    /**
     * One listener shared by the four views wired in loadData; the clicked view's id picks the
     * action.
     */
    public final ClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View v) {
            if (v.getId() == R.id.firstImageView) {
                SearchPageActivity.this.onBackPressed();
            } else if (v.getId() == R.id.fl) {
                //去购物车
                NavigationUtils.openShoppingCart(SearchPageActivity.this, false);
            } else if (v.getId() == R.id.layoutSecond_3) {
                finish();
            } else if (v.getId() == R.id.textSecond_5) {
                // Posts the keyword currently shown in textSecond under tag "SearchBack" with key
                // 5010 before closing, so a subscriber on that tag receives the text.
                EventBus.getDefault().post(new MessageEvent(5010, mBinding.textSecond.getText().toString()), "SearchBack");
                finish();
            }
        }
    };

    /**
     * Running total of vertical scroll in the result list; it decides when the back-to-top button
     * shows and is set back to 0 by resetScroll.
     */
    public int scrollOffset = 0;

    public List<View> views = new ArrayList<>();

    /**
     * 启动搜索
     *
     * @param keyWord
     * @param finish
     */
    public static void start(String keyWord, boolean finish) {
        // The Intent uses AppManager's top activity as its context; when finish is true, whatever
        // AppManager reports as top after the start call is finished.
        Intent intent = new Intent(AppManager.getAppManager().getTopActivity(), SearchPageActivity.class);
        intent.putExtra("searchKey", keyWord);
        ArmsUtils.startActivity(intent);
        if (finish) {
            AppManager.getAppManager().getTopActivity().finish();
        }
    }

    /**
     * Handles one page of results. A fresh load clears headers and footers, shows headerView with
     * an empty list when nothing matched, or else replaces the data. A load-more appends only
     * non-empty pages. Either way the footers are updated and pageNumber is advanced.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showSearchResult(SearchBean searchBean, boolean hasMore) {
        if (null != searchBean.getFromRecomm()) {
            String format = "==getFromRecomm==" + searchBean.getFromRecomm().size() + "===";
        }
        if (null != searchBean.getFromSearch()) {
            String format = "==getFromSearch==" + searchBean.getFromSearch().size() + "===";
        }
        // Hides the loading picture that reloadSearch or the pull-to-refresh listener put up.
        mBinding.stateLayout.showContent();
        if (!loadingMore) {
            mBinding.refreshLayout.finishRefresh(true);
            searchAdapter.removeAllHeaderView();
            searchAdapter.removeAllFooterView();
            if (ListUtils.isEmptyList(searchBean.getFromSearch())) {
                searchAdapter.addHeaderView(headerView);
                searchAdapter.setNewData(new ArrayList<>());
            } else {
                searchAdapter.removeHeaderView(headerView);
                searchAdapter.setNewData(searchBean.getFromSearch());
            }
            // Must run after the header and footer removal above, since it may add the
            // recommendation footers back.
            updateFooters(hasMore, searchBean);
        } else {
            mBinding.refreshLayout.finishLoadMore(true);
            if (!ListUtils.isEmptyList(searchBean.getFromSearch())) {
                searchAdapter.addData(searchBean.getFromSearch());
            }
            updateFooters(hasMore, searchBean);
        }
        // Counts even an empty appended page, so the next load-more asks for the page after it.
        pageNumber++;
    }

    @Override
    public void showSearchRules(List<SearchRuleBean> searchRuleBeans) {
        // Rule tabs and the bar holding them are shown only for a non-null, non-empty list;
        // otherwise both the app bar and layoutFirst are hidden.
        if (null != searchRuleBeans && searchRuleBeans.size() > 0) {
            renderRuleTabs(searchRuleBeans);
            mBinding.appBarLayout.setVisibility(View.VISIBLE);
            mBinding.layoutFirst.setVisibility(View.VISIBLE);
        } else {
            mBinding.appBarLayout.setVisibility(View.GONE);
            mBinding.layoutFirst.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        searchKey = extras.getString("searchKey");
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Ends whichever gesture is pending with a failure result, then picks the error picture and
     * text by network connectivity.
     */
    @Override
    public void showError(String message) {
        ToastUtils.show(message);
        // Uses the same loadingMore flag as showSearchResult, so a failed load-more stops the
        // footer spinner rather than the header.
        if (loadingMore) {
            mBinding.refreshLayout.finishLoadMore(false);
        } else {
            mBinding.refreshLayout.finishRefresh(false);
        }
        if (NetworkUtils.isConnected(this)) {
            mBinding.stateLayout.showError(R.mipmap.pic_no_shopping_cart,
                    "矮油，加载失败");
        } else {
            mBinding.stateLayout.showError(R.mipmap.pic_no_net,
                    "矮油，信号木有了");
        }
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
        // Injects the presenter; until it is injected, reloadSearch returns without loading.
        DaggerSearchPageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * page滑动到指定位置时 点击重置位置
     * 置顶回到顶部
     */
    public void resetScroll() {
        // Hides the back-to-top button and scrolls the grid and the collapsing app bar back to the
        // top.
        scrollOffset = 0;
        mBinding.imageFirst.setVisibility(View.GONE);
        // Posted so the scroll runs after any pending layout; the null check covers the binding
        // being gone by the time the runnable runs.
        mBinding.recyclerSecond.post(new Runnable() {
            @Override
            public void run() {
                if (mBinding != null)
                    mBinding.recyclerSecond.scrollToPosition(0);
            }
        });
        // Setting the AppBarLayout behavior offset to 0 expands the app bar, so the rule tabs show
        // again along with the top of the list.
        CoordinatorLayout.LayoutParams mBehavior = (CoordinatorLayout.LayoutParams) mBinding.appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = mBehavior.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initListeners.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart entry is visible only for a logged-in user, and the badge shows App's page
        // index only when it is above 0; onShoppingCartMessageEvent repeats the badge part.
        if (App.getInstance().isLoggedIn()) {
            mBinding.frameLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.frameLayout.setVisibility(View.GONE);
        }

        if (App.getInstance().getPageIndex() > 0) {
            mBinding.textFirst.setText("" + App.getInstance().getPageIndex());
            mBinding.textFirst.setVisibility(View.VISIBLE);
        } else {
            mBinding.textFirst.setVisibility(View.GONE);
        }
    }

    @Override
    public ActivitySearchPageBinding createBinding() {
        return ActivitySearchPageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void loadData() {
        // Attaches the shared clickListener; its branches compare against the clicked view's id.
        mBinding.imageSecond.setOnClickListener(clickListener);
        mBinding.frameLayout.setOnClickListener(clickListener);
        mBinding.textSecond.setOnClickListener(clickListener);
        mBinding.layoutSecond.setOnClickListener(clickListener);
    }

    @Override
    public void initListeners() {
        // Order matters: the sort tabs must exist before setTabs, spacing before both lists add
        // decorations, and the footer views and searchAdapter before loadInitialData, whose
        // callbacks use them.
        EventBus.getDefault().register(this);
        setupSortTabs();
        tabAdapter.setTabs(tabSearchBeans);
        sortField = "";
        sortAscending = 0;
        spacing = ScreenUtils2.dpToPx(10);
        setupRecommendList();
        setupSearchList();
        //获取数据.
        loadInitialData();
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarColor(Color.WHITE, this);
        mBinding.textSecond.setText("" + searchKey);
    }

    /**
     * 排序选择
     */
    public void setupSortTabs() {
        // Positions are fixed: 0 default, 1 sales, 2 price. onTabClick depends on these indices, so
        // the two arrays must stay aligned and in this order.
        String[] name = {"综合", "销量", "价格",};
        // Each value is the "sort" field sent for the tab at the same index.
        String[] type = {"", "salesVolume", "price"};


        for (int i = 0; i < name.length; i++) {
            TabSearchBean tabSearchBean = new TabSearchBean();
            if (i == 0) {
                tabSearchBean.setCheck(true);
            } else {
                tabSearchBean.setCheck(false);
            }
            tabSearchBean.setSearchType(type[i]);
            tabSearchBean.setStatus(0);
            tabSearchBean.setName(name[i]);
            tabSearchBeans.add(tabSearchBean);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mBinding.recyclerFirst.setLayoutManager(gridLayoutManager);
        tabAdapter = new TabAdapter(this, tabSearchBeans);
        mBinding.recyclerFirst.setAdapter(tabAdapter);
        tabAdapter.setOnTabClickListener(new TabAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(View v, int position) {
                // A second click on the already checked default or sales tab does nothing; the
                // price tab always goes on so that each click flips the direction.
                if(tabSearchBeans.get(position).isCheck()&&position<2){
                    return;
                }
                for (TabSearchBean tabSearchBean : tabSearchBeans) {
                    tabSearchBean.setCheck(false);
                }
                tabSearchBeans.get(position).setCheck(true);

                int status = tabSearchBeans.get(position).getStatus();

                // Price tab cycle traced: first click status 0 gives asc 0 and status 1; the
                // second gives asc 1 and status 2; the third gives asc -1 and status 1; later
                // clicks alternate between 1 and -1.
                if (position == 2) {
                    if (status == 0) {
                        sortAscending = 0;
                        tabSearchBeans.get(position).setStatus(1);
                    } else if (status == 1) {
                        sortAscending = 1;
                        tabSearchBeans.get(position).setStatus(2);
                    } else {
                        sortAscending = -1;
                        tabSearchBeans.get(position).setStatus(1);
                    }
                    sortField = "price";
                } else {
                    if (position == 1) {
                        sortField = "salesVolume";
                    } else {
                        sortField = "";
                    }
                    sortAscending = 0;
                    // Resets the price arrow so that the next price click starts again from asc 0.
                    if (tabSearchBeans.size() > 2)
                        tabSearchBeans.get(2).setStatus(0);
                }
                tabAdapter.setTabs(tabSearchBeans);
                // A new sort always restarts from page 1 with the loading picture.
                reloadSearch();
            }
        });
    }

    /**
     * 初始化搜索商品列表
     */
    public void setupSearchList() {
        // The state layout's retry action reloads page 1 with loadingMore cleared.
        mBinding.stateLayout.showLoading(R.mipmap.pic_list_bg);
        mBinding.stateLayout.setRefreshListener(new StateLayout.StateListener() {
            @Override
            public void onRefresh() {
                loadingMore = false;
                pageNumber = 1;
                requestSearch();
            }

            @Override
            public void onEmptyAction() {
            }
        });

        setupRefreshLayout();

        // Two-column grid; the spacing decoration uses the value set in initListeners.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 2);
        mBinding.recyclerSecond.setLayoutManager(layoutManager);
        mBinding.recyclerSecond.addItemDecoration(new SpacesItemDecoration(spacing, spacing, 0));
        searchAdapter = new SearchPageAdapter(this, searchResults, mBinding.frameLayout);
        mBinding.recyclerSecond.setAdapter(searchAdapter);

        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks whose item is null; a click on the rank container opens
                // RankingActivity with that product's rank id.
                CategoryCommodity categoryCommodity = (CategoryCommodity) adapter.getItem(position);
                if (categoryCommodity == null) {
                    return;
                }
                if (view.getId() == R.id.ll_ranks_container) {
                    //需要获取到商品的排行leId
                    RankingActivity.launch(SearchPageActivity.this, categoryCommodity.getRankId());
                }
            }
        });

        mBinding.recyclerSecond.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is negative when scrolling up, so the total drops back and the button hides
                // again below the 900dp threshold (converted by ScreenUtils2.dpToPx).
                scrollOffset += dy;
                if (scrollOffset >= ScreenUtils2.dpToPx(900))
                {
                    mBinding.imageFirst.setVisibility(View.VISIBLE);
                } else {
                    mBinding.imageFirst.setVisibility(View.GONE);
                }
            }
        });

        mBinding.imageFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetScroll();
            }
        });
    }

    /**
     * 进入搜索，获取商品分类列表
     */
    public void requestRules() {
        // Sends "kw" and "lid" for the rule tabs, then starts the first result page without
        // waiting for the rules.
        Map<String, Object> params = new HashMap<>();
        //关键词
        params.put("kw", searchKey);
        //门店id
        params.put("lid", App.getInstance().getShopId());
        presenter.loadSearchRules(params);
        // Only the direction is reset here; sortField and the filters keep their current values.
        sortAscending = 0;  //恢复默认排序类型
        reloadSearch();
    }

    public void requestSearch() {
        // Re-enabled on every request because updateFooters turns load-more off once a response
        // says no more pages exist.
        mBinding.refreshLayout.setEnableLoadMore(true);
        Map<String, Object> params = new HashMap<>();
        //关键词
        params.put("kw", searchKey);
        // An empty or missing filter is sent as a single space rather than an empty string.
        params.put("filterId", AppUtils.isEmptyString(filterId) ? " " : filterId);
        //filterType
        params.put("filterType", AppUtils.isEmptyString(filterType) ? " " : filterType);
        //门店id
        params.put("lid", App.getInstance().getShopId());
        params.put("chanl", "0");
        //页码index
        params.put("p", pageNumber);
        //每页商品数量
        params.put("ps", 30);
        //排序项
        params.put("sort", sortField);
        //升序/降序
        params.put("asc", sortAscending);
        //发送搜索请求
        presenter.loadSearchResults(params);
    }

    /**
     * Builds the rule tab pager from the server list. The tabAdapter declared here is a local page
     * adapter and not the sort tab field of the same name.
     */
    public void renderRuleTabs(List<SearchRuleBean> list) {
        FragPageAdapter<SearchRuleBean> tabAdapter = new FragPageAdapter<SearchRuleBean>(this) {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onBindTabView(TabViewHolder viewHolder, int position, SearchRuleBean data, boolean isSelect) {
                TextView tab_name = (TextView) viewHolder.getView(R.id.tab_name);
                tagImage = viewHolder.getView(R.id.image_tag);
                RelativeLayout itemLayout = viewHolder.getView(R.id.item_layout);
                // Selected tabs get white bold text, a 2dp padded selected background and a
                // direction drawable; unselected ones get dark text, 1.5dp padding and no text
                // background.
                if (data.isSelect()) {//选中状态
                    tab_name.setTextColor(Color.WHITE);
                    tab_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    itemLayout.setBackgroundResource(R.drawable.bg_text_title_selector);
                    itemLayout.setPadding(ScreenUtils2.dpToPx(2), ScreenUtils2.dpToPx(2), ScreenUtils2.dpToPx(2), ScreenUtils2.dpToPx(2));
                    tab_name.setBackgroundResource(R.drawable.bg_direction_right);
                } else {//未选中状态
                    tab_name.setTextColor(0xFF333333);
                    tab_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    itemLayout.setBackgroundResource(R.drawable.bg_text_title_normal);
                    itemLayout.setPadding(ScreenUtils2.dpToPxFloat(1.5f), ScreenUtils2.dpToPxFloat(1.5f), ScreenUtils2.dpToPxFloat(1.5f), ScreenUtils2.dpToPxFloat(1.5f));
                    tab_name.setBackground(null);
                }
                tab_name.setText(data.getItemName());
                // Loads the tab picture into a circle with a 1-unit white border, using the same
                // placeholder for loading and for errors.
                Glide.with(SearchPageActivity.this).load(data.getPicUrl())
                        .apply(
                                new RequestOptions()
                                        .error(SearchPageActivity.this.getResources().getDrawable(R.mipmap.pic_place_holder_rectange))
                                        .placeholder(R.mipmap.pic_place_holder_rectange)
                                        .centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .transform(new CircleBitmapTransformation(SearchPageActivity.this, 1, Color.parseColor("#FFFFFF")))
                        )
                        .into(tagImage);
            }

            @Override
            public Fragment createFragment(SearchRuleBean data, int position) {
                // Each page is a FragmentTab keyed only by the rule's item name.
                String name = getDataList().get(position).getItemName();
                return FragmentTab.newInstance("TAB_NAME", name);
            }

            @Override
            public void onTabClick(TabViewHolder viewHolder, int position, SearchRuleBean data) {
                // The selection state is read after super.onTabClick has run, so the filter
                // follows whatever state it leaves: a selected tab sets the filter and any other
                // case clears it.
                super.onTabClick(viewHolder, position, data);
                if (data.isSelect()) {
                    filterId = data.getItemId();
                    filterType = data.getItemType();
                } else {
                    filterId = "";
                    filterType = "";
                }
                reloadSearch();
            }

            @Override
            public int getItemLayoutId(int position, SearchRuleBean data) {
                return R.layout.delegate_tab_item;
            }
        };

        // Links the tab strip to the view pager; the list must go to both the page adapter and the
        // tab adapter.
        TabLayoutBinder<?> tabLayoutBinder = new TabLayoutBinder<>(mBinding.tabLayout, mBinding.viewPager);
        com.cyvitec.farm_shop.mvp.ui.tablayout.TabAdapter adapter = tabLayoutBinder.setFragPageAdapter(tabAdapter);
        tabAdapter.setDataList(list);
        adapter.setItems(list);
    }

    /**
     * Shared entry for the first load and for the reload after login.
     */
    public final void loadInitialData() {
        requestRules();
    }

    /**
     * 搜到商品后要把推荐商品显示在Footer中
     *
     * @param hasMore    是否还有更多搜索结果
     * @param searchBean
     */
    public void updateFooters(boolean hasMore, SearchBean searchBean) {
        // With no more pages, the three recommendation footers replace any old ones only when
        // recommendations came back, and load-more is turned off either way. With more pages,
        // footers are removed so recommendations never sit between pages.
        if (!hasMore) {
            if (!ListUtils.isEmptyList(searchBean.getFromRecomm())) {
                searchAdapter.removeAllFooterView();
                searchAdapter.addFooterView(footerView);
                searchAdapter.addFooterView(secondFooterView);
                searchAdapter.addFooterView(thirdFooterView);
                recommendAdapter.setNewData(searchBean.getFromRecomm());
            }
            mBinding.refreshLayout.setEnableLoadMore(false);
        } else {
            searchAdapter.removeAllFooterView();
        }
    }

    /**
     * 重新搜索
     */
    public void reloadSearch() {
        // Guards calls made before injection, such as tab callbacks during setup.
        if (presenter == null) {
            return;
        }
        // Scrolls to the top first so the new page 1 does not open mid-list.
        resetScroll();
        loadingMore = false;
        pageNumber = 1;
        mBinding.stateLayout.showLoading(R.mipmap.pic_list_bg);
        requestSearch();
    }

    /**
     * 设置刷新和下拉
     */
    public void setupRefreshLayout() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.animtion_dialog);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(300, 300));
        if (mBinding.refreshLayout != null) {
            // Load-more fires automatically near the end but not when the content does not fill
            // the screen.
            mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            mBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            mBinding.refreshLayout.setEnableAutoLoadMore(true);
            mBinding.refreshLayout.setEnableRefresh(true);
            mBinding.refreshLayout.setEnableLoadMore(true);
            //下拉刷新
            mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    // The 50 ms delay posts the reload on the refresh layout's view; the null
                    // check covers the binding being gone by then.
                    refreshlayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mBinding != null) {
                                mBinding.stateLayout.showLoading(R.mipmap.pic_list_bg);
                            }
                            loadingMore = false;
                            pageNumber = 1;
                            requestSearch();
                        }
                    }, 50);
                }
            });
            //上拉加载更多
            mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // pageNumber is left as showSearchResult advanced it, so this asks for
                            // the next page.
                            loadingMore = true;
                            requestSearch();
                        }
                    }, 50);
                }
            });
        }
    }

    /**
     * 初始化 底部推荐商品
     */
    public final void setupRecommendList() {
        // Inflates with the grid's parent only for layout params and without attaching, because
        // the views are attached later as adapter headers and footers.
        headerView = getLayoutInflater().inflate(R.layout.delegate_recommend_item, (ViewGroup)
                mBinding.recyclerSecond.getParent(), false);

        footerView = getLayoutInflater().inflate(R.layout.delegate_recommend_img_item, (ViewGroup)
                mBinding.recyclerSecond.getParent(), false);

        secondFooterView = getLayoutInflater().inflate(R.layout.delegate_title_recommend_item, (ViewGroup)
                mBinding.recyclerSecond.getParent(), false);

        thirdFooterView = getLayoutInflater().inflate(R.layout.delegate_recommed2_list_item, (ViewGroup)
                mBinding.recyclerSecond.getParent(), false);

        //设置商品列表
        recommendRecycler = secondFooterView.findViewById(R.id.recommend_list);
        // Recommendations use a two-column staggered grid inside secondFooterView, sharing the
        // decoration spacing with the result grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recommendRecycler.setLayoutManager(layoutManager);
        recommendRecycler.addItemDecoration(new SpacesItemDecoration(spacing, spacing, 0));
        recommendRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reassigns spans whenever scrolling changes state, so the columns rebalance when
                // item heights differ.
                layoutManager.invalidateSpanAssignments();
            }
        });

        // Shares SearchPageAdapter with the result list, so rank container clicks are handled the
        // same way below.
        recommendAdapter = new SearchPageAdapter(this, recommendResults, mBinding.frameLayout);
        recommendRecycler.setAdapter(recommendAdapter);
        //点击上榜
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryCommodity categoryCommodity = (CategoryCommodity) adapter.getItem(position);
                if (categoryCommodity == null) {
                    return;
                }
                if (view.getId() == R.id.ll_ranks_container) {
                    //需要获取到商品的排行leId
                    RankingActivity.launch(SearchPageActivity.this, categoryCommodity.getRankId());
                }
            }
        });
    }

    /**
     * Only key 5001 on the "ShoppingCart" tag updates the cart badge, using the same rule as
     * onResume.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getKey() == 5001) {
            if (App.getInstance().getPageIndex() > 0) {
                mBinding.textFirst.setText("" + App.getInstance().getPageIndex());
                mBinding.textFirst.setVisibility(View.VISIBLE);
            } else {
                mBinding.textFirst.setVisibility(View.GONE);
            }
        }
    }

    /**
     * After login the rules and the first result page are requested again through loadInitialData.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_USER_LOGIN")
    public void onUserLoginEvent(MessageEvent event) {
        loadInitialData();
    }
}
