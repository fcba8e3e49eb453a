package cn.bingoogolapple.qrcode.core;

/** Plain stand-in for BGAQRCode-Android (not served; the real one decodes camera frames): there is no camera, so a scan reports only what a test hands it through deliverScan. Which kinds of code the view looks for. */
public enum BarcodeType {
    ONE_DIMENSION
}
