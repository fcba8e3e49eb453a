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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.HomeModel;
import com.cyvitec.farm_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.farm_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.LoginActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.RankingActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.Set;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ActionDialog;
import app.dialog.CouponDialog2;
import app.dialog.ImageDialog;
import app.dialog.MessageDialog2;
import shopserver.ShopState;

/**
 * The home tab as the app reaches it: the launcher InitActivity with consent given and the location stand-in set,
 * the nearest-shop request saving the shop, then MainActivity's home tab loading that shop's home page, hot words,
 * unread count and tab goods from the replacement server, and the start-up chain of pop-ups.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppHost {

    @Test
    public void startFlowShowsTheNearestShopsHomePage() {
        startApp();
        see(main, "橙子");                                                             // first hot word in the search banner (it turns)
        settle(3000);                                                                 // the time the start-up pop-ups take
        HomeFragment home = (HomeFragment) tab("home");

        assertEquals("3101", App.getInstance().getShopId());
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.contains("人民广场店"));                    // shop header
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
    public void loggedInUserSeesUnreadCountAndDrawsThePopupCoupons() {
        logInByModel();
        HomeFragment home = openHome();

        TextView badge = home.requireView().findViewById(R.id.home_header_right_icon);
        int unread = new HomeModel(app.getAppComponent().repositoryManager()).loadBadgeCounts().blockingFirst().get("resCount");
        assertTrue(unread > 0);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(String.valueOf(unread), badge.getText().toString());
        CouponDialog2 coupons = showing(CouponDialog2.class);
        assertNotNull(coupons);
        tap(coupons.findViewById(R.id.action_text));
        settleUntil(() -> !coupons.isShowing());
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
        serve(seed);
        HomeFragment fragment = openHome();

        MessageDialog2 msg = showing(MessageDialog2.class);
        assertNotNull(msg);
        assertTrue(texts(main).contains("春节期间暂停配送"));
        assertNull(showing(ImageDialog.class));
        tap(msg.findViewById(R.id.confirm));

        ImageDialog ad = showing(ImageDialog.class);
        assertNotNull(ad);
        tap(ad.findViewById(R.id.image_image));
        Intent opened = next(CommodityActivity.class);
        assertTrue(opened.getExtras().toString().contains("100104"));

        // within their popup rates neither shows again on the next load
        ad.dismiss();
        reload(fragment);
        assertNull(showing(MessageDialog2.class));
        assertNull(showing(ImageDialog.class));
    }

    @Test
    public void noAddressAndNoLocationPermissionPromptOnceADay() {
        HomeFragment home = openHome();
        assertNull(showing(ActionDialog.class));

        // a guest's shop was kept without an address; then location permission is taken away in the settings
        assertNull(App.getInstance().getAddress());
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        reload(home);
        ActionDialog prompt = showing(ActionDialog.class);
        assertNotNull(texts(main).toString(), prompt);
        prompt.dismiss();
        reload(home);
        assertNull(showing(ActionDialog.class));
    }

    @Test
    public void cmsItemClickIsRoutedByItsTargetType() {
        openHome();

        // the coupon-centre icon (target type 8) asks a guest to log in first
        tapRow(main.getWindow().getDecorView(), "领券中心");
        next(LoginActivity.class);
    }

    @Test
    public void tabGridLoadsFurtherPagesUntilTheLastThenShowsTheFooter() {
        HomeCommodityFragment tab = goodsTab(openHome(), "精选");
        assertEquals(1, tab.pageInfo.getCurrentPage());
        int firstPage = tab.adapter.getData().size();
        assertTrue(tab.pageInfo.isHasNextPage());

        for (int i = 0; i < 10 && tab.pageInfo.isHasNextPage(); i++) {
            tab.onLoadMoreRequested();           // what the grid asks when scrolled to its end
            settle(800);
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

    @Test
    public void tabGridCardAddsToTheCartAndOpensItsRanking() {
        startApp();
        logIn();
        View grid = goodsTab((HomeFragment) tab("home"), "精选").requireView();
        tap(row(grid, "全脂纯牛奶 250ml").findViewById(R.id.tv_cart_badge));
        settleUntil(() -> "1".equals(main.mBinding.menuInclude.textView6.getText().toString()));   // the main screen's cart badge
        tap(row(grid, "红心蜜柚 1个约1.2kg").findViewById(R.id.tv_cart_badge));
        settleUntil(() -> "2".equals(main.mBinding.menuInclude.textView6.getText().toString()));
        assertEquals("1", ((TextView) row(grid, "红心蜜柚 1个约1.2kg").findViewById(R.id.tv_cart_label)).getText().toString());   // the card's own count
        assertEquals(1, ShopState.cartNumber(server, "100501"));                  // milk
        assertEquals(1, ShopState.cartNumber(server, "100106"));                  // pomelo

        tap(row(grid, "全脂纯牛奶 250ml").findViewById(R.id.ll_ranks_container));
        assertEquals("4003", next(RankingActivity.class).getStringExtra("rankingId"));
    }

    @Test
    public void flashSaleStripShowsItsGoodsSideBySideAtTheSessionPrice() throws Exception {
        JsonObject seed = seed();
        JsonObject evening = seed.getAsJsonArray("flashSales").get(2).getAsJsonObject();
        evening.addProperty("begin", "00:00");                                  // the evening session (蓝莓, 鸡胸肉, 花生油) runs all day
        seed.add("flashSales", JsonParser.parseString("[" + evening + "]"));
        serve(seed);
        openHome();
        List<String> strip = texts(main.findViewById(R.id.flash_sale_rv));
        assertTrue(strip.toString(), strip.containsAll(List.of("¥15.9", "¥9.9", "¥49.9")));
    }

    @Test
    public void aSingleImageSectionWithoutItemsAndASlideWithoutIconColourStillBuildThePage() throws Exception {
        JsonObject seed = seed();
        for (JsonElement e : seed.getAsJsonObject("home").getAsJsonArray("sections")) {
            JsonObject section = e.getAsJsonObject();
            int type = section.get("type").getAsInt();
            if (type == 501) section.add("items", new JsonArray());
            if (type == 101) {
                JsonObject slide = section.getAsJsonArray("items").get(0).getAsJsonObject();
                slide.addProperty("visitBackGroundPicUrl", "/files/seed/banner/1.jpg");
                slide.addProperty("iconColor", "");                                       // left blank in the CMS
            }
        }
        serve(seed);
        openHome();
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("精选", "水果", "蔬菜", "肉蛋")));   // the sections after both are built
    }

    /** The home tab's goods grid of that title. */
    private static HomeCommodityFragment goodsTab(HomeFragment home, String title) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeCommodityFragment && ((HomeCommodityFragment) f).homeTab.getTitle().equals(title)) return (HomeCommodityFragment) f;
        }
        throw new AssertionError("no goods tab " + title);
    }

    /** The start as a person makes it; then the time the home tab takes for its start-up pop-ups. */
    private HomeFragment openHome() {
        startApp();
        settle(3000);
        return (HomeFragment) tab("home");
    }

    /** Loads the home page again, as a person's pull-to-refresh does; then the time its pop-ups take. */
    private static void reload(HomeFragment home) {
        settle(400);
        HomeFragment.clearHomeData();
        home.refresh();
        settle(2500);
    }
}
