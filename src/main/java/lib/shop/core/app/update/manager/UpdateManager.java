/*
 * Collects update details through chained setters and hands them to DownloadManager in one call to
 * start(). The setters only store values in public fields; nothing is checked or sent until
 * start() runs. start() copies the UpdateConfig flags into an UpdateConfiguration and attaches a
 * ListenerAdapter when the create() context implements UpdateListener. It then configures the
 * DownloadManager and calls download(). ListenerAdapter turns DownloadManager's callbacks into
 * UpdateListener calls and adds a percentage computed from the byte counts.
 */
package lib.shop.core.app.update.manager;

import android.content.Context;

import app.update.config.UpdateConfiguration;
import app.update.listener.OnDownloadListener;
import app.update.manager.DownloadManager;
import lib.shop.core.app.update.config.UpdateConfig;
import lib.shop.core.app.update.listener.UpdateListener;

import java.io.File;

/**
 * Runs an app update through app.update.manager.DownloadManager: start() shows the update prompt
 * (when the offered version is newer) and downloads the APK. When the context given to create()
 * is an UpdateListener, it receives the download callbacks.
 */
public class UpdateManager {
    /**
     * Serves two roles in start(). It is the DownloadManager context when config.context is null,
     * and it is tested for UpdateListener to decide whether download callbacks are delivered at
     * all.
     */
    public final Context context;
    public String fileName;
    public String url;
    public int topImage;
    public boolean autoDownload;
    /**
     * start() reads this field by field, so replacing it with null through setConfig makes start()
     * throw NullPointerException.
     */
    public UpdateConfig config = new UpdateConfig();
    /**
     * If setVersionCode is never called, this lowest int value is passed to setApkVersionCode
     * unchanged.
     */
    public int versionCode = Integer.MIN_VALUE;
    public String versionName = "";
    public String apkSpace = "";
    /**
     * Passed to DownloadManager as the authorities value; it stays null unless set.
     */
    public String packageName;
    public String logMsg = "";

    public UpdateManager(Context context) {
        this.context = context;
    }

    public static UpdateManager create(Context context) {
        return new UpdateManager(context);
    }

    public UpdateManager setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public UpdateManager setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateManager setTopImage(int topImage) {
        this.topImage = topImage;
        return this;
    }

    public UpdateManager setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
        return this;
    }

    public UpdateManager setConfig(UpdateConfig config) {
        this.config = config;
        return this;
    }

    public UpdateManager setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public UpdateManager setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public UpdateManager setApkSpace(String apkSpace) {
        this.apkSpace = apkSpace;
        return this;
    }

    public UpdateManager setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public UpdateManager setLogMsg(String logMsg) {
        this.logMsg = logMsg;
        return this;
    }

    public void start() {
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setShowNotification(config.showNotification)
                .setForcedUpgrade(config.forceUpdate)
                .setJumpInstallPage(config.autoInstall)
                .setButtonClickListener(config.buttonClickListener);
        // The check looks only at the context given to create(), not at config.context. When it
        // fails, no OnDownloadListener is set and download events reach no UpdateListener.
        if (context instanceof UpdateListener) {
            configuration.setOnDownloadListener(new ListenerAdapter((UpdateListener) context));
        }
        // config.context takes precedence whenever it is non-null; otherwise the create() context
        // is used.
        DownloadManager manager = DownloadManager.getInstance(config.context != null ? config.context : context)
                .setApkName(fileName)
                .setApkUrl(url)
                .setSmallIcon(config.notificationIcon)
                .setConfiguration(configuration)
                .setApkVersionCode(versionCode)
                .setApkVersionName(versionName)
                .setApkSize(apkSpace)
                .setAuthorities(packageName)
                .setApkDescription(logMsg);
        // Each start() call rebuilds the configuration from the current fields and calls
        // download() again.
        manager.download();
    }

    /** Passes DownloadManager's callbacks on under this package's names. */
    static final class ListenerAdapter implements OnDownloadListener {
        final UpdateListener listener;

        ListenerAdapter(UpdateListener listener) {
            this.listener = listener;
        }

        @Override
        public void start() {
            listener.start();
        }

        @Override
        public void onProgress(int curLength, int totalLength) {
            listener.onUpdateProgress(curLength, totalLength);
            // The multiplication is done in long so large files do not overflow int: 30,000,000
            // bytes times 100 exceeds Integer.MAX_VALUE. For example, 512 of 2048 gives 51200 /
            // 2048 = 25. A total of zero or less yields -1. The raw counts are reported first,
            // through onUpdateProgress.
            listener.onProgress(totalLength > 0 ? (int) (curLength * 100L / totalLength) : -1);
        }

        @Override
        public void onDone(File apkFile) {
            listener.onFinish(apkFile);
        }

        @Override
        public void cancel() {
            listener.cancel();
        }

        @Override
        public void onError(Exception e) {
            listener.onError(e);
        }
    }
}
