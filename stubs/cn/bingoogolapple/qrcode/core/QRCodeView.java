package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Plain stand-in for BGAQRCode-Android (not served; the real one decodes camera frames): there is no camera, so a scan reports only what a test hands it through deliverScan. The camera and the spotting of codes are states: a handed result reaches the Delegate only
 * while the camera is on and spotting. One member is called under its R8 name (given on it).
 */
public abstract class QRCodeView extends RelativeLayout {
    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;
    protected BarcodeType barcodeType;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void startSpotAndShowRect() {
        cameraOn = true;
        spotting = true;
    }

    /** stopSpot() */
    public void x() {
        spotting = false;
    }

    public void stopCamera() {
        spotting = false;
        cameraOn = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * What a test hands the scanner as the text of a decoded code: it reaches the Delegate's
     * onScanQRCodeSuccess if the view is spotting. Returns whether it was delivered.
     */
    public boolean deliverScan(String result) {
        if (!cameraOn || !spotting || delegate == null) return false;
        delegate.onScanQRCodeSuccess(result);
        return true;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
