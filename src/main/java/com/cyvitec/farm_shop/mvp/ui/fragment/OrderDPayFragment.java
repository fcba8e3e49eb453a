/*
 * Shows a paged list of orders (requested with type 2) and lets the user open, cancel, evaluate or
 * pay for each one. lazyLoadData runs initView4, which builds the list, click handling and refresh
 * listeners, then calls autoRefresh. Refresh, load-more, retry and the event-bus handler all set
 * pageNo and loadingMore before calling loadOrders; the presenter answers through showOrder or
 * onPayResult. Paying also runs through the presenter: the payTypes list is fetched when needed, a
 * method is picked in showPayDialog, and onOrderSubmitted then chooses between PayResultActivity
 * and PayUtils.pay.
 */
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.FragmentOrderDpayBinding;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderAllEntry;
import com.cyvitec.farm_shop.mvp.model.entity.OrderListBean;
import com.cyvitec.farm_shop.mvp.model.entity.PayBean;
import com.cyvitec.farm_shop.mvp.presenter.OrderDPayPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.CancelOrderActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.EvaluationOrderActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.OrderDetailActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.PayResultActivity;
import com.cyvitec.farm_shop.mvp.ui.adapter.OrderAllAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.PayTypeAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseLazyLoadFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.farm_shop.mvp.ui.widget.RecyclerViewDivider;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util2.ListUtils;
import app.util2.LoadingDialogManager;
import app.util2.NetworkUtils;
import app.util2.PayUtils;
import app.util2.ShoppingCartHelper;
import app.util2.ToastUtils;
import app.di.DaggerOrderDPayComponent;
import shop.mvp.contract.PayView;
import app.api.MessageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class OrderDPayFragment extends TBaseLazyLoadFragment<FragmentOrderDpayBinding, OrderDPayPresenter> implements PayView {

    /**
     * Page number for the next request. It starts at the int default 0, is set to 1 by every
     * reload path, and showOrder increments it after each response that is not an empty load-more
     * page.
     */
    public int pageNo;
    /**
     * Stays null until initView4 runs. The adapter holds this same instance, so replaceOrders and
     * appendOrders change it in place instead of assigning a new list.
     */
    public List<OrderListBean> orders;
    public OrderAllAdapter orderAdapter;
    /**
     * Id of the most recently tapped order. It is set on every item click and read later by the
     * pay dialog and onOrderSubmitted, so a payment always targets the order tapped before the
     * dialog opened.
     */
    public String orderId;

    // 是否已显示加载错误状态
    public boolean errorShown;

    // 支付方式
    public int payType;
    /**
     * Empty at first, so the first tv_pay_now tap requests the list. showPayWays replaces it, and
     * later taps then open the dialog directly.
     */
    public List<PayBean> payTypes = new ArrayList<>();
    public Dialog payDialog;
    public View dialogView;
    public PayTypeAdapter payTypeAdapter;
    public TextView cancelButton;
    public RecyclerView payTypeRecycler;
    /**
     * Mode of the request in flight: true for load-more, false for refresh. showOrder and
     * onPayResult read it to choose finishLoadMore or finishRefresh, and append or replace.
     */
    public boolean loadingMore;
    public Gson gson = new Gson();

    /**
     * Passes the order string to the new fragment through its arguments Bundle under the key
     * "order".
     */
    public static OrderDPayFragment newInstance(String order) {
        OrderDPayFragment fragment = new OrderDPayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order", order);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component around the app component and this view, then injects this
        // fragment. loadOrders returns early while presenter is still null.
        DaggerOrderDPayComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public FragmentOrderDpayBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return FragmentOrderDpayBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void initViews() {

    }

    /**
     * Sets up the views and starts the first load; lazyLoadData calls it. autoRefresh comes last,
     * so the refresh listener is already attached when the refresh starts.
     */
    public void initView4() {
        binding.stateLayout.setEmptyImage(2131230935);
        binding.stateLayout.setRefreshListener(new StateLayout.StateListener() {
            @Override
            public void onRefreshClick() {
                // The retry button on the error view reloads from page 1 in refresh mode, so the
                // response replaces the list.
                loadingMore = false;
                pageNo = 1;
                loadOrders();
            }

            @Override
            public void onOtherClick() {

            }
        });

        orders = new ArrayList<>();
        orderAdapter = new OrderAllAdapter(context, orders);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
        binding.orderList.setLayoutManager(fullyLinearLayoutManager);
        binding.orderList.setAdapter(orderAdapter);
        binding.orderList.setNestedScrollingEnabled(false);

        orderAdapter.setListener(new OrderAllAdapter.OnOrderItemClickListener() {
            @Override
            public void onItemClick2(View view, int position) {
                // Ignores clicks while the list is empty, for example after an empty refresh.
                if (orders == null || orders.size() == 0) {
                    return;
                }
                // Records the tapped order before the switch, so every branch and the later pay
                // flow use the same id.
                orderId = orders.get(position).getOrderId();
                switch (view.getId()) {
                    case R.id.recyclerView:
                        openOrderDetail(position);
                        break;
                    case R.id.tv_cancel:
                        presenter.requestPayStatus(orderId);
                        break;
                    case R.id.tv_cancel_order:
                        Intent intent = new Intent(getActivity(), CancelOrderActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        break;
                    case R.id.tv_evaluate:
                        EvaluationOrderActivity.launch(getActivity(), orderId, false);
                        break;
                    case R.id.tv_pay_now:
                        // 没有支付方式时先请求支付方式列表
                        if (ListUtils.isEmptyList(payTypes)) {
                            presenter.requestPayList();
                            // showPayWays opens the dialog once the list arrives, so this branch
                            // stops here rather than showing an empty dialog.
                            break;
                        }
                        showPayDialog();
                        break;
                    case R.id.stateLayout:
                        // This path sets pageNo but leaves loadingMore unchanged, so showOrder
                        // handles the response in whichever mode was last set.
                        pageNo = 1;
                        loadOrders();
                        break;
                    default:
                        break;
                }
            }
        });
        initRefreshLayout();
        // Fires the refresh listener, which loads page 1 after a 100 ms delay.
        binding.refreshLayout.autoRefresh();
    }


    @Override
    public void lazyLoadData() {
        // All view setup and the first load are put off until the lazy-load hook runs.
        initView4();
    }

    @Override
    public void killMyself() {

    }

    public void openOrderDetail(int position) {
        OrderDetailActivity.launch(getActivity(), orders.get(position).getOrderId(), false);
    }

    @Override
    public void showPayWays(List<PayBean> payTypes) {
        // Caches the fetched list so later pay taps skip the request, then opens the dialog right
        // away.
        this.payTypes = payTypes;
        showPayDialog();
    }

    @Override
    public void onPayResult(String result, boolean overrided) {
        // When overrided is true, the error state is shown unless it already is; showOrder clears
        // errorShown. a() or b() is then called to match loadingMore. The toast is shown in every
        // case.
        if (overrided) {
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
            if (loadingMore) {
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishRefresh();
            }
        }
        ToastUtils.showToast(result);
    }

    @Override
    public void showOrder(OrderAllEntry orderEntry) {
        // Clears any error or empty view first. Resetting errorShown lets the next failure show
        // the error state again. Trace: a refresh with pageNo 1 returns 10 orders, so pageNo
        // becomes 2 and the list is replaced; a load-more returns 10, so pageNo becomes 3 and the
        // orders are appended; a further load-more returns none, so no more data is signalled and
        // pageNo stays 3.
        binding.stateLayout.showContent();
        errorShown = false;
        // An empty page on load-more calls finishLoadMoreWithNoMoreData() and returns without
        // changing pageNo.
        // On a refresh, an empty page falls through and replaces the list.
        if (ListUtils.isEmptyList(orderEntry.getList()) && loadingMore) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        pageNo++;
        if (loadingMore) {
            binding.refreshLayout.finishLoadMore();
            appendOrders(orderEntry.getList());
        } else {
            // An empty refresh shows the empty view but still passes the empty list to
            // replaceOrders, which clears the old orders. pageNo still advances to 2.
            if (ListUtils.isEmptyList(orderEntry.getList())) {
                binding.stateLayout.showEmpty();
            }
            binding.refreshLayout.finishRefresh();
            replaceOrders(orderEntry.getList());
        }
    }

    @Override
    public void showPayError(String error) {
        showMessage(error);
    }

    @Override
    public void onOrderSubmitted(NewOrderBean orderBean) {
        // If the response lists warning commodities, those goods block payment: the error dialog
        // is shown and nothing is paid.
        if (!ListUtils.isEmptyList(orderBean.getWarningCommodities())) {
            ShoppingCartHelper.showOrderErrorDialog(getActivity(), 1, null, orderBean.getWarningCommodities());
            return;
        }
        String allPointsPayOk = orderBean.getAllPointsPayOk();
        // Only the exact string "true" counts as paid fully with points. A null, empty or any
        // other value sends the order to PayUtils.pay with the payType chosen in the dialog.
        boolean pointsOnly = !ListUtils.isEmptyString(allPointsPayOk) && allPointsPayOk.equals("true");
        if (pointsOnly) {
            PayResultActivity.startPayResult(getActivity(), false, payType, orderId);
        } else {
            PayUtils.pay(getActivity(), payType, orderBean, true);
        }
    }

    @Override
    public void onOrderCancelled(NullBean r) {
        // After a cancellation, leaves through MainActivity with the "shoppingcart" message.
        MainActivity.exitWithMessage(getActivity(), "shoppingcart", true);
    }

    /**
     * Load-more is disabled while the content does not fill the view. Each listener posts its work
     * 100 ms later and sets the mode flag inside the runnable, just before loadOrders. Load-more
     * does not touch pageNo; it relies on showOrder having already advanced it.
     */
    public void initRefreshLayout() {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            binding.refreshLayout.setEnableRefresh(true);
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingMore = false;
                            pageNo = 1;
                            loadOrders();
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
                            loadOrders();
                        }
                    }, 100);
                }
            });
        }
    }

    public void appendOrders(List<OrderListBean> orderListBeans) {
        // Each item's deadline is now + ablePayBalanceTime + 1000 ms. For example, "60000" at time
        // T gives T + 61000. Each value must be a decimal number string, or Long.parseLong throws
        // NumberFormatException.
        long now = System.currentTimeMillis();
        // 支付倒计时结束时间
        for (OrderListBean item : orderListBeans) {
            item.setEndTime(now + Long.parseLong(item.getAblePayBalanceTime()) + 1000);
        }
        orders.addAll(orderListBeans);
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the current pageNo with a fixed type of 2. It does nothing if the presenter has not
     * been injected yet.
     */
    public void loadOrders() {
        if (presenter == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        // Fixed page size of 10.
        params.put("pageSize", 10);
        params.put("type", 2);
        presenter.requestOrderAll(params);
    }

    public void replaceOrders(List<OrderListBean> orderListBeans) {
        // The list is cleared before the new page is added, so only the latest refresh is shown.
        // The deadlines are computed the same way as in appendOrders.
        orders.clear();
        long now = System.currentTimeMillis();
        // 支付倒计时结束时间
        for (OrderListBean item : orderListBeans) {
            item.setEndTime(now + Long.parseLong(item.getAblePayBalanceTime()) + 1000);
        }
        orders.addAll(orderListBeans);
        orderAdapter.notifyDataSetChanged();
    }

    public void showPayDialog() {
        // Builds a new dialog on every call, with an adapter over the current payTypes, anchored
        // to the bottom of the screen.
        payDialog = new Dialog(context, 2131886081);
        dialogView = LayoutInflater.from(context).inflate(2131493088, null);
        payTypeRecycler = dialogView.findViewById(R.id.pay_list);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        payTypeRecycler.setLayoutManager(fullyLinearLayoutManager);
        payTypeAdapter = new PayTypeAdapter(payTypes, false);
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(getActivity()).setStyle(3).setColor(getResources().getColor(2131099848)).setSize(1).setMargin(10).build();
        payTypeRecycler.addItemDecoration(divider);
        payTypeRecycler.setAdapter(payTypeAdapter);
        cancelButton = dialogView.findViewById(R.id.cancel_btn);
        payDialog.setContentView(dialogView);

        Window dialogWindow = payDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sets the window width to the display width, so the bottom dialog spans the whole screen.
        lp.width = display.getWidth();
        dialogWindow.setAttributes(lp);
        payDialog.show();

        payTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayBean payBean = (PayBean) adapter.getItem(position);
                if (payBean == null) {
                    return;
                }
                // payType is stored before the install check so that onOrderSubmitted can use it
                // later. If the pay app is not installed, the handler returns and the dialog stays
                // open.
                payType = payBean.getPayType();
                boolean isPermitted = PayUtils.checkPayAppInstalled(context, payType);
                if (!isPermitted) {
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("orderId", orderId);
                params.put("clientIp", "");
                params.put("xdPayTypeEnum", payType);
                // Requests payment for the last tapped orderId; the result arrives in
                // onOrderSubmitted. The dialog is closed only after the request has been sent.
                presenter.requestPayOrder(params);
                payDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
    }


    // 订单列表刷新事件
    @Subscriber(mode = ThreadMode.MAIN, tag = "ORDER_TAB_ACTIVITY")
    public void onOrderMessageEvent(MessageEvent messageEvent) {
        // Only key 5008 reloads the list. Events that arrive before initView4 has created the
        // adapter are ignored.
        if (messageEvent.getKey() == 5008) {
            if (orderAdapter == null) {
                return;
            }
            // Reloads from page 1 in refresh mode, so the response replaces the current orders.
            loadingMore = false;
            pageNo = 1;
            loadOrders();
        }
    }

    @Override
    public void showLoading() {
        // The loading dialog is shown with a delay by LoadingDialogManager; hideLoading dismisses
        // it.
        LoadingDialogManager.getInstance().showDialogDelayed(getActivity());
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
