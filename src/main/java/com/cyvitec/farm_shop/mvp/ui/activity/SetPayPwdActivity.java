/*
 * Lets the user set or reset a payment password: two six-character entries, a four-character
 * verification code, then a submit that RSA-encrypts the password and passes it to the presenter.
 * Text watchers on the three fields keep the get-code and submit buttons enabled only while their
 * inputs look complete. They also clear the mismatch warning as soon as either password changes.
 * The get-code click sends the cached user name to the presenter, whose countdown comes back
 * through showError. A successful set comes back through showSuccess, which routes by the
 * jump_type extra and closes the screen.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivitySetPayPwdBinding;
import com.cyvitec.farm_shop.mvp.presenter.SetPayPwdPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import app.util2.RsaEncryptor;
import app.util2.LoadingDialogManager;
import app.util2.ResourceUtils;
import app.util2.ToastUtils;
import core.shop.app.di.component.DaggerSetPayPwdComponent;
import shop.mvp.contract.MessageView;
import lib.shop.core.mvp.ui.listener.ClickListener;

/**
 * 设置支付密码
 */
public class SetPayPwdActivity extends TBaseActivity<ActivitySetPayPwdBinding, SetPayPwdPresenter> implements MessageView {

    /**
     * Filled from the cached user by showMaskedPhoneHint when initListeners runs, and sent with
     * the get-code request; it stays null until then.
     */
    String userName;
    /**
     * Read from the jump_type extra, defaulting to 0; showSuccess uses 1 and 2 to pick a follow-up
     * screen, and any other value just finishes.
     */
    private int jumpType;

