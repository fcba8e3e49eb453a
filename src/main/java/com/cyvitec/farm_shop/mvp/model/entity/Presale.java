/*
 * Serializable Lombok holder grouping presale commodities with a pickup date, its message, a cart
 * entry and a settable selection flag.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class Presale implements Serializable {

    private String pickupDate;
    private String pickupDateMsg;
    private ShopCartInfoEntry shoppingCartODTO;
    private List<PresaleCommodity> commodities;
    private boolean selected;
}
