/*
 * A Downloader is set up through with() and the fluent setters, then start() picks the target file
 * and fires callback.start() on the calling thread. A new thread then fetches the body and hands
 * over to finished(). From that thread, progress, completion and errors reach the callback through
 * mainHandler on the main looper. The thread reads the builder's fields when it runs, so they
 * should stay unchanged after start().
 */
package app.shared.core.module.service.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cyvitec.farm_shop.mvp.model.entity.FileInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.cache.FileInfoCache;

/**
 * Downloads one URL into the app's download folder on a worker thread. When the task is tagged
 * with a FileInfo, the finished file's folder is written into it and the FileInfo is recorded in
 * FileInfoCache, where the splash finds it on the next launch.
 */
public class Downloader {
    private final Context context;
    private String url;
    private String fileName;
    private Object tag;
    private int notificationIcon;
    private DownloadConfig config = new DownloadConfig();
    private String packageName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Downloader(Context context) {
        // The application context is kept, so the running thread and FileInfoCache.add never hold
        // on to a screen's context.
        this.context = context.getApplicationContext();
    }

    public static Downloader with(Context context) {
        return new Downloader(context);
    }

    public Downloader url(String url) {
        this.url = url;
        return this;
    }

    public Downloader fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public Downloader tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Icon for a download notification; this downloader works silently and shows none. */
    public Downloader notificationIcon(int notificationIcon) {
        this.notificationIcon = notificationIcon;
        return this;
    }

    public Downloader config(DownloadConfig config) {
        this.config = config;
        return this;
    }

    /** Package the download is for; files always go to this app's own download folder. */
    public Downloader packageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    /**
     * The folder downloads go to: the external files folder when there is one, else internal.
     */
    public File directory() {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "download");
        dir.mkdirs();
        return dir;
    }

    public void start() {
        final DownloadCallback callback = config.callback;
        if (TextUtils.isEmpty(url)) {
            if (callback != null) callback.onError(new IllegalArgumentException("url is empty"));
            return;
        }
        // Without an explicit name, the URL's last path segment is used; for example
        // ".../c.jpg?x=1" is saved as c.jpg.
        final String name = TextUtils.isEmpty(fileName) ? FileUtils.getFileNameFromUrl(url) : fileName;
        final File dir = directory();
        final File file = new File(dir, name);
        // This runs before the worker reads the file length, so forceDelete together with
        // resumable starts from byte 0.
        if (config.forceDelete && file.exists()) {
            file.delete();
        }
        if (callback != null) callback.start();
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                // A resume needs both the option and a partial file: a 1000-byte file sends
                // "Range: bytes=1000-".
                long existing = config.resumable && file.exists() ? file.length() : 0;
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                if (existing > 0) {
                    connection.setRequestProperty("Range", "bytes=" + existing + "-");
                }
                int code = connection.getResponseCode();
                // This is checked before the 2xx test, which would otherwise turn this answer to a
                // Range request into an error.
                if (code == 416) {
                    // the file is already complete
                    finished(file, dir, callback);
                    return;
                }
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                // The file is appended to only when the server answered 206; a 200 to a Range
                // request means the full body follows, so the file is rewritten from zero.
                boolean append = existing > 0 && code == HttpURLConnection.HTTP_PARTIAL;
                long done = append ? existing : 0;
                long length = connection.getContentLengthLong();
                // The total counts the bytes already on disk: 1000 resumed plus a Content-Length
                // of 4000 gives 5000, and it is -1 when the server sends no length.
                final int total = length < 0 ? -1 : (int) (done + length);
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        final int current = (int) done;
                        // Each read of up to 8192 bytes copies the count into current, so each
                        // posted progress keeps its own value.
                        if (callback != null) mainHandler.post(() -> callback.onProgress(current, total));
                    }
                }
                finished(file, dir, callback);
            } catch (Exception e) {
                // This also catches the HTTP-status IOException above, and a partial file is left
                // on disk for a later resumable start.
                if (callback != null) mainHandler.post(() -> callback.onError(e));
            } finally {
                if (connection != null) connection.disconnect();
            }
        }).start();
    }

    /**
     * Only a FileInfo tag is verified and recorded; any other tag goes straight to onComplete.
     * getFileMd5 yields an empty result for an unreadable file, which never equals a stored MD5.
     */
    private void finished(File file, File dir, DownloadCallback callback) {
        if (tag instanceof FileInfo) {
            FileInfo fileInfo = (FileInfo) tag;
            if (config.verifyFile && !TextUtils.isEmpty(fileInfo.getFileMd5())
                    && !fileInfo.getFileMd5().equalsIgnoreCase(FileUtils.getFileMd5(file))) {
                file.delete();
                if (callback != null) mainHandler.post(() -> callback.onError(new IOException("MD5 mismatch: " + url)));
                return;
            }
            // On success the folder and the file name are stored separately before the entry is
            // cached.
            fileInfo.setFilePath(dir.getAbsolutePath());
            fileInfo.setFileName(file.getName());
            FileInfoCache.add(context, fileInfo);
        }
        if (callback != null) mainHandler.post(() -> callback.onComplete(file));
    }
}
