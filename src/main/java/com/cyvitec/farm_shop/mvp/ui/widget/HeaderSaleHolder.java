package com.cyvitec.farm_shop.mvp.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;

/**
 * View holder of a sectioned order/after-sale list row; the views are looked up once by id.
 */
public class HeaderSaleHolder extends RecyclerView.ViewHolder {
    public final TextView deliveryModeText;
    public final TextView statusText;
    public final TextView returnDateText;

    public HeaderSaleHolder(@NonNull View itemView) {
        super(itemView);
        deliveryModeText = itemView.findViewById(R.id.deliveryModeText);
        statusText = itemView.findViewById(R.id.statusText);
        returnDateText = itemView.findViewById(R.id.returnDateText);
    }
}
