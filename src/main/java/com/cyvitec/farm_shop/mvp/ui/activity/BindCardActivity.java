/*
 * Runs a two-step flow for binding a card. The confirm button's label holds the step: "下一步" means
 * the card is first queried, and `showQmCard` then shows the card details and relabels the button
 * so the next press binds it. A successful bind arrives through `showQmCardEmpty`, which closes
 * the screen. Back, both the hardware key and the click branch, leaves the screen from the first
 * step and returns to it from the second. Text watchers enable the button only for complete input,
 * a camera scan can fill the card number, and a layout listener lifts the content above the soft
 * keyboard.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import cn.bingoogolapple.qrcode.core.BarcodeType;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.app.permissions.PermissionsUtil;
import com.cyvitec.farm_shop.databinding.ActivityBindCardBinding;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardBean;
import com.cyvitec.farm_shop.mvp.presenter.BindCardPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import com.tbruyelle.rxpermissions2.Permission;
import app.util2.RsaEncryptor;
import app.util2.StatusBarUtils;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.ResourceUtils;
import app.util2.ToastUtils;
import app.dialog.ResultCallback;
import lib.core.shop.di.component.BindCardComponent;
import shop.mvp.contract.QmCardView;
import lib.shop.core.mvp.ui.listener.ClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindCardActivity extends TBaseActivity<ActivityBindCardBinding, BindCardPresenter> implements QmCardView {

    /**
     * 触发返回事件
     */
    public final void handleBack() {
        // The first-step label means no card details are showing, so back closes the screen
        // normally.
        if ("下一步".equals(mBinding.confirmButton.getText())) {
            super.onBackPressed();
            return;
        }
        // In the second step, back only hides the details and restores the first-step label, so
        // the next press queries the card again instead of binding it.
        mBinding.llCardInfo.setVisibility(View.GONE);
        mBinding.confirmButton.setText("下一步");
    }

    @Override
    public ActivityBindCardBinding createBinding() {
        return ActivityBindCardBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        StatusBarUtils.setColor(this, ResourceUtils.getColor(this, 2131099756), 0);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void handleIntentExtras(Bundle extras) {

    }

    @Override
    public void loadData() {
        // Both fields re-check the submit state on every edit, including text set by the scanner,
        // so the button never stays enabled for input of the wrong length.
        mBinding.etCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.etCardPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.cardIcon.setOnClickListener(clickListener);
        mBinding.nameLabel.setOnClickListener(clickListener);
        mBinding.confirmButton.setOnClickListener(clickListener);
        final View content = getWindow().getDecorView().findViewById(android.R.id.content);
        // Runs on every layout pass; the two state fields let the shift happen once when the
        // keyboard opens and be undone once when it closes.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                content.getWindowVisibleDisplayFrame(rect);
                // The first pass records the full-height bottom of the visible frame, and later
                // passes compare against it to tell whether the keyboard is open.
                if (windowBottom == 0) {
                    windowBottom = rect.bottom;
                }
                int[] location = new int[2];
                mBinding.confirmButton.getLocationOnScreen(location);
                // Positive means the button's bottom plus a 10dp gap lies below the visible area.
                // For example, with the button ending at y=1300, a 10dp gap of 30px and the frame
                // cut to 1200 by the keyboard, bottom = 1300 + 30 − 1200 = 130.
                int bottom = location[1] + mBinding.confirmButton.getHeight() + AppUtils.dpToPx(
                        BindCardActivity.this, 10.0F) - rect.bottom;
                if (keyboardState == 0 && windowBottom > rect.bottom && bottom > 0) {
                    // Shifts the content up by exactly the overlap through a negative top margin
                    // (−130 in the example), which puts the button 10dp above the keyboard.
                    keyboardState = 1;
                    FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    childParams.topMargin = -bottom;
                    mBinding.llContent.setLayoutParams(childParams);
                } else if (keyboardState == 1 && windowBottom == rect.bottom && bottom < 0) {
                    // The frame is back to full height and the button is clear, so the margin is
                    // reset and a later keyboard can shift the content again.
                    keyboardState = 0;
                    FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    childParams.topMargin = 0;
                    mBinding.llContent.setLayoutParams(childParams);
                }
            }
        });
    }

    /**
     * 0 means the content is in place and 1 means it has been shifted up for the keyboard.
     */
    public int keyboardState;
    /**
     * Bottom of the visible frame seen on the first layout; 0 until then.
     */
    public int windowBottom;

    /**
     * The button is enabled only for exactly 15 characters of card number and exactly 6 of
     * password; any other length, shorter or longer, disables it.
     */
    public final void refreshSubmitState() {
        if (mBinding.etCardNo.getText() != null && mBinding.etCardNo.length() == 15
                && mBinding.etCardPassword.getText() != null && mBinding.etCardPassword.length() == 6) {
            mBinding.confirmButton.setEnabled(true);
        } else {
            mBinding.confirmButton.setEnabled(false);
        }
    }

    @Override
    public void initListeners() {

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
        BindCardComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * Branches on the clicked view's id: one branch backs out, one submits for the current step,
     * and one asks for the camera permission and then scans a one-dimensional barcode.
     */
    public final ClickListener clickListener = new ClickListener() {

        @Override
        public void onViewClick(View v) {
            if (v.getId() == 2131296478) {
                handleBack();
            } else if (v.getId() == 2131296457) {
                // The label selects the request: the query (type 0) in the first step, the bind
                // (type 1) after the card details are shown.
                if ("下一步".equals(mBinding.confirmButton.getText())) {
                    bindCard(0);
                } else {
                    bindCard(1);
                }
            } else if (v.getId() == 2131297517) {
                PermissionsUtil.requestPermissions(BindCardActivity.this, new PermissionsUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ScanActivity.start(BindCardActivity.this, BarcodeType.ONE_DIMENSION, new ResultCallback<String>() {
                            @Override
                            public void onResult(String result) {
                                // A scanned value replaces the card number and so triggers the
                                // watcher; a null result only asks the user to scan again.
                                if (result != null) {
                                    mBinding.etCardNo.setText(result);
                                } else {
                                    ToastUtils.show("数据异常，请重新扫描！");
                                }
                            }
                        });
                    }

                    @Override
                    public void onDenied(List<Permission> deniedPermissions) {
                        // A rationale dialog is shown only when the camera permission is among
                        // those denied, and at most once.
                        for (Permission rationale : deniedPermissions) {
                            if (rationale.name.equals(Manifest.permission.CAMERA)) {
                                PermissionsUtil.showRationaleDialog(BindCardActivity.this, rationale, false, false);
                                break;
                            }
                        }
                    }
                }, Manifest.permission.CAMERA);
            }
        }
    };

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Both the query and the bind send the same two fields; any exception from building them or
     * from the presenter call is caught and printed, and no message is shown to the user.
     */
    public final void bindCard(int type) {
        try {
            Map<String, String> param = new HashMap<>();
            // The trimmed password is RSA-encrypted with the embedded public key before being
            // sent.
            param.put("cardPassword", RsaEncryptor.encryptByPublicKey(mBinding.etCardPassword.getText().toString().trim(), "MIGfMA0GCSnXXKp3YBPTYLDSB5MJGHICkOCBiWFR4mq3kezkDmjyn/dhvEdMvsqhOKiA2lJ0gULmXYpHd6DM144/3hxJjX6WWNtS0jjRdbpXcNeDSqi4Fxn1VI12weu7IruWUbEVgT7TrXKKEs7GLmsh5s6yVM5kVsrv8vD6m24EFc3nHGErwsIy8c9Vt5PLUmW71m3REGtdUVE5mVQUCKPD"));
            // The card number is sent as typed, without trimming.
            param.put("cardNo", mBinding.etCardNo.getText().toString());
            if (type == 0) {
                presenter.queryCard(param);
            } else {
                presenter.bindCard(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showQmCard(QmCardBean bean) {
        // A null bean changes nothing, so the screen stays in the first step.
        if (bean != null) {
            // 显示卡详情
            mBinding.confirmButton.setText("确认绑定");
            mBinding.tvCardNo.setText("卡号：" + bean.getCardNo());
            mBinding.tvAvailableAmount.setText(bean.getAvailableAmount());
            mBinding.tvParValue.setText("面值：" + bean.getParValue() + "元");
            mBinding.tvExpirationDate.setText("有效日期至：" + bean.getExpirationDate());
            mBinding.llCardInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showQmCardEmpty() {
        // Called after a bind succeeds: confirms with a toast and closes the screen.
        ToastUtils.show("绑定成功");
        finish();
    }
}
