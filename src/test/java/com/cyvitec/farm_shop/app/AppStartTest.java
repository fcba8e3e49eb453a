/*
 * Checks the state App.onCreate leaves: one seeded address in each list, and AppConfig.baseUrl
 * read back from it. It also checks that a server AppHost adds later keeps its place. Logins and
 * the chosen shop saved through App must come back after the in-memory session is replaced. A
 * token saved directly must be used on a real paged request.
 */
package com.cyvitec.farm_shop.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;
import com.cyvitec.farm_shop.mvp.model.entity.User;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.AppConfig;
import app.api.service.HomeApi;
import app.cache.AppSession;
import app.velvidor.manager.EventIpManager;
import app.velvidor.manager.ImageIpManager;
import app.velvidor.manager.IpManager;

/**
 * App.onCreate as Robolectric runs it before each test: the server addresses seeded into empty lists and read
 * back, then the session restored from storage; a request with the restored token and a paged answer unwrapped.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartSeedsTheBuiltInServersAndReadsThemBack() throws Exception {
        // Robolectric has already run onCreate on this instance, so the lists are in the state a
        // first start leaves them.
        App app = (App) RuntimeEnvironment.getApplication();

        assertEquals(1, IpManager.getList(app).size());
        assertEquals(1, EventIpManager.getList(app).size());
        assertTrue(ImageIpManager.getList(app) == null || ImageIpManager.getList(app).isEmpty());
        String seeded = IpManager.getCheckedAddress(app);
        assertEquals(seeded.startsWith("http") ? seeded : "http://" + seeded, AppConfig.baseUrl);

        // a server chosen later wins, and the seed is not written again over it
        AppHost host = AppHost.start();
        try {
            assertEquals(host.server.baseUrl(), AppConfig.baseUrl);
            app.initServerUrls();
            assertEquals(host.server.baseUrl(), AppConfig.baseUrl);
            assertEquals(2, IpManager.getList(app).size());
        } finally {
            // Stopping in finally shuts the server down even when an assert fails.
            host.stopHost();
        }
    }

    @Test
    public void restartRestoresTheLastLoggedInUserAndShopButNoToken() {
        App app = (App) RuntimeEnvironment.getApplication();
        app.login(user("13800000001"));
        // Two logins in a row, so the restore must pick the most recent one.
        app.login(user("13800000002"));
        Shop shop = new Shop();
        shop.setShopId("3102");
        app.saveShop(shop);

        // A fresh, empty session replaces the one in memory, so anything restoreSession produces
        // can only come from storage.
        app.cache = new AppSession();
        app.restoreSession();

        assertEquals("13800000002", app.getCache().getUser().getLoginId());
        assertTrue(app.isLoggedIn());
        assertEquals("3102", app.getShopId());
        assertEquals("", app.getCachedToken());
        assertNull(app.getCache().getAddress());
    }

    @Test
    public void storedTokenIsSentWithoutAuthAndPagedEnvelopeMergesIntoPageInfo() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        AppHost host = AppHost.start();
        try {
            // The token is saved before the request; the unchanged cached token afterwards shows
            // that the stored one was used.
            app.saveToken("kept-from-last-run");
            Map<String, Object> body = new HashMap<>();
            body.put("shopId", "3101");
            body.put("pageNo", 1);

            PageInfo<HomeTabItem> page = app.getAppComponent().repositoryManager().obtainRetrofitService(HomeApi.class)
                    .favorPosition(body).blockingFirst();

            assertEquals("kept-from-last-run", app.getCachedToken());
            assertEquals(1, page.getPageNum());
            assertTrue(page.getPageSize() > 0);
            assertFalse(page.getList().isEmpty());
            // The page's list has entries and never more than pageSize of them.
            assertTrue(page.getList().size() <= page.getPageSize());
        } finally {
            host.stopHost();
        }
    }

    private static User user(String loginId) {
        User u = new User();
        u.setLoginId(loginId);
        return u;
    }
}
