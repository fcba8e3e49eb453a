/*
 * Static helpers for phone calls, app metadata, resources, the keyboard and launching other apps.
 * callPhone with an activity follows the same permission pattern as
 * LocationHelper.requestLocation. It keeps its own denial date under a key ending in the
 * CALL_PHONE permission name. Several lookups print their error and return a fallback of "", 0 or
 * false instead of throwing.
 */
package app.util2;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.cache.StringCache;

import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.farm_shop.app.permissions.PermissionsAdvertDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class ResourceUtils {

    public static void callPhone(FragmentActivity activity, String telPhone, int requestCode) {
        // The timer's task shows the permission dialog with argument 3. Both request branches and
        // the settings branch dispose the timer.
        RxTimer rxTimer = new RxTimer();
        rxTimer.startTimer(100, (v) -> {
            PermissionsAdvertDialog.show2(activity, 3);
            rxTimer.dispose();
        });

        // A stored date equal to today means the call permission was denied today. A missing value
        // reads as "null" and never matches.
        if (!LocationHelper.getToday().equals("" + StringCache.load(activity, "string.permissions" + Manifest.permission.CALL_PHONE, null))) {
            // permission not denied today
            new RxPermissions(activity).request(Manifest.permission.CALL_PHONE)
                    .subscribe(aBoolean -> {
                        PermissionsAdvertDialog.dismissCurrent();
                        // When granted, ACTION_CALL dials at once with the number appended to
                        // tel:. When denied, today's date is stored, so a later call today shows
                        // the settings hint if the permission is still missing.
                        if (aBoolean) {
                            Intent intent1 = new Intent(Intent.ACTION_CALL);
                            intent1.setData(Uri.parse("tel:" + telPhone));
                            ArmsUtils.startActivity(intent1);
                        } else {
                            StringCache.save(activity, "string.permissions" + Manifest.permission.CALL_PHONE, LocationHelper.getToday());
                            ToastUtils.showToast("拒绝权限");
                        }
                        if (null != rxTimer) rxTimer.dispose();
                    });
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            // denied today, but the permission is granted
            new RxPermissions(activity).request(Manifest.permission.CALL_PHONE)
                    .subscribe(aBoolean -> {
                        PermissionsAdvertDialog.dismissCurrent();
                        if (aBoolean) {
                            Intent intent1 = new Intent(Intent.ACTION_CALL);
                            intent1.setData(Uri.parse("tel:" + telPhone));
                            ArmsUtils.startActivity(intent1);
                        } else {
                            StringCache.save(activity, "string.permissions" + Manifest.permission.CALL_PHONE, LocationHelper.getToday());
                            ToastUtils.showToast("拒绝权限");
                        }
                        if (null != rxTimer) rxTimer.dispose();
                    });
        } else {
            // denied today and not granted
            rxTimer.dispose();
            // No call is placed and nothing is reported back; the user only sees the toast.
            ToastUtils.showToast("请到设置->应用->权限管理->开启拨打电话！");
        }
    }

    public static void callPhone(String telPhone) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + telPhone));
        ArmsUtils.startActivity(intent);
    }

    public static String htmlToPlainText(String htmlText) {
        // null or empty input gives "". From API 24 (N) the compact mode is used; older versions
        // use the one-argument fromHtml.
        if (TextUtils.isEmpty(htmlText)) return "";
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT).toString() : Html.fromHtml(htmlText).toString();
    }

    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        // Stays "" when the package lookup fails.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int getColor(Context context, int colorId) {
        if (Build.VERSION.SDK_INT >= 23)
            return ContextCompat.getColor(context, colorId);
        else
            return context.getResources().getColor(colorId);
    }

    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static String getString(Context context, int resId) {
        try {
            // Any exception, such as an unknown id, is printed and yields "".
            // ToastUtils.showStringRes then shows an empty string instead of crashing.
            return context.getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void hideKeyboard(View view) {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null or empty name counts as not installed. A failed lookup leaves packageInfo null,
        // which also gives false.
        if (null == packageName || packageName.isEmpty()) return false;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static void openMarket(String packageName) {
        try {
            String url = "market://details?id=" + packageName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            ArmsUtils.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openAppComponent(Activity activity, String packageName, String className) {
        // Starts the named activity only when its package is present; otherwise it opens that
        // package's market page.
        if (isPackageInstalled(activity, packageName)) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, className));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ArmsUtils.startActivity(intent);
        } else {
            openMarket(packageName);
        }
    }
}
