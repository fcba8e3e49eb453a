/*
 * Shows the membership card's payment QR code and reloads it with presenter.loadVipCard every five
 * minutes while the page is in the foreground. onResume starts a Timer that fires at once and then
 * at each interval, and onPause stops it. Tapping the refresh label restarts the timer, which
 * forces an immediate reload. Timer ticks are handed to refreshHandler so the load starts on the
 * main thread. Results arrive in showExtraParams, which draws the qrCode value as a bitmap.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.ActivityVipCardBinding;
import com.cyvitec.farm_shop.mvp.presenter.VipCardPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import app.util2.QrBitmapFactory;
import app.util2.StatusBarUtils;
import app.util2.LoadingDialogManager;
import app.util2.ResourceUtils;
import app.util2.ToastUtils;
import app.di.DaggerVipCardComponent;
import shop.mvp.contract.ExtraParamsView;
import lib.shop.core.mvp.ui.listener.ClickListener;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：展示用户的会员卡支付码
 */
public class VipCardActivity extends TBaseActivity<ActivityVipCardBinding, VipCardPresenter> implements ExtraParamsView {

    public Timer refreshTimer;
    /**
     * 5 × 60 × 1000 = 300000 ms, which is five minutes between reloads.
     */
    public final long refreshInterval = 5 * 60 * 1000;

    /**
     * Created with the no-argument constructor during construction, so it is bound to the main
     * looper, and loadVipCard runs there instead of on the Timer thread.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            presenter.loadVipCard();
        }
    };

    public final ClickListener actionClickListener = new ClickListener() {
        @Override
        public void onViewClick(View view) {
            if (view.getId() == R.id.vhp_navigation_layout_back){
                finish();
            } else if (view.getId() == R.id.vhp_label_refresh_qrcode){
                // Restarting the timer rather than calling the presenter directly gives an
                // immediate reload and also resets the five-minute schedule.
                startRefreshTimer();
            }
        }
    };

    @Override
    public void loadData() {
        mBinding.backView.setOnClickListener(actionClickListener);
        mBinding.refreshLabel.setOnClickListener(actionClickListener);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        StatusBarUtils.setTranslucent(this, 0);
    }

    @Override
    public void handleIntentExtras(Bundle savedBundle) {

    }

    @Override
    public ActivityVipCardBinding createBinding() {
        return ActivityVipCardBinding.inflate(getLayoutInflater());
    }

    public final void startRefreshTimer(){
        // Cancelling any existing timer first keeps two schedules from running at once.
        if (refreshTimer != null) {
            stopRefreshTimer();
        }
        refreshTimer = new Timer();
        // An initial delay of 0 makes the first load happen right away, before the repeating
        // interval takes over.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                refreshHandler.sendEmptyMessage(0);
            }
        }, 0, refreshInterval);
    }

    public void stopRefreshTimer(){
        if (refreshTimer != null) {
            refreshTimer.cancel();
            // purge drops the cancelled tasks, and nulling the field lets startRefreshTimer tell
            // that no timer is running.
            refreshTimer.purge();
            refreshTimer = null;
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
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any message the Timer queued just before stopping, so loadVipCard is not called
        // after destroy.
        refreshHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, this means no reloads are scheduled while the page is in the
        // background.
        stopRefreshTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        startRefreshTimer();
        // The status bar color and light mode are reapplied on every resume, after initListeners
        // made the bar translucent.
        StatusBarUtils.setColor(this, ResourceUtils.getColor(this, 2131100059), 0);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVipCardComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showExtraParams(Map params) {
        mBinding.loadingView.setVisibility(View.GONE);
        // The loading view is hidden in every case; a missing map, key or empty code leaves the
        // previous image unchanged.
        if (params != null){
            if (params.containsKey("qrCode")){
                String qrCode = (String) params.get("qrCode");
                if (!TextUtils.isEmpty(qrCode)) {
                    // The bitmap is generated at the width and height set in the image view's
                    // layout parameters.
                    mBinding.qrCodeImage.setImageBitmap(QrBitmapFactory.createQrBitmap(qrCode,
                            mBinding.qrCodeImage.getLayoutParams().width,
                            mBinding.qrCodeImage.getLayoutParams().height));
                }
            }
        }
    }
}
