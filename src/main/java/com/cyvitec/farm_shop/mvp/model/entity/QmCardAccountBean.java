package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * The totals over the user's stored-value cards: available and expired amounts.
 */
@Data
public class QmCardAccountBean implements Serializable {
    private String availableAllAmount;
    private String expirationAllAmount;
}
