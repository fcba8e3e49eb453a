package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.mvp.ui.fragment.MeTab;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Releases;

/** Settings, opened from the me tab's settings icon: the cache, rating, the update check and the about page. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private MeTab me;

    @After
    public void close() throws Exception {
        if (me != null) me.close();
    }

    private SettingActivity openSettings() throws Exception {
        me = MeTab.start().open();
        return (SettingActivity) me.tap(me.fragment.binding.ivIconThree);
    }

    @Test
    public void clearingTheCacheAsksFirstThenEmptiesIt() throws Exception {
        SettingActivity settings = openSettings();
        File junk = new File(settings.getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[4096]);
        assertNull(me.tap(MeTab.find(settings, "清除缓存")));
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(MeTab.find(prompt, "是否清除缓存"));
        MeTab.click(MeTab.find(prompt, "确定"));
        assertTrue(!junk.exists());
        assertEquals("0.00M", settings.mBinding.secondText.getText().toString());
    }

    @Test
    public void updateCheckSaysUpToDateOrOffersTheNewerRelease() throws Exception {
        SettingActivity settings = openSettings();
        ShadowAlertDialog.reset();
        assertNull(me.tap(MeTab.find(settings, "检查更新")));
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Releases.publish(me.host.server, 2, 0, "<p>新增会员码</p>");
        me.tap(MeTab.find(settings, "检查更新"));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        assertTrue(String.valueOf(shadowOf(prompt).getMessage()).contains("新增会员码"));
    }

    @Test
    public void rateOpensTheAppStoreAndAboutOpensTheAgreements() throws Exception {
        SettingActivity settings = openSettings();
        MeTab.click(MeTab.find(settings, "给我们评分"));
        Intent store = MeTab.next(settings);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.cyvitec.farm_shop", store.getDataString());
        AppHost.settle(600);

        SettingAboutActivity about = (SettingAboutActivity) me.tap(MeTab.find(settings, "关于我们"));
        MeTab.click(MeTab.find(about, "服务协议"));
        assertTrue(MeTab.next(about).getStringExtra("url").endsWith("/serviceAgreement.html"));
        AppHost.settle(600);
        MeTab.click(MeTab.find(about, "隐私政策"));
        assertTrue(MeTab.next(about).getStringExtra("url").endsWith("/privacyAgreement.html"));
    }
}
