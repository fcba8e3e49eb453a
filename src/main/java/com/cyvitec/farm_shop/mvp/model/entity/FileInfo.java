/*
 * Serializable holder for one displayed file; Lombok @Data generates its accessors, equals,
 * hashCode and toString, and getFullPath builds a path from two fields.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class FileInfo implements Serializable {
    private int displayType;
    private String secondLevel;
    private String secondLevelStr;
    private String firstLevel;
    private String firstLevelStr;
    private int minInterval;
    private String picUrl;
    private String videoUrl;
    private String positionId;
    private String positionCode;//位置code
    private int targetType;
    private String targetTypeId;
    private String targetTypeUrl;
    private String fileMd5;
    private String url;
    private String fileName;
    private String filePath;
    private long showTime;//显示时间
    private int maxCount;

    /**
     * Joins with one slash, e.g. "a/b" and "c.mp4" give "a/b/c.mp4"; a null part appears as the
     * text "null".
     */
    public String getFullPath() {
        return filePath + "/" + fileName;
    }
}
