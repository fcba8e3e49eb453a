/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString, so this class only
 * holds one message's fields.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class NewsEntity {

    private String sendTimeStamp;
    private String title;
    private String content;
    private int isRead;
    private String targetName;
    private int type;
    private String targetId;
    private int msgType;
    private int msgId;
    private String picUrl;
    private String targetUrl;

}
