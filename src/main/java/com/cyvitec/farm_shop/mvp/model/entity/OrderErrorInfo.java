/*
 * Carries an order error: a numeric code, an optional message and the shopping cart ids it
 * affects, with Lombok-generated accessors. getErrorMsg(Context) fills an empty message from
 * string resources and stores it back, so later reads, even through the plain getter, return the
 * resolved text.
 */
package com.cyvitec.farm_shop.mvp.model.entity;

import android.content.Context;
import android.text.TextUtils;

import com.cyvitec.farm_shop.R;

import app.util2.ResourceUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OrderErrorInfo implements Serializable {

    // 1.有订单的商品信息变更e.g.现价变动
    public static final int ERROR_CODE_CHANGE  = 1;
    // 2.超过商品限购数量
    public static final int ERROR_CODE_LIMIT   = 2;

    private int errorCode;
    private List<String> errorShoppingCartIds;
    private String errorMsg;

    public OrderErrorInfo(int errorCode, String errorMsg, List<String> errorShoppingCartIds) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.errorShoppingCartIds = errorShoppingCartIds;
    }

    /**
     * Example: code 2 with a null message resolves to order_error_limit, while any code other than
     * 1 or 2 gets order_error_other. A non-empty message is returned unchanged.
     */
    public String getErrorMsg(Context context) {
        if (TextUtils.isEmpty(errorMsg)) {
            switch (errorCode) {
                case ERROR_CODE_CHANGE:
                    errorMsg = ResourceUtils.getString(context, R.string.order_error_change);
                    break;
                case ERROR_CODE_LIMIT:
                    errorMsg = ResourceUtils.getString(context, R.string.order_error_limit);
                    break;
                default:
                    errorMsg = ResourceUtils.getString(context, R.string.order_error_other);
                    break;
            }
        }
        return errorMsg;
    }
}
