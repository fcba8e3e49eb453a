/*
 * Works the settings screen through its rows' visible text: clearing the cache, the update check
 * and install, rating, and the about page. Each test logs in and opens settings fresh through
 * openSettings. The update tests first publish a newer release on the server with
 * ShopState.publishRelease. assertInstallAsked then checks both the install intent and the file it
 * names. Static dialog records and MainActivity.currentTab carry over between steps, so they are
 * reset where a check reads them.
 */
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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopState;

/** Settings, opened from the me tab's settings icon: the cache, rating, the update check and the about page. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppHost {

    private SettingActivity openSettings() {
        tap(logInToMeTab().binding.ivIconThree);
        return follow(SettingActivity.class);
    }

    @Test
    public void clearingTheCacheAsksFirstThenEmptiesIt() throws Exception {
        SettingActivity settings = openSettings();
        // A 4096-byte file in the cache directory gives the clear something to remove and the size
        // label something to change.
        File junk = new File(settings.getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[4096]);
        tap(settings, "清除缓存");
        // No screen is started; the row only opens a confirmation dialog.
        assertNull(peek());
        View prompt = content(ShadowDialog.getLatestDialog());
        assertNotNull(find(prompt, "是否清除缓存"));
        tap(prompt, "确定");
        assertTrue(!junk.exists());
        // With the file gone the size label reads "0.00M".
        assertEquals("0.00M", settings.mBinding.secondText.getText().toString());
    }

    @Test
    public void updateCheckSaysUpToDateOrOffersTheNewerRelease() {
        SettingActivity settings = openSettings();
        // Clearing the dialog record means the null check below sees only what this update check
        // shows.
        ShadowAlertDialog.reset();
        tap(settings, "检查更新");
        assertNull(peek());
        // With no newer release published, the check answers with a toast and opens no dialog.
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Release 2.0 carries HTML notes; only their text is checked in the dialog message.
        ShopState.publishRelease(server, 2, 0, "<p>新增会员码</p>");
        tap(settings, "检查更新");
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        assertTrue(String.valueOf(shadowOf(prompt).getMessage()).contains("新增会员码"));
    }

    @Test
    public void upgradeDownloadsThePackageAndAsksToInstallItFromSettingsAndTheStart() throws Exception {
        SettingActivity settings = openSettings();
        ShopState.publishRelease(server, 2, 0, "<p>新增会员码</p>");
        tap(settings, "检查更新");
        // the prompt's buttons keep a visible text colour when none is configured
        assertTrue(android.graphics.Color.alpha(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor()) > 0);
        tapInDialog("立即升级");
        assertInstallAsked();

        // the next start offers the release too
        MainActivity.currentTab = "";
        ShadowAlertDialog.reset();
        open(MainActivity.class);
        // The prompt on this path comes from the start-up check, so the test waits for it instead
        // of tapping a row.
        settleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        tapInDialog("立即升级");
        assertInstallAsked();
    }

    /** The installer is asked to open the package the server serves, through the app's content:// URI. */
    private void assertInstallAsked() throws Exception {
        // next() takes the next started intent, which must be the installer's view of an APK.
        Intent install = next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file is found by the URI's last path segment in the external cache
        // directory.
        File apk = new File(app.getExternalCacheDir(), install.getData().getLastPathSegment());
        // The URI's authority and external_cache path must match, or the installer would be handed
        // a file it cannot open.
        assertEquals("content://com.cyvitec.farm_shop/external_cache/" + apk.getName(), install.getDataString());
        // The file holds exactly the bytes the server serves for the release.
        assertEquals("stand-in package 1.2", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void rateOpensTheAppStoreAndAboutOpensTheAgreements() {
        SettingActivity settings = openSettings();
        tap(settings, "给我们评分");
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the app's package name.
        assertEquals("market://details?id=com.cyvitec.farm_shop", store.getDataString());

        tap(settings, "关于我们");
        SettingAboutActivity about = follow(SettingAboutActivity.class);
        tap(about, "服务协议");
        // Each agreement row starts a screen whose "url" extra ends with that agreement's page.
        assertTrue(next().getStringExtra("url").endsWith("/serviceAgreement.html"));
        tap(about, "隐私政策");
        assertTrue(next().getStringExtra("url").endsWith("/privacyAgreement.html"));
    }
}
