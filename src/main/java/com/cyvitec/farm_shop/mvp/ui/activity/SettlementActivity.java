/*
 * A settlement screen that only carries the MVP plumbing. setupActivityComponent builds the
 * dependency graph with this activity as the view. The view callbacks send loading to a shared
 * dialog, messages to toasts and navigation to the framework's activity starter. The binding is
 * inflated from its generated layout class, and the intent, view, data and listener hooks do
 * nothing.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.databinding.ActivitySettlementBinding;
import com.cyvitec.farm_shop.mvp.presenter.SettlementPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import app.util2.LoadingDialogManager;
import app.util2.ToastUtils;
import common.shop.core.di.component.SettlementComponent;
import common.shop.core.mvp.view.SettlementView;

@Deprecated
public class SettlementActivity extends TBaseActivity<ActivitySettlementBinding, SettlementPresenter> implements SettlementView {


    @Override
    public ActivitySettlementBinding createBinding() {
        return ActivitySettlementBinding.inflate(getLayoutInflater());
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void loadData() {
    }


    @Override
    public void initListeners() {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builder: the app component supplies shared dependencies, view(this) binds this
        // activity as the SettlementView in the graph, and inject fills this activity's injected
        // fields.
        SettlementComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void showLoading() {
        // The dialog manager is a singleton, and hideLoading dismisses through the same instance.
        LoadingDialogManager.getInstance().showDialogNow(this);

    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent before it reaches ArmsUtils.startActivity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

}
