package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.baidu.location.MockLocation;
import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.ipchange.activity.IpChangeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.api.AppConfig;

/**
 * The no-shop screen: a start located far from every seed shop gets code 6 from the server, ShopAddressHelper
 * opens NoShopActivity, and its only action opens the server switch with the current address.
 */
@RunWith(RobolectricTestRunner.class)
public class NoShopActivityTest {
    private AppHost host;
    private ActivityController<InitActivity> init;
    private final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) InitActivityTest.destroy(c);
        MockLocation.clear();
        host.stop();
        InitActivityTest.allowNextAppStart();
    }

    @Test
    public void startFarFromEveryShopOpensNoShopWhoseImageOpensTheServerSwitch() throws Exception {
        // Beijing: far beyond every seed shop's service area
        MockLocation.set(39.9087, 116.3975, "北京市", "北京市", "东城区", "北京市东城区东长安街1号", "天安门");
        init = Robolectric.buildActivity(InitActivity.class).setup();
        started.add(init);
        AppHost.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        AppHost.settle(3000);

        assertEquals(6, App.getInstance().getBadgeCount());
        assertEquals("", App.getInstance().getShopId());
        Activity noShop = InitActivityTest.follow(init.get(), started);
        assertTrue(noShop instanceof NoShopActivity);
        assertTrue(init.get().isFinishing());
        assertEquals(null, shadowOf(host.app).getNextStartedActivity()); // nothing opens over it

        noShop.findViewById(R.id.emptyImage).performClick();
        AppHost.settle(300);

        Intent next = shadowOf(noShop).getNextStartedActivity();
        assertEquals(IpChangeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppConfig.baseUrl, next.getStringExtra("url"));
    }
}
