package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Stand-in for GroupedRecyclerViewAdapter (not served): a RecyclerView adapter over groups, each
 * laid out as an optional header, its children and an optional footer. Subclasses describe the
 * groups and bind the three kinds of item. The tree overrides and calls these members under their
 * R8 names, so they are declared under those names (the role is given on each).
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_HEADER = 0xff01;
    private static final int TYPE_FOOTER = 0xff02;
    private static final int TYPE_CHILD = 0xff03;

    private final Context context;

    public GroupedRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /** getGroupCount() */
    public abstract int w();

    /** getChildrenCount(groupPosition) */
    public abstract int s(int groupPosition);

    /** hasHeader(groupPosition) */
    public abstract boolean G(int groupPosition);

    /** hasFooter(groupPosition) */
    public abstract boolean F(int groupPosition);

    /** getHeaderLayout(viewType) */
    public abstract int p(int viewType);

    /** getFooterLayout(viewType) */
    public abstract int u(int viewType);

    /** getChildLayout(viewType) */
    public abstract int y(int viewType);

    /** onBindHeaderViewHolder(holder, groupPosition) */
    public abstract void P(BaseViewHolder holder, int groupPosition);

    /** onBindFooterViewHolder(holder, groupPosition) */
    public abstract void O(BaseViewHolder holder, int groupPosition);

    /** onBindChildViewHolder(holder, groupPosition, childPosition) */
    public abstract void N(BaseViewHolder holder, int groupPosition, int childPosition);

    private int groupItemCount(int group) {
        return (G(group) ? 1 : 0) + s(group) + (F(group) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0, n = w(); g < n; g++) count += groupItemCount(g);
        return count;
    }

    /** The group that holds an adapter position, or -1. */
    public int getGroupPositionForPosition(int position) {
        int start = 0;
        for (int g = 0, n = w(); g < n; g++) {
            start += groupItemCount(g);
            if (position < start) return g;
        }
        return -1;
    }

    private int groupStart(int groupPosition) {
        int start = 0;
        for (int g = 0; g < groupPosition; g++) start += groupItemCount(g);
        return start;
    }

    @Override
    public int getItemViewType(int position) {
        int group = getGroupPositionForPosition(position);
        int offset = position - groupStart(group);
        if (G(group)) {
            if (offset == 0) return TYPE_HEADER;
            offset--;
        }
        return offset < s(group) ? TYPE_CHILD : TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? p(viewType) : viewType == TYPE_FOOTER ? u(viewType) : y(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int group = getGroupPositionForPosition(position);
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            P(holder, group);
        } else if (type == TYPE_FOOTER) {
            O(holder, group);
        } else {
            N(holder, group, position - groupStart(group) - (G(group) ? 1 : 0));
        }
    }

    /** getPositionForGroupHeader(groupPosition): adapter position of the group's header, or -1. */
    public int D(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= w() || !G(groupPosition)) return -1;
        return groupStart(groupPosition);
    }

    /** notifyDataChanged(): everything is redrawn. */
    public void L() {
        notifyDataSetChanged();
    }

    /** notifyGroupChanged(groupPosition): the group's items are redrawn. */
    public void M(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= w()) return;
        notifyItemRangeChanged(groupStart(groupPosition), groupItemCount(groupPosition));
    }

    /** The children of a group changed in number (e.g. folded ones were added): redraw all. */
    public void K(int groupPosition) {
        notifyDataSetChanged();
    }
}
