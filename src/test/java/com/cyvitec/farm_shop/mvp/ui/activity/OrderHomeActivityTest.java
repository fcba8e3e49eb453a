/*
 * Drives the order list from the "me" tab's counters through the pager of OrderHomeActivity, whose
 * fragments list holds the tabs in page order: index 0 all orders, 1 to pay, 2 to receive, 3 to
 * review. Each test waits with settleUntil until a tab's list reaches the seed's count before it
 * checks statuses or buttons, because the lists fill after the screen shows. The pay test goes on
 * from the pay-type dialog to PayResultActivity and back to the orders. The buy-again test ends on
 * the main screen's cart tab.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.OrderListBean;
import com.cyvitec.farm_shop.mvp.ui.fragment.OrderAllFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.OrderDAcceptFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.OrderDEvaluateFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.OrderDPayFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.ShopCartFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My orders (E1) from the "me" tab's counters against the replacement server's seed orders: one to pay, two on
 * their way (one to pick up at the shop), three delivered (one picked up at the shop, one reviewed); the tabs by status and the row actions pay and buy again.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderHomeActivityTest extends OrderFlow {

    @Test
    public void countersOpenTheListsByStatus() {
        // The to-pay counter (text3) must land the pager on page 1, the to-pay tab, before any tab
        // title is tapped.
        OrderHomeActivity home = tapCounter(R.id.text3, OrderHomeActivity.class);
        assertEquals(1, home.mBinding.contentPager.getCurrentItem());
        OrderDPayFragment toPay = (OrderDPayFragment) home.fragments.get(1);
        // Reading the list before the single unpaid seed order arrives would see null or an empty
        // list, so the wait checks both.
        settleUntil(() -> toPay.orders != null && toPay.orders.size() == 1);
        assertEquals("1", toPay.orders.get(0).getStatus());
        assertNotNull(find(toPay.requireView(), "立即支付"));

        // The all tab must hold every seed order: 1 to pay + 2 on their way + 3 delivered = 6, the
        // size the wait below expects.
        tap(home, "全部");
        List<OrderListBean> all = ((OrderAllFragment) home.fragments.get(0)).orderList;
        settleUntil(() -> all != null && all.size() == 6);
        tap(home, "待收货");
        OrderDAcceptFragment toReceive = (OrderDAcceptFragment) home.fragments.get(2);
        settleUntil(() -> toReceive.orders != null && toReceive.orders.size() == 2);
        // The two orders on their way must arrive in this order, status "3" first and then "4".
        assertEquals("3", toReceive.orders.get(0).getStatus());
        assertEquals("4", toReceive.orders.get(1).getStatus());
        tap(home, "待评价");
        OrderDEvaluateFragment toReview = (OrderDEvaluateFragment) home.fragments.get(3);
        // Only delivered orders not yet reviewed belong here: 3 delivered - 1 reviewed = 2 rows.
        settleUntil(() -> toReview.orders != null && toReview.orders.size() == 2);
        assertEquals("6", toReview.orders.get(0).getStatus());
        assertNotNull(find(toReview.requireView(), "评价"));
        assertNotNull(find(toReview.requireView(), "申请售后"));
    }

    @Test
    public void ordersOnTheirWayShowNoPayCountdown() {
        // Opened from the to-receive counter (text4). A footer countdown whose timer is still null
        // shows that no pay countdown was started for these orders.
        OrderHomeActivity home = tapCounter(R.id.text4, OrderHomeActivity.class);
        OrderDAcceptFragment toReceive = (OrderDAcceptFragment) home.fragments.get(2);
        settleUntil(() -> toReceive.orders != null && toReceive.orders.size() == 2);
        assertNull(toReceive.orderAdapter.footerHolder.countdownView.timer);
    }

    @Test
    public void payingAnUnpaidOrderAsksForThePayTypeAndOpensThePayResult() {
        OrderHomeActivity home = tapCounter(R.id.text3, OrderHomeActivity.class);
        OrderDPayFragment toPay = (OrderDPayFragment) home.fragments.get(1);
        settleUntil(() -> toPay.orders != null && toPay.orders.size() == 1);
        tap(toPay.requireView(), "立即支付");
        // getLatestDialog is null until a dialog exists, so the wait checks that it is present and
        // also that it is showing.
        settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The decor view is kept because the WeChat row is tapped twice on the same dialog.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "支付宝支付"));

        // WeChat is not on the phone: the choice stays open
        tapRow(dialog, "微信支付");
        // Without the WeChat package the choice only raises a toast and the dialog stays up, so
        // the same view can be tapped again.
        assertEquals("未安装微信App", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering the package name with Robolectric's package manager makes the app's
        // installed check pass on the next tap.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        tapRow(dialog, "微信支付");
        // The pay result intent must carry the order's id, a pay type of 2 and a non-empty bill
        // id.
        Intent result = next(PayResultActivity.class);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(toPay.orders.get(0).getOrderId(), result.getStringExtra("orderId"));
        assertEquals(2, result.getIntExtra("payType", 0));
        assertTrue(result.getStringExtra("payBillId").length() > 0);

        // not paid yet: the pay result's "view orders" opens all orders
        PayResultActivity pay = open(result);
        // drain lets the result screen's pending work finish before its "view orders" text is
        // tapped.
        drain();
        tap(pay.mBinding.sixthText);
        assertEquals(0, follow(OrderHomeActivity.class).mBinding.contentPager.getCurrentItem());
    }

    @Test
    public void buyingADeliveredOrderAgainFillsTheCart() {
        OrderHomeActivity home = tapCounter(R.id.text5, OrderHomeActivity.class);
        OrderDEvaluateFragment toReview = (OrderDEvaluateFragment) home.fragments.get(3);
        settleUntil(() -> toReview.orders != null && toReview.orders.size() == 2);
        tap(toReview.requireView(), "再次购买");
        // Buying again finishes the order screen first. The cart lives on the main activity, so it
        // is checked only after that.
        settleUntil(home::isFinishing);
        // the cart tab shows, its badge counting the order's three pieces
        settleUntil(() -> cartTab() != null && !cartTab().isHidden() && "3".equals(main.mBinding.menuInclude.textView6.getText().toString()));
    }

    /**
     * Returns the main activity's fragment tagged "shoppingcart" only when it is a
     * ShopCartFragment. A missing tag and a fragment of another type both give null, which the
     * caller's wait treats as not there yet.
     */
    private Fragment cartTab() {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("shoppingcart");
        return f instanceof ShopCartFragment ? f : null;
    }
}
