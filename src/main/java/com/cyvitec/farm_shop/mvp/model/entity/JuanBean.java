/*
 * Holds one check flag, with hand-written isCheck and setCheck accessors beside Lombok's equals,
 * hashCode and toString.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import lombok.Data;

@Data
public class JuanBean {
    private boolean isCheck;
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

}
