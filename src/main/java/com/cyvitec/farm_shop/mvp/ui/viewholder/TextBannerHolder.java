/*
 * Holds the single text view of a text-only search-hint banner row. The view is found once, when
 * the holder is built, so binding a row needs no new lookup.
 */
package com.cyvitec.farm_shop.mvp.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;

/**
 * Holder of a text-only search-hint banner item (banner_item_search_text).
 */
public class TextBannerHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public TextBannerHolder(@NonNull View view) {
        super(view);
        textView = view.findViewById(R.id.textView);
    }
}
