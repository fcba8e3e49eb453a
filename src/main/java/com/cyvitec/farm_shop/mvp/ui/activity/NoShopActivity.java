/*
 * Shows an empty state backed by a Dagger-injected NoShopPresenter. Its one interaction is the
 * click on the empty image, set up in initListeners. The data-loading and view-setup hooks are
 * empty, and showLoading and hideLoading do nothing, so no loading dialog appears on this screen
 * while messages still go to a toast.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.databinding.ActivityNoShopBinding;
import com.cyvitec.farm_shop.mvp.presenter.NoShopPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.ipchange.activity.IpChangeActivity;

import app.util2.ToastUtils;
import app.core.shop.di.component.DaggerNoShopComponent;
import shop.mvp.contract.EmptyView;
import app.api.AppConfig;
import app.core.common.click.SingleClickListener;

public class NoShopActivity extends TBaseActivity<ActivityNoShopBinding, NoShopPresenter> implements EmptyView {

    @Override
    public void initListeners() {
        // Tapping the empty-state image opens IpChangeActivity with the current
        // AppConfig.baseUrl.
        mBinding.emptyImage.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                IpChangeActivity.launch(NoShopActivity.this, AppConfig.baseUrl);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    /**
     * Builds the component from the app component and this view, then injects this activity's
     * presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent component) {
        DaggerNoShopComponent
                .builder()
                .appComponent(component)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public void handleIntentExtras(Bundle extras) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public ActivityNoShopBinding createBinding() {
        return ActivityNoShopBinding.inflate(getLayoutInflater());
    }

    /**
     * Closing goes straight through finish whenever the view is asked to end itself.
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
