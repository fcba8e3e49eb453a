// Stand-in for MVPArms (not served): an activity the framework sets up from its lifecycle callbacks
// (see com.jess.arms.integration.ActivityLifecycle).
package com.jess.arms.base.delegate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

public interface IActivity {
    @NonNull
    Cache<String, Object> provideCache();

    /** Called while the activity's super.onCreate runs, before its own onCreate body: inject here. */
    void setupActivityComponent(@NonNull AppComponent appComponent);

    /** True: the activity is registered with the EventBus from creation to destruction. */
    boolean useEventBus();

    int initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    /** True: the activity's fragments get the framework's fragment callbacks. */
    boolean useFragment();
}
