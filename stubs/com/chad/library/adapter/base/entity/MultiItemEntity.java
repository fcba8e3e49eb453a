package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BRVAH 2.x (not served in its 2.x form): an item that names its own view type for
 * BaseMultiItemQuickAdapter.
 */
public interface MultiItemEntity {
    int getItemType();
}
