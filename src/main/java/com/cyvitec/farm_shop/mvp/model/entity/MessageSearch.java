/*
 * Bundles an int id, a search keyword and a TabSearchBean into one mutable value whose accessors
 * keep the m prefix, such as getmId and setmSearchKey.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

public class MessageSearch {
    private int mId;
    private TabSearchBean mTabs;
    private String mSearchKey;

    /**
     * Parameters come in the order id, searchKey, tabs, unlike the field order, so callers pass
     * the keyword before the tabs; no argument is checked for null.
     */
    public MessageSearch(int id, String searchKey, TabSearchBean tabs) {
        this.mId = id;
        this.mTabs = tabs;
        this.mSearchKey = searchKey;
    }

    public int getmId() {
        return mId;
    }

    public String getmSearchKey() {
        return mSearchKey;
    }

    public TabSearchBean getmTabs() {
        return mTabs;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public void setmSearchKey(String mSearchKey) {
        this.mSearchKey = mSearchKey;
    }

    public void setmTabs(TabSearchBean mTabs) {
        this.mTabs = mTabs;
    }
}
