package app.stats.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.FrequentlyPurchasedActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.InitActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.ShoppingCartActivity;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.evlerex.db.EvleRexDbManager;
import shopserver.ShopState;

/**
 * The in-house behaviour events: what a person's taps cause is stored on the device and reaches the event host the
 * app's server-address setting names; what the host did not take stays stored and goes with the next event.
 */
@RunWith(RobolectricTestRunner.class)
public class EventReporterTest extends AppHost {

    @Test
    public void splashAndCartEventsOfTapsReachTheEventHost() throws Exception {
        launch();
        tapInDialog("同意");
        follow(MainActivity.class);

        // next start: the splash ad downloaded last time shows; the person skips it
        InitActivity again = launch();
        settleUntil(() -> texts(again).stream().anyMatch(t -> t.endsWith("S跳过")));
        tap(again.mBinding.textFirst);
        close(controller(again));   // the skip closed the splash; Android destroys it, and its countdown with it
        main = follow(MainActivity.class);

        // the cart tab asks for login first, then shows the cart; the seed user's paid orders make it offer the often-bought list
        logIn(main.mBinding.menuInclude.layout4);
        tap(main.mBinding.menuInclude.layout4);
        settleUntil(() -> find(main, "常购清单") != null);
        tap(main, "常购清单");
        FrequentlyPurchasedActivity often = follow(FrequentlyPurchasedActivity.class);
        settleUntil(() -> find(often, "新鲜水果") != null);
        tap(often, "新鲜水果");   // a category tab of the list

        settleUntil(() -> ShopState.events(server).size() >= 5);
        List<JsonObject> got = ShopState.events(server);
        assertEquals(List.of("l0kd3hzf5oclz7vv", "0z63t436es8u9ux6", "fbfca87bkq9oz95a", "7ax11np8hqty1c06", "ouujyu659yvnjh0q"),
                got.stream().map(e -> e.get("eventCode").getAsString()).collect(Collectors.toList()));
        assertEquals("APP开屏页点击跳过", got.get(1).get("eventName").getAsString());
        assertTrue(got.get(1).getAsJsonObject("data").has("positionCode"));
        assertEquals(1, got.get(2).getAsJsonObject("data").get("fromPageType").getAsInt());
        JsonObject session = got.get(2).getAsJsonObject("session");
        assertEquals("1", session.get("isLoginId").getAsString());
        assertEquals("8003", session.get("appId").getAsString());
        assertEquals("0", got.get(0).getAsJsonObject("session").get("isLoginId").getAsString());
        // sent events leave the store
        assertEquals(0, EvleRexDbManager.getInstance().getBehaviorCount(app));
    }

    @Test
    public void theCartScreenOpenedFromAProductPageSaysSo() {
        CommodityActivity page = openGoods("全脂纯牛奶 250ml");
        tap(page.mBinding.fourthImageView);
        follow(ShoppingCartActivity.class);
        Supplier<JsonObject> shown = () -> ShopState.events(server).stream().filter(e -> "fbfca87bkq9oz95a".equals(e.get("eventCode").getAsString())).findFirst().orElse(null);
        settleUntil(() -> shown.get() != null);
        assertEquals(3, shown.get().getAsJsonObject("data").get("fromPageType").getAsInt());
    }

    @Test
    public void eventsTheHostDidNotTakeStayStoredAndGoWithTheNext() throws Exception {
        app.initUmeng(); // consent given earlier: the analytics user is bound at start
        server.stop();
        EventReporter.reportEvent(AnalyticsEvent.EVENT_FREQUENTLY_PURCHASED_TAB, new HashMap<>());
        settleUntil(() -> EvleRexDbManager.getInstance().getBehaviorCount(app) == 1);
        settle(500);
        assertEquals(1, EvleRexDbManager.getInstance().getBehaviorCount(app));

        serve(seed());   // a host at another address
        EventReporter.reportEvent(AnalyticsEvent.EVENT_FREQUENTLY_PURCHASED_PAGE, new HashMap<>(Map.of("oftenBuyTab", "1")));
        settleUntil(() -> ShopState.events(server).size() >= 2);
        assertEquals(List.of("7ax11np8hqty1c06", "ouujyu659yvnjh0q"),
                ShopState.events(server).stream().map(e -> e.get("eventCode").getAsString()).collect(Collectors.toList()));
        settleUntil(() -> EvleRexDbManager.getInstance().getBehaviorCount(app) == 0);
    }
}
