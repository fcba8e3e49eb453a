/*
 * Broadcasts app-wide changes on the default EventBus, each under its own string tag, so only
 * subscribers registered for that tag receive the MessageEvent. The cart count and the city are
 * also stored on the App instance before their broadcast.
 */
package app.util2;

import com.cyvitec.farm_shop.app.App;

import app.api.MessageEvent;

import org.simple.eventbus.EventBus;

public class EventPoster {
    /**
     * @param nav_name 导航名
     */
    public static void postHomeTabChange(String nav_name) {
        EventBus.getDefault().post(new MessageEvent(0, nav_name),
                "TAG_HOME_TAB_CHANGE");
    }

    /**
     * 刷新购物车数量
     */
    public static void refreshCartCount(int count) {
        App.getInstance().setPageIndex(count);
        EventBus.getDefault().post(new MessageEvent(0, count),
                "TAG_SHOPPING_CART_COUNT_REFRESH");
    }

    /**
     * 添加地址成功
     */
    public static void postAddAddress() {
        EventBus.getDefault().post(new MessageEvent(0, 0),
                "TAG_USER_ADD_ADDRESS");
    }

    /**
     * 登录成功
     */
    public static void postLogin() {
        EventBus.getDefault().post(new MessageEvent(0, 0),
                "TAG_USER_LOGIN");
    }

    /**
     * 选择城市
     */
    public static void postSelectCity(String cityId) {
        // Stored before posting, so a subscriber that reads it back from the App instance during
        // delivery already sees the new city.
        App.getInstance().setDeviceId(cityId);
        EventBus.getDefault().post(new MessageEvent(0, cityId),
                "TAG_USER_SELECT_CITY");
    }
}
