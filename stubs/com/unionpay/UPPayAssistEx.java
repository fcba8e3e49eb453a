package com.unionpay;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Plain stand-in for the UnionPay UPPay SDK (a vendor jar, not served): no payment is made and none
 * is ever reported as paid. startPay hands the order to nobody, so no payment result comes back.
 */
public final class UPPayAssistEx {
    private static final String WALLET_PACKAGE = "com.unionpay";

    private UPPayAssistEx() {
    }

    /** Whether the UnionPay wallet app is installed on the device. */
    public static boolean checkWalletInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WALLET_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return 0;
    }
}
