/*
 * Opens the seed product's page, follows its related recipe into MenuForDetailsActivity and works
 * the recipe screen's three actions in turn: the collect toggle, the ingredient popup that adds
 * goods to the cart, and the link to more recipes of the same category. The icon helper judges the
 * collect state by reading the resource id that the cover image's drawable was created from. The
 * test ends on a second recipe and waits past a delay, so a loading dialog left showing would be
 * caught.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.widget.ProgressDialog;

/** Recipes from a product page: a recipe using the goods, collecting it, buying its ingredients, more recipes of its category. */
@RunWith(RobolectricTestRunner.class)
public class MenuForDetailsActivityTest extends AppHost {
    @Test
    public void recipeFromProductPage() {
        CommodityActivity page = openGoods("番茄 约500g");
        assertTrue(texts(page).containsAll(List.of("相关菜谱", "番茄炒蛋")));
        tapRow(page.getWindow().getDecorView(), "番茄炒蛋");
        MenuForDetailsActivity recipe = follow(MenuForDetailsActivity.class);
        assertTrue(texts(recipe).containsAll(List.of("番茄炒蛋", "快手菜", "用料")));

        // These checks compare resource ids, not pixels, so they hold only while the screen sets
        // the cover image from exactly these two drawables.
        assertEquals(R.drawable.ico_menu_zjgh, icon(recipe));         // not collected yet
        tap(recipe.mBinding.bottomLayout);                            // collect
        // This is polled rather than asserted at once, because the icon may change only after the
        // collect request settles.
        settleUntil(() -> icon(recipe) == R.drawable.ico_menu_ddzjh);
        tap(recipe.mBinding.coverImage);                              // and drop it again
        settleUntil(() -> icon(recipe) == R.drawable.ico_menu_zjgh);

        tap(recipe, "一键购买食材");                                   // the ingredients, each with its add button
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // The add button is looked up inside the row named 番茄, so the other ingredients' buttons
        // are never tapped.
        tap(row(popup, "番茄").findViewById(R.id.addCartButton));
        settleUntil(() -> "1".equals(((android.widget.TextView) recipe.mBinding.titleBar.findViewById(R.id.cart_badge)).getText().toString()));
        shadowOf(app).getLatestPopupWindow().dismiss();

        tap(recipe, "更多同类菜谱");                                   // the recipes of its category
        DiscoveryCollectorActivity more = follow(DiscoveryCollectorActivity.class);
        assertEquals("快手菜", more.mBinding.titleBar.getCenterTextView().getText().toString());
        List<String> names = new ArrayList<>();
        // Reading the adapter's data gives the whole list in order, not just the rows laid out on
        // screen.
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) more.mBinding.recyclerView.getAdapter()).getData()) names.add(((DiscoveryFragmentData) o).getCookbookName());
        assertEquals(List.of("番茄炒蛋", "蒜蓉上海青", "酸辣土豆丝"), names);
        tapRow(more.mBinding.recyclerView, "蒜蓉上海青");
        assertTrue(texts(follow(MenuForDetailsActivity.class)).contains("蒜蓉上海青"));
        long opened = System.currentTimeMillis();
        settleUntil(() -> System.currentTimeMillis() - opened > 1500);   // past the loading dialog's 1 s delay
        assertNull("a loading dialog stays over the recipes", showing(ProgressDialog.class));
    }

    private static int icon(MenuForDetailsActivity recipe) {
        return shadowOf(recipe.mBinding.coverImage.getDrawable()).getCreatedFromResId();
    }
}
