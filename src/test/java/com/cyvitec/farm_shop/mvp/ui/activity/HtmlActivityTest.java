/*
 * Two tests drive HtmlActivity through the AppHost helpers. The first launches the app cold, waits
 * for the consent dialog, clicks the first link span in that dialog's text, and checks that the
 * agreement page loads with the cart icon hidden and that the title bar's back button finishes it.
 * The second adds a CMS item to the seed before the server is started and logs in. It then opens
 * that item and calls the page's "mobile" JavaScript interface directly, checking the cart count
 * and the callback URL the page loads next.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.cyvitec.farm_shop.AppHost;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.web.bridge.JsBridge;

/** Web pages: an agreement opened from the consent dialog at the first start, and a CMS page whose script adds goods to the cart. */
@RunWith(RobolectricTestRunner.class)
public class HtmlActivityTest extends AppHost {
    @Test
    public void agreementFromTheFirstStartOpensAndGoesBack() {
        launch();
        settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // content() gives the dialog's view tree and findSpanned picks the first TextView holding
        // a ClickableSpan, so links[0] depends on the order of the spans in that text.
        TextView terms = findSpanned(content(ShadowDialog.getLatestDialog()));
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableSpan.class);
        links[0].onClick(terms);                               // 《用户协议》
        HtmlActivity page = follow(HtmlActivity.class);
        // The URL is checked by exact equality, so no query string is added to the agreement page;
        // the shadow only records the URL, and nothing is fetched.
        assertEquals("https://static.shop.example/docs/serviceAgreement.html", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(View.GONE, page.ivShoppingCart.getVisibility());
        page.titleBar.getChildAt(0).performClick();            // the bar's back button
        assertTrue(page.isFinishing());
    }

    @Test
    public void cmsPageScriptAddsToCart() throws Exception {
        JsonObject seed = seed();
        // The seed is edited before serve() so the server's home response carries the new entry in
        // the items of the second section (index 1), as a targetType 2 link to an H5 page.
        seed.getAsJsonObject("home").getAsJsonArray("sections").get(1).getAsJsonObject().getAsJsonArray("items")
                .add(JsonParser.parseString("{label:'鲜果节', picUrl:'/files/seed/icon/1.png', targetType:2, targetUrl:'https://static.shop.example/h5/fruit.html'}"));
        serve(seed);
        startApp();
        logIn();
        tapRow(main.getWindow().getDecorView(), "鲜果节");
        HtmlActivity page = follow(HtmlActivity.class);
        // Unlike the agreement, the logged-in CMS page gets a token query parameter, checked by
        // prefix only because the token value varies.
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().startsWith("https://static.shop.example/h5/fruit.html?token="));
        assertEquals(View.VISIBLE, page.ivShoppingCart.getVisibility());

        // Calling the registered "mobile" bridge here plays the page script's part; the JSON names
        // the goods id and the callback method to call afterwards.
        JsBridge mobile = (JsBridge) shadowOf(page.webView).getJavascriptInterface("mobile");
        mobile.addShoppingCart("{\"commodityIdStr\":\"100101\",\"methodName\":\"onCartChanged\",\"posX\":20,\"poxY\":40}");
        settleUntil(() -> "1".equals(page.tvShoppingCartNum.getText().toString()));
        // After the badge shows 1, the page is told through a javascript: URL calling
        // onCartChanged with the id, the new count 1 and isSellOut false.
        assertEquals("javascript:onCartChanged('{\"commodityId\":\"100101\",\"num\":1,\"isSellOut\":false}')", shadowOf(page.webView).getLastLoadedUrl());
    }

    /**
     * Depth-first search that returns v itself when it is a TextView whose Spanned text has at
     * least one ClickableSpan. Otherwise it visits a ViewGroup's children in order and returns the
     * first match, or null when none matches.
     */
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
