package com.cyvitec.farm_shop.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.HomeModel;
import com.cyvitec.farm_shop.mvp.model.LoginModel;
import com.cyvitec.farm_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.farm_shop.mvp.model.entity.LoginEntity;
import com.cyvitec.farm_shop.mvp.model.entity.User;
import com.cyvitec.farm_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.InitActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.LoginActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.di.component.AppComponent;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ActionDialog;
import app.dialog.CouponDialog2;
import app.dialog.ImageDialog;
import app.dialog.MessageDialog2;
import app.velvidor.entry.IpEntry;
import app.velvidor.manager.EventIpManager;
import app.velvidor.manager.ImageIpManager;
import app.velvidor.manager.IpManager;
import shopserver.ShopServer;

/**
 * The home tab as the app reaches it: the launcher InitActivity with consent given and the location stand-in set,
 * the nearest-shop request saving the shop, then MainActivity's home tab loading that shop's home page, hot words,
 * unread count and tab goods from the replacement server, and the start-up chain of pop-ups.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private static final String PHONE = "13800000001";
    private ShopServer server;
    private ActivityController<InitActivity> init;
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @After
    public void stop() throws Exception {
        if (mainController != null) mainController.pause().stop().destroy();
        if (init != null) init.pause().stop().destroy();
        AppHost.settle(200);
        HomeFragment.clearHomeData();
        MainActivity.currentTab = "";
        if (server != null) server.stop();
        // One JVM runs many Apps: the next App.onCreate sets Glide's view tag id again, which Glide
        // refuses once a request was made (a new process starts with the flag clear).
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.set(null, false);
    }

    @Test
    public void startFlowShowsTheNearestShopsHomePage() throws Exception {
        startServer(seed());
        HomeFragment home = openHome();

        assertEquals("3101", App.getInstance().getShopId());
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("人民广场店"));                    // shop header
        assertTrue(texts.toString(), texts.contains("橙子"));                          // first hot word in the search banner
        assertTrue(texts.toString(), texts.contains("新鲜水果"));                      // CMS icon section
        assertTrue(texts.toString(), texts.contains("距结束"));                        // flash-sale strip counting down
        assertTrue(texts.toString(), texts.contains("今日推荐"));                      // recommend section
        assertTrue(texts.containsAll(List.of("精选", "水果", "蔬菜", "肉蛋"))); // product tabs
        assertTrue(texts.toString(), texts.contains("全脂纯牛奶 250ml"));              // first tab's grid, best seller first
        // a guest located with permission gets no pop-up: the seed has no ad, message or coupon for guests
        assertNull(showing(Dialog.class));
        assertEquals(View.GONE, home.requireView().findViewById(R.id.home_header_right_icon).getVisibility());
    }

    @Test
    public void loggedInUserSeesUnreadCountAndDrawsThePopupCoupons() throws Exception {
        startServer(seed());
        logIn();
        HomeFragment home = openHome();

        TextView badge = home.requireView().findViewById(R.id.home_header_right_icon);
        int unread = new HomeModel(App.getInstance().getAppComponent().repositoryManager()).loadBadgeCounts().blockingFirst().get("resCount");
        assertTrue(unread > 0);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(String.valueOf(unread), badge.getText().toString());
        CouponDialog2 coupons = showing(CouponDialog2.class);
        assertNotNull(coupons);
        coupons.findViewById(R.id.action_text).performClick();
        AppHost.settle(1500);

        assertFalse(coupons.isShowing());
        assertEquals("成功领取2张优惠券", ShadowToast.getTextOfLatestToast());
        // offered once: the next load of the home page brings no coupon pop-up
        reload(home);
        assertNull(showing(CouponDialog2.class));
    }

    @Test
    public void messageThenAdPopupsShowInTurnOncePerRateAndTheAdOpensItsTarget() throws Exception {
        JsonObject seed = seed();
        JsonObject home = seed.getAsJsonObject("home");
        home.add("popupMsg", JsonParser.parseString("{msgId:'m1', msgPopupRate:24, msgWay:1, msgTitle:'停业通知', msgDetails:'春节期间暂停配送'}"));
        home.add("popupAd", JsonParser.parseString("{adId:'a1', adPopupRate:24, adPicUrl:'/files/seed/home/ad.jpg', adTargetType:4, adTargetTypeId:'100104'}"));
        startServer(seed);
        HomeFragment fragment = openHome();

        MessageDialog2 msg = showing(MessageDialog2.class);
        assertNotNull(msg);
        assertTrue(AppHost.visibleTexts(main).contains("春节期间暂停配送"));
        assertNull(showing(ImageDialog.class));
        msg.findViewById(R.id.confirm).performClick();
        AppHost.settle(300);

        ImageDialog ad = showing(ImageDialog.class);
        assertNotNull(ad);
        ad.findViewById(R.id.image_image).performClick();
        Intent opened = nextStarted();
        assertEquals(CommodityActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getExtras().toString().contains("100104"));

        // within their popup rates neither shows again on the next load
        ad.dismiss();
        reload(fragment);
        assertNull(showing(MessageDialog2.class));
        assertNull(showing(ImageDialog.class));
    }

    @Test
    public void noAddressAndNoLocationPermissionPromptOnceADay() throws Exception {
        startServer(seed());
        HomeFragment home = openHome();
        assertNull(showing(ActionDialog.class));

        // a guest's shop was kept without an address; then location permission is taken away in the settings
        assertNull(App.getInstance().getAddress());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        reload(home);
        ActionDialog prompt = showing(ActionDialog.class);
        assertNotNull(AppHost.visibleTexts(main).toString(), prompt);
        prompt.dismiss();
        reload(home);
        assertNull(showing(ActionDialog.class));
    }

    @Test
    public void cmsItemClickIsRoutedByItsTargetType() throws Exception {
        startServer(seed());
        openHome();

        // the coupon-centre icon (target type 8) asks a guest to log in first
        clickItem(main.getWindow().getDecorView(), "领券中心");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tabGridLoadsFurtherPagesUntilTheLastThenShowsTheFooter() throws Exception {
        startServer(seed());
        HomeFragment home = openHome();
        HomeCommodityFragment tab = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeCommodityFragment && ((HomeCommodityFragment) f).homeTab.getTitle().equals("精选")) tab = (HomeCommodityFragment) f;
        }
        assertNotNull(tab);
        assertEquals(1, tab.pageInfo.getCurrentPage());
        int firstPage = tab.adapter.getData().size();
        assertTrue(tab.pageInfo.isHasNextPage());

        for (int i = 0; i < 10 && tab.pageInfo.isHasNextPage(); i++) {
            tab.onLoadMoreRequested();           // what the grid asks when scrolled to its end
            AppHost.settle(800);
        }
        assertFalse(tab.pageInfo.isHasNextPage());
        assertTrue(tab.adapter.getData().size() > firstPage);
        Set<String> ids = new HashSet<>();
        for (HomeTabItem item : tab.adapter.getData()) ids.add(item.getCommodityId());
        assertEquals(tab.adapter.getData().size(), ids.size());     // pages appended, none repeated
        assertEquals(0, tab.adapter.getFooterLayoutCount());
        tab.onLoadMoreRequested();
        assertEquals(1, tab.adapter.getFooterLayoutCount());
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject seed() throws Exception {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Paths.get("stubs/shopserver/seed.json"));
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }

    /** As AppHost.start, with a seed of the test's own. */
    private void startServer(JsonObject seed) throws Exception {
        server = ShopServer.start("127.0.0.1", 0, seed);
        App app = (App) RuntimeEnvironment.getApplication();
        URI base = URI.create(server.baseUrl());
        IpEntry e = new IpEntry();
        e.setHead("http://");
        e.setIp(base.getHost());
        e.setPort(String.valueOf(base.getPort()));
        IpManager.addEntry(app, e);
        ImageIpManager.addEntry(app, e);
        EventIpManager.addEntry(app, e);
        app.initServerUrls();
        AppHost.locateAtPeoplesSquare();
    }

    /** The login screen's calls: an SMS code for the phone, the login with it, then App.login as LoginActivity.showUser does. */
    private void logIn() {
        AppComponent component = App.getInstance().getAppComponent();
        LoginModel model = new LoginModel(component.repositoryManager());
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
        App.getInstance().login(user);
    }

    /** InitActivity with location permission held and consent given, then the main screen it opens. */
    private HomeFragment openHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        init = Robolectric.buildActivity(InitActivity.class).setup();
        AppHost.settle(500);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        AppHost.settle(3000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = mainController.get();
        AppHost.settle(4000);
        return (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("home");
    }

    /** Loads the home page again, as a person's pull-to-refresh does. */
    private static void reload(HomeFragment home) throws Exception {
        AppHost.settle(400);
        HomeFragment.clearHomeData();
        home.refresh();
        AppHost.settle(2500);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T showing(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && type.isInstance(d)) return (T) d;
        }
        return null;
    }

    private Intent nextStarted() {
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        v.performClick();
    }

    /** Clicks the list row showing the text (the row's item view, as a tap on it does). */
    private static void clickItem(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
