package com.cyvitec.farm_shop.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.Taps;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.SecondCategory;
import com.cyvitec.farm_shop.mvp.ui.activity.CategoryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Categories: the category tab (a page of second levels per first level, sort, pulling on to the next page, add to cart) and the category screen a home icon opens. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest extends Taps {
    @Test
    public void categoryTabSortsPagesOnAndAddsToCart() {
        startApp();
        main.mBinding.menuInclude.layout5.performClick();      // "me" asks a guest to log in
        logIn(main);
        main.mBinding.menuInclude.layout2.performClick();
        AppHost.settle(2000);
        NewCategoryFragment category = (NewCategoryFragment) tab(main, "category");
        assertTrue(texts(main).containsAll(List.of("新鲜水果", "时令蔬菜", "肉禽蛋品", "水产海鲜", "乳品烘焙", "粮油调味")));
        click(category.binding.categoryTabs, "肉禽蛋品");
        assertEquals(2, category.binding.viewPager.getCurrentItem());
        CategoryListFragment page = (CategoryListFragment) category.fragments.get(2);
        assertEquals(List.of("猪肉", "禽肉", "鲜蛋"), groups(page));
        View list = page.requireView();
        assertEquals(List.of("猪五花肉", "猪里脊"), names(page));
        click(list, "价格");                                     // price ascending, then descending
        click(list, "价格");
        assertEquals(List.of("猪里脊", "猪五花肉"), names(page));
        click(list, "销量");
        assertEquals(List.of("猪五花肉", "猪里脊"), names(page));

        clickInRow(list, "猪五花肉 约500g", R.id.tv_shopping_cart);   // a meat asks how to cut it first
        Dialog choose = ShadowDialog.getLatestDialog();
        View sheet = choose.getWindow().getDecorView();
        click(sheet, "加入购物车");
        assertEquals("请选择处理方式", ShadowToast.getTextOfLatestToast());
        click(sheet, "切片");
        click(sheet, "+");
        click(sheet, "加入购物车");
        AppHost.settle(1500);
        assertFalse(choose.isShowing());
        assertEquals("2", main.mBinding.menuInclude.textView6.getText().toString());   // the main screen's cart badge
        assertEquals("2", category.binding.firstText.getText().toString());             // and the tab's own

        page.refreshLayout.autoLoadMore();                     // pulling up past the last group opens the next category
        AppHost.settle(1500);
        assertEquals(3, category.binding.viewPager.getCurrentItem());
        category.binding.headerLayout.performClick();          // "全部": every first level in a grid
        AppHost.settle(500);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickInRow(popup, "粮油调味", 0);
        assertEquals(5, category.binding.viewPager.getCurrentItem());
    }

    @Test
    public void homeIconOpensTheCategoryScreenAtItsCategory() {
        startApp();
        click(main, "时令蔬菜");
        CategoryActivity screen = follow(main, CategoryActivity.class);
        AppHost.settle(1500);
        NewCategoryFragment category = (NewCategoryFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, category.binding.viewPager.getCurrentItem());
        assertEquals(List.of("叶菜", "根茎茄果", "菌菇"), groups((CategoryListFragment) category.fragments.get(1)));
        assertEquals(View.VISIBLE, category.binding.secondImage.getVisibility());
        category.binding.secondImage.performClick();           // its own back button
        assertTrue(screen.isFinishing());
    }

    private static List<String> groups(CategoryListFragment page) {
        List<String> out = new ArrayList<>();
        for (SecondCategory c : page.secondCategories) out.add(c.getSecondDisplayedLevelName());
        return out;
    }

    private static List<String> names(CategoryListFragment page) {
        List<String> out = new ArrayList<>();
        for (CategoryCommodity c : page.secondCategories.get(0).getCommodityList()) out.add(c.getCommName());
        return out;
    }
}
