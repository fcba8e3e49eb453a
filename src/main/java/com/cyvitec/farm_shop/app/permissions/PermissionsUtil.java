/*
 * Requests Android runtime permissions through RxPermissions and reports once per request. Every
 * result not granted is collected, and on completion any open explanation dialog is closed before
 * onGranted or onDenied runs. In delayed mode a PermissionHandler posts message 1001 for 350 ms
 * later; if the request has not completed by then, the explanation for the requested permissions
 * is shown. Completion or an error removes the pending message, and the handler also watches the
 * activity lifecycle to drop it on destroy. The remaining helpers map a permission name to
 * explanatory text, check a grant, or show a rationale dialog.
 */
package com.cyvitec.farm_shop.app.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.integration.AppManager;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.shop.base.common.privacy.PrivacyUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PermissionsUtil {
    /**
     * showPermissionDialog takes its text from the first entry only, so passing this set shows the
     * storage explanation.
     */
    public final static String[] STORAGE_LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    public final static String[] STORAGE_LOCATION_CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
    };
    /**
     * 返回结果的抽象接口
     */
    public interface PermissionCallback {
        void onGranted();          // 全部授予
        /**
         * Receives the Permission results that were not granted, in the order they were emitted.
         */
        void onDenied(List<Permission> denied); // 有拒绝的权限，携带拒绝列表
    }
    /**
     * 弹出权限说明对话框
     */
    public static void showPermissionAdvert(Context context,String[] permission){
        // Passes the array on to showPermissionDialog, where only the first permission decides the
        // text.
        showPermissionDialog(context,permission);
    }
    /**
     * 统一回调出口，仅在全部请求完成后执行一次
     */
    public static void notifyResult(final PermissionCallback callback, List denied) {
        dispatchResult(callback,denied);
    }
    /**
     * 统一回调出口，仅在全部请求完成后执行一次
     */
    public static void dispatchResult(final PermissionCallback callback, List<Permission> denied) {
        // Closes the explanation dialog first, so one shown by the delayed mode does not outlive
        // the request.
        PermissionsAdvertDialog.dismissCurrent();
        // Example: asking for camera and location with camera refused gives a one-element list and
        // a call to onDenied.
        if (denied.isEmpty()) {
            callback.onGranted();
        } else {
            callback.onDenied(denied);
        }
    }
    /**
     * 在 {@link FragmentActivity} 中请求一组权限，不弹出权限说明
     */
    public static void requestPermissions(@NonNull final FragmentActivity activity, @NonNull final PermissionCallback callback, String... permissions) {
        // No message is posted, so no explanation can appear, but the handler is still created and
        // registered on the activity lifecycle.
        final PermissionHandler handler = new PermissionHandler(activity, permissions);
        requestWithHandler(activity,callback,permissions,handler);
    }

    /**
     * 延迟弹窗模式（350 ms 后若仍未结束才弹）
     */
    public static void requestPermissionsDelayed(@NonNull final FragmentActivity activity,
                                                 @NonNull final PermissionCallback callback,
                                                 String... permissions) {
        final PermissionHandler handler = new PermissionHandler(activity,permissions);
        //350毫秒内请求仍未结束，则认为在等待用户操作，弹出权限说明
        handler.sendEmptyMessageDelayed(1001, 350);
        requestWithHandler(activity,callback,permissions,handler);
    }
    /**
     * 通用请求核心
     */
    public static void requestWithHandler(@NonNull final FragmentActivity activity,
                                           @NonNull final PermissionCallback callback,
                                           String[] permissions,
                                           PermissionHandler handler) {
        // Shared across emissions; requestEach emits one Permission per requested name, and each
        // one not granted is added here.
        final List<Permission> denied = new ArrayList<>();
        RxPermissions requester = new RxPermissions(activity);
        requester.setLogging(true);
        requester
                .requestEach(permissions)
                .subscribe(
                        permissionResult -> {
                            if (!permissionResult.granted) {
                                denied.add(permissionResult);
                            }
                        },
                        throwable -> handler.removeMessages(1001),
                        () -> {
                            handler.removeMessages(1001);
                            notifyResult(callback, denied);
                        });
    }

    public static String getPermissionRationale(Permission permission){
        // Unmatched names get the general text, including ACCESS_COARSE_LOCATION, which
        // showPermissionDialog does match.
        String permissionName = "";
        if(Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)){
            permissionName = "需要获取存储空间权限，用于帮助您保存门店信息。";
        }else if(Manifest.permission.CAMERA.equals(permission.name)){
            permissionName = "需要访问你设备上的照片和媒体，用于订单评价上传照片。";
        }else if(Manifest.permission.CALL_PHONE.equals(permission.name)){
            permissionName = "需要拨打电话权限，用于帮助您联系配送小哥和客服。";
        }else if(Manifest.permission.ACCESS_FINE_LOCATION.equals(permission.name)){
            permissionName = "收集您的位置信息将用于定位收货地址，在您每次进入本应用、浏览商品、下单时我们会收集位置信息，并据此向您展示附近可配送门店。";
        }else{
            permissionName = "需要SD卡读写权限、定位权限才能正常使用哦。";
        }
        return permissionName;
    }

    public static boolean hasPermission(Context  context,String permission) {
        return ContextCompat.checkSelfPermission(context, permission)==
                PackageManager.PERMISSION_GRANTED;
    }
    public static void showPermissionDialog(Context context,String... permissions){
        // Null or empty input shows nothing.
        if(permissions == null || permissions.length == 0) return;
        String permissionTitle = "";
        String permissionMsg = "";
        // Only the first entry decides the text; e.g. {CAMERA, CALL_PHONE} shows the camera text.
        // That entry must not be null, since switching on a null String throws
        // NullPointerException.
        switch (permissions[0]) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                permissionTitle = "本地存储权限使用说明：";
                permissionMsg = "需要获取存储空间权限，用于帮助您保存门店信息。";
                break;
            case Manifest.permission.CALL_PHONE:
                permissionTitle = "拨打电话权限使用说明：";
                permissionMsg = "需要拨打电话权限，用于帮助您联系配送小哥和客服。";
                break;
            case Manifest.permission.CAMERA:
                permissionTitle = "相机权限使用说明：";
                permissionMsg = "需要访问你设备上的照片和媒体，用于订单评价上传照片。";
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
            // Both location permissions fall through to the same text.
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                permissionTitle = "定位权限使用说明：";
                permissionMsg = "收集您的位置信息将用于定位收货地址，在您每次进入本应用、浏览商品、下单时我们会收集位置信息，并据此向您展示附近可配送门店。";
                break;
            default:
                permissionTitle = "权限使用说明：";
                permissionMsg = "需要SD卡读写权限、定位权限才能正常使用哦。";
                break;
        }
        PermissionsAdvertDialog.showAdvert(context,permissionTitle,permissionMsg);
    }
    public static void showRationaleDialog(Activity activity, Permission permission, boolean andFinish, boolean andKillProcess){
        // Skipped for a missing or finishing activity, where showing a window can fail.
        if(activity == null || activity.isFinishing()){
            return;
        }
        // Not cancelable, so the user must choose one of the two buttons, and either button closes
        // the dialog.
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage(getPermissionRationale(permission))
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button always runs the privacy check and finishes the
                        // activity only when andFinish is set.
                        PrivacyUtils.checkPrivacy(activity);
                        if(andFinish){
                            activity.finish();
                        }
                    }
                })
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button closes every activity only when andKillProcess is
                        // set; otherwise just the dialog closes.
                        if(andKillProcess){
                            AppManager.getAppManager().killAll();
                        }
                    }
                })
                .create()
                .show();
    }
    /**
     * 静态 Handler，仅持弱引用，避免内存泄漏
     */
    public static class PermissionHandler extends Handler implements LifecycleObserver {

        /**
         * Weak so a pending message does not keep a finished activity in memory.
         */
        public WeakReference<FragmentActivity> activityRef;
        public String[] permissions;

        public PermissionHandler(FragmentActivity activity, String[] permissions) {
            // Bound to the main looper so handleMessage runs on the UI thread, where the dialog
            // may be shown.
            super(Looper.getMainLooper());
            this.activityRef = new WeakReference<>(activity);
            this.permissions = permissions;
            // Registers for ON_DESTROY so onDestroy below can drop the pending message.
            activity.getLifecycle().addObserver(this);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                FragmentActivity activity = activityRef.get();
                // The message can arrive while the activity is finishing, so the dialog is shown
                // only for a live activity.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    showPermissionAdvert(activity,permissions);
                }
            }
        }

        //避免内存泄漏问题
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            // Cancels the message, unregisters this observer and then clears the reference; the
            // null check covers an activity that has already been collected.
            removeMessages(1001);
            FragmentActivity fragmentActivity = activityRef.get();
            if(fragmentActivity != null){
                fragmentActivity.getLifecycle().removeObserver(this);
            }
            activityRef.clear();
        }

    }


}
