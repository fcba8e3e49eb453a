/*
 * Serializable option linking a process id and name to a commodity id, plus a selection flag, with
 * every accessor written by hand rather than generated by Lombok.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import java.io.Serializable;

public class Process implements Serializable {

    private String processId;
    private String processName;
    private String commodityId;

    /**
     * Accessors are named isSelected and setSelected, so getter-based tools see a property called
     * selected, while field-based serializers see isSelected.
     */
    private boolean isSelected;

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
