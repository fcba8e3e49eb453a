package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.MockLocation;
import com.bumptech.glide.request.target.ViewTarget;
import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.LoginModel;
import com.cyvitec.farm_shop.mvp.model.entity.LoginEntity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ui.privacy.PrivacyGate;
import shopserver.ShopServer;

/**
 * Visitor browsing: the splash's privacy gate refused into basic mode opens the guest page, a fixed
 * product list read from the code; every tap there asks for consent again, and agreeing locates the
 * user, asks the server for the nearest shop and opens the main screen through ShopAddressHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitActivityTest {
    private AppHost host;
    private ShopServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        host = AppHost.start();
        server = host.server;
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppHost.locateAtPeoplesSquare();
    }

    @After
    public void stopAll() throws Exception {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        MockLocation.clear();
        server.stop();
        allowGlideTagIdAgain();
    }

    /**
     * App.onCreate sets Glide's view tag id, which Glide refuses once an image was requested in the
     * process; on a device the process starts afresh, here the next test's App shares the JVM.
     */
    static void allowGlideTagIdAgain() throws Exception {
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
    }

    @Test
    public void basicModeBrowsesOfflineThenAgreeingOpensNearestShop() {
        Activity init = start(InitActivity.class);
        click("不同意");
        click("不同意，进入基础浏览模式");

        assertTrue(init.isFinishing());
        VisitActivity visit = (VisitActivity) start(next(init));
        AppHost.settle(500);
        RecyclerView list = visit.findViewById(R.id.recyclerView);
        assertEquals(19, list.getAdapter().getItemCount());
        assertTrue(AppHost.visibleTexts(visit).stream().anyMatch(t -> t.contains("桂花酒酿芝士大福(糕点)")));
        // no request went out: the first one would have fetched a token
        assertTrue(TextUtils.isEmpty(host.app.getCachedToken()));
        assertTrue(PrivacyGate.isFirstLaunch(host.app));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        click("同意协议并退出浏览");
        AppHost.settle(2000);

        assertFalse(PrivacyGate.isFirstLaunch(host.app));
        assertEquals("3101", App.getInstance().getShopId());
        assertEquals(MainActivity.class.getName(), next(visit).getComponent().getClassName());
        assertTrue(visit.isFinishing());
    }

    @Test
    public void declineKeepsBrowsingAndQuitClosesGuestPage() {
        Activity visit = start(new Intent(host.app, VisitActivity.class));

        visit.findViewById(R.id.visitTitleView).performClick();
        click("暂不同意，继续浏览");
        assertNull(shownDialog());
        assertTrue(PrivacyGate.isFirstLaunch(host.app));
        assertFalse(visit.isFinishing());

        visit.findViewById(R.id.visitTitleView).performClick();
        click("暂不同意，退出应用");
        assertTrue(visit.isFinishing());
        assertNull(next(visit));
    }

    @Test
    public void agreeingWhereNoShopServesOpensNoShopScreen() {
        MockLocation.set(39.9087, 116.3975, "北京市", "北京市", "东城区", "北京市东城区东长安街", "天安门");
        Activity visit = start(new Intent(host.app, VisitActivity.class));

        visit.findViewById(R.id.visitTitleView).performClick();
        click("同意协议并退出浏览");
        AppHost.settle(2000);

        assertEquals(NoShopActivity.class.getName(), next(visit).getComponent().getClassName());
        assertEquals("", App.getInstance().getShopId());
        assertTrue(visit.isFinishing());
    }

    @Test
    public void unreachableServerOffersRefreshThatRetries() throws Exception {
        server.stop();
        Activity visit = start(new Intent(host.app, VisitActivity.class));

        visit.findViewById(R.id.visitTitleView).performClick();
        click("同意协议并退出浏览");
        AppHost.settle(2000);
        assertTrue(AppHost.visibleTexts(visit).contains("网络连接失败，请检查网络后刷新"));

        // a second failure replaces the dialog rather than stacking one
        click("刷新");
        AppHost.settle(2000);
        assertEquals(1, countShown("刷新"));

        server = ShopServer.start("127.0.0.1", host.server.port());
        click("刷新");
        AppHost.settle(2000);
        assertEquals(MainActivity.class.getName(), next(visit).getComponent().getClassName());
    }

    @Test
    public void quitAfterFailedLookupLogsOutAndClosesEveryScreen() {
        LoginEntity credentials = new LoginEntity();
        credentials.setTelephone("13800000001");
        credentials.setPassword("abc123");
        credentials.setLoginType("PASSWORD");
        host.app.login(new LoginModel(host.app.getAppComponent().repositoryManager())
                .loginUser(credentials, false).blockingFirst());
        server.stop();
        Activity visit = start(new Intent(host.app, VisitActivity.class));
        visit.findViewById(R.id.visitTitleView).performClick();
        click("同意协议并退出浏览");
        AppHost.settle(2000);

        click("退出");

        assertTrue(visit.isFinishing());
        assertNull(next(visit));
        assertFalse(host.app.isLoggedIn());
    }

    // ---------------------------------------------------------------- helpers

    private Activity start(Class<? extends Activity> cls) {
        return start(new Intent(host.app, cls));
    }

    private Activity start(Intent intent) {
        assertNotNull("no activity was started", intent);
        ActivityController<? extends Activity> c;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            c = Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        started.add(c);
        AppHost.settle(300);
        return c.get();
    }

    /** The activity the given one (or the app, for ArmsUtils starts) asked for, or null. */
    private Intent next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(host.app).getNextStartedActivity();
    }

    private static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Clicks the view showing exactly this text in a dialog on screen. */
    private static void click(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            View v = find(d.getWindow().getDecorView(), text);
            if (v != null) {
                v.performClick();
                AppHost.settle(300);
                return;
            }
        }
        fail("no dialog shows \"" + text + "\"");
    }

    private static int countShown(String text) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) n++;
        }
        return n;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
