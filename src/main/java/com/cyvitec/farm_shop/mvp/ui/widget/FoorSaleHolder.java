package com.cyvitec.farm_shop.mvp.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;

/**
 * View holder of a sectioned order/after-sale list row; the views are looked up once by id.
 */
public class FoorSaleHolder extends RecyclerView.ViewHolder {
    public final TextView returnCodeText;

    public FoorSaleHolder(@NonNull View itemView) {
        super(itemView);
        returnCodeText = itemView.findViewById(R.id.returnCodeText);
    }
}
