/*
 * Logs in to the "me" tab and opens the member centre from the background image, then its points
 * exchange right. There it exchanges one coupon twice through the confirmation dialog. With 1200
 * points and a 500-point coupon the balance goes 1200 → 700 → 200, after which the button refuses
 * without any dialog. A coupon locked by member level and the link to the points history are
 * checked last.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.fragment.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.CouponDetailDialog;

/** Exchanging points for coupons, reached through the member centre's exchange right: until the points run short. */
@RunWith(RobolectricTestRunner.class)
public class PointsExchangeActivityTest extends AppHost {

    @Test
    public void exchangesPointsForCouponsUntilThePointsRunShort() throws Exception {
        UserFragment me = logInToMeTab();
        tap(me.getView().findViewById(R.id.background_image));
        VipCenterActivity centre = follow(VipCenterActivity.class);
        tap(row(centre.rightsRecycler, "积分兑券"));
        PointsExchangeActivity exchange = follow(PointsExchangeActivity.class);
        assertShows(exchange, "1200", "普通会员兑换专区", "积分兑换满50减8", "500积分", "立即兑换");
        assertNotNull(row(exchange.mBinding.recyclerView, "银卡会员兑换专区"));
        // The seafood coupon's button shows the locked text; tapping it later asks for a V2
        // membership.
        assertEquals("待解锁", ((TextView) row(exchange.mBinding.recyclerView, "海鲜满100减15").findViewById(R.id.tv_icon)).getText().toString());

        exchangeOnce(exchange);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // 1200 - 500 = 700. The wait is needed because the balance text changes only after the
        // exchange completes.
        settleUntil(() -> "700".equals(exchange.mBinding.pointsText.getText().toString()));
        assertEquals("700", exchange.mBinding.pointsText.getText().toString());
        exchangeOnce(exchange);
        settleUntil(() -> "200".equals(exchange.mBinding.pointsText.getText().toString()));

        // 200 points left: the button says so and nothing is asked of the server
        TextView button = row(exchange.mBinding.recyclerView, "积分兑换满50减8").findViewById(R.id.tv_icon);
        // 200 is less than the 500 needed, so the label switches to "not enough points".
        assertEquals("积分不足", button.getText().toString());
        tap(button);
        assertEquals("您当前积分不足，不能兑换哦~", ShadowToast.getTextOfLatestToast());
        assertNull(showing(CouponDetailDialog.class));
        tap(row(exchange.mBinding.recyclerView, "海鲜满100减15").findViewById(R.id.tv_icon));
        assertEquals("您需要升级至V2会员才可兑换哦~", ShadowToast.getTextOfLatestToast());

        tap(exchange.mBinding.tvPointsDetail);
        Intent history = next();
        assertEquals(IntegralActivity.class.getName(), history.getComponent().getClassName());
        // The history screen gets the current balance as the string extra "integralNum", which is
        // 200 after two exchanges.
        assertEquals("200", history.getStringExtra("integralNum"));
    }

    /**
     * Taps the coupon's button, checks that the dialog shows the 500-point cost, and confirms. It
     * returns before the exchange completes, so callers wait for the balance themselves.
     */
    private static void exchangeOnce(PointsExchangeActivity exchange) {
        tap(row(exchange.mBinding.recyclerView, "积分兑换满50减8").findViewById(R.id.tv_icon));
        CouponDetailDialog confirm = showing(CouponDetailDialog.class);
        assertNotNull(confirm);
        assertShows(exchange, "所需积分", "500", "确认兑换");
        tap(confirm.confirmButton);
    }
}
