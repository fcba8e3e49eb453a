/*
 * Maps string order status codes "0" to "7" to Chinese labels and hex color strings. getStatusText
 * and getStatusColor use the pickup tables when orderType is "3" and the delivery tables
 * otherwise. The two tables share the wording for codes 0 to 3 but word the later codes
 * differently.
 */
package app.util2;

/**
 * 订单状态文本与颜色映射工具类
 */
public class OrderStatusText {

    /**
     * 获取订单状态文字（配送订单）
     * 对应 orderStatus 字段
     *
     * @param orderStatus 订单状态码
     * @return 状态文本
     */
    public static String getOrderStatusText(String orderStatus) {
        // orderStatus must not be null, because a switch on a null String throws
        // NullPointerException. Unknown codes give an empty label.
        switch (orderStatus) {
            case "0": return "已取消";
            case "1": return "待支付";
            case "2": return "待拣货";
            case "3": return "出库中";
            case "4": return "待配送";
            case "5": return "配送中";
            case "6": return "配送成功";
            case "7": return "配送失败";
            default: return "";
        }
    }

    /**
     * 获取订单状态颜色
     * 进行中：绿色 #97CD1B
     * 取消/结束：灰色 #999999
     */
    public static String getOrderStatusColor(String orderStatus) {
        // Codes 1 to 5 count as in progress and are green; 0, 6, 7 and any unknown code are grey.
        switch (orderStatus) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
                return "#97CD1B"; // 进行中
            case "0":
            case "6":
            case "7":
                return "#999999"; // 结束/取消
            default:
                return "#999999";
        }
    }

    /**
     * 根据类型获取状态文字
     *
     * @param orderType 订单类型（"3"=自提, 其他=配送）
     * @param status    状态码
     * @return 状态文本
     */
    public static String getStatusText(String orderType, String status) {
        // "3".equals(orderType) tolerates a null type, which falls through to the delivery table;
        // the status itself must still be non-null.
        if ("3".equals(orderType)) {
            return getPickupStatusText(status);
        }
        return getOrderStatusText(status);
    }

    /**
     * 根据类型获取状态颜色
     *
     * @param orderType 订单类型
     * @param status    状态码
     * @return 颜色值字符串
     */
    public static String getStatusColor(String orderType, String status) {
        if ("3".equals(orderType)) {
            return getPickupStatusColor(status);
        }
        return getOrderStatusColor(status);
    }

    /**
     * 获取提货状态文字（自提订单）
     *
     * @param pkStatus 提货状态码
     * @return 状态文本
     */
    public static String getPickupStatusText(String pkStatus) {
        switch (pkStatus) {
            case "0": return "已取消";
            case "1": return "待支付";
            case "2": return "待拣货";
            case "3": return "出库中";
            // Codes 4 and 5 share one label here, unlike the delivery table, where 4 and 5 read
            // differently.
            case "4":
            case "5": return "待提货";
            case "6": return "已自提";
            case "7": return "自提取消";
            default: return "";
        }
    }

    /**
     * 获取提货颜色
     */
    public static String getPickupStatusColor(String pkStatus) {
        switch (pkStatus) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
                return "#97CD1B"; // 进行中
            case "0":
            case "6":
            case "7":
                return "#999999"; // 结束/取消
            default:
                return "#999999";
        }
    }
}
