/*
 * Binds discovery cards for a two-column layout. Each card's image is sized from half the screen
 * width and gets a color from the defaultImg array as its background. The image is filled from the
 * picture or video URL depending on the item's type, and the category and cookbook names are shown
 * as text.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentData;

import app.util2.ProportionUtil;
import app.util2.RandomUtils;
import app.ui.image.ImageLoader2;

import java.util.List;

public class DiscoveryFragmentAdapter extends BaseQuickAdapter<DiscoveryFragmentData, BaseViewHolder> {
    public Activity activity;
    public String[] colors;

    public DiscoveryFragmentAdapter(Activity activity,@Nullable List<DiscoveryFragmentData> data) {
        super(R.layout.discovery_fragment_item, data);
        this.activity=activity;
        colors=activity.getResources().getStringArray(R.array.defaultImg);
    }

    @Override
    public void convert(BaseViewHolder helper, DiscoveryFragmentData item) {

        ImageView imageView=helper.getView(2131296994);

        // Column width is half the screen minus a 9dp margin: on a 1080px screen where dip2px
        // returns 27, the width is 540 - 27 = 513px. The height comes from ProportionUtil.scale,
        // given the item's default picture dimensions and that width.
        int width=ArmsUtils.getScreenWidth(activity)/2-ArmsUtils.dip2px(activity,9);
        int height= ProportionUtil.scale(item.getDefaultPicWidth(),item.getDefaultPicHeight(),width);

        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(width,height);
        imageView.setLayoutParams(params);
        imageView.setBackgroundColor(Color.parseColor(colors[RandomUtils.randomInt(7)]));

        // Type 1 loads the picture URL; every other type loads the video URL and, further down,
        // shows the video view.
        if(item.getDefaultPicType()==1){
            ImageLoader2.load2(activity,imageView,item.getDefaultPicUrl());
        }else{
            ImageLoader2.load2(activity,imageView,item.getDefaultVideoUrl());
        }

        helper.setText(2131298125,item.getCategoryName());
        helper.setText(2131298124,item.getCookbookName());

        helper.setGone(R.id.video,item.getDefaultPicType()!=1);
    }
}
