/*
 * Bundles a token, shop id, home address, user name and coordinates. Lombok supplies the
 * accessors, an empty constructor and a constructor taking all six fields in declaration order.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ToHtml {
    private String token;
    private String shopId;
    private String homeAddress;
    private String userName;
    private String latitude;
    private String longitude;
}
