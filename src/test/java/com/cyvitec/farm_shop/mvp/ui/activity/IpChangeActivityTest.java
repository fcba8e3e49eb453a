package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.ViewTarget;
import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.HomeModel;
import com.cyvitec.farm_shop.mvp.model.LoginModel;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;
import com.cyvitec.farm_shop.mvp.model.entity.LoginEntity;
import com.cyvitec.ipchange.activity.IpChangeActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.api.AppConfig;
import app.velvidor.dialog.IpListDialog;
import app.velvidor.entry.IpEntry;
import app.velvidor.manager.EventIpManager;
import app.velvidor.manager.ImageIpManager;
import app.velvidor.manager.IpManager;
import shopserver.ShopServer;

/**
 * The server switch: opened from the login screen's counter text (and the other screens' hidden taps), it
 * shows the base URL in use, lets each address be typed or picked from its history (IpListDialog),
 * and saving stores the addresses and applies them through App.initServerUrls, so the next request
 * goes to the new server.
 */
@RunWith(RobolectricTestRunner.class)
public class IpChangeActivityTest {
    private AppHost host;
    private ShopServer other;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServers() throws Exception {
        host = AppHost.start();
        other = ShopServer.start();
    }

    @After
    public void stopAll() throws Exception {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        host.stop();
        other.stop();
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
    }

    @Test
    public void loginCounterOpensSwitchAndSavedServerAnswersNextRequest() {
        Activity login = start(new Intent(host.app, LoginActivity.class).putExtra("code", 0));
        login.findViewById(R.id.tv_counter).performClick();

        IpChangeActivity ip = (IpChangeActivity) start(next(login));
        assertEquals(host.server.baseUrl(), ip.currentText.getText().toString());
        assertEquals(host.server.baseUrl(), ip.baseEdit.getText().toString());

        ip.baseEdit.setText(other.baseUrl());
        ip.saveButton.performClick();

        assertTrue(ip.isFinishing());
        assertEquals(other.baseUrl(), AppConfig.baseUrl);
        assertEquals(other.baseUrl(), IpManager.getCheckedAddress(host.app));
        // with the first server gone, a request still answers: the "search" domain moved too
        host.stop();
        List<HotBean> words = new HomeModel(host.app.getAppComponent().repositoryManager())
                .loadHotBeans(false).blockingFirst();
        assertFalse(words.isEmpty());
    }

    @Test
    public void pickingFromHistoryFillsFieldOnlyAndSavingMovesItToFront() {
        IpManager.addEntry(host.app, entry(other));
        host.app.initServerUrls();
        Activity noShop = start(new Intent(host.app, NoShopActivity.class));
        noShop.findViewById(R.id.emptyImage).performClick();
        IpChangeActivity ip = (IpChangeActivity) start(next(noShop));
        assertEquals(other.baseUrl(), ip.currentText.getText().toString());

        ip.baseListButton.performClick();
        AppHost.settle(300);
        IpListDialog dialog = (IpListDialog) ShadowDialog.getLatestDialog();
        assertEquals("服务器地址", dialog.titleView.getText().toString());
        // newest first, after the address the app seeded the empty list with at start
        assertEquals(3, dialog.recyclerView.getAdapter().getItemCount());
        assertRow(dialog, 0, other.baseUrl(), true);
        assertRow(dialog, 1, host.server.baseUrl(), false);

        dialog.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(host.server.baseUrl(), ip.baseEdit.getText().toString());
        assertEquals(other.baseUrl(), IpManager.getCheckedAddress(host.app));

        ip.saveButton.performClick();
        List<IpEntry> list = IpManager.getList(host.app);
        assertEquals(3, list.size());
        assertTrue(list.get(0).isChecked());
        assertEquals(host.server.baseUrl(), IpManager.getCheckedAddress(host.app));
        assertEquals(host.server.baseUrl(), AppConfig.baseUrl);
    }

    @Test
    public void userTabSecondTextOpensSwitchWithBaseUrlInUse() {
        LoginEntity credentials = new LoginEntity();
        credentials.setTelephone("13800000001");
        credentials.setPassword("abc123");
        credentials.setLoginType("PASSWORD");
        host.app.login(new LoginModel(host.app.getAppComponent().repositoryManager())
                .loginUser(credentials, false).blockingFirst());
        Activity main = start(new Intent(host.app, MainActivity.class));
        main.findViewById(R.id.layout5).performClick();
        AppHost.settle(1000);

        main.findViewById(R.id.tv_layout_two).performClick();

        Intent opened = next(main);
        assertEquals(IpChangeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(host.server.baseUrl(), opened.getStringExtra("url"));
    }

    @Test
    public void bareHostGetsHttpAndEmptyFieldLeavesItsList() {
        IpChangeActivity ip = (IpChangeActivity) start(new Intent(host.app, IpChangeActivity.class)
                .putExtra("url", AppConfig.baseUrl));
        String bare = "127.0.0.1:" + other.port();

        ip.baseEdit.setText(bare);
        ip.imageEdit.setText("");
        ip.eventEdit.setText(bare);
        ip.saveButton.performClick();

        assertEquals("http://" + bare, AppConfig.baseUrl);
        assertEquals("http://" + bare, EventIpManager.getCheckedAddress(host.app));
        assertEquals(1, ImageIpManager.getList(host.app).size());
        assertEquals(host.server.baseUrl() + "/restUpload", AppConfig.uploadUrl);
    }

    @Test
    public void historyKeepsFifteenNewestFirst() {
        for (int i = 1; i <= 16; i++) {
            IpEntry e = new IpEntry();
            e.setHead("http://");
            e.setIp("10.0.0." + i);
            e.setPort("8080");
            IpManager.addEntry(host.app, e);
        }
        IpChangeActivity ip = (IpChangeActivity) start(new Intent(host.app, IpChangeActivity.class));

        ip.baseListButton.performClick();
        AppHost.settle(300);
        IpListDialog dialog = (IpListDialog) ShadowDialog.getLatestDialog();

        assertEquals(15, dialog.recyclerView.getAdapter().getItemCount());
        assertRow(dialog, 0, "http://10.0.0.16:8080", true);
        dialog.recyclerView.scrollToPosition(14);
        AppHost.settle(300);
        assertRow(dialog, 14, "http://10.0.0.2:8080", false);
    }

    // ---------------------------------------------------------------- helpers

    private static IpEntry entry(ShopServer server) {
        return IpChangeActivity.toEntry(server.baseUrl());
    }

    private static void assertRow(IpListDialog dialog, int position, String address, boolean checked) {
        RecyclerView.ViewHolder row = dialog.recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", row);
        assertEquals(address, ((TextView) row.itemView.findViewById(R.id.tvIp)).getText().toString());
        assertEquals(checked, ((CheckBox) row.itemView.findViewById(R.id.cbChecked)).isChecked());
    }

    private Activity start(Intent intent) {
        assertNotNull("no activity was started", intent);
        ActivityController<? extends Activity> c;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            c = Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        started.add(c);
        AppHost.settle(300);
        return c.get();
    }

    private Intent next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(host.app).getNextStartedActivity();
    }
}
