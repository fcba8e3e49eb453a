package app.util2;

import androidx.annotation.NonNull;

import k.a.a_2;

public class AppLog {

    public static void plantLogTree() {
        a_2.e(new LogTree());
    }

    /**
     * A tree that discards all log output.
     */
    public static class LogTree extends a_2.b_2 {
        /**
         * The empty body drops every message passed to it, so planting this tree sends log output
         * nowhere.
         */
        @Override
        public void j(int priority, String tag, @NonNull String message, Throwable t) {
        }
    }

    public static void logDebug(String msg) {
        a_2.a(msg);
    }

    public static void logInfo(String msg) {
        a_2.b(msg);
    }

    public static void logError(Throwable throwable) {
        a_2.c(throwable);
    }
}
