package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.privacy.PrivacyGate;

/**
 * The start: the launcher InitActivity asks for consent, locates the user through the location stand-in, resolves
 * the nearest shop on the replacement server, shows the splash ad and opens MainActivity on the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class InitActivityTest extends AppHost {

    @Test
    public void agreeingLocatesResolvesTheShopAndOpensHomeThenTheAdShowsNextStart() {
        InitActivity init = launch();
        assertTrue(texts(init).contains("同意"));
        assertFalse(init.mBinding.videoPlayer.isShown()); // the video player shows only for a video ad

        tapInDialog("同意");
        MainActivity main = follow(MainActivity.class);

        assertFalse(PrivacyGate.isFirstLaunch(app));
        assertEquals("3101", App.getInstance().getShopId());
        assertEquals(0, App.getInstance().getBadgeCount()); // a shop covers the spot, no stored address matched
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home").isVisible());

        // second start: consent is remembered, the ad downloaded last time shows with its countdown
        InitActivity again = launch();
        settleUntil(() -> texts(again).stream().anyMatch(t -> t.endsWith("S跳过")));
        assertFalse(again.mBinding.videoPlayer.isShown());
        assertNull(peek());
        follow(MainActivity.class);   // when the countdown ends
    }

    @Test
    public void refusingTheAgreementOffersThePolicyWhoseExitLeavesWithoutLocating() {
        InitActivity init = launch();

        tapInDialog("不同意");
        tapInDialog("不同意，退出应用");
        settleUntil(init::isFinishing);

        assertTrue(PrivacyGate.isFirstLaunch(app));
        assertEquals("", App.getInstance().getShopId());
        assertTrue(App.getInstance().getCache().getAddress() == null);
    }

    @Test
    public void agreeingInThePolicyAfterARefusalStillResolvesTheShop() {
        launch();

        tapInDialog("不同意");
        tapInDialog("同意协议并继续");
        follow(MainActivity.class);

        assertFalse(PrivacyGate.isFirstLaunch(app));
        assertEquals("3101", App.getInstance().getShopId());
    }

    @Test
    public void unreachableServerOffersRetryAndExitLogsOut() {
        app.saveToken("stale");
        InitActivity init = launch();
        server.stop();

        tapInDialog("同意");
        see(init, "网络连接失败，请检查网络后刷新");

        assertTrue(texts(init).contains("刷新"));
        tapInDialog("退出");
        assertEquals("", App.getInstance().getCachedToken());
        assertTrue(init.isFinishing());
    }
}
