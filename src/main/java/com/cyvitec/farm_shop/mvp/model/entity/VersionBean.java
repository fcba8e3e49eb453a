/*
 * Carries app version data as strings, flags included; Lombok @Data generates the getters,
 * setters, equals, hashCode and toString.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class VersionBean{

    private String appType;

    private String versionCode;

    private String versionName;

    private String url;

    private String minVersion;

    private String logMsg;

    private String isMustUpdate;

    private String isLatest;

    private String isFullApk;

    private String apkSpace;

}
