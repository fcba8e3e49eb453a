/*
 * Walks through checkout from the cart tab, with the shop server's state read and set through
 * ShopState so each test can check what was stored. A @Before step opens the cart and counts the
 * orders already on the server for the test phone, and placed() subtracts that count so assertions
 * see only new orders. Every test reaches CreateOrderActivity through checkout(), then fills the
 * form with chooseAddress, chooseTime, remark and choosePay. Screens started for a result are not
 * run by the runner, so the helpers open them by hand and forward their results with
 * receiveResult. The tall-screen qualifier leaves room to lay out rows as children, which the
 * getChildCount loops read.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.ShopFlow;
import com.cyvitec.farm_shop.mvp.model.entity.ShopInfo;
import com.cyvitec.farm_shop.mvp.ui.fragment.ShopCartFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ConfirmDialog;
import app.dialog.EditDialog;
import app.dialog.PackingDialog;
import app.dialog.TimeSelectDialog;
import base.farm.shop.mvp.widget.common.GiftCardPayDialog;
import shopserver.ShopState;

/**
 * Checkout from the cart's settle against the replacement server: the address or the pickup shop, the time slot,
 * remark, item list, points, coupons, the packing note, the overweight and change prompts, then paying with the
 * stored-value card (which settles on the server) or WeChat (which never does) and the pay result page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CreateOrderActivityTest extends ShopFlow {
    /**
     * Set afresh in openCart before every test; the tests use its binding and its coupon sheet.
     */
    private ShopCartFragment cart;
    /**
     * Orders already on the server for PHONE when the test starts; placed() trims these off.
     */
    private int seeded;

    @Before
    public void openCart() {
        cart = cartTab();
        seeded = ShopState.orders(server, PHONE).size();
    }

    /** The orders this test placed, newest first (the seed holds earlier ones). */
    private List<String> placed() {
        List<String> all = ShopState.orders(server, PHONE);
        // New orders sit at the front, so the first size-minus-seeded entries belong to this test.
        // With 3 seeded and 4 now, subList(0, 1) holds the one order placed. This holds only while
        // the list grows between the count and the call.
        return all.subList(0, all.size() - seeded);
    }

    @Test
    public void deliveryPaidWithTheCardAfterAWrongPassword() {
        // Sets the card's pay password on the server, so 111111 below is refused and 123456
        // passes.
        ShopState.payPassword(server, PHONE, "123456");
        CreateOrderActivity checkout = checkout("番茄 约500g");
        // the start chose the default address; the address book takes another one
        assertTrue(texts(checkout).contains("人民广场5号楼101室"));
        chooseAddress(checkout);
        // The address is still present after the round trip through the address book and the
        // result handling.
        assertTrue(texts(checkout).contains("人民广场5号楼101室"));
        chooseTime(checkout);
        remark(checkout, "放门口");
        assertEquals("放门口", checkout.mBinding.T.getText().toString());
        choosePay(checkout, "储值卡余额支付");

        tap(checkout.mBinding.A);
        // Card payment asks for the password in this dialog before anything reaches the server.
        GiftCardPayDialog pwd = showing(GiftCardPayDialog.class);
        assertNotNull(pwd);
        // Typing alone triggers the check; no confirm tap is made, and the wait ends when the
        // error text appears.
        pwd.passwordInput.setText("111111");
        settleUntil(() -> pwd.errorText.getVisibility() == View.VISIBLE);
        // The error text doubles as the failure message, so a different refusal shows what it
        // said.
        assertTrue(pwd.errorText.getText().toString(), pwd.errorText.getText().toString().contains("密码错误"));
        // A refused password must leave no order on the server.
        assertTrue(placed().isEmpty());

        pwd.passwordInput.setText("123456");
        settleUntil(checkout::isFinishing);
        Intent result = next();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        List<String> orders = placed();
        assertEquals(1, orders.size());
        // The stored order line begins with the remark given at checkout, and the line itself is
        // the failure message. The remaining fields are matched exactly as given.
        assertTrue(orders.get(0), orders.get(0).startsWith("放门口|true|8|1|"));
        // The card has been charged on the server by the time the checkout closes.
        assertEquals("189.60", ShopState.cardBalance(server, PHONE));

        Activity page = open(result);
        // The result page loads its status after opening, so the text is awaited before checking
        // it.
        settleUntil(() -> texts(page).contains("支付成功"));
        assertTrue(texts(page).containsAll(List.of("支付成功", "查看订单")));
        assertEquals(View.GONE, page.findViewById(R.id.third_text).getVisibility());   // no paying again
        tap(page.findViewById(R.id.sixth_text));
        // The tap starts OrderHomeActivity and then MainActivity, and both starts are taken in
        // that order.
        next(OrderHomeActivity.class);
        next(MainActivity.class);

        // the goods bought join the often-bought list the cart offers
        tap(cart.binding.textTwenty);
        FrequentlyPurchasedActivity often = follow(FrequentlyPurchasedActivity.class);
        // The wait and the assertion use the same check; the assertion fails plainly if the wait
        // ended without the item.
        settleUntil(() -> often.commodityAdapter.getData().stream().anyMatch(c -> "番茄".equals(c.getCommodityName())));
        assertTrue(often.commodityAdapter.getData().stream().anyMatch(c -> "番茄".equals(c.getCommodityName())));
    }

    @Test
    public void pickupPaidWithWeChatIsNeverReportedPaid() {
        CreateOrderActivity checkout = checkout("番茄 约500g");
        // After this tap a pickup shop is already filled in.
        tap(checkout.mBinding.g.J);
        assertEquals(View.VISIBLE, checkout.mBinding.g.e.getVisibility());
        assertNotNull(checkout.pickUpShop);

        // the store list opens for a result; the shop it hands back becomes the pickup shop
        tap(checkout.mBinding.g.G);
        // The store list is captured as an intent started for a result, not run, so the test
        // supplies the result itself.
        ShadowActivity.IntentForResult pick = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(PickUpStoresActivity.class.getName(), pick.intent.getComponent().getClassName());
        List<ShopInfo> able = checkout.orderEntity.getAbleShopList();
        // The last shop in the order's able list is handed back as the pick.
        ShopInfo other = able.get(able.size() - 1);
        Intent picked = new Intent().putExtra(PickUpStoresActivity.selectedShopExtra, other);
        // 100 is passed as the result code, with the shop in the extra named by
        // PickUpStoresActivity.selectedShopExtra.
        shadowOf(checkout).receiveResult(pick.intent, 100, picked);
        settle(1500);   // the checkout loads again for that shop
        assertEquals(other.getShopName(), checkout.mBinding.g.G.getText().toString());
        // The shop id used for the order follows the pick, not the shop the checkout opened with.
        assertEquals(other.getShopId(), checkout.getShopIdForOrder());

        ((EditText) checkout.mBinding.g.f).setText("张三");
        ((EditText) checkout.mBinding.g.g).setText("1380000");
        chooseTime(checkout);
        choosePay(checkout, "微信支付");
        tap(checkout.mBinding.A);
        // 1380000 has seven digits and is refused. The 11-digit 13800000001 passes this check, and
        // the next refusal is the missing WeChat app.
        assertEquals("请输入正确预留手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) checkout.mBinding.g.g).setText("13800000001");
        tap(checkout.mBinding.A);
        assertEquals("未安装微信App", ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm with the shadow package manager makes WeChat
        // count as installed for the third press.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        settle(2000);
        tap(checkout.mBinding.A);
        settleUntil(checkout::isFinishing);
        List<String> orders = placed();
        assertEquals(1, orders.size());
        // The order is stored even though WeChat never reports payment. With no remark given, its
        // line opens with the separator.
        assertTrue(orders.get(0), orders.get(0).startsWith("|false|2|3|"));

        Activity page = open(next());
        settleUntil(() -> texts(page).contains("等待中"));
        assertTrue(texts(page).contains("等待中"));
        // the page polls the pay status with growing pauses and gives up after the seventh answer
        for (int i = 0; i < 9 && !texts(page).contains("支付失败"); i++) {
            // Each round moves the main looper's clock on by 11 seconds and then settles. At most
            // 9 rounds (99 simulated seconds) are spent, stopping as soon as the failure text
            // shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            settle(800);
        }
        assertTrue(texts(page).containsAll(List.of("支付失败", "返回购物车")));
    }

    @Test
    public void pointsCouponItemsAndPackingChangeWhatIsPaid() {
        // Opens the cart's coupon sheet, where the fruit coupon is claimed before checkout.
        tap(cart.binding.textEighteen);
        RecyclerView sheet = content(cart.couponDialog).findViewById(R.id.idqr);
        // Only laid-out rows are children, so the coupon must be among the visible ones; the claim
        // control of each matching row is tapped.
        for (int i = 0; i < sheet.getChildCount(); i++) {
            if (find(sheet.getChildAt(i), "水果满30减5") != null) tap(sheet.getChildAt(i).findViewById(R.id.text_consume_coins_exchange));
        }
        cart.couponDialog.dismiss();
        CreateOrderActivity checkout = checkout("东北大米 5kg");
        // the best coupon is chosen for the order; the fruit coupon does not apply to rice
        assertEquals("已选0张", checkout.mBinding.C.getText().toString());
        tap(checkout.mBinding.c);
        Dialog coupons = checkout.couponDialog;
        assertTrue(coupons.isShowing());
        // The sheet counts 0 usable coupons and 1 unusable, the claimed fruit coupon.
        assertEquals("可使用优惠券(0)", ((TextView) content(coupons).findViewById(R.id.coupon_title_status)).getText().toString());
        assertEquals("不可使用优惠券(1)", ((TextView) content(coupons).findViewById(R.id.coupondisable_title_status)).getText().toString());
        tap(content(coupons).findViewById(R.id.tv_make_trip));

        // Captured before points are applied, to measure the deduction afterwards.
        String before = checkout.orderEntity.getActuallyPaid();
        tap(checkout.mBinding.u);
        assertEquals(View.VISIBLE, checkout.mBinding.o.getVisibility());
        tap(checkout.mBinding.Q);
        EditDialog points = showing(EditDialog.class);
        // the dialog keeps the number within what the order allows
        int max = checkout.orderEntity.getMaxMemberPoints();
        assertTrue(max > 0);
        ((EditText) points.findViewById(R.id.input)).setText(String.valueOf(max + 100));
        assertEquals(String.valueOf(max), ((EditText) points.findViewById(R.id.input)).getText().toString());
        tap(points.findViewById(R.id.confirm_text));
        // Points convert at 100 to 1元, so 250 points give "2.50元"; the format must match the label
        // exactly.
        String deduction = String.format("%.2f元", max / 100.0);
        settleUntil(() -> deduction.equals(checkout.mBinding.K.getText().toString()));
        assertEquals(deduction, checkout.mBinding.K.getText().toString());
        // The amount to pay drops by the same sum, within 0.001 for the double arithmetic.
        assertEquals(Double.parseDouble(before) - max / 100.0, Double.parseDouble(checkout.orderEntity.getActuallyPaid()), 0.001);

        tap(checkout.mBinding.k);
        PackingDialog packing = showing(PackingDialog.class);
        // The bag-fee note must be present; the dialog is then dismissed so later taps reach the
        // checkout.
        assertNotNull(find(content(packing), "环保购物袋，每单0.5元"));
        packing.dismiss();

        tap(checkout.mBinding.s);
        // The item list is started as a plain activity and opened by hand, and the wait covers its
        // load.
        Activity items = open(next());
        settleUntil(() -> texts(items).containsAll(List.of("商品清单", "数量:1")));
    }

    @Test
    public void anOverweightDeliveryOffersPickupAndAChangedCartStopsTheOrder() throws Exception {
        // five bags of rice weigh 25 kg: the cart's amount panel and the checkout's freight show it
        addRecommended(cart, "东北大米 5kg");
        // Finds the rice row among the cart's laid-out rows. If the row is missing, rice stays
        // null and the taps below throw.
        View rice = null;
        for (int p = 0; p < cart.binding.recyclerOne.getChildCount(); p++) {
            if (find(cart.binding.recyclerOne.getChildAt(p), "东北大米 5kg") != null) rice = cart.binding.recyclerOne.getChildAt(p);
        }
        // Four increases on top of the one bag added make five bags.
        for (int i = 0; i < 4; i++) tap(rice.findViewById(R.id.iv_increase));
        tap(cart.binding.imageFour);
        // The overweight row opens the freight breakdown panel, which must list the overweight
        // fee.
        tap(find(cart.binding.recyclerThree, "订单超重，查看运费明细"));
        assertEquals(View.VISIBLE, cart.binding.layoutThree.getVisibility());
        assertNotNull(find(cart.binding.layoutThree, "超重运费"));
        tap(cart.binding.imageEight);

        // null adds nothing, so the five bags already in the cart go to checkout.
        CreateOrderActivity checkout = checkout(null);
        assertEquals(View.VISIBLE, checkout.mBinding.j.getVisibility());
        tap(checkout.mBinding.d);
        assertNotNull(find(content(checkout.priceDetailDialog), "超重运费"));
        checkout.priceDetailDialog.dismiss();
        chooseTime(checkout);
        choosePay(checkout, "支付宝支付");
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Alipay is registered as installed before the press, as the WeChat case needed for its
        // app.
        shadowOf(app.getPackageManager()).installPackage(alipay);
        tap(checkout.mBinding.A);
        // The weight check stops the order with this prompt instead of placing it.
        ConfirmDialog heavy = showing(ConfirmDialog.class);
        assertNotNull(heavy);
        assertNotNull(find(content(heavy), "订单超重，无法配送，可改为到店自提"));
        tap(find(content(heavy), "去自提"));
        // The wait ends once that view is shown, and nothing has been placed by then.
        settleUntil(checkout.mBinding.g.e::isShown);
        assertTrue(placed().isEmpty());

        // the cart changes behind the checkout: submitting shows the change prompt and places nothing
        ((EditText) checkout.mBinding.g.f).setText("张三");
        ((EditText) checkout.mBinding.g.g).setText("13800000001");
        chooseTime(checkout);
        // Removes one bag through the cart fragment's own row while the checkout stays open.
        tap(rice.findViewById(R.id.iv_decline));
        settle(1500);
        Thread.sleep(2000); // the pay button takes one press per two seconds (PayUtils.isClickAllowed)
        tap(checkout.mBinding.A);
        // The latest dialog must be the change prompt; the order is neither placed nor the
        // checkout closed.
        Dialog change = ShadowDialog.getLatestDialog();
        assertNotNull(find(content(change), "商品信息有变化，请重新确认订单"));
        assertTrue(placed().isEmpty());
        assertFalse(checkout.isFinishing());
    }

    @Test
    public void theSlotTickedAgainAfterLookingAtAnotherDayIsTheOneTaken() {
        CreateOrderActivity checkout = checkout("番茄 约500g");
        tap(checkout.mBinding.q);
        settleUntil(() -> showing(TimeSelectDialog.class) != null);
        TimeSelectDialog times = showing(TimeSelectDialog.class);
        RecyclerView days = times.findViewById(R.id.left_list), slots = times.findViewById(R.id.right_list);
        tap(slots.getChildAt(0));
        String first = times.selectedTime.getDeliveryTimeDisplay();
        // After the first day's first slot is ticked, the test looks at the second day and ticks
        // its first slot, then returns to the first day and ticks its first slot again.
        tap(days.getChildAt(1));
        tap(slots.getChildAt(0));
        tap(days.getChildAt(0));
        tap(slots.getChildAt(0));
        tap(times.findViewById(R.id.confirm_text));
        // The label must show that first-day slot, not the slot ticked on the second day.
        assertEquals(first, checkout.mBinding.M.getText().toString());
    }

    /** Adds the goods from the recommended grid (when given) and settles; returns the checkout it opens. */
    private CreateOrderActivity checkout(String goods) {
        // With null, the cart is used as it stands.
        if (goods != null) addRecommended(cart, goods);
        tap(cart.binding.textTwentyThree);
        CreateOrderActivity checkout = follow(CreateOrderActivity.class);
        // Gives the checkout half a second to load before the test reads it.
        settle(500);
        return checkout;
    }

    /** The address book as the address card opens it; the first address is taken. */
    private void chooseAddress(CreateOrderActivity checkout) {
        tap(checkout.mBinding.g.c);
        // The address book is captured for a result and then opened by hand, since the runner does
        // not start it.
        ShadowActivity.IntentForResult book = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(AddressToManageActivity.class.getName(), book.intent.getComponent().getClassName());
        Activity screen = open(book.intent);
        RecyclerView list = screen.findViewById(R.id.addressList);
        // Waits for more than one row, then takes the row at index 1.
        settleUntil(() -> list.getChildCount() > 1);
        tap(list.getChildAt(1));
        settleUntil(screen::isFinishing);
        // Forwards the book's own result code and data to the checkout, then lets it reload.
        shadowOf(checkout).receiveResult(book.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle(1500);
    }

    /** The time row's picker: the first open slot, then confirm. */
    private static void chooseTime(CreateOrderActivity checkout) {
        tap(checkout.mBinding.q);
        settleUntil(() -> showing(TimeSelectDialog.class) != null);
        TimeSelectDialog times = showing(TimeSelectDialog.class);
        assertNotNull(times);
        RecyclerView slots = times.findViewById(R.id.right_list);
        // Taps slots in order until one becomes selected, so slots that ignore a tap are passed
        // over.
        for (int i = 0; i < slots.getChildCount() && times.selectedTime == null; i++) tap(slots.getChildAt(i));
        tap(times.findViewById(R.id.confirm_text));
        // A chosen time replaces the prompt text that starts with 请选择.
        assertFalse(checkout.mBinding.M.getText().toString().startsWith("请选择"));
    }

    private void remark(CreateOrderActivity checkout, String text) {
        tap(checkout.mBinding.e);
        ShadowActivity.IntentForResult ask = shadowOf(checkout).getNextStartedActivityForResult();
        RemarkActivity screen = (RemarkActivity) open(ask.intent);
        screen.mBinding.remarkEditInput.setText(text);
        // The title bar's right text confirms. The result is passed back as the address book's is,
        // with no settle afterwards.
        tap(screen.mBinding.titleBar.getRightTextView());
        shadowOf(checkout).receiveResult(ask.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void choosePay(CreateOrderActivity checkout, String label) {
        RecyclerView pays = checkout.mBinding.x;
        // Every row containing the label is tapped, so if several match, the last one is the one
        // selected.
        for (int i = 0; i < pays.getChildCount(); i++) {
            if (find(pays.getChildAt(i), label) != null) tap(pays.getChildAt(i));
        }
        // Reads the row at the adapter's selected position, which relies on child index and
        // adapter position agreeing.
        assertEquals(label, ((TextView) pays.getChildAt(selectedIndex(checkout)).findViewById(R.id.tv_pay_type_title)).getText().toString());
    }

    private static int selectedIndex(CreateOrderActivity checkout) {
        List<com.cyvitec.farm_shop.mvp.model.entity.PayBean> pays = checkout.payTypeAdapter.getData();
        // Takes the first pay type flagged 1; if none is flagged, the test fails.
        for (int i = 0; i < pays.size(); i++) if (pays.get(i).getIsSelected() == 1) return i;
        throw new AssertionError("no pay type chosen");
    }
}
