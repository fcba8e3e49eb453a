package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.fragment.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ImageDialog2;
import app.dialog.MessageDialog;

/** The member centre from the "me" tab: level cards, the rights of the level on show and their pop-ups, the ad, the tasks. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest extends AppHost {

    @Test
    public void showsLevelsRightsAdsAndTasksAndRoutesTheirTaps() throws Exception {
        UserFragment me = logInToMeTab();
        tap(me.getView().findViewById(R.id.background_image));
        VipCenterActivity centre = follow(VipCenterActivity.class);
        settle(1000);
        assertShows(centre, "会员中心", "普通会员", "当前等级", "再累计", "500", "银卡会员", "已解锁权益", "积分抵现", "积分兑券");

        // a text right explains itself in a text pop-up
        tap(row(centre.rightsRecycler, "积分抵现"));
        MessageDialog text = showing(MessageDialog.class);
        assertNotNull(text);
        assertShows(centre, "下单时100积分可抵1元", "知道了");
        tap(centre, "知道了");
        assertFalse(text.isShowing());

        // the gold card: rights not yet unlocked, one explained by a picture
        centre.levelBanner.setCurrentItem(2);
        settle(500);
        assertShows(centre, "待解锁权益", "专属客服");
        tap(row(centre.rightsRecycler, "专属客服"));
        assertNotNull(showing(ImageDialog2.class));
        showing(ImageDialog2.class).dismiss();

        // the ad goes to its target, the coupon centre
        assertEquals(View.VISIBLE, centre.adsBanner.getVisibility());
        tap((View) centre.adsBanner.findViewById(R.id.bannerImage).getParent());
        next(CouponCenterActivity.class);

        // tasks route by type: first order to the cart, birthday to the profile
        assertEquals(View.VISIBLE, centre.taskTitleText.getVisibility());
        tap(taskRow(centre, 1));
        next(ShoppingCartActivity.class);
        tap(taskRow(centre, 2));
        next(UserInfoActivity.class);
    }

    private static View taskRow(VipCenterActivity centre, int position) {
        RecyclerView list = centre.mBinding.recyclerView;
        list.scrollToPosition(position);
        settle(300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
