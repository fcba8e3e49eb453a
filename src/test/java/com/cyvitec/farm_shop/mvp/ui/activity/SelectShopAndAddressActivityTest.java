package com.cyvitec.farm_shop.mvp.ui.activity;

import static com.cyvitec.farm_shop.mvp.ui.activity.AddressFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing where to deliver, and so the shop, from the home header (jobs.md B1-B3). */
@RunWith(RobolectricTestRunner.class)
public class SelectShopAndAddressActivityTest {
    private AddressFlow flow;

    @Before
    public void start() throws Exception {
        flow = new AddressFlow();
    }

    @After
    public void stop() throws Exception {
        flow.stop();
    }

    @Test
    public void pickingASavedAddressSwitchesToTheShopThatDeliversThere() throws Exception {
        flow.logIn();
        MainActivity main = flow.openMain();
        assertEquals("3101", App.getInstance().getShopId());
        main.findViewById(R.id.home_header_title).performClick();
        Activity select = next(main, SelectShopAndAddressActivity.class);
        waitFor(select, "陆家嘴环路");

        clickRow(root(select), "陆家嘴环路");
        Activity home = flow.backToMain(select);
        assertEquals("3103", App.getInstance().getShopId());
        assertEquals("陆家嘴环路", App.getInstance().getAddress().getPoiTitle());
        assertTrue(select.isFinishing());
        waitFor(home, "陆家嘴店");
    }

    @Test
    public void cityThenAddressSearchLeadsToThatCitysShop() throws Exception {
        MainActivity main = flow.openMain();
        main.findViewById(R.id.home_header_title).performClick();
        Activity select = next(main, SelectShopAndAddressActivity.class);
        waitFor(select, "上海市");
        assertTrue(shows(select, "登录后使用常用收货地址"));          // a guest is offered the login

        click(root(select), "上海市");
        Activity cities = next(select, CitySelectActivity.class);
        waitFor(cities, "苏州市");
        clickRow(root(cities), "苏州市");
        assertTrue(cities.isFinishing());
        waitFor(select, "苏州市");

        tap(select.findViewById(R.id.cet_content_layout_search));
        Activity search = next(select, AddressSearchActivity.class);
        ((TextView) search.findViewById(R.id.cet_content_layout_search)).setText("观前");
        waitFor(search, "观前街");
        System.out.println("DBG " + AppHost.visibleTexts(search));
        clickRow(root(search), "观前街");
        Activity home = flow.backToMain(search);
        assertEquals("3107", App.getInstance().getShopId());
        waitFor(home, "观前街店");
    }
}
