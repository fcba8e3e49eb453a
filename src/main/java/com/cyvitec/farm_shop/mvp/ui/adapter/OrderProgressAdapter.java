/*
 * Renders a list of order progress steps, each row showing a status, an optional description and a
 * time. The row at adapter position 0 is styled as the highlighted step, and every other row as a
 * plain step.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.OrderProgress;

import app.util2.StringUtils;

import java.util.List;

public class OrderProgressAdapter extends BaseQuickAdapter<OrderProgress, BaseViewHolder> {
    public OrderProgressAdapter(List<OrderProgress> data) {
        super(R.layout.item_order_progress, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderProgress item) {
        ImageView ivLabel = helper.getView(R.id.iv_label);
        TextView tvText = helper.getView(R.id.tv_status);
        TextView tvContent = helper.getView(R.id.tv_describe);
        View dottedLine = helper.getView(R.id.v_dotted_line);
        tvText.setText(item.getStatus());
        // An empty description hides the text view entirely. The "--" placeholder is set but never
        // seen while the view is gone.
        if (StringUtils.isEmpty(item.getDescribe())) {
            tvContent.setText("--");
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(item.getDescribe());
            tvContent.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_time, item.getTime());
        // Position 0 gets the green icon and green status text and has no dotted line. Every other
        // position restores the dotted line, grey icon and dark text, because reused holders may
        // still carry the first row's styling.
        if (helper.getAdapterPosition() == 0) {
            dottedLine.setVisibility(View.GONE);
            ivLabel.setImageResource(R.drawable.shippingorder_icon_green);
            tvText.setTextColor(Color.parseColor("#6BC90E"));
        } else {
            dottedLine.setVisibility(View.VISIBLE);
            ivLabel.setImageResource(R.drawable.shippingorder_icon_grey);
            tvText.setTextColor(Color.parseColor("#333333"));
        }
    }
}
