/*
 * Shows one tab of orders as a paged list inside a pull-to-refresh layout, loading pages of 10
 * with type 4 through OrderDEvaluatePresenter. The lazy-load hook runs initView3, which builds the
 * adapter over the shared orders list, routes row button clicks to the presenter or other screens,
 * registers the refresh and load-more listeners and starts an automatic refresh. The pageNo and
 * loadingMore fields carry paging state between each request and the presenter's answer in
 * showOrderList or onActionResult. A tagged event-bus message reloads page 1 once the list exists.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.FragmentOrderDevaluateBinding;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderAllEntry;
import com.cyvitec.farm_shop.mvp.model.entity.OrderListBean;
import com.cyvitec.farm_shop.mvp.presenter.OrderDEvaluatePresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.EvaluationOrderActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.OrderDetailActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.RefundApplyActivity;
import com.cyvitec.farm_shop.mvp.ui.adapter.OrderAllAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseLazyLoadFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util2.LoadingDialogManager;
import app.util2.ToastUtils;
import app.util2.NetworkUtils;
import app.util2.ListUtils;
import app.di.DaggerOrderDEvaluateComponent;
import shop.mvp.contract.OrderActionView2;
import app.api.MessageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * <p>待评价订单
 */
public class OrderDEvaluateFragment extends TBaseLazyLoadFragment<FragmentOrderDevaluateBinding, OrderDEvaluatePresenter> implements OrderActionView2 {

    /**
     * Backing list passed to OrderAllAdapter. It is null until initView3 runs, and afterwards it
     * is only cleared and refilled, never replaced.
     */
    public List<OrderListBean> orders;
    public OrderAllAdapter orderAdapter;
    /**
     * Order id of the most recently clicked row, shared by all click branches and the presenter
     * requests they make.
     */
    public String orderId;

    /**
     * Page to request next. Refresh paths reset it to 1, and every handled response except an
     * empty load-more page advances it by one.
     */
    public int pageNo;
    /**
     * Marks the in-flight request as a load-more, so the reply appends and finishes the load-more
     * indicator rather than the refresh one.
     */
    public boolean loadingMore;
    /**
     * Set when a retryable failure shows the error view and cleared when orders arrive, so
     * failures while the error view is up only toast.
     */
    public boolean errorShown;

