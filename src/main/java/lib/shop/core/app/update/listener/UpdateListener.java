package lib.shop.core.app.update.listener;

import java.io.File;

/**
 * Download progress of an update started by UpdateManager.start(). Calls arrive on the main thread.
 */
public interface UpdateListener {
    void start();

    /** Percent done, 0 to 100 (-1 while the total size is unknown). */
    void onProgress(int progress);

    void onUpdateProgress(int current, int total);

    void cancel();

    void onError(Exception e);

    void onFinish(File file);
}
