package com.cyvitec.farm_shop.mvp.ui.base;

import androidx.viewbinding.ViewBinding;

import com.jess.arms.mvp.IPresenter;

public abstract class TBaseLazyLoadFragment<V extends ViewBinding, P extends IPresenter> extends TBaseFragment<V, P> {
    public boolean isResumed;
    public boolean isVisibleToUser;
    public boolean isDataLoaded;

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        tryLoadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view loads once it is resumed; until then a visibility change loads nothing.
        isResumed = false;
        isDataLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) onVisible(); else onInvisible();
        tryLoadData();
    }

    /** Visibility hooks and list-screen defaults: subclasses that load lazily override only what they use. */
    public void onVisible() {}
    public void onInvisible() {}
    @Override
    public void initListeners() {}
    @Override
    public void loadData() {}

    /**
     * Loads only when the fragment is both resumed and visible. The flag is reset when the view is
     * destroyed, so this runs at most once per view.
     */
    public final void tryLoadData() {
        if (isResumed && isVisibleToUser && !isDataLoaded) {
            lazyLoadData();
            isDataLoaded = true;
        }
    }

    public abstract void lazyLoadData();
}
