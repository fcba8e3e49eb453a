/*
 * Gives the logged-in seed user four coupons on the server, then checks MyCouponActivity from the
 * me tab. Each status tab lists only its own coupons, and rightText narrows the unused page while
 * titleText widens it again. The tips icon opens CouponShopDialog, whose shop row starts the shop
 * map, and the use button starts CouponUseActivity for that coupon. The shows and page helpers
 * look only at the MyCouponFragment whose status equals the pager's current item, so text on a
 * page kept alive off screen cannot satisfy a check.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.fragment.UserFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.MyCouponFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.CouponShopDialog;
import shopserver.ShopState;

/** My coupons from the "me" tab: the three status pages, the type filter, the shops that take a coupon, using one. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest extends AppHost {
    private UserFragment me;

    @Before
    public void openMeTab() {
        me = logInToMeTab();
        // The last argument places each coupon: the checks below expect 0 on the unused page, 1 on
        // the used page and 2 on the expired page.
        ShopState.giveCoupon(server, PHONE, "6002", 0);
        ShopState.giveCoupon(server, PHONE, "6005", 0);
        ShopState.giveCoupon(server, PHONE, "6003", 1);
        ShopState.giveCoupon(server, PHONE, "6004", 2);
    }

    @Test
    public void listsMyCouponsByStatusAndTypeShowsTheirShopsAndUsesOne() throws Exception {
        tap(me.getView().findViewById(R.id.coupon_view));
        MyCouponActivity mine = follow(MyCouponActivity.class);
        settle(1000);
        assertShows(mine, "未使用", "已使用", "已过期");
        // The used coupon's absence proves that the unused page does not mix statuses.
        assertTrue(shows(mine, "全场满99减10") && shows(mine, "满59兑鸡蛋或酸奶") && !shows(mine, "乳品满20减3"));

        tap(mine, "已使用");
        settleUntil(() -> shows(mine, "乳品满20减3"));
        assertTrue(shows(mine, "乳品满20减3") && !shows(mine, "全场满99减10"));
        tap(mine, "已过期");
        settleUntil(() -> shows(mine, "海鲜满100减15"));
        assertTrue(shows(mine, "海鲜满100减15"));

        // exchange coupons only, on the unused page
        tap(mine, "未使用");
        tap(mine.mBinding.rightText);
        // The wait ends when the non-exchange coupon drops out; the exchange coupon must still be
        // listed after that.
        settleUntil(() -> !shows(mine, "全场满99减10"));
        assertTrue(shows(mine, "满59兑鸡蛋或酸奶") && !shows(mine, "全场满99减10"));
        tap(mine.mBinding.titleText);
        settleUntil(() -> shows(mine, "全场满99减10"));

        // Rows are looked up in the current page's own list, which here is the unused page.
        RecyclerView list = page(mine).binding.couponList;
        tap(row(list, "全场满99减10").findViewById(R.id.coupon_tips_view));
        CouponShopDialog shops = showing(CouponShopDialog.class);
        assertNotNull(shops);
        settleUntil(() -> shops.adapter.getData().size() > 0);
        assertShows(mine, "全场通用", "人民广场店");
        assertEquals(View.GONE, shops.emptyText.getVisibility());   // no empty notice over the shops
        tap(row(shops.recyclerView, "人民广场店"));
        Intent map = next();
        assertEquals(ShopMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("3101", map.getStringExtra("shopId"));
        tap(shops.closeButton);
        assertFalse(shops.isShowing());

        View use = row(list, "全场满99减10").findViewById(R.id.go_use_tv);
        assertEquals(View.VISIBLE, use.getVisibility());
        tap(use);
        Intent goods = next();
        assertEquals(CouponUseActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("6002", goods.getStringExtra("id"));
        // getIntExtra falls back to 0, so a missing type extra fails here instead of passing.
        assertEquals(1, goods.getIntExtra("type", 0));
    }

    /** The page on show lists a coupon of that name. */
    private static boolean shows(MyCouponActivity a, String name) {
        return find(page(a).getView(), name) != null;
    }

    private static MyCouponFragment page(MyCouponActivity a) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCouponFragment && ((MyCouponFragment) f).status == a.mBinding.viewPager.getCurrentItem()) return (MyCouponFragment) f;
        }
        // Throwing instead of returning null makes a missing page fail with its own message, not
        // with a NullPointerException inside shows.
        throw new AssertionError("no page");
    }
}
