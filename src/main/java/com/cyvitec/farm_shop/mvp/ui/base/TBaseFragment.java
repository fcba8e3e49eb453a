/*
 * Gives fragments a ViewBinding-based view and fixed startup hooks: onCreateView inflates the
 * binding, and once the activity is created initViews, initListeners and loadData run in that
 * order. It keeps the attached context between onAttach and onDetach, an injected presenter
 * destroyed with the fragment, a lazily built fragment cache, and a BehaviorSubject for lifecycle
 * binding.
 */
package com.cyvitec.farm_shop.mvp.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public abstract class TBaseFragment<V extends ViewBinding, P extends IPresenter> extends androidx.fragment.app.Fragment implements IFragment, FragmentLifecycleable {
    public final String simpleClassName = this.getClass().getSimpleName();
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    @Inject
    @Nullable
    public P presenter;
    public V binding;
    public Cache<String, Object> cache;
    public Context context;

    @Override
    @Deprecated
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Deprecated here; the view comes from createBinding in onCreateView.
        return null;
    }

    @Override
    @Deprecated
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // createBinding must not return null, since getRoot is called right away; false is passed
        // so the root is not attached to the container here.
        binding = createBinding(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These hooks run after onCreateView, so binding is already set; listeners are wired
        // before data loads.
        initViews();
        initListeners();
        loadData();
    }

    public abstract V createBinding(LayoutInflater inflater, @Nullable ViewGroup container, boolean attachParent);

    public abstract void initViews();
    public abstract void initListeners();
    public abstract void loadData();

    /**
     * 是否使用EventBus,默认为使用(true)，
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @NonNull
    @Override
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return this.lifecycleSubject;
    }

    @Override
    @NonNull
    public synchronized Cache<String, Object> provideCache() {
        if (cache == null) {
            // The cache is built from the host activity, so call this only while the fragment is
            // attached.
            cache = ArmsUtils.obtainAppComponentFromContext(getActivity()).cacheFactory().build(CacheType.FRAGMENT_CACHE);
        }
        return cache;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the presenter after its onDestroy drops the fragment's reference to it.
        if (presenter != null) presenter.onDestroy();
        this.presenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // context is null outside the span from onAttach to onDetach, so code running after detach
        // must not rely on it.
        this.context = null;
    }
}
