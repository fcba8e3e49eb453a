package com.cyvitec.farm_shop.mvp.ui.holder;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The product floor: the same item pictures as BannerFloorHolder, laid out three to a row in a
 * grid that does not scroll by itself.
 */
public class ProductFloorHolder extends BannerFloorHolder {
    private static final int COLUMNS = 3;

    public ProductFloorHolder(Fragment fragment, OnFloorItemClickListener listener) {
        super(fragment, listener);
    }

    @Override
    protected int setupLayout(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), COLUMNS));
        return COLUMNS;
    }
}
