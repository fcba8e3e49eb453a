/*
 * Shows one shared blocking progress dialog, either at once or when a timer calls back, through a
 * lazily created singleton. A static RxTimer guard is shared by all callers: while it runs, new
 * show requests are ignored, and dismissDialog disposes it before closing the dialog. The dialog
 * is rebuilt only when none exists or its activity has gone or is finishing, and that activity is
 * held weakly.
 */
package app.util2;

import android.app.Activity;

import app.ui.widget.ProgressDialog;

import java.lang.ref.WeakReference;

/**
 * 封装加载进度条的工具类
 */
public class LoadingDialogManager {

    public ProgressDialog dialog = null;

    public static LoadingDialogManager instance;

    public static WeakReference<Activity> currentActivity;

    public static RxTimer guard;

    public static LoadingDialogManager getInstance() {
        if (instance == null) {
            synchronized (LoadingDialogManager.class) {
                if (instance == null) {
                    instance = new LoadingDialogManager();
                }
            }
        }
        ensureGuard();
        return instance;
    }

    public static void ensureGuard() {
        if (guard == null) {
            synchronized (RxTimer.class) {
                if (guard == null) {
                    guard = new RxTimer();
                }
            }
        }
    }

    private void showDialogAfterDelay(Activity activity, long duration) {
        createDialog(activity);
        dialog.show();
    }

    public void dismissDialog() {
        if (guard != null) {
            guard.dispose();
        }
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
            currentActivity = null;
        }
    }

    public void createDialog(Activity activity){
        // Reuses the existing dialog only while its activity is still alive and not finishing;
        // otherwise a new non-cancelable dialog is bound to the given activity.
        if (dialog != null && currentActivity != null && currentActivity.get
                () != null && !currentActivity.get().isFinishing()) {
            return;
        }
        currentActivity = new WeakReference<>(activity);
        dialog = new ProgressDialog(currentActivity.get());
        dialog.setCancelable(false);
    }

    public void showDialogDelayed(Activity activity) {
        if (guard != null && guard.isRunning()) {
            return;
        }
        if (guard == null) {
            ensureGuard();
        }
        // The dialog is created and shown only when the timer calls back, and the check above
        // skips repeat requests while the guard reports running.
        guard.startTimer(1000, duration -> {
            showDialogAfterDelay(activity,duration);
        });
    }

    public void showDialogNow(Activity activity){
        if (guard != null && guard.isRunning()) {
            return;
        }
        if (guard == null) {
            ensureGuard();
        }
        createDialog(activity);
        dialog.show();
    }

}
