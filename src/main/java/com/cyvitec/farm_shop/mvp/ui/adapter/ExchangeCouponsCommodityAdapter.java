/*
 * Binds goods that can be exchanged for a coupon: an image with a placeholder, the name with its
 * spec, the original price prefixed by the currency symbol string, and a selection icon. Some
 * invalidation types replace that icon with a disabled one and show a status label. All other
 * types keep the selection icon and hide the label.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.ExchangeCouponsCommodity;

import app.util2.ResourceUtils;
import app.util2.StringUtils;
import app.ui.image.ImageLoader2;

import java.util.List;

public class ExchangeCouponsCommodityAdapter extends BaseQuickAdapter<ExchangeCouponsCommodity, BaseViewHolder> {


    public ExchangeCouponsCommodityAdapter(@Nullable List<ExchangeCouponsCommodity> data) {
        super(R.layout.exchange_coupons_commodity_item, data);

    }

    @Override
    public void convert(BaseViewHolder helper, ExchangeCouponsCommodity item) {

        ImageView imageView=helper.getView(2131296955);
        ImageLoader2.loadWithPlaceholder(mContext,imageView,item.getImageUrl(),R.drawable.shangpin_fullt);
        helper.setText(R.id.title,item.getCommodityName()+" "+item.getCommoditySpec());

        TextView price=helper.getView(2131298017);
        StringUtils.setText(price,ResourceUtils.getString(mContext, R.string.China_symbol)+item.getOriginPrice());


        // The selection icon is set first so that the invalid cases below can overwrite it; the
        // default branch leaves it in place.
        if(item.isSelected()){
            helper.setImageResource(2131296874,R.drawable.gwc_select);
        }else{
            helper.setImageResource(2131296874,R.drawable.gwc_unselect);
        }
        // Types 1, 2, 5 and 6 show the labels sold out, taken off sale, expired and not
        // exchangeable. Any other value, including 3 and 4, clears and hides the label, so a
        // recycled row drops an old label.
        switch (item.getInvalidateType()){
            case 1:
                helper.setText(2131298025,"已抢光");
                helper.setGone(2131298025,true);
                helper.setImageResource(2131296874,R.drawable.disable);
                break;
            case 2:
                helper.setText(2131298025,"已下架");
                helper.setGone(2131298025,true);
                helper.setImageResource(2131296874,R.drawable.disable);
                break;
            case 5:
                helper.setText(2131298025,"已失效");
                helper.setGone(2131298025,true);
                helper.setImageResource(2131296874,R.drawable.disable);
                break;
            case 6:
                helper.setText(2131298025,"不可兑换");
                helper.setGone(2131298025,true);
                helper.setImageResource(2131296874,R.drawable.disable);
                break;
            default:
                helper.setText(2131298025,"");
                helper.setGone(2131298025,false);
        }
    }
}
