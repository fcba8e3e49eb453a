package app.shop.main.mvp.ui.widget;

import android.content.Context;
import android.view.View;

import app.dialog.CommonDialog;

/**
 * Fluent two-button confirm dialog on top of CommonDialog: builder(context), the texts, colours
 * and click listeners, build(), then showDialog(). A button tap closes the dialog and then calls
 * its listener with the tapped button.
 */
public class AlertDialogBuilder {
    public final CommonDialog.Builder builder;
    public CommonDialog dialog;
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    public AlertDialogBuilder(Context context) {
        this.builder = new CommonDialog.Builder(context);
    }

    public static AlertDialogBuilder builder(Context context) {
        return new AlertDialogBuilder(context);
    }

    /** Same as builder(context). */
    public static AlertDialogBuilder create(Context context) {
        return new AlertDialogBuilder(context);
    }

    public AlertDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        builder.setConfirmText(text);
        this.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        builder.setCancelText(text);
        this.negativeListener = listener;
        return this;
    }

    /** Typeface style of the title (Typeface.NORMAL, BOLD, ...). */
    public AlertDialogBuilder setStyle(int style) {
        builder.titleStyle = style;
        return this;
    }

    /** Text colours; CommonDialog applies only values above zero. */
    public AlertDialogBuilder setTitleColor(int color) {
        builder.titleColor = color;
        return this;
    }

    public AlertDialogBuilder setPositiveTextColor(int color) {
        builder.confirmColor = color;
        return this;
    }

    public AlertDialogBuilder setNegativeTextColor(int color) {
        builder.cancelColor = color;
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AlertDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        return this;
    }

    public AlertDialogBuilder build() {
        builder.setConfirmListener(() -> {
            if (positiveListener != null) {
                positiveListener.onClick(dialog.confirmButton);
            }
        });
        builder.setCancelListener(() -> {
            if (negativeListener != null) {
                negativeListener.onClick(dialog.cancelButton);
            }
        });
        dialog = builder.build();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public AlertDialogBuilder showDialog() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** Same as isShowing(). */
    public boolean isDialogShowing() {
        return isShowing();
    }
}
