/*
 * Shows one flash-sale promotion as a paged list, chosen by the FlashTabBean and tab name stored
 * in the arguments. loadData only reads those arguments. lazyLoadData then either shows a plain
 * container for the tab name "B" or builds the list. setupAdapter sets the sale status from the
 * tab's times, wires up the RecyclerView and refresh layout, and starts an automatic refresh.
 * Refresh and load-more both call loadData3, which asks the presenter for one page. The presenter
 * replies through showFlashList or showFlashError, which use the shared refreshing flag and
 * pageIndex to stop the right indicator and to replace or append rows.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.FragmentFlashListBinding;
import com.cyvitec.farm_shop.mvp.model.entity.FlashListBean;
import com.cyvitec.farm_shop.mvp.model.entity.FlashTabBean;
import com.cyvitec.farm_shop.mvp.presenter.FlashListPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.farm_shop.mvp.ui.adapter.FlashSaleAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseLazyLoadFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.farm_shop.mvp.ui.widget.SpacesItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util2.CommodityCartHelper;
import app.util2.LoadingDialogManager;
import app.util2.TextViewUtils;
import app.util2.ToastUtils;
import app.util2.ListUtils;
import app.di.DaggerFlashListComponent;
import shop.mvp.contract.FlashSaleView;
import app.api.MessageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FlashListFragment extends TBaseLazyLoadFragment<FragmentFlashListBinding, FlashListPresenter> implements FlashSaleView {
    List<FlashListBean> items = new ArrayList<>();
    private FlashTabBean tab;
    private String tabName;
    private FlashSaleAdapter adapter;
    /**
     * Despite its name, this is true while a load-more is in flight and false for a pull or
     * automatic refresh. The result handlers read it to choose finishLoadMore or finishRefresh,
     * and append or replace.
     */
    private boolean refreshing;
    /**
     * The next page number to request. A refresh resets it to 1 and each accepted result adds 1.
     */
    private int pageIndex;

    private int saleStatus;

    public static FlashListFragment newInstance(FlashTabBean tab, String tabName) {
        FlashListFragment fragment = new FlashListFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", tab);
        args.putString("tabIn", tabName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        Bundle args = getArguments();
        // Needs the arguments set by newInstance, because a null Bundle fails on this line.
        tab = (FlashTabBean) args.getSerializable("data");
        tabName = args.getString("tabIn");
    }

    @Override
    public void lazyLoadData() {
        // The setup runs 50 ms later on the refresh layout's message queue, not at once. tabName
        // must be non-null because equals is called on it.
        binding.refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tabName.equals("B")) {
                    binding.container.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                } else {
                    binding.container.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    setupAdapter();
                }
            }
        }, 50);
    }

    @Override
    public void initViews() {

    }

    @Override
    public FragmentFlashListBinding createBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return FragmentFlashListBinding.inflate(inflater,parent,attachToRoot);
    }

    /**
     * 初始化所有监听器在这个方法里面统一添加
     */
    @Override
    public void initListeners() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFlashListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public void setupAdapter() {
        items.clear();
        // Chooses the status from the tab's times, and both boundaries count as on sale. Example:
        // with begin 100 and end 200, current 99 gives 3, current 100 or 200 gives 2, and current
        // 201 gives 1.
        if (tab.getCurrentTime() < tab.getBeginTime()) {
            //预热
            saleStatus = 3;
        } else if (tab.getCurrentTime() > tab.getEndTime()) {
            //疯抢结束
            saleStatus = 1;
        } else {
            //抢购
            saleStatus = 2;
        }
        adapter = new FlashSaleAdapter(items, saleStatus);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration(0, 16, Color.parseColor("#00000000")));
        binding.recyclerView.setAdapter(adapter);
        setupRefreshLayout();

        // Fires the refresh listener set up above, so the first page is requested without any user
        // gesture.
        binding.refreshLayout.autoRefresh();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FlashListBean bean = (FlashListBean) adapter.getItem(position);
                if (bean != null) {
                    CommodityActivity.openCommodity(getActivity(), bean.getCommodityId(), false); // 跳转至商品详情
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FlashListBean item = (FlashListBean) adapter.getItem(position);
                if (item == null)
                    return;
                // The cart button acts only while saleStatus is 2, so in states 3 and 1 a tap does
                // nothing. A soldOut value of 1 adds the item to the cart, and any other value
                // shows the sold-out toast.
                if (view.getId() == R.id.add_car) {
                    if (getSaleStatus() == 2) {
                        //抢购中
                        if (item.getSoldOut() == 1) {
                            // 还未抢光
                            addToCart(item);
                        } else {
                            // 已经抢光了
                            ToastUtils.show("已抢光");
                        }
                    }
                }
            }
        });
    }

    private int getSaleStatus() {
        return saleStatus;
    }

    private void addToCart(FlashListBean item) {
        CommodityCartHelper.addToCartFromView(getActivity(), item,
                this, null, null, true, null, null, null);
    }

    public void setupRefreshLayout() {
        if (binding.refreshLayout != null) {

            // Load-more is not offered while the rows do not fill the screen.
            binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A refresh always starts again from page 1, however many pages were
                            // loaded before.
                            refreshing = false;
                            pageIndex = 1;
                            loadData3();
                        }
                    }, 0);
                }
            });
            binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // pageIndex keeps the value the last accepted result gave it, so
                            // load-more asks for the following page. Example: a refresh requests
                            // page 1, its result raises pageIndex to 2, and this call then
                            // requests page 2.
                            refreshing = true;
                            loadData3();
                        }
                    }, 0);
                }
            });
        }
    }

    public void loadData3() {

        // With no presenter, no tab or no promotion id, no request can be sent. The indicator that
        // refresh or load-more started is stopped here so it does not wait for a reply that never
        // comes.
        boolean valid = presenter != null && tab != null && TextViewUtils.isNotEmpty(tab.getId());
        if (!valid) {
            finishRefreshing();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageIndex);
        // Pages hold 10 rows. promotionId ties the request to this tab, and shopId ties it to the
        // current shop.
        params.put("pageSize", 10);
        params.put("promotionId", tab.getId());
        params.put("shopId", App.getInstance().getShopId());
        presenter.getFlashList(params);
    }

    private void finishRefreshing() {
        if (binding.refreshLayout == null)
            return;
        // Each indicator is finished only if it is running, so this does nothing when neither one
        // is active.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showFlashList(List<FlashListBean> list) {
        // An empty result ends paging only when rows already exist, and pageIndex is then left
        // unchanged. An empty first page falls through, raises pageIndex, and replaces the rows
        // with the empty list.
        if (ListUtils.isEmptyList(list) && adapter.getData().size() > 0) {
            //没有更多数据
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        pageIndex++;
        if (refreshing) {
            binding.refreshLayout.finishLoadMore();
            appendItems(list);
        } else {
            binding.refreshLayout.finishRefresh();
            replaceItems(list);
        }
    }

    @Override
    public void showFlashError(String msg) {
        // Stops whichever indicator the failed request started, using the same flag as
        // showFlashList. pageIndex does not change, so the next load-more asks for the same page
        // again.
        if (refreshing) {
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishRefresh();
        }
        ToastUtils.show(msg);
    }

    /**
     * 分页加载数据时，追加显示在现有列表的底部
     */
    public void appendItems(List<FlashListBean> newList) {
        adapter.addData(newList);
    }

    /**
     * 重新加载全部数据时，替换现有列表中的数据
     */
    public void replaceItems(List<FlashListBean> newList) {
        adapter.setNewData(newList);
    }

    /**
     * 显示loading 你可以在此方法内显示一个等待加载的动画
     */
    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDialogDelayed(getActivity());
    }

    /**
     * 隐藏loading
     */
    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    /**
     * 显示消息
     *
     * @param message 需要展示的消息体
     */
    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    /**
     * 跳转界面
     *
     * @param intent 界面Activity
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent is rejected before any activity is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 关闭界面
     */
    @Override
    public void killMyself() {

    }

    /**
     * Redraws every row when the cart count refresh event arrives on the main thread. Nothing
     * happens until setupAdapter has built the adapter.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_SHOPPING_CART_COUNT_REFRESH")
    public void onShoppingCartCountRefreshEvent(MessageEvent event) {
        if (adapter!=null) {
            adapter.notifyDataSetChanged();
        }
    }

}