    /**
     * Puts the string into the arguments under "order". Loading waits for the lazy-load hook.
     */
    public static OrderDEvaluateFragment newInstance(String orderId) {
        OrderDEvaluateFragment fragment = new OrderDEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentOrderDevaluateBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentOrderDevaluateBinding.inflate(inflater,container,attachToParent);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Until this injection runs, presenter is null and requestOrders quietly does nothing.
        DaggerOrderDEvaluateComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    /**
     * Base-class lazy-load hook. Before it runs, orders and orderAdapter are null, which the event
     * handler relies on.
     */
    @Override
    public void lazyLoadData() {
        initView3();
    }

    public void initView3(){
        binding.stateLayout.setEmptyImage(R.drawable.ic_order_empty);
        // The retry button of the StateLayout starts over from page 1 as a refresh, so the reply
        // replaces the list.
        binding.stateLayout.setRefreshListener(new StateLayout.StateListener() {
            @Override
            public void onRefreshClick() {
                // 重新加载数据
                loadingMore = false;
                pageNo = 1;
                requestOrders();
            }
            @Override
            public void onExtraClick() {

            }
        });
        orders = new ArrayList<>();
        // The cast is valid because orders was just created as an ArrayList.
        orderAdapter = new OrderAllAdapter(context,(ArrayList<OrderListBean>) orders);
        FullyLinearLayoutManager fullyGridLayoutManager = new FullyLinearLayoutManager(context);
        //界面展示
        binding.orderList.setLayoutManager(fullyGridLayoutManager);
        binding.orderList.setAdapter(orderAdapter);
        binding.orderList.setNestedScrollingEnabled(false);
        orderAdapter.setListener(new OrderAllAdapter.OnOrderItemClickListener() {
            @Override
            public void onItemClick2(View view, int position) {
                // The clicked row's bean is kept so the refund branch can check its card-product
                // flag as well as its id.
                OrderListBean bean = orders.get(position);
                orderId = bean.getOrderId();
                switch(view.getId()){
                    case R.id.tv_cancel_order:
                        // 取消订单 (shown only for orders this tab does not list)
                        presenter.requestEvaluateDetail(orderId);
                        break;
                    case R.id.tv_evaluate:
                        // 评价订单
                        EvaluationOrderActivity.launch(getActivity(),orderId,false);
                        break;
                    case R.id.recyclerView:
                        // 跳转订单详情界面
                        openOrderDetail(position);
                        break;
                    case R.id.stateLayout:
                        pageNo = 1;
                        requestOrders();
                        break;
                    case R.id.tv_refundapply:
                        // 申请售后
                        if (bean.getIsCardProduct()==1){
                            ToastUtils.show("卡券商品不支持售后");
                            return;
                        }
                        // orderId goes in as a direct extra and again inside the bundle, alongside
                        // type 0 and returnOrderFlag "1". putExtras merges the bundle, so the
                        // duplicate key keeps the same value.
                        Intent intent2=new Intent(getActivity(),RefundApplyActivity.class);
                        Bundle bundle = new Bundle();
                        intent2.putExtra("orderId",orderId);
                        bundle.putString("orderId",orderId);
                        bundle.putInt("type",0);
                        bundle.putString("returnOrderFlag","1");
                        intent2.putExtras(bundle);
                        startActivity(intent2);
                        break;
                    case R.id.tv_cancel:
                        // Sends the clicked id to the presenter's requestEvaluate.
                        presenter.requestEvaluate(orderId);
                        break;
                    default:
                        break;
                }
            }
        });
        // Listeners are registered before autoRefresh so the automatic refresh reaches the
        // OnRefreshListener and loads page 1.
        initRefreshLayout();
        binding.refreshLayout.autoRefresh();
    }

    public void initRefreshLayout(){
        if(binding.refreshLayout!=null){
            // Prevents a load-more when a short first page does not fill the screen.
            binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            binding.refreshLayout.setEnableRefresh(true);
            binding.refreshLayout.setEnableLoadMore(true);
            //下拉刷新
            binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Posts the refresh 100 ms later on the layout's UI thread. It clears
                    // loadingMore and sets pageNo to 1 so the reply replaces all rows.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingMore = false;
                            pageNo = 1;
                            requestOrders();
                        }
                    },100);
                }
            });
            //上拉加载
            binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Keeps pageNo, already advanced by the last reply, and flags the request as a
                    // load-more so its rows are appended.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingMore = true;
                            requestOrders();
                        }
                    },100);
                }
            });
        }
    }

    /**
     * Sends pageNo, page size 10 and type 4 to the presenter. It is skipped without error if
     * injection has not happened yet.
     */
    public void requestOrders(){
        if(presenter==null){
            return;
        }
        Map<String,Object> params = new HashMap<>();
        params.put("pageNo",pageNo);
        params.put("pageSize",10);
        params.put("type",4);
        presenter.requestOrderList(params);
    }

    //进入订单详情
    public void openOrderDetail(int position) {
        OrderDetailActivity.launch(getActivity(),orders.get(position).getOrderId(),false);
    }

    /**
     * Appends the page to the shared list and redraws the whole adapter.
     */
    public void appendOrders(List<OrderListBean> returnData){
        orders.addAll(returnData);
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Clearing first means a refresh fully replaces the old rows, including with an empty list.
     */
    public void replaceOrders(List<OrderListBean> returnData){
        orders.clear();
        orders.addAll(returnData);
        orderAdapter.notifyDataSetChanged();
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
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent, then starts it through ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    //跳转到购物车
    @Override
    public void onCancelSuccess(NullBean o) {
        // Calls MainActivity.exitWithMessage with the "shoppingcart" key and true, using the
        // hosting activity.
        MainActivity.exitWithMessage(getActivity(),"shoppingcart",true);
    }

    @Override
    public void onConfirmSuccess(NullBean bean2) {
    }

    @Override
    public void onActionResult(String s, boolean retry) {
        // A retryable failure shows the error view only if it is not already up, picking the image
        // by network state, and always stops the indicator that loadingMore selects. A
        // non-retryable failure just toasts.
        if (retry){
            if(!errorShown){
                if (NetworkUtils.isConnected(context)) {
                    binding.stateLayout.showError(R.drawable.icon_loading_failure, "矮油，加载失败");
                } else {
                    binding.stateLayout.showError(R.drawable.icon_no_network, "矮油，信号木有了");
                }
                errorShown=true;
            }
            if(loadingMore){
                binding.refreshLayout.finishLoadMore();
            }else{
                binding.refreshLayout.finishRefresh();
            }
        }
        ToastUtils.show(s);
    }

    //展示订单
    @Override
    public void showOrderList(OrderAllEntry returnData) {
        // Every reply restores the content view and clears errorShown, so the next retryable
        // failure can show the error view again.
        binding.stateLayout.showContent();
        errorShown=false;
        // An empty load-more page stops paging.
        if(loadingMore&&ListUtils.isEmptyList(returnData.getList())){
            //显示没有更多数据了
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Example: a refresh reply for page 1 sets pageNo to 2. A load-more reply with rows
        // appends them and moves pageNo to 3. An empty load-more reply returns above and keeps
        // pageNo at 3.
        pageNo++;
        if(loadingMore){
            binding.refreshLayout.finishLoadMore();
            appendOrders(returnData.getList());
        }else{
            // An empty first page switches to the empty view, then still finishes the refresh and
            // clears the list.
            if(ListUtils.isEmptyList(returnData.getList())){
                binding.stateLayout.showEmpty();
            }
            binding.refreshLayout.finishRefresh();
            replaceOrders(returnData.getList());
        }
    }

    /**
     * Handled on the main thread for the "ORDER_TAB_ACTIVITY" tag. Only key 5008 causes a reload
     * from page 1 as a refresh.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "ORDER_TAB_ACTIVITY")
    public void onOrderMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getKey()== 5008) {
            // If the lazy load has not built the list yet, the event is ignored, since the lazy
            // load's own auto refresh fetches page 1.
            if (orderAdapter == null) {
                return;
            }
            loadingMore=false;
            pageNo = 1;
            requestOrders();
        }
    }

}
