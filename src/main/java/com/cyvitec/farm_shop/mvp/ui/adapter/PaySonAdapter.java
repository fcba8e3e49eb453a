/*
 * Shows a plain list of tip strings, one inflated item_pay_tips row per entry. Callers assign the
 * public tips list directly. Each holder gets its text view through ButterKnife when it is
 * created.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class PaySonAdapter extends RecyclerView.Adapter<PaySonAdapter.ViewHolder> {
    public List<String> tips;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Assumes tips is non-null here. That holds because getItemCount reports zero for a null
        // list, so no bind is requested.
        holder.tvTips.setText(tips.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false inflates with the parent's layout params without attaching the view, which
        // RecyclerView requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_tips, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return tips == null ? 0 : tips.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tips)
        public TextView tvTips;

        public ViewHolder(View inflate) {
            super(inflate);
            // Must run in the constructor so tvTips is set before onBindViewHolder uses it.
            ButterKnife.bind(this, inflate);
        }
    }
}
