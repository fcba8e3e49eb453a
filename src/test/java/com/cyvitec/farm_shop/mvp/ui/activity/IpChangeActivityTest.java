package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.HomeModel;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;
import com.cyvitec.ipchange.activity.IpChangeActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
public class IpChangeActivityTest extends AppHost {
    /**
     * A second live server, so saving can point the app somewhere other than server and be checked
     * by a real request.
     */
    private ShopServer other;

    @Before
    public void startOther() throws Exception {
        other = ShopServer.start();
    }

    @After
    public void stopOther() {
        other.stop();
    }

    @Test
    public void loginCounterOpensSwitchAndSavedServerAnswersNextRequest() {
        // The login screen is opened directly with a code extra of 0 instead of through the app's
        // navigation.
        Activity login = open(new Intent(app, LoginActivity.class).putExtra("code", 0));
        tap(login.findViewById(R.id.tv_counter));

        IpChangeActivity ip = follow(IpChangeActivity.class);
        // Both the shown address and the editable base field start at the URL in use.
        assertEquals(server.baseUrl(), ip.currentText.getText().toString());
        assertEquals(server.baseUrl(), ip.baseEdit.getText().toString());

        ip.baseEdit.setText(other.baseUrl());
        tap(ip.saveButton);

        assertTrue(ip.isFinishing());
        assertEquals(other.baseUrl(), AppConfig.baseUrl);
        assertEquals(other.baseUrl(), IpManager.getCheckedAddress(app));
        // with the first server gone, a request still answers: the "search" domain moved too
        server.stop();
        // A HomeModel built on the app's repository manager makes a real request; blockingFirst
        // waits for its first result, and a non-empty list shows that other answered.
        List<HotBean> words = new HomeModel(app.getAppComponent().repositoryManager())
                .loadHotBeans(false).blockingFirst();
        assertFalse(words.isEmpty());
    }

    @Test
    public void pickingFromHistoryFillsFieldOnlyAndSavingMovesItToFront() {
        // Adding other's entry and applying it with initServerUrls makes other the address in use
        // before the screen opens.
        IpManager.addEntry(app, entry(other));
        app.initServerUrls();
        Activity noShop = open(NoShopActivity.class);
        tap(noShop.findViewById(R.id.emptyImage));
        IpChangeActivity ip = follow(IpChangeActivity.class);
        assertEquals(other.baseUrl(), ip.currentText.getText().toString());

        tap(ip.baseListButton);
        IpListDialog dialog = (IpListDialog) ShadowDialog.getLatestDialog();
        assertEquals("服务器地址", dialog.titleView.getText().toString());
        // newest first, after the address the app seeded the empty list with at start
        assertEquals(3, dialog.recyclerView.getAdapter().getItemCount());
        assertRow(dialog, 0, other.baseUrl(), true);
        assertRow(dialog, 1, server.baseUrl(), false);

        // Picking row 1 only fills the field and closes the dialog; the checked address stays
        // other until save.
        tap(dialog.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        assertFalse(dialog.isShowing());
        assertEquals(server.baseUrl(), ip.baseEdit.getText().toString());
        assertEquals(other.baseUrl(), IpManager.getCheckedAddress(app));

        tap(ip.saveButton);
        List<IpEntry> list = IpManager.getList(app);
        // Saving a listed address keeps the count at 3 without a duplicate, and moves that entry
        // to the front as the checked one.
        assertEquals(3, list.size());
        assertTrue(list.get(0).isChecked());
        assertEquals(server.baseUrl(), IpManager.getCheckedAddress(app));
        assertEquals(server.baseUrl(), AppConfig.baseUrl);
    }

    @Test
    public void userTabSecondTextOpensSwitchWithBaseUrlInUse() {
        // logInByModel logs in without the login screen, and main is reassigned because
        // MainActivity is opened directly here.
        logInByModel();
        main = open(MainActivity.class);
        tap(main.findViewById(R.id.layout5));

        tap(main.findViewById(R.id.tv_layout_two));

        // next() returns the intent unopened, and its url extra carries the base URL in use.
        Intent opened = next(IpChangeActivity.class);
        assertEquals(server.baseUrl(), opened.getStringExtra("url"));
    }

    @Test
    public void bareHostGetsHttpAndEmptyFieldLeavesItsList() {
        IpChangeActivity ip = open(new Intent(app, IpChangeActivity.class).putExtra("url", AppConfig.baseUrl));
        String bare = "127.0.0.1:" + other.port();

        ip.baseEdit.setText(bare);
        // The image field is left empty, so its list keeps its single entry and the upload URL
        // stays on server's base plus "/restUpload".
        ip.imageEdit.setText("");
        ip.eventEdit.setText(bare);
        tap(ip.saveButton);

        assertEquals("http://" + bare, AppConfig.baseUrl);
        assertEquals("http://" + bare, EventIpManager.getCheckedAddress(app));
        assertEquals(1, ImageIpManager.getList(app).size());
        assertEquals(server.baseUrl() + "/restUpload", AppConfig.uploadUrl);
    }

    @Test
    public void historyKeepsFifteenNewestFirst() {
        for (int i = 1; i <= 16; i++) {
            IpEntry e = new IpEntry();
            e.setHead("http://");
            e.setIp("10.0.0." + i);
            e.setPort("8080");
            IpManager.addEntry(app, e);
        }
        IpChangeActivity ip = open(IpChangeActivity.class);

        tap(ip.baseListButton);
        IpListDialog dialog = (IpListDialog) ShadowDialog.getLatestDialog();

        assertEquals(15, dialog.recyclerView.getAdapter().getItemCount());
        assertRow(dialog, 0, "http://10.0.0.16:8080", true);
        // Row 14 is off-screen at first; scrolling and settling lay it out so it gets a view
        // holder.
        dialog.recyclerView.scrollToPosition(14);
        settle(300);
        assertRow(dialog, 14, "http://10.0.0.2:8080", false);
    }

    // ---------------------------------------------------------------- helpers

    private static IpEntry entry(ShopServer server) {
        // Uses the screen's own toEntry, so the entry is parsed the same way a saved address is.
        return IpChangeActivity.toEntry(server.baseUrl());
    }

    private static void assertRow(IpListDialog dialog, int position, String address, boolean checked) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the
        // assertNotNull message names the row.
        RecyclerView.ViewHolder row = dialog.recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", row);
        assertEquals(address, ((TextView) row.itemView.findViewById(R.id.tvIp)).getText().toString());
        assertEquals(checked, ((CheckBox) row.itemView.findViewById(R.id.cbChecked)).isChecked());
    }
}
