/*
 * Checks the self-pickup store picker against the seeded stores: a search that matches nothing, a
 * search that narrows the list, and a pick that returns the chosen store. It also covers a locate
 * that gets no fix, and the map page's call and navigation buttons. Every test logs in first.
 * openStores starts the app and opens the picker with the plain intent checkout uses, then waits
 * until a store name shows.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.baidu.location.MockLocation;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.ShopInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.NaviDialog;

/**
 * Picking a self-pickup store, started with the intent checkout builds (jobs.md B6), and a store on the map with
 * its call and navigation choice (B7).
 */
@RunWith(RobolectricTestRunner.class)
public class PickUpStoresActivityTest extends AddressFlow {

    /**
     * Runs before every test, so each one starts with a signed-in user.
     */
    @Before
    public void logInFirst() {
        logInByModel();
    }

    /**
     * Returns only once "人民广场店" is on screen, which proves the store list has loaded.
     */
    private Activity openStores() throws Exception {
        startApp();
        Activity stores = open(new Intent(main, PickUpStoresActivity.class));   // as checkout starts it
        see(stores, "人民广场店");
        return stores;
    }

    @Test
    public void searchAndPickASelfPickupStore() throws Exception {
        Activity stores = openStores();
        assertFalse(texts(stores).contains("陆家嘴店"));         // no self-pickup there
        ((TextView) stores.findViewById(R.id.search_input)).setText("外滩");
        tap(stores.getWindow().getDecorView(), "搜索");
        // A word that matches no store shows the empty-result text instead of leaving a blank
        // list.
        see(stores, "暂无匹配门店");

        ((TextView) stores.findViewById(R.id.search_input)).setText("徐家汇");
        tap(stores.getWindow().getDecorView(), "搜索");
        // The search result replaces the list. Waiting for the first store to disappear keeps the
        // checks from reading the old list.
        settleUntil(() -> !texts(stores).contains("人民广场店"));
        see(stores, "徐家汇店");
        tapRow(stores.getWindow().getDecorView(), "徐家汇店");
        assertTrue(stores.isFinishing());
        // Picking a row finishes the picker with result code 100 and puts a ShopInfo under
        // selectedShopExtra; its id must be 3102.
        assertEquals(100, shadowOf(stores).getResultCode());
        ShopInfo picked = (ShopInfo) shadowOf(stores).getResultIntent().getSerializableExtra(PickUpStoresActivity.selectedShopExtra);
        assertEquals("3102", picked.getShopId());
    }

    @Test
    public void storesStillLoadWhenLocatingFindsNoFix() throws Exception {
        startApp();
        MockLocation.clear();                                   // location on and allowed, but no fix comes
        see(open(new Intent(main, PickUpStoresActivity.class)), "人民广场店");
    }

    @Test
    public void storeOnTheMapCanBeCalledAndNavigatedTo() throws Exception {
        Activity stores = openStores();
        tap(row(((PickUpStoresActivity) stores).mBinding.storeList, "人民广场店").findViewById(R.id.iv_shop_location));   // the list's row, not the card of the shop bought from
        Activity map = follow(ShopMapActivity.class);
        see(map, "人民广场店");
        assertTrue(texts(map).contains("上海市黄浦区南京东路100号"));

        // The left icon dials the shop's phone number as an ACTION_DIAL intent with a tel: URI.
        tap(map.findViewById(R.id.left_icon));
        Intent call = next();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:021-60000001", call.getDataString());

        // the navigation apps: one not installed is named in a toast, an installed one gets the route
        tap(map.findViewById(R.id.right_icon));
        // The Tencent map app is not installed, so choosing it only gives a toast naming it.
        tapRow(lastDialog(), "腾讯地图");
        assertEquals("请先安装腾讯地图", ShadowToast.getTextOfLatestToast());
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(app.getPackageManager()).installPackage(baidu);
        // The navigation choice is opened again after the Baidu package is installed.
        tap(map.findViewById(R.id.right_icon));
        tapRow(lastDialog(), "百度地图");
        // Choosing an installed app closes the NaviDialog before the route intent is sent.
        assertFalse(showing(NaviDialog.class) != null);
        Intent route = next();
        assertEquals("com.baidu.BaiduMap", route.getPackage());
        // Passing the data string as the assert message prints the whole URI if the origin
        // 31.233,121.474 does not match.
        assertTrue(route.getDataString(), route.getDataString().startsWith("baidumap://map/direction?origin=latlng:31.233,121.474"));
    }
}
