/*
 * Checks the me tab after logging in: the seed user's figures and badge, and that each entry
 * starts the right screen with the right extras. The screens are not opened; opened taps a view
 * and takes the intent it started. Two tests change server state through ShopState, make the
 * fragment refresh, wait for the new data, and then check the changed behaviour.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.CouponCenterActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.CustomerActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.HtmlActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.IntegralActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.LocationAddressActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MyCouponActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MyQmCardActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.NewsActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.OrderHomeActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.RefundAndSaleActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.SetPayPwdActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.SettingActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.UserInfoActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.VipCardActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.VipCenterActivity;
import com.cyvitec.ipchange.activity.IpChangeActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopState;

/** The me tab (UserFragment) against the replacement server: the account, its counters and the pages they open. */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest extends AppHost {

    @Test
    public void showsTheAccountAndItsCountersAndOpensTheirPages() {
        // logInToMeTab comes from AppHost and gives the fragment once the seed user is logged in.
        UserFragment me = logInToMeTab();
        List<String> texts = texts(main);
        // name, coupons, points and the card balance of the seed user; one seed order waits for payment
        assertTrue(texts.toString(), texts.containsAll(List.of(PHONE, "1200", "200.00", "优惠券", "积分", "储值卡")));
        View headerView = me.headerView;
        // The seed user's one unpaid order shows as a visible badge reading 1.
        assertEquals(View.VISIBLE, headerView.findViewById(R.id.wait_pay_badge).getVisibility());
        assertEquals("1", me.waitPayBadge.getText().toString());

        opened(find(main, "优惠券"), MyCouponActivity.class);
        Intent points = opened(find(main, "积分"), IntegralActivity.class);
        // The points screen receives the balance 1200 as its integralNum extra.
        assertEquals("1200", points.getStringExtra("integralNum"));
        // each order status opens the order list on its page
        String[] words = {"全部订单", "待付款", "待收货", "待评价"};
        for (int page = 0; page < words.length; page++) {
            // Each status word passes its index, 0 to 3, as the page extra; the default of -1
            // makes a missing extra fail.
            assertEquals(page, opened(find(main, words[page]), OrderHomeActivity.class).getIntExtra("page", -1));
        }
        opened(find(main, "退款/售后"), RefundAndSaleActivity.class);
        opened(row(main, "领券中心"), CouponCenterActivity.class);
        opened(row(main, "收货地址"), LocationAddressActivity.class);
        opened(row(main, "联系客服"), CustomerActivity.class);
        opened(me.binding.ivIconOne, NewsActivity.class);
        opened(me.binding.ivIconTwo, VipCardActivity.class);
        opened(me.binding.ivIconThree, SettingActivity.class);
        opened(me.binding.civAvatar, UserInfoActivity.class);
        // The header's background image leads to the member centre.
        opened(me.backgroundImageView, VipCenterActivity.class);
        opened(find(main, "切换服务器"), IpChangeActivity.class);

        // recommended goods under the header, each opening its goods page
        assertTrue(me.commodityAdapter.getData().size() > 0);
        String first = me.commodityAdapter.getData().get(0).getCommodityId();
        // Position 1 holds the first good, index 0 of the adapter data, below the header;
        // scrolling and settling make sure a view holder exists there.
        me.binding.recyclerView.scrollToPosition(1);
        settle(300);
        View goods = me.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(opened(goods, CommodityActivity.class).getExtras().toString().contains(first));
    }

    @Test
    public void cardAsksForAPayPasswordUntilOneIsSet() {
        UserFragment me = logInToMeTab();
        tap(main, "储值卡");
        // Without a pay password, tapping the card starts no screen and shows a prompt instead.
        assertNull(peek());
        View prompt = content(ShadowDialog.getLatestDialog());
        assertTrue(find(prompt, "您还未设置乐享支付密码") != null);
        tap(prompt, "去设置");
        Intent set = next(SetPayPwdActivity.class);
        // The set-password screen is started with jump_type 1; the default of 0 makes a missing
        // extra fail.
        assertEquals(1, set.getIntExtra("jump_type", 0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // with a pay password the card opens at once
        ShopState.payPassword(server, PHONE, "123456");
        // The server change shows only after a reload, so lastRefreshTime is zeroed, refresh() is
        // called, and the test waits for the user's pay-password flag.
        me.lastRefreshTime = 0;
        me.refresh();
        settleUntil(() -> me.user.isPayPassword());
        // The card balance, 200.00, now opens the card screen straight away.
        opened(find(main, "200.00"), MyQmCardActivity.class);
    }

    @Test
    public void officialAccountAndGroupEntriesShowOnlyWhenTheServerSendsTheirPages() {
        UserFragment me = logInToMeTab();
        // Without the two page settings the menu holds 3 entries.
        assertEquals(3, me.menuAdapter.getData().size());
        assertEquals(View.GONE, me.menuScrollLeftView.getVisibility());

        ShopState.userCenter(server, "gfWechatUrl", "https://wx.shop.example/official");
        ShopState.userCenter(server, "groupCodePageUrl", "https://wx.shop.example/group");
        me.lastRefreshTime = 0;
        me.refresh();
        // With both pages set, the refreshed menu grows to 5 entries, one for each new page.
        settleUntil(() -> me.menuAdapter.getData().size() == 5);
        // The official-account page is passed on unchanged as the url extra.
        assertEquals("https://wx.shop.example/official", opened(row(main, "微信公众号"), HtmlActivity.class).getStringExtra("url"));
        // the group page gets the shop address's coordinates
        String group = opened(row(main, "加入会员群"), HtmlActivity.class).getStringExtra("url");
        // The group page is opened with a query that starts with the longitude; the full url goes
        // in the failure message.
        assertTrue(group, group.startsWith("https://wx.shop.example/group?longitude="));
    }

    /** Taps the view; the screen it asks for must be of that class. */
    private static Intent opened(View v, Class<? extends Activity> screen) {
        // Only the started screen's class is checked; its intent is returned so the caller can
        // read the extras.
        tap(v);
        return next(screen);
    }
}
