package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.MockPois;
import com.baidu.mapapi.search.core.PoiInfo;
import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;

import org.junit.Before;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The address area's own steps: the places the map search finds, screens coming back to the front, a permission allowed. */
public class AddressFlow extends AppHost {

    @Before
    public void places() {
        MockPois.clear();
        place("南京东路步行街", "上海市", "黄浦区", "南京东路300号", 31.2345, 121.4790);
        place("人民公园", "上海市", "黄浦区", "南京西路231号", 31.2320, 121.4710);
        place("观前街", "苏州市", "姑苏区", "观前街1号", 31.3125, 120.6285);
    }

    static void place(String name, String city, String district, String address, double lat, double lng) {
        PoiInfo poi = new PoiInfo();
        poi.name = name;
        poi.city = city;
        poi.area = district;
        poi.province = city;
        poi.address = address;
        poi.location = new LatLng(lat, lng);
        MockPois.add(poi);
    }

    /** The running main screen (singleTask) gets the intent a screen sent it, and comes back to the front. */
    MainActivity backToMain() {
        return bringBack(main);
    }

    /** A running singleTask screen gets the intent a screen sent it, and comes back to the front. */
    <T extends Activity> T bringBack(T target) {
        Intent back = next(target.getClass());
        controller(target).pause().newIntent(back).resume();
        settle(300);
        return target;
    }

    /** The screen below comes back to the front once the one on top has finished. */
    void backTo(Activity target) {
        for (ActivityController<? extends Activity> c : started) if (c.get().isFinishing()) close(c);
        controller(target).pause().stop().restart().resume();
        settle(300);
    }

    /** From the address choice: the address search, the place of that name picked, back on the main screen. */
    MainActivity searchAddress(Activity select, String typed, String place) {
        tap(select.findViewById(R.id.cet_content_layout_search));
        Activity search = follow(AddressSearchActivity.class);
        type(search.findViewById(R.id.cet_content_layout_search), typed);
        see(search, place);
        tapRow(search.getWindow().getDecorView(), place);
        return backToMain();
    }

    /** The person allows the permission the screen asked Android for. */
    void allowPermission(Activity a) {
        ShadowActivity.PermissionsRequest[] asked = new ShadowActivity.PermissionsRequest[1];
        settleUntil(() -> (asked[0] = shadowOf(a).getLastRequestedPermission()) != null);
        shadowOf(app).grantPermissions(asked[0].requestedPermissions);
        a.onRequestPermissionsResult(asked[0].requestCode, asked[0].requestedPermissions, new int[asked[0].requestedPermissions.length]);
        settle(300);
    }
}
