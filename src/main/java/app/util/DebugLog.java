/*
 * Splits debug text into chunks of at most 4000 bytes, breaking at a newline where one exists, and
 * gates that work behind the static debugEnabled and logBusy flags, which logDebug and
 * logException both check before doing anything.
 */
package app.util;

public class DebugLog {
    public static boolean debugEnabled;
    public static boolean logBusy;

    public static void printChunks(String tag, String text, Throwable throwable) {
        if(text == null) return;

        try {
            byte[] bytes = text.getBytes();

            int length = bytes.length;
            // Text of 4000 bytes or less, in the platform default charset, is never split.
            if(length > CHUNK_SIZE) {
                int i;
                int nextSplitIndex;
                for(i = 0; i < length- CHUNK_SIZE; i= nextSplitIndex) {
                    int splitIndex = findLineBreak(bytes, i);
                    new String(bytes, i, splitIndex -i);
                    // When the split landed on a newline, the chunk is shorter than 4000 bytes and
                    // the newline byte is skipped; for a newline at 3000, the chunk is [0,3000)
                    // and the next starts at 3001.
                    nextSplitIndex = (splitIndex-i < CHUNK_SIZE) ? (splitIndex+1) : splitIndex;
                }
                // Whatever remains after the loop, up to about 4000 bytes, forms the final chunk.
                if(length > i) {
                    new String(bytes, i, length -i);
                }
            }
        } catch (Exception e) {
            logException(e);
        }
    }



    public static void logException(Exception e) {
        if(!debugEnabled || logBusy) {
            return;
        }
    }
    private static final int CHUNK_SIZE = 4000;
    public static int findLineBreak(byte[] bytes, int i) {
        // The candidate end is clamped to the last valid byte index.
        int defaultIdx = Math.min(i+CHUNK_SIZE, bytes.length -1);
        // Scans backward from i+4000 down to i+1 for the nearest newline.
        for(int p = defaultIdx; p > defaultIdx - CHUNK_SIZE; p--) {
            if(bytes[p] == '\n') {
                return p;
            }
        }
        // With no newline in range, the split is a hard cut at the candidate end.
        return defaultIdx;
    }

    public static void logDebug(String tag, String text) {
        if (!debugEnabled || logBusy) {
            return;
        }

        printChunks(tag, text, null);
        return ;
    }
}
