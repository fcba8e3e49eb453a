/*
 * Starts an order payment through Alipay, WeChat, a WeChat mini program, or UnionPay and its
 * wallet channels. preparePay picks the pre-pay bill matching the pay type from the order.
 * dispatchPay then records the order in static fields, optionally opens the result screen, and
 * hands the payload to the matching payBy method. checkPayAppInstalled is a separate check for the
 * needed app. The static orderId, payBillId and payType fields are shared by every caller and
 * overwritten on each dispatch.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.ui.activity.PayResultActivity;
import com.unionpay.UPPayAssistEx;

import pay.sdk.plugin.core.PayPlugin;
import pay.sdk.plugin.core.PayRequest;
import app.pay.alipay.AlipayPay;
import app.pay.wechat.WxPayHelper;
import app.checkout.codes.PayType;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtils {

    public static String orderId;
    public static String payBillId;
    public static int payType = 0;

    public static boolean isAlipayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 距上次调用不足2秒时返回false **/
    public static long lastClickTime;
    /**
     * lastClickTime is updated on every call, rejected ones included, so steady tapping keeps
     * being refused. After an allowed call, calls every 1500 ms all return false, because each gap
     * is under 2000 ms. The first call passes because lastClickTime starts at 0.
     */
    public static boolean isClickAllowed(){
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD < 2000) {
            return false;
        }
        return true;
    }

    public static boolean isWechatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isUnionPayInstalled(Context context) {
        return UPPayAssistEx.checkWalletInstalled(context);
    }

    public static void pay(Activity activity, int payType, NewOrderBean data, boolean jumpResult) {
        preparePay(activity, payType, data, jumpResult, false);
    }

    /**
     * Alipay's bill is already a string, and the mini-program case passes only the payBillId. The
     * other types are serialized to JSON with Gson. A type with no case leaves payJson null, so
     * dispatchPay stops after recording the order.
     */
    public static void preparePay(Activity activity, int payType, NewOrderBean data, boolean jumpResult, boolean killSelf) {
        if (data == null) return;
        String payJson = null;

        Gson gson = new Gson();
        PayType code = PayType.fromCode(payType);
        switch (code) {
            case PAY_AL:
                payJson = data.getAlipayPrePayBill();
                break;
            case PAY_WX:
                payJson = gson.toJson(data.getWechatPrePayBill());
                break;
            case PAY_YSF:
                payJson = gson.toJson(data.getUnionPayPrePayBill());
                break;
            case PAY_YSF_AL:
                payJson = gson.toJson(data.getUnionAlipayPrePayBill());
                break;
            case PAY_YSF_WX:
                payJson = gson.toJson(data.getUnionWechatPrePayBill());
                break;
            case PAY_YSF_JH:
                payJson = gson.toJson(data.getUnionPayAggregationPrePayBill());
                break;
            case PAY_WX_APP_MINI:
                payJson = data.getPayBillId();
                break;
        }
        dispatchPay(activity, data, payType, payJson, jumpResult, killSelf);
    }

    public static void dispatchPay(Activity activity, NewOrderBean data, int payType, String payJson, boolean jumpResult, boolean killSelf) {
        // The order, bill and type are stored before the empty-payload check, so they are updated
        // even when no payment is launched.
        orderId = data.getOrderId();
        PayUtils.payBillId = data.getPayBillId();
        PayUtils.payType = payType;
        if (TextUtils.isEmpty(payJson)) return;
        // The result screen is started before the payment app is called. killSelf finishes the
        // calling activity only when jumpResult is set.
        if (jumpResult) {
            PayResultActivity.startPayResult(activity,false,payType,orderId,payBillId);
            if (killSelf) {
                activity.finish();
            }
        }
        // 根据支付方式调起对应的支付
        PayType code = PayType.fromCode(payType);
        switch (code) {
            case PAY_AL://支付宝支付
                payByAlipay(activity, payJson);
                break;
            case PAY_WX://微信支付
                payByWechat(activity, payJson);
                break;
            // Plain and aggregated UnionPay both go through the UnionPay SDK using the "tn" value
            // from the payload.
            case PAY_YSF:
            case PAY_YSF_JH:
                payByUnionPay(activity, payJson);
                break;
            case PAY_YSF_AL:
                payByUnionAlipay(activity, payJson);
                break;
            case PAY_YSF_WX:
                payByUnionWechat(activity, payJson);
                break;
            case PAY_WX_APP_MINI://跳转到小程序支付
                payByMiniProgram(activity, payJson);
                break;
        }
    }

    /**
     * Maps each pay type to the app it needs and shows a toast naming the missing app. Types with
     * no case return true.
     */
    public static boolean checkPayAppInstalled(Context context, int payType) {
        PayType code = PayType.fromCode(payType);
        switch (code) {
            case PAY_AL:
            case PAY_YSF_AL:
                if (!PayUtils.isAlipayInstalled(context)) {
                    ToastUtils.showToast("未安装支付宝App");
                    return false;
                }
                break;
            case PAY_WX:
            case PAY_YSF_WX:
            case PAY_WX_APP_MINI:
                if (!PayUtils.isWechatInstalled(context)) {
                    ToastUtils.showToast("未安装微信App");
                    return false;
                }
                break;
            case PAY_YSF:
            case PAY_YSF_JH:
                if (!PayUtils.isUnionPayInstalled(context)) {
                    ToastUtils.showToast("未安装云闪付App");
                    return false;
                }
                break;
        }
        return true;
    }

    public static void payByAlipay(Context context, String payJson) {
        new AlipayPay(context, payJson, new AlipayPay.PayCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(int code) {
            }

            @Override
            public void onConfirming() {
            }

            @Override
            public void onCancel() {
            }
        }).pay();
    }

    public static void payByWechat(Context context, String payJson) {
        // The helper is initialized before getInstance on every payment.
        WxPayHelper.init(context, "YOUR_WECHAT_APP_ID");
        WxPayHelper.getInstance().pay(payJson, new WxPayHelper.PayCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(int errCode) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public static void payByMiniProgram(Context context, String payJson) {

        // Here payJson holds the payBillId from preparePay. It is sent as a query parameter
        // together with the cached login token, and the release build of the mini program is
        // opened.
        String path = "/pages/index/index?token=" + App.getInstance().getCachedToken() +
                "&payBillId=" + payJson;
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public static void payByUnionPay(Context context, String payJson) {
        String tn = null;
        try {
            // The payload must be JSON with a "tn" field. Bad JSON or a missing "tn" shows a toast
            // and starts nothing.
            JSONObject mJSONObject = new JSONObject(payJson);
            tn = mJSONObject.getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showToast("支付信息有误");
            return;
        }
        String mMode = "00";
        UPPayAssistEx.startPay(context, null, null, tn, mMode);
    }

    /**云闪付微信*/
    public static void payByUnionWechat(Context context, String payJson) {
        // Both wallet channels build a PayRequest that differs only in payChannel, and they pass
        // the JSON through unchanged.
        PayRequest payRequest = new PayRequest();
        payRequest.payChannel = "01";
        payRequest.payData = payJson;
        PayPlugin.getInstance(context).sendPayRequest(payRequest);
    }

    /**云闪付支付宝*/
    public static void payByUnionAlipay(Context context, String payJson) {
        PayRequest payRequest = new PayRequest();
        payRequest.payChannel = "04";
        payRequest.payData = payJson;
        PayPlugin.getInstance(context).sendPayRequest(payRequest);
    }
}
