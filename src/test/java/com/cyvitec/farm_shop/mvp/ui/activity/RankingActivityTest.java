package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A ranking list opened from a product's rank badge: its goods in rank order, its rules, sharing, adding from a row. */
@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest extends AppHost {
    @Test
    public void rankingFromProductPageWithRulesShareAndAddToCart() {
        CommodityActivity page = openGoods("全脂纯牛奶 250ml");
        tap(page, "全店热卖榜第");
        RankingActivity ranking = follow(RankingActivity.class);
        List<String> shown = texts(ranking);
        assertTrue(shown.toString(), shown.containsAll(List.of("全店热卖榜", "全店销量TOP20", "全脂纯牛奶 250ml", "番茄 约500g")));

        ranking.subtitleView.performClick();               // the subtitle (or the rule icon) opens the rules
        RankingRulesActivity rules = follow(RankingRulesActivity.class);
        assertFalse(rules.isFinishing());

        ranking.mBinding.shareImage.performClick();
        settle(500);
        assertFalse(ranking.isFinishing());

        tap(row(ranking.mBinding.recyclerView, "全脂纯牛奶 250ml").findViewById(R.id.tv_cart_count));
        settleUntil(() -> "1".equals(ranking.mBinding.rankText.getText().toString()));
    }
}
