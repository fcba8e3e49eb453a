package com.cyvitec.farm_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.MockLocation;
import com.bumptech.glide.request.target.ViewTarget;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.LoginModel;
import com.cyvitec.farm_shop.mvp.model.entity.LoginEntity;
import com.cyvitec.farm_shop.mvp.model.entity.User;
import com.cyvitec.farm_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.InitActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.LoginActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeCommodityFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.UserFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.evlerex.db.EvleRexDbManager;
import app.update.manager.DownloadManager;
import app.velvidor.entry.IpEntry;
import app.velvidor.manager.EventIpManager;
import app.velvidor.manager.ImageIpManager;
import app.velvidor.manager.IpManager;
import shopserver.ShopServer;

/**
 * The host's part of running the app under Robolectric, shared by the launch and every test (which extend it: its
 * {@code @Before} and {@code @After} run for them): the replacement server on a loopback port with the app's own
 * server-address setting (base, image, analytics) pointed at it, the location stand-in at the first seed shop, and
 * each screen started as Android would start it and closed after; then a person's steps: consent on the splash, the
 * main screen, the login on the login screen with the SMS code, the tabs, taps on what shows, and waits (the main
 * looper run) until the app has done what the step asks.
 */
public class AppHost {
    public static final String PHONE = "13800000001", PASSWORD = "abc123";
    public App app;
    public ShopServer server;
    public MainActivity main;
    protected final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** A host with its server running, for code that does not extend it. */
    public static AppHost start() throws Exception {
        AppHost host = new AppHost();
        host.startHost();
        return host;
    }

