/*
 * Runs the subclass's lazyLoad once, when its view exists and it is shown to the user, and then
 * sets a flag so later calls do nothing. Three flags hold the state. setUserVisibleHint,
 * onActivityCreated and onHiddenChanged(false) each call tryLazyLoad, which checks the flags.
 * onResume and onPause report the page start and end to MobclickAgent under the class's simple
 * name.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

/**
 * 支持Fragment懒加载的基类
 */

public abstract class BaseLazyFragment extends Fragment {

    /**
     * Becomes true only after lazyLoad returns. While it is true, tryLazyLoad does nothing, so the
     * fragment loads once unless this is reset.
     */
    public Boolean loaded = false;

    public Boolean userVisible = false;

    public Boolean viewCreated = false;

    /**
     * Fragment被user可见时，与Fragment生命周期没有关系
     *
     * @param isVisibleToUser 是否user可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        tryLazyLoad();
    }

    /**
     * Fragment被user可见时，在Fragment声明周期后执行
     *
     * @param bundle Bundle
     */
    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        tryLazyLoad();
    }

    /**
     * Fragment被show及hide时候调用，配合Fragment.hide()使用
     *
     * @param hidden 是否隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tryLazyLoad();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Android lifecycle runs onViewCreated before onActivityCreated, so the flag is
        // already set when onActivityCreated calls tryLazyLoad. A visibility hint that arrives
        // before the view exists is recorded but has to wait until then.
        this.viewCreated = true;
    }

    public abstract boolean isLazyLoadEnabled();

    public void tryLazyLoad() {
        if (isLazyLoadEnabled()) {
            // When lazy loading is enabled, the fragment loads only when it is both visible and
            // has a view.
            if (!loaded && this.userVisible && this.viewCreated) {
                lazyLoad();
                loaded = true;
            }
        } else if (!loaded && this.userVisible && this.viewCreated) {
            lazyLoad();
            loaded = true;
        } else if (!loaded && getParentFragment() == null && this.viewCreated) {
            // loaded is set after lazyLoad. If lazyLoad throws, the flag stays false and the next
            // trigger tries again.
            lazyLoad();
            loaded = true;
        }
    }

    public abstract void lazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());//用于记录页面启动时间
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());//用于记录页面结束时间
    }
}
