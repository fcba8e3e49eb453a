/*
 * Drives one goods item's product page through a single test. It waits for the details to render,
 * claims a coupon from the coupon sheet, and checks that the sheet's items now include the
 * usable-coupons group. It then adds the goods to the cart and scrolls to the recommended goods.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.CommodityDiscountItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.CouponDialog;

/** The product page opened from a goods row: its details, claiming a coupon from its sheet, adding it to the cart. */
@RunWith(RobolectricTestRunner.class)
public class CommodityActivityTest extends AppHost {
    @Test
    public void viewClaimCouponAndAddToCart() {
        CommodityActivity page = openGoods("全脂纯牛奶 250ml");
        List<String> details = List.of("全脂纯牛奶 250ml", "全脂纯牛奶，250ml。", "全店热卖榜第", "常温", "7天", "为你推荐");
        // The details load asynchronously, so the test waits until every listed string is among
        // the page's texts instead of checking them once.
        settleUntil(() -> texts(page).containsAll(details), () -> texts(page).toString());
        tap(page, "领券");
        CouponDialog sheet = showing(CouponDialog.class);
        assertNotNull(sheet);
        // The claim control is the tv_icon view inside the row that shows the coupon's name.
        tap(row(content(sheet), "全场满99减10").findViewById(R.id.tv_icon));
        settleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        boolean held = false;                                   // the sheet now lists it among the usable coupons
        // The flag uses |= so one matching title is enough, wherever it sits in the list.
        for (CommodityDiscountItem item : sheet.items) held |= "可用优惠券".equals(item.getTitle());
        assertTrue(held);
        // The sheet is closed so that the following taps act on the page and not on the dialog.
        sheet.dismiss();
        tap(page.mBinding.actionButton);
        // The count view appears only once the add completes, so the test waits for it before
        // reading its text.
        settleUntil(() -> page.mBinding.secondTextView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.mBinding.secondTextView.getVisibility());
        // A single tap adds one unit, so the count reads 1.
        assertEquals("1", page.mBinding.secondTextView.getText().toString());
        scrollTo(page, page.mBinding.recyclerView, "原味酸奶 200g");   // the recommended goods, below the details
    }
}
