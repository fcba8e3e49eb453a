package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.di.model.SearchHistoryStore;

/** Goods search: the entry page (hot words, ranking shortcuts, autocomplete, history) and the results (rules, sort, paging). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppHost {
    @Test
    public void searchFromHotWordThroughAutocompleteToResults() throws Exception {
        JsonObject seed = seed();
        JsonArray goods = seed.getAsJsonArray("products");
        JsonObject apple = goods.get(0).getAsJsonObject();
        for (int i = 1; i <= 33; i++) {                 // 34 apples: more than the 30 of a page, two of them in another category
            JsonObject p = apple.deepCopy();
            p.addProperty("id", String.valueOf(190000 + i));
            p.addProperty("name", (i <= 2 ? "苹果柑" : "苹果礼盒") + i);
            p.addProperty("sale", 10 + i);
            p.addProperty("cat", i <= 2 ? "102" : "101");
            goods.add(p);
        }
        serve(seed);
        startApp();
        View banner = main.findViewById(R.id.home_header_notice);
        String word = texts(banner).get(0);
        tapRow(banner, word);                        // the hot word the home page's search banner shows
        ScreenSearchActivity entry = follow(ScreenSearchActivity.class);
        List<String> shown = texts(entry);
        assertEquals(word, entry.mBinding.etSearch.getHint().toString());
        assertTrue(shown.toString(), shown.containsAll(List.of("热门搜索", "苹果", "鸡蛋", "水果热销榜", "查看更多")));

        entry.mBinding.etSearch.setText("苹果");          // typing asks for names holding the word
        settleUntil(() -> find(entry.mBinding.rvKeyShop, "苹果柑1") != null);
        tapRow(entry.mBinding.rvKeyShop, "苹果柑1");
        SearchPageActivity picked = follow(SearchPageActivity.class);
        assertEquals(List.of("苹果柑1"), names(picked));
        picked.finish();
        entry.mBinding.etSearch.setText("苹果");
        SearchHistoryStore history = SearchHistoryStore.instance;   // saves are keyed by the second:
        settleUntil(() -> !history.getAllEntries().containsKey(history.formatTimestamp()));   // one within the same second replaces the last
        tap(entry, "搜索");
        SearchPageActivity results = follow(SearchPageActivity.class);
        assertEquals(30, names(results).size());          // first page
        assertTrue(texts(results).containsAll(List.of("苹果梨桃", "柑橘橙柚")));   // the rules: categories of the hits
        results.mBinding.refreshLayout.autoLoadMore();    // pulling up past the last row
        settleUntil(() -> names(results).size() > 30);
        assertEquals(34, names(results).size());
        assertEquals(1, results.searchAdapter.getFooterLayoutCount());   // after the last page, recommendations
        assertFalse(results.recommendAdapter.getData().isEmpty());

        tap(results, "价格");                           // price, then again: ascending, then descending
        tap(results, "价格");
        assertEquals(List.of("红富士苹果", "苹果柑1"), names(results).subList(0, 2));
        tap(results, "价格");
        assertEquals("苹果礼盒33", names(results).get(0));
        tapRow(results.mBinding.tabLayout, "柑橘橙柚");
        assertEquals(List.of("苹果柑2", "苹果柑1"), names(results));   // still by price, descending

        // back on the entry page with an empty box: both searches are in the history
        results.finish();
        entry.mBinding.etSearch.setText("");
        settle(300);
        assertEquals(View.VISIBLE, entry.mBinding.llHistory.getVisibility());
        assertTrue(texts(entry.mBinding.flowHistory).containsAll(List.of("苹果", "苹果柑1")));
    }

    @Test
    public void goodsShortOfStockAreRefusedAndShownSoldOut() throws Exception {
        JsonObject seed = seed();
        seed.getAsJsonArray("products").get(0).getAsJsonObject().addProperty("stock", 1);   // one apple left
        serve(seed);
        startApp();
        logIn();
        ScreenSearchActivity.launch(main, "", false);
        ScreenSearchActivity entry = follow(ScreenSearchActivity.class);
        entry.mBinding.etSearch.setText("红富士苹果");
        tap(entry, "搜索");
        SearchPageActivity results = follow(SearchPageActivity.class);
        tap(row(results.mBinding.recyclerSecond, "红富士苹果 约500g").findViewById(R.id.button_add));
        settleUntil(() -> "1".equals(results.mBinding.textFirst.getText().toString()));
        tap(row(results.mBinding.recyclerSecond, "红富士苹果 约500g").findViewById(R.id.button_add));
        settleUntil(() -> "红富士苹果库存不足，仅剩1份".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(results.searchAdapter.getData().get(0).isHasStock());
        assertTrue(texts(results.mBinding.recyclerSecond).contains("已售罄"));
    }

    @Test
    public void emptySearchIsRefused() {
        startApp();
        ScreenSearchActivity.launch(main, "", false);   // as the category tab's banner does with no hot word
        ScreenSearchActivity entry = follow(ScreenSearchActivity.class);
        tap(entry, "搜索");
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowStarted(entry));
    }

    private static boolean shadowStarted(ScreenSearchActivity entry) {
        return org.robolectric.Shadows.shadowOf(entry).peekNextStartedActivity() != null;
    }

    private static List<String> names(SearchPageActivity page) {
        List<String> out = new ArrayList<>();
        for (CategoryCommodity c : page.searchAdapter.getData()) out.add(c.getCommName());
        return out;
    }
}
