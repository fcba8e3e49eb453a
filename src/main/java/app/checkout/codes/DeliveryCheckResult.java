package app.checkout.codes;

/**
 * errCode of the order preview (CreateOrderEntity) and of a created order (NewOrderBean). 0 is
 * OK; a code the app does not know is handled like 0.
 */
public enum DeliveryCheckResult {
    OK(0, "正常"),
    OTHER(1, "商品缺货或已下架"),
    ORDER_AMOUNT_CHANGE(2, "订单金额变化"),
    TIME_INVALID(3, "配送时间已失效"),
    MINIMUM_ORDER_QUANTITY(4, "商品未达起购数量"),
    SHOP_NOT_PICK_UP(5, "门店不支持自提"),
    NO_PICK_UP_SHOP(6, "没有可自提的门店"),
    ORDER_OVERWEIGHT(7, "订单超重"),
    ORDER_CHANGE(8, "订单内容变化"),
    TIME_VARY(9, "商品配送日期不同");

    private final int code;
    private final String msg;

    DeliveryCheckResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static DeliveryCheckResult fromCode(int code) {
        for (DeliveryCheckResult result : values()) {
            if (result.code == code) {
                return result;
            }
        }
        return OK;
    }
}
