/*
 * Lists points records from IntegralBean items as one card-like block. Each row shows the type
 * name, source, trade time, bill code and a signed points amount, and its background depends on
 * whether it is the first, last, middle or only row. The plain RecyclerView adapter inflates
 * integral_record_layout, the holder caches the views, and onBindViewHolder fills them by
 * position. Taps go to an optional listener field.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.IntegralBean;

import app.util2.ListUtils;

import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.IntegralViewHolder> {

    public Context context;
    public List<IntegralBean> integralBeans;

    public IntegralAdapter(Context context, List<IntegralBean> integralBeans) {
        this.context = context;
        this.integralBeans = integralBeans;
    }

    /**
     * This listener is assigned directly on the field, since the class offers no setter. While it
     * is null, taps do nothing.
     */
    public IntegralItemClickListener onItemClickListener;


    public interface IntegralItemClickListener {
        void onItemClick(View view, int position);
    }


    @NonNull
    @Override
    public IntegralViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.integral_record_layout, parent, false);
        return new IntegralViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IntegralAdapter.IntegralViewHolder holder, int position) {

        holder.title.setText(integralBeans.get(position).getIntegralTypeName());
        holder.sourceType.setText(integralBeans.get(position).getSourceTypeName());
        holder.tradeTime.setText(integralBeans.get(position).getTradeTime());
        // An empty bill code clears the text, so a recycled row does not keep the previous
        // record's code.
        if (!ListUtils.isEmptyString(integralBeans.get(position).getBillCode())) {
            holder.billCode.setText(integralBeans.get(position).getBillCode());
        } else {
            holder.billCode.setText("");
        }
        // Position 0 gets the top background with its divider hidden, and the last row gets the
        // bottom background with its divider shown. Middle rows get plain white with no divider.
        // With three records: row 0 is top, row 1 white and row 2 bottom.
        if (position == 0) {
            holder.itemLayout.setBackgroundResource(R.drawable.record_top_bg);
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            if ((position+1) == integralBeans.size()) {
                holder.bottomDivider.setVisibility(View.VISIBLE);
                holder.itemLayout.setBackgroundResource(R.drawable.record_bottom_bg);
            } else {
                holder.bottomDivider.setVisibility(View.GONE);
                holder.itemLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
        // A single record would otherwise keep the top background from the first branch, so this
        // overrides it with the one-row background. Its divider stays hidden, because position 0
        // never reaches the last-row branch.
        if (integralBeans.size() == 1) {
            holder.itemLayout.setBackgroundResource(R.drawable.record_one_bg);
        }
        String integral = integralBeans.get(position).getIntegral();
        // A value that already holds a minus sign is shown as it is; any other value gets a plus,
        // so "-20" stays "-20" and "15" becomes "+15". The value must not be null, because
        // contains is called on it.
        if (integral.contains("-")) {
            holder.integral.setText(integral);
        } else {
            holder.integral.setText("+" + integral);
        }
        // Each bind replaces the row's listener, and the listener reports the position it was
        // bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return integralBeans == null ? 0 : integralBeans.size();
    }


    public class IntegralViewHolder extends RecyclerView.ViewHolder  {

        public TextView title;
        public TextView billCode;
        public TextView sourceType;
        public TextView tradeTime;
        public TextView integral;
        public View topDivider;
        public View bottomDivider;
        public RelativeLayout itemLayout;

        public IntegralViewHolder(View itemView) {
            super(itemView);

            this.title = itemView.findViewById(R.id.tv_title);
            this.billCode = itemView.findViewById(R.id.tv_bill_code);
            this.sourceType = itemView.findViewById(R.id.tv_source_type);
            this.tradeTime = itemView.findViewById(R.id.tv_trade_time);
            this.integral = itemView.findViewById(R.id.tv_integral);
            this.topDivider = itemView.findViewById(R.id.top_divider);
            this.bottomDivider = itemView.findViewById(R.id.bottom_divider);
            // Every id here must exist in integral_record_layout; a missing one leaves its field
            // null, and binding that field fails.
            this.itemLayout = itemView.findViewById(R.id.rl_item_layout);
        }
    }
}