    @Override
    public void loadData() {
        mBinding.titleBar.setListener(this::onTitleBarClick);
        mBinding.etPayPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the first password drops the red mismatch state, then re-checks
                // whether both password fields are six characters long.
                hideMismatchWarning();
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mBinding.etConfirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same reset and re-check as the first password field, so editing either entry
                // clears a mismatch shown by the get-code click.
                hideMismatchWarning();
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only when the code is exactly 4 characters and both passwords
                // still match.
                if (mBinding.etVerifyCode.getText() != null && mBinding.etVerifyCode.length() == 4
                        && mBinding.etPayPwd.getText().toString().equals(mBinding.etConfirmPwd.getText().toString())) {
                    mBinding.tvSubmit.setEnabled(true);
                } else {
                    // For example, typing '123' leaves submit off, and reaching '1234' turns it on
                    // only if both password fields read the same text.
                    mBinding.tvSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Both buttons share one listener that branches on the clicked view's id.
        mBinding.tvSubmit.setOnClickListener(clickListener);
        mBinding.btnGetConfirmCode.setOnClickListener(clickListener);
    }

    /**
     * Get-code asks for a code only when both passwords match. Otherwise it paints the confirm
     * field red, swaps the hint texts for the mismatch text, and disables itself until the next
     * password edit runs hideMismatchWarning and updateSubmitButton.
     */
    ClickListener clickListener = new ClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.btn_get_confirm_code) {
                if (mBinding.etPayPwd.getText().toString().equals(mBinding.etConfirmPwd.getText().toString())) {
                    // The literal tells the presenter which kind of code to send, and the request
                    // targets the cached user name.
                    presenter.getVerifyCode(userName, "FARM_PAY_PASSWORD_CODE");
                    // Focus moves to the code field so the user can type the code as soon as it is
                    // requested.
                    mBinding.etVerifyCode.requestFocus();
                } else {
                    mBinding.etConfirmPwd.setBackgroundColor(0x15FF0202);
                    mBinding.etConfirmPwd.setTextColor(0xFFFF0202);
                    mBinding.tvPwdMismatch.setVisibility(View.VISIBLE);
                    mBinding.tvPwdHint.setVisibility(View.GONE);
                    mBinding.tvPwdHintDesc.setVisibility(View.GONE);
                    mBinding.btnGetConfirmCode.setEnabled(false);
                }
            } else if (v.getId() == R.id.tv_submit) {
                // 设置支付密码
                ResourceUtils.hideKeyboard(mBinding.etVerifyCode);
                try {
                    // Only the trimmed confirm password is encrypted, with the embedded public
                    // key. It equals the first entry because submit is enabled only while both
                    // fields match. The verification code is sent as plain trimmed text.
                    String newPwd = RsaEncryptor.encryptByPublicKey(mBinding.etConfirmPwd.getText().toString().trim(),
                            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDM2rx6lmhrVtkyg/nsqDgYohmpLXtF7xK6gZWxNWaCe5CS784/2kpMuI7QSPsN1ibKpgeZrEtXBzh4Qwu3GW45mkh7BkrZFeAImD3SbGZVZx6FBisl8s0cUH2zJysj0hP9n27SDu0fDOZnvfRq7g0Xf2LLByD62r8TGOmgYIB2gQIDAQAB");
                    presenter.setPayPassword(mBinding.etVerifyCode.getText().toString().trim(), newPwd);
                } catch (Exception e) {
                    // If encryption throws, the stack trace is printed and no request is sent, so
                    // the screen stays unchanged and shows no message.
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void initListeners() {
        // This also sets userName, which the get-code request needs.
        showMaskedPhoneHint();
    }


    /**
     * Runs on every password edit but changes nothing unless the mismatch text is visible. In that
     * case it restores the normal colours and the two hint texts that the get-code click hid.
     */
    private void hideMismatchWarning() {
        if (mBinding.tvPwdMismatch.getVisibility() == View.VISIBLE) {
            mBinding.etConfirmPwd.setBackgroundColor(getResources().getColor(R.color.color_E9E9E9));
            mBinding.etConfirmPwd.setTextColor(getResources().getColor(R.color.color_333333));
            mBinding.tvPwdMismatch.setVisibility(View.GONE);
            mBinding.tvPwdHint.setVisibility(View.VISIBLE);
            mBinding.tvPwdHintDesc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enables get-code only when both passwords are exactly six characters long; whether they
     * match is checked later, on click.
     */
    private void updateSubmitButton() {
        if (mBinding.etPayPwd.getText() != null && mBinding.etPayPwd.length() == 6
                && mBinding.etConfirmPwd.getText() != null && mBinding.etConfirmPwd.length() == 6) {
            mBinding.btnGetConfirmCode.setEnabled(true);
        } else {
            mBinding.btnGetConfirmCode.setEnabled(false);
        }
    }

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        jumpType = extras.getInt("jump_type", 0);
    }

    @Override
    public ActivitySetPayPwdBinding createBinding() {
        return ActivitySetPayPwdBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds the prompt from the '系统将向' prefix, the first three characters, '****', characters 7
     * to 10 and the trailing text, then colours the masked part. For 13812345678 the middle reads
     * 138****5678.
     */
    private void showMaskedPhoneHint() {
        StringBuffer start = new StringBuffer("系统将向");
        userName = App.getInstance().getCache().getUser().getUserName();
        // With no cached user name the hint keeps its layout text and userName stays empty.
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        String start3 = userName.substring(0, 3);
        // The fixed indices require a user name of at least 11 characters.
        String end4 = userName.substring(7, 11);
        start.append(start3).append("****").append(end4).append("发送验证码，请注意查收");
        SpannableString spannableString = new SpannableString(start);

        ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.color_02babd));

        // The prefix is 4 characters and 3 + 4 + 4 = 11 masked characters follow, so indices 4 to
        // 15 (end exclusive) colour exactly the masked name.
        spannableString.setSpan(span1, 4, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvPhoneHint.setText(spannableString);
    }

    @Override
    public void showError(String message) {
        // 验证码倒计时，为 "0" 时恢复按钮
        if (mBinding.btnGetConfirmCode != null) {
            // Every message is shown on the button and keeps it disabled; only '0' re-enables it
            // and is replaced by the normal label.
            mBinding.btnGetConfirmCode.setText(message);
            if ("0".equals(message)) {
                mBinding.btnGetConfirmCode.setEnabled(true);
                mBinding.btnGetConfirmCode.setText("获取验证码");
            } else {
                mBinding.btnGetConfirmCode.setEnabled(false);
            }
        }
    }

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
    public void showSuccess() {
        ToastUtils.show("支付密码设置成功");
        // Values 1 and 2 open a card screen before closing. The default 0, as when the screen is
        // opened from SettingAccountActivity, only closes it.
        if (jumpType == 1) {
            startActivity(new Intent(this, MyQmCardActivity.class));
        } else if (jumpType == 2) {
            startActivity(new Intent(this, VipCardActivity.class));
        }
        finish();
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
        DaggerSetPayPwdComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    private void onTitleBarClick(View view, int x, String title) {
        // Only callback value 2 closes the screen; other title-bar events are ignored.
        if (x == 2) {
            finish();
        }
    }
}
