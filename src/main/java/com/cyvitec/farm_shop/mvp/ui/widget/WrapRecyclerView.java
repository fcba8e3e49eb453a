/*
 * Extends RecyclerView so that any adapter passed to setAdapter is shown through a
 * WrapRecyclerAdapter, either the one given or a new one built around it. The view keeps the
 * caller's adapter as innerAdapter and observes it. It relays each change notification to the
 * wrapper, then shows or hides an optional empty view based on the inner adapter's item count.
 * Click and long-click listeners are stored on the view and handed to the wrapper inside
 * setAdapter, so they take effect only if set before that call.
 */
package com.cyvitec.farm_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.mvp.ui.adapter.WrapRecyclerAdapter;

public class WrapRecyclerView extends RecyclerView{

    private RecyclerView.Adapter innerAdapter;//内部的Adapter,就是原来开放给我们使用的Adapter
    private WrapRecyclerAdapter wrapAdapter;//包装之后的Adapter

    private WrapRecyclerAdapter.OnItemClickListener itemClickListener;//需要重新进行包装

    private WrapRecyclerAdapter.OnItemLongClickListener longClickListener;//需要重新进行包装

    private View loadingView;//设置Adapter时如可见则隐藏

    private View emptyView;//数据为空时显示的View

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Registered only on innerAdapter; every callback relays the same change to the wrapper and
     * then refreshes the empty view.
     */
    private AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (innerAdapter == null) {
                return;
            }
            // When the given adapter was already a WrapRecyclerAdapter, both fields hold the same
            // object. Notifying it again from its own observer would re-enter this callback
            // without end.
            if (wrapAdapter != innerAdapter) {
                wrapAdapter.notifyDataSetChanged();
            }

            toggleEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (innerAdapter == null) {
                return;
            }
            if (wrapAdapter != innerAdapter) {
                wrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
            }


            toggleEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (innerAdapter == null) {
                return;
            }
            if (wrapAdapter != innerAdapter) {
                wrapAdapter.notifyItemRangeInserted(positionStart, itemCount);
            }


            toggleEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (innerAdapter == null) {
                return;
            }
            if (wrapAdapter != innerAdapter) {
                // notifyItemMoved moves a single item, so itemCount is not passed on.
                wrapAdapter.notifyItemMoved(fromPosition, toPosition);
            }


            toggleEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (innerAdapter == null) {
                return;
            }
            if (wrapAdapter != innerAdapter) {
                wrapAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            }


            toggleEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (innerAdapter == null) {
                return;
            }
            if (wrapAdapter != innerAdapter) {
                wrapAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
            }


            toggleEmptyView();
        }
    };

    /**
     * Requires innerAdapter to be non-null, which every caller checks first. It runs only on
     * change notifications, not in setAdapter, so the empty view first reflects the count at the
     * first change after an adapter is set.
     */
    private void toggleEmptyView() {
        if (innerAdapter.getItemCount() == 0) {
            if (null != emptyView) {
                emptyView.setVisibility(VISIBLE);
            }
        } else {
            if (null != emptyView) {
                emptyView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering first stops changes in the replaced adapter from reaching this view.
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(dataObserver);

            innerAdapter = null;
        }
        innerAdapter = adapter;
        // A null adapter clears both references and the view, and registers no observer.
        if (adapter == null) {
            wrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        if (adapter instanceof WrapRecyclerAdapter) {
            wrapAdapter = (WrapRecyclerAdapter) adapter;
        } else {
            wrapAdapter = new WrapRecyclerAdapter(adapter);
        }

        // The wrapper is attached before the observer and listeners are set up, and adjustSpanSize
        // receives this view only after the adapter is attached.
        super.setAdapter(wrapAdapter);

        innerAdapter.registerAdapterDataObserver(dataObserver);

        wrapAdapter.adjustSpanSize(this);

        //隐藏加载视图
        if (null != this.loadingView) {
            if (this.loadingView.getVisibility() == VISIBLE) {
                this.loadingView.setVisibility(GONE);
            }
        }

        //注册用户设置的事件监听器
        if (null != itemClickListener) {
            wrapAdapter.setOnItemClickListener(this.itemClickListener);
        }
        if (null != longClickListener) {
            wrapAdapter.setOnItemLongClickListener(this.longClickListener);
        }
    }

    /**
     * Only stored here; it reaches the wrapper on the next setAdapter call.
     */
    public void setOnItemClickListener(WrapRecyclerAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Only stored here, like the click listener; it is passed to the wrapper on the next
     * setAdapter call.
     */
    public void setOnLongClickListener(WrapRecyclerAdapter.OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }
}
