/*
 * Compares an offered version with the installed one, shows a prompt and, on update, streams the
 * APK over HTTP into a cache folder on a worker thread. The setters fill one shared instance
 * before download() is called, and their values stay on it for later calls. The worker posts each
 * result (progress, done, failed) to mainHandler. So the listener, the notification and the
 * downloading flag are used only on the main thread. A finished download can open the installer,
 * through a FileProvider URI from Android N on.
 */
package app.update.manager;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.cyvitec.farm_shop.app.update.listener.OnButtonClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.update.config.UpdateConfiguration;
import app.update.listener.OnDownloadListener;
import app.update.util.ApkUtils;

/**
 * App update: download() prompts for a newer APK and, on "update", downloads it to the cache
 * folder (reporting to the configuration's OnDownloadListener on the main thread) and opens the
 * installer when the configuration asks for it.
 */
public class DownloadManager {
    private static final String TAG = "DownloadManager";
    /**
     * The id is fixed, so each progress update replaces the same notification instead of adding a
     * new one.
     */
    private static final int NOTIFY_ID = 1011;
    private static DownloadManager instance;

    private Context context;
    private String apkName = "update.apk";
    private String apkUrl;
    private int smallIcon = -1;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    /**
     * Integer.MIN_VALUE means no version was set, so download() skips the version check and always
     * prompts.
     */
    private int apkVersionCode = Integer.MIN_VALUE;
    private String apkVersionName = "";
    private String apkSize = "";
    private String authorities;
    private String apkDescription = "";
    /**
     * This is true from the start of a transfer until done() or failed(), and it blocks a second
     * parallel download.
     */
    private boolean downloading;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * One manager for the app; each call takes the given context for the prompt.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        // The context is replaced on every call, so the prompt, toasts and notification use the
        // context passed in most recently.
        instance.context = context;
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /** Toast when the offered version is not newer than the installed one. */
    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    /** FileProvider authority used to hand the APK to the installer. */
    public DownloadManager setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /**
     * Shows the update prompt when the offered version is newer than the installed one.
     */
    public void download() {
        // For example, offered 12 and installed 12 returns here, while offered 12 and installed -1
        // (package unreadable) goes on to the prompt.
        if (apkVersionCode != Integer.MIN_VALUE && apkVersionCode <= ApkUtils.getVersionCode(context)) {
            if (showNewerToast) {
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        String message = apkDescription == null ? "" : apkDescription;
        if (!TextUtils.isEmpty(apkSize)) {
            message = message + "\n新版本大小：" + apkSize;
        }
        // Forced mode makes the prompt non-cancelable and leaves out the negative button.
        final boolean forced = configuration.forcedUpgrade;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + apkVersionName)
                .setMessage(message)
                .setCancelable(!forced)
                .setPositiveButton("立即升级", (dialog, which) -> {
                    clicked(OnButtonClickListener.UPDATE);
                    startDownload();
                });
        if (!forced) {
            builder.setNegativeButton("以后再说", (dialog, which) -> clicked(OnButtonClickListener.CANCEL));
        }
        AlertDialog dialog = builder.show();
        // AlertDialog closes itself after a button click. Replacing the positive listener after
        // show() keeps a forced prompt open, so later taps reach startDownload(), which ignores
        // them while a transfer runs.
        if (forced) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                clicked(OnButtonClickListener.UPDATE);
                startDownload();
            });
        }
        // getButton can return null for a button that was never added, such as the negative one in
        // forced mode.
        if (configuration.dialogButtonTextColor != -1) {
            Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (positive != null) positive.setTextColor(configuration.dialogButtonTextColor);
            Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            if (negative != null) negative.setTextColor(configuration.dialogButtonTextColor);
        }
    }

    private void clicked(int id) {
        if (configuration.buttonClickListener != null) {
            configuration.buttonClickListener.onButtonClick(id);
        }
    }

    private void log(String message) {
        if (configuration.enableLog) Log.d(TAG, message);
    }

    /**
     * Downloads apkUrl to the cache folder on a worker thread; one download at a time.
     */
    private void startDownload() {
        if (downloading) {
            return;
        }
        // An empty URL is reported through onError without setting the flag, so a later call can
        // still start.
        if (TextUtils.isEmpty(apkUrl)) {
            failed(new IllegalArgumentException("apkUrl is empty"));
            return;
        }
        downloading = true;
        final Context appContext = context.getApplicationContext();
        // The external cache can be null when that storage is unavailable, and the internal cache
        // is used then.
        File dir = appContext.getExternalCacheDir() != null ? appContext.getExternalCacheDir() : appContext.getCacheDir();
        // The name is fixed, so each download overwrites the previous APK.
        final File apkFile = new File(dir, apkName);
        if (configuration.showBgdToast) {
            Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
        }
        final OnDownloadListener listener = configuration.onDownloadListener;
        if (listener != null) listener.start();
        log("download " + apkUrl + " -> " + apkFile);
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                // Any non-2xx status fails: 404 / 100 is 4, while 200 and 206 both give 2.
                if (connection.getResponseCode() / 100 != 2) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                }
                // This is -1 when the server sends no length; percent then stays 0, so only one
                // progress update is posted.
                final int total = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apkFile)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    int done = 0;
                    int lastPercent = -1;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // The long multiply avoids int overflow, since 30,000,000 bytes × 100
                        // exceeds the int range. With a total of 1,000,000, percent moves by one
                        // each 10,000 bytes.
                        int percent = total > 0 ? (int) (done * 100L / total) : 0;
                        // A post happens only when the whole percent changes, which gives at most
                        // about 101 posts per download.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            // This copy exists because the posted lambda needs an effectively
                            // final value.
                            final int current = done;
                            mainHandler.post(() -> progress(current, total));
                        }
                    }
                }
                // The post comes after try-with-resources has closed both streams, so the file is
                // complete when onDone sees it.
                mainHandler.post(() -> done(apkFile));
            } catch (Exception e) {
                // Network, HTTP status and file errors all end here and reach onError on the main
                // thread.
                mainHandler.post(() -> failed(e));
            } finally {
                if (connection != null) connection.disconnect();
            }
        }).start();
    }

    /**
     * Turns the byte counts into the notification percent with the same formula as the worker.
     */
    private void progress(int current, int total) {
        if (configuration.onDownloadListener != null) {
            configuration.onDownloadListener.onProgress(current, total);
        }
        if (configuration.showNotification) {
            notifyProgress(total > 0 ? (int) (current * 100L / total) : 0, false);
        }
    }

    private void done(File apkFile) {
        // The flag is cleared before the installer step, so a failure there still allows a new
        // download.
        downloading = false;
        log("done " + apkFile);
        if (configuration.showNotification) {
            notifyProgress(100, true);
        }
        if (configuration.onDownloadListener != null) {
            configuration.onDownloadListener.onDone(apkFile);
        }
        if (configuration.jumpInstallPage) {
            try {
                Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(context, authorities, apkFile)
                        : Uri.fromFile(apkFile);
                // NEW_TASK allows starting from a non-Activity context, and the read grant lets
                // the installer open the content URI.
                Intent intent = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            } catch (Exception e) {
                failed(e);
            }
        }
    }

    private void failed(Exception e) {
        downloading = false;
        log("error " + e);
        if (configuration.onDownloadListener != null) {
            configuration.onDownloadListener.onError(e);
        }
    }

    private void notifyProgress(int percent, boolean finished) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        String channelId = "app_update";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O. Creating an existing channel again with the same
            // values has no effect, so this can run on every update.
            manager.createNotificationChannel(new NotificationChannel(channelId, "应用更新", NotificationManager.IMPORTANCE_LOW));
        }
        // OnlyAlertOnce keeps repeated updates silent, and the finished notification goes away
        // when tapped.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(finished ? "下载完成" : "正在下载新版本")
                .setOnlyAlertOnce(true)
                .setAutoCancel(finished)
                .setProgress(100, percent, false);
        // A small icon is required, so -1 falls back to the app's icon.
        notification.setSmallIcon(smallIcon != -1 ? smallIcon : context.getApplicationInfo().icon);
        manager.notify(NOTIFY_ID, notification.build());
    }
}
