// Stand-in for MVPArms (not served): a fragment whose lifecycle events the framework feeds into its
// subject (see FragmentLifecycle), so RxLifecycleUtils can bind requests to it.
package com.jess.arms.integration.lifecycle;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

public interface FragmentLifecycleable {
    @NonNull
    Subject<FragmentEvent> provideLifecycleSubject();
}
