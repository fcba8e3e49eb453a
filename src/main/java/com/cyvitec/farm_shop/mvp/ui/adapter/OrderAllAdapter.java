/*
 * Lays out an order list with SectionedRecyclerViewAdapter, using one section per OrderListBean.
 * Each section has a header with the date, delivery tag and status, an optional item row with a
 * horizontal strip of commodity icons and a count, and a footer with action buttons and a payment
 * countdown. Every tap, icon tap and countdown end goes to the single OnOrderItemClickListener as
 * a view plus an index, so the listener must tell the actions apart by the view it receives. The
 * orders list is kept by reference and read on every bind.
 */
package com.cyvitec.farm_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.OrderListBean;
import com.cyvitec.farm_shop.mvp.ui.widget.CountdownView;
import com.cyvitec.farm_shop.mvp.ui.widget.DescHolder;
import com.cyvitec.farm_shop.mvp.ui.widget.FoorHolder;
import com.cyvitec.farm_shop.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.farm_shop.mvp.ui.widget.HeaderHolder;

import app.util2.ListUtils;
import app.util2.OrderStatusText;
import app.util2.ResourceUtils;

import java.util.List;

public class OrderAllAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, DescHolder, FoorHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<OrderListBean> orders;
    /**
     * Read when each event fires; while it is null, all taps and countdown ends are dropped.
     */
    public OnOrderItemClickListener listener;


    public OrderAllAdapter(Context context, List<OrderListBean> orders) {
        this.context = context;
        this.orders = orders;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The item row exists only for orders with a non-empty purchase number. A purchase number of
     * "3" gives 1 row, and an empty one gives 0, so that section shows only its header and footer.
     */
    @Override
    public int getSectionItemCount(int section) {
        if (orders.get(section).getImageListUrl() != null) {
            orders.get(section).getImageListUrl().size();
        }
        return !ListUtils.isEmptyString(orders.get(section).getPurchaseNumber()) ? 1 : 0;
    }

    @Override
    public int getSectionCount() {
        // The section count equals the order count, or 0 when ListUtils reports the list empty.
        return ListUtils.isEmptyList(orders) ? 0 : orders.size();
    }

    @Override
    public DescHolder createItemViewHolder(ViewGroup parent, int viewType) {
        DescHolder holder = new DescHolder(inflater.inflate(R.layout.layout_commodity_desc, parent, false));
        return holder;
    }

    @Override
    public FoorHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return new FoorHolder(inflater.inflate(R.layout.layout_item_order_footer, parent, false));
    }

    @Override
    public HeaderHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderHolder(inflater.inflate(R.layout.layout_item_order_header, parent, false));
    }

    /**
     * Every section gets a footer, so bindFooterViewHolder runs once for each order.
     */
    @Override
    public boolean hasSectionFooter(int sectionIndex) {
        return true;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void bindItemViewHolder(final DescHolder holder, final int position, int section) {
        // Shows the purchase count as 共N件, meaning N items in total, read from orders at the
        // position index the base class passes in.
        holder.numberView.setText("共"+orders.get(position).getPurchaseNumber()+"件");
        // A new layout manager (orientation argument 0, not reversed) and a new
        // CommodityIconAdapter are created on every bind for that order's items.
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(context, 0, false);
        holder.commodityView.setLayoutManager(fullyLinearLayoutManager);
        CommodityIconAdapter adapter = new CommodityIconAdapter(orders.get(position).getItems());
        holder.commodityView.setAdapter(adapter);

        // Icon taps are forwarded with holder.itemView instead of the icon view, so the listener
        // handles them exactly like a tap on the whole row.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                if (listener != null) {
                    listener.onItemClick2(holder.itemView, position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick2(v, position);
                }
            }
        });
    }

    @Override
    public void bindHeaderViewHolder(HeaderHolder holder, int section) {
        holder.dateView.setText(orders.get(section).getOrderDate());

        // The tag is made visible on every bind before its style is chosen.
        holder.deliveryTagView.setVisibility(View.VISIBLE);

        // Delivery mode "3" shows the self-pickup tag (自提) in the store colour. Every other mode,
        // including null, shows the delivery tag (配送) in orange.
        if ("3".equals(orders.get(section).getDeliveryMode())) {
            holder.deliveryTagView.setBackgroundResource(R.drawable.ic_has_store);
            holder.deliveryTagView.setTextColor(ResourceUtils.getColor(context,
                    R.color.color_HasStore));
            holder.deliveryTagView.setText("自提");
        } else {
            holder.deliveryTagView.setBackgroundResource(R.drawable.ic_select_tag);
            holder.deliveryTagView.setTextColor(Color.parseColor("#FF8D1A"));
            holder.deliveryTagView.setText("配送");
        }

        holder.statusView.setText(OrderStatusText.getStatusText(orders.get(section).getDeliveryMode(), orders.get(section).getStatus()));

        // OrderStatusText maps the delivery mode and status to a colour string. Color.parseColor
        // throws IllegalArgumentException if it cannot parse that string.
        String color = OrderStatusText.getStatusColor(orders.get(section).getDeliveryMode(), orders.get(section).getStatus());

        holder.statusView.setTextColor(Color.parseColor(color));

    }

    /**
     * Refers to the footer bound most recently; bindFooterViewHolder assigns it first and then
     * uses it for the countdown calls.
     */
    public FoorHolder footerHolder;

    @Override
    public void bindFooterViewHolder(FoorHolder holder, final int position) {
        footerHolder = holder;

        // Statuses 0, 3, 4, 5 and 7 show only buy-again, status 1 shows cancel and pay, and status
        // 2 shows cancel and buy-again. Status 6 shows buy-again, plus comment and after-sale when
        // allowed. Any other status sets no visibility, so the buttons keep whatever the recycled
        // footer last had.
        switch (orders.get(position).getStatus()) {
            case "0":
            case "3":
            case "4":
            case "5":
            case "7":
                holder.buyAgainView.setVisibility(View.VISIBLE);
                holder.cancelView.setVisibility(View.GONE);
                holder.commentView.setVisibility(View.GONE);
                holder.payView.setVisibility(View.GONE);
                holder.afterSaleView.setVisibility(View.GONE);
                break;
            case "1":
                holder.buyAgainView.setVisibility(View.GONE);
                holder.cancelView.setVisibility(View.VISIBLE);
                holder.commentView.setVisibility(View.GONE);
                holder.payView.setVisibility(View.VISIBLE);
                holder.afterSaleView.setVisibility(View.GONE);
                break;
            case "2":
                holder.cancelView.setVisibility(View.VISIBLE);
                holder.buyAgainView.setVisibility(View.VISIBLE);
                holder.commentView.setVisibility(View.GONE);
                holder.payView.setVisibility(View.GONE);
                holder.afterSaleView.setVisibility(View.GONE);
                break;
            case "6":
                // The comment button shows only when commentStatus is "0". The after-sale check
                // below uses Integer.parseInt, which throws NumberFormatException for null or
                // non-numeric text; "2" shows the button and "0" hides it.
                if (orders.get(position).getCommentStatus().equals("0")) {
                    holder.commentView.setVisibility(View.VISIBLE);
                } else {
                    holder.commentView.setVisibility(View.GONE);
                }

                //售后按钮 判断是否有下单商品可以申请售后
                if (Integer.parseInt(orders.get(position).getAbleReturnNum()) > 0) {
                    holder.afterSaleView.setVisibility(View.VISIBLE);
                } else {
                    holder.afterSaleView.setVisibility(View.GONE);
                }
                holder.cancelView.setVisibility(View.GONE);
                holder.buyAgainView.setVisibility(View.VISIBLE);
                holder.payView.setVisibility(View.GONE);
                break;
        }

        // The countdown runs only for orders with an ablePayBalanceTime, and the remaining time is
        // endTime minus now in milliseconds. If endTime is 90000 ms ahead, start(90000) is called.
        // With 800 ms left (1000 or less), the timer stops and shows zero. Orders without the
        // field stop the timer, so a recycled footer does not keep counting for another order.
        if (!ListUtils.isEmptyString(orders.get(position).getAblePayBalanceTime())) {
            long time = orders.get(position).getEndTime() - System.currentTimeMillis();
            if (time > 1000) {
                //启动定时器
                footerHolder.countdownView.start(time);

            } else {
                //已经结束
                footerHolder.countdownView.stop();
                footerHolder.countdownView.showZero();

            }
        } else {
            footerHolder.countdownView.stop();
        }


        // Every button forwards its own view and the section index. The handler bodies are
        // identical, so only the view distinguishes after-sale, cancel, pay, buy-again and
        // comment.
        holder.afterSaleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick2(v, position);
                }
            }
        });


        holder.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick2(v, position);
                }
            }
        });

        // When the countdown finishes, the listener receives the CountdownView itself with the
        // section index, which sets this event apart from the button taps.
        holder.countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView countdownView) {
                if (listener != null) {
                    listener.onItemClick2(countdownView, position);
                }
            }
        });

        holder.payView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick2(v, position);
                }
            }
        });

        holder.buyAgainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick2(v, position);
                }
            }
        });

        holder.commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick2(v, position);
                }
            }
        });

    }


    public void setListener(OnOrderItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * pos is the section index for footer events and the position given to bindItemViewHolder for
     * item-row events.
     */
    public interface OnOrderItemClickListener {
        void onItemClick2(View view, int pos);
    }
}
