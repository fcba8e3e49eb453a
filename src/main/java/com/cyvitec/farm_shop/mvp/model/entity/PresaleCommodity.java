/*
 * Serializable Lombok holder for a cart line id, an int presale flag and a picture url.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class PresaleCommodity implements Serializable {

    private String shoppingCartId;
    private int isPresale;
    private String picUrl;
}
