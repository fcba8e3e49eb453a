/*
 * One test walks the points screen opened from the me tab: the default one-month range, then half
 * a year picked from the range popup, then the spent list, then the rules link. Before the test,
 * the user logs in and the server gets one earned record (+50) and one spent record (-30) for
 * PHONE. The earned record falls outside the default month but inside half a year, so which rows
 * appear shows which filter is applied.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.PopupWindow;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.fragment.UserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopState;

/** The points history from the "me" tab: earned and spent records, the time range, the rules page. */
@RunWith(RobolectricTestRunner.class)
public class IntegralActivityTest extends AppHost {
    private UserFragment me;

    @Before
    public void openMeTab() {
        // The me fragment is kept for the test's first tap on its points row.
        me = logInToMeTab();
        ShopState.points(server, PHONE, 50, 40, "购物奖励", "订单完成");
        ShopState.points(server, PHONE, -30, 3, "积分抵现", "订单抵扣");
    }

    @Test
    public void filtersRecordsByTypeAndTimeRangeAndOpensTheRules() throws Exception {
        tap(me.getView().findViewById(R.id.integral_detail_view));
        IntegralActivity points = follow(IntegralActivity.class);
        assertShows(points, "当前1200积分", "每100积分下单时可抵扣1元，赶紧去积攒积分吧~", "最近一个月", "期初积分", "+1200");
        // In the default month only the opening balance of +1200 is listed; the earned record is
        // not there yet.
        assertNull(find(points, "购物奖励"));

        tap(points.mBinding.textSixth);
        // The range picker is a PopupWindow, so it is found through the application shadow's
        // latest popup and not in the activity's views.
        PopupWindow range = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow();
        assertTrue(range.isShowing());
        tap(find(range.getContentView(), "最近半年"));
        settleUntil(() -> find(points, "购物奖励") != null);
        assertFalse(range.isShowing());
        assertShows(points, "最近半年", "购物奖励", "+50", "期初积分");

        // layoutFirst switches to spent records, where the opening-balance row no longer shows.
        tap(points.mBinding.layoutFirst);
        settleUntil(() -> find(points, "积分抵现") != null);
        assertShows(points, "积分抵现", "-30", "订单抵扣");
        assertNull(find(points, "期初积分"));

        tap(points.mBinding.textFifth);
        // next() returns the started intent without opening it; only the target class and a rules
        // page name somewhere in the extras are checked.
        Intent rules = next();
        assertEquals(HtmlActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(String.valueOf(rules.getExtras()).contains("pointsRule.html"));
    }
}
