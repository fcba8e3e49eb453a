/*
 * Pairs an int image value with a text label.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class FlowLikeEntity {
    private int img;
    private String label;
}
