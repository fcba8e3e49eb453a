package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.Taps;
import com.cyvitec.farm_shop.mvp.model.entity.CommodityDiscountItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.CouponDialog;

/** The product page opened from a goods row: its details, claiming a coupon from its sheet, adding it to the cart. */
@RunWith(RobolectricTestRunner.class)
public class CommodityActivityTest extends Taps {
    @Test
    public void viewClaimCouponAndAddToCart() {
        startApp();
        main.mBinding.menuInclude.layout5.performClick();
        logIn(main);
        AppHost.settle(2000);
        clickInRow(main.getWindow().getDecorView(), "全脂纯牛奶 250ml", 0);
        CommodityActivity page = follow(main, CommodityActivity.class);
        assertTrue(texts(page).containsAll(List.of("全脂纯牛奶 250ml", "全脂纯牛奶，250ml。", "全店热卖榜第", "常温", "7天", "为你推荐")));
        click(page, "领券");
        CouponDialog sheet = showing(CouponDialog.class);
        assertNotNull(sheet);
        clickInRow(sheet.getWindow().getDecorView(), "全场满99减10", R.id.tv_icon);
        AppHost.settle(1500);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        boolean held = false;                                   // the sheet now lists it among the usable coupons
        for (CommodityDiscountItem item : sheet.items) held |= "可用优惠券".equals(item.getTitle());
        assertTrue(held);
        sheet.dismiss();
        page.mBinding.actionButton.performClick();
        AppHost.settle(2000);
        assertEquals(View.VISIBLE, page.mBinding.secondTextView.getVisibility());
        assertEquals("1", page.mBinding.secondTextView.getText().toString());
        RecyclerView list = page.mBinding.recyclerView;   // the recommended goods, below the details
        for (int i = 0; i < 10 && !texts(page).contains("原味酸奶 200g"); i++) {
            list.scrollBy(0, list.getHeight() / 2);
            AppHost.settle(100);
        }
        assertTrue(texts(page).toString(), texts(page).contains("原味酸奶 200g"));
    }
}
