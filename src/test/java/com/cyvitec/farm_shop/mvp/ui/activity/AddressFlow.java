package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.MockPois;
import com.baidu.mapapi.search.core.PoiInfo;
import com.bumptech.glide.request.target.ViewTarget;
import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.LoginModel;
import com.cyvitec.farm_shop.mvp.model.entity.LoginEntity;
import com.cyvitec.farm_shop.mvp.model.entity.User;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The address tests' way through the app: the replacement server and the location stand-in (AppHost), a login
 * through the login screen's model, the launcher with consent given, then taps on what a person sees.
 */
final class AddressFlow {
    static final String PHONE = "13800000001";
    final AppHost host;
    ActivityController<MainActivity> main;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    AddressFlow() throws Exception {
        MainActivity.currentTab = "";
        host = AppHost.start();
        AppHost.locateAtPeoplesSquare();
        MockPois.clear();
        place("南京东路步行街", "上海市", "黄浦区", "南京东路300号", 31.2345, 121.4790);
        place("人民公园", "上海市", "黄浦区", "南京西路231号", 31.2320, 121.4710);
        place("观前街", "苏州市", "姑苏区", "观前街1号", 31.3125, 120.6285);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static void place(String name, String city, String district, String address, double lat, double lng) {
        PoiInfo poi = new PoiInfo();
        poi.name = name;
        poi.city = city;
        poi.area = district;
        poi.province = city;
        poi.address = address;
        poi.location = new LatLng(lat, lng);
        MockPois.add(poi);
    }

    void stop() throws Exception {
        for (ActivityController<?> c : started) if (!c.get().isDestroyed()) c.pause().stop().destroy();
        started.clear();
        AppHost.settle(200);
        HomeFragment.clearHomeData();
        MainActivity.currentTab = "";
        host.stop();
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.set(null, false);
    }

    /** The login screen's calls: an SMS code for the phone, the login with it, then App.login. */
    void logIn() {
        LoginModel model = new LoginModel(App.getInstance().getAppComponent().repositoryManager());
        Map<String, Object> params = new HashMap<>();
        params.put("telephone", PHONE);
        params.put("codeType", "FARM_APP_LOGIN_CODE");
        model.requestPhoneCode(params).blockingFirst();
        LoginEntity entity = new LoginEntity();
        entity.setLoginId(PHONE);
        entity.setTelephone(PHONE);
        entity.setLoginType("SMS");
        entity.setVerificationCode(host.server.lastSmsCode(PHONE));
        User user = model.loginUser(entity, false).blockingFirst();
        user.setUserName(PHONE);
        App.getInstance().login(user);
    }

    /** The launcher with consent given; returns the main screen it opens, on the home tab. */
    MainActivity openMain() throws Exception {
        Activity init = start(Robolectric.buildActivity(InitActivity.class)).get();
        AppHost.settle(500);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        Intent start = intent(init, MainActivity.class);
        main = start(Robolectric.buildActivity(MainActivity.class, start));
        until(() -> App.getInstance().getShopId() != null && HomeFragment.class.isInstance(
                main.get().getSupportFragmentManager().findFragmentByTag("home"))
                && main.get().findViewById(R.id.home_header_title) != null);
        return main.get();
    }

    /** The running main screen (singleTask) gets the intent the given screen sent it, and comes back to the front. */
    MainActivity backToMain(Activity from) {
        return bringBack(main.get(), from);
    }

    /** The screen below comes back to the front once the one on top has finished. */
    static void backTo(Activity target) {
        for (ActivityController<?> c : started) if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
        for (ActivityController<?> c : started) if (c.get() == target) c.pause().stop().restart().resume();
        AppHost.settle(300);
    }

    /** A running singleTask screen gets the intent the given screen sent it, and comes back to the front. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T bringBack(T target, Activity from) {
        Intent back = intent(from, target.getClass());
        for (ActivityController<?> c : started) if (c.get() == target) c.pause().newIntent(back).resume();
        AppHost.settle(300);
        return target;
    }

    /** Runs the looper until the condition holds (the server answers on its own threads), 20 s at most. */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        boolean held;
        while (!(held = condition.getAsBoolean()) && System.currentTimeMillis() < end) AppHost.settle(100);
        assertTrue("timed out", held);
    }

    /** Waits for the screen the given one starts, checks its class and starts it as Android would. */
    static Activity next(Activity from, Class<? extends Activity> expected) {
        return start(Robolectric.buildActivity(expected, intent(from, expected))).get();
    }

    static <T extends Activity> ActivityController<T> start(ActivityController<T> c) {
        started.add(c);
        return c.setup();
    }

    /** Waits for the intent the screen sends and checks whom it starts. */
    static Intent intent(Activity from, Class<? extends Activity> expected) {
        Intent[] seen = new Intent[1];
        until(() -> (seen[0] = peek(from)) != null);
        assertEquals(expected.getName(), seen[0].getComponent().getClassName());
        return seen[0];
    }

    private static Intent peek(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next;
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        tap(v);
    }

    /** A tap after a person's pause (the app's click listeners drop a second tap within 500 ms). */
    static void tap(View v) {
        AppHost.settle(600);
        v.performClick();
        AppHost.settle(100);
    }

    /** The list row showing the text. */
    static View row(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the list row showing the text. */
    static void clickRow(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        AppHost.settle(600);
        while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
        AppHost.settle(100);
    }

    static boolean shows(Activity a, String text) {
        return find(root(a), text) != null;
    }

    /** Waits until the screen shows the text; says what it shows if it never does. */
    static void waitFor(Activity a, String text) {
        long end = System.currentTimeMillis() + 20000;
        while (!shows(a, text) && System.currentTimeMillis() < end) AppHost.settle(100);
        assertTrue(text + " not in " + AppHost.visibleTexts(a), shows(a, text));
    }

    /** The person allows the permission the screen asked Android for. */
    static void allowPermission(Activity a) {
        ShadowActivity.PermissionsRequest[] asked = new ShadowActivity.PermissionsRequest[1];
        until(() -> (asked[0] = shadowOf(a).getLastRequestedPermission()) != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked[0].requestedPermissions);
        int[] results = new int[asked[0].requestedPermissions.length];
        a.onRequestPermissionsResult(asked[0].requestCode, asked[0].requestedPermissions, results);
        AppHost.settle(300);
    }

    static View showingDialogRoot() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    @SuppressWarnings("unchecked")
    static <T extends Dialog> T showing(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && type.isInstance(d)) return (T) d;
        return null;
    }
}
