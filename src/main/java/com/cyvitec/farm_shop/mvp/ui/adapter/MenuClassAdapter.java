/*
 * Fills each recipe-category cell with the category picture loaded from its URL and the category
 * name.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryCategory;

import app.ui.image.ImageLoader2;

import java.util.List;

/**
 * Recipe category grid: each cell shows the category picture and its name.
 */
public class MenuClassAdapter extends BaseQuickAdapter<DiscoveryCategory, BaseViewHolder> {
    public Context context;

    public MenuClassAdapter(@Nullable List<DiscoveryCategory> data, Context context) {
        super(R.layout.item_menu_class, data);
        this.context = context;
    }

    /**
     * Called for each cell as it is bound; the picture is loaded into the cell's ImageView through
     * ImageLoader2 using the stored context.
     */
    @Override
    public void convert(BaseViewHolder helper, DiscoveryCategory item) {
        ImageView imageView = helper.getView(R.id.categoryImage);
        ImageLoader2.load2(context, imageView, item.getVisitCategoryPicUrl());
        helper.setText(R.id.categoryName, item.getCategoryName());
    }
}
