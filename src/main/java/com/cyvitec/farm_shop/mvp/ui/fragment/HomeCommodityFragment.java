/*
 * Shows the items of one home-page tab in a two-column staggered list, with paged loading and
 * add-to-cart from each card. setData must supply the HomeTab before lazyLoadData runs, because
 * that method requests page 1 with the tab id and does nothing without it. The presenter answers
 * through showHomeTabs, and onLoadMoreRequested asks for the following page while the last
 * PageInfo reports one. The parent HomeFragment is reached through the constructor field for the
 * floating icon, and through getParentFragment for the cart refresh and for deciding when to show
 * the loading dialog.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.FragmentHomeCommodityBinding;
import com.cyvitec.farm_shop.mvp.model.entity.HomeTab;
import com.cyvitec.farm_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.presenter.HomeCommodityPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.RankingActivity;
import com.cyvitec.farm_shop.mvp.ui.adapter.HomeCommodityAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseLazyLoadFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.MyStaggeredGridLayoutManager2;
import com.cyvitec.farm_shop.mvp.ui.widget.StaggeredGridItemDecoration;
import com.umeng.analytics.MobclickAgent;

import app.util2.CartChangeListener;
import app.util2.CommodityCartHelper;
import app.util2.LoadingDialogManager;
import app.di.DaggerHomeCommodityComponent;
import shop.mvp.contract.HomeTabView2;

import java.util.ArrayList;

public class HomeCommodityFragment extends TBaseLazyLoadFragment<FragmentHomeCommodityBinding, HomeCommodityPresenter> implements HomeTabView2, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set only by the two-argument constructor and null after the no-argument one, which is why
     * the scroll listener checks it before use.
     */
    public HomeFragment homeFragment;
    public HomeTab homeTab;
    public HomeCommodityAdapter adapter;
    public MyStaggeredGridLayoutManager2 layoutManager;
    /**
     * The last page received from the presenter, and null until the first one arrives. Its current
     * page and next-page flag decide what onLoadMoreRequested does.
     */
    public PageInfo<HomeTabItem> pageInfo;
    /**
     * Picks one of the two item decorations built in initViews; the two differ only in their fifth
     * constructor flag.
     */
    public boolean useCompactSpacing;

    /**
     * Android needs this no-argument constructor when it re-creates the fragment. It leaves
     * homeFragment null and useCompactSpacing false.
     */
    public HomeCommodityFragment() {
    }

    public static HomeCommodityFragment newInstance(HomeFragment fragment, boolean useCompactSpacing) {
        return new HomeCommodityFragment(fragment, useCompactSpacing);
    }

    public HomeCommodityFragment(HomeFragment fragment, boolean useCompactSpacing) {
        this.homeFragment = fragment;
        this.useCompactSpacing = useCompactSpacing;
    }

    @Override
    public FragmentHomeCommodityBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentHomeCommodityBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeCommodityComponent.builder()
                .setAppComponent(appComponent)
                .homeTab(this)
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        layoutManager = new MyStaggeredGridLayoutManager2(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // close gaps, so cards keep their column while scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.commodityList.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration;
        if (useCompactSpacing) {
            itemDecoration = new StaggeredGridItemDecoration(
                    2, 30, false, true, false, false);
        } else {
            itemDecoration = new StaggeredGridItemDecoration(
                    2, 30, false, true, true, false);
        }
        binding.commodityList.addItemDecoration(itemDecoration);
        // Starts with an empty list for showHomeTabs to fill. It must exist before initListeners
        // runs, because that method registers every listener on it.
        adapter = new HomeCommodityAdapter(getActivity(), new ArrayList<>(), null, null);
        binding.commodityList.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        adapter.setOnItemChildClickListener(itemChildClickListener);
        // Binds load-more to commodityList, so the adapter calls onLoadMoreRequested when the user
        // scrolls near the end.
        adapter.setOnLoadMoreListener(this, binding.commodityList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeTabItem item = (HomeTabItem) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Only items of type 0 open the commodity page. Taps on the body of any other item
                // type are ignored.
                if (item.getItemType() == 0) {
                    CommodityActivity.openCommodityFromTop(item.getCommodityId(), false);
                }
            }
        });
        // Any scroll in either direction, however small, asks the parent to show its floating
        // icon.
        binding.commodityList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (homeFragment != null) {
                    homeFragment.showFloatingIcon();
                }
            }
        });
    }

    /**
     * Routes taps on a card's child views by view id: the cart badge may start add-to-cart, and
     * the ranks container opens the ranking page for the item's rank id. Taps on any other id do
     * nothing.
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            HomeTabItem item = (HomeTabItem) adapter.getItem(position);
            if (item == null) {
                return;
            }
            if (view.getId() == R.id.tv_cart_badge) {
                // 仅非广告且售罄标记为 1 的商品进入加购流程
                if (item.getIsAd() != 1 && item.getSoldOut() == 1) {
                    showSoldOutDialog(item, view, position);
                }
            } else if (view.getId() == R.id.ll_ranks_container) {
                RankingActivity.launch(getActivity(), item.getRankId());
            }
        }
    };

    /**
     * The button's parent must contain tv_cart_label and tv_cart_badge, because both
     * are looked up among its siblings. Without MainActivity in the activity stack the item is
     * still added, with no flight to its cart icon.
     */
    public final void showSoldOutDialog(HomeTabItem item, View view, int position) {
        if (item == null) return;

        // The cart icon of MainActivity is the target of the add-to-cart animation. A null icon is
        // passed when MainActivity is absent.
        MainActivity mainActivity = (MainActivity) AppManager.getAppManager().findActivity(MainActivity.class);

        // When the cart is cleared, onCartClear sets the item's sold-out flag to 0 and redraws
        // only that row. From then on the badge click handler's condition (flag equal to 1) fails
        // for that item. When the cart is refreshed, onCartRefresh asks the parent, cast to
        // HomeFragment, to refresh its tab adapters with argument 1.
        CommodityCartHelper.addToCartFromView(HomeCommodityFragment.this, item, HomeCommodityFragment.this, view, mainActivity != null ? mainActivity.getShoppingCartIcon() : null, true,
                (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_cart_label), (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_cart_badge), new CartChangeListener() {
                    @Override
                    public void onCartRefresh() {
                        ((HomeFragment) getParentFragment()).refreshTabAdapters(1);
                    }

                    @Override
                    public void onCartClear() {
                        item.setSoldOut(0);
                        adapter.notifyItemChanged(position);
                    }
                });
    }

    @Override
    public void lazyLoadData() {
        // If setData has not supplied a tab, or injection has not provided a presenter, no request
        // is made and the list stays empty.
        if (presenter != null && homeTab != null) {
            presenter.getHomeTabItems(homeTab.getId(), 1);
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void setData(@Nullable Object data) {
        // The data must be a HomeTab or null; any other type throws ClassCastException.
        this.homeTab = (HomeTab) data;
    }

    @Override
    public void showHomeTabs(PageInfo<HomeTabItem> pageInfo) {
        this.pageInfo = pageInfo;
        // For example, a response with current page 1 replaces the whole list, while page 3 is
        // appended after the rows already shown. loadMoreComplete then resets the load-more state
        // so the next scroll to the end can trigger again.
        if (pageInfo.getCurrentPage() > 1) {
            adapter.addData(this.pageInfo.getList());
        } else {
            adapter.setNewData(this.pageInfo.getList());
        }
        adapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        // With current page 3 and a next page available, this requests page 4 for the same tab id.
        // The else branch is also taken when no page has arrived yet and pageInfo is still null.
        if (presenter != null && pageInfo != null && pageInfo.isHasNextPage()) {
            presenter.getHomeTabItems(homeTab.getId(), pageInfo.getCurrentPage() + 1);
        } else {
            // 没有下一页：结束加载并显示底部视图
            adapter.loadMoreEnd(true);
            // The footer can only be inflated while the fragment is attached, because
            // createFooterView uses getActivity.
            if (getActivity() != null) {
                adapter.setFooterView(createFooterView());
            }
        }
    }

    public final View createFooterView() {
        // Inflated with the list's parent as the reference for layout params but not attached to
        // it, since the adapter attaches the footer itself.
        return LayoutInflater.from(getActivity()).inflate(R.layout.view_div_footer_home, ((ViewGroup) binding.commodityList.getParent()), false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics page start and end calls are paired under the same key, the class's simple
        // name, across onResume and onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        if (adapter != null) {
            // Rebinds every card each time the fragment resumes, so any changes to item fields
            // made while it was paused are shown.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getInstance(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Shows the delayed loading dialog only when the parent reports it is scrolled out of
        // range. The cast requires this fragment to be a child of HomeFragment.
        if (((HomeFragment) getParentFragment()).isScrolledOutOfRange()) {
            LoadingDialogManager.getInstance().showDialogDelayed(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    @Override
    public void showNoMore() {
        if (adapter != null) {
            adapter.loadMoreFail();//改变为加载失败状态
            // Integer.MAX_VALUE is past every real index, so the list scrolls toward its end to
            // bring the failed load-more row into view.
            binding.commodityList.smoothScrollToPosition(Integer.MAX_VALUE);
        }
    }
}
