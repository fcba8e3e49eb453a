/*
 * Holds one membership task as shown to users, with its image, sort order, status, type names and
 * an invitation URL. @Data supplies accessors and equality.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class VipTask {

    private String id;
    private int imgRealHeight;
    private int imgRealWidth;
    private String imgUrl;
    private int sort;
    private int status;
    private String statusName;
    private String taskName;
    private String taskType;
    private String taskTypeName;
    private String invitationUrl;

    public boolean canEqual(Object o) {
        return o instanceof VipTask;
    }
}
