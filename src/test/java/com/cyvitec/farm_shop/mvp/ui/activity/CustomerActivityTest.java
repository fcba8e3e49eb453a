package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.mvp.ui.fragment.MeTab;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.MeData;

/** Customer service, opened from the me tab's menu: the FAQ list and an answer, the hotline, the AI chat entry. */
@RunWith(RobolectricTestRunner.class)
public class CustomerActivityTest {
    private MeTab me;

    @After
    public void close() throws Exception {
        if (me != null) me.close();
    }

    @Test
    public void faqOpensItsAnswerAndTheHotlineCalls() throws Exception {
        me = MeTab.start().open();
        CustomerActivity customer = (CustomerActivity) me.tap(MeTab.row(me.main, "联系客服"));
        List<String> texts = AppHost.visibleTexts(customer);
        assertTrue(texts.toString(), texts.containsAll(List.of("联系客服", "常见问题", "配送范围和时间", "客服热线", "每天 08:00-22:00")));
        // no chat entry while the bot's options keep chat off
        assertEquals(View.GONE, customer.mBinding.vAiChat.getVisibility());

        CustomerDetailActivity answer = (CustomerDetailActivity) me.tap(MeTab.row(customer, "配送范围和时间"));
        assertEquals("配送范围和时间", answer.mBinding.title.getCenterTextView().getText().toString());
        assertTrue(answer.mBinding.tvContent.getText().toString().contains("门店周边3公里内配送"));

        shadowOf(customer.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MeTab.click(MeTab.find(customer, "客服热线"));
        MeTab.settleUntil(() -> shadowOf(customer).peekNextStartedActivity() != null);
        Intent call = MeTab.next(customer);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:021-60000000", call.getDataString());
    }

    @Test
    public void chatEntryShowsWhenTheBotAllowsChat() throws Exception {
        me = MeTab.start();
        MeData.aiBot(me.host.server, 1, "https://chat.shop.example/", "智能客服 7×24小时在线");
        me.open();
        CustomerActivity customer = (CustomerActivity) me.tap(MeTab.row(me.main, "联系客服"));
        assertTrue(AppHost.visibleTexts(customer).containsAll(List.of("在线客服", "智能客服 7×24小时在线")));
    }
}
