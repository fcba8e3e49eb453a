// Stand-in for AndroidEventBus (not served): where a subscriber method runs.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread: at once when posted there, otherwise queued to the main looper. */
    MAIN
}
