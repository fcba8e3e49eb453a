/*
 * Builds a modal confirm dialog from a Builder. The Builder's setters record text, button
 * visibility and listeners, and create() hands the Builder to the constructor, which copies each
 * value into the dialog's own fields. When the dialog is created, onCreate inflates the layout,
 * sizes the window, applies the copied values to the views and routes clicks back to this dialog.
 * A click on confirm, cancel or the close view dismisses the dialog first and then calls the
 * matching listener if one was given. Colors, sizes, styles, gravity and closeMode have no Builder
 * setter, so dialogs built through it keep their defaults.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.cyvitec.farm_shop.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * Copies the Builder's values once, so later changes to the Builder don't reach a dialog that
     * already exists. The theme R.style.mDialog is fixed here and can't be chosen by the caller.
     */
    public ConfirmDialog(Builder builder) {
        super(builder.context, R.style.mDialog);
        title = builder.title;
        titleColor = builder.titleColor;
        titleGravity = builder.titleGravity;
        titleSize = builder.titleSize;
        titleStyle = builder.titleStyle;

        message = builder.message;
        messageColor = builder.messageColor;
        messageGravity = builder.messageGravity;
        messageSize = builder.messageSize;
        messageStyle = builder.messageStyle;

        cancelText = builder.cancelText;
        cancelColor = builder.cancelColor;
        cancelSize = builder.cancelSize;
        cancelStyle = builder.cancelStyle;

        confirmText = builder.confirmText;
        confirmColor = builder.confirmColor;
        confirmSize = builder.confirmSize;
        confirmStyle = builder.confirmStyle;

        closeMode = builder.closeMode;
        cancelVisible = builder.cancelVisible;
        confirmVisible = builder.confirmVisible;

        cancelListener = builder.cancelListener;
        confirmListener = builder.confirmListener;
        closeListener = builder.closeListener;
    }

    private String title;
    private int titleColor;
    private int titleSize;
    private int titleStyle;
    private int titleGravity;

    private String message;
    private int messageColor;
    private int messageSize;
    private int messageStyle;
    private int messageGravity;

    private boolean cancelVisible;
    private String cancelText;
    private int cancelColor;
    private int cancelSize;
    private int cancelStyle;

    private boolean confirmVisible;
    private String confirmText;
    private int confirmColor;
    private int confirmSize;
    private int confirmStyle;

    /**
     * Selects the close view's handling in bindViews: 0 hides it, 1 shows it where the layout puts
     * it, and 2 shows it and pins its start to the parent's start. Any other value leaves the
     * visibility it was inflated with.
     */
    private int closeMode;

    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;
    private OnCloseListener closeListener;

    public static class Builder {
        private Context context;

        private String title;
        /**
         * These stay 0 through the Builder. In bindViews a color, size or gravity of 0 keeps the
         * layout's value, but a style of 0 still passes its check.
         */
        private int titleColor;
        private int titleSize;
        private int titleStyle;
        private int titleGravity;

        private String message;
        private int messageColor;
        private int messageSize;
        private int messageStyle;
        private int messageGravity;

        /**
         * Both buttons start visible and carry default labels, so a Builder given only a title and
         * message still yields a two-button dialog.
         */
        private boolean cancelVisible = true;
        private String cancelText = "取消";
        private int cancelColor;
        private int cancelSize;
        private int cancelStyle;

        private boolean confirmVisible = true;
        private String confirmText = "确定";
        private int confirmColor;
        private int confirmSize;
        private int confirmStyle;

        private int closeMode;

        private OnCancelListener cancelListener;
        private OnConfirmListener confirmListener;
        private OnCloseListener closeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnCancelListener(OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setOnConfirmListener(OnConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setConfirmText(String text) {
            confirmText = text;
            return this;
        }

        public Builder setCancelVisible(boolean visible) {
            cancelVisible = visible;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ConfirmDialog create() {
            return new ConfirmDialog(this);
        }

    }

    private void bindViews() {
        ConstraintLayout layout = findViewById(R.id.container);
        TextView textTitle = findViewById(R.id.text_title);
        TextView textMessage = findViewById(R.id.text_message);
        TextView textCancel = findViewById(R.id.text_cancel);
        TextView textConfirm = findViewById(R.id.text_confirm);
        View closeView = findViewById(R.id.btn_close);

        // A null or empty title hides the view with GONE, which removes it from the layout instead
        // of leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            textTitle.setText("");
            textTitle.setVisibility(View.GONE);
        } else {
            textTitle.setText(title);
            textTitle.setVisibility(View.VISIBLE);
        }

        if (titleColor > 0) {
            textTitle.setTextColor(titleColor);
        }
        if (titleSize > 0) {
            textTitle.setTextSize(titleSize);
        }
        // Style 0 passes this check, so the typeface is reset to its current family with style 0
        // (normal) on every bind, including with the Builder default.
        if (titleStyle >= 0) {
            textTitle.setTypeface(textTitle.getTypeface(), titleStyle);
        }
        // Gravity only has a visible effect when the text view is wider than its text. So its
        // width is switched to fill its constraints before the gravity is set. The ConstraintSet
        // is cloned from the layout so that the other constraints carry over when it is applied
        // back.
        if (titleGravity != 0) {
            ConstraintSet set = new ConstraintSet();
            set.clone(layout);
            set.constrainWidth(textTitle.getId(), ConstraintSet.MATCH_CONSTRAINT_SPREAD);
            set.applyTo(layout);
            textTitle.setGravity(titleGravity);
        }

        if (TextUtils.isEmpty(message)) {
            textMessage.setText("");
            textMessage.setVisibility(View.GONE);
        } else {
            textMessage.setText(message);
            textMessage.setVisibility(View.VISIBLE);
        }
        if (messageColor > 0) {
            textMessage.setTextColor(messageColor);
        }
        if (messageSize > 0) {
            textMessage.setTextSize(messageSize);
        }
        if (messageStyle >= 0) {
            textMessage.setTypeface(textMessage.getTypeface(), messageStyle);
        }
        if (messageGravity != 0) {
            ConstraintSet set = new ConstraintSet();
            set.clone(layout);
            set.constrainWidth(textMessage.getId(), ConstraintSet.MATCH_CONSTRAINT_SPREAD);
            set.applyTo(layout);
            textMessage.setGravity(messageGravity);
        }

        // The label is set even when the button is hidden by the visibility check below.
        textCancel.setText(cancelText);
        if (cancelColor > 0) {
            textCancel.setTextColor(cancelColor);
        }
        if (cancelSize > 0) {
            textCancel.setTextSize(cancelSize);
        }
        if (cancelStyle >= 0) {
            textCancel.setTypeface(textCancel.getTypeface(), cancelStyle);
        }
        if (cancelVisible) {
            textCancel.setVisibility(View.VISIBLE);
        } else {
            textCancel.setVisibility(View.GONE);
        }

        textConfirm.setText(confirmText);
        if (confirmColor > 0) {
            textConfirm.setTextColor(confirmColor);
        }
        if (confirmSize > 0) {
            textConfirm.setTextSize(confirmSize);
        }
        if (confirmStyle >= 0) {
            textConfirm.setTypeface(textConfirm.getTypeface(), confirmStyle);
        }
        if (confirmVisible) {
            textConfirm.setVisibility(View.VISIBLE);
        } else {
            textConfirm.setVisibility(View.GONE);
        }

        // Dialogs built through the Builder always reach the else branch, because closeMode is
        // never set there and stays 0.
        if (closeMode != 0) {
            switch (closeMode) {
                case 1:
                    closeView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    closeView.setVisibility(View.VISIBLE);
                    // The params object is edited in place without a setLayoutParams call. This
                    // runs in onCreate, before the dialog's first layout pass, which then reads
                    // the edited value.
                    ConstraintLayout.LayoutParams closeParams = (ConstraintLayout.LayoutParams) closeView.getLayoutParams();
                    closeParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                    break;
            }
        } else {
            closeView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the same three views again by id. All of them report to this dialog's onClick,
     * which tells them apart.
     */
    private void bindListeners() {
        TextView textCancel = findViewById(R.id.text_cancel);
        TextView textConfirm = findViewById(R.id.text_confirm);
        View closeView = findViewById(R.id.btn_close);
        textCancel.setOnClickListener(this);
        textConfirm.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    /**
     * Sets the window to 70% of the display width and 40% of its height, with fractions cut off by
     * the int cast. For a 1080x1920 display that gives 756x768 pixels.
     */
    private void adjustWindowSize() {
        Window window = getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        int screenWidth = metrics.widthPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = (int) (screenHeight * 0.4);
        params.width = (int) (screenWidth * 0.7);
        window.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before bindViews and bindListeners, because their findViewById
        // calls search this layout. Called earlier, they would get null views.
        setContentView(R.layout.dialog_confirm);
        adjustWindowSize();
        bindViews();
        bindListeners();
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id, and a click from any other view does nothing.
        if (v.getId() == R.id.text_confirm) {
            handleConfirm();
        } else if (v.getId() == R.id.text_cancel) {
            handleCancel();
        } else if (v.getId() == R.id.btn_close){
            handleClose();
        }
    }

    /**
     * Dismisses before notifying, so the dialog is already closing even if the listener throws. A
     * missing listener means the click only closes the dialog.
     */
    private void handleConfirm() {
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    private void handleCancel() {
        dismiss();
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    private void handleClose() {
        dismiss();
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    /**
     * These three callbacks are separate from Dialog's own DialogInterface listeners. Closing the
     * dialog with the back key or an outside touch reaches none of them.
     */
    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCloseListener {
        void onClose();
    }

}
