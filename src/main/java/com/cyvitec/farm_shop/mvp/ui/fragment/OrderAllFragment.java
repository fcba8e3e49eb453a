package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.FragmentOrderAllBinding;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderAllEntry;
import com.cyvitec.farm_shop.mvp.model.entity.OrderListBean;
import com.cyvitec.farm_shop.mvp.model.entity.PayBean;
import com.cyvitec.farm_shop.mvp.presenter.OrderAllPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.CancelOrderActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.EvaluationOrderActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.OrderDetailActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.PayResultActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.RefundApplyActivity;
import com.cyvitec.farm_shop.mvp.ui.adapter.OrderAllAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.PayTypeAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseLazyLoadFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.farm_shop.mvp.ui.widget.RecyclerViewDivider;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util2.ShoppingCartHelper;
import app.util2.LoadingDialogManager;
import app.util2.ToastUtils;
import app.util2.NetworkUtils;
import app.util2.ListUtils;
import app.util2.PayUtils;
import app.di.DaggerOrderAllComponent;
import shop.mvp.contract.OrderListView;
import app.api.MessageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 全部的订单
 */
public class OrderAllFragment extends TBaseLazyLoadFragment<FragmentOrderAllBinding, OrderAllPresenter> implements OrderListView {
    /**
     * Set true just before a load-more request and false before a refresh; showOrderList reads it
     * to choose between appending and replacing, and showOrderError reads it to pick which refresh
     * indicator to finish.
     */
    public boolean loadMore;
    /**
     * Page number sent with the next request: refresh paths reset it to 1, and showOrderList
     * advances it after each response except an empty load-more page, so a load-more request asks
     * for the page after the last one received.
     */
    public int pageNo;
    /**
     * Keeps showOrderError from setting the error view again on repeated network failures until
     * showOrderList clears it.
     */
    public boolean errorShown;
    /**
     * Built in initOrderList around orderList itself, so the add and clear calls on that list
     * followed by notifyDataSetChanged are what the adapter shows; it stays null until the lazy
     * load runs.
     */
    public OrderAllAdapter orderAdapter;
    public View payDialogView;
    /**
     * Chosen in the pay dialog and read again in showNewOrderResult when the order result comes
     * back, so it must hold the type the user last picked.
     */
    public int payType;
    public Dialog payDialog;
    public TextView payCancelButton;
    public List<OrderListBean> orderList;
    public Gson gson = new Gson();

    /*************************************** 点击跳转支付 ***********************************************/
    public RecyclerView payTypeRecycler;
    public PayTypeAdapter payTypeAdapter;
    /**
     * Cache of pay options: while it is empty a pay-now click fetches them through the presenter,
     * and once showPayList fills it later clicks open the dialog straight away.
     */
    public List<PayBean> payTypes = new ArrayList<>();
    /**
     * Overwritten on every item click before the switch runs, so the pay dialog, createOrder and
     * the pay result screen all act on the order whose row was clicked last.
     */
    public String orderId;

    /**
     * Stores the given string in the fragment arguments under the key "order".
     */
    public static OrderAllFragment newInstance(String order) {
        OrderAllFragment orderAllFragment = new OrderAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order", order);
        orderAllFragment.setArguments(bundle);
        return orderAllFragment;
    }

    @Override
    public FragmentOrderAllBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentOrderAllBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void initViews() {

    }

