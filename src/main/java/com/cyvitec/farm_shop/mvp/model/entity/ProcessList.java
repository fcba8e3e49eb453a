/*
 * Lombok data holder with only a process id and name, without the commodity link or selection
 * flag.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class ProcessList {

    private String processId;
    private String processName;
}
