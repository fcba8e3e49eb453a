package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.Taps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.web.bridge.JsBridge;

/** Web pages: an agreement opened from the consent dialog at the first start, and a CMS page whose script adds goods to the cart. */
@RunWith(RobolectricTestRunner.class)
public class HtmlActivityTest extends Taps {
    @Test
    public void agreementFromTheFirstStartOpensAndGoesBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity init = open(new Intent(RuntimeEnvironment.getApplication(), InitActivity.class));
        AppHost.settle(500);
        TextView terms = findSpanned(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableSpan.class);
        links[0].onClick(terms);                               // 《用户协议》
        HtmlActivity page = follow(init, HtmlActivity.class);
        assertEquals("https://static.shop.example/docs/serviceAgreement.html", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(View.GONE, page.ivShoppingCart.getVisibility());
        page.titleBar.getChildAt(0).performClick();            // the bar's back button
        assertTrue(page.isFinishing());
    }

    @Test
    public void cmsPageScriptAddsToCart() throws Exception {
        JsonObject seed = seed();
        seed.getAsJsonObject("home").getAsJsonArray("sections").get(1).getAsJsonObject().getAsJsonArray("items")
                .add(JsonParser.parseString("{label:'鲜果节', picUrl:'/files/seed/icon/1.png', targetType:2, targetUrl:'https://static.shop.example/h5/fruit.html'}"));
        serve(seed);
        startApp();
        main.mBinding.menuInclude.layout5.performClick();
        logIn(main);
        AppHost.settle(1500);
        clickInRow(main.getWindow().getDecorView(), "鲜果节", 0);
        HtmlActivity page = follow(main, HtmlActivity.class);
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().startsWith("https://static.shop.example/h5/fruit.html?token="));
        assertEquals(View.VISIBLE, page.ivShoppingCart.getVisibility());

        JsBridge mobile = (JsBridge) shadowOf(page.webView).getJavascriptInterface("mobile");
        mobile.addShoppingCart("{\"commodityIdStr\":\"100101\",\"methodName\":\"onCartChanged\",\"posX\":20,\"poxY\":40}");
        AppHost.settle(2000);
        assertEquals("1", page.tvShoppingCartNum.getText().toString());
        assertEquals("javascript:onCartChanged('{\"commodityId\":\"100101\",\"num\":1,\"isSellOut\":false}')", shadowOf(page.webView).getLastLoadedUrl());
    }

    private static TextView findSpanned(View v) {
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned
                && ((Spanned) ((TextView) v).getText()).getSpans(0, ((TextView) v).getText().length(), ClickableSpan.class).length > 0) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView t = findSpanned(((android.view.ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
