package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A cookbook's detail page (CookbookApi): banners, optional video, goods groups, long step
 * pictures, and whether the user has collected it (isCollect 1).
 */
@Data
public class CookbookInfoEntry implements Serializable {
    private String cookbookId;
    private String cookbookName;
    private String categoryId;
    private String categoryName;
    private List<CookbookPicEntry> bannerList;
    private int isVideo;
    private String videoFilePath;
    private List<CookbookPicEntry> longPicList;
    private int isCollect;
    private List<CookbookGroupEntry> groupList;
}
