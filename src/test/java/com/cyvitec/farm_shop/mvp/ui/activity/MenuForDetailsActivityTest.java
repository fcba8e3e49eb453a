package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.Taps;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recipes from a product page: a recipe using the goods, collecting it, buying its ingredients, more recipes of its category. */
@RunWith(RobolectricTestRunner.class)
public class MenuForDetailsActivityTest extends Taps {
    @Test
    public void recipeFromProductPage() {
        startApp();
        main.mBinding.menuInclude.layout5.performClick();
        logIn(main);
        AppHost.settle(1500);
        clickInRow(main.getWindow().getDecorView(), "番茄 约500g", 0);
        CommodityActivity page = follow(main, CommodityActivity.class);
        assertTrue(texts(page).containsAll(List.of("相关菜谱", "番茄炒蛋")));
        clickInRow(page.getWindow().getDecorView(), "番茄炒蛋", 0);
        MenuForDetailsActivity recipe = follow(page, MenuForDetailsActivity.class);
        assertTrue(texts(recipe).containsAll(List.of("番茄炒蛋", "快手菜", "用料")));

        assertEquals(R.drawable.ico_menu_zjgh, icon(recipe));         // not collected yet
        recipe.mBinding.bottomLayout.performClick();                  // collect
        AppHost.settle(1500);
        assertEquals(R.drawable.ico_menu_ddzjh, icon(recipe));
        recipe.mBinding.coverImage.performClick();                    // and drop it again
        AppHost.settle(1500);
        assertEquals(R.drawable.ico_menu_zjgh, icon(recipe));

        click(recipe, "一键购买食材");                                   // the ingredients, each with its add button
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickInRow(popup, "番茄", R.id.addCartButton);
        AppHost.settle(1500);
        assertEquals("1", ((android.widget.TextView) recipe.mBinding.titleBar.findViewById(R.id.cart_badge)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        click(recipe, "更多同类菜谱");                                   // the recipes of its category
        DiscoveryCollectorActivity more = follow(recipe, DiscoveryCollectorActivity.class);
        assertEquals("快手菜", more.mBinding.titleBar.getCenterTextView().getText().toString());
        List<String> names = new ArrayList<>();
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) more.mBinding.recyclerView.getAdapter()).getData()) names.add(((DiscoveryFragmentData) o).getCookbookName());
        assertEquals(List.of("番茄炒蛋", "蒜蓉上海青", "酸辣土豆丝"), names);
        clickInRow(more.mBinding.recyclerView, "蒜蓉上海青", 0);
        assertTrue(texts(follow(more, MenuForDetailsActivity.class)).contains("蒜蓉上海青"));
    }

    private static int icon(MenuForDetailsActivity recipe) {
        return shadowOf(recipe.mBinding.coverImage.getDrawable()).getCreatedFromResId();
    }
}
