package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.mvp.ui.fragment.MeTab;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.MeData;

/** The message centre, opened from the me tab: the list, read marks kept by the server, and what a message leads to. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    private MeTab me;

    @After
    public void close() throws Exception {
        if (me != null) me.close();
    }

    @Test
    public void tappingAMessageMarksItReadAndOpensWhatItIsAbout() throws Exception {
        me = MeTab.start();
        String order = MeData.unpaidOrder(me.host.server, MeTab.PHONE, "3101");
        MeData.message(me.host.server, MeTab.PHONE, 1, "订单待支付", order, "");
        MeData.message(me.host.server, MeTab.PHONE, 2, "退款进度", "R77", "");
        MeData.message(me.host.server, MeTab.PHONE, 3, "优惠券到账", "", "");
        MeData.message(me.host.server, MeTab.PHONE, 4, "新品上市", "", "https://shop.example/new");
        me.open();
        NewsActivity news = (NewsActivity) me.tap(me.fragment.binding.ivIconOne);
        assertTrue(AppHost.visibleTexts(news).containsAll(List.of("消息中心", "全部已读", "新品上市", "活动", "优惠券到账", "优惠券")));
        assertEquals(6, news.newsList.size());
        int unread = MeData.unread(me.host.server, MeTab.PHONE);

        // an order message fetches the order, then opens it
        Intent opened = tapMessage(news, "订单待支付", OrderDetailActivity.class);
        assertEquals(unread - 1, MeData.unread(me.host.server, MeTab.PHONE));
        assertTrue(opened.getExtras().toString(), opened.getExtras().toString().contains(order));
        assertEquals("R77", tapMessage(news, "退款进度", RefundApplyActivity.class).getStringExtra("returnOrderId"));
        tapMessage(news, "优惠券到账", MyCouponActivity.class);
        assertEquals("https://shop.example/new", tapMessage(news, "新品上市", HtmlActivity.class).getStringExtra("url"));
        assertEquals(unread - 4, MeData.unread(me.host.server, MeTab.PHONE));
        // a message already read acts at once, without asking the server again
        tapMessage(news, "优惠券到账", MyCouponActivity.class);
    }

    @Test
    public void readAllMarksEveryMessageReadOnTheServer() throws Exception {
        me = MeTab.start().open();
        NewsActivity news = (NewsActivity) me.tap(me.fragment.binding.ivIconOne);
        assertTrue(MeData.unread(me.host.server, MeTab.PHONE) > 0);
        assertNull(me.tap(MeTab.find(news, "全部已读")));
        assertEquals(0, MeData.unread(me.host.server, MeTab.PHONE));
        for (int i = 0; i < news.newsList.size(); i++) assertEquals(1, news.newsList.get(i).getIsRead());
    }

    @Test
    public void aMessageTheServerNoLongerHasOpensNothing() throws Exception {
        me = MeTab.start();
        int gone = MeData.message(me.host.server, MeTab.PHONE, 3, "已撤回", "", "");
        me.open();
        NewsActivity news = (NewsActivity) me.tap(me.fragment.binding.ivIconOne);
        MeData.removeMessage(me.host.server, gone);
        assertNull(me.tap(MeTab.row(news, "已撤回")));
        assertEquals("消息不存在", ShadowToast.getTextOfLatestToast());
    }

    private Intent tapMessage(NewsActivity news, String title, Class<?> screen) throws Exception {
        MeTab.click(MeTab.row(news, title));
        MeTab.settleUntil(() -> shadowOf(news).peekNextStartedActivity() != null || shadowOf(news.getApplication()).peekNextStartedActivity() != null);
        Intent next = MeTab.next(news);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
