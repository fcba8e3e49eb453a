package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.fragment.FlashListFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The flash sale from the home page's strip: the day's three sessions as tabs, the running one counting down, its goods added to the cart. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleActivityTest extends AppHost {
    @Test
    public void sessionsCountDownAndRunningOneSells() {
        startApp();
        logIn();
        tap(main, "更多");
        FlashSaleActivity sale = follow(FlashSaleActivity.class);
        see(sale, "抢购中");
        List<String> shown = texts(sale);
        assertTrue(shown.toString(), shown.contains("抢购中"));
        String left = sale.mBinding.firstText.getText().toString();
        assertTrue(left, left.startsWith("距本场结束"));
        settleUntil(() -> !left.equals(sale.mBinding.firstText.getText().toString()));   // it counts down

        FlashListFragment running = (FlashListFragment) sale.fragments.get(sale.currentIndex);
        View list = running.requireView();
        tap(row(list, texts(list).get(0)).findViewById(R.id.add_car));
        settleUntil(() -> "1".equals(sale.mBinding.secondText.getText().toString()));
    }
}
