/*
 * Shows one coupon's details in a centered dialog and reports the user's choice to a callback.
 * onCreate sets the layout, then looks up the views, sizes the window, attaches the button
 * listeners and fills the views from the coupon. That order matters because the listeners and the
 * fill both use the fields set by initViews. Cancel and confirm both dismiss the dialog, then call
 * onCancel or onResult with the coupon given to the constructor.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Coupon;

import app.util2.ResourceUtils;
import app.util2.TextViewUtils;

public class CouponDetailDialog extends Dialog implements View.OnClickListener {

    public TextView priceText;
    public TextView amountText;
    public TextView tagText;
    public TextView amountTipsText;
    public TextView nameText;
    public TextView typeText;
    public TextView timeText;
    public TextView cancelButton;
    public TextView confirmButton;

    public Activity activity;
    public Coupon coupon;
    /**
     * May be null, in which case both buttons only dismiss the dialog.
     */
    public ResultCallback<Coupon> callback;

    public CouponDetailDialog(Activity activity, Coupon coupon, ResultCallback<Coupon> callback) {
        super(activity, R.style.Dialog_Custom);
        this.activity = activity;
        this.coupon = coupon;
        this.callback = callback;
    }


    /**
     * Must run after initViews, because both button fields stay null until it has run.
     */
    public final void bindListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public final void refreshCoupon(){
        fillCoupon();
    }


    /**
     * Width is 90% of the display width in pixels and the height wraps the content; for example, a
     * 1080-pixel-wide display gives (int)(1080 * 0.9f) = 972.
     */
    public final void adjustWindow(){
        Window window = this.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        window.setLayout((int) (width * 0.9f), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    public final void initViews(){
        priceText = (TextView) this.findViewById(R.id.text_price);
        amountText = (TextView) this.findViewById(R.id.text_amount);
        tagText = (TextView) this.findViewById(R.id.text_tag);
        amountTipsText = (TextView) this.findViewById(R.id.text_amount_tips);
        nameText = (TextView) this.findViewById(R.id.text_name);
        typeText = (TextView) this.findViewById(R.id.text_type);
        timeText = (TextView) this.findViewById(R.id.text_time);
        cancelButton = (TextView) this.findViewById(R.id.text_cancel);
        confirmButton = (TextView) this.findViewById(R.id.text_confirm);

    }

    /**
     * A null coupon leaves every view with its layout text. Otherwise each view is overwritten, so
     * calling this again after assigning a new coupon redraws the dialog.
     */
    public final void fillCoupon(){
        if (coupon == null) {
            return;
        }

        amountTipsText.setText(coupon.getCouponAmountTips());

        nameText.setText(coupon.getCouponName());

        typeText.setText(coupon.getBusinessTypeStr());

        priceText.setText("" + coupon.getPrice());

        // The time line prefers the available time and falls back to the coupon date. It is
        // cleared when both are empty, so no earlier text remains.
        if (TextViewUtils.isNotEmpty(coupon.getAvailableTime())){
            timeText.setText(coupon.getAvailableTime());
        }else if (TextViewUtils.isNotEmpty(coupon.getCouponDate())){
            timeText.setText(coupon.getCouponDate());
        }else {
            timeText.setText("");
        }

        // coupon class 1 shows the reduce amount, other classes show a fixed label
        String amount = 1 == coupon.getCouponClass()? coupon.getReduceAmount() : ResourceUtils.getString(getContext(), R.string.string_store_value);
        amountText.setText(amount);
        // The size follows the length of the shown text: "100" has three characters and gets 32sp,
        // while "50" gets 38sp. The one-argument setTextSize is in sp.
        int len = amountText.getText().toString().length();
        if (len > 2){
            amountText.setTextSize(32);
        } else {
            amountText.setTextSize(38);
        }

        // Class 1 shows the tag and uses one amount color. Every other class uses a second color
        // and hides the tag with INVISIBLE, which keeps its space so the layout does not shift.
        if (coupon.getCouponClass() == 1) {
            tagText.setVisibility(View.VISIBLE);
            amountText.setTextColor(Color.parseColor("#FF5733"));
        }else {
            tagText.setVisibility(View.INVISIBLE);
            amountText.setTextColor(Color.parseColor("#FF8D1A"));
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_detail_of_coupon);

        initViews();
        adjustWindow();
        bindListeners();

        refreshCoupon();
    }

    @Override
    public void onClick(View v) {
        // On both buttons the dialog is dismissed before the callback runs, and a missing callback
        // is skipped.
        if (v.getId() == R.id.text_cancel) {
            dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        }else if (v.getId() == R.id.text_confirm) {
            dismiss();
            if (callback != null) {
                callback.onResult(coupon);
            }
        }
    }

}
