package com.cyvitec.farm_shop.mvp.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;

/**
 * View holder of a sectioned order/after-sale list row; the views are looked up once by id.
 */
public class HeaderHolder extends RecyclerView.ViewHolder {
    public final TextView deliveryTagView;
    public final TextView statusView;
    public final TextView dateView;

    public HeaderHolder(@NonNull View itemView) {
        super(itemView);
        deliveryTagView = itemView.findViewById(R.id.deliveryTagView);
        statusView = itemView.findViewById(R.id.statusView);
        dateView = itemView.findViewById(R.id.dateView);
    }
}
