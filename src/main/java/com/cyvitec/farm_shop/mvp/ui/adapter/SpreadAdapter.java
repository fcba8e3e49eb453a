/*
 * Binds order line items into rows of a single layout. Each row's rounded background depends on
 * its place in the shown list, and its return controls depend on the order type. updateItems takes
 * the shown items and the full list separately, while resetItems and refreshItems use one list for
 * both, and each of them rebinds everything. A row shows an image, a name with an optional presale
 * tag, price, quantity, an optional actual price, a process name, a type label, fix tips and a
 * divider. Taps on a row and on its return button reach outside listeners together with the
 * position the row was bound at.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.CommodityTag;
import com.cyvitec.farm_shop.mvp.model.entity.OrderDetailItems;
import com.cyvitec.farm_shop.mvp.ui.widget.TagTextView;

import app.util2.CommodityCardBinder;
import app.util2.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SpreadAdapter extends RecyclerView.Adapter<SpreadAdapter.SpreadViewHolder> {

    public Context context;
    /**
     * The rows actually bound. getItemCount returns 0 while this is null.
     */
    public List<OrderDetailItems> items;
    /**
     * The full list. Only its size is read, to choose backgrounds when it holds more than three
     * entries.
     */
    public List<OrderDetailItems> allItems;
    /**
     * A scratch list reused for presale rows, cleared and refilled each time such a row binds.
     */
    public List<CommodityTag> commodityTags = new ArrayList<>();
    /**
     * Compared with the string 6 in onBindViewHolder to decide whether the return status and
     * button appear, so it must not be null when rows bind.
     */
    public String orderType;
    public int mode;
    public OnButtonClickListener buttonClickListener;
    public OnItemClickListener itemClickListener;

    public SpreadAdapter(Context context, List<OrderDetailItems> items, String orderType, int mode) {
        this.context = context;
        this.items = items;
        this.orderType = orderType;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SpreadViewHolder holder, final int position) {
        // A single row gets the all-round background. Otherwise, if allItems holds more than three
        // entries, only position 0 gets the top image and the rest, including the last shown row,
        // stay white. With three or fewer, the last row gets the bottom image. For example, 2
        // shown out of 5 gives top then white, while 3 shown out of 3 gives top, white, bottom.
        if (items.size() == 1) {
            holder.container.setBackgroundResource(R.mipmap.bg_system_msg_only);
        } else {
            // allItems is read here, so one of the update methods must have set it before a list
            // of two or more rows binds.
            if (allItems.size() > 3) {
                if (position == 0) {
                    holder.container.setBackgroundResource(R.mipmap.bg_system_msg_top);
                } else {
                    holder.container.setBackgroundColor(Color.WHITE);
                }
            } else {
                if (position == 0) {
                    holder.container.setBackgroundResource(R.mipmap.bg_system_msg_top);
                } else if (position == items.size()-1) {
                    holder.container.setBackgroundResource(R.mipmap.bg_system_msg_bottom);
                } else {
                    holder.container.setBackgroundColor(Color.WHITE);
                }
            }
        }

        // For order type 6 a row shows either a status label or the return button. Return status 2
        // shows 已退货, otherwise an able-return count of 0 shows 已申请, otherwise the button appears.
        // Both values are compared as strings and must not be null.
        if (orderType.equals("6")) {
            if (items.get(position).getReturnStatus().equals("2")) {
                holder.statusLabel.setVisibility(View.VISIBLE);
                holder.returnButton.setVisibility(View.GONE);
                holder.statusLabel.setText("已退货");
            } else if (items.get(position).getAbleReturnNum().equals("0")) {
                holder.statusLabel.setVisibility(View.VISIBLE);
                holder.returnButton.setVisibility(View.GONE);
                holder.statusLabel.setText("已申请");
            } else {
                holder.returnButton.setVisibility(View.VISIBLE);
                holder.statusLabel.setVisibility(View.GONE);
            }
        } else {
            // Other order types hide all three views. fixTips is set again further down from its
            // own text.
            holder.fixTips.setVisibility(View.GONE);
            holder.statusLabel.setVisibility(View.GONE);
            holder.returnButton.setVisibility(View.GONE);
        }
        holder.price.setText("¥"+items.get(position).getPrice());
        final TagTextView tagView = holder.nameTag;
        // A thin stroke drawn with FILL_AND_STROKE thickens the glyphs of the name.
        tagView.getPaint().setStrokeWidth(0.75f);
        tagView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // Joins the name and box gauge with a space, so Apple and 5kg give Apple 5kg.
        String productName = items.get(position).getCommodityName() + " " + items.get(position).getBoxGauge();
        // Rows with isPresale 0 get a fresh empty tag list. Any other value gets the shared list
        // holding only the tag from createPresaleTag.
        if (items.get(position).getIsPresale() == 0) {
            tagView.setTagsAndText(productName, new ArrayList<CommodityTag>());
        } else {
            commodityTags.clear();
            commodityTags.add(CommodityCardBinder.createPresaleTag());
            tagView.setTagsAndText(productName, commodityTags);
        }
        holder.quantity.setText("x"+items.get(position).getNum());
        String realPrice = items.get(position).getRealPrice();
        // A null or empty real price hides both the label and the value. Otherwise status 0 labels
        // the price as approximate (约) and any other status labels it as exact.
        if (TextUtils.isEmpty(realPrice)) {
            holder.realPriceLabel.setVisibility(View.GONE);
            holder.realPrice.setVisibility(View.GONE);
        } else {
            holder.realPriceLabel.setVisibility(View.VISIBLE);
            holder.realPrice.setVisibility(View.VISIBLE);
            if (items.get(position).getRealPriceStatus() == 0) {
                holder.realPriceLabel.setText("实付单价约：");
            } else {
                holder.realPriceLabel.setText("实付单价：");
            }
            holder.realPrice.setText("¥"+realPrice);
        }
        if (items.get(position).getProcessName() == null) {
            holder.processName.setVisibility(View.GONE);
        } else {
            holder.processName.setText(items.get(position).getProcessName());
            holder.processName.setVisibility(View.VISIBLE);
        }
        // An empty URL skips Glide and sets the placeholder directly. Otherwise Glide shows the
        // same placeholder while loading and on error, and caches both source and transformed
        // images on disk.
        if (ListUtils.isEmptyString(items.get(position).getImageUrl())) {
            holder.image.setImageResource(R.mipmap.img_placeholder_product);
        } else {
            Glide.with(context)
                    .load(items.get(position).getImageUrl())
                    .placeholder(R.mipmap.img_placeholder_product)
                    .error(R.mipmap.img_placeholder_product)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image);
        }
        int commodityType = items.get(position).getCommodityType();
        // Type 1 labels the row 赠品 (gift) and type 2 labels it 兑换券 (voucher). Any other type hides
        // the label.
        switch (commodityType) {
            case 1:
                holder.typeLabel.setVisibility(View.VISIBLE);
                holder.typeLabel.setText("赠品");
                break;
            case 2:
                holder.typeLabel.setVisibility(View.VISIBLE);
                holder.typeLabel.setText("兑换券");
                break;
            default:
                holder.typeLabel.setVisibility(View.GONE);
        }
        // The click reports the position this row was bound with, and does nothing until
        // setButtonClickListener has been called.
        holder.returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    buttonClickListener.onButtonClick(v, position);
                }
            }
        });
        // This runs for every order type, so fix tips show whenever their text is non-empty.
        if (ListUtils.isEmptyString(items.get(position).getFixTips())) {
            holder.fixTips.setVisibility(View.GONE);
        } else {
            holder.fixTips.setVisibility(View.VISIBLE);
            holder.fixTips.setText(items.get(position).getFixTips());
        }
        // INVISIBLE hides the last row's divider line but keeps its space in the layout.
        if (position == items.size()-1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public SpreadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_pop_goods, parent, false);
        return new SpreadViewHolder(v);
    }

    public class SpreadViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public ImageView image;
        public TextView typeLabel;
        public TagTextView nameTag;
        public TextView quantity;
        public TextView price;
        public TextView realPriceLabel;
        public TextView realPrice;
        public TextView returnButton;
        public TextView processName;
        public TextView statusLabel;
        public TextView fixTips;
        public View divider;

        public SpreadViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.content);
            image = itemView.findViewById(R.id.img_icon);
            typeLabel = itemView.findViewById(R.id.tv_type);
            nameTag = itemView.findViewById(R.id.tv_name);
            quantity = itemView.findViewById(R.id.tv_quantity);
            price = itemView.findViewById(R.id.tv_price);
            realPriceLabel = itemView.findViewById(R.id.tv_actual_price_hint_pop);
            realPrice = itemView.findViewById(R.id.tv_actual_price_pop);
            returnButton = itemView.findViewById(R.id.bt_return_goods);
            divider = itemView.findViewById(R.id.divider);
            processName = itemView.findViewById(R.id.tv_process_name);
            statusLabel = itemView.findViewById(R.id.tv_status_label);
            fixTips = itemView.findViewById(R.id.tv_fix_tips);
        }

    }

    /**
     * Keeps the shown rows and the full list apart, so the background logic can tell a cut-down
     * list from a short one. It then rebinds every row.
     */
    public void updateItems(List<OrderDetailItems> items, List<OrderDetailItems> allItems, int mode) {
        this.items = items;
        this.allItems = allItems;
        this.mode = mode;
        notifyDataSetChanged();
    }

    public interface OnButtonClickListener {
        void onButtonClick(View v, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setButtonClickListener(OnButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Uses the same list for items and allItems, then rebinds every row. refreshItems has the same
     * effect.
     */
    public void resetItems(List<OrderDetailItems> items, int mode) {
        this.items = items;
        this.allItems = items;
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so the new type appears only on rows bound after this call.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void refreshItems(List<OrderDetailItems> items, int mode) {
        this.items = items;
        this.allItems = items;
        this.mode = mode;
        notifyDataSetChanged();
    }

}
