/*
 * Covers the guest page and the consent dialog that comes back on any tap there. Its answers keep
 * browsing, quit the app, or agree, locate the user and look up the nearest shop. Some tests reach
 * the page through the splash's refusals, others open it directly. MockLocation sets a place with
 * no shop, and server.stop makes the lookup fail. PrivacyGate.isFirstLaunch stays true until the
 * user agrees.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.MockLocation;
import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.privacy.PrivacyGate;
import shopserver.ShopServer;

/**
 * Visitor browsing: the splash's privacy gate refused into basic mode opens the guest page, a fixed
 * product list read from the code; every tap there asks for consent again, and agreeing locates the
 * user, asks the server for the nearest shop and opens the main screen through ShopAddressHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitActivityTest extends AppHost {

    @Before
    public void allowLocation() {
        // Granted before each test so agreeing goes straight to locating and the shop lookup.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void basicModeBrowsesOfflineThenAgreeingOpensNearestShop() {
        InitActivity init = launch();
        // Two refusals are needed: the first declines, the second picks basic browsing.
        tapInDialog("不同意");
        tapInDialog("不同意，进入基础浏览模式");

        assertTrue(init.isFinishing());
        VisitActivity visit = follow(VisitActivity.class);
        RecyclerView list = visit.findViewById(R.id.recyclerView);
        // The guest list holds 19 products fixed in the app.
        assertEquals(19, list.getAdapter().getItemCount());
        assertTrue(texts(visit).stream().anyMatch(t -> t.contains("桂花酒酿芝士大福(糕点)")));
        // no request went out: the first one would have fetched a token
        assertTrue(TextUtils.isEmpty(app.getCachedToken()));
        // Refusing records no consent.
        assertTrue(PrivacyGate.isFirstLaunch(app));

        // Tapping any product brings the consent dialog back.
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        tapInDialog("同意协议并退出浏览");
        next(MainActivity.class);

        assertFalse(PrivacyGate.isFirstLaunch(app));
        // Agreeing leads to a lookup that resolves shop "3101".
        assertEquals("3101", App.getInstance().getShopId());
        assertTrue(visit.isFinishing());
    }

    @Test
    public void declineKeepsBrowsingAndQuitClosesGuestPage() {
        VisitActivity visit = open(VisitActivity.class);

        tap(visit.findViewById(R.id.visitTitleView));
        tapInDialog("暂不同意，继续浏览");
        // Declining closes the dialog, records nothing and leaves the page open.
        assertNull(showing(Dialog.class));
        assertTrue(PrivacyGate.isFirstLaunch(app));
        assertFalse(visit.isFinishing());

        tap(visit.findViewById(R.id.visitTitleView));
        tapInDialog("暂不同意，退出应用");
        assertTrue(visit.isFinishing());
        // Quitting finishes the page and starts no other screen.
        assertNull(peek());
    }

    @Test
    public void agreeingWhereNoShopServesOpensNoShopScreen() {
        // A location no shop serves; the lookup then leaves the shop id empty and opens the
        // no-shop screen.
        MockLocation.set(39.9087, 116.3975, "北京市", "北京市", "东城区", "北京市东城区东长安街", "天安门");
        VisitActivity visit = open(VisitActivity.class);

        tap(visit.findViewById(R.id.visitTitleView));
        tapInDialog("同意协议并退出浏览");

        next(NoShopActivity.class);
        assertEquals("", App.getInstance().getShopId());
        assertTrue(visit.isFinishing());
    }

    @Test
    public void unreachableServerOffersRefreshThatRetries() throws Exception {
        // The server is stopped before the page opens, so the lookup after agreeing fails.
        server.stop();
        VisitActivity visit = open(VisitActivity.class);

        tap(visit.findViewById(R.id.visitTitleView));
        tapInDialog("同意协议并退出浏览");
        see(visit, "网络连接失败，请检查网络后刷新");

        // a second failure replaces the dialog rather than stacking one
        Dialog first = ShadowDialog.getLatestDialog();
        tapInDialog("刷新");
        settleUntil(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
        // Exactly one showing dialog offers refresh after two failures.
        assertEquals(1, countShown("刷新"));

        // Restarted on the same port so the app's configured address reaches it again, and the
        // next refresh succeeds.
        server = ShopServer.start("127.0.0.1", server.port());
        tapInDialog("刷新");
        next(MainActivity.class);
    }

    @Test
    public void quitAfterFailedLookupLogsOutAndClosesEveryScreen() {
        // Logged in first so the quit path can be seen to log out.
        logInByModel();
        server.stop();
        VisitActivity visit = open(VisitActivity.class);
        tap(visit.findViewById(R.id.visitTitleView));
        tapInDialog("同意协议并退出浏览");
        see(visit, "网络连接失败，请检查网络后刷新");

        tapInDialog("退出");

        assertTrue(visit.isFinishing());
        assertNull(peek());
        assertFalse(app.isLoggedIn());
    }

    /**
     * getShownDialogs keeps dialogs shown since the last reset, including dismissed ones, so only
     * those still showing and containing the text are counted.
     */
    private static int countShown(String text) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(content(d), text) != null) n++;
        }
        return n;
    }
}
