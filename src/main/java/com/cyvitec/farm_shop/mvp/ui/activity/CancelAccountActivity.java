/*
 * Deregisters the logged-in user's account after an SMS code check. The phone number comes from
 * the cached user and is shown masked. One click sends the code and marks it as sent, the
 * presenter reports the button's countdown text through `showMessage2`, and submitting checks
 * local preconditions before the presenter verifies the code. When verification reports success
 * through `setRefreshing(true)`, the app logs out and the success panel appears; its button closes
 * every activity with the "home" message.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityCancelAccountBinding;
import com.cyvitec.farm_shop.mvp.presenter.CancelAccountPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import app.util2.TextViewUtils;
import app.util2.ResourceUtils;
import app.util2.ToastUtils;
import app.di.CancelAccountComponent;
import shop.mvp.contract.ProgressView;
import lib.shop.core.mvp.ui.listener.ClickListener;

public class CancelAccountActivity extends TBaseActivity<ActivityCancelAccountBinding, CancelAccountPresenter> implements ProgressView {
    /**
     * User name of the cached user, used both as the displayed phone number and as the target of
     * the code send and check.
     */
    public String phoneNumber;
    /**
     * Set as soon as a send is requested, whether or not it succeeds; submitting is refused until
     * then.
     */
    public boolean codeSent;

    private void onTitleAction(View view, int type, String data) {
        // Only title-bar action type 2 is handled, as back.
        if (type == 2) {
            onBackPressed();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Only true is acted on: it logs the user out and shows the success panel, and false does
        // nothing.
        if (refreshing) {
            App.getInstance().logout();
            mBinding.llSuccess.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage2(String message) {
        // "0" ends the countdown and makes the button clickable again; any other text is shown
        // as-is while the button stays disabled.
        if ("0".equals(message)) {
            mBinding.confirmButton.setText("获取验证码");
            mBinding.confirmButton.setEnabled(true);
        } else {
            mBinding.confirmButton.setText(message);
            mBinding.confirmButton.setEnabled(false);
        }
    }

    @Override
    public void loadData() {

        mBinding.mContentOne.setOnClickListener(clickListener);
        mBinding.confirmButton.setOnClickListener(clickListener);
        mBinding.cancelButton.setOnClickListener(clickListener);
        mBinding.titleBar.setListener((view, type, data) -> {
            onTitleAction(view, type, data);
        });
    }

    @Override
    public void initListeners() {
        // Reads the cached user's name, so a logged-in user must be cached before this screen
        // initialises.
        phoneNumber = App.getInstance().getCache().getUser().getUserName();
        TextViewUtils.setMaskedPhone(mBinding.tvPhone, phoneNumber);
    }

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(1));
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
    }

    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View v) {
            // Branches on the clicked view's id: send the deregistration code, submit the code, or
            // close every activity with the "home" message.
            if (v.getId() == 2131296463) {
                presenter.sendCode(phoneNumber, "FARM_APP_DEREGISTER_CODE");
                codeSent = true;
            } else if (v.getId() == 2131296457) {
                submitDeregistration();
            } else if (v.getId() == 2131297736) {
                MainActivity.killAllWithMessage("home");
            }
        }
    };

    /**
     * Checks in order that a code was requested and that the trimmed input is not empty, stopping
     * with a toast at the first failure; only then is the keyboard hidden and verification sent.
     */
    public final void submitDeregistration() {
        if (!codeSent) {
            ToastUtils.show("请先发送验证码");
            return;
        }
        String code = mBinding.inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        ResourceUtils.hideKeyboard(mBinding.inputEdit);
        if (presenter != null) {
            presenter.verifyCode(phoneNumber, code);
        }
    }

    @Override
    public ActivityCancelAccountBinding createBinding() {
        return ActivityCancelAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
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
        CancelAccountComponent.builder().setAppComponent(appComponent).setModule(this).build().inject(this);

    }
}
