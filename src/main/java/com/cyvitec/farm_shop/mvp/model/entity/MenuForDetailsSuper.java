package com.cyvitec.farm_shop.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

/**
 * A row of the cookbook detail list: a goods group (type 1001) or a long picture (type 1002).
 */
@Data
public class MenuForDetailsSuper implements Serializable, MultiItemEntity {
    private int type;

    @Override
    public int getItemType() {
        return type;
    }
}
