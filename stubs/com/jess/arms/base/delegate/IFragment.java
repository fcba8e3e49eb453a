// Stand-in for MVPArms (not served): a fragment the framework sets up from its fragment callbacks
// (see com.jess.arms.integration.FragmentLifecycle).
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;

public interface IFragment {
    @NonNull
    Cache<String, Object> provideCache();

    /** Called once the fragment's onCreate has run, before its view is made: inject here. */
    void setupFragmentComponent(@NonNull AppComponent appComponent);

    /** True: the fragment is registered with the EventBus from creation to destruction. */
    boolean useEventBus();

    View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    void setData(@Nullable Object data);
}
