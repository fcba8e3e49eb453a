package app.util2;

import android.app.Application;
import android.content.Context;

public class ToastUtils {

    public static void initLogger(Application application) {
        d.k.a.o.b(application);
    }

    public static void showStringRes(Context context, int resId) {
        // A missing resource shows an empty message instead of throwing.
        showToast(ResourceUtils.getStringSafe(context, resId));
    }

    public static void showToast(String str) {
        d.k.a.o.j(str);
    }

    public static void showToastLong(String str) {
        d.k.a.o.k(str);
    }
}
