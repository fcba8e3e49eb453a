/*
 * Binds coupon cards for an exchange list, each three quarters of the screen wide, showing the
 * coupon name, its available count and a label whose color depends on the add flag.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.ExchangeCoupons;

import app.util2.ScreenUtils2;

import java.util.List;

public class ExchangeCouponsAdapter extends BaseQuickAdapter<ExchangeCoupons, BaseViewHolder> {
    public Context context;

    public ExchangeCouponsAdapter(Context context, @Nullable List<ExchangeCoupons> data) {
        super(R.layout.exchange_coupons_item_layout, data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, ExchangeCoupons item) {

        ConstraintLayout constraintLayout=helper.getView(R.id.layout);
        // Integer division runs first: a 1080px screen gives 1080/4 = 270, then 270*3 = 810px, and
        // a 1081px screen also gives 810.
        constraintLayout.getLayoutParams().width=ScreenUtils2.getScreenWidth(context)/4*3;
        helper.setText(2131298068,item.getCouponName());
        // Reads as "N available", with the item's count as N.
        helper.setText(2131297739,"可用"+item.getCount()+"张");

        if(item.isAddFlag()){
            helper.setTextColor(2131297785,Color.parseColor("#A5D63F"));
        }else{
            helper.setTextColor(2131297785,Color.parseColor("#999999"));
        }
    }
}
