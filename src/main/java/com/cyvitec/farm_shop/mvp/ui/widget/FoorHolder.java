/*
 * Holds the footer views of an order row, found by id once in the constructor so binding code
 * reads fields instead of searching the row each time.
 */
package com.cyvitec.farm_shop.mvp.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;

/**
 * View holder of a sectioned order/after-sale list row; the views are looked up once by id.
 */
public class FoorHolder extends RecyclerView.ViewHolder {
    public final TextView commentView;
    public final TextView afterSaleView;
    public final TextView buyAgainView;
    public final TextView cancelView;
    public final TextView payView;
    public final CountdownView countdownView;

    /**
     * itemView must be inflated from a layout that has these ids; findViewById returns null for an
     * id the row lacks.
     */
    public FoorHolder(@NonNull View itemView) {
        super(itemView);
        commentView = itemView.findViewById(R.id.tv_evaluate);
        afterSaleView = itemView.findViewById(R.id.tv_refundapply);
        buyAgainView = itemView.findViewById(R.id.tv_cancel);
        cancelView = itemView.findViewById(R.id.tv_cancel_order);
        payView = itemView.findViewById(R.id.tv_pay_now);
        countdownView = itemView.findViewById(R.id.stateLayout);
    }
}
