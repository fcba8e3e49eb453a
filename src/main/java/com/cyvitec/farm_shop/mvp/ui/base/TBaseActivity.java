/*
 * Builds an activity's view from an optional ViewBinding, then runs subclass hooks in a fixed
 * order: createBinding, handleIntentExtras when extras exist, initViews, loadData, then
 * initListeners. It holds an injected presenter that it destroys with the activity, a lazily built
 * activity cache, and a BehaviorSubject handed out for lifecycle binding. Resume and destroy are
 * reported to ReferrerUtils.
 */
package com.cyvitec.farm_shop.mvp.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.ThirdViewUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import com.lonn.core.util.ReferrerUtils;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.Objects;

import javax.inject.Inject;

public abstract class TBaseActivity<V extends ViewBinding, P extends IPresenter> extends AppCompatActivity implements IActivity, ActivityLifecycleable {
    public final String simpleClassName = this.getClass().getSimpleName();
    /**
     * A BehaviorSubject replays its latest event to each new subscriber.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    @Inject
    @Nullable
    public P presenter;
    public V mBinding;
    public Cache<String, Object> cache;

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to target, so nothing happens.
        if (Objects.nonNull(getCurrentFocus())) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (Objects.nonNull(getCurrentFocus())) {
            imm.showSoftInput(getCurrentFocus(), 0);
        }
    }

    @Override
    @Deprecated
    public int initView(@Nullable Bundle savedInstanceState) {
        // Deprecated here; the content comes from createBinding in onCreate.
        return 0;
    }

    @Override
    @Deprecated
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = createBinding();
        // A null binding leaves the content view unset, so such a subclass must set it itself.
        if (Objects.nonNull(mBinding)) {
            setContentView(mBinding.getRoot());
        }

        // handleIntentExtras runs before initViews, so views can use values read from the extras;
        // it is skipped when there are no extras.
        if (getIntent() != null && getIntent().getExtras()!=null){
            handleIntentExtras(getIntent().getExtras());
        }

        initViews();
        // loadData runs before initListeners, unlike TBaseFragment, which wires listeners first.
        loadData();
        initListeners();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // A view from ThirdViewUtil takes precedence; a null result falls back to the default
        // inflation.
        View view = ThirdViewUtil.convertAutoView(name, context, attrs);
        return view == null ? super.onCreateView(name, context, attrs) : view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the presenter after its onDestroy drops the activity's reference to it.
        if (presenter != null) presenter.onDestroy();
        this.presenter = null;

        ReferrerUtils.onDestroy(this);
    }

    @Override
    @NonNull
    public synchronized Cache<String, Object> provideCache() {
        // Built on first use from the app component; synchronized so concurrent callers share one
        // instance.
        if (cache == null) {
            cache = ArmsUtils.obtainAppComponentFromContext(this).cacheFactory().build(CacheType.ACTIVITY_CACHE);
        }
        return cache;
    }

    /**
     * 是否使用 EventBus
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @NonNull
    @Override
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    @Override
    public void onResume() {
        super.onResume();
        ReferrerUtils.onResume(this);
        ReferrerUtils.onPageResume(this);
    }

    /**
     * 创建 ViewBinding，不为 null 时作为内容视图
     */
    public abstract V createBinding();

    public abstract void handleIntentExtras(Bundle bundle);

    public abstract void initViews();

    public abstract void loadData();

    public abstract void initListeners();
}
