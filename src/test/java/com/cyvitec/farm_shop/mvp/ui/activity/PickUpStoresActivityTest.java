package com.cyvitec.farm_shop.mvp.ui.activity;

import static com.cyvitec.farm_shop.mvp.ui.activity.AddressFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.ShopInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.dialog.NaviDialog;

/**
 * Picking a self-pickup store, started with the intent checkout builds (jobs.md B6), and a store on the map with
 * its call and navigation choice (B7).
 */
@RunWith(RobolectricTestRunner.class)
public class PickUpStoresActivityTest {
    private AddressFlow flow;

    @Before
    public void start() throws Exception {
        flow = new AddressFlow();
        flow.logIn();
    }

    @After
    public void stop() throws Exception {
        flow.stop();
    }

    private Activity openStores() throws Exception {
        MainActivity main = flow.openMain();
        Intent fromCheckout = new Intent(main, PickUpStoresActivity.class);
        Activity stores = AddressFlow.start(Robolectric.buildActivity(PickUpStoresActivity.class, fromCheckout)).get();
        waitFor(stores, "人民广场店");
        return stores;
    }

    @Test
    public void searchAndPickASelfPickupStore() throws Exception {
        Activity stores = openStores();
        assertFalse(shows(stores, "陆家嘴店"));         // no self-pickup there
        ((TextView) stores.findViewById(R.id.search_input)).setText("外滩");
        click(root(stores), "搜索");
        waitFor(stores, "暂无匹配门店");

        ((TextView) stores.findViewById(R.id.search_input)).setText("徐家汇");
        click(root(stores), "搜索");
        until(() -> !shows(stores, "人民广场店"));
        waitFor(stores, "徐家汇店");
        clickRow(root(stores), "徐家汇店");
        assertTrue(stores.isFinishing());
        assertEquals(100, shadowOf(stores).getResultCode());
        ShopInfo picked = (ShopInfo) shadowOf(stores).getResultIntent().getSerializableExtra(PickUpStoresActivity.selectedShopExtra);
        assertEquals("3102", picked.getShopId());
    }

    @Test
    public void storeOnTheMapCanBeCalledAndNavigatedTo() throws Exception {
        Activity stores = openStores();
        tap(row(((PickUpStoresActivity) stores).mBinding.storeList, "人民广场店").findViewById(R.id.iv_shop_location));   // the list's row, not the card of the shop bought from
        Activity map = next(stores, ShopMapActivity.class);
        waitFor(map, "人民广场店");
        assertTrue(shows(map, "上海市黄浦区南京东路100号"));

        tap(map.findViewById(R.id.left_icon));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:021-60000001", call.getDataString());

        // the navigation apps: one not installed is named in a toast, an installed one gets the route
        tap(map.findViewById(R.id.right_icon));
        clickRow(showingDialogRoot(), "腾讯地图");
        assertEquals("请先安装腾讯地图", ShadowToast.getTextOfLatestToast());
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        tap(map.findViewById(R.id.right_icon));
        clickRow(showingDialogRoot(), "百度地图");
        assertFalse(showing(NaviDialog.class) != null);
        Intent route = shadowOf(map).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", route.getPackage());
        assertTrue(route.getDataString(), route.getDataString().startsWith("baidumap://map/direction?origin=latlng:31.233,121.474"));
    }
}
