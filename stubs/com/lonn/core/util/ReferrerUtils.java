package com.lonn.core.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.lonn.core (a private library, not served; the tree names it by the R8 name
 * d.m.a.a.a_2 and by two scrambled aliases). Its own class name is not known: this one is the name
 * the tree's other callers give it. It keeps the stack of open activities, oldest first, as the
 * base activity reports them (onResume adds one not yet there, onDestroy removes it) and, from the
 * first onResume on, as the application reports their creation and end, so a page can name the one
 * it was opened from, while it is created too: getActivityName(getActivityCount() - 2).
 */
public final class ReferrerUtils {
    private static final List<Activity> STACK = new ArrayList<>();
    private static Application watched;

    private ReferrerUtils() {
    }

    public static synchronized void onResume(Activity activity) {
        if (!STACK.contains(activity)) STACK.add(activity);
        if (activity.getApplication() != watched) {
            watched = activity.getApplication();
            watched.registerActivityLifecycleCallbacks(new Watcher());
        }
    }

    /** The page-view hook of the same resume; the stack is kept by onResume. */
    public static void onPageResume(Activity activity) {
    }

    public static synchronized void onDestroy(Activity activity) {
        STACK.remove(activity);
    }

    public static synchronized int getActivityCount() {
        return STACK.size();
    }

    /** The simple class name of the activity at that stack index, or null outside the stack. */
    public static synchronized String getActivityName(int index) {
        if (index < 0 || index >= STACK.size()) return null;
        return STACK.get(index).getClass().getSimpleName();
    }

    /** Adds an activity as it is created and removes it as it ends. */
    private static final class Watcher implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            onResume(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            onDestroy(activity);
        }
    }
}
