/*
 * Holds a group-promotion check result: the promotion id and type, the matched commodities,
 * subtotal, discount and a tip. Lombok's @Data supplies the other accessors.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ValidateGroupBean {

    /**
     * type : group
     * promotionId : 18
     * commodities : [{"goodsCode":"6097122249321","qty":59,"salePrice":"40"}]
     * subTotal : 2360.00
     * discount : 2360.00
     * tips : 搜搜集合满59.59元，即可按原价购买，查看
     */

    private List<CommoditiesBean> commodities;
    private String discount;
    private String promotionId;
    private String subTotal;
    private String tips;
    private String type;

    public boolean canEqual(Object o) {
        return o instanceof ValidateGroupBean;
    }

    /**
     * Returns a new empty list when the field is null, so callers can iterate without a null
     * check. Items added to that list are not stored.
     */
    public List<CommoditiesBean> getCommodities() {

        return commodities==null?new ArrayList<>():commodities;
    }

}
