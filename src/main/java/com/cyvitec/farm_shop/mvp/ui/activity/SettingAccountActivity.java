/*
 * Account settings menu with three entries: forgot password opens LoginActivity in its
 * password-recovery mode, the pay-password entry opens SetPayPwdActivity, and cancel account opens
 * CancelAccountAgreementActivity. The pay-password label reads set or reset depending on whether
 * the cached user already has a payment password. Loading callbacks do nothing, and messages
 * appear as toasts.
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
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivitySettingAccountBinding;
import com.cyvitec.farm_shop.mvp.presenter.SettingAccountPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import app.util2.ToastUtils;
import app.di.DaggerSettingAccountComponent;
import shop.mvp.contract.ExtraView;
import app.checkout.codes.LoginType;
import lib.shop.core.mvp.ui.listener.ClickListener;

/**
 * 账号设置
 */
public class SettingAccountActivity extends TBaseActivity<ActivitySettingAccountBinding, SettingAccountPresenter> implements ExtraView {

    @Override
    public void loadData() {
        mBinding.titleBar.setListener(this::onTitleBarBack);
        // All three entries share one listener that branches on the clicked view's id.
        mBinding.tvForgetPassword.setOnClickListener(itemClickListener);
        mBinding.tvSetPayPassword.setOnClickListener(itemClickListener);
        mBinding.tvCancelAccount.setOnClickListener(itemClickListener);
    }

    /**
     * SetPayPwdActivity is started with no jump_type extra, so its jumpType stays 0 and it simply
     * closes after a successful set. The false argument to LoginActivity.launch is passed through
     * unchanged.
     */
    private final ClickListener itemClickListener = new ClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.tv_forget_password) {
                //忘记密码
                LoginActivity.launch(SettingAccountActivity.this, LoginType.PASSWORD_FORGOT.getCode(),false);
            } else if (v.getId() == R.id.tv_set_pay_password) {
                //设置支付密码/重置支付密码
                startActivity(new Intent(SettingAccountActivity.this, SetPayPwdActivity.class));
            } else if(v.getId() == R.id.tv_cancel_account){
                //注销账号
                startActivity(new Intent(SettingAccountActivity.this, CancelAccountAgreementActivity.class));
            }
        }
    };

    @Override
    public void initListeners() {
        // The label is chosen from the cached user when this runs: a user who already has a
        // payment password sees the reset label, others see the set label. Both labels lead to the
        // same screen.
        if (App.getInstance().getCache().getUser().isPayPassword()) {
            mBinding.tvPayPasswordTitle.setText("重置支付密码");
        } else {
            mBinding.tvPayPasswordTitle.setText("设置支付密码");
        }
    }

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * No extras are read.
     */
    @Override
    public void handleIntentExtras(Bundle extras) {

    }

    @Override
    public ActivitySettingAccountBinding createBinding() {
        return ActivitySettingAccountBinding.inflate(getLayoutInflater());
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
        DaggerSettingAccountComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    /**
     * This screen shows no loading indicator; showLoading below is empty too.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    /**
     * Callback value 2 goes through onBackPressed, so normal back handling applies; other values
     * are ignored.
     */
    private void onTitleBarBack(View view, int x, String title) {
        if (x == 2) {
            onBackPressed();
        }
    }
}
