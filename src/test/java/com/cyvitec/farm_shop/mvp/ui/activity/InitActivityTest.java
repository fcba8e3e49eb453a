package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.MockLocation;
import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ui.privacy.PrivacyGate;

/**
 * The start: the launcher InitActivity asks for consent, locates the user through the location stand-in, resolves
 * the nearest shop on the replacement server, shows the splash ad and opens MainActivity on the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {
    private AppHost host;
    private final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) destroy(c);
        MockLocation.clear();
        try {
            host.stop();
        } catch (IllegalStateException alreadyStopped) {
        }
    }

    static void destroy(ActivityController<?> c) {
        if (c.get().isDestroyed()) return;
        try {
            c.pause().stop();
        } catch (IllegalStateException alreadyStopped) {
        }
        c.destroy();
    }

    private InitActivity launch() {
        ActivityController<InitActivity> c = Robolectric.buildActivity(InitActivity.class).setup();
        started.add(c);
        return c.get();
    }

    private Activity follow(Activity from) throws Exception {
        return follow(from, started);
    }

    /** As AppHost.follow, keeping the started activity's controller so the test can destroy it. */
    @SuppressWarnings("unchecked")
    static Activity follow(Activity from, java.util.List<ActivityController<?>> started) throws Exception {
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(from.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return from;
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next).setup();
        started.add(c);
        return c.get();
    }

    @After
    public void allowNextStart() {
        allowNextAppStart();
    }

    /**
     * App.onCreate sets Glide's view tag id, which Glide refuses once an image was requested; a device starts the
     * App once per process, Robolectric once per test in the same class loader, so the flag is cleared here.
     */
    static void allowNextAppStart() {
        try {
            java.lang.reflect.Field used = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the visible view showing exactly this text in the latest dialog. */
    private static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("dialog showing", d != null && d.isShowing());
        View v = find(d.getWindow().getDecorView(), text);
        assertTrue("no '" + text + "' in the dialog", v != null);
        v.performClick();
        AppHost.settle(300);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void agreeingLocatesResolvesTheShopAndOpensHomeThenTheAdShowsNextStart() throws Exception {
        AppHost.locateAtPeoplesSquare();
        InitActivity init = launch();
        AppHost.settle(300);
        assertTrue(AppHost.visibleTexts(init).contains("同意"));
        assertFalse(init.mBinding.videoPlayer.isShown()); // the video player shows only for a video ad

        tapInDialog("同意");
        AppHost.settle(3000);

        assertFalse(PrivacyGate.isFirstLaunch(host.app));
        assertEquals("3101", App.getInstance().getShopId());
        assertEquals(0, App.getInstance().getBadgeCount()); // a shop covers the spot, no stored address matched
        Activity main = follow(init);
        assertTrue(main instanceof MainActivity);
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentByTag("home").isVisible());

        // second start: consent is remembered, the ad downloaded last time shows with its countdown
        InitActivity again = launch();
        AppHost.settle(1500);
        assertTrue(AppHost.visibleTexts(again).stream().anyMatch(t -> t.endsWith("S跳过")));
        assertFalse(again.mBinding.videoPlayer.isShown());
        assertTrue(follow(again) == again);
        AppHost.settle(3000);
        assertTrue(follow(again) instanceof MainActivity);
    }

    @Test
    public void refusingTheAgreementOffersThePolicyWhoseExitLeavesWithoutLocating() throws Exception {
        AppHost.locateAtPeoplesSquare();
        InitActivity init = launch();
        AppHost.settle(300);

        tapInDialog("不同意");
        tapInDialog("不同意，退出应用");
        AppHost.settle(1000);

        assertTrue(init.isFinishing());
        assertTrue(PrivacyGate.isFirstLaunch(host.app));
        assertEquals("", App.getInstance().getShopId());
        assertTrue(App.getInstance().getCache().getAddress() == null);
    }

    @Test
    public void agreeingInThePolicyAfterARefusalStillResolvesTheShop() throws Exception {
        AppHost.locateAtPeoplesSquare();
        InitActivity init = launch();
        AppHost.settle(300);

        tapInDialog("不同意");
        tapInDialog("同意协议并继续");
        AppHost.settle(3000);

        assertFalse(PrivacyGate.isFirstLaunch(host.app));
        assertEquals("3101", App.getInstance().getShopId());
        assertTrue(follow(init) instanceof MainActivity);
    }

    @Test
    public void unreachableServerOffersRetryAndExitLogsOut() throws Exception {
        AppHost.locateAtPeoplesSquare();
        host.app.saveToken("stale");
        InitActivity init = launch();
        AppHost.settle(300);
        host.stop();

        tapInDialog("同意");
        AppHost.settle(3000);

        assertTrue(AppHost.visibleTexts(init).contains("网络连接失败，请检查网络后刷新"));
        assertTrue(AppHost.visibleTexts(init).contains("刷新"));
        tapInDialog("退出");
        assertEquals("", App.getInstance().getCachedToken());
        assertTrue(init.isFinishing());
    }
}
