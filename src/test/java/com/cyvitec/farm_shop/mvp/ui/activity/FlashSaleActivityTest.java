package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.Taps;
import com.cyvitec.farm_shop.mvp.ui.fragment.FlashListFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The flash sale from the home page's strip: the day's three sessions as tabs, the running one counting down, its goods added to the cart. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleActivityTest extends Taps {
    @Test
    public void sessionsCountDownAndRunningOneSells() {
        startApp();
        main.mBinding.menuInclude.layout5.performClick();
        logIn(main);
        AppHost.settle(1500);
        click(main, "更多");
        FlashSaleActivity sale = follow(main, FlashSaleActivity.class);
        AppHost.settle(1500);
        List<String> shown = texts(sale);
        assertTrue(shown.toString(), shown.contains("抢购中"));
        String left = sale.mBinding.firstText.getText().toString();
        assertTrue(left, left.startsWith("距本场结束"));
        AppHost.settle(2000);
        assertNotEquals(left, sale.mBinding.firstText.getText().toString());

        FlashListFragment running = (FlashListFragment) sale.fragments.get(sale.currentIndex);
        View list = running.requireView();
        clickInRow(list, texts(list).get(0), R.id.add_car);
        AppHost.settle(1500);
        assertEquals("1", sale.mBinding.secondText.getText().toString());
    }
}
