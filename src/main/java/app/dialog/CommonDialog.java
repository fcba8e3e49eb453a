/*
 * Builds a centered confirm/cancel prompt from a Builder and reports which of its three controls
 * the user pressed. The Builder collects text, styling, visibility and listener settings, and the
 * constructor copies them into the dialog's fields. onCreate inflates the layout, sets the window
 * to 80% of screen width, applies the settings to the views in initViews and only then attaches
 * click handling. Each button handler dismisses the dialog first and then calls its optional
 * listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.cyvitec.farm_shop.R;

public class CommonDialog extends Dialog implements View.OnClickListener {
    public CancelListener cancelListener;
    public TextView cancelButton;
    public int cancelColor;
    public String cancelText;
    public boolean cancelVisible;
    public CloseListener closeListener;
    public int confirmColor;
    public ConfirmListener confirmListener;
    public TextView confirmButton;
    public String confirmText;
    public boolean confirmVisible;
    public ConstraintLayout layout;
    public int messageColor;
    public int messageGravity;
    public String messageText;
    public TextView messageView;
    public TextView titleView;
    public int cancelSize;
    public int cancelStyle;
    public int confirmSize;
    public int confirmStyle;
    public int iconMode;
    public int iconRes;
    public ImageView closeButton;
    public View titleDivider;
    public View buttonDivider;
    public int messageSize;
    public int messageStyle;
    public String titleText;
    public int titleColor;
    public int titleGravity;
    public int titleSize;
    public int titleStyle;

    /**
     * Only title, message, button texts and the confirm and cancel listeners have setters; the
     * other fields are public and set directly, and most int fields left at 0 keep the layout's
     * own look (style 0 is still applied, see initViews).
     */
    public static class Builder {
        public CancelListener cancelListener;
        public int cancelSize;
        public int cancelStyle;
        /**
         * Default button labels, and both buttons start visible, so a Builder with no setter calls
         * yields a dialog showing both buttons.
         */
        public String confirmText = "确定";
        public int confirmColor;
        public int confirmSize;
        public ConfirmListener confirmListener;
        public int confirmStyle;
        public CloseListener closeListener;
        public Context context;
        public int messageColor;
        public int messageGravity;
        public int messageStyle;
        public String message;
        public int titleGravity;
        public String title;
        public int titleColor;
        public int titleSize;
        public int titleStyle;
        public int messageSize;
        public int cancelColor;
        public String cancelText = "取消";
        public boolean cancelVisible = true;
        public boolean confirmVisible = true;
        /**
         * iconMode 0, the default, hides the close icon; iconRes 0 keeps the layout's icon
         * drawable.
         */
        public int iconMode;
        public int iconRes;

        public Builder(Context context) {
            this.context = context;
        }

        public CommonDialog build() {
            return new CommonDialog(this);
        }

        public Builder setTitle(String str) {
            this.title = str;
            return this;
        }

        public Builder setMessage(String str) {
            this.message = str;
            return this;
        }

        public Builder setConfirmText(String str) {
            this.confirmText = str;
            return this;
        }

        public Builder setCancelText(String str) {
            this.cancelText = str;
            return this;
        }

        public Builder setConfirmListener(ConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setCancelListener(CancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface CloseListener {
        void onClose();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Every Builder field is copied here at build time, so assigning Builder fields after build()
     * does not change this dialog.
     */
    public CommonDialog(Builder builder) {
        super(builder.context, R.style.TipDialogStyle);
        this.titleText = builder.title;
        this.titleColor = builder.titleColor;
        this.titleGravity = builder.titleGravity;
        this.titleSize = builder.titleSize;
        this.titleStyle = builder.titleStyle;
        this.messageText = builder.message;
        this.messageColor = builder.messageColor;
        this.messageGravity = builder.messageGravity;
        this.messageSize = builder.messageSize;
        this.messageStyle = builder.messageStyle;
        this.cancelText = builder.cancelText;
        this.cancelColor = builder.cancelColor;
        this.cancelSize = builder.cancelSize;
        this.cancelStyle = builder.cancelStyle;
        this.confirmText = builder.confirmText;
        this.confirmColor = builder.confirmColor;
        this.confirmSize = builder.confirmSize;
        this.confirmStyle = builder.confirmStyle;
        this.iconMode = builder.iconMode;
        this.iconRes = builder.iconRes;
        this.cancelVisible = builder.cancelVisible;
        this.confirmVisible = builder.confirmVisible;
        this.cancelListener = builder.cancelListener;
        this.confirmListener = builder.confirmListener;
        this.closeListener = builder.closeListener;
    }

    /**
     * dismiss() is requested before the listener runs, and a null listener just closes the dialog.
     */
    public final void confirm() {
        dismiss();
        ConfirmListener confirmListener = this.confirmListener;
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    public final void onCancelClicked() {
        dismiss();
        CancelListener cancelListener = this.cancelListener;
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    public final void bindClicks() {
        this.cancelButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
    }

    /**
     * Runs for the close icon only; it reports through closeListener, which has no Builder setter,
     * so it stays null unless the Builder field is assigned directly.
     */
    public final void close() {
        dismiss();
        CloseListener closeListener = this.closeListener;
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    public final void setDialogWidth() {
        Window window = getWindow();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Example: a 1080-pixel-wide display gives a dialog width of 864 pixels; the height is
        // left as the window attributes already have it.
        attributes.width = (int) (displayMetrics.widthPixels * 0.8d);
        window.setAttributes(attributes);
    }

    public final void initViews() {
        this.layout = (ConstraintLayout) findViewById(R.id.layout);
        this.titleView = (TextView) findViewById(R.id.title);
        this.messageView = (TextView) findViewById(R.id.message);
        this.cancelButton = (TextView) findViewById(R.id.cancel_button);
        this.confirmButton = (TextView) findViewById(R.id.confirm_button);
        this.closeButton = (ImageView) findViewById(R.id.close_button);
        this.titleDivider = findViewById(R.id.view_divider);
        this.buttonDivider = findViewById(R.id.view_divider2);
        // A null or empty title hides the title view entirely instead of leaving a blank row.
        if (TextUtils.isEmpty(this.titleText)) {
            this.titleView.setText("");
            this.titleView.setVisibility(View.GONE);
        } else {
            this.titleView.setText(this.titleText);
            this.titleView.setVisibility(View.VISIBLE);
        }
        // Colors are applied only when not 0, the builder default, which keeps the layout's color.
        // The message and button colors follow the same rule.
        if (this.titleColor != 0) {
            this.titleView.setTextColor(this.titleColor);
        }
        // Sizes go to setTextSize(float), which reads them as sp; 0 or a negative value keeps the
        // layout's size.
        if (this.titleSize > 0) {
            this.titleView.setTextSize(this.titleSize);
        }
        int i2 = this.titleStyle;
        // Style 0 (Typeface.NORMAL) passes this check, so the typeface call runs even with the
        // Builder default; only a negative value skips it.
        if (i2 >= 0) {
            TextView textView = this.titleView;
            textView.setTypeface(textView.getTypeface(), this.titleStyle);
        }
        if (this.titleGravity != 0) {
            // A non-zero gravity switches the title width to 0 (MATCH_CONSTRAINT) so the view
            // stretches between its constraints; with a width wrapping the text, gravity would
            // have no spare room to show.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this.layout);
            constraintSet.constrainWidth(R.id.title, 0);
            constraintSet.applyTo(this.layout);
            this.titleView.setGravity(this.titleGravity);
        }
        if (TextUtils.isEmpty(this.messageText)) {
            this.messageView.setText("");
            this.messageView.setVisibility(View.GONE);
        } else {
            this.messageView.setText(this.messageText);
            this.messageView.setVisibility(View.VISIBLE);
        }
        if (this.messageColor != 0) {
            this.messageView.setTextColor(this.messageColor);
        }
        if (this.messageSize > 0) {
            this.messageView.setTextSize(this.messageSize);
        }
        int i3 = this.messageStyle;
        if (i3 >= 0) {
            TextView textView2 = this.messageView;
            textView2.setTypeface(textView2.getTypeface(), this.messageStyle);
        }
        // Same width change for the message, so its gravity can take effect across the row.
        if (this.messageGravity != 0) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this.layout);
            constraintSet.constrainWidth(R.id.message, 0);
            constraintSet.applyTo(this.layout);
            this.messageView.setGravity(this.messageGravity);
        }
        this.cancelButton.setText(this.cancelText);
        if (this.cancelColor != 0) {
            this.cancelButton.setTextColor(this.cancelColor);
        }
        if (this.cancelSize > 0) {
            this.cancelButton.setTextSize(this.cancelSize);
        }
        int i4 = this.cancelStyle;
        if (i4 >= 0) {
            TextView textView3 = this.cancelButton;
            textView3.setTypeface(textView3.getTypeface(), this.cancelStyle);
        }
        if (this.cancelVisible) {
            this.cancelButton.setVisibility(View.VISIBLE);
        } else {
            this.cancelButton.setVisibility(View.GONE);
        }
        this.confirmButton.setText(this.confirmText);
        if (this.confirmColor != 0) {
            this.confirmButton.setTextColor(this.confirmColor);
        }
        if (this.confirmSize > 0) {
            this.confirmButton.setTextSize(this.confirmSize);
        }
        int i5 = this.confirmStyle;
        if (i5 >= 0) {
            TextView textView4 = this.confirmButton;
            textView4.setTypeface(textView4.getTypeface(), this.confirmStyle);
        }
        if (this.confirmVisible) {
            this.confirmButton.setVisibility(View.VISIBLE);
        } else {
            this.confirmButton.setVisibility(View.GONE);
        }
        // The divider between the buttons needs both of them; example: cancelVisible false leaves
        // only confirm, so this divider goes.
        if (this.cancelButton.getVisibility() == View.GONE || this.confirmButton.getVisibility() == View.GONE) {
            this.buttonDivider.setVisibility(View.GONE);
        }
        // The divider above the buttons goes only when neither button is left.
        if (this.cancelButton.getVisibility() == View.GONE && this.confirmButton.getVisibility() == View.GONE) {
            this.titleDivider.setVisibility(View.GONE);
        }
        // 0 hides the close icon, 1 shows it, 2 shows it aligned to the start.
        int i6 = this.iconMode;
        if (i6 != 0) {
            if (i6 == 1) {
                this.closeButton.setVisibility(View.VISIBLE);
            } else if (i6 == 2) {
                // Mode 2 also sets startToStart to 0, ConstraintLayout's PARENT_ID, tying the
                // icon's start edge to the parent's; any non-zero mode other than 1 or 2 leaves
                // visibility as the layout set it.
                this.closeButton.setVisibility(View.VISIBLE);
                ((ConstraintLayout.LayoutParams) this.closeButton.getLayoutParams()).startToStart = 0;
            }
        } else {
            this.closeButton.setVisibility(View.GONE);
        }
        int i7 = this.iconRes;
        // Only a positive resource id replaces the icon drawable; 0, the Builder default, keeps
        // the layout's image.
        if (i7 > 0) {
            this.closeButton.setImageResource(i7);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Each branch dismisses and then notifies its own listener; clicks from any other view are
        // ignored.
        if (view.getId() == R.id.confirm_button) {
            confirm();
        } else if (view.getId() == R.id.cancel_button) {
            onCancelClicked();
        } else if (view.getId() == R.id.close_button) {
            close();
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_common);
        // Width is set before initViews, and click binding comes last because it uses the button
        // views that initViews looks up.
        setDialogWidth();
        initViews();
        bindClicks();
    }
}
