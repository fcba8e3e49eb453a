package app.stats.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.Taps;
import com.cyvitec.farm_shop.mvp.ui.activity.FrequentlyPurchasedActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.InitActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.LoginActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.evlerex.db.EvleRexDbManager;
import shopserver.Events;

/**
 * The in-house behaviour events: what a person's taps cause is stored on the device and reaches the event host the
 * app's server-address setting names; what the host did not take stays stored and goes with the next event.
 */
@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {
    private static final String PHONE = "13800000001";
    private AppHost host;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        EvleRexDbManager.instance = null; // a fresh process: the store opens in this app's files
        MainActivity.currentTab = "";
        host = AppHost.start();
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppHost.locateAtPeoplesSquare();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> c : started) if (!c.get().isDestroyed()) c.pause().stop().destroy();
        host.stop();
        java.lang.reflect.Field used = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
    }

    @Test
    public void splashAndCartEventsOfTapsReachTheEventHost() throws Exception {
        InitActivity first = open(InitActivity.class);
        AppHost.settle(300);
        tapInDialog("同意");
        AppHost.settle(3000);
        follow(first, MainActivity.class);

        // next start: the splash ad downloaded last time shows; the person skips it
        InitActivity again = open(InitActivity.class);
        AppHost.settle(1500);
        again.mBinding.textFirst.performClick();
        MainActivity main = follow(again, MainActivity.class);
        AppHost.settle(1000);

        // the cart tab asks for login first, then shows the cart
        main.mBinding.menuInclude.layout4.performClick();
        AppHost.settle(500);
        logIn(follow(main, LoginActivity.class));
        main.mBinding.menuInclude.layout4.performClick();   // the seed user's paid orders: the cart offers the often-bought list
        settleUntil(() -> find(main.getWindow().getDecorView(), "常购清单") != null);
        Taps.click(main, "常购清单");
        FrequentlyPurchasedActivity often = follow(main, FrequentlyPurchasedActivity.class);
        settleUntil(() -> find(often.getWindow().getDecorView(), "新鲜水果") != null);
        Taps.click(often, "新鲜水果");   // a category tab of the list

        settleUntil(() -> Events.received(host.server).size() >= 5);
        List<JsonObject> got = Events.received(host.server);
        assertEquals(List.of("l0kd3hzf5oclz7vv", "0z63t436es8u9ux6", "fbfca87bkq9oz95a", "7ax11np8hqty1c06", "ouujyu659yvnjh0q"),
                got.stream().map(e -> e.get("eventCode").getAsString()).collect(Collectors.toList()));
        assertEquals("APP开屏页点击跳过", got.get(1).get("eventName").getAsString());
        assertTrue(got.get(1).getAsJsonObject("data").has("positionCode"));
        assertEquals(1, got.get(2).getAsJsonObject("data").get("fromPageType").getAsInt());
        JsonObject session = got.get(2).getAsJsonObject("session");
        assertEquals("1", session.get("isLoginId").getAsString());
        assertEquals("8003", session.get("appId").getAsString());
        assertEquals("0", got.get(0).getAsJsonObject("session").get("isLoginId").getAsString());
        // sent events leave the store
        assertEquals(0, EvleRexDbManager.getInstance().getBehaviorCount(host.app));
    }

    @Test
    public void eventsTheHostDidNotTakeStayStoredAndGoWithTheNext() throws Exception {
        host.app.initUmeng(); // consent given earlier: the analytics user is bound at start
        host.stop();
        EventReporter.reportEvent(AnalyticsEvent.EVENT_FREQUENTLY_PURCHASED_TAB, new HashMap<>());
        settleUntil(() -> EvleRexDbManager.getInstance().getBehaviorCount(host.app) == 1);
        AppHost.settle(500);
        assertEquals(1, EvleRexDbManager.getInstance().getBehaviorCount(host.app));

        host = AppHost.start();
        EventReporter.reportEvent(AnalyticsEvent.EVENT_FREQUENTLY_PURCHASED_PAGE, new HashMap<>(Map.of("oftenBuyTab", "1")));
        settleUntil(() -> Events.received(host.server).size() >= 2);
        assertEquals(List.of("7ax11np8hqty1c06", "ouujyu659yvnjh0q"),
                Events.received(host.server).stream().map(e -> e.get("eventCode").getAsString()).collect(Collectors.toList()));
        settleUntil(() -> EvleRexDbManager.getInstance().getBehaviorCount(host.app) == 0);
        assertEquals(0, EvleRexDbManager.getInstance().getBehaviorCount(host.app));
    }

    private <T extends Activity> T open(Class<T> cls) {
        ActivityController<T> c = Robolectric.buildActivity(cls).setup();
        started.add(c);
        return c.get();
    }

    /** Starts the first screen of this class the given one asked for (the splash's countdown may ask for more). */
    private <T extends Activity> T follow(Activity from, Class<T> cls) {
        android.content.Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
            assertTrue("no " + cls.getSimpleName() + " started", next != null);
        } while (!cls.getName().equals(next.getComponent().getClassName()));
        ActivityController<T> c = Robolectric.buildActivity(cls, next).setup();
        started.add(c);
        return c.get();
    }

    private void logIn(LoginActivity login) {
        AppHost.settle(300);
        login.mBinding.phoneInput.setText(PHONE);
        login.pages.get(0).findViewById(R.id.send_code_button).performClick();
        settleUntil(() -> host.server.lastSmsCode(PHONE) != null);
        ((EditText) login.pages.get(0).findViewById(R.id.code_input)).setText(host.server.lastSmsCode(PHONE));
        login.mBinding.agreementCheckBox.setChecked(true);
        login.mBinding.loginButton.performClick();
        settleUntil(login::isFinishing);
    }

    private static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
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

    private static void settleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) AppHost.settle(100);
    }
}
