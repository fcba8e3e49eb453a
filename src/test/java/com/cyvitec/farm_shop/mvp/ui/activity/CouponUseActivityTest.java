package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.CouponDialog;

/** Goods a coupon can be used on, from the product page's coupon sheet: filtered by category, sorted, added to the cart. */
@RunWith(RobolectricTestRunner.class)
public class CouponUseActivityTest extends AppHost {
    @Test
    public void couponGoodsFilteredSortedAndAdded() {
        CommodityActivity page = openGoods("全脂纯牛奶 250ml");
        tap(page, "领券");
        CouponDialog sheet = showing(CouponDialog.class);
        tap(row(content(sheet), "全场满99减10").findViewById(R.id.tv_icon));       // claim, then use it
        tap(row(content(sheet), "去使用").findViewById(R.id.tv_icon));    // the held coupon's goods
        CouponUseActivity goods = follow(CouponUseActivity.class);
        settleUntil(() -> !names(goods).isEmpty());
        assertEquals(36, names(goods).size());                                    // a coupon for the whole shop
        tap(goods, "价格");
        List<String> byPrice = names(goods);
        assertEquals("花生油", byPrice.get(byPrice.size() - 1));                  // dearest last

        tap(goods, "分类");                                                     // first levels left, second levels as tags
        View popup = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        ListView firsts = popup.findViewById(R.id.categoryListView);
        firsts.performItemClick(firsts.getChildAt(1), 1, 1);
        tap(popup, "叶菜");
        assertEquals(List.of("上海青", "生菜", "菠菜"), names(goods));              // still by price
        tap(goods, "价格");
        assertEquals(List.of("菠菜", "生菜", "上海青"), names(goods));              // the second tap: dearest first

        tap(row(goods.mBinding.rvCommodity, "上海青 约400g").findViewById(R.id.tv_cart_badge));
        settleUntil(() -> "1".equals(goods.mBinding.tvCartNum.getText().toString()));
    }

    private static List<String> names(CouponUseActivity page) {
        List<String> out = new ArrayList<>();
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) page.mBinding.rvCommodity.getAdapter()).getData()) out.add(((CategoryCommodity) o).getCommName());
        return out;
    }
}
