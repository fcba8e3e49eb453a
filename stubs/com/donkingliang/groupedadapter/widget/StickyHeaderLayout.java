package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Stand-in for GroupedRecyclerViewAdapter's StickyHeaderLayout (not served): wraps a RecyclerView
 * whose adapter is a GroupedRecyclerViewAdapter and keeps the header of the first visible group
 * pinned at its top. The pinned header is a holder of its own, bound through the adapter; its item
 * view carries the header view type under tag key -101, which is how the adapter's header binding
 * tells it from the headers in the list.
 */
public class StickyHeaderLayout extends FrameLayout {
    private static final int TAG_VIEW_TYPE = -101;

    private RecyclerView recyclerView;
    private FrameLayout stickyLayout;
    private BaseViewHolder stickyHolder;
    private int stickyGroup = -1;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (recyclerView == null && child instanceof RecyclerView) {
            recyclerView = (RecyclerView) child;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    updateStickyView();
                }
            });
            stickyLayout = new FrameLayout(getContext());
            super.addView(stickyLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void updateStickyView() {
        if (!(recyclerView.getAdapter() instanceof GroupedRecyclerViewAdapter) || recyclerView.getChildCount() == 0) return;
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) recyclerView.getAdapter();
        int first = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        int group = first == RecyclerView.NO_POSITION ? -1 : adapter.getGroupPositionForPosition(first);
        int headerPosition = adapter.getPositionForGroupHeader(group);
        if (group < 0 || headerPosition < 0) {
            stickyLayout.setVisibility(GONE);
            return;
        }
        stickyLayout.setVisibility(VISIBLE);
        if (stickyHolder == null) {
            int type = adapter.getItemViewType(headerPosition);
            stickyHolder = adapter.onCreateViewHolder(stickyLayout, type);
            stickyHolder.itemView.setTag(TAG_VIEW_TYPE, type);
            stickyLayout.addView(stickyHolder.itemView);
        }
        if (group != stickyGroup) {
            stickyGroup = group;
            adapter.onBindViewHolder(stickyHolder, headerPosition);
        }
    }
}