    /**
     * Quietly does nothing if the presenter has not been injected yet; otherwise it sends the
     * current pageNo, so callers must set pageNo and loadMore before calling, e.g. pageNo 2 asks
     * for rows 11 to 20.
     */
    public void requestOrders() {
        if (presenter == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        // Pages are fixed at 10 rows.
        map.put("pageSize", 10);
        map.put("type", 1);
        presenter.loadOrderList(map);
    }

    @Override
    public void initListeners() {

    }

    /**
     * Runs once from lazyLoadData: it creates the list and adapter, wires item clicks and the
     * pull-to-refresh listeners, and ends with autoRefresh, which fires the refresh listener and
     * so makes the first page-1 request.
     */
    public void initOrderList() {
        ((FragmentOrderAllBinding) binding).stateLayout.showLoadingView(2131230935);

        ((FragmentOrderAllBinding) binding).stateLayout.setRefreshListener(new StateLayout.StateListener() {
            // Retry from the state layout reloads from page 1 in replace mode, the same as a
            // pull-to-refresh.
            @Override
            public void onRefresh() {
                loadMore = false;
                pageNo = 1;
                requestOrders();
            }

            @Override
            public void onLoadMore() {

            }
        });


        // The list is created here rather than at field declaration, which is why code reached
        // before the lazy load must check orderAdapter for null.
        orderList = new ArrayList<>();
        orderAdapter = new OrderAllAdapter(context, orderList);

        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(context);
        ((FragmentOrderAllBinding) binding).orderList.setLayoutManager(manager);
        ((FragmentOrderAllBinding) binding).orderList.setAdapter(orderAdapter);
        ((FragmentOrderAllBinding) binding).orderList.setNestedScrollingEnabled(false);
        // Each child view click is routed by view id; the clicked row's bean and orderId are read
        // first so every branch uses them.
        orderAdapter.setListener(new OrderAllAdapter.OnOrderItemClickListener() {

            @Override
            public void onItemClick2(View view, int position) {
                OrderListBean bean = orderList.get(position);
                orderId = bean.getOrderId();
                Intent intent;
                switch (view.getId()) {
                    case R.id.recyclerView://详情
                        openOrderDetail(position);
                        break;
                    case R.id.tv_cancel:
                        presenter.cancelOrder(orderId);
                        break;
                    case R.id.tv_evaluate:
                        EvaluationOrderActivity.launch(getActivity(), orderId, false);
                        break;
                    case R.id.tv_cancel_order: //取消订单
                        intent = new Intent(getActivity(), CancelOrderActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        break;
                    case R.id.tv_refundapply: //点击申请售后
                        // Orders whose isCardProduct flag is 1 stop here with a toast and never
                        // open the after-sales screen.
                        if (bean.getIsCardProduct() == 1) {
                            ToastUtils.show("卡券商品不支持售后");
                            return;
                        }
                        // The order id goes in both as a direct extra and inside the bundle;
                        // putExtras merges the bundle into the same extras, so the value is the
                        // same under one key.
                        intent = new Intent(getActivity(), RefundApplyActivity.class);
                        Bundle bundle = new Bundle();
                        intent.putExtra("orderId", orderId);
                        bundle.putString("orderId", orderId);
                        bundle.putInt("type", 0);
                        bundle.putString("returnOrderFlag", "1"); //支持售后
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    // The first pay-now click only asks the presenter for pay types, and the
                    // dialog then opens from showPayList; later clicks reuse the cached list.
                    case R.id.tv_pay_now:
                        if (ListUtils.isEmptyList(payTypes)) {
                            presenter.loadPayBeans();
                        } else {
                            showPayDialog();
                        }
                        break;
                    // Resets pageNo only and leaves loadMore at its last value, so the response is
                    // handled in whichever mode the previous request used.
                    case R.id.stateLayout:
                        pageNo = 1;
                        requestOrders();
                        break;
                }
            }
        });
        // The listeners must be set before autoRefresh on the next line, otherwise the automatic
        // refresh would trigger no request.
        initRefreshLayout();
        ((FragmentOrderAllBinding) binding).refreshLayout.autoRefresh();
    }

    @Override
    public void loadData() {

    }

    public void initRefreshLayout() {
        //设置刷新框
        ImageView refreshView = new ImageView(context);
        //加载动画图片
        refreshView.setBackgroundResource(R.drawable.anim_refresh);
        refreshView.setLayoutParams(new ViewGroup.LayoutParams(300, 300));

        // Without a refresh layout no listeners are set, and the autoRefresh at the end of
        // initOrderList is the only thing that could start a load.
        if (((FragmentOrderAllBinding) binding).refreshLayout == null) {
            return;
        }

        ((FragmentOrderAllBinding) binding).refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        ((FragmentOrderAllBinding) binding).refreshLayout.setEnableRefresh(true);
        ((FragmentOrderAllBinding) binding).refreshLayout.setEnableLoadMore(true);

        ((FragmentOrderAllBinding) binding).refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The request is posted 100 ms later on the layout's view rather than sent
                // straight from the callback.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMore = false;
                        pageNo = 1;
                        requestOrders();
                    }
                }, 100);
            }
        });
        ((FragmentOrderAllBinding) binding).refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more leaves pageNo alone, because showOrderList already advanced it
                        // past the last page received.
                        loadMore = true;
                        requestOrders();
                    }
                }, 100);
            }
        });


    }

    @Override
    public void lazyLoadData() {
        // The list and refresh setup wait for the lazy-load hook instead of initViews, which is
        // empty.
        initOrderList();
    }

    /**
     * Reads the order at the adapter position from the same list the adapter shows.
     */
    public void openOrderDetail(int position) {
        OrderDetailActivity.launch(getActivity(), orderList.get(position).getOrderId(), false);
    }

    /**
     * Each order's end time is now plus its ablePayBalanceTime plus one extra second, e.g. "60000"
     * at time T gives T + 61000; a value that is not a number makes parseLong throw before
     * anything is added.
     */
    public void appendOrders(List<OrderListBean> order) {
        long time = System.currentTimeMillis();
        for (OrderListBean bean : order) {
            bean.setEndTime(time + Long.parseLong(bean.getAblePayBalanceTime()) + 1 * 1000);
        }
        orderList.addAll(order);
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Clears first, so an empty page leaves the list empty; end times are stamped the same way as
     * in appendOrders.
     */
    public void replaceOrders(List<OrderListBean> orders) {
        orderList.clear();
        long time = System.currentTimeMillis();
        for (OrderListBean bean : orders) {
            bean.setEndTime(time + Long.parseLong(bean.getAblePayBalanceTime()) + 1 * 1000);
        }
        orderList.addAll(orders);
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * The error view and the indicator handling apply only to network errors, while the toast at
     * the end is shown for every error.
     */
    @Override
    public void showOrderError(String error, boolean networkError) {
        if (networkError) {
            // The error state view is set on a network failure unless it is already shown. A loaded
            // page clears errorShown.
            if (!errorShown) {
                // The message depends on whether the device currently has a connection: no
                // connection shows the no-signal text, otherwise the load-failed text.
                if (!NetworkUtils.isConnected(context)) {
                    ((FragmentOrderAllBinding) binding).stateLayout.showError(R.drawable.icon_server_error, "矮油，信号木有了");
                } else {
                    ((FragmentOrderAllBinding) binding).stateLayout.showError(R.drawable.icon_order_response_error, "矮油，加载失败");
                }
                errorShown = true;
            }
            // Finishes only the indicator that matches the failed request, so the other gesture is
            // left as it was.
            if (loadMore) {
                ((FragmentOrderAllBinding) binding).refreshLayout.finishLoadMore();
            } else {
                ((FragmentOrderAllBinding) binding).refreshLayout.finishRefresh();
            }
        }
        ToastUtils.show(error);
    }

    @Override
    public void showCancelResult(NullBean homeBean) {
        // A successful cancel leaves through MainActivity with the "shoppingcart" value instead of
        // reloading this list.
        MainActivity.exitWithMessage(getActivity(), "shoppingcart", true);
    }

    /**
     * Example: a refresh returning 10 rows moves pageNo from 1 to 2 and replaces the list; a
     * load-more returning 10 moves it to 3 and appends; a later empty load-more marks no more data
     * and pageNo stays 3.
     */
    @Override
    public void showOrderList(OrderAllEntry orders) {
        ((FragmentOrderAllBinding) binding).stateLayout.showContent();
        errorShown = false;
        // An empty load-more page ends paging and returns before pageNo advances. An empty
        // refresh still advances pageNo and is applied below.
        if (loadMore && ListUtils.isEmptyList(orders.getList())) {
            ((FragmentOrderAllBinding) binding).refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        pageNo++;
        if (loadMore) {
            ((FragmentOrderAllBinding) binding).refreshLayout.finishLoadMore();
            appendOrders(orders.getList());
        } else {
            // An empty first page shows the empty view and still runs replaceOrders, so the old
            // rows are cleared.
            if (ListUtils.isEmptyList(orders.getList())) {
                ((FragmentOrderAllBinding) binding).stateLayout.showEmpty();
            }
            ((FragmentOrderAllBinding) binding).refreshLayout.finishRefresh();
            replaceOrders(orders.getList());
        }
    }

    @Override
    public void showOrderMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * Handles the presenter's reply to createOrder: warning commodities open the order error
     * dialog, and otherwise the flow goes either to the result screen or to payment.
     */
    @Override
    public void showNewOrderResult(NewOrderBean newOrderBean) {
        if (!ListUtils.isEmptyList(newOrderBean.getWarningCommodities())) {
            ShoppingCartHelper.showOrderErrorDialog(getActivity(), 1, null, newOrderBean.getWarningCommodities());
        } else {
            //判定积分是否已全额支付成功
            String isPointsOk = newOrderBean.getAllPointsPayOk();
            // Only the exact string "true" counts as fully paid with points; the result screen
            // then opens with the chosen payType and orderId, and no payment is started.
            if (!ListUtils.isEmptyString(isPointsOk) && isPointsOk.equals("true")) {
                PayResultActivity.startPayResult(getActivity(), false, payType, orderId);
                return;
            }

            //跳转支付
            PayUtils.pay(getActivity(), payType, newOrderBean, true);
        }
    }

    /**
     * Builds a new dialog, view and adapter each time it is called, using the current payTypes
     * list and orderId.
     */
    public void showPayDialog() {
        payDialog = new Dialog(context, R.style.StyleBottomDialog);
        payDialogView = LayoutInflater.from(context).inflate(R.layout.pay_dialog, null);
        payTypeRecycler = payDialogView.findViewById(R.id.pay_type_recycler_view);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        payTypeRecycler.setLayoutManager(manager);
        payTypeAdapter = new PayTypeAdapter(payTypes, false);
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(getActivity())
                .setStyle(3)
                .setColor(getResources().getColor(R.color.black2))
                .setSize(1)
                .setMargin(10)
                .build();
        payTypeRecycler.addItemDecoration(divider);
        payTypeRecycler.setAdapter(payTypeAdapter);

        payCancelButton = payDialogView.findViewById(R.id.pay_cancel_button);

        payDialog.setContentView(payDialogView);
        //修改弹出框 占屏幕宽度
        Window window = payDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Stretches the bottom dialog to the full display width; the window attributes must be set
        // again for the change to take effect.
        layoutParams.width = (int) display.getWidth();
        window.setAttributes(layoutParams);
        payDialog.show();

        /*******************************************支付dialog栏************************************************/
        payTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//加入监听方法
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is ignored, and the dialog stays open.
                PayBean item = (PayBean) adapter.getItem(position);
                if (item == null) {
                    return;
                } else {
                    payType = item.getPayType();
                    // When the app for the chosen pay type is not installed, the method returns
                    // with the dialog still open, so the user can pick another type.
                    boolean isAppInstalled = PayUtils.checkPayAppInstalled(context, payType);
                    if (!isAppInstalled) {
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("orderId", orderId);
                    map.put("clientIp", "");
                    map.put("xdPayTypeEnum", payType);
                    // The request is sent before the dialog closes; its result comes back in
                    // showNewOrderResult, which reads payType and orderId again.
                    presenter.createOrder(map);
                    payDialog.dismiss();
                }
            }
        });
        payCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
            }
        });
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
    public void showPayList(List<PayBean> payTypes) {
        // The cached list is cleared and then replaced by the presenter's list, so later pay-now
        // clicks find it non-empty and skip the fetch.
        this.payTypes.clear();
        this.payTypes = payTypes;
        showPayDialog();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrderAllComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * Runs on the main thread for events posted with this tag; the key handled here reloads the
     * list from page 1 in replace mode.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ORDER_TAB_ACTIVITY")
    public void onOrderMessageEvent(MessageEvent event) {
        int eventKey = event.getKey();
        switch (eventKey) {
            case 5008://刷列表
                // Events that arrive before the lazy load has built the list are ignored.
                if (orderAdapter == null) {
                    return;
                }
                loadMore = false;
                pageNo = 1;
                requestOrders();
                break;
        }
    }
}
