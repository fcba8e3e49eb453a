// Stand-in for MVPArms (not served): an activity whose lifecycle events the framework feeds into its
// subject (see ActivityLifecycle), so RxLifecycleUtils can bind requests to it.
package com.jess.arms.integration.lifecycle;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.Subject;

public interface ActivityLifecycleable {
    @NonNull
    Subject<ActivityEvent> provideLifecycleSubject();
}
