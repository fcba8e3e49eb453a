package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.baidu.location.MockLocation;
import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.ipchange.activity.IpChangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api.AppConfig;

/**
 * The no-shop screen: a start located far from every seed shop gets code 6 from the server, ShopAddressHelper
 * opens NoShopActivity, and its only action opens the server switch with the current address.
 */
@RunWith(RobolectricTestRunner.class)
public class NoShopActivityTest extends AppHost {

    @Test
    public void startFarFromEveryShopOpensNoShopWhoseImageOpensTheServerSwitch() {
        // Beijing: far beyond every seed shop's service area
        MockLocation.set(39.9087, 116.3975, "北京市", "北京市", "东城区", "北京市东城区东长安街1号", "天安门");
        InitActivity init = launch();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));

        NoShopActivity noShop = open(next(NoShopActivity.class));
        assertEquals(6, App.getInstance().getBadgeCount());
        assertEquals("", App.getInstance().getShopId());
        assertTrue(init.isFinishing());
        assertNull(peek()); // nothing opens over it

        tap(noShop.findViewById(R.id.emptyImage));
        Intent next = next(IpChangeActivity.class);
        assertEquals(AppConfig.baseUrl, next.getStringExtra("url"));
    }
}
