package app.update.listener;

import java.io.File;

/**
 * Progress of the APK download started by DownloadManager.download(). Every call arrives on the
 * main thread.
 */
public interface OnDownloadListener {
    void start();

    void onProgress(int curLength, int totalLength);

    void onDone(File apkFile);

    void cancel();

    void onError(Exception e);
}
