/*
 * Shows a message with an optional title, a confirm button and an optional cancel view, configured
 * through MessageDialogBuilder. The builder's values are copied into the dialog's own fields at
 * construction, so changing the builder afterwards does not affect a dialog it has already
 * created. onCreate sets the layout, narrows the window, applies each value in initViews and then
 * attaches the click listeners. Confirm dismisses the dialog and then calls the listener; cancel
 * only dismisses it.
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

public class MessageDialog extends Dialog implements View.OnClickListener {

    public interface MessageDialogListener{
        void onConfirm();
    }

    /**
     * Only confirm text, confirm background, message and title have setters; the other public
     * fields are assigned directly. Background applies only when above 0, and colors and gravities
     * only when not 0; otherwise the layout's own values stay.
     */
    public static class MessageDialogBuilder {
        public Context context;
        public String title;
        public int titleColor;
        public int titleGravity;
        public String message;
        public int messageColor;
        public int messageGravity;
        /**
         * The default label. setConfirmText replaces it, and the value goes onto the button
         * unchanged.
         */
        public String confirmText = "确定";
        public int confirmColor;
        public int confirmBackground;
        /**
         * Defaults to 0, which hides the cancel view.
         */
        public int cancelMode;
        /**
         * Defaults to true; false hides the confirm button.
         */
        public boolean showConfirm = true;

        public MessageDialogListener listener;

        public MessageDialogBuilder(Context context){
            this.context = context;
        }

        public MessageDialog create(){
            return new MessageDialog(this);
        }

        public MessageDialogBuilder setConfirmBackground(int confirmBackground) {
            this.confirmBackground = confirmBackground;
            return this;
        }

        public MessageDialogBuilder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public MessageDialogBuilder setMessage(String message){
            this.message = message;
            return this;
        }

        public MessageDialogBuilder setTitle(String title){
            this.title = title;
            return this;
        }

    }


    public ConstraintLayout rootLayout;

    public TextView titleText;

    public TextView messageText;

    public TextView confirmButton;

    public View cancelButton;

    public String title;
    public int titleColor;
    public int titleGravity;

    public String message;
    public int messageColor;
    public int messageGravity;

    public String confirmText;
    public int confirmColor;
    public int confirmBackground;
    public int cancelMode;

    public boolean showConfirm;

    public MessageDialogListener listener;

    public MessageDialog(MessageDialogBuilder builder) {
        super(builder.context, R.style.Dialog_Custom);
        this.title = builder.title;
        this.titleColor = builder.titleColor;
        this.titleGravity = builder.titleGravity;
        this.message = builder.message;
        this.messageColor = builder.messageColor;
        this.messageGravity = builder.messageGravity;
        this.confirmText = builder.confirmText;
        this.confirmColor = builder.confirmColor;
        this.confirmBackground = builder.confirmBackground;
        this.cancelMode = builder.cancelMode;
        this.showConfirm = builder.showConfirm;
        this.listener = builder.listener;
    }


    /**
     * dismiss is called before the listener, on every confirm tap.
     */
    public final void performConfirm(){
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }


    /**
     * Only the width changes, to 80% of the display width; for example, 1080 pixels gives 864. The
     * height keeps the window's current value.
     */
    public final void adjustWidth(){
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (width * 0.8);
        window.setAttributes(params);
    }

    public final void bindClickListeners(){
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }


    public final void initViews(){

        rootLayout = findViewById(R.id.lay_content);
        titleText = findViewById(R.id.text_title);
        messageText = findViewById(R.id.text_message);
        confirmButton = findViewById(R.id.text_confirm);
        cancelButton = findViewById(R.id.text_view_cancel);


        // A width constraint of 0 means match-constraint, so the title stretches between its
        // constraints. setGravity can then align the text inside that wider box.
        if (titleGravity != 0){
            ConstraintSet set = new ConstraintSet();
            set.clone(rootLayout);
            set.constrainWidth(R.id.text_title, 0);
            set.applyTo(rootLayout);
            titleText.setGravity(titleGravity);
        }
        // An empty or null title is cleared and set to GONE, so it takes no space in the layout.
        if (TextUtils.isEmpty(title)){
            titleText.setText("");
            titleText.setVisibility(View.GONE);
        }else {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }


        // Same treatment as the title: a non-zero gravity first widens the message view to
        // match-constraint.
        if (messageGravity != 0){
            ConstraintSet set = new ConstraintSet();
            set.clone(rootLayout);
            set.constrainWidth(R.id.text_message, 0);
            set.applyTo(rootLayout);
            messageText.setGravity(messageGravity);
        }
        if (TextUtils.isEmpty(message)){
            messageText.setText("");
            messageText.setVisibility(View.GONE);
        }else {
            messageText.setText(message);
            messageText.setVisibility(View.VISIBLE);
        }

        confirmButton.setText(confirmText);

        // Only non-zero values are applied; 0, the builder default, keeps the layout color.
        if (titleColor != 0){
            titleText.setTextColor(titleColor);
        }

        if (messageColor != 0){
            messageText.setTextColor(messageColor);
        }

        if (confirmColor != 0){
            confirmButton.setTextColor(confirmColor);
        }

        // Only a positive resource id is applied, so 0 keeps the layout's background.
        if (confirmBackground > 0){
            confirmButton.setBackgroundResource(confirmBackground);
        }


        if (showConfirm){
            confirmButton.setVisibility(View.VISIBLE);
        }else {
            confirmButton.setVisibility(View.GONE);
        }

        // 0 hides the cancel view, 1 shows it, 2 shows it aligned to the parent's start
        switch (cancelMode){
            case 0 : {
                cancelButton.setVisibility(View.GONE);
                break;
            }
            case 1 : {
                cancelButton.setVisibility(View.VISIBLE);
                break;
            }
            case 2 : {
                cancelButton.setVisibility(View.VISIBLE);
                // The existing params object is changed in place. This happens in onCreate before
                // the first layout, where the new start constraint is picked up.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)cancelButton.getLayoutParams();
                params.startToStart = ConstraintSet.PARENT_ID;
                break;
            }
            // Any other cancelMode leaves the cancel view's visibility as the layout set it.
            default: {
                break;
            }
        }

    }



    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.text_confirm) {
            performConfirm();
        } else if (view.getId() == R.id.text_view_cancel) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content must be set before initViews, which looks up every view inside it.
        setContentView(R.layout.dialog_content_with_button);

        adjustWidth();
        initViews();

        bindClickListeners();
    }
}
