// Stand-in for MVPArms (not served): the stack of live activities, kept by ActivityLifecycle (added on
// create, removed on destroy; the last one added is on top).
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();
    private Application application;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /** A new application starts with no activities (under Robolectric, one per test). */
    synchronized void init(Application application) {
        this.application = application;
        activities.clear();
    }

    synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The most recently created activity still alive, or null. */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The first live activity of that class, or null. */
    public synchronized Activity findActivity(Class<?> activityClass) {
        for (Activity activity : activities) {
            if (activity.getClass() == activityClass) return activity;
        }
        return null;
    }

    /** Finishes every live activity of that class. */
    public synchronized void killActivity(Class<?> activityClass) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass() == activityClass) {
                it.remove();
                activity.finish();
            }
        }
    }

    /** Finishes every live activity. */
    public synchronized void killAll() {
        killAll(new Class<?>[0]);
    }

    /** Finishes every live activity except those of the given classes. */
    public synchronized void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> excluded = Arrays.asList(excludeActivityClasses);
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (!excluded.contains(activity.getClass())) {
                it.remove();
                activity.finish();
            }
        }
    }

    /** Finishes every live activity except those whose class has one of the given names (simple or full). */
    public synchronized void killAll(String... excludeActivityNames) {
        List<String> excluded = Arrays.asList(excludeActivityNames);
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            Class<?> c = activity.getClass();
            if (!excluded.contains(c.getSimpleName()) && !excluded.contains(c.getName())) {
                it.remove();
                activity.finish();
            }
        }
    }

    /** Finishes every activity and ends the process. */
    public void appExit() {
        killAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** Starts from the top activity, or from the application in a new task when there is none. */
    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(application, activityClass));
    }
}
