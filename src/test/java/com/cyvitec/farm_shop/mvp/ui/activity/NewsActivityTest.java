/*
 * Seeds messages for the seed user on the server and checks NewsActivity, which is reached through
 * the me tab's ivIconOne. Each message opens the screen its type points to and is marked read on
 * the server. Read-all clears every unread mark without opening anything. A message removed after
 * the list loaded only shows a toast. Every test logs in again through openNews.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.mvp.ui.fragment.UserFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopState;

/** The message centre, opened from the me tab: the list, read marks kept by the server, and what a message leads to. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest extends AppHost {

    @Test
    public void tappingAMessageMarksItReadAndOpensWhatItIsAbout() {
        String order = ShopState.unpaidOrder(server, PHONE);   // the seed's order still to pay
        // The arguments after the title are a related id and a link; the checks below expect the
        // order id, the refund id and the link to reach the screens that open.
        ShopState.message(server, PHONE, 1, "订单待支付", order, "");
        ShopState.message(server, PHONE, 2, "退款进度", "R77", "");
        ShopState.message(server, PHONE, 3, "优惠券到账", "", "");
        ShopState.message(server, PHONE, 4, "新品上市", "", "https://shop.example/new");
        NewsActivity news = openNews();
        assertTrue(texts(news).containsAll(List.of("消息中心", "全部已读", "新品上市", "活动", "优惠券到账", "优惠券")));
        assertEquals(6, news.newsList.size());
        // The count is taken after the list has loaded, so later counts measure only the taps.
        int unread = ShopState.unread(server, PHONE);

        // an order message fetches the order, then opens it
        Intent opened = tapMessage(news, "订单待支付", OrderDetailActivity.class);
        assertEquals(unread - 1, ShopState.unread(server, PHONE));
        // The order id is searched for across the whole extras bundle, which is also printed as
        // the failure message.
        assertTrue(opened.getExtras().toString(), opened.getExtras().toString().contains(order));
        assertEquals("R77", tapMessage(news, "退款进度", RefundApplyActivity.class).getStringExtra("returnOrderId"));
        tapMessage(news, "优惠券到账", MyCouponActivity.class);
        assertEquals("https://shop.example/new", tapMessage(news, "新品上市", HtmlActivity.class).getStringExtra("url"));
        // Four different messages have been read by now, so the count has fallen by four.
        assertEquals(unread - 4, ShopState.unread(server, PHONE));
        // a message already read acts at once, without asking the server again
        tapMessage(news, "优惠券到账", MyCouponActivity.class);
    }

    @Test
    public void readAllMarksEveryMessageReadOnTheServer() {
        NewsActivity news = openNews();
        assertTrue(ShopState.unread(server, PHONE) > 0);
        tap(news, "全部已读");
        assertNull(peek());
        assertEquals(0, ShopState.unread(server, PHONE));
        for (int i = 0; i < news.newsList.size(); i++) assertEquals(1, news.newsList.get(i).getIsRead());
    }

    @Test
    public void aMessageTheServerNoLongerHasOpensNothing() {
        int gone = ShopState.message(server, PHONE, 3, "已撤回", "", "");
        NewsActivity news = openNews();
        // The message is removed after the list loaded, so its row is still shown while the server
        // no longer has it.
        ShopState.removeMessage(server, gone);
        tapRow(news.getWindow().getDecorView(), "已撤回");
        settleUntil(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(peek());
    }

    private NewsActivity openNews() {
        UserFragment me = logInToMeTab();
        tap(me.binding.ivIconOne);
        return follow(NewsActivity.class);
    }

    private static Intent tapMessage(NewsActivity news, String title, Class<? extends android.app.Activity> screen) {
        tapRow(news.getWindow().getDecorView(), title);
        return next(screen);
    }
}
