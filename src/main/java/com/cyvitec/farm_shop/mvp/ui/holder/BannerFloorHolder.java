package com.cyvitec.farm_shop.mvp.ui.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Model;
import com.cyvitec.farm_shop.mvp.model.entity.ModelItem;

import app.ui.image.ImageLoader2;

import java.util.List;

/**
 * Builds a home "floor" section: the model's items as pictures in a horizontal strip, one page
 * wide, that moves on by itself every few seconds. A tap reports the item to the listener. The
 * home fragment keeps the holders so it can stop their scrollers on reload and destroy.
 */
public class BannerFloorHolder {
    private static final long SCROLL_INTERVAL_MS = 3000;

    public interface OnFloorItemClickListener {
        void onItemClick(ModelItem item, boolean isAdd);
    }

    public final Fragment fragment;
    public final OnFloorItemClickListener listener;
    public AutoScroller autoScroller;

    public BannerFloorHolder(Fragment fragment, OnFloorItemClickListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    /**
     * Returns null when the model has no items, so no section is added.
     */
    public View createView(Model model, ViewGroup parent) {
        List<ModelItem> items = model.getItems();
        if (items == null || items.isEmpty()) {
            return null;
        }
        Context context = parent.getContext();
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setNestedScrollingEnabled(false);
        int columns = setupLayout(recyclerView);
        int itemWidth = context.getResources().getDisplayMetrics().widthPixels / columns;
        recyclerView.setAdapter(new ItemAdapter(items, itemWidth));
        if (columns == 1 && items.size() > 1) {
            autoScroller = new AutoScroller(recyclerView, items.size());
            autoScroller.start();
        }
        return recyclerView;
    }

    /**
     * Sets the layout manager and returns how many items share the screen width.
     */
    protected int setupLayout(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        return 1;
    }

    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ModelItem> items;
        private final int itemWidth;

        public ItemAdapter(List<ModelItem> items, int itemWidth) {
            this.items = items;
            this.itemWidth = itemWidth;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ModelItem item = items.get(position);
            ImageView imageView = (ImageView) holder.itemView;
            // The height follows the picture's real size; without one the picture is square.
            int height = item.getRealWidth() > 0 ? item.getRealHeight() * itemWidth / item.getRealWidth() : itemWidth;
            imageView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, height));
            ImageLoader2.loadWithPlaceholder(imageView.getContext(), imageView, item.getPicUrl(), R.drawable.img_single);
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item, false);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Moves the strip to the next item every interval, wrapping to the first after the last.
     */
    public static class AutoScroller implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final RecyclerView recyclerView;
        private final int count;
        private int position;

        public AutoScroller(RecyclerView recyclerView, int count) {
            this.recyclerView = recyclerView;
            this.count = count;
        }

        public void start() {
            handler.postDelayed(this, SCROLL_INTERVAL_MS);
        }

        public void stop() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            position = (position + 1) % count;
            recyclerView.smoothScrollToPosition(position);
            handler.postDelayed(this, SCROLL_INTERVAL_MS);
        }
    }
}
