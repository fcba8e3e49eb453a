package app.shared.core.module.service.download;

import java.io.File;

/**
 * Progress of one Downloader task. Every call arrives on the main thread.
 */
public interface DownloadCallback {
    void start();

    void onProgress(int done, int total);

    void onComplete(File file);

    void onError(Exception e);

    void cancel();
}
