/*
 * Serializable holder for one top-level category in a list: an id, a name, two picture strings and
 * a selection flag that callers set through setSelected.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

public class FirstCategory implements Serializable {

    /**
     * False for a new instance; exposed as the bean property "selected" through isSelected() and
     * setSelected().
     */
    private boolean isSelected;
    private String firstDisplayedLevelBigPic;
    private String firstDisplayedLevelId;
    private String firstDisplayedLevelName;
    private String firstDisplayedLevelPic;


    public String getFirstDisplayedLevelBigPic() {
        return firstDisplayedLevelBigPic;
    }

    public String getFirstDisplayedLevelId() {
        return firstDisplayedLevelId;
    }

    public String getFirstDisplayedLevelName() {
        return firstDisplayedLevelName;
    }

    public String getFirstDisplayedLevelPic() {
        return firstDisplayedLevelPic;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The setters do no checks, so null or empty values are stored as given.
     */
    public void setFirstDisplayedLevelBigPic(String firstDisplayedLevelBigPic) {
        this.firstDisplayedLevelBigPic = firstDisplayedLevelBigPic;
    }

    public void setFirstDisplayedLevelId(String firstDisplayedLevelId) {
        this.firstDisplayedLevelId = firstDisplayedLevelId;
    }

    public void setFirstDisplayedLevelName(String firstDisplayedLevelName) {
        this.firstDisplayedLevelName = firstDisplayedLevelName;
    }

    public void setFirstDisplayedLevelPic(String firstDisplayedLevelPic) {
        this.firstDisplayedLevelPic = firstDisplayedLevelPic;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
