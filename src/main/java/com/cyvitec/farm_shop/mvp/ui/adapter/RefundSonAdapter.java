/*
 * Renders refund line items into item_refund rows, where each row is either a regular commodity or
 * a gift, and the mode chosen at construction picks both the visible sub-layout and which
 * RefundItems fields feed it. Mode 2 reads the total amount, number, app name, spec, picture URL
 * and the nested process object, while every other mode reads the paid total, returnable number,
 * commodity name, box gauge, image URL and flat process name. Each bind stores the row position as
 * the item view's tag. The holder's plus and minus listeners read that tag and the current
 * applyType, then ask the hosting RefundApplyActivity to change the return quantity.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.RefundItems;
import com.cyvitec.farm_shop.mvp.ui.activity.RefundApplyActivity;

import app.util2.ListUtils;

import java.util.List;

public class RefundSonAdapter extends RecyclerView.Adapter<RefundSonAdapter.RefundViewHolder> {
    /**
     * Used for inflation and Glide loads, and cast to RefundApplyActivity by the holder's click
     * listeners, so it must be that activity for the quantity buttons to work.
     */
    private Context context;
    private List<RefundItems> items;

    /**
     * Only forwarded to changeReturnNum; holders read this field at click time, so setApplyType
     * affects rows already on screen without a rebind.
     */
    private int applyType;
    /**
     * Mode 0 shows the return layout with the quantity buttons, any other value shows the action
     * layout, and mode 2 additionally switches to the alternate data fields.
     */
    private int mode;


    public RefundSonAdapter(Context context, List<RefundItems> items, int applyType, int mode) {
        this.context = context;
        this.items = items;
        this.applyType = applyType;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding is never requested against it.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RefundViewHolder viewHolder, int i) {
        // The quantity listeners are created once per holder, so they find their row through this
        // tag; rebinding a recycled holder to row 4 makes its next click report 4.
        viewHolder.itemView.setTag(i);
        // An isGift of 0 means a regular commodity; any other value renders the gift layout
        // instead.
        if (items.get(i).getIsGift() == 0) {
            viewHolder.normalLayout.setVisibility(View.VISIBLE);
            viewHolder.giftLayout.setVisibility(View.GONE);

            // The layout chosen here decides which price and count texts are filled below: mode 0
            // uses the return-layout texts, other modes the alternate texts in the action layout.
            if (mode == 0) {
                viewHolder.returnLayout.setVisibility(View.VISIBLE);
                viewHolder.actionLayout.setVisibility(View.GONE);
            } else {
                viewHolder.returnLayout.setVisibility(View.GONE);
                viewHolder.actionLayout.setVisibility(View.VISIBLE);
            }

            if (mode == 2) {
                // Html.fromHtml turns the font tag into a red span, so a total amount of 12.5
                // shows the paid label followed by a red "¥12.5".
                String po = "实付：<font color='#FF0000'>¥" + items.get(i).getTotalAmount() + "</font>";
                viewHolder.priceTextAlt.setText(Html.fromHtml(po));
                // Mode 2 labels the count as the applied quantity and takes it from getNumber
                // rather than from the returnable quantity.
                viewHolder.countTextAlt.setText("申请数量：" + items.get(i).getNumber());
                viewHolder.nameText.setText(items.get(i).getCommodityAppName() + "  " + items.get(i).getCommoditySpec());

                //图片
                if (ListUtils.isEmptyString(items.get(i).getCommodityPicUrl())) {
                    // When ListUtils reports the URL empty, the placeholder is set directly and no
                    // Glide load is started.
                    viewHolder.mainImage.setImageResource(R.drawable.holder_kitchen);
                } else {
                    // Placeholder and error use the same drawable, so a slow or failed load looks
                    // the same as a missing URL.
                    Glide.with(context)
                            .load(items.get(i).getCommodityPicUrl())
                            .placeholder(R.drawable.holder_kitchen)
                            .error(R.drawable.holder_kitchen)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(viewHolder.mainImage);
                }

                // A null process object hides the text, otherwise its name is shown; the closing
                // mode check leaves this result untouched for mode 2.
                if (items.get(i).getProcess() == null) {
                    viewHolder.processText.setVisibility(View.GONE);
                } else {
                    viewHolder.processText.setText("处理方式：" + items.get(i).getProcess().getProcessName());
                    viewHolder.processText.setVisibility(View.VISIBLE);
                }
            } else {
                if (mode == 0) {
                    // Mode 0 fills the texts of the return layout made visible above; the other
                    // non-2 modes fill the action layout's alternate texts with the same values.
                    String po = "实付：<font color='#FF0000'>¥" + items.get(i).getActualPayTotal() + "</font>";
                    viewHolder.priceText.setText(Html.fromHtml(po));
                    viewHolder.ableNumText.setText("可退数量：" + items.get(i).getAbleReturnNum());
                } else {
                    String po = "实付：<font color='#FF0000'>¥" + items.get(i).getActualPayTotal() + "</font>";
                    viewHolder.priceTextAlt.setText(Html.fromHtml(po));
                    viewHolder.countTextAlt.setText("可退数量：" + items.get(i).getAbleReturnNum());
                }

                // Name and box gauge are joined with two spaces, for example a name "Apples" and
                // gauge "5kg" give "Apples  5kg".
                viewHolder.nameText.setText(items.get(i).getCommodityName() + "  " + items.get(i).getBoxGauge());

                // This visibility is set again by the block at the end of the method, which also
                // hides the text when the name is empty.
                if (items.get(i).getProcessName() == null) {
                    viewHolder.processText.setVisibility(View.GONE);
                } else {
                    viewHolder.processText.setText("处理方式：" + items.get(i).getProcessName());
                    viewHolder.processText.setVisibility(View.VISIBLE);
                }

                //图片
                if (ListUtils.isEmptyString(items.get(i).getImageUrl())) {
                    viewHolder.mainImage.setImageResource(R.drawable.holder_kitchen);
                } else {
                    Glide.with(context)
                            .load(items.get(i).getImageUrl())
                            .placeholder(R.drawable.holder_kitchen)
                            .error(R.drawable.holder_kitchen)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(viewHolder.mainImage);
                }

                // The counter starts at the full returnable quantity; for example, "3" shows 3.
                viewHolder.countText.setText(items.get(i).getAbleReturnNum());
            }

            //修改按钮状态
            if (mode == 0) {
                // parseInt requires the returnable quantity to be an integer string, otherwise
                // binding throws NumberFormatException. With 3 returnable both buttons get their
                // active images; with 1 only the minus button is active.
                if (Integer.parseInt(items.get(i).getAbleReturnNum()) > 1) {
                    viewHolder.minusButton.setImageResource(R.drawable.bt_minus_on);
                    viewHolder.plusButton.setImageResource(R.drawable.bt_plus_on);
                } else {
                    viewHolder.minusButton.setImageResource(R.drawable.bt_minus_on);
                    viewHolder.plusButton.setImageResource(R.drawable.bt_plus);
                }
            }
        } else {
            // Gift rows hide the regular layout, show a fixed price of ¥0.00 and follow the same
            // mode-2 versus other-mode field split as regular rows.
            viewHolder.normalLayout.setVisibility(View.GONE);
            viewHolder.giftLayout.setVisibility(View.VISIBLE);

            if (mode == 2) {
                viewHolder.giftPriceText.setText("¥0.00");
                // Mode 2 shows the applied number, so a number of 2 reads "x 2"; other modes show
                // the returnable number instead.
                viewHolder.giftCountText.setText("x " + items.get(i).getNumber());
                viewHolder.giftNameText.setText(items.get(i).getCommodityAppName() + "  " + items.get(i).getCommoditySpec());

                if (items.get(i).getProcess() == null) {
                    viewHolder.giftProcessText.setVisibility(View.GONE);
                } else {
                    viewHolder.giftProcessText.setText("处理方式：" + items.get(i).getProcess().getProcessName());
                    viewHolder.giftProcessText.setVisibility(View.VISIBLE);
                }

                //图片
                if (ListUtils.isEmptyString(items.get(i).getCommodityPicUrl())) {
                    viewHolder.giftImage.setImageResource(R.drawable.holder_kitchen);
                } else {
                    Glide.with(context)
                            .load(items.get(i).getCommodityPicUrl())
                            .placeholder(R.drawable.holder_kitchen)
                            .error(R.drawable.holder_kitchen)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(viewHolder.giftImage);
                }
            } else {
                viewHolder.giftPriceText.setText("¥0.00");
                viewHolder.giftCountText.setText("x " + items.get(i).getAbleReturnNum());
                viewHolder.giftNameText.setText(items.get(i).getCommodityName() + "  " + items.get(i).getBoxGauge());

                if (items.get(i).getProcessName() == null) {
                    viewHolder.giftProcessText.setVisibility(View.GONE);
                } else {
                    viewHolder.giftProcessText.setText("处理方式：" + items.get(i).getProcessName());
                    viewHolder.giftProcessText.setVisibility(View.VISIBLE);
                }

                //图片
                if (ListUtils.isEmptyString(items.get(i).getImageUrl())) {
                    viewHolder.giftImage.setImageResource(R.drawable.holder_kitchen);
                } else {
                    Glide.with(context)
                            .load(items.get(i).getImageUrl())
                            .placeholder(R.drawable.holder_kitchen)
                            .error(R.drawable.holder_kitchen)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(viewHolder.giftImage);
                }
            }
        }

        // Every row except the last shows its divider; both branches are needed because recycled
        // holders may still carry the hidden divider of an earlier last row.
        if (i == items.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }


        // This runs last for every row except mode-2 rows, including gift rows, so it overrides the
        // processText visibility set above. A null or empty name hides it.
        if (mode == 2) {
            // Mode 2 keeps the processText state set from the nested process object.
        } else if (ListUtils.isEmptyString(items.get(i).getProcessName())) {
            viewHolder.processText.setVisibility(View.GONE);
        } else {
            viewHolder.processText.setText("处理方式：" + items.get(i).getProcessName());
            viewHolder.processText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All rows share the single item_refund layout; inflating against the parent without attaching
     * lets its layout params resolve while RecyclerView adds the view itself.
     */
    @NonNull
    @Override
    public RefundViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_refund, viewGroup, false);
        RefundViewHolder holder = new RefundViewHolder(view);
        return holder;
    }

    /**
     * Takes effect on the next button click because the listeners read the field at that moment;
     * no rebind is triggered.
     */
    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    /**
     * Declared as an inner class so its listeners reach the adapter's context and applyType. Views
     * are looked up once in the constructor, and both quantity listeners are attached there rather
     * than per bind.
     */
    public class RefundViewHolder extends RecyclerView.ViewHolder {
        public ImageView mainImage;
        public ImageView giftImage;

        public LinearLayout normalLayout;
        public TextView nameText;
        public TextView priceText;
        public TextView priceTextAlt;
        public TextView countTextAlt;
        public TextView processText;
        public TextView ableNumText;
        public LinearLayout returnLayout;

        public RelativeLayout actionLayout;
        public ImageView plusButton;
        public TextView countText;
        public ImageView minusButton;
        public TextView giftPriceText;
        public TextView giftCountText;
        public TextView giftNameText;
        public TextView giftProcessText;

        public LinearLayout giftLayout;
        public View divider;


        public RefundViewHolder(@NonNull View itemView) {
            super(itemView);

            mainImage = itemView.findViewById(R.id.image_commodity);
            giftImage = itemView.findViewById(R.id.image_gift);

            nameText = itemView.findViewById(R.id.text_name);
            giftNameText = itemView.findViewById(R.id.text_gift_name);
            giftPriceText = itemView.findViewById(R.id.text_price_2);
            priceText = itemView.findViewById(R.id.text_price);

            divider = itemView.findViewById(R.id.view_divider);

            normalLayout = itemView.findViewById(R.id.layout_normal);
            giftLayout = itemView.findViewById(R.id.layout_gift);
            actionLayout = itemView.findViewById(R.id.layout_action);

            returnLayout = itemView.findViewById(R.id.layout_return);

            processText = itemView.findViewById(R.id.text_process);
            giftProcessText = itemView.findViewById(R.id.text_gift_process);
            ableNumText = itemView.findViewById(R.id.text_able_num);

            plusButton = itemView.findViewById(R.id.button_plus);
            countText = itemView.findViewById(R.id.text_refund_count);
            minusButton = itemView.findViewById(R.id.button_minus);

            giftCountText = itemView.findViewById(R.id.text_gift_count);

            countTextAlt = itemView.findViewById(R.id.text_count_2);
            priceTextAlt = itemView.findViewById(R.id.text_price_3);


            // Both listeners pass the clicked button first, then the opposite button, then the
            // shared count text, and both rely on the tag set in onBindViewHolder for the row
            // position.
            minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((RefundApplyActivity) context).changeReturnNum(applyType, (Integer) itemView.getTag(), minusButton, plusButton, countText);
                }
            });

            plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((RefundApplyActivity) context).changeReturnNum(applyType, (Integer) itemView.getTag(), plusButton, minusButton, countText);
                }
            });

        }
    }

}
