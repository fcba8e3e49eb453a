package com.cyvitec.farm_shop.mvp.ui.activity;

import static com.cyvitec.farm_shop.mvp.ui.activity.OrderFlow.find;
import static com.cyvitec.farm_shop.mvp.ui.activity.OrderFlow.see;
import static com.cyvitec.farm_shop.mvp.ui.activity.OrderFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ImageView;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.fragment.OrderDEvaluateFragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.OrderProgressDialog;

/** The order detail (E2), opened from a row of the order list: status, goods, amounts, progress and its actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    private OrderFlow flow;

    @Before
    public void start() throws Exception {
        flow = new OrderFlow();
    }

    @After
    public void stop() throws Exception {
        flow.stop();
    }

    /** Opens the delivered seed order's detail from the "to review" list. */
    static OrderDetailActivity deliveredOrder(OrderFlow flow) {
        OrderHomeActivity home = flow.tapCounter(R.id.text5);
        OrderDEvaluateFragment toReview = (OrderDEvaluateFragment) home.fragments.get(3);
        until(() -> toReview.orders != null && toReview.orders.size() == 2);
        OrderFlow.row(find(toReview.requireView(), "共3件")).performClick();
        OrderDetailActivity detail = flow.follow(home);
        see(detail, "配送成功");
        return detail;
    }

    @Test
    public void detailShowsTheOrderAndItsProgress() {
        OrderDetailActivity detail = deliveredOrder(flow);
        List<String> texts = OrderFlow.scrollThrough(detail, detail.mBinding.goodsList);
        assertTrue(texts.toString(), texts.containsAll(List.of("配送成功", "麒麟西瓜 1个约4kg", "x2", "评价", "再次购买", "申请退款", "补开发票", "人民广场店")));
        // 2 × 13.90 + 25.90, paid by WeChat
        assertTrue(texts.toString(), texts.containsAll(List.of("实付金额", "¥53.70", "微信支付")));

        detail.findViewById(R.id.delivery_man_icon).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof OrderProgressDialog);
        Dialog progress = ShadowDialog.getLatestDialog();
        List<String> steps = OrderFlow.scrollThrough(detail, progress.findViewById(R.id.recyclerview));
        assertTrue(steps.toString(), steps.containsAll(List.of("已下单", "已支付", "已出库", "配送中", "已送达")));
        progress.findViewById(R.id.close_image).performClick();
        assertTrue(!progress.isShowing());
    }

    @Test
    public void orderReadyAtTheShopShowsItsPickupCodeAndTheShopMap() {
        OrderHomeActivity home = flow.tapCounter(R.id.text4);
        until(() -> find(home.fragments.get(2).requireView(), "共3件") != null);
        OrderFlow.row(find(home.fragments.get(2).requireView(), "共3件")).performClick();
        OrderDetailActivity detail = flow.follow(home);
        see(detail, "提货码");
        assertTrue(AppHost.visibleTexts(detail).contains("待提货"));
        assertNotNull(((ImageView) detail.findViewById(R.id.qr_code_image)).getDrawable());
        OrderFlow.tap(detail, "门店地图");
        assertEquals(ShopMapActivity.class.getName(), OrderFlow.next(detail).getComponent().getClassName());
    }

    /** Opens the unpaid seed order's detail from the "to pay" list. */
    static OrderDetailActivity unpaidOrder(OrderFlow flow) {
        OrderHomeActivity home = flow.tapCounter(R.id.text3);
        until(() -> find(home.fragments.get(1).requireView(), "共3件") != null);
        OrderFlow.row(find(home.fragments.get(1).requireView(), "共3件")).performClick();
        OrderDetailActivity detail = flow.follow(home);
        see(detail, "立即支付");
        return detail;
    }

    @Test
    public void unpaidOrderIsPaidFromTheDetail() {
        OrderDetailActivity detail = unpaidOrder(flow);
        List<String> texts = OrderFlow.scrollThrough(detail, detail.mBinding.goodsList);
        assertTrue(texts.toString(), texts.containsAll(List.of("待支付", "取消订单", "立即支付", "红富士苹果 约500g", "应付金额")));
        assertTrue(texts.toString(), !texts.contains("评价") && !texts.contains("申请退款") && !texts.contains("再次购买"));

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        detail.mBinding.goodsList.scrollToPosition(0);
        OrderFlow.see(detail, "立即支付");
        OrderFlow.tap(detail, "立即支付");
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        OrderFlow.row(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝支付")).performClick();
        Intent result = OrderFlow.next(detail);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(detail.getIntent().getStringExtra("orderId"), result.getStringExtra("orderId"));
        assertEquals(1, result.getIntExtra("payType", 0));
    }
}
