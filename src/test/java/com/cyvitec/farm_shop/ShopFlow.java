package com.cyvitec.farm_shop;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.mvp.ui.fragment.ShopCartFragment;

/** The cart's own steps, for the cart and checkout tests: the cart tab behind its login gate, goods added from its recommended grid. */
public class ShopFlow extends AppHost {

    /** The app started, the seed user logged in at the cart tab's request, then the cart tab, loaded. */
    public ShopCartFragment cartTab() {
        startApp();
        logIn(main.mBinding.menuInclude.layout4);
        tap(main.mBinding.menuInclude.layout4);
        ShopCartFragment cart = (ShopCartFragment) tab("shoppingcart");
        assertNotNull(cart);
        settleUntil(() -> cart.cartInfo != null && cart.commodityAdapter.getData().size() > 0);
        return cart;
    }

    /** Adds goods from the cart's recommended grid with the card's add button (the grid then leaves them out). */
    public static void addRecommended(ShopCartFragment cart, String name) {
        RecyclerView grid = cart.commodityRecyclerView;
        View card = null;
        for (int p = 0; p < grid.getChildCount() && card == null; p++) {
            if (find(grid.getChildAt(p), name) != null) card = grid.getChildAt(p);
        }
        assertNotNull(name + " not in the recommended grid", card);
        int before = cart.cartInfo.getTotalCount();
        tap(card.findViewById(R.id.tv_cart_badge));
        settleUntil(() -> cart.cartInfo.getTotalCount() > before);
        assertTrue(cart.cartInfo.getTotalCount() > before);
    }
}
