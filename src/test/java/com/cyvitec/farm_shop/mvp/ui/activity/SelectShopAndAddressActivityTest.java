/*
 * Checks how the delivery address picked from the home header decides the current shop, read
 * through App.getInstance(). The tests cover a saved address, a city followed by an address
 * search, a place outside every shop's range, and the prompt shown to a guest with no address.
 * Only the first test logs in; the rest stay guests. Each one returns to the main screen and
 * checks the new shop id, the home page's shop name or its header text.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.cyvitec.farm_shop.R;
import com.baidu.location.MockLocation;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.LongCache;
import app.dialog.ActionDialog;

/** Choosing where to deliver, and so the shop, from the home header (jobs.md B1-B3). */
@RunWith(RobolectricTestRunner.class)
public class SelectShopAndAddressActivityTest extends AddressFlow {

    @Test
    public void pickingASavedAddressSwitchesToTheShopThatDeliversThere() throws Exception {
        logInByModel();
        startApp();
        // Before any choice, the logged-in user is on shop 3101.
        assertEquals("3101", App.getInstance().getShopId());
        tap(main.findViewById(R.id.home_header_title));
        Activity select = follow(SelectShopAndAddressActivity.class);
        see(select, "陆家嘴环路");

        tapRow(select.getWindow().getDecorView(), "陆家嘴环路");
        Activity home = backToMain();
        // Picking the saved address must move the app to shop 3103 and store that address as the
        // current one.
        assertEquals("3103", App.getInstance().getShopId());
        assertEquals("陆家嘴环路", App.getInstance().getAddress().getPoiTitle());
        assertTrue(select.isFinishing());
        see(home, "陆家嘴店");
    }

    @Test
    public void cityThenAddressSearchLeadsToThatCitysShop() throws Exception {
        startApp();
        tap(main.findViewById(R.id.home_header_title));
        Activity select = follow(SelectShopAndAddressActivity.class);
        see(select, "上海市");
        assertTrue(texts(select).contains("登录后使用常用收货地址"));          // a guest is offered the login

        tap(select.getWindow().getDecorView(), "上海市");
        Activity cities = follow(CitySelectActivity.class);
        see(cities, "苏州市");
        tapRow(cities.getWindow().getDecorView(), "苏州市");
        // Picking a city closes the city list, and the selection screen then shows that city.
        assertTrue(cities.isFinishing());
        see(select, "苏州市");

        // Searches "观前" and picks "观前街". This Suzhou address must lead to shop 3107.
        Activity home = searchAddress(select, "观前", "观前街");
        assertEquals("3107", App.getInstance().getShopId());
        see(home, "观前街店");
    }

    @Test
    public void aPlaceNoShopDeliversToKeepsTheNearestShopMarkedOutOfRange() throws Exception {
        // Registers a place with its city, district, street and coordinates 31.6230,121.3970, so
        // the search below can find "崇明岛".
        place("崇明岛", "上海市", "崇明区", "城桥镇1号", 31.6230, 121.3970);
        startApp();
        tap(main.findViewById(R.id.home_header_title));
        Activity select = follow(SelectShopAndAddressActivity.class);
        Activity home = searchAddress(select, "崇明", "崇明岛");
        assertEquals("3104", App.getInstance().getShopId());
        // Shop 3104 is kept even though getWithinRange is 0, and the header text ends with the
        // not-in-delivery-range note.
        assertEquals(0, App.getInstance().getShop().getWithinRange());
        settleUntil(() -> ((TextView) home.findViewById(R.id.home_header_title)).getText().toString().endsWith("不在配送范围"));
    }

    @Test
    public void noAddressPromptOpensTheAddressChoiceOrAsksForLocation() throws Exception {
        startApp();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        settleUntil(() -> HomeFragment.getHomeData() != null);   // the first home load has checked its prompts (location allowed)
        // a guest without an address takes location permission away: the home tab prompts
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        reload(home);
        tap(showing(ActionDialog.class).findViewById(R.id.set_user_address));
        follow(SelectShopAndAddressActivity.class);

        // a day later it prompts again; this time the guest grants location, at another shop's door
        LongCache.save(main, "long.KEY_HOME_NO_ADDRESS", System.currentTimeMillis() - 86400001L);
        reload(home);
        tap(showing(ActionDialog.class).findViewById(R.id.set_user_location_permission));
        // A fix at 31.1940,121.4375 is given once location is allowed; it must end on shop 3102.
        MockLocation.set(31.1940, 121.4375, "上海市", "上海市", "徐汇区", "漕溪北路201号", "徐家汇");
        allowPermission(main);
        backToMain();
        assertEquals("3102", App.getInstance().getShopId());
    }

    /**
     * Pulls the home page to refresh and waits until an ActionDialog shows, so callers can tap its
     * buttons at once; if no prompt appears, the wait does not end.
     */
    private static void reload(HomeFragment home) {
        home.binding.refreshLayout.autoRefresh();   // pulled down: the home page loads again (a tab return within 300 ms is ignored)
        settleUntil(() -> showing(ActionDialog.class) != null);
    }
}
