/*
 * Starts an in-app payment through the WeChat SDK from a JSON string and reports the outcome
 * through a PayCallback. init must run first, because getInstance returns null until init builds
 * the IWXAPI and registers the app id. pay stores the callback, then either fails at once through
 * it or sends a PayReq. onPayResult later reports on that stored callback and then clears it.
 */
package app.pay.wechat;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPayHelper {
    public static WxPayHelper instance;
    public PayCallback callback;
    public String payParams;
    public IWXAPI api;

    public WxPayHelper(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(appId);
    }

    public static WxPayHelper getInstance() {
        return instance;
    }

    /**
     * Only the first call builds the helper; later calls, even with another context or app id, are
     * ignored.
     */
    public static void init(Context context, String appId) {
        if (instance == null) {
            instance = new WxPayHelper(context, appId);
        }
    }

    public final boolean isPayAvailable() {
        // 支持支付的最低微信 SDK 版本
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345;
    }

    /**
     * Both fields are overwritten, so if pay runs again before the first result arrives, that
     * result goes to the new callback.
     */
    public void pay(String payParams, PayCallback callback) {
        this.payParams = payParams;
        this.callback = callback;
        if (!isPayAvailable()) {
            if (this.callback != null) {
                this.callback.onFail(1);
            }
            return;
        }
        JSONObject payParamsObj;
        try {
            payParamsObj = new JSONObject(this.payParams);
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onFail(2);
            }
            return;
        }
        // optString returns an empty string for an absent key, so a missing value and an empty
        // value both lead to onFail(2); all six must be non-empty.
        if (!TextUtils.isEmpty(payParamsObj.optString("appid")) && !TextUtils.isEmpty(payParamsObj.optString("partnerid"))
                && !TextUtils.isEmpty(payParamsObj.optString("prepayid")) && !TextUtils.isEmpty(payParamsObj.optString("noncestr"))
                && !TextUtils.isEmpty(payParamsObj.optString("timestamp")) && !TextUtils.isEmpty(payParamsObj.optString("sign"))) {
            PayReq req = new PayReq();
            req.appId = payParamsObj.optString("appid");
            req.partnerId = payParamsObj.optString("partnerid");
            req.prepayId = payParamsObj.optString("prepayid");
            req.packageValue = "Sign=WXPay";
            req.nonceStr = payParamsObj.optString("noncestr");
            req.timeStamp = payParamsObj.optString("timestamp");
            req.sign = payParamsObj.optString("sign");
            // No callback fires here; the outcome arrives later through onPayResult.
            api.sendReq(req);
        } else {
            if (this.callback != null) {
                this.callback.onFail(2);
            }
        }
    }

    public IWXAPI getApi() {
        return api;
    }

    public void onPayResult(int errCode) {
        if (callback == null) {
            return;
        }
        // Any other code fires no callback but still clears it below, so that payment gets no
        // report.
        switch (errCode) {
            case BaseResp.ErrCode.ERR_OK:
                callback.onSuccess();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                callback.onCancel();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                callback.onFail(3);
                break;
        }
        callback = null;
    }

    public interface PayCallback {
        void onSuccess();

        void onFail(int reason);  // 1-未安装微信或版本过低，2-参数错误，3-支付失败

        void onCancel();
    }
}
