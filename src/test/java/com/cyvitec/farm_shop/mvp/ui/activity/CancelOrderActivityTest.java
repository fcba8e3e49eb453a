package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cancelling an unpaid order (E3) from its detail: a reason is required, then the detail shows it cancelled. */
@RunWith(RobolectricTestRunner.class)
public class CancelOrderActivityTest extends OrderFlow {

    @Test
    public void cancellingNeedsAReasonAndClosesTheOrder() {
        OrderDetailActivity detail = unpaidOrder();
        tap(detail, "取消订单");
        CancelOrderActivity cancel = follow(CancelOrderActivity.class);
        see(cancel, "取消原因");

        tap(cancel, "提交");
        settleUntil(() -> "请选择取消原因".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cancel.isFinishing());

        tap(cancel, "取消原因");
        settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tapInDialog("商品买错了");
        assertEquals("商品买错了", cancel.mBinding.thirdTextView.getText().toString());
        cancel.mBinding.editText.setText("买成梨了");
        assertEquals("46/50", cancel.mBinding.secondTextView.getText().toString());
        tap(cancel, "提交");
        settleUntil(cancel::isFinishing);
        assertEquals("订单取消成功！", ShadowToast.getTextOfLatestToast());

        // the detail hears of it and shows the order cancelled, with the reason given
        see(detail, "已取消");
        see(detail, "商品买错了：买成梨了");
    }
}
