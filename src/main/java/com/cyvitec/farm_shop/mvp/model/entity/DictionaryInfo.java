/*
 * One dictionary option with name, code, value and memo plus a selected flag; @Data supplies
 * accessors.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class DictionaryInfo {
    private String id;
    private String dictionaryId;
    private String optionName;
    private String optionCode;
    private String optionValue;
    private String memo;
    private boolean isSelected;
}
