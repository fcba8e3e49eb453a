/*
 * Renders the commodity thumbnails inside one presale row. A tap reports the row's parentPosition
 * together with the tapped commodity's position to the shared ItemSelectListener.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.PresaleCommodity;

import app.ui.image.ImageLoader2;
import app.shop.base.mvp.ui.listener.ItemSelectListener;

import java.util.List;

public class PresaleCommodityAdapter extends BaseQuickAdapter<PresaleCommodity, BaseViewHolder> {

    /**
     * Set once by the owning row's adapter when it creates this adapter.
     */
    public int parentPosition;
    public ItemSelectListener selectListener;

    public PresaleCommodityAdapter(@Nullable List<PresaleCommodity> list, int parentPosition, ItemSelectListener selectListener) {
        super(R.layout.item_presale_commodity, list);
        this.parentPosition = parentPosition;
        this.selectListener = selectListener;
    }

    private void onItemClick(@NonNull BaseViewHolder holder, View view) {
        // Read at tap time, so it is the commodity's current index within this nested list.
        int position = holder.getAdapterPosition();
        selectListener.onItemSelected(parentPosition, position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PresaleCommodity item) {
        ImageView imageView = holder.getView(R.id.iv_com);
        ImageLoader2.loadWithPlaceholder(mContext, imageView, item.getPicUrl(), R.drawable.create_img_bg);
        // Only an isPresale value of 1 shows the presale tag. Any other value hides it, which also
        // clears state on reused holders.
        if (item.getIsPresale() == 1) {
            holder.setGone(R.id.tv_item_presale_tag, true);
        } else {
            holder.setGone(R.id.tv_item_presale_tag, false);
        }
        // The whole item view acts as the tap target, and the listener is replaced on each bind.
        holder.itemView.setClickable(true);
        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
    }
}
