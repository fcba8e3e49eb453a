package pay.sdk.plugin.core;

import android.content.Context;

/**
 * Plain stand-in for an unidentified vendor's payment plugin SDK (not served): no payment is made
 * and none is ever reported as paid; a request goes to nobody.
 */
public final class PayPlugin {
    private static PayPlugin instance;

    private PayPlugin() {
    }

    public static synchronized PayPlugin getInstance(Context context) {
        if (instance == null) instance = new PayPlugin();
        return instance;
    }

    public void sendPayRequest(PayRequest request) {
    }
}
