package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * A hot search word (SearchApi.getHotSearches). effectStatus 1 marks a word shown with the fire
 * icon.
 */
@Data
public class HotBean implements Serializable {
    private String kw;
    private String content;
    private int effectStatus;
}
