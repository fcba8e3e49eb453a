package app.shared.core.module.service.download;

/**
 * Options of one Downloader task.
 */
public class DownloadConfig {
    public boolean resumable;
    public boolean verifyFile;
    public boolean forceDelete;
    public DownloadCallback callback;

    /** Continues a partly downloaded file with a Range request instead of starting over. */
    public DownloadConfig setResumable(boolean resumable) {
        this.resumable = resumable;
        return this;
    }

    /** Checks the finished file against the MD5 of the tagged FileInfo, if it has one. */
    public DownloadConfig setVerifyFile(boolean verifyFile) {
        this.verifyFile = verifyFile;
        return this;
    }

    /** Deletes an existing file of the same name before downloading. */
    public DownloadConfig setForceDelete(boolean forceDelete) {
        this.forceDelete = forceDelete;
        return this;
    }

    public DownloadConfig setCallback(DownloadCallback callback) {
        this.callback = callback;
        return this;
    }
}