    /** A fresh process (the statics start as their classes set them), the server on the seed, located at People's Square. */
    @Before
    public void startHost() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        MainActivity.currentTab = "";
        MainActivity.exitPressed = false;
        EvleRexDbManager.instance = null;
        locateAtPeoplesSquare();
        serve(seed());
    }

    /** The server's seed, for a test to change before it calls {@link #serve}. */
    public static JsonObject seed() throws Exception {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** (Re)starts the server on the seed and points the app's stored addresses at it, as the server-switch screen does. */
    public void serve(JsonObject seed) throws Exception {
        if (server != null) stopServer();
        server = ShopServer.start("127.0.0.1", 0, seed);
        URI base = URI.create(server.baseUrl());
        IpEntry e = new IpEntry();
        e.setHead(base.getScheme() + "://");
        e.setIp(base.getHost());
        e.setPort(String.valueOf(base.getPort()));
        IpManager.addEntry(app, e);
        ImageIpManager.addEntry(app, e);
        EventIpManager.addEntry(app, e);
        app.initServerUrls();
    }

    /** Where the location stand-in says the device is: the first seed shop's neighbourhood. */
    public static void locateAtPeoplesSquare() {
        MockLocation.set(31.2330, 121.4740, "上海市", "上海市", "黄浦区", "上海市黄浦区南京东路120号", "南京东路");
    }

    /** Closes every screen opened, then the server; what one process holds is reset for the next test's App. */
    @After
    public void stopHost() throws Exception {
        for (int i = started.size() - 1; i >= 0; i--) close(started.get(i));
        settle(200);
        HomeFragment.clearHomeData();
        MainActivity.currentTab = "";
        MockLocation.clear();
        stopServer();
        // App.onCreate sets Glide's view tag id, which Glide allows only before its first request in a process
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
        // the update's download manager is one per process: the next App starts without the last one's settings
        Field download = DownloadManager.class.getDeclaredField("instance");
        download.setAccessible(true);
        download.set(null, null);
    }

    private void stopServer() {
        try {
            server.stop();
        } catch (IllegalStateException stoppedByTheTest) {
        }
    }

    /** Paused, stopped and destroyed, as far as the screen's state allows. */
    public static void close(ActivityController<? extends Activity> c) {
        if (c.get().isDestroyed()) return;
        try {
            c.pause().stop();
        } catch (RuntimeException notResumed) {
        }
        c.destroy();
    }

    // ------------------------------------------------------------------ screens

    /** Starts the screen as Android would (created, started, resumed) and keeps it to close after the test. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            started.add(c);
            settle(300);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public <T extends Activity> T open(Class<T> screen) {
        return open(new Intent(app, screen));
    }

    /** The controller of an opened screen. */
    protected ActivityController<? extends Activity> controller(Activity screen) {
        for (ActivityController<? extends Activity> c : started) if (c.get() == screen) return c;
        throw new AssertionError(screen + " not opened here");
    }

    /** The screen the app asked for last, without starting it (one queue for the app and all its screens). */
    public static Intent peek() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Waits for the app to ask for a screen; takes the one it asked for last. */
    public static Intent next() {
        settleUntil(() -> peek() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to ask for a screen of that class (the last one it asked for) and takes it. */
    public static Intent next(Class<? extends Activity> screen) {
        settleUntil(() -> peek() != null && peek().getComponent() != null && screen.getName().equals(peek().getComponent().getClassName()));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen the app asked for, which must be of that class; what it asked for before is dropped. */
    public <T extends Activity> T follow(Class<T> screen) {
        Intent next = next(screen);
        drain();
        T opened = open(next);
        settle(1000);
        return opened;
    }

    /** Drops the screens the app asked for that the test did not open. */
    public static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** The launcher, started with location allowed (as a phone's "precise location" allows it). */
    public InitActivity launch() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return open(InitActivity.class);
    }

    /** The launcher with the terms agreed, then the main screen it opens, its home loaded. */
    public MainActivity startApp() {
        launch();
        settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tapInDialog("同意");
        main = follow(MainActivity.class);
        settleUntil(this::homeLoaded);
        return main;
    }

    /** The home tab has its page, the first goods tab and the version check. */
    private boolean homeLoaded() {
        Fragment home = tab("home");
        if (!(home instanceof HomeFragment) || !home.isAdded() || HomeFragment.getHomeData() == null || !main.versionChecked) return false;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeCommodityFragment && ((HomeCommodityFragment) f).pageInfo != null) return true;
        }
        return false;
    }

    /** The main screen's tab page of that tag (home, category, discovery, shoppingcart, user). */
    public Fragment tab(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The "me" tab, tapped and loaded: the user's account, counters and recommended goods. */
    public UserFragment meTab() {
        tap(main.mBinding.menuInclude.layout5);
        settleUntil(() -> tab("user") instanceof UserFragment && ((UserFragment) tab("user")).user != null
                && ((UserFragment) tab("user")).headerView != null && texts(main).contains(PHONE) && texts(main).contains("为你推荐"));
        return (UserFragment) tab("user");
    }

    /** From the launcher to the "me" tab of the seed user, logged in at the tab's request. */
    public UserFragment logInToMeTab() {
        startApp();
        logIn();
        UserFragment me = meTab();
        assertNull("the me tab of a logged-in user opens no screen", peek());
        return me;
    }

    /** The goods page that the home page's row of that name opens, for the seed user logged in at the me tab's request. */
    public CommodityActivity openGoods(String name) {
        startApp();
        logIn();
        tapRow(main.getWindow().getDecorView(), name);
        return follow(CommodityActivity.class);
    }

    // ------------------------------------------------------------------ login

    /** The "me" tab asks a guest to log in; the seed user does. */
    public void logIn() {
        logIn(main.mBinding.menuInclude.layout5);
    }

    /** Taps the view that asks a guest to log in, and the seed user logs in on the login screen it opens. */
    public void logIn(View gate) {
        tap(gate);
        logIn((LoginActivity) follow(LoginActivity.class));
        drain();
    }

    /** The seed user logs in on the login screen as a person does: phone, the SMS code the server sent, agreement, login. */
    public void logIn(LoginActivity login) {
        login.mBinding.phoneInput.setText(PHONE);
        View page = login.pages.get(0);
        tap(page.findViewById(R.id.send_code_button));
        type(page.findViewById(R.id.code_input), smsCode());
        login.mBinding.agreementCheckBox.setChecked(true);
        tap(login.mBinding.loginButton);
        settleUntil(login::isFinishing);
    }

    /** The code the server sent to the seed user's phone last, as read from the SMS. */
    public String smsCode() {
        settleUntil(() -> server.lastSmsCode(PHONE) != null);
        return server.lastSmsCode(PHONE);
    }

    /** The seed user logged in before the app's screens start: the login screen's calls (SMS code, login), then App.login. */
    public User logInByModel() {
        LoginModel model = new LoginModel(app.getAppComponent().repositoryManager());
        Map<String, Object> params = new HashMap<>();
        params.put("telephone", PHONE);
        params.put("codeType", "FARM_APP_LOGIN_CODE");
        model.requestPhoneCode(params).blockingFirst();
        LoginEntity entity = new LoginEntity();
        entity.setLoginId(PHONE);
        entity.setTelephone(PHONE);
        entity.setLoginType("SMS");
        entity.setVerificationCode(server.lastSmsCode(PHONE));
        User user = model.loginUser(entity, false).blockingFirst();
        user.setUserName(PHONE);
        app.login(user);
        return user;
    }

    // ------------------------------------------------------------------ a person's taps

    /** A finger on the view: the tap goes to it or to the nearest view around it that takes taps (a list's row); the app answers. */
    public static void tap(View v) {
        assertNotNull("nothing to tap", v);
        assertTrue("not shown: " + v, v.isShown());
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                list.performItemClick(v, list.getPositionForView(v), 0);
                settle(1000);
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        settle(1000);
    }

    /** Taps the shown view with exactly this text under root. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), v);
        tap(v);
    }

    /** Taps the text where a person sees it: in a dialog over the screen, else on the screen. */
    public static void tap(Activity a, String text) {
        View v = find(a, text);
        assertNotNull("no \"" + text + "\" in " + texts(a), v);
        tap(v);
    }

    /** Taps a text in the dialog showing last. */
    public static void tapInDialog(String text) {
        tap(lastDialog(), text);
    }

    /** What the dialog shown last holds; it must still show. */
    public static View lastDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog showing", d != null && d.isShowing());
        return content(d);
    }

    /** Taps the list row showing the text. */
    public static void tapRow(View root, String text) {
        tap(row(root, text));
    }

    public static void type(View field, String text) {
        ((TextView) field).setText(text);
    }

    // ------------------------------------------------------------------ what shows

    /** The first shown TextView under root with exactly this text (blanks around it aside), or null. */
    public static View find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The text where a person sees it: in a dialog showing (the last first), else on the screen; or null. */
    public static View find(Activity a, String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() && shown.get(i).getWindow() != null ? find(content(shown.get(i)), text) : null;
            if (v != null) return v;
        }
        return find(a.getWindow().getDecorView(), text);
    }

    /** The list row (the list's child) showing the text; the lists under root are scrolled to it as a person scrolls. */
    public static View row(View root, String text) {
        View v = find(root, text);
        for (RecyclerView list : lists(root, new ArrayList<>())) {
            for (int i = 0; v == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                settle(100);
                v = find(root, text);
            }
        }
        assertNotNull("no \"" + text + "\" in " + texts(root), v);
        while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        return v;
    }

    public static View row(Activity a, String text) {
        return row(a.getWindow().getDecorView(), text);
    }

    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Scrolls the list down until the screen shows the text. */
    public static void scrollTo(Activity a, RecyclerView list, String text) {
        while (!texts(a).contains(text) && list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 3);
            settle(100);
        }
        see(a, text);
    }

    /** The texts a person sees under root: its shown TextViews, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The texts a person sees: the screen's, then each dialog's still showing. */
    public static List<String> texts(Activity a) {
        List<String> out = texts(a.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) collect(content(d), out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).trim().length() > 0) out.add(String.valueOf(((TextView) v).getText()).trim());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Waits for the screen (or a dialog over it) to show the text. */
    public static void see(Activity a, String text) {
        settleUntil(() -> texts(a).contains(text), () -> "no \"" + text + "\" in " + texts(a));
    }

    public static void assertShows(Activity a, String... texts) {
        List<String> shown = texts(a);
        for (String t : texts) assertTrue(t + " not in " + shown, shown.contains(t));
    }

    /** The dialog of that type showing on top, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T showing(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && type.isInstance(shown.get(i))) return (T) shown.get(i);
        }
        return null;
    }

    public static View content(Dialog d) {
        return d.getWindow().getDecorView();
    }

    // ------------------------------------------------------------------ time

    /** Runs the main looper in 100 ms steps for the given time, letting background requests answer. */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests answer in real time); fails after twenty seconds. */
    public static void settleUntil(BooleanSupplier done) {
        settleUntil(done, () -> "timed out");
    }

    public static void settleUntil(BooleanSupplier done, java.util.function.Supplier<String> failure) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError(failure.get());
            settle(100);
        }
    }
}
