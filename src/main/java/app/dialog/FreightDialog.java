/*
 * Shows a breakdown of an order's delivery charges in a full-width sheet at the bottom of the
 * screen. onCreate sets the layout, looks up the views, sizes the window and attaches the close
 * listener, then fillData copies the amounts from the order. Without an order every text shows
 * "--" and the overweight rows stay hidden. Closing is the only action the dialog offers.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.farm_shop.mvp.model.entity.ShopInfo;

import app.util2.TextViewUtils;

public class FreightDialog extends Dialog implements View.OnClickListener {

    public ConstraintLayout container;

    public ImageView closeButton;

    public TextView baseFreightText;
    public TextView freightText;
    public TextView freightTipsText;

    public Group overweightGroup;
    public TextView overweightFreightText;
    public TextView overweightTipsText;

    public TextView distributionFeeText;

    public Activity activity;
    public CreateOrderEntity order;
    public ResultCallback callback;

    public FreightDialog(Activity activity, CreateOrderEntity order, ResultCallback<ShopInfo> callback) {
        super(activity, R.style.TransparentDialog5);
        this.activity = activity;
        this.order = order;
        this.callback = callback;
    }



    /**
     * Needs initViews to have run first, because closeButton is null until then.
     */
    public final void bindListeners() {
        closeButton.setOnClickListener(this);
    }

    public final void refreshData(){
        fillData();
    }

    public final void adjustWindow(){
        Window window = this.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Width is set to the display's pixel width rather than MATCH_PARENT, and the height wraps
        // the content.
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    public final void initViews() {
        container = (ConstraintLayout) this.findViewById(R.id.lay_freight);
        closeButton = (ImageView) this.findViewById(R.id.image_freight_close);
        baseFreightText = (TextView) this.findViewById(R.id.text_base_freight);
        freightText = (TextView) this.findViewById(R.id.text_freight);
        freightTipsText = (TextView) this.findViewById(R.id.text_freight_tips);

        overweightFreightText = (TextView) this.findViewById(R.id.text_overweight_freight);
        overweightTipsText = (TextView) this.findViewById(R.id.text_overweight_tips);

        distributionFeeText = (TextView) this.findViewById(R.id.text_distribution_fee);

        overweightGroup = (Group) this.findViewById(R.id.group_overweight);

    }

    /**
     * Amounts are shown as "¥" followed by the order's value as it is, with no rounding or
     * formatting here.
     */
    public final void fillData() {

        if (order != null) {

            baseFreightText.setText("¥" + order.getBaseFreightAmount());
            // The charged freight is drawn by setDiscountPrice, which also receives the base
            // freight.
            TextViewUtils.setDiscountPrice(freightText, order.getFreightAmount(), order.getBaseFreightAmount());
            freightTipsText.setText(order.getFreightAmountTips());

            // When the order is not overweight, the texts are reset to "--" as well as hidden, so
            // they hold no earlier values. Group.setVisibility applies to every view the group
            // references.
            if (order.isOverweight()) {
                overweightFreightText.setText("¥" + order.getOverweightFreightAmount());
                overweightTipsText.setText(order.getOverweightTips());
                overweightGroup.setVisibility(View.VISIBLE);
            }else {
                overweightFreightText.setText("--");
                overweightTipsText.setText("--");
                overweightGroup.setVisibility(View.GONE);
            }

            distributionFeeText.setText("¥" + order.getDistributionFee());

        }else {
            baseFreightText.setText("--");
            freightText.setText("--");
            freightTipsText.setText("--");
            overweightFreightText.setText("--");
            overweightTipsText.setText("--");
            overweightGroup.setVisibility(View.GONE);
            distributionFeeText.setText("--");
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_freight);

        initViews();
        adjustWindow();
        bindListeners();

        refreshData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_freight_close) {
            dismiss();
        }
    }

}
