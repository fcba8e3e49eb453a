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
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.IncludeMenuBinding;
import com.cyvitec.farm_shop.mvp.model.entity.OrderErrorInfo;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.NewCategoryFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.ShopCartFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.UserFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import app.api.MessageEvent;
import app.util2.EventPoster;
import app.util2.ShoppingCartHelper;
import shopserver.Releases;

/**
 * The main screen under Robolectric against the replacement server: the bottom tabs and their login gate, tab
 * changes sent by other screens over EventBus, the cart badge, back twice to exit and the version prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PHONE = "13800000001";

    private AppHost host;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // a fresh process: the screen's statics start as the class sets them
        MainActivity.currentTab = "";
        MainActivity.exitPressed = false;
        host = AppHost.start();
        AppHost.locateAtPeoplesSquare();
    }

    @After
    public void stop() {
        for (ActivityController<? extends Activity> c : controllers) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        host.stop();
        freshProcessForGlide();
    }

    /** App.onCreate sets Glide's view tag id, which Glide allows only before its first request in a process. */
    private static void freshProcessForGlide() {
        try {
            java.lang.reflect.Field used = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void startsOnHomeAndOpensMemberTabsOnlyAfterLogin() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.settle(1000);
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

        click(main.mBinding.menuInclude.layout2);
        assertEquals("category", MainActivity.currentTab);
        assertTrue(shownTab(main) instanceof NewCategoryFragment);

        // cart, me and member code ask for login first and leave the tab as it was
        click(main.mBinding.menuInclude.layout4);
        assertEquals("category", MainActivity.currentTab);
        Intent login = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        click(main.mBinding.menuInclude.layout3);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        logIn(open(login));
        assertTrue(App.getInstance().isLoggedIn());
        // the login's way home (killAllWithMessage) turns this screen to home; the main screen it starts is this one
        assertEquals("home", MainActivity.currentTab);
        Intent home = nextStarted(main);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.resolveActivityInfo(main.getPackageManager(), 0).launchMode);

        click(main.mBinding.menuInclude.layout4);
        assertTrue(shownTab(main) instanceof ShopCartFragment);
        click(main.mBinding.menuInclude.layout5);
        assertTrue(shownTab(main) instanceof UserFragment);
        // the "me" page shows the seed user's account from the server: phone and points
        settleUntil(() -> AppHost.visibleTexts(main).containsAll(List.of(PHONE, "1200")));
        assertTrue(AppHost.visibleTexts(main).containsAll(List.of(PHONE, "1200")));
        click(main.mBinding.menuInclude.layout3);
        assertEquals(VipCardActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals("user", MainActivity.currentTab);
    }

    @Test
    public void tabMessagesFromOtherScreensSwitchTheTabAndCloseThem() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.settle(1500);

        // the message goes through the same login gate as a tap
        MainActivity.killAllWithMessage("user");
        AppHost.settle(500);
        assertEquals("home", MainActivity.currentTab);
        Intent login = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        logIn(open(login));
        drainStarted(main);

        MainActivity.killAllWithMessage("category");
        AppHost.settle(500);
        assertTrue(shownTab(main) instanceof NewCategoryFragment);

        // an order error sends the user from the screen on top to the cart tab; that screen is closed
        click(main.mBinding.menuInclude.layout3);
        Activity vipCard = open(nextStarted(main));
        AppHost.settle(1000);
        ShoppingCartHelper.routeToShoppingCart(new OrderErrorInfo(OrderErrorInfo.ERROR_CODE_CHANGE, "商品价格已变动", new ArrayList<>()));
        AppHost.settle(1000);
        assertTrue(vipCard.isFinishing());
        assertFalse(main.isFinishing());
        assertTrue(shownTab(main) instanceof ShopCartFragment);
        assertEquals(View.GONE, main.mBinding.menuInclude.textView6.getVisibility());
    }

    @Test
    public void cartBadgeShowsTheCountFromEitherChannel() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.settle(500);
        TextView badge = main.mBinding.menuInclude.textView6;

        EventBus.getDefault().post(new MessageEvent(5001, 3), "ShoppingCart");
        AppHost.settle(200);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());

        EventPoster.refreshCartCount(120);
        AppHost.settle(200);
        assertEquals("99+", badge.getText().toString());

        EventPoster.refreshCartCount(0);
        AppHost.settle(200);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.settle(500);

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
        Releases.publish(host.server, 2, 0, "<p>修复<b>问题</b></p>");
        open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        assertTrue(String.valueOf(shadowOf(prompt).getMessage()).contains("修复问题"));
        assertEquals(View.VISIBLE, prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        controllers.get(0).pause().stop().destroy();

        // the same day an optional release is not offered again
        ShadowAlertDialog.reset();
        MainActivity.currentTab = "";
        MainActivity again = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settleUntil(() -> again.versionChecked);
        assertTrue(again.versionChecked);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // a release the installed version is below the minimum of is offered at once, without "later"
        Releases.publish(host.server, 3, 3, "必须升级");
        MainActivity.currentTab = "";
        open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(forced);
        assertTrue(forced.isShowing());
        assertFalse(shadowOf(forced).isCancelable());
        View later = forced.getButton(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(later == null || later.getVisibility() != View.VISIBLE);
    }

    /** Logs the seed user in on the login screen as a person would: phone, SMS code (read from the server), agreement, login. */
    private void logIn(Activity screen) {
        LoginActivity login = (LoginActivity) screen;
        AppHost.settle(300);
        login.mBinding.phoneInput.setText(PHONE);
        View page = login.pages.get(0);
        page.findViewById(R.id.send_code_button).performClick();
        settleUntil(() -> host.server.lastSmsCode(PHONE) != null);
        String code = host.server.lastSmsCode(PHONE);
        assertNotNull(code);
        ((EditText) page.findViewById(R.id.code_input)).setText(code);
        login.mBinding.agreementCheckBox.setChecked(true);
        login.mBinding.loginButton.performClick();
        settleUntil(login::isFinishing);
        assertTrue(login.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return next;
    }

    private static void drainStarted(Activity from) {
        while (shadowOf(from).getNextStartedActivity() != null) ;
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** Runs the main looper until the condition holds (requests and timers run in real time), ten seconds at most. */
    private static void settleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) AppHost.settle(100);
    }

    private static void click(View tab) {
        tab.performClick();
        AppHost.settle(1500);
    }

    private static void back(MainActivity main) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.settle(100);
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
