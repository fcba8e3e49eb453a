/*
 * Checks the category tab and the screen a home icon opens. Each first-level category owns a
 * CategoryListFragment page in category.fragments, at the same index as its view pager item. A
 * page lists second-level groups with their goods. The first test selects a tab, sorts, adds a
 * meat that needs a handling choice, pulls past the last group to advance, and then jumps through
 * the grid popup. groups and names read the page's model list, so they show the order the page
 * holds rather than what is drawn.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.SecondCategory;
import com.cyvitec.farm_shop.mvp.ui.activity.CategoryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Categories: the category tab (a page of second levels per first level, sort, pulling on to the next page, add to cart) and the category screen a home icon opens. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest extends AppHost {
    @Test
    public void categoryTabSortsPagesOnAndAddsToCart() {
        startApp();
        logIn();
        tap(main.mBinding.menuInclude.layout2);
        NewCategoryFragment category = (NewCategoryFragment) tab("category");
        // Waits until all six first levels have loaded and are shown.
        settleUntil(() -> texts(main).containsAll(List.of("新鲜水果", "时令蔬菜", "肉禽蛋品", "水产海鲜", "乳品烘焙", "粮油调味")));
        tap(category.binding.categoryTabs, "肉禽蛋品");
        // "肉禽蛋品" is the third tab, so the pager moves to index 2.
        assertEquals(2, category.binding.viewPager.getCurrentItem());
        CategoryListFragment page = (CategoryListFragment) category.fragments.get(2);
        assertEquals(List.of("猪肉", "禽肉", "鲜蛋"), groups(page));
        View list = page.requireView();
        // Goods of the first group, 猪肉, in their default order.
        assertEquals(List.of("猪五花肉", "猪里脊"), names(page));
        tap(list, "价格");                                       // price ascending, then descending
        tap(list, "价格");
        // The second price tap reverses the order, putting 猪里脊 first.
        assertEquals(List.of("猪里脊", "猪五花肉"), names(page));
        tap(list, "销量");
        // Sorting by sales returns to the default order.
        assertEquals(List.of("猪五花肉", "猪里脊"), names(page));

        tap(row(list, "猪五花肉 约500g").findViewById(R.id.tv_shopping_cart));   // a meat asks how to cut it first
        Dialog choose = ShadowDialog.getLatestDialog();
        View sheet = content(choose);
        tap(sheet, "加入购物车");
        // Adding without a handling choice is refused with this toast, and the sheet stays open.
        assertEquals("请选择处理方式", ShadowToast.getTextOfLatestToast());
        tap(sheet, "切片");
        // "+" raises the quantity from 1 to 2, which is the count both badges must then show.
        tap(sheet, "+");
        tap(sheet, "加入购物车");
        settleUntil(() -> "2".equals(main.mBinding.menuInclude.textView6.getText().toString()));   // the main screen's cart badge
        assertFalse(choose.isShowing());
        assertEquals("2", category.binding.firstText.getText().toString());             // and the tab's own

        page.refreshLayout.autoLoadMore();                     // pulling up past the last group opens the next category
        settleUntil(() -> category.binding.viewPager.getCurrentItem() == 3);
        tap(category.binding.headerLayout);                    // "全部": every first level in a grid
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        tapRow(popup, "粮油调味");
        // "粮油调味" is the sixth first level, pager index 5.
        assertEquals(5, category.binding.viewPager.getCurrentItem());
    }

    @Test
    public void homeIconOpensTheCategoryScreenAtItsCategory() {
        startApp();
        tap(main, "时令蔬菜");
        // Tapping the home icon "时令蔬菜" opens the category screen.
        CategoryActivity screen = follow(CategoryActivity.class);
        NewCategoryFragment category = (NewCategoryFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The pages are created and loaded after the screen opens, so the test waits for page 1 to
        // exist and hold its groups.
        settleUntil(() -> category.fragments != null && category.fragments.size() > 1 && !((CategoryListFragment) category.fragments.get(1)).secondCategories.isEmpty());
        // "时令蔬菜" is the second first level, so the screen opens at index 1.
        assertEquals(1, category.binding.viewPager.getCurrentItem());
        assertEquals(List.of("叶菜", "根茎茄果", "菌菇"), groups((CategoryListFragment) category.fragments.get(1)));
        // The standalone screen shows its own back image.
        assertEquals(View.VISIBLE, category.binding.secondImage.getVisibility());
        category.binding.secondImage.performClick();           // its own back button
        assertTrue(screen.isFinishing());
    }

    private static List<String> groups(CategoryListFragment page) {
        List<String> out = new ArrayList<>();
        // Display names of the page's second-level groups, in list order.
        for (SecondCategory c : page.secondCategories) out.add(c.getSecondDisplayedLevelName());
        return out;
    }

    private static List<String> names(CategoryListFragment page) {
        List<String> out = new ArrayList<>();
        // Reads only group 0 (猪肉 on the meat page), so the sort checks compare the first group's
        // goods.
        for (CategoryCommodity c : page.secondCategories.get(0).getCommodityList()) out.add(c.getCommName());
        return out;
    }
}
