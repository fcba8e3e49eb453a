// Stand-in for MVPArms (not served): argument checks.
package com.jess.arms.utils;

public final class Preconditions {
    private Preconditions() {
    }

    /** Returns the reference; throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }
}
