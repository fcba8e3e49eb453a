package com.lonn.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.lonn.core (a private library, not served): the pages of an
 * IndicatorViewPager, one per data item, each built by createView; a tap on a page reaches the
 * OnItemClickListener with the page's item.
 */
public abstract class BaseBannerAdapter<T> extends PagerAdapter {
    protected final Context context;
    protected final List<T> listData;
    private OnItemClickListener onItemClickListener;

    public BaseBannerAdapter(Context context, List<T> listData) {
        this.context = context;
        this.listData = listData == null ? new ArrayList<>() : listData;
    }

    public abstract View createView(T item, Context context);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final T item = listData.get(position);
        View view = createView(item, context);
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, item);
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Object item);
    }
}
