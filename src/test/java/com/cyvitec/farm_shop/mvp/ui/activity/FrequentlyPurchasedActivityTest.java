package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopState;

/** "I often buy": the goods the user bought before, most bought first, in tabs by category, added to the cart again. */
@RunWith(RobolectricTestRunner.class)
public class FrequentlyPurchasedActivityTest extends AppHost {
    @Test
    public void oftenBoughtTabsAndAddAgain() {
        startApp();
        logIn();
        ShopState.bought(server, PHONE, "100201", 2);          // a vegetable besides the fruit of the seed's paid orders
        tap(main.mBinding.menuInclude.layout4);               // the cart tab: goods bought before show its "often bought" button
        settleUntil(() -> find(main, "常购清单") != null);
        tap(main, "常购清单");
        FrequentlyPurchasedActivity often = follow(FrequentlyPurchasedActivity.class);
        settleUntil(() -> !names(often).isEmpty());
        assertEquals(List.of("红心蜜柚", "砀山酥梨", "赣南脐橙", "蓝莓", "沃柑", "上海青", "麒麟西瓜"), names(often));   // most bought first
        tap(often, "时令蔬菜");
        assertEquals(List.of("上海青"), names(often));

        tap(row(often.mBinding.recyclerView, "上海青 约400g").findViewById(R.id.tv_cart_badge));
        settleUntil(() -> "1".equals(main.mBinding.menuInclude.textView6.getText().toString()));
    }

    private static List<String> names(FrequentlyPurchasedActivity often) {
        List<String> out = new ArrayList<>();
        for (com.cyvitec.farm_shop.mvp.model.entity.Commodity c : often.commodityAdapter.getData()) out.add(c.getCommodityName());
        return out;
    }
}
