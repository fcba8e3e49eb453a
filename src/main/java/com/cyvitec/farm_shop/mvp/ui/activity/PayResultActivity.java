/*
 * Shows the outcome of a payment (waiting, success or failure) and polls the server for the
 * order's payment status until it is paid or enough attempts have passed. startPayResult saves the
 * order id, bill id, pay type and status both as intent extras and in PrefsStore; onResume reads
 * them back only from PrefsStore, and onDestroy removes them. Polling runs on a PollHandler: each
 * message 1 calls queryPayStatus, and showPayResult either shows success or schedules the next
 * message with a longer delay. Polling stops in onPause and restarts from zero in onResume, and
 * the buttons lead to the main screen, the order list, the cart or a new payment attempt.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.ActivityPayResultBinding;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullPayBean;
import com.cyvitec.farm_shop.mvp.presenter.PayResultPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import app.util2.ShoppingCartHelper;
import app.util2.ToastUtils;
import app.util2.ListUtils;
import app.util2.PayUtils;
import app.cache.PrefsStore;
import shop.mvp.contract.OrderPayView2;
import modules.app.core.di.component.DaggerPayResultComponent;
import app.api.MessageEvent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

public class PayResultActivity extends TBaseActivity<ActivityPayResultBinding, PayResultPresenter> implements OrderPayView2 {

    public String orderId;
    public String payBillId;
    /**
     * Payment state as rendered by showPayState: 0 waiting, 1 paid, 2 failed.
     */
    public int payStatus;
    public int payType;
    /**
     * Status queries sent since the last startPolling; showPayResult uses it to pick the next
     * delay.
     */
    public int pollCount = 0;

    /**
     * Created lazily in startPolling; showPayResult schedules on it, so polling must have started
     * before a result arrives.
     */
    public Handler handler;

    public static void startPayResult(Activity activity, boolean finish, int payType, String orderId) {
        // Uses the order id as the bill id too, and status 0 so the screen opens in the waiting
        // state.
        startPayResult(activity, finish, payType, orderId, orderId, 0);
    }

    public static void startPayResult(Activity activity, boolean finish, int payType, String orderId, String billId) {
        startPayResult(activity, finish, payType, orderId, billId, 0);
    }

    /**
     * Values are stored in PrefsStore as well as in the intent because onResume reads only
     * PrefsStore; with finish set, the calling activity closes after the launch.
     */
    public static void startPayResult(Activity activity, boolean finish, int payType, String orderId, String billId, int payStatus) {
        PrefsStore.put(activity, "orderId", orderId);
        PrefsStore.put(activity, "payBillId", billId);
        PrefsStore.put(activity, "payType", payType);
        PrefsStore.put(activity, "payStatus", payStatus);
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("payBillId", billId);
        intent.putExtra("payType", payType);
        intent.putExtra("payStatus", payStatus);
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    /**
     * Static helpers that give the click listener and PollHandler one entry point each.
     */
    public static void payByType(PayResultActivity a) {
        a.payOrder();
    }

    public static void pollOrderStatus(PayResultActivity a) {
        a.queryPayStatus();
    }

    @Override
    public void loadData() {
        // All four buttons share one listener that branches on the view id.
        mBinding.sixthText.setOnClickListener(clickListener);
        mBinding.thirdText.setOnClickListener(clickListener);
        mBinding.fourthText.setOnClickListener(clickListener);
        mBinding.firstText.setOnClickListener(clickListener);
    }

    @Override
    public void initListeners() {
        // Renders whatever payStatus holds at this point.
        showPayState(payStatus);
    }

    @Override
    public void initViews() {

    }

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sixth_text) {
                Intent intent = new Intent(PayResultActivity.this, MainActivity.class);
                startActivity(intent);
                // Posts a MessageEvent with code 5008 under the ORDER_TAB_ACTIVITY tag, then opens
                // the order list on page 0, the all-orders tab.
                EventBus.getDefault().post(new MessageEvent(5008, "refresh"), "ORDER_TAB_ACTIVITY");
                Intent orderIntent = new Intent(PayResultActivity.this, OrderHomeActivity.class);
                orderIntent.putExtra("page", 0);
                startActivity(orderIntent);
                finish();
            } else if (v.getId() == R.id.first_text) {
                Intent intent = new Intent(PayResultActivity.this, MainActivity.class);
                startActivity(intent);
                MainActivity.exitWithMessage(PayResultActivity.this, "home", true);
            } else if (v.getId() == R.id.third_text) {
                // Retries the payment with the stored pay type and bill id.
                payByType(PayResultActivity.this);
            } else if (v.getId() == R.id.fourth_text) {
                Intent intent = new Intent(PayResultActivity.this, MainActivity.class);
                startActivity(intent);
                MainActivity.exitWithMessage(PayResultActivity.this, "shoppingcart", true);
            }
        }
    };

    @Override
    public ActivityPayResultBinding createBinding() {
        return ActivityPayResultBinding.inflate(getLayoutInflater());
    }

    public final void queryPayStatus() {
        // Counted before the request, so showPayResult sees the number of the query it is
        // answering.
        pollCount++;
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("orderId", orderId);
        presenter.requestPayStatus(data);
    }

    public final void payOrder() {
        // -1 is the PrefsStore default read in onResume when no pay type was stored; nothing is
        // requested then.
        if (payType == -1) {
            return;
        }
        if (!PayUtils.checkPayAppInstalled(this, payType)) {
            return;
        }
        Map<String, Object> data = new HashMap<String, Object>();
        // Payment is keyed by bill id, while status polling uses the order id.
        data.put("billId", payBillId);
        presenter.requestPayResult(data);
    }

    public void showPayState(int status) {
        payStatus = status;
        // Values other than 0, 1 and 2 only update payStatus and leave the views as they were; the
        // retry button thirdText is hidden in all three states.
        switch (status) {
            case 0:
                mBinding.resultIcon.setImageResource(R.drawable.ic_pay_waiting);
                mBinding.fifthText.setText("等待中");
                mBinding.secondText.setText("请在10分钟内完成付款，否则订单将会被取消\n如已支付可稍后查看订单状态，无需重复支付");
                mBinding.thirdText.setVisibility(View.GONE);
                mBinding.sixthText.setVisibility(View.VISIBLE);
                mBinding.fourthText.setVisibility(View.VISIBLE);
                break;
            case 1:
                mBinding.resultIcon.setImageResource(R.drawable.ic_pay_success);
                mBinding.fifthText.setText("支付成功");
                mBinding.secondText.setText("");
                mBinding.thirdText.setVisibility(View.GONE);
                mBinding.sixthText.setVisibility(View.VISIBLE);
                // On success only the order-list button stays; the cart button is hidden.
                mBinding.fourthText.setVisibility(View.GONE);
                break;
            case 2:
                mBinding.resultIcon.setImageResource(R.drawable.ic_pay_failed);
                mBinding.fifthText.setText("支付失败");
                mBinding.secondText.setText("如已支付可稍后查看订单状态，无需重复支付");
                mBinding.thirdText.setVisibility(View.GONE);
                mBinding.sixthText.setVisibility(View.VISIBLE);
                mBinding.fourthText.setVisibility(View.VISIBLE);
                break;
        }
    }

    public final void startPolling() {
        // Clearing queued messages first stops a second poll chain from running beside the first
        // after repeated calls.
        stopPolling();
        pollCount = 0;
        if (handler == null) {
            // Bound to the calling thread's looper, so handleMessage runs on that thread.
            handler = new PollHandler(Looper.myLooper(), this);
        }

        // The first query is sent at once; delays only begin once answers arrive.
        handler.sendEmptyMessage(1);
    }

    public final void stopPolling() {
        if (handler != null) {
            // A null token removes every pending message and callback on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void showNewOrder(NewOrderBean order) {
        // Orders with warning commodities show the error dialog and stop before any polling
        // starts.
        if (!ListUtils.isEmptyList(order.getWarningCommodities())) {
            ShoppingCartHelper.showOrderErrorDialog(this, 1, null, order.getWarningCommodities());
            return;
        }
        String userFarmPointsIsOk = order.getAllPointsPayOk();
        // Both branches poll; only when the points cover the whole payment (flag "true") is no
        // payment app launched.
        if (!ListUtils.isEmptyString(userFarmPointsIsOk) && userFarmPointsIsOk.equals("true")) {
            startPolling();
        } else {
            startPolling();
            PayUtils.pay(this, payType,order,false);
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showPayResult(NullPayBean bean) {
        payStatus = bean.getStatus();
        if (payStatus == 1) {
            showPayState(1);
            EventBus.getDefault().post(new MessageEvent(5008, "refresh"), "ORDER_TAB_ACTIVITY");
        } else {
            // not paid yet: poll again with growing delays, give up after the seventh query
            if (pollCount > 7) {
                showPayState(2);
            } else {
                switch (pollCount) {
                    case 1:
                        handler.sendEmptyMessageDelayed(1, 2 * 1000);
                        break;
                    case 2:
                        handler.sendEmptyMessageDelayed(1, 5 * 1000);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        handler.sendEmptyMessageDelayed(1, 10 * 1000);
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the stored values keeps a later opening of this screen from picking up this
        // order.
        PrefsStore.remove(this, "orderId");
        PrefsStore.remove(this, "payBillId");
        PrefsStore.remove(this, "payType");
        PrefsStore.remove(this, "payStatus");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the main screen on the cart instead of returning to the previous screen, and
        // the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            startActivity(new Intent(PayResultActivity.this, MainActivity.class));
            MainActivity.exitWithMessage(this, "shoppingcart", true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // No queries run while the screen is not in the foreground.
        stopPolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        // sendEmptyMessage only queues the first query, so it runs after the lines below have
        // loaded orderId from PrefsStore.
        startPolling();
        orderId = PrefsStore.getString2(this, "orderId", "");
        payBillId = PrefsStore.getString2(this, "payBillId", "");
        // -1 marks a missing pay type, which payOrder treats as nothing to pay.
        payType = PrefsStore.getInt2(this, "payType", -1);
        payStatus = PrefsStore.getInt2(this, "payStatus", 0);
    }

    @Override
    public void handleIntentExtras(Bundle extras) {

    }

    @Override
    public void showMessage(@NonNull @NotNull String message) {

    }

    @Override
    public void showLoading() {
        OrderPayView2.super.showLoading();
    }

    @Override
    public void hideLoading() {
        OrderPayView2.super.hideLoading();
    }

    @Override
    public void launchActivity(Intent intent) {
        OrderPayView2.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        OrderPayView2.super.killMyself();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPayResultComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Static and holding only a weak reference, so delayed messages still queued do not keep the
     * activity alive.
     */
    public static class PollHandler extends Handler {

        public WeakReference<PayResultActivity> activityRef;

        public PollHandler(@NonNull Looper looper, PayResultActivity a) {
            super(looper);
            activityRef = new WeakReference<PayResultActivity>(a);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final PayResultActivity a = activityRef.get();
            // Skips the poll once the activity is collected or finishing.
            if (a != null && !a.isFinishing()) {
                if (msg.what == 1) {
                    pollOrderStatus(a);
                }
            }
        }
    }
}
