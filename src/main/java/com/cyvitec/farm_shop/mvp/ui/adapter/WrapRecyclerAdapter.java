/*
 * Wraps another RecyclerView adapter and places header views before its items and footer views
 * after them in one list. Each header or footer gets its own view-type key, which getItemViewType
 * returns for its position and onCreateViewHolder maps back to the stored view. Other positions
 * are shifted by the header count and passed to the inner adapter. Click listeners are attached at
 * bind time and report positions inside the inner adapter, and adjustSpanSize should be called
 * once the layout manager is set.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class WrapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The counters are static, so keys stay unique across all wrapper instances; header keys count
     * up from 10000000 and footer keys from 20000000.
     */
    public static int nextHeaderKey = 10000000;
    public static int nextFooterKey = 20000000;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;
    public RecyclerView.Adapter innerAdapter;
    public SparseArray<View> headerViews;
    public SparseArray<View> footerViews;

    public WrapRecyclerAdapter(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
        headerViews = new SparseArray<>();
        footerViews = new SparseArray<>();
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + headerViews.size() + footerViews.size();
    }

    //返回item的类型
    @Override
    public int getItemViewType(int position) {
        //header
        if (isHeaderPosition(position)) {
            // SparseArray keeps its keys sorted and keys only grow, so index order matches the
            // order the views were added.
            return headerViews.keyAt(position);
        }
        //footer
        if (isFooterPosition(position)) {
            // Example: with 2 headers, 5 items and 1 footer, position 7 gives footer index 7 - 2 -
            // 5 = 0.
            int footerOderIndex = position - headerViews.size() - innerAdapter.getItemCount();
            return footerViews.keyAt(footerOderIndex);
        }
        int adjPosition = position - headerViews.size();
        return innerAdapter.getItemViewType(adjPosition);
    }

    /**
     * 添加底部
     */
    public void addFooterView(View view) {
        // indexOfValue compares by reference, so adding the same view object twice keeps one
        // entry, yet the list is still refreshed.
        if (footerViews.indexOfValue(view) < 0) {
            footerViews.put(nextFooterKey++, view);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加头部
     */
    public void addHeaderView(View view) {
        if (headerViews.indexOfValue(view) < 0) {
            headerViews.put(nextHeaderKey++, view);
        }
        notifyDataSetChanged();
    }

    public void adjustSpanSize(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // The lookup is asked per position at layout time, so headers and footers added later
            // also take every span while items take one.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isHeaderOrFooter = isHeaderPosition(position) || isFooterPosition(position);
                    return isHeaderOrFooter ? layoutManager.getSpanCount() : 1;
                }
            });
        }

        // For staggered grids the full-span flag is stored on each view, so only headers and
        // footers present at this call get it.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            for (int i = 0; i < headerViews.size(); i++) {
                setFullSpan(headerViews.valueAt(i));
            }
            for (int i = 0; i < footerViews.size(); i++) {
                setFullSpan(footerViews.valueAt(i));
            }
        }

    }

    private void setFullSpan(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Existing width and height are copied when present; a view without params gets
        // match-parent width and wrap-content height.
        StaggeredGridLayoutManager.LayoutParams lp = params == null
                ? new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new StaggeredGridLayoutManager.LayoutParams(params);
        lp.setFullSpan(true);
        view.setLayoutParams(lp);
    }

    public final RecyclerView.ViewHolder createStaticViewHolder(View headerView) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(headerView) {
        };
    }

    public final boolean isFooterPosition(int position) {
        // Every position at or past the header count plus the inner count is treated as a footer.
        return position >= (headerViews.size() + innerAdapter.getItemCount());
    }

    public final boolean isFooterViewType(int viewType) {
        return footerViews.indexOfKey(viewType) >= 0;
    }

    public final boolean isHeaderViewType(int viewType) {
        return headerViews.indexOfKey(viewType) >= 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Header and footer views are fixed, so there is nothing to bind.
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        }

        // adjPosition is captured at bind time, so click callbacks report the item's index in the
        // inner adapter as of that bind.
        final int adjPosition = position - headerViews.size();
        innerAdapter.onBindViewHolder(holder, adjPosition);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, adjPosition);
                }
            });
        }

        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return onItemLongClickListener.onItemLongClick(view, adjPosition);
                }
            });
        }
    }

    /**
     * 判断当前采用布局是否为header类型的布局
     */
    public final boolean isHeaderPosition(int position) {
        return position < headerViews.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderViewType(viewType)) {
            View headerView = headerViews.get(viewType);
            return createStaticViewHolder(headerView);
        }
        if (isFooterViewType(viewType)) {
            View footerView = footerViews.get(viewType);
            return createStaticViewHolder(footerView);
        }
        // Inner view types must not equal a header or footer key, or the stored static view would
        // be returned instead.
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
