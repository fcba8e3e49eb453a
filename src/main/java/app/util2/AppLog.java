/*
 * Thin static wrappers that send app log calls to Timber at fixed priorities. plantLogTree
 * installs LogTree, whose log method drops every message, so what is printed depends on which
 * other trees are planted.
 */
package app.util2;

import androidx.annotation.NonNull;

import timber.log.Timber;

public class AppLog {

    public static void plantLogTree() {
        Timber.plant(new LogTree());
    }

    /**
     * A tree that discards all log output.
     */
    public static class LogTree extends Timber.Tree {
        @Override
        public void log(int priority, String tag, @NonNull String message, Throwable t) {
        }
    }

    public static void logDebug(String msg) {
        Timber.d(msg);
    }

    /**
     * Sends the message at error priority through Timber.e, the same priority logError and error
     * use.
     */
    public static void logInfo(String msg) {
        Timber.e(msg);
    }

    public static void logError(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void info(String msg) {
        Timber.i(msg);
    }

    public static void warn(String msg) {
        Timber.w(msg);
    }

    public static void error(Throwable throwable) {
        Timber.e(throwable);
    }
}
