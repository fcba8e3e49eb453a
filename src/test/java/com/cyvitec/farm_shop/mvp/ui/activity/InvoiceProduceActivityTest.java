/*
 * One test, starting from OrderFlow's delivered order, asks for a company invoice from the order
 * detail and then views it. It checks that the tax-number field shows only for the company header
 * type and must be filled before submitting. The invoice screen's result is handed back to the
 * detail, which should then offer viewing instead of asking again. The invoice view shows the
 * entered header, tax number, email and amount.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Invoices (E7) from the order detail: asking for one (a company needs its tax number), then viewing it. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceProduceActivityTest extends OrderFlow {

    @Test
    public void companyInvoiceIsAskedForThenShown() {
        OrderDetailActivity detail = deliveredOrder();
        // The goods list is scrolled through so that the invoice button further down is laid out
        // before it is tapped by its text.
        scrollThrough(detail, detail.mBinding.goodsList);
        tap(detail, "补开发票");
        Intent asked = next(InvoiceProduceActivity.class);
        // The captured intent is opened and kept, so the same intent can be passed back with the
        // result later.
        InvoiceProduceActivity produce = open(asked);
        see(produce, "抬头类型");
        assertEquals(View.GONE, produce.mBinding.editSecond.getVisibility());

        tap(produce, "企业");
        assertEquals(View.VISIBLE, produce.mBinding.editSecond.getVisibility());
        produce.mBinding.editThird.setText("上海某某有限公司");
        produce.mBinding.editFirst.setText("fp@example.com");
        tap(produce, "提交");
        // Without a tax number, the company invoice is refused with a toast before any request,
        // and the screen stays open.
        assertEquals("请填写发票税号", ShadowToast.getTextOfLatestToast());
        produce.mBinding.editSecond.setText("91310000MA1FL0000X");
        tap(produce, "提交");
        settleUntil(produce::isFinishing);
        assertEquals("申请提交成功！", ShadowToast.getTextOfLatestToast());

        // the detail gets the screen's result and reloads: the invoice can now be viewed
        shadowOf(detail).receiveResult(asked, shadowOf(produce).getResultCode(), shadowOf(produce).getResultIntent());
        // The pause gives the detail's reload time to finish before its text is read again.
        settle(500);
        List<String> texts = scrollThrough(detail, detail.mBinding.goodsList);
        assertTrue(texts.contains("查看发票信息"));
        assertFalse(texts.contains("补开发票"));
        tap(detail, "查看发票信息");
        InvoiceInfoActivity info = follow(InvoiceInfoActivity.class);
        see(info, "上海某某有限公司");
        assertTrue(texts(info).containsAll(List.of("开票中…完成后电子发票将发送至您的邮箱",
                "91310000MA1FL0000X", "fp@example.com", "¥ 53.70")));
    }
}
