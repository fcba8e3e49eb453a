/*
 * Feeds a ListView of Category names with at most one selected row. It reuses the second-category
 * row layout but shows only the name and divider. The row at selectedPosition is drawn bold on
 * white, and setSelectedPosition moves the highlight and redraws all rows.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Category;

import app.util2.ResourceUtils;

import java.util.List;

public class CategoryTextAdapter2 extends BaseAdapter {

    public Context context;
    public List<Category> categories;
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    public int selectedPosition = -1;

    public CategoryTextAdapter2(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (null == view) {
            // The cast requires an Activity context, because its layout inflater creates new rows.
            view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_second_category, parent, false);
            holder = new ViewHolder(view);
            // Keeping the holder under its own tag key lets a recycled view skip the lookups.
            view.setTag(R.id.view_holder, holder);
        } else {
            holder = (ViewHolder) view.getTag(R.id.view_holder);
        }

        Category category = categories.get(position);
        if (category != null) {
            holder.tv_name.setText(category.getCategoryName());
        }

        // Each branch sets color, typeface, divider and background, so reused rows cannot keep an
        // old highlight.
        if (position == selectedPosition) {
            holder.tv_name.setTextColor(ResourceUtils.getColor(context, R.color.grorry_category));
            holder.tv_name.setTypeface(Typeface.DEFAULT_BOLD);
            holder.v_line.setVisibility(View.VISIBLE);
            view.setBackgroundColor(ResourceUtils.getColor(context, R.color.white));
        } else {
            holder.tv_name.setTextColor(ResourceUtils.getColor(context, R.color.category2_text_normal));
            holder.tv_name.setTypeface(Typeface.DEFAULT);
            holder.v_line.setVisibility(View.INVISIBLE);
            view.setBackgroundColor(ResourceUtils.getColor(context, R.color.grorry_app));
        }

        return view;
    }

    public class ViewHolder {
        @BindView(R.id.rl_root)
        public RelativeLayout rl_root;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.v_line)
        public View v_line;

        public ViewHolder(View view) {
            // ButterKnife.bind fills these fields through
            // CategoryTextAdapter2$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

}
