/*
 * Holds one membership benefit tied to a level, with its image and explanation content. Lombok's
 * @Data supplies accessors, equals, hashCode and toString.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class VipRights {

    private String benefitCode;
    private int benefitExplainImgRealHeight;
    private int benefitExplainImgRealWidth;
    private String benefitExplainImgUrl;
    private String benefitExplainText;
    private int benefitExplainType;
    private int benefitImgRealHeight;
    private int benefitImgRealWidth;
    private String benefitImgUrl;
    private String benefitName;
    private int benefitType;
    private int levelId;

    /**
     * Lombok's generated equals calls this on the other object before it compares any fields.
     */
    public boolean canEqual(Object o) {
        return o instanceof VipRights;
    }
}
