/*
 * Shows an about screen whose two text links open the service agreement and the privacy policy in
 * HtmlActivity, and whose title bar goes back. It implements the view contract with a shared
 * loading dialog and toast messages. Its presenter is injected through a Dagger component built
 * from the app component.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.ActivitySettingAboutBinding;
import com.cyvitec.farm_shop.mvp.presenter.SettingAboutPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import app.util2.LoadingDialogManager;
import app.util2.ToastUtils;
import core.shop.app.di.component.DaggerSettingAboutComponent;
import shop.mvp.contract.NoopView;
import lib.shop.core.mvp.ui.listener.ClickListener;

/**
 * 关于我们
 */
public class SettingAboutActivity extends TBaseActivity<ActivitySettingAboutBinding, SettingAboutPresenter> implements NoopView {

    @Override
    public void loadData() {
        // Both links share one listener that branches on the clicked view's id.
        mBinding.tvServiceAgreement.setOnClickListener(linkClickListener);
        mBinding.tvPrivacyAgreement.setOnClickListener(linkClickListener);
        mBinding.titleBar.setListener(this::onTitleBarBack);
    }

    /**
     * Each id maps to a fixed page address passed to HtmlActivity.launch; a click on any other
     * view does nothing.
     */
    private final ClickListener linkClickListener = new ClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.tv_service_agreement) {
                // 服务协议
                HtmlActivity.launch(SettingAboutActivity.this, "https://static.app.example/pssh/serviceAgreement.html");
            } else if (v.getId() == R.id.tv_privacy_agreement) {
                // 隐私政策
                HtmlActivity.launch(SettingAboutActivity.this, "https://static.app.example/pssh/privacyAgreement.html");
            }
        }
    };

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * This screen reads no extras.
     */
    @Override
    public void handleIntentExtras(Bundle extras) {

    }

    @Override
    public void initListeners() {
    }

    @Override
    public ActivitySettingAboutBinding createBinding() {
        return ActivitySettingAboutBinding.inflate(getLayoutInflater());
    }

    /**
     * The dialog is shown after the manager's delay, and hideLoading dismisses the same shared
     * dialog.
     */
    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDialogDelayed(this);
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
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this activity's
        // fields.
        DaggerSettingAboutComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    /**
     * Callback value 2 goes through onBackPressed rather than finish, so normal back handling
     * applies; other values are ignored.
     */
    private void onTitleBarBack(View view, int x, String title) {
        if (x == 2) {
            onBackPressed();
        }
    }
}
