/*
 * Groups VipTask, VipLevel and ModelItem lists in one object; Lombok @Data generates the
 * accessors.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class VipInfo {

    private List<VipTask> memberBonusTaskList;

    private List<VipLevel> memberLevelList;

    private List<ModelItem> memberPositionInfoList;

}
