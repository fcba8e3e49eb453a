/*
 * Opens customer service from the me tab and checks what it shows: the FAQ entries and hotline
 * text, the answer page one entry opens, the call intent from the hotline, and whether the chat
 * entry appears. openCustomer logs in, taps the menu row and follows the started screen. The
 * second test first changes the bot settings through ShopState, then opens the page.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.cyvitec.farm_shop.AppHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopState;

/** Customer service, opened from the me tab's menu: the FAQ list and an answer, the hotline, the AI chat entry. */
@RunWith(RobolectricTestRunner.class)
public class CustomerActivityTest extends AppHost {

    @Test
    public void faqOpensItsAnswerAndTheHotlineCalls() {
        CustomerActivity customer = openCustomer();
        List<String> texts = texts(customer);
        // The list of texts is the failure message, so a miss shows what the page did display.
        assertTrue(texts.toString(), texts.containsAll(List.of("联系客服", "常见问题", "配送范围和时间", "客服热线", "每天 08:00-22:00")));
        // no chat entry while the bot's options keep chat off
        assertEquals(View.GONE, customer.mBinding.vAiChat.getVisibility());

        // The FAQ row is found by its text anywhere in the window, then the started detail screen
        // is followed.
        tapRow(customer.getWindow().getDecorView(), "配送范围和时间");
        CustomerDetailActivity answer = follow(CustomerDetailActivity.class);
        assertEquals("配送范围和时间", answer.mBinding.title.getCenterTextView().getText().toString());
        assertTrue(answer.mBinding.tvContent.getText().toString().contains("门店周边3公里内配送"));

        // CALL_PHONE is granted before the tap, and the intent then expected is ACTION_CALL with a
        // tel: URI.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(customer, "客服热线");
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:021-60000000", call.getDataString());
    }

    @Test
    public void chatEntryShowsWhenTheBotAllowsChat() {
        // Set before the page opens, so the page finds these bot settings when it loads.
        ShopState.aiBot(server, 1, "https://chat.shop.example/", "智能客服 7×24小时在线");
        CustomerActivity customer = openCustomer();
        // With these settings the chat entry shows together with the description given to the
        // server.
        assertTrue(texts(customer).containsAll(List.of("在线客服", "智能客服 7×24小时在线")));
    }

    private CustomerActivity openCustomer() {
        logInToMeTab();
        tapRow(main.getWindow().getDecorView(), "联系客服");
        return follow(CustomerActivity.class);
    }
}
