package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.fragment.SaleAllFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.SaleApplyFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.SaleCancelFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.SaleRefundFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The after-sale list (E6) from the "me" tab against the seed's three requests (refunded, cancelled, applied for):
 * the tabs by status, a request opened from the list and cancelled, and the lists after it.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundAndSaleActivityTest extends OrderFlow {

    @Test
    public void requestsByStatusAndCancellingOne() {
        RefundAndSaleActivity sales = tapCounter(R.id.text1, RefundAndSaleActivity.class);
        SaleAllFragment all = (SaleAllFragment) sales.fragments.get(0);
        settleUntil(() -> all.saleItems.size() == 3);
        see(sales, "已退款");
        tap(sales, "申请中");
        SaleApplyFragment applied = (SaleApplyFragment) sales.fragments.get(1);
        settleUntil(() -> applied.saleItems != null && applied.saleItems.size() == 1);
        tap(sales, "已退款");
        SaleRefundFragment refunded = (SaleRefundFragment) sales.fragments.get(2);
        settleUntil(() -> refunded.saleItems != null && refunded.saleItems.size() == 1);
        tap(sales, "已取消");
        SaleCancelFragment cancelled = (SaleCancelFragment) sales.fragments.get(3);
        settleUntil(() -> cancelled.saleItems != null && cancelled.saleItems.size() == 1);

        // the request still under review, opened from its tab
        tap(sales, "申请中");
        tapRow(applied.requireView(), "共2件");
        RefundApplyActivity request = follow(RefundApplyActivity.class);
        see(request, "商品质量问题");
        assertEquals("申请中", request.mBinding.titleBar.getCenterTextView().getText().toString());
        tap(request, "取消退款");
        settleUntil(request::isFinishing);
        assertEquals("申请取消成功！", ShadowToast.getTextOfLatestToast());

        settleUntil(() -> applied.saleItems.isEmpty() && cancelled.saleItems.size() == 2);
    }
}
