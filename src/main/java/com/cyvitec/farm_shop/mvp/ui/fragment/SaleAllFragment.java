/*
 * Shows a paged list of after-sale items and opens RefundApplyActivity for the tapped item.
 * lazyLoadData posts initView5 with a 50 ms delay; initView5 builds the adapter, wires the refresh
 * listeners through initRefreshLayout (which also starts autoRefresh) and sets the item click.
 * Refresh, load-more, retry and the event-bus handler set pageNo and loadingMore, then call
 * loadSaleItems. The presenter replies through showSaleItems or showError.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.databinding.FragmentSaleAllBinding;
import com.cyvitec.farm_shop.mvp.model.entity.SaleItemBean;
import com.cyvitec.farm_shop.mvp.presenter.SaleAllPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.RefundApplyActivity;
import com.cyvitec.farm_shop.mvp.ui.adapter.SaleAllAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseLazyLoadFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util2.ListUtils;
import app.util2.LoadingDialogManager;
import app.util2.NetworkUtils;
import app.util2.ToastUtils;
import app.di.SaleAllComponent2;
import shop.mvp.contract.SaleItemView;
import app.api.MessageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SaleAllFragment extends TBaseLazyLoadFragment<FragmentSaleAllBinding, SaleAllPresenter> implements SaleItemView {

    /**
     * True for a load-more request, false for a refresh. It decides whether a response is appended
     * or replaces the list, and which finish call ends the spinner.
     */
    public boolean loadingMore;
    /**
     * Page number for the next request. Reload paths set it to 1, and showSaleItems increments it
     * after each response that is not an empty load-more page.
     */
    public int pageNo;

    /**
     * The adapter holds this same instance, so it is only changed in place with clear and addAll.
     */
    public List<SaleItemBean> saleItems = new ArrayList<>();
    public SaleAllAdapter saleAdapter;

    // 是否已显示加载错误状态
    public boolean errorShown;

    public static SaleAllFragment newInstance() {
        return new SaleAllFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        SaleAllComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public FragmentSaleAllBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return FragmentSaleAllBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void initViews() {

    }

    /**
     * Clears saleItems before creating the adapter, so each run of the setup starts from an empty
     * list.
     */
    public void initView5() {
        binding.stateLayout.setEmptyImage(2131230935);
        binding.stateLayout.setRefreshListener(new StateLayout.StateListener() {
            @Override
            public void onRefreshClick() {
                // The error view's retry reloads page 1 in refresh mode.
                loadingMore = false;
                pageNo = 1;
                loadSaleItems();
            }

            @Override
            public void onOtherClick() {
            }
        });

        saleItems.clear();
        saleAdapter = new SaleAllAdapter(context, saleItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.saleList.setLayoutManager(linearLayoutManager);
        binding.saleList.setAdapter(saleAdapter);

        // 下拉刷新
        initRefreshLayout();
        // 售后详情
        saleAdapter.setItemClickListener(new SaleAllAdapter.ItemClickListener() {
            @Override
            public void onItemClick3(View view, int position) {
                Intent intent = new Intent(context, RefundApplyActivity.class);
                // Opens the refund screen with type 1 and the tapped item's return order id.
                intent.putExtra("type", 1);
                intent.putExtra("returnOrderId", saleItems.get(position).getReturnOrderId());
                startActivity(intent);
            }
        });
    }


    public void initRefreshLayout() {
        // Load-more is disabled while the content does not fill the view. Both listeners run their
        // load 100 ms after the gesture and set loadingMore inside the runnable; load-more keeps
        // pageNo as showSaleItems left it.
        if (binding.refreshLayout != null) {
            binding.refreshLayout.autoRefresh();
            binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingMore = false;
                            pageNo = 1;
                            loadSaleItems();
                        }
                    }, 100);
                }
            });
            binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingMore = true;
                            loadSaleItems();
                        }
                    }, 100);
                }
            });
        }
    }

    /**
     * Sends the current pageNo with a page size of 10. It does nothing until the presenter has
     * been injected.
     */
    public void loadSaleItems() {
        if (presenter == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("status", "");
        presenter.loadSaleItems(params);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void lazyLoadData() {
        // View setup and the first load run 50 ms later on the UI thread, posted through the
        // refresh layout.
        binding.refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                initView5();
            }
        }, 50);
    }

    @Override
    public void showSaleItems(List<SaleItemBean> items) {
        // Trace: a refresh with pageNo 1 returns 10 items, so pageNo becomes 2 and the list is
        // replaced; a load-more returns 10, so pageNo becomes 3 and the items are appended; an
        // empty load-more signals no more data and pageNo stays 3.
        binding.stateLayout.showContent();
        errorShown = false;
        // An empty load-more page calls finishLoadMoreWithNoMoreData() and returns without
        // changing pageNo.
        // An empty refresh page still advances pageNo.
        if (loadingMore && ListUtils.isEmptyList(items)) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        pageNo++;
        if (loadingMore) {
            binding.refreshLayout.finishLoadMore();
            appendItems(items);
        } else {
            if (ListUtils.isEmptyList(items)) {
                // An empty refresh shows the empty view and still clears the list through
                // replaceItems.
                binding.stateLayout.showEmpty();
            }
            binding.refreshLayout.finishRefresh();
            replaceItems(items);
        }
    }

    @Override
    public void showError(String error) {
        // The error state appears unless it already shows; showSaleItems clears errorShown. The
        // toast shows on every error.
        if (!errorShown) {
            // Picks one of two error images and messages depending on whether the network is
            // available.
            if (NetworkUtils.isNetworkAvailable(context)) {
                binding.stateLayout.showError(2131231247, "\u77ee\u6cb9\uff0c\u52a0\u8f7d\u5931\u8d25");
            } else {
                binding.stateLayout.showError(2131231136, "\u77ee\u6cb9\uff0c\u4fe1\u53f7\u6728\u6709\u4e86");
            }
            errorShown = true;
        }
        // finishLoadMore() for load-more, finishRefresh() for refresh, matching the mode of the
        // failed request.
        if (loadingMore) {
            binding.refreshLayout.finishLoadMore();
        } else {
            binding.refreshLayout.finishRefresh();
        }
        ToastUtils.showToast(error);
    }

    public void appendItems(List<SaleItemBean> items) {
        // Appends the page in place, so the adapter sees the change through its shared list.
        saleItems.addAll(items);
        saleAdapter.notifyDataSetChanged();
    }

    public void replaceItems(List<SaleItemBean> items) {
        // Clears the list first, so only the latest refresh is shown.
        saleItems.clear();
        saleItems.addAll(items);
        saleAdapter.notifyDataSetChanged();
    }


    // 售后列表刷新事件
    @Subscriber(mode = ThreadMode.MAIN, tag = "SALE_TAB_ACTIVITY")
    public void onSaleMessageEvent(MessageEvent messageEvent) {
        // Only key 5006 reloads the list. Events that arrive before initView5 has created the
        // adapter are ignored.
        if (messageEvent.getKey() == 5006) {
            if (saleAdapter == null) {
                return;
            }
            // Resets to page 1 in refresh mode, so the response replaces the current items.
            loadingMore = false;
            pageNo = 1;
            loadSaleItems();
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDialogDelayed(this.getActivity());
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
    public void loadData() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before delegating to ArmsUtils.startActivity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

}
