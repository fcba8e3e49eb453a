package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.IncludeMenuBinding;
import com.cyvitec.farm_shop.mvp.model.entity.OrderErrorInfo;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.NewCategoryFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.ShopCartFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.UserFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import app.api.MessageEvent;
import app.util2.EventPoster;
import app.util2.ShoppingCartHelper;
import shopserver.ShopState;

/**
 * The main screen under Robolectric against the replacement server: the bottom tabs and their login gate, tab
 * changes sent by other screens over EventBus, the cart badge, back twice to exit and the version prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppHost {

    @Test
    public void startsOnHomeAndOpensMemberTabsOnlyAfterLogin() {
        main = open(MainActivity.class);
        settle(1000);
        assertTrue(shownTab(main) instanceof HomeFragment);
        // each tab area holds its icon and its word; the cart count sits on the cart tab
        IncludeMenuBinding bar = main.mBinding.menuInclude;
        View[] tabs = {bar.layout1, bar.layout2, bar.layout3, bar.layout4, bar.layout5};
        View[] icons = {bar.imageView1, bar.imageView2, bar.imageView3, bar.imageView4, bar.imageView5};
        TextView[] words = {bar.textView1, bar.textView2, bar.textView3, bar.textView4, bar.textView5};
        List<String> expected = List.of("首页", "分类", "会员码", "购物车", "我的");
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(expected.get(i), words[i].getText().toString());
            assertTrue(words[i].isShown());
            assertEquals(tabs[i], words[i].getParent());
            assertEquals(tabs[i], icons[i].getParent());
        }
        assertEquals(bar.layout4, bar.textView6.getParent());
        settleUntil(() -> main.versionChecked);
        // the seed publishes no newer release: no prompt
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        tap(main.mBinding.menuInclude.layout2);
        assertEquals("category", MainActivity.currentTab);
        assertTrue(shownTab(main) instanceof NewCategoryFragment);

        // cart, me and member code ask for login first and leave the tab as it was
        tap(main.mBinding.menuInclude.layout4);
        assertEquals("category", MainActivity.currentTab);
        Intent login = next(LoginActivity.class);
        tap(main.mBinding.menuInclude.layout3);
        next(LoginActivity.class);

        logIn((LoginActivity) open(login));
        assertTrue(App.getInstance().isLoggedIn());
        // the login's way home (killAllWithMessage) turns this screen to home; the main screen it starts is this one
        assertEquals("home", MainActivity.currentTab);
        Intent home = next(MainActivity.class);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.resolveActivityInfo(main.getPackageManager(), 0).launchMode);

        tap(main.mBinding.menuInclude.layout4);
        assertTrue(shownTab(main) instanceof ShopCartFragment);
        tap(main.mBinding.menuInclude.layout5);
        assertTrue(shownTab(main) instanceof UserFragment);
        // the "me" page shows the seed user's account from the server: phone and points
        settleUntil(() -> texts(main).containsAll(List.of(PHONE, "1200")));
        assertTrue(texts(main).containsAll(List.of(PHONE, "1200")));
        tap(main.mBinding.menuInclude.layout3);
        next(VipCardActivity.class);
        assertEquals("user", MainActivity.currentTab);
    }

    @Test
    public void tabMessagesFromOtherScreensSwitchTheTabAndCloseThem() {
        main = open(MainActivity.class);
        settle(1500);

        // the message goes through the same login gate as a tap
        MainActivity.killAllWithMessage("user");
        settle(500);
        assertEquals("home", MainActivity.currentTab);
        Intent login = next(LoginActivity.class);
        logIn((LoginActivity) open(login));
        drain();

        MainActivity.killAllWithMessage("category");
        settle(500);
        assertTrue(shownTab(main) instanceof NewCategoryFragment);

        // an order error sends the user from the screen on top to the cart tab; that screen is closed
        tap(main.mBinding.menuInclude.layout3);
        Activity vipCard = follow(VipCardActivity.class);
        ShoppingCartHelper.routeToShoppingCart(new OrderErrorInfo(OrderErrorInfo.ERROR_CODE_CHANGE, "商品价格已变动", new ArrayList<>()));
        settle(1000);
        assertTrue(vipCard.isFinishing());
        assertFalse(main.isFinishing());
        assertTrue(shownTab(main) instanceof ShopCartFragment);
        assertEquals(View.GONE, main.mBinding.menuInclude.textView6.getVisibility());
    }

    @Test
    public void cartBadgeShowsTheCountFromEitherChannel() {
        main = open(MainActivity.class);
        settle(500);
        TextView badge = main.mBinding.menuInclude.textView6;

        EventBus.getDefault().post(new MessageEvent(5001, 3), "ShoppingCart");
        settle(200);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());

        EventPoster.refreshCartCount(120);
        settle(200);
        assertEquals("99+", badge.getText().toString());

        EventPoster.refreshCartCount(0);
        settle(200);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        main = open(MainActivity.class);
        settle(500);

        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // after two seconds the first press no longer counts
        settleUntil(() -> !MainActivity.exitPressed);
        assertFalse(MainActivity.exitPressed);
        back(main);
        assertFalse(main.isFinishing());

        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerReleaseIsOfferedOnceADayUnlessForced() {
        ShopState.publishRelease(server, 2, 0, "<p>修复<b>问题</b></p>");
        MainActivity first = open(MainActivity.class);
        settleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        assertTrue(String.valueOf(shadowOf(prompt).getMessage()).contains("修复问题"));
        assertEquals(View.VISIBLE, prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        close(controller(first));

        // the same day an optional release is not offered again
        ShadowAlertDialog.reset();
        MainActivity.currentTab = "";
        MainActivity again = open(MainActivity.class);
        settleUntil(() -> again.versionChecked);
        assertTrue(again.versionChecked);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // a release the installed version is below the minimum of is offered at once, without "later"
        ShopState.publishRelease(server, 3, 3, "必须升级");
        MainActivity.currentTab = "";
        open(MainActivity.class);
        settleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(forced);
        assertTrue(forced.isShowing());
        assertFalse(shadowOf(forced).isCancelable());
        View later = forced.getButton(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(later == null || later.getVisibility() != View.VISIBLE);
    }

    private static void back(MainActivity main) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle(100);
    }

    /** The tab page showing now: the one of the five tab fragments that is not hidden. */
    private static Fragment shownTab(MainActivity main) {
        Fragment shown = null;
        for (String tag : new String[]{"home", "category", "discovery", "shoppingcart", "user"}) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
            if (f != null && !f.isHidden()) {
                assertNull("two tabs showing", shown);
                shown = f;
            }
        }
        return shown;
    }
}
