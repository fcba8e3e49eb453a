/*
 * Builds authentication values from the device and app at construction time: device ID, fixed
 * system type and app code, SDK version, current millisecond timestamp, a signature and the app
 * version name and code. Every field is a string.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import android.content.Context;

import app.util.DeviceIdUtils;
import app.util2.ResourceUtils;
import app.util2.SignUtils;
import lombok.Data;

@Data
public class AuthEntity {

    private String deviceId;//设备ID
    private String systemType;//系统类型
    private String systemVersion;//系统版本
    private String appCode;//默认52001
    private String timestamp;//时间戳
    private String signature;//签名(appCode+secretKey+时间戳)
    private String appVersion;//app版本号
    private String appVersionCode;

    public AuthEntity(Context context) {
        deviceId = DeviceIdUtils.getDeviceId();
        systemType = "1";
        systemVersion = "" + ResourceUtils.getSdkVersion();
        appCode = "52001";
        timestamp = "" + System.currentTimeMillis();
        // The signature uses the same timestamp stored above, so the two always match within one
        // instance.
        signature = SignUtils.sign(appCode + "SECRET_KEY_PLACEHOLDER" + timestamp);
        appVersion = ResourceUtils.getVersionName(context);
        appVersionCode = "" + ResourceUtils.getVersionCode(context);
    }
}
