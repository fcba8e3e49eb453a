/*
 * Decides at startup whether to show the consent dialogs and sends the user's choice to a
 * PrivacyCallback. The flag boolean.first_launch reads as true until an agree button stores false.
 * Until then checkPrivacy shows UserAgreementDialog; afterwards it calls onAgree at once.
 * Declining the agreement opens PrivacyPolicyDialog, and its two decline buttons leave the flag
 * unchanged, so the dialogs return on the next launch.
 */
package app.ui.privacy;

import android.app.Activity;
import android.content.Context;

/**
 * 隐私协议检查
 */
public class PrivacyGate {

    public interface PrivacyCallback {
        /** 用户同意协议，进入完整应用 */
        void onAgree();

        /** 用户拒绝协议，进入基础浏览模式 */
        void onBasicMode();

        /** 用户拒绝协议，退出应用 */
        void onExit();
    }

    /**
     * 检查是否首次启动
     */
    public static boolean isFirstLaunch(Context context) {
        return PreferenceHelper.getBoolean(context, "boolean.first_launch", true);
    }

    /**
     * 检查并展示隐私协议
     *
     * @param activity     当前 Activity
     * @param callback     回调
     */
    public static void checkPrivacy(Activity activity, PrivacyCallback callback) {
        // Uses the same key and default as isFirstLaunch, so both give the same answer on whether
        // consent is still pending.
        if (PreferenceHelper.getBoolean(activity, "boolean.first_launch", true)) {
            showAgreementDialog(activity, callback);
        } else {
            // 非首次，直接同意
            callback.onAgree();
        }
    }

    /**
     * 展示用户协议弹窗
     */
    public static void showAgreementDialog(Activity activity, PrivacyCallback callback) {
        UserAgreementDialog.builder(activity)
                .setActivity(activity)
                .setDismissOnClick(true)
                .setPositiveButton("同意", (view) -> {
                    // The flag is written before onAgree runs, so code inside onAgree already sees
                    // isFirstLaunch as false.
                    PreferenceHelper.putBoolean(activity, "boolean.first_launch", false);
                    callback.onAgree();
                })
                .setNegativeButton("不同意", (view) -> showPolicyDialog(activity, callback))
                .build()
                .display();
    }

    /**
     * 展示隐私政策弹窗（用户拒绝协议后）
     */
    public static void showPolicyDialog(Activity activity, PrivacyCallback callback) {
        PrivacyPolicyDialog.builder(activity)
                .setActivity(activity)
                .setDismissOnClick(true)
                .setPositiveButton("同意协议并继续", (view) -> {
                    PreferenceHelper.putBoolean(activity, "boolean.first_launch", false);
                    callback.onAgree();
                })
                .setNegativeButton("不同意，进入基础浏览模式", (view) -> {
                    callback.onBasicMode();
                })
                .setThirdButton("不同意，退出应用", (view) -> {
                    callback.onExit();
                })
                .build()
                .display();
    }
}
