package com.cyvitec.farm_shop.mvp.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;

/**
 * Holder of a search-hint banner item with an image before the text
 * (banner_item_search_text_image).
 */
public class TextImageBannerHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView textView;

    public TextImageBannerHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.imageView);
        textView = view.findViewById(R.id.textView);
    }
}
