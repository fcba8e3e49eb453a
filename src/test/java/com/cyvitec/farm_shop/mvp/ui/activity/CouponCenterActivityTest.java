package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.fragment.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The coupon centre from the "me" tab's menu: claiming a coupon up to its per-user limit, then finding it in my coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponCenterActivityTest extends AppHost {

    @Test
    public void claimsACouponUpToItsLimitAndFindsItInMyCoupons() throws Exception {
        UserFragment me = logInToMeTab();
        tapRow(me.getView(), "领券中心");
        CouponCenterActivity centre = follow(CouponCenterActivity.class);
        assertShows(centre, "领券中心", "水果满30减5", "满30可用");

        tap(row(centre.mBinding.couponList, "水果满30减5").findViewById(R.id.tv_icon));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        TextView action = row(centre.mBinding.couponList, "水果满30减5").findViewById(R.id.tv_icon);
        assertEquals("已领完", action.getText().toString());
        // one a user: the server refuses a second claim
        tap(action);
        assertEquals("已达领取上限", ShadowToast.getTextOfLatestToast());

        // the card's body opens its description
        tap(row(centre.mBinding.couponList, "水果满30减5").findViewById(R.id.mainView));
        assertShows(centre, "限新鲜水果类商品使用");

        tap(centre.mBinding.txtVandoutList);
        MyCouponActivity mine = follow(MyCouponActivity.class);
        settleUntil(() -> find(mine, "水果满30减5") != null);
        assertShows(mine, "水果满30减5", "领券中心");
    }
}
