/*
 * Lets the user pick one commodity to exchange a coupon for, in a bottom sheet three quarters of
 * the screen tall. initViews fills the title and description from the coupon and builds the list
 * adapter from the coupon's commodity list. Tapping a row toggles that row and clears every other
 * row, so at most one row is selected. Confirm checks the coupon's commodity list for a selected
 * entry. If none is found it shows a toast and stays open; otherwise it passes the coupon to the
 * listener and dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.ExchangeCoupons;
import com.cyvitec.farm_shop.mvp.model.entity.ExchangeCouponsCommodity;
import com.cyvitec.farm_shop.mvp.ui.adapter.ExchangeCouponsCommodityAdapter;
import com.cyvitec.farm_shop.mvp.ui.widget.NoLastLineItemDecoration;

import java.util.List;

import app.util2.ToastUtils;

/**
 * 兑换商品优惠券
 */
public class ExchangeCouponDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives the whole coupon, not the chosen commodity; the choice is carried by the selected
     * flags in its commodity list.
     */
    public interface OnExchangeListener {
        void onExchange(ExchangeCoupons coupon);
    }

    public TextView nameText;

    public TextView descText;

    public ImageView closeButton;

    public RecyclerView recyclerView;

    public TextView confirmButton;

    public final boolean cancelable = true;

    public ExchangeCouponsCommodityAdapter adapter;

    public ExchangeCoupons coupon;

    public OnExchangeListener listener;

    public ExchangeCouponDialog(Context context, OnExchangeListener listener, ExchangeCoupons coupon) {
        super(context, R.style.TransparentDialog5);

        this.listener = listener;
        this.coupon = coupon;
    }


    public final void bindListeners(){
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExchangeCouponsCommodity commodity = (ExchangeCouponsCommodity) adapter.getItem(position);
                selectCommodity(commodity);
            }
        });
    }

    /**
     * Rows are matched by commodity id, not by object identity. The matching row toggles, so a
     * second tap deselects it, and every other row is cleared. Rows with invalidate type 1, 2, 5
     * or 6 are forced off, so tapping one of them clears the whole selection. Example: with A
     * selected, tapping B selects B and clears A, and tapping B again leaves nothing selected.
     */
    public final void selectCommodity(ExchangeCouponsCommodity commodity) {
        if (commodity == null) {
            return;
        }

        List<ExchangeCouponsCommodity> myCommodities = adapter.getData();
        for (ExchangeCouponsCommodity c : myCommodities) {
            if (c.getCommodityId().equals(commodity.getCommodityId())) {
                int invalidateType = c.getInvalidateType();
                // 无效
                if (invalidateType == 1 || invalidateType == 2 || invalidateType == 5 || invalidateType == 6) {
                    c.setSelected(false);
                }else {
                    c.setSelected(!c.isSelected());
                }
            }else {
                c.setSelected(false);
            }
        }
        // A full refresh is used because any row's selected state may have changed, not only the
        // tapped one.
        adapter.notifyDataSetChanged();
    }


    /**
     * Width is the full display width and height is three quarters of the display height, using
     * integer arithmetic; for example, 2400 * 3 / 4 = 1800 pixels.
     */
    public final void adjustWindow(){
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int showWidth = dm.widthPixels;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = showWidth;
        layoutParams.height = screenHeight * 3 / 4;
        window.setAttributes(layoutParams);
    }

    public final void initViews(){
        nameText = (TextView) this.findViewById(R.id.text_title);
        descText = (TextView) this.findViewById(R.id.text_message);
        closeButton = (ImageView) this.findViewById(R.id.image_close);
        confirmButton = (TextView) this.findViewById(R.id.text_confirm);

        // The coupon is read here without a null check, so the dialog needs a coupon before it is
        // shown.
        nameText.setText(coupon.getCouponName());
        descText.setText(coupon.getCouponDesc());

        recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        NoLastLineItemDecoration decoration = new NoLastLineItemDecoration(this.getContext(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(decoration);

        // The rows come from coupon.getCommodities(), and the selected flags are set on the
        // adapter's data.
        adapter = new ExchangeCouponsCommodityAdapter(coupon.getCommodities());

        recyclerView.setAdapter(adapter);

    }

    public final void setupExtras(){
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_exchange_of_coupon);

        initViews();
        adjustWindow();
        bindListeners();

        setupExtras();
    }

    @Override
    public void onClick(View v) {
        // The search stops at the first selected commodity, since it only needs to know that one
        // exists.
        if (v.getId() == R.id.text_confirm)
        {
            if (coupon == null) {
                return;
            }

            boolean isSelected = false;

            List<ExchangeCouponsCommodity> commodities = coupon.getCommodities();

            for (ExchangeCouponsCommodity c : commodities) {
                if (c.isSelected()) {
                    isSelected = true;
                    break;
                }
            }

            if (!isSelected) {
                ToastUtils.show("请选择需要兑换的商品");
                return;
            }

            // The listener is called before dismiss. When the listener is null the dialog still
            // closes.
            if (listener != null) {
                listener.onExchange(coupon);
            }
            dismiss();
        } else if (v.getId() == R.id.image_close) {
            dismiss();
        }
    }

}
