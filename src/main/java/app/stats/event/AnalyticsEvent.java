/*
 * Enumerates the analytics events the app can record. Each constant carries a fixed code, a
 * Chinese name, an English name and a type: 1 for page views and 2 for button clicks, as the field
 * comment defines. The reporter reads only the code and the Chinese name.
 */
package app.stats.event;

public enum AnalyticsEvent {
    EVENT_UNKNOWN("0000", "未知事件", "unknown", 1),

    EVENT_INIT_PAGE_SHOW("l0kd3hzf5oclz7vv", "APP开屏页展示", "APPLaunchPage_Show", 1),
    //按钮类
    EVENT_INIT_PAGE_SKIP("0z63t436es8u9ux6", "APP开屏页点击跳过", "APPLaunchPageSkip_Click", 2), /// /< 点击Splash页面跳过按钮
    EVENT_INIT_PAGE_TO_DETAIL("3jou7ikvqsvslqcy", "APP开屏页点击详情", "APPLaunchPageDetails_Click", 2),


    EVENT_SHOPPING_CART_PAGE("fbfca87bkq9oz95a", "购物车展示", "ShoppingCart_Show", 1),    //购物车页面


    EVENT_FREQUENTLY_PURCHASED_TAB("7ax11np8hqty1c06", "我常买tab点击", "OftenBuyTab_Click", 2),
    EVENT_FREQUENTLY_PURCHASED_PAGE("ouujyu659yvnjh0q", "我常买展示", "OftenBuyTab_Show", 1),


    ;

    private String code;
    private String name_zn;
    private String name_en;

    /**
     * 类型：<br>
     * 1.浏览：指记录类似画面被查看的行为，即：被查看的内容没有交互的可能性；<br>
     * 2.按钮；指有交互内容的按钮行为；<br>
     */
    private int type;

    /**
     * Each constant passes its values in declaration order: code, Chinese name, English name, then
     * type.
     */
    AnalyticsEvent(String code, String name_zn, String name_en, int type) {
        this.code = code;
        this.name_zn = name_zn;
        this.name_en = name_en;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getNameZh() {
        return name_zn;
    }

}
