/*
 * Shows a camera barcode scanner and hands the decoded text to a callback. Callers go through
 * start(), which stores the barcode type and callback in static fields; only these fields carry
 * them to the launched instance. initViews applies the type, and onDestroy clears both fields. The
 * camera runs between onStart and onStop. A successful decode shuts the scanner down, reports the
 * result and finishes the activity.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.qrcode.core.BarcodeType;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.cyvitec.farm_shop.R;

import app.util2.ResourceUtils;
import app.dialog.ResultCallback;
import app.util2.StatusBarUtils;

/**
 * Scanner activity.
 */
public class ScanActivity
        extends AppCompatActivity implements QRCodeView.Delegate {
    /**
     * Null leaves the scanner's type unchanged; it is set by start() and read once in initViews.
     */
    public static BarcodeType scanConfig;

    public static ResultCallback<String> scanCallback;

    public ZXingView zxingView;

    public ImageView backButton;

    /**
     * Launch through this method rather than a plain Intent, otherwise neither the type nor the
     * callback is set.
     */
    public static void start(Activity from, BarcodeType config,
                             ResultCallback<String> resultCallback) {
        scanCallback = resultCallback;
        scanConfig = config;

        from.startActivity(new Intent(from, ScanActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        StatusBarUtils.setColor(this, ResourceUtils.getColor(this, R.color.gray_border), 0);
        StatusBarUtils.setLightMode(this);
        initViews();
        initBackButton();

        initExtras();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Started here rather than in onCreate, so each return to the foreground reopens the
        // camera released in onStop.
        zxingView.startCamera();

        // Begins decoding and draws the scan frame; results arrive in onScanQRCodeSuccess through
        // the delegate set in initViews.
        zxingView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        zxingView.stopCamera();

        super.onStop();
    }

    @Override
    public void onDestroy() {
        zxingView.onDestroy();

        // Clears the statics so a later launch not made through start() doesn't reuse this
        // caller's type or callback.
        scanConfig = null;
        scanCallback = null;

        super.onDestroy();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 判断是否处在光线弱的环境，根据结果自行处理若开灯相关的业务
    }


    public final void initExtras() {}

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Stops and tears down the scanner before the callback runs, then the activity finishes.
        zxingView.x();
        zxingView.stopCamera();
        zxingView.onDestroy();

        // With no callback set, for example when launched without start(), the result is dropped
        // and the screen just closes.
        if (scanCallback != null) {
            scanCallback.onResult(result);
        }

        finish();
    }

    public final void initViews() {
        backButton = findViewById(R.id.imageView_back);

        zxingView = findViewById(R.id.zxingview);
        zxingView.setDelegate(this);

        // Applied in onCreate, before onStart begins spotting, so the chosen barcode type is in
        // effect from the first frame.
        if (scanConfig != null) {
            zxingView.setType(scanConfig, null);
        }
    }

    public final void initBackButton() {
        // The back icon only finishes the activity; no callback is invoked, so the caller hears
        // nothing on cancel.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanActivity.this.finish();
            }
        });
    }
}
