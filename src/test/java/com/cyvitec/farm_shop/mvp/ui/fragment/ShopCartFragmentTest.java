/*
 * Drives the cart tab of the running app against the test shop server, through taps on its views
 * and dialogs, and checks each outcome twice: on screen, and in the server state that ShopState
 * reads back, mostly the total pieces of a goods id across all carts. Each test starts from a
 * fresh cart tab, fills the cart by adding recommended goods, and then works through a dialog or a
 * hand-off to another screen. The rows are found by their titles among the rows the list has laid
 * out, and the tall screen qualifier lets more of them be laid out.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.ShopFlow;
import com.cyvitec.farm_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.CouponUseActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.CreateOrderActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.ShoppingCartActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.EarliestDialog;
import app.dialog.EditDialog;
import app.dialog.ExchangeCouponDialog;
import app.dialog.PackingDialog;
import app.dialog.PresaleDialog;
import app.dialog.TimeSelectDialog;
import app.util2.ShoppingCartHelper;
import shopserver.ShopState;

/**
 * The cart tab from the program's start against the replacement server: quantities, selection and delete, goods
 * that can no longer be bought, drawing an exchange coupon and taking its gift, the amount panel, presale dates,
 * settling, and the cart's own screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ShopCartFragmentTest extends ShopFlow {
    /**
     * Titles as the seed goods show them; the tests tie them to ids 100206 (tomato), 100201
     * (greens) and 100204 (potato).
     */
    private static final String TOMATO = "番茄 约500g", GREENS = "上海青 约400g", POTATO = "土豆 约1kg";
    /**
     * Replaced before every test, so no test sees another's view state; server carts are checked
     * by goods id instead.
     */
    private ShopCartFragment cart;

    @Before
    public void openCart() {
        // cartTab comes from ShopFlow and gives the fragment behind the cart tab.
        cart = cartTab();
    }

    @Test
    public void quantitiesChangeWithTheStepperAndATypedNumber() {
        addRecommended(cart, TOMATO);
        tap(row(TOMATO).findViewById(R.id.iv_increase));
        // One add gives one piece; one tap on the increase control makes it 2 on the server, and
        // the row shows the same.
        assertEquals(2, ShopState.cartNumber(server, "100206"));
        assertEquals("2", numberOf(TOMATO));
        tap(row(TOMATO).findViewById(R.id.iv_decline));
        assertEquals(1, ShopState.cartNumber(server, "100206"));

        typeNumber(TOMATO, "5");
        assertEquals(5, ShopState.cartNumber(server, "100206"));
        // The settle button counts pieces, not lines: one line of 5 pieces reads (5).
        assertEquals("去结算(5)", cart.binding.textTwentyThree.getText().toString());

        // a typed 0 asks before the line goes
        typeNumber(TOMATO, "0");
        // Still 5 because the zero only opens the confirm dialog; the line goes only once it is
        // confirmed.
        assertEquals(5, ShopState.cartNumber(server, "100206"));
        confirm("确定要删除该商品吗？", "确定");
        assertEquals(0, ShopState.cartNumber(server, "100206"));
        assertNull(row(TOMATO));
        // With the last line gone the empty-cart text appears.
        assertTrue(texts(main).contains("购物车还是空的"));
    }

    @Test
    public void selectionDecidesWhatIsSettledAndDeleted() {
        addRecommended(cart, TOMATO);
        addRecommended(cart, GREENS);
        // Two lines of one piece each, both ticked after adding, so (2); unticking the tomato
        // leaves (1).
        assertEquals("去结算(2)", cart.binding.textTwentyThree.getText().toString());
        tap(row(TOMATO).findViewById(R.id.iv_check_status));
        assertEquals("去结算(1)", cart.binding.textTwentyThree.getText().toString());

        // select all ticks every line; a second tap unticks them, and settling then asks for a choice
        tap(cart.binding.textTwentyTwo);
        assertEquals("去结算(2)", cart.binding.textTwentyThree.getText().toString());
        // imageFive unticks everything, so the selected count is 0 and the settle button is
        // disabled.
        tap(cart.binding.imageFive);
        assertEquals(0, cart.cartInfo.getSelectedCount());
        assertFalse(cart.binding.textTwentyThree.isEnabled());
        // A tap on the disabled button still gives the toast, and peek() being null shows that no
        // screen was started.
        tap(cart.binding.textTwentyThree);
        assertEquals("请先选中要结算的商品!", ShadowToast.getTextOfLatestToast());
        assertNull(peek());
        // textSeventeen is the delete control; with nothing ticked it only warns.
        tap(cart.binding.textSeventeen);
        assertEquals("请选勾选需要删除的商品!", ShadowToast.getTextOfLatestToast());

        // Only the greens are ticked here, the tomato having been unticked by imageFive, so the
        // delete removes 100201 and leaves the tomato's single piece.
        tap(row(GREENS).findViewById(R.id.iv_check_status));
        tap(cart.binding.textSeventeen);
        confirm("确定要删除已选中的商品?", "确定");
        assertNull(row(GREENS));
        assertEquals(1, ShopState.cartNumber(server, "100206"));
        assertEquals(0, ShopState.cartNumber(server, "100201"));
    }

    @Test
    public void goodsThatRanOutAreClearedTogether() {
        addRecommended(cart, POTATO);
        addRecommended(cart, TOMATO);
        // Potato stock in shop 3101 drops to 0; the app sees this only after the pull-to-refresh
        // reloads the cart.
        ShopState.setStock(server, "3101", "100204", 0);
        cart.binding.refreshLayout.autoRefresh();
        // Waits for the header of the unavailable section, which counts one line.
        settleUntil(() -> find(cart.binding.recyclerOne, "1件失效商品") != null);
        assertNotNull(find(cart.binding.recyclerOne, "已抢光"));
        // The sold-out potato no longer counts, so only the tomato's piece is left to settle.
        assertEquals("去结算(1)", cart.binding.textTwentyThree.getText().toString());

        tap(find(cart.binding.recyclerOne, "清空失效商品"));
        assertNull(find(cart.binding.recyclerOne, "1件失效商品"));
        // Clearing the unavailable goods removes the potato from the server cart but keeps the
        // tomato.
        assertEquals(0, ShopState.cartNumber(server, "100204"));
        assertEquals(1, ShopState.cartNumber(server, "100206"));
    }

    @Test
    public void aDrawnExchangeCouponTakesAGiftOnceTheCartReachesItsAmount() {
        // textEighteen opens the coupon sheet that the fragment keeps in couponDialog.
        tap(cart.binding.textEighteen);
        Dialog sheet = cart.couponDialog;
        assertTrue(sheet.isShowing());
        RecyclerView coupons = content(sheet).findViewById(R.id.idqr);
        View exchange = null;
        // Only rows the list has laid out are searched; if more than one matches, the last one
        // wins.
        for (int i = 0; i < coupons.getChildCount(); i++) {
            if (find(coupons.getChildAt(i), "满59兑鸡蛋或酸奶") != null) exchange = coupons.getChildAt(i);
        }
        assertNotNull(exchange);
        // Drawing the coupon is what puts it among the user's coupons, and the strip below needs a
        // held coupon.
        tap(exchange.findViewById(R.id.text_consume_coins_exchange));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        sheet.dismiss();

        // held but not reached: the strip offers it, the server refuses the gift
        addRecommended(cart, "东北大米 5kg");
        RecyclerView strip = cart.couponListView;
        assertEquals(View.VISIBLE, strip.getVisibility());
        // The first chip of the strip is the drawn exchange coupon; tapping it opens the gift
        // choice.
        tap(strip.getChildAt(0));
        ExchangeCouponDialog dialog = showing(ExchangeCouponDialog.class);
        assertNotNull(dialog);
        tap(find(content(dialog), "原味酸奶 200g"));
        tap(content(dialog).findViewById(R.id.text_confirm));
        // The refusal toast begins with "再买" because one bag of rice is below the coupon's amount;
        // the full text goes in the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("再买"));

        // A second bag lifts the cart to the coupon's amount, so the same choice now adds the gift
        // line.
        tap(row("东北大米 5kg").findViewById(R.id.iv_increase));
        tap(cart.couponListView.getChildAt(0));
        dialog = showing(ExchangeCouponDialog.class);
        tap(find(content(dialog), "原味酸奶 200g"));
        tap(content(dialog).findViewById(R.id.text_confirm));
        View gift = row("原味酸奶 200g");
        assertNotNull(gift);
        // The gift line is priced at ¥0.00.
        assertEquals("¥0.00", ((android.widget.TextView) gift.findViewById(R.id.tv_Price)).getText().toString());

        // unticking leaves it out of the order, giving the coupon back removes it
        assertEquals(1, ShoppingCartHelper.getCheckedCouponIds(cart.cartItems).size());
        tap(gift.findViewById(R.id.iv_check_status));
        assertEquals(0, ShoppingCartHelper.getCheckedCouponIds(cart.cartItems).size());
        tap(row("原味酸奶 200g").findViewById(R.id.iv_delete));
        // Deleting the gift line asks whether to stop using the coupon, and only the "取消使用" button
        // removes the line.
        confirm("取消使用兑换券将为您删除相应商品", "取消使用");
        assertNull(row("原味酸奶 200g"));
    }

    @Test
    public void theAmountPanelAndThePromotionHead() {
        addRecommended(cart, TOMATO);
        // Two tomatoes, so the goods total before the promotion reads ¥9.80.
        tap(row(TOMATO).findViewById(R.id.iv_increase));
        // imageFour opens the amount panel (layoutTwo), whose rows the next line reads from the
        // whole screen.
        tap(cart.binding.imageFour);
        assertEquals(View.VISIBLE, cart.binding.layoutTwo.getVisibility());
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("金额明细", "促销优惠", "-¥2.45", "打包费", "¥12.85")));
        assertEquals("¥9.80", ((android.widget.TextView) cart.binding.recyclerThree.findViewById(R.id.tv_product)).getText().toString());   // goods before the promotion
        // The "说明" entry in the fee rows opens the packing-fee explanation.
        tap(find(cart.binding.recyclerThree, "说明"));
        PackingDialog packing = showing(PackingDialog.class);
        assertNotNull(packing);
        assertNotNull(find(content(packing), "环保购物袋，每单0.5元"));
        packing.dismiss();
        // imageSeven closes the panel and hides layoutFour.
        tap(cart.binding.imageSeven);
        assertEquals(View.GONE, cart.binding.layoutFour.getVisibility());

        // the promotion's head leads to the goods of the promotion
        tap(find(cart.binding.recyclerOne, "再逛逛"));
        assertEquals(CouponUseActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void presaleGoodsAreSettledOneDateAtATime() {
        // One presale good and one ordinary good, so settling first asks which date to settle.
        addRecommended(cart, "丹东草莓 约400g");
        addRecommended(cart, TOMATO);
        tap(cart.binding.textTwentyThree);
        PresaleDialog presale = showing(PresaleDialog.class);
        assertNotNull(presale);
        RecyclerView dates = content(presale).findViewById(R.id.recycler_view);
        // Two date groups, one per delivery date; only the second is chosen, so the order holds
        // one line.
        assertEquals(2, dates.getAdapter().getItemCount());
        tap(dates.getChildAt(1));
        tap(content(presale).findViewById(R.id.settle_text));
        Intent order = next();
        assertEquals(CreateOrderActivity.class.getName(), order.getComponent().getClassName());
        // open starts the order screen from the captured intent, so its order can be read
        // directly.
        CreateOrderActivity checkout = (CreateOrderActivity) open(order);
        assertEquals(1, checkout.orderEntity.getItems().size());

        // the slots of a presale date start on that date; the picker says why and lists the goods
        tap(checkout.mBinding.q);
        settleUntil(() -> showing(TimeSelectDialog.class) != null);
        TimeSelectDialog times = showing(TimeSelectDialog.class);
        // The delay notice opens the dialog that names the goods causing the delay.
        tap(find(content(times), "包裹内有商品准备时间较长，最早可选择时间将延迟"));
        EarliestDialog earliest = showing(EarliestDialog.class);
        assertNotNull(earliest);
        assertNotNull(find(content(earliest), "丹东草莓 约400g"));
    }

    @Test
    public void aLineShortOfStockIsCutAfterTheWarningAtSettle() {
        addRecommended(cart, TOMATO);
        // Two taps make 3 pieces; stock is then set to 2, one short of the line.
        tap(row(TOMATO).findViewById(R.id.iv_increase));
        tap(row(TOMATO).findViewById(R.id.iv_increase));
        ShopState.setStock(server, "3101", "100206", 2);
        tap(cart.binding.textTwentyThree);
        // The stock warning is a plain dialog, so the latest dialog is taken rather than a dialog
        // class.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertNotNull(find(content(warning), "下单提醒"));
        tap(find(content(warning), "确定"));
        // Confirming cuts the line to the stock, 2 pieces on the server and on the row.
        assertEquals(2, ShopState.cartNumber(server, "100206"));
        assertEquals("2", numberOf(TOMATO));
    }

    @Test
    public void recommendationsOpenTheGoodsAndTheCartScreenHostsTheSameCart() {
        addRecommended(cart, TOMATO);
        // Tapping a recommended good opens its goods screen with its id as the commodityId extra.
        tap(find(cart.commodityRecyclerView, GREENS));
        Intent goods = next();
        assertEquals(CommodityActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("100201", goods.getStringExtra("commodityId"));

        ShoppingCartActivity screen = (ShoppingCartActivity) open(new Intent(main, ShoppingCartActivity.class));
        // The cart screen hosts its own ShopCartFragment; the fixed settle and then the wait let
        // it load its cart.
        settle(2000);
        ShopCartFragment own = (ShopCartFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_container);
        assertNotNull(own);
        settleUntil(() -> own.cartInfo != null);
        assertEquals(View.VISIBLE, own.binding.imageThree.getVisibility());
        // The tomato added from the tab shows here too, since both fragments load the same server
        // cart.
        assertNotNull(find(own.binding.recyclerOne, TOMATO));
        // On its own screen imageThree is shown, and it finishes the screen.
        tap(own.binding.imageThree);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theCartScreenAddsRecommendedGoodsWithoutTheMainScreen() {
        ShoppingCartActivity screen = (ShoppingCartActivity) open(new Intent(main, ShoppingCartActivity.class));
        // The main screen is closed first, so the add below relies only on the cart screen.
        close(controller(main));
        ShopCartFragment own = (ShopCartFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_container);
        // Waits until both the cart and the recommendations have loaded before adding.
        settleUntil(() -> own.cartInfo != null && own.commodityAdapter.getData().size() > 0);
        addRecommended(own, TOMATO);
    }

    /** The cart row whose title is the given one, or null. */
    private View row(String title) {
        // Rows are matched on their title view, and only rows the list has laid out are searched,
        // so a deleted or unlaid row gives null.
        RecyclerView list = cart.binding.recyclerOne;
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            View t = r.findViewById(R.id.tv_Title);
            if (t != null && find(t, title) != null) return r;
        }
        return null;
    }

    private String numberOf(String title) {
        // The row must be on screen, since row returns null otherwise.
        return ((android.widget.TextView) row(title).findViewById(R.id.tv_goods_num)).getText().toString();
    }

    private void typeNumber(String title, String number) {
        // Tapping the number opens the input dialog; the typed text is applied only on confirm.
        tap(row(title).findViewById(R.id.tv_goods_num));
        EditDialog edit = showing(EditDialog.class);
        assertNotNull(edit);
        ((EditText) edit.findViewById(R.id.input)).setText(number);
        tap(edit.findViewById(R.id.confirm_text));
    }

    /** Answers the confirm dialog that shows the message with the given button. */
    private static void confirm(String message, String button) {
        // Takes the latest dialog, so it must be called right after the step that opens it; a
        // missing message fails with the message as its text.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertNotNull(message, find(content(d), message));
        tap(find(content(d), button));
    }
}
