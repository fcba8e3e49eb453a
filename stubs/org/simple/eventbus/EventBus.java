// Stand-in for AndroidEventBus (not served): events are delivered by tag and type to the @Subscriber
// methods of registered objects (their own and inherited ones), in the order the objects registered.
// A sticky event is also kept, the latest per class and tag, until removed; registerSticky hands the
// kept events to the new subscriber's matching methods at once. An exception thrown by a subscriber
// method reaches the caller that posted.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final List<StickyEvent> stickyEvents = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registering an object that is already registered changes nothing. */
    public synchronized void register(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) return;
        }
        Set<String> seen = new HashSet<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isPlatform(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                // a subclass override of an annotated method is found first and stands for both
                if (annotation != null && method.getParameterCount() == 1
                        && seen.add(method.getName() + method.getParameterTypes()[0].getName())) {
                    method.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, method, annotation.tag()));
                }
            }
        }
    }

    /** Registers, then delivers each kept sticky event to the subscriber's matching methods. */
    public void registerSticky(Object subscriber) {
        register(subscriber);
        for (StickyEvent sticky : stickyEvents) {
            for (Subscription s : subscriptions) {
                if (s.subscriber == subscriber && s.matches(sticky.event, sticky.tag)) deliver(s, sticky.event);
            }
        }
    }

    public void unregister(Object subscriber) {
        List<Subscription> removed = new ArrayList<>();
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) removed.add(s);
        }
        subscriptions.removeAll(removed);
    }

    public void post(Object event, String tag) {
        for (Subscription s : subscriptions) {
            if (s.matches(event, tag)) deliver(s, event);
        }
    }

    /** Keeps the event (replacing a kept one of the same class and tag), then posts it. */
    public void postSticky(Object event, String tag) {
        removeStickyEvent(event.getClass(), tag);
        stickyEvents.add(new StickyEvent(event, tag));
        post(event, tag);
    }

    public void removeStickyEvent(Class<?> eventClass, String tag) {
        List<StickyEvent> removed = new ArrayList<>();
        for (StickyEvent sticky : stickyEvents) {
            if (sticky.event.getClass() == eventClass && sticky.tag.equals(tag)) removed.add(sticky);
        }
        stickyEvents.removeAll(removed);
    }

    private void deliver(Subscription s, Object event) {
        // every subscriber method runs on the main thread (ThreadMode.MAIN is the only mode)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            s.invoke(event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                // skipped if the subscriber unregistered before the main thread got to it
                if (subscriptions.contains(s)) s.invoke(event);
            });
        }
    }

    private static boolean isPlatform(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.");
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;

        Subscription(Object subscriber, Method method, String tag) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
        }

        boolean matches(Object event, String eventTag) {
            return tag.equals(eventTag) && method.getParameterTypes()[0].isInstance(event);
        }

        void invoke(Object event) {
            try {
                method.invoke(subscriber, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            }
        }
    }

    private static final class StickyEvent {
        final Object event;
        final String tag;

        StickyEvent(Object event, String tag) {
            this.event = event;
            this.tag = tag;
        }
    }
}
