package com.cyvitec.farm_shop.mvp.model.entity;

/**
 * One entry of JsonRootBean's display-screen content list. Nothing in the app reads its fields,
 * so none are declared; Gson skips the entry's JSON members.
 */
public class DisplayScreenContentList {
}
