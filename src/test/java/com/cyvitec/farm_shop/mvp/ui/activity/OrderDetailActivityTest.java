/*
 * Uses OrderFlow's steps to reach the seed orders through the me tab's counters and order lists.
 * It then checks the detail screen for a delivered order, an order waiting for pickup and an
 * unpaid order. The delivered order's progress opens from either the delivery man icon or the
 * status arrow, and each shows OrderProgressDialog. The unpaid order is paid with Alipay after
 * Alipay is registered as installed, and the result intent is followed to PayResultActivity.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ImageView;

import com.cyvitec.farm_shop.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.OrderProgressDialog;

/** The order detail (E2), opened from a row of the order list: status, goods, amounts, progress and its actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest extends OrderFlow {

    @Test
    public void detailShowsTheOrderAndItsProgress() {
        OrderDetailActivity detail = deliveredOrder();
        // The detail is taller than the screen, so scrollThrough gathers texts while scrolling;
        // checking a single screenful would miss the lower rows.
        List<String> texts = scrollThrough(detail, detail.mBinding.goodsList);
        assertTrue(texts.toString(), texts.containsAll(List.of("配送成功", "麒麟西瓜 1个约4kg", "x2", "评价", "再次购买", "申请退款", "补开发票", "人民广场店")));
        // 2 × 13.90 + 25.90, paid by WeChat
        assertTrue(texts.toString(), texts.containsAll(List.of("实付金额", "¥53.70", "微信支付")));

        tap(detail.findViewById(R.id.delivery_man_icon));
        // The dialog is polled for, because it may open only after the progress has been fetched.
        settleUntil(() -> ShadowDialog.getLatestDialog() instanceof OrderProgressDialog);
        Dialog progress = ShadowDialog.getLatestDialog();
        List<String> steps = scrollThrough(detail, progress.findViewById(R.id.recyclerview));
        assertTrue(steps.toString(), steps.containsAll(List.of("已下单", "已支付", "已出库", "配送中", "已送达")));
        tap(progress.findViewById(R.id.close_image));
        assertTrue(!progress.isShowing());
    }

    @Test
    public void statusArrowOpensTheProgress() {
        OrderDetailActivity detail = deliveredOrder();
        tap(detail.mBinding.statusDetailIcon);
        settleUntil(() -> showing(OrderProgressDialog.class) != null);
        see(detail, "订单跟踪");
        see(detail, "已送达");
    }

    @Test
    public void orderReadyAtTheShopShowsItsPickupCodeAndTheShopMap() {
        OrderHomeActivity home = tapCounter(R.id.text4, OrderHomeActivity.class);
        // The order list's third page is polled until the three-item order appears, and only then
        // is its row tapped.
        settleUntil(() -> find(home.fragments.get(2).requireView(), "共3件") != null);
        tapRow(home.fragments.get(2).requireView(), "共3件");
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        see(detail, "提货码");
        assertTrue(texts(detail).contains("待提货"));
        // A drawable on the QR image shows that the pickup code was actually rendered, not just
        // labelled.
        assertNotNull(((ImageView) detail.findViewById(R.id.qr_code_image)).getDrawable());
        tap(detail, "门店地图");
        next(ShopMapActivity.class);
    }

    @Test
    public void unpaidOrderIsPaidFromTheDetail() {
        OrderDetailActivity detail = unpaidOrder();
        List<String> texts = scrollThrough(detail, detail.mBinding.goodsList);
        assertTrue(texts.toString(), texts.containsAll(List.of("待支付", "取消订单", "立即支付", "红富士苹果 约500g", "应付金额")));
        assertTrue(texts.toString(), !texts.contains("评价") && !texts.contains("申请退款") && !texts.contains("再次购买"));

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registers a package under Alipay's name with Robolectric's package manager, so the pay
        // step runs as if that app were installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        // scrollThrough left the list at the bottom, so it is scrolled back up before looking for
        // the pay button.
        detail.mBinding.goodsList.scrollToPosition(0);
        see(detail, "立即支付");
        tap(detail, "立即支付");
        settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tapRow(content(ShadowDialog.getLatestDialog()), "支付宝支付");
        Intent result = next(PayResultActivity.class);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(detail.getIntent().getStringExtra("orderId"), result.getStringExtra("orderId"));
        // A missing payType would read as the default 0, so the value 1 confirms the Alipay choice
        // was passed on.
        assertEquals(1, result.getIntExtra("payType", 0));
    }
}
