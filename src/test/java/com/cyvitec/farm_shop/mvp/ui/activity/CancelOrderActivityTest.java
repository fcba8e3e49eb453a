package com.cyvitec.farm_shop.mvp.ui.activity;

import static com.cyvitec.farm_shop.mvp.ui.activity.OrderFlow.see;
import static com.cyvitec.farm_shop.mvp.ui.activity.OrderFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cancelling an unpaid order (E3) from its detail: a reason is required, then the detail shows it cancelled. */
@RunWith(RobolectricTestRunner.class)
public class CancelOrderActivityTest {
    private OrderFlow flow;

    @Before
    public void start() throws Exception {
        flow = new OrderFlow();
    }

    @After
    public void stop() throws Exception {
        flow.stop();
    }

    @Test
    public void cancellingNeedsAReasonAndClosesTheOrder() {
        OrderDetailActivity detail = OrderDetailActivityTest.unpaidOrder(flow);
        OrderFlow.tap(detail, "取消订单");
        CancelOrderActivity cancel = flow.follow(detail);
        see(cancel, "取消原因");

        OrderFlow.tap(cancel, "提交");
        until(() -> "请选择取消原因".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cancel.isFinishing());

        OrderFlow.tap(cancel, "取消原因");
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        OrderFlow.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "商品买错了");
        assertEquals("商品买错了", cancel.mBinding.thirdTextView.getText().toString());
        cancel.mBinding.editText.setText("买成梨了");
        assertEquals("46/50", cancel.mBinding.secondTextView.getText().toString());
        OrderFlow.tap(cancel, "提交");
        until(cancel::isFinishing);
        assertEquals("订单取消成功！", ShadowToast.getTextOfLatestToast());

        // the detail hears of it and shows the order cancelled, with the reason given
        see(detail, "已取消");
        see(detail, "商品买错了：买成梨了");
    }
}
