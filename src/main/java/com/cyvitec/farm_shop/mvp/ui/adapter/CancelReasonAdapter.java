/*
 * Lists cancel reasons from DictionaryInfo entries, one text row per option name. The last row
 * gets a distinct background, and a tap reports the view and position to the registered
 * OnReasonClickListener. Each tap reads the listener field, so the listener may be set before or
 * after rows are bound.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.DictionaryInfo;

import java.util.List;

public class CancelReasonAdapter extends RecyclerView.Adapter<CancelReasonAdapter.ReasonViewHolder> {
    public Context context;//上下文
    public List<DictionaryInfo> reasons;//退单原因集合

    public class ReasonViewHolder extends RecyclerView.ViewHolder {
        public TextView reasonText;
        /**
         * Saves the layout's own background at creation, so rows that are not last can restore it
         * after a recycled holder was used as the last row.
         */
        private Drawable defaultBackground;
        public ReasonViewHolder(View view) {
            super(view);
            reasonText = (TextView) view.findViewById(R.id.text_cancel_reason);
            defaultBackground = reasonText.getBackground();
        }
    }

    /**
     * Receives the tapped text view and the position captured when that row was bound.
     */
    public static interface OnReasonClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnReasonClickListener(OnReasonClickListener listener) {
        this.listener = listener;
    }

    public OnReasonClickListener listener;

    public CancelReasonAdapter(Context context, List<DictionaryInfo> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    @Override
    public int getItemCount() {
        // A null reason list counts as zero rows.
        return reasons == null ? 0 : reasons.size();
    }

    @Override
    @NonNull
    public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cancel_reasons_1, parent, false);
        ReasonViewHolder holder = new ReasonViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonViewHolder holder, final int position) {
        // Only the last position gets the special background, e.g. with 4 reasons only position 3
        // does.
        if (position == (reasons.size() - 1)) {
            holder.reasonText.setBackgroundResource(R.drawable.rectangle_item_1);
        } else {
            holder.reasonText.setBackground(holder.defaultBackground);
        }
        holder.reasonText.setText(reasons.get(position).getOptionName());

        // A new click handler is attached on each bind, so a tap reports the position from the
        // most recent bind.
        holder.reasonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps are ignored.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }
}
