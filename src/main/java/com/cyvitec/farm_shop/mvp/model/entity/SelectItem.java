package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * One entry of a selectable list (home tab strip and its drop-down): an id and title to show, the
 * object it stands for, and whether it is the selected entry.
 */
@Data
@AllArgsConstructor
public class SelectItem implements Serializable {
    private String id;
    private String title;
    private Object object;
    private boolean selected;
}
