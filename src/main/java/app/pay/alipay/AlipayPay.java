package app.pay.alipay;

import android.content.Context;

/**
 * Alipay payment of one order bill (the signed order string the server returns as alipayPrePayBill).
 * Stand-in: the Alipay SDK is not served, so pay() launches nothing and never reports paid; it reports
 * a failure (code -1, no payment channel) so the caller's result screen keeps polling the server.
 */
public class AlipayPay {
    public static final int CODE_NO_CHANNEL = -1;

    public final Context context;
    public final String orderInfo;
    public final PayCallback callback;

    public AlipayPay(Context context, String orderInfo, PayCallback callback) {
        this.context = context;
        this.orderInfo = orderInfo;
        this.callback = callback;
    }

    public void pay() {
        if (callback != null) {
            callback.onFail(CODE_NO_CHANNEL);
        }
    }

    public interface PayCallback {
        void onSuccess();

        void onFail(int code);

        /** The payment is still being confirmed; the server's pay status decides. */
        void onConfirming();

        void onCancel();
    }
}
