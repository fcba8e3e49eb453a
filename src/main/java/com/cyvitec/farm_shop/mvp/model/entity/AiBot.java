/*
 * Serializable Lombok data holder for one configuration entry: its own ID, owning dictionary ID,
 * name, code, value and a memo, all plain strings.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class AiBot implements Serializable {

    /**
     * 	配置ID
     */
    private String id;
    /**
     * 	词典ID
     */
    private String dictionaryId;
    /**
     * 	配置名称
     */
    private String optionName;
    /**
     * 	配置编码
     */
    private String optionCode;
    /**
     * 	备注
     */
    private String memo;
    /**
     * 	配置值
     */
    private String optionValue;

}
