package com.cyvitec.farm_shop.mvp.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;

/**
 * View holder of a sectioned order/after-sale list row; the views are looked up once by id.
 */
public class DescHolder extends RecyclerView.ViewHolder {
    public final RecyclerView commodityView;
    public final RecyclerView commodityList;
    public final TextView numberView;
    public final TextView countText;

    public DescHolder(@NonNull View itemView) {
        super(itemView);
        commodityView = itemView.findViewById(R.id.commodityView);
        commodityList = itemView.findViewById(R.id.commodityView);
        numberView = itemView.findViewById(R.id.numberView);
        countText = itemView.findViewById(R.id.numberView);
    }
}
