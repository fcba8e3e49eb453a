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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.MeData;

/** The me tab (UserFragment) against the replacement server: the account, its counters and the pages they open. */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    private MeTab me;

    @After
    public void close() throws Exception {
        if (me != null) me.close();
    }

    @Test
    public void showsTheAccountAndItsCountersAndOpensTheirPages() throws Exception {
        me = MeTab.start();
        me.open();
        List<String> texts = me.texts();
        // name, coupons, points and the card balance of the seed user; one seed order waits for payment
        assertTrue(texts.toString(), texts.containsAll(List.of(MeTab.PHONE, "1200", "200.00", "优惠券", "积分", "储值卡")));
        View headerView = me.fragment.headerView;
        assertEquals(View.VISIBLE, headerView.findViewById(R.id.wait_pay_badge).getVisibility());
        assertEquals("1", me.fragment.waitPayBadge.getText().toString());

        assertOpens(MyCouponActivity.class, MeTab.find(me.main, "优惠券"));
        Intent points = opened(MeTab.find(me.main, "积分"), IntegralActivity.class);
        assertEquals("1200", points.getStringExtra("integralNum"));
        // each order status opens the order list on its page
        String[] words = {"全部订单", "待付款", "待收货", "待评价"};
        for (int page = 0; page < words.length; page++) {
            assertEquals(page, opened(MeTab.find(me.main, words[page]), OrderHomeActivity.class).getIntExtra("page", -1));
        }
        assertOpens(RefundAndSaleActivity.class, MeTab.find(me.main, "退款/售后"));
        assertOpens(CouponCenterActivity.class, MeTab.row(me.main, "领券中心"));
        assertOpens(LocationAddressActivity.class, MeTab.row(me.main, "收货地址"));
        assertOpens(CustomerActivity.class, MeTab.row(me.main, "联系客服"));
        assertOpens(NewsActivity.class, me.fragment.binding.ivIconOne);
        assertOpens(VipCardActivity.class, me.fragment.binding.ivIconTwo);
        assertOpens(SettingActivity.class, me.fragment.binding.ivIconThree);
        assertOpens(UserInfoActivity.class, me.fragment.binding.civAvatar);
        assertOpens(VipCenterActivity.class, me.fragment.backgroundImageView);
        assertOpens(IpChangeActivity.class, MeTab.find(me.main, "切换服务器"));

        // recommended goods under the header, each opening its goods page
        assertTrue(me.fragment.commodityAdapter.getData().size() > 0);
        String first = me.fragment.commodityAdapter.getData().get(0).getCommodityId();
        me.fragment.binding.recyclerView.scrollToPosition(1);
        AppHost.settle(300);
        View goods = me.fragment.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(opened(goods, CommodityActivity.class).getExtras().toString().contains(first));
    }

    @Test
    public void cardAsksForAPayPasswordUntilOneIsSet() throws Exception {
        me = MeTab.start().open();
        assertNull(me.tap(MeTab.find(me.main, "储值卡")));
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(MeTab.find(prompt, "您还未设置乐享支付密码") != null);
        MeTab.click(MeTab.find(prompt, "去设置"));
        Intent set = MeTab.next(me.main);
        assertEquals(SetPayPwdActivity.class.getName(), set.getComponent().getClassName());
        assertEquals(1, set.getIntExtra("jump_type", 0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // with a pay password the card opens at once
        MeData.setPayPassword(me.host.server, MeTab.PHONE, "123456");
        me.fragment.lastRefreshTime = 0;
        me.fragment.refresh();
        MeTab.settleUntil(() -> me.fragment.user.isPayPassword());
        assertOpens(MyQmCardActivity.class, MeTab.find(me.main, "200.00"));
    }

    @Test
    public void officialAccountAndGroupEntriesShowOnlyWhenTheServerSendsTheirPages() throws Exception {
        me = MeTab.start().open();
        assertEquals(3, me.fragment.menuAdapter.getData().size());
        assertEquals(View.GONE, me.fragment.menuScrollLeftView.getVisibility());

        MeData.userCenter(me.host.server, "gfWechatUrl", "https://wx.shop.example/official");
        MeData.userCenter(me.host.server, "groupCodePageUrl", "https://wx.shop.example/group");
        me.fragment.lastRefreshTime = 0;
        me.fragment.refresh();
        MeTab.settleUntil(() -> me.fragment.menuAdapter.getData().size() == 5);
        assertEquals("https://wx.shop.example/official", opened(MeTab.row(me.main, "微信公众号"), HtmlActivity.class).getStringExtra("url"));
        // the group page gets the shop address's coordinates
        String group = opened(MeTab.row(me.main, "加入会员群"), HtmlActivity.class).getStringExtra("url");
        assertTrue(group, group.startsWith("https://wx.shop.example/group?longitude="));
    }

    private void assertOpens(Class<? extends Activity> screen, View v) throws Exception {
        opened(v, screen);
    }

    private Intent opened(View v, Class<? extends Activity> screen) throws Exception {
        MeTab.click(v);
        AppHost.settle(800);
        Intent next = MeTab.next(me.main);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
