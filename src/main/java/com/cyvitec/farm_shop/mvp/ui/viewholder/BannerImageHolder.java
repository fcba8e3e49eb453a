package com.cyvitec.farm_shop.mvp.ui.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;

/**
 * Image page of the product banner (layout xml_item_banner_image): the picture and the three tag
 * images TagImageHelper.showCommodityTags fills.
 */
public class BannerImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView firstTagView;
    public ImageView secondTagView;
    public ImageView thirdTagView;

    public BannerImageHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.imageView);
        firstTagView = view.findViewById(R.id.firstTagView);
        secondTagView = view.findViewById(R.id.secondTagView);
        thirdTagView = view.findViewById(R.id.thirdTagView);
    }
}
