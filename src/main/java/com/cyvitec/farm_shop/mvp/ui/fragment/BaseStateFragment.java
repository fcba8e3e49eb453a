/*
 * Base for fragments driven by a presenter, adding lifecycle events, a cache and context handling
 * on top of the lazy-loading base. The view comes from initView. The injected presenter is
 * destroyed and dropped in onDestroy. The Context is held from onAttach to onDetach.
 * lifecycleSubject is handed out to FragmentLifecycleable consumers, and provideCache builds a
 * cache scoped to the fragment the first time it is asked for.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public abstract class BaseStateFragment<P extends IPresenter> extends BaseLazyFragment implements
        IFragment, FragmentLifecycleable {

    /**
     * A BehaviorSubject replays the latest FragmentEvent to each new subscriber, so late
     * subscribers still see the current lifecycle state.
     */
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    public Context context;
    @Nullable
    @Inject
    public P presenter;
    public long lastActionTime = 0;//最后一次操作时间
    public final String tag = this.getClass().getSimpleName();

    @NonNull
    @Override
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // View creation is handed entirely to initView, and whatever it returns, including null,
        // becomes the fragment's view.
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is @Nullable because injection may not supply one, so it is checked first.
        // Nulling it afterwards makes a repeated onDestroy skip it.
        if (presenter != null)
            presenter.onDestroy();//释放资源

        this.presenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Between onDetach and any later onAttach, context is null, so code running after detach
        // must not rely on it.
        this.context = null;
    }

    public Cache<String, Object> cache;

    @NonNull
    @Override
    public synchronized Cache<String, Object> provideCache() {
        // Being synchronized plus the null check means the cache is built once per fragment.
        // getActivity() has to be non-null here, so call this only while the fragment is attached.
        if (cache == null) {
            cache = ArmsUtils.obtainAppComponentFromContext(getActivity())
                    .cacheFactory().build(CacheType.FRAGMENT_CACHE);
        }

        return cache;
    }

    @Override
    public boolean useEventBus() {
        // Subclasses override this and return false to leave the EventBus.
        return true;//使用EventBus,默认为true
    }
}
