/*
 * Shows a paged list of sale items for one fixed status value, loaded through the injected
 * presenter. The lazy-load hook waits 50 ms, then builds the list and its adapter, wires the
 * pull-to-refresh and load-more handlers, and starts an automatic refresh. Pull-to-refresh, the
 * state layout's refresh action and a tagged event-bus message all reset to page 1 and call
 * requestData, while load-more keeps the current page. The presenter answers through
 * showSaleListItems or showListError. Both read the shared pageIndex and loadingMore fields to
 * decide whether to replace or append rows and which indicator to stop.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.FragmentSaleApplyBinding;
import com.cyvitec.farm_shop.mvp.model.entity.SaleItemBean;
import com.cyvitec.farm_shop.mvp.presenter.SaleApplyPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.RefundApplyActivity;
import com.cyvitec.farm_shop.mvp.ui.adapter.SaleAllAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseLazyLoadFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util2.LoadingDialogManager;
import app.util2.ToastUtils;
import app.util2.NetworkUtils;
import app.util2.ListUtils;
import app.di.SaleApplyComponent2;
import shop.mvp.contract.SaleListView;
import app.api.MessageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SaleApplyFragment extends TBaseLazyLoadFragment<FragmentSaleApplyBinding, SaleApplyPresenter> implements SaleListView {

    /**
     * Backs the adapter. This class hands the same list object to SaleAllAdapter and only clears
     * and refills it, never reassigning it, so notifyDataSetChanged sees the new contents.
     */
    public List<SaleItemBean> saleItems = new ArrayList<>();
    /**
     * Stays null until initView6 runs; the event handler checks this to skip reloads before the
     * list exists.
     */
    public SaleAllAdapter saleAdapter;
    /**
     * Page number sent as pageNo. It starts at 0, every refresh path sets it to 1, and each reply
     * raises it by one except an empty load-more page. For example, a refresh asks for 1, a reply
     * of 10 items moves it to 2, and the next load-more asks for 2.
     */
    public int pageIndex;
    /**
     * Set just before each request and read when the reply arrives, so the handlers know whether
     * they are answering a refresh (replace rows) or a load-more (append rows).
     */
    public boolean loadingMore;
    /**
     * While true, later errors only stop the indicator and toast. A loaded page sets it back to
     * false.
     */
    public boolean errorShown;

    /**
     * Creates the fragment with no arguments; all list state is filled in during lazy loading.
     */
    public static SaleApplyFragment newInstance(){
        SaleApplyFragment fragment = new SaleApplyFragment();

        return fragment;
    }

    @Override
    public void lazyLoadData() {
        // Posts setup through the refresh layout's message queue with a 50 ms delay, so initView6
        // runs later on the main thread rather than inside this call.
        binding.refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                initView6();
            }
        },50);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency component with this fragment as the view and injects it; this
        // supplies the presenter that requestData checks for.
        SaleApplyComponent2.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDialogDelayed(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Fails fast on a null intent before starting the activity through ArmsUtils.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public FragmentSaleApplyBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return FragmentSaleApplyBinding.inflate(inflater, container, attachToParent);
    }

    /**
     * Order matters here: the list and adapter must exist before initRefreshLayout starts the
     * automatic refresh, because its reply writes into saleItems and notifies the adapter.
     */
    public void initView6(){
        binding.stateLayout.setEmptyImage(R.mipmap.ic_no_order);
        // The state layout's refresh action reloads from page 1 just like a pull-to-refresh, but
        // without the 100 ms delay.
        binding.stateLayout.setRefreshListener(new StateLayout.StateListener() {
            @Override
            public void onRetry() {

            }
            @Override
            public void onRefresh(){
                loadingMore = false;
                pageIndex = 1;
                requestData();
            }
        });

        saleItems.clear();
        saleAdapter = new SaleAllAdapter(context, saleItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.saleList.setLayoutManager(layoutManager);
        binding.saleList.setAdapter(saleAdapter);
        initRefreshLayout();

        // Opens the refund screen for the tapped row. The position indexes saleItems directly, so
        // it depends on the list and the adapter holding the same rows.
        saleAdapter.setItemClickListener((view, position) -> {
            Intent intent = new Intent(context, RefundApplyActivity.class);
            intent.putExtra("type",1);
            intent.putExtra("returnOrderId", saleItems.get(position).getReturnOrderId());
            startActivity(intent);
        });

    }

    /**
     * If the binding has no refresh layout, none of this runs, and no refresh or load-more handler
     * is attached.
     */
    public void initRefreshLayout(){
        if(binding.refreshLayout != null){
            binding.refreshLayout.autoRefresh();
            // Load-more stays off while the rows do not fill the screen, so a short first page
            // does not trigger a request for page 2.
            binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Both handlers wait 100 ms before requesting. Refresh resets to page 1;
                    // load-more keeps pageIndex, which already points at the next page.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingMore = false;
                            pageIndex = 1;
                            requestData();
                        }
                    },100);
                }
            });

            binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingMore = true;
                            requestData();
                        }
                    },100);
                }
            });
        }

    }

    /**
     * Sends one page request for the current pageIndex. It does nothing while the presenter has
     * not been injected.
     */
    public void requestData(){
        if(presenter == null)
            return;

        Map<String,Object> params = new HashMap<>();
        params.put("pageNo",pageIndex);
        // Each page holds at most this many items.
        params.put("pageSize",10);
        // Fixed status filter value for this list.
        params.put("status","0");
        presenter.loadSaleApply(params);
    }

    @Override
    public void showSaleListItems(List<SaleItemBean> items) {
        // Every successful reply switches the state layout back to content before anything else.
        binding.stateLayout.showContent();
        errorShown = false;
        // an empty page in reply to a load-more means there is nothing more to load
        if(ListUtils.isEmptyList(items) && loadingMore){
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // A first-page reply reaches this line even when empty and still raises the page number.
        pageIndex += 1;
        // Load-more replies go after the rows already shown. Refresh replies replace all rows and
        // show the empty state when nothing came back.
        if(loadingMore){
            binding.refreshLayout.finishLoadMore();
            appendItems(items);
        }else{
            if(ListUtils.isEmptyList(items)){
                binding.stateLayout.showEmpty();
            }
            binding.refreshLayout.finishRefresh();
            replaceItems(items);
        }
    }

    @Override
    public void showListError(String message) {
        // Only the first error in a row swaps in a full error screen. Its image and text depend on
        // whether the device reports a network connection.
        if(!errorShown){
            int emptyId ;
            if(NetworkUtils.isNetworkConnected(context)){
                emptyId = R.mipmap.icon_empty_error;
                String desc = "矮油，加载失败";
                binding.stateLayout.showErrorState(emptyId,desc);
            }else{
                emptyId = R.mipmap.ic_empty_network;
                String desc = "矮油，信号木有了";
                binding.stateLayout.showErrorState(emptyId,desc);
            }
            errorShown = true;
        }
        // Stops whichever indicator matches the failed request, so the pull or load-more animation
        // ends.
        if(loadingMore){
            binding.refreshLayout.finishLoadMore();
        }else{
            binding.refreshLayout.finishRefresh();
        }
        ToastUtils.show(message);
    }

    /**
     * Clears and refills the list in place so the adapter keeps the same list object.
     */
    public void replaceItems(List<SaleItemBean> items){
        saleItems.clear();
        saleItems.addAll(items);
        saleAdapter.notifyDataSetChanged();
    }

    /**
     * Adds after the current rows, then redraws the whole list rather than notifying a range
     * insert.
     */
    public void appendItems(List<SaleItemBean> items){
        saleItems.addAll(items);
        saleAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread for events posted with the SALE_TAB_ACTIVITY tag, and only key 5006
     * reloads page 1. Before initView6 has run, saleAdapter is null and the event is ignored.
     */
    @Subscriber(tag = "SALE_TAB_ACTIVITY", mode = ThreadMode.MAIN)
    public void onSaleMessageEvent(MessageEvent event){
        if(event.getKey() == 5006){
            if(saleAdapter == null)
                return;
            loadingMore = false;
            pageIndex = 1;
            requestData();
        }
    }
}
