package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Flattens sections into adapter positions in the order header, items, then an optional footer.
 * For example, with two sections of 2 and 0 items, both with footers: 0=H0, 1=I0.0, 2=I0.1, 3=F0,
 * 4=H1, 5=F1, for a total of 6.
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * onCreateViewHolder treats only -1 as a header and -2 as a footer. Any other type from an
     * overridden get*ViewType is created as an item holder.
     */
    protected static final int VIEW_TYPE_HEADER = -1;
    protected static final int VIEW_TYPE_FOOTER = -2;
    protected static final int VIEW_TYPE_ITEM = -3;

    /**
     * These arrays are parallel and indexed by adapter position. They are always reallocated
     * together with totalCount.
     */
    private int[] sectionIndices = null;
    private int[] itemIndices = null;
    private boolean[] isHeaderFlags = null;
    private boolean[] isFooterFlags = null;
    private int totalCount = 0;

    /**
     * The order matters: the count sizes the arrays that the fill step writes into.
     */
    private final void rebuildPositions() {
        totalCount = countTotalItems();
        allocateArrays(totalCount);
        fillPositionArrays();
    }

    private void allocateArrays(int length) {
        sectionIndices = new int[length];
        itemIndices = new int[length];
        isHeaderFlags = new boolean[length];
        isFooterFlags = new boolean[length];
    }

    @Override
    public int getItemCount() {
        // This is the cached count and is 0 until the first rebuild. After data changes it updates
        // only through notifyDataSetChanged.
        return totalCount;
    }

    @Override
    public int getItemViewType(int position) {
        // This builds the arrays lazily if a view type is requested before attach or before any
        // change notification.
        if (sectionIndices == null) {
            rebuildPositions();
        }
        int sectionIndex = sectionIndices[position];
        int itemIndex = itemIndices[position];

        if (isHeaderPosition(position)) {
            return getHeaderViewType(sectionIndex);
        }

        if (isFooterPosition(position)) {
            return getFooterViewType(sectionIndex);
        }

        return getSectionItemViewType(sectionIndex, itemIndex);
    }

    private int countTotalItems() {
        int sectionCount = getSectionCount();
        int itemCount = 0;
        for (int i = 0; i < sectionCount; i++) {
            itemCount += 1; // the header
            // getSectionItemCount is called again in fillPositionArrays. It must return the same
            // value both times, or the arrays will be overrun or left partly unfilled.
            itemCount += getSectionItemCount(i);
            if (hasSectionFooter(i)) {
                // the footer
                itemCount += 1;
            }
        }
        return itemCount;
    }

    private boolean isFooterPosition(int position) {
        if(isFooterFlags == null) {
            rebuildPositions();
        }
        return this.isFooterFlags[position];
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Rebuilding on attach makes the count match the data at the moment the list is shown.
        rebuildPositions();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // No null check here; the arrays are expected to have been built by attach or
        // getItemViewType.
        int sectionIndex = sectionIndices[position];
        int relativePosition = itemIndices[position];

        if (isHeaderPosition(position)) {
            bindHeaderViewHolder((H) holder, sectionIndex);
        } else if (isFooterPosition(position)) {
            bindFooterViewHolder((F) holder, sectionIndex);
        } else {
            bindItemViewHolder((VH) holder, sectionIndex, relativePosition);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (isHeaderViewType(viewType)) {
            holder = createHeaderViewHolder(parent, viewType);
        } else if (isFooterViewType(viewType)) {
            holder = createFooterViewHolder(parent, viewType);
        } else {
            holder = createItemViewHolder(parent, viewType);
        }

        return holder;
    }

    private boolean isHeaderPosition(int position) {
        if(isHeaderFlags == null) {
            rebuildPositions();
        }
        return this.isHeaderFlags[position];
    }

    // methods to dynamically compute section and item positions

    private void fillPositionArrays() {
        int sectionCount = getSectionCount();
        int currentPosition = 0;

        for (int sectionIndex = 0; sectionIndex < sectionCount; sectionIndex++) {

            // header
            setPositionInfo(currentPosition, true, false, sectionIndex, 0);
            currentPosition++;

            // items in section
            int itemCount = getSectionItemCount(sectionIndex);
            for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                setPositionInfo(currentPosition, false, false, sectionIndex, itemIndex);
                currentPosition++;
            }

            // footer, if the section has one
            if (hasSectionFooter(sectionIndex)) {
                setPositionInfo(currentPosition, false, true, sectionIndex, 0);
                currentPosition++;
            }

        }
    }

    private void setPositionInfo(int position, boolean isHeader, boolean isFooter, int sectionIndex, int itemIndex) {
        isHeaderFlags[position] = isHeader;
        isFooterFlags[position] = isFooter;
        sectionIndices[position] = sectionIndex;
        itemIndices[position] = itemIndex;
    }

    // methods to be implemented by the derived Adapter

    /**
     * Query how many sections must be displayed.
     *
     * @return the total number of sections
     */
    protected abstract int getSectionCount();

    /**
     * Query how many items are contained within the given section.
     *
     * @return the number of items in section
     */
    protected abstract int getSectionItemCount(int section);

    /**
     * Bind data to the HeaderViewHolder of the corresponding section.
     */
    protected abstract void bindHeaderViewHolder(H holder, int section);

    /**
     * Bind data to the FooterViewHolder of the corresponding section.
     *
     * <p>
     * This method will only be called if the section has a footer, indicated through the {@link #hasSectionFooter(int)}
     * method.
     * </p>
     */
    protected abstract void bindFooterViewHolder(F holder, int section);

    /**
     * Bind data to the ItemViewHolder for a given section and item.
     *
     * @param holder         the item's ViewHolder
     * @param section        the section's position in the list of sections
     * @param position the item's position within the section
     */
    protected abstract void bindItemViewHolder(VH holder, int section, int position);

    /**
     * Inflate/Create the ViewHolder for headers.
     *
     * @return the new HeaderViewHolder
     */
    protected abstract H createHeaderViewHolder(ViewGroup parent, int viewType);

    /**
     * Inflate/Create the ViewHolder for footers.
     *
     * @return the new FooterViewHolder
     */
    protected abstract F createFooterViewHolder(ViewGroup parent, int viewType);

    /**
     * Inflate/Create the ViewHolder for items.
     *
     * @return the new ItemViewHolder
     */
    protected abstract VH createItemViewHolder(ViewGroup parent, int viewType);


    /**
     * Return the view type for a header in the requested section.
     */
    protected int getHeaderViewType(int section) {
        return VIEW_TYPE_HEADER;
    }

    /**
     * Return the view type for an item in the requested position of the requested section.
     */
    protected int getSectionItemViewType(int section, int position) {
        return VIEW_TYPE_ITEM;
    }

    /**
     * Return the view type for a footer in the requested section.
     */
    protected int getFooterViewType(int section) {
        return VIEW_TYPE_FOOTER;
    }

    /**
     * Indicate whether the given section has a footer.
     */
    protected abstract boolean hasSectionFooter(int section);

    private boolean isHeaderViewType(int viewType) {
        return viewType == VIEW_TYPE_HEADER;
    }

    private boolean isFooterViewType(int viewType) {
        return viewType == VIEW_TYPE_FOOTER;
    }

    /**
     * Only onChanged is handled. Range notifications such as notifyItemInserted leave the position
     * arrays as they were.
     */
    private class DataChangeObserver extends RecyclerView.AdapterDataObserver {
        @Override public void onChanged() { rebuildPositions(); }
    }

    public SectionedRecyclerViewAdapter() {
        // Registering in the constructor means every notifyDataSetChanged rebuilds the positions
        // from the start.
        this.registerAdapterDataObserver(new DataChangeObserver());
    }
}
