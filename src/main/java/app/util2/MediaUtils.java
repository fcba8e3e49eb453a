package app.util2;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;
import java.util.Locale;

/**
 * Length of a remote or local video and its "mm:ss" text.
 */
public final class MediaUtils {
    private MediaUtils() {
    }

    /**
     * Reads the duration in milliseconds from the media's metadata; 0 when it cannot be read.
     * Blocking (it opens the media), so callers run it off the main thread.
     */
    public static long getMediaDuration(String path) {
        if (path == null || path.isEmpty()) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<>());
            } else {
                retriever.setDataSource(path);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Milliseconds as "mm:ss" (minutes keep counting past 59); null counts as 0. */
    public static String formatDuration(Long millis) {
        long seconds = millis == null ? 0 : millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
