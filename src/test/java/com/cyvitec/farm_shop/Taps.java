package com.cyvitec.farm_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.ViewTarget;
import com.cyvitec.farm_shop.mvp.ui.activity.InitActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.LoginActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeFragment;

import com.cyvitec.farm_shop.app.App;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.velvidor.entry.IpEntry;
import app.velvidor.manager.EventIpManager;
import app.velvidor.manager.ImageIpManager;
import app.velvidor.manager.IpManager;
import shopserver.ShopServer;

/**
 * Base of the catalogue and recipe tests: the replacement server on a loopback port, the app started from its
 * launcher with consent given, and a person's taps (by visible text) from there; every screen opened is closed after.
 */
public abstract class Taps {
    public static final String PHONE = "13800000001";
    protected ShopServer server;
    protected MainActivity main;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        MainActivity.currentTab = "";
        serve(seed());
        AppHost.locateAtPeoplesSquare();
    }

    /** The default seed, for a test to change before it calls {@link #serve}. */
    public static JsonObject seed() throws Exception {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** (Re)starts the server with the seed and points the app's stored server addresses at it, as AppHost.start does. */
    protected void serve(JsonObject seed) throws Exception {
        if (server != null) server.stop();
        server = ShopServer.start("127.0.0.1", 0, seed);
        URI base = URI.create(server.baseUrl());
        IpEntry e = new IpEntry();
        e.setHead("http://");
        e.setIp(base.getHost());
        e.setPort(String.valueOf(base.getPort()));
        App app = (App) RuntimeEnvironment.getApplication();
        IpManager.addEntry(app, e);
        ImageIpManager.addEntry(app, e);
        EventIpManager.addEntry(app, e);
        app.initServerUrls();
    }

    @After
    public void stopAll() throws Exception {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = controllers.get(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        AppHost.settle(200);
        HomeFragment.clearHomeData();
        server.stop();
        // App.onCreate sets Glide's view tag id, which Glide allows only before its first request in a process
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.set(null, false);
    }

    /** The launcher with location permission held, consent given, then the main screen it opens on home. */
    protected MainActivity startApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity init = open(new Intent(RuntimeEnvironment.getApplication(), InitActivity.class));
        AppHost.settle(500);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        main = open(next(init));
        AppHost.settle(3000);
        return main;
    }

    /** Logs the seed user in on the login screen a gate opened: phone, SMS code read from the server, agreement. */
    protected void logIn(Activity from) {
        LoginActivity login = open(next(from));
        AppHost.settle(300);
        login.mBinding.phoneInput.setText(PHONE);
        View page = login.pages.get(0);
        page.findViewById(R.id.send_code_button).performClick();
        settleUntil(() -> server.lastSmsCode(PHONE) != null);
        ((EditText) page.findViewById(R.id.code_input)).setText(server.lastSmsCode(PHONE));
        login.mBinding.agreementCheckBox.setChecked(true);
        login.mBinding.loginButton.performClick();
        settleUntil(login::isFinishing);
        drain(from);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the activity the given one started, after checking its class. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = next(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T opened = open(intent);
        AppHost.settle(1500);
        return opened;
    }

    public static Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return next;
    }

    public static void drain(Activity from) {
        while (shadowOf(from).getNextStartedActivity() != null) ;
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** Runs the main looper until the condition holds (requests and timers run in real time), ten seconds at most. */
    public static void settleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) AppHost.settle(100);
    }

    public static Fragment tab(FragmentActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the visible text (or the view holding it) and lets the screen answer. */
    public static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull(text + " not in " + texts(root), v);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        AppHost.settle(1000);
    }

    public static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    /** Taps a view of the list row showing the text: the row itself, or its child with the given id. */
    public static void clickInRow(View root, String text, int childId) {
        View v = find(root, text);
        for (RecyclerView list : lists(root, new ArrayList<>())) {   // scrolled into view, as a person scrolls to it
            for (int i = 0; v == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                AppHost.settle(0);
                v = find(root, text);
            }
        }
        assertNotNull(text + " not in " + texts(root), v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        (childId == 0 ? v : v.findViewById(childId)).performClick();
        AppHost.settle(1000);
    }

    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    public static View find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity a) {
        return AppHost.visibleTexts(a);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) out.add(((TextView) v).getText().toString().trim());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T showing(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && type.isInstance(d)) return (T) d;
        }
        return null;
    }
}
