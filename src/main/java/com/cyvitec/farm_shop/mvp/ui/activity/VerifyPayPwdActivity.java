/*
 * Verifies the payment password for the membership card. When the password view reports complete
 * input, the password is RSA-encrypted with an embedded public key and passed to
 * presenter.verifyPayPwd. The result arrives in showVerifyResult: success opens VipCardActivity,
 * and failure shows the message and may lock the input. A global layout listener tracks the soft
 * keyboard through keyboardState and keyboardHeight, and shifts contentLayout up so the
 * modify-password entry stays visible. contentView, set in initViews, must exist before loadData
 * registers that listener.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.ActivityVerifyPayPwdBinding;
import com.cyvitec.farm_shop.mvp.model.entity.VerifyPayPwdBean;
import com.cyvitec.farm_shop.mvp.presenter.VerifyPayPwdPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.PasswordInputView;

import app.util2.RsaEncryptor;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.ResourceUtils;
import app.util2.ToastUtils;
import app.shop.core.di.component.DaggerVerifyPayPwdComponent;
import shop.mvp.contract.VerifyPayPwdView;
import lib.shop.core.mvp.ui.listener.ClickListener;

/**
 * 描述：会员卡支付密码校验页面
 */
public class VerifyPayPwdActivity extends TBaseActivity<ActivityVerifyPayPwdBinding, VerifyPayPwdPresenter> implements VerifyPayPwdView {

    //软键盘状态：0 隐藏，1 显示
    public int keyboardState;
    //未弹出软键盘时可见区域的底部坐标
    public int keyboardHeight;
    /**
     * The window's content view, assigned in initViews and observed for layout changes in
     * loadData.
     */
    public ViewGroup contentView;

    /**
     * Opens SetPayPwdActivity and finishes this page, so back from there does not return here.
     */
    public ClickListener setPwdClickListener = new ClickListener() {
        @Override
        public void onViewClick(View view) {
            if (view.getId() == R.id.vhp_label_modify){
                startActivity(new Intent(VerifyPayPwdActivity.this, SetPayPwdActivity.class));
                finish();
            }
        }
    };


    private void handleCloseAction(View v, int actionId, String tag) {
        // Only action id 1 closes the page; other navigation-bar actions are ignored.
        if (actionId == 1) {
            finish();
        }
    }

    @Override
    public void loadData() {
        mBinding.modifyPwdLabel.setOnClickListener(setPwdClickListener);
        mBinding.navigationBar.setListener((v, a, t) -> {
            handleCloseAction(v, a, t);
        });
        mBinding.passwordInput.setmInputOverListener(new PasswordInputView.InputOverListener() {
            @Override
            public void onInputOver(String passWord) {
                try {
                    // Any encryption exception is only printed, so no verify request is sent and
                    // the user gets no message.
                    String paypwd = RsaEncryptor.encryptByPublicKey(passWord, "MIGfMA0GCSnXXKp3YBPTYLDSB5MJGHICkOCBiWFR4mq3kezkDmjyn/dhvEdMvsqhOKiA2lJ0gULmXYpHd6DM144/3hxJjX6WWNtS0jjRdbpXcNeDSqi4Fxn1VI12weu7IruWUbEVgT7TrXKKEs7GLmsh5s6yVM5kVsrv8vD6m24EFc3nHGErwsIy8c9Vt5PLUmW71m3REGtdUVE5mVQUCKPD");
                        presenter.verifyPayPwd(paypwd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onInputCleared() {
                // Clearing the input hides the previous error text.
                mBinding.errorText.setVisibility(View.GONE);
            }
        });
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    /**
                     * 获取窗口可见区域，r.bottom 为可见区域的底部坐标
                     */
                    contentView.getWindowVisibleDisplayFrame(r);
                    // The first non-zero visible bottom becomes the fixed baseline that every
                    // later layout pass compares against.
                    if (keyboardHeight == 0) {
                        keyboardHeight = r.bottom;
                    }
                    //修改密码入口底部（含10dp间距）超出可见区域底部的距离
                    int[] location = new int[2];
                    mBinding.modifyPwdLabel.getLocationOnScreen(location);
                    // Example: label top 1500 px, height 60 px, 10 dp equal to 30 px and visible
                    // bottom 1400 px give resultY 190, meaning the label lies 190 px below the
                    // visible area.
                    int resultY = location[1] + mBinding.modifyPwdLabel.getHeight() + AppUtils.dpToPx(
                            VerifyPayPwdActivity.this, 10.0F) - r.bottom;
                    // In that example, the top margin becomes -190, lifting the content just
                    // enough to show the label and its 10 dp gap.
                    if ((keyboardState == 0) && (keyboardHeight > r.bottom)
                            && resultY > 0) {
                        /**
                         * 如果软键盘状态时隐藏的，且屏幕键盘高度（r.bottom）小于实际高度，且输入框最低部y坐标大于键盘顶部坐标，则说明软键盘显示
                         */
                        keyboardState = 1;
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.contentLayout.getLayoutParams();
                        params.topMargin = -resultY;
                        mBinding.contentLayout.setLayoutParams(params);
                    } else if ((keyboardState == 1) && keyboardHeight == r.bottom
                            && resultY < 0) {
                        /**
                         * 说明软键盘隐藏
                         */
                        keyboardState = 0;
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.contentLayout.getLayoutParams();
                        params.topMargin = 0;
                        mBinding.contentLayout.setLayoutParams(params);
                    }
                }
            });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        contentView = (ViewGroup) getWindow().getDecorView()
                .findViewById(android.R.id.content);
        // Focus plus SOFT_INPUT_STATE_VISIBLE asks the system to open the keyboard as soon as the
        // page shows.
        mBinding.passwordInput.requestFocus();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void handleIntentExtras(Bundle savedBundle) {

    }

    @Override
    public ActivityVerifyPayPwdBinding createBinding() {
        return ActivityVerifyPayPwdBinding.inflate(getLayoutInflater());
    }

    /**
     * 显示数据加载中
     */
    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDialogDelayed(this);
    }

    /**
     * 关闭显示加载中
     */
    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }


    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showVerifyResult(VerifyPayPwdBean bean) {
        // A null result hides the keyboard and clears the input without showing any message.
        if (bean != null) {
            if (bean.isPaySuccess()) {
                ResourceUtils.hideKeyboard(mBinding.passwordInput);
                // On success, the card page is opened and this page is finished, so back does not
                // return to password entry.
                launchActivity(new Intent(this, VipCardActivity.class));
                finish();
            } else {
                // On failure, the input is cleared for a new attempt and the server's message is
                // shown.
                mBinding.passwordInput.setText("");
                mBinding.errorText.setText(bean.getMsg());
                mBinding.errorText.setVisibility(View.VISIBLE);
                // A locked result turns the border red and disables input; nothing in this class
                // enables it again.
                if (bean.isHasLock()) {
                    mBinding.passwordInput
                            .setBorderColor(Color.RED);
                    mBinding.passwordInput.setEnabled(false);
                }
            }
        } else {
            ResourceUtils.hideKeyboard(mBinding.passwordInput);
            mBinding.passwordInput.setText("");
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVerifyPayPwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
