/*
 * Forwards toasts to the hjq toast library. initLogger passes the Application to its init. The
 * show methods display text through it, and showStringRes first resolves the id with
 * ResourceUtils.getString.
 */
package app.util2;

import android.app.Application;
import android.content.Context;

public class ToastUtils {

    public static void initLogger(Application application) {
        com.hjq.toast.ToastUtils.init(application);
    }

    public static void showStringRes(Context context, int resId) {
        showToast(ResourceUtils.getString(context, resId));
    }

    public static void showToast(String str) {
        com.hjq.toast.ToastUtils.show(str);
    }

    public static void show(String str) {
        com.hjq.toast.ToastUtils.show(str);
    }

    public static void showToastLong(String str) {
        com.hjq.toast.ToastUtils.showLong(str);
    }
}
