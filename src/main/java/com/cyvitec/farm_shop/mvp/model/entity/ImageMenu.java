package com.cyvitec.farm_shop.mvp.model.entity;

/**
 * An entry of the "me" tab's icon menu: its id (the click handler switches on it), title, icon
 * (a drawable, or an image URL when imgRes is 0) and a notice count shown as a badge.
 */
public class ImageMenu {
    private final int id;
    private final String title;
    private final int imgRes;
    private final String imgUrl;
    private final int count;

    public ImageMenu(int id, String title, int imgRes, int count) {
        this.id = id;
        this.title = title;
        this.imgRes = imgRes;
        this.imgUrl = null;
        this.count = count;
    }

    public ImageMenu(int id, String title, String imgUrl, int count) {
        this.id = id;
        this.title = title;
        this.imgRes = 0;
        this.imgUrl = imgUrl;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getCount() {
        return count;
    }
}
