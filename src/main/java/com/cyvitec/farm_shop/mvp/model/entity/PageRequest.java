/*
 * Paging parameters with public fields, Lombok accessors and both constructors, the all-args one
 * taking pageNo then pageSize.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PageRequest {

    public int pageNo;

    public int pageSize;

}
