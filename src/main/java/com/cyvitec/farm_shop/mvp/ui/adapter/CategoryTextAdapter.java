/*
 * Feeds a ListView of second-level categories with at most one selected row. Each row shows the
 * name, an optional icon and a divider. The row at selectedPosition is drawn bold on white with
 * its divider visible. Callers change the highlight through setSelectedPosition, which redraws
 * every row.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.SecondCategory;

import app.util2.ResourceUtils;

import java.util.List;

public class CategoryTextAdapter extends BaseAdapter {

    public Context context;
    public List<SecondCategory> categories;
    /**
     * -1 matches no position, so no row is highlighted until a selection is set.
     */
    public int selectedPosition = -1;

    public CategoryTextAdapter(Context context, List<SecondCategory> categories) {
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
        // Ids are simply positions, so an id follows the slot, not the category.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (null == view) {
            // The context is cast to Activity to get its inflater, so the adapter must be built
            // with an Activity context.
            view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_second_category, parent, false);
            holder = new ViewHolder(view);
            // The holder is stored under a dedicated tag key, so recycled views get it back here
            // without using the plain tag.
            view.setTag(R.id.view_holder, holder);
        } else {
            holder = (ViewHolder) view.getTag(R.id.view_holder);
        }

        SecondCategory category = categories.get(position);
        if (category != null) {
            holder.tv_name.setText(category.getSecondDisplayedLevelName());
        }

        // Both states set color, typeface, divider and background explicitly, so a recycled row
        // never keeps another row's highlight.
        if (position == selectedPosition) {
            holder.tv_name.setTextColor(ResourceUtils.getColor(context, R.color.grorry_category));
            holder.tv_name.setTypeface(Typeface.DEFAULT_BOLD);
            holder.v_line.setVisibility(View.VISIBLE);
            view.setBackgroundColor(ResourceUtils.getColor(context, R.color.white));
        } else {
            holder.tv_name.setTextColor(ResourceUtils.getColor(context, R.color.category_normal));
            holder.tv_name.setTypeface(Typeface.DEFAULT);
            holder.v_line.setVisibility(View.INVISIBLE);
            view.setBackgroundColor(ResourceUtils.getColor(context, R.color.grorry_app));
        }
        // A null entry or an empty picture URL hides the icon with INVISIBLE, which still keeps
        // its space in the layout.
        if(category == null || TextUtils.isEmpty(category.getSecondDisplayedLevelPic())){
            holder.iv_icon.setVisibility(View.INVISIBLE);
        }else{
            holder.iv_icon.setVisibility(View.VISIBLE);
            // Glide shows the thumb drawable while loading and on failure, and caches on disk with
            // DiskCacheStrategy.ALL.
            Glide.with(context)
                    .load(categories.get(position).getSecondDisplayedLevelPic())
                    .placeholder(R.drawable.thumb)
                    .error(R.drawable.thumb)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.iv_icon);
        }
        return view;
    }

    public class ViewHolder {
        @BindView(R.id.rl_root)
        public RelativeLayout rl_root;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.iv_icon)
        public ImageView iv_icon;
        @BindView(R.id.v_line)
        public View v_line;

        /**
         * ButterKnife.bind fills the annotated fields through
         * CategoryTextAdapter$ViewHolder_ViewBinding.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
