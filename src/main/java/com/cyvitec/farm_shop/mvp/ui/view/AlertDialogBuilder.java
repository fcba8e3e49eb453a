package com.cyvitec.farm_shop.mvp.ui.view;

import android.content.Context;
import android.view.View;

import app.dialog.CommonDialog;

/**
 * Fluent two-button confirm dialog on top of CommonDialog: newBuilder(context), the texts and
 * listeners, create(), then showDialog(). A button tap closes the dialog and then calls its
 * listener with the tapped button.
 */
public class AlertDialogBuilder {
    public final CommonDialog.Builder builder;
    public CommonDialog dialog;
    public PositiveClickListener positiveListener;
    public NegativeClickListener negativeListener;

    public AlertDialogBuilder(Context context) {
        this.builder = new CommonDialog.Builder(context);
    }

    public static AlertDialogBuilder newBuilder(Context context) {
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

    public AlertDialogBuilder setPositiveButton(String text, PositiveClickListener listener) {
        builder.setConfirmText(text);
        this.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, NegativeClickListener listener) {
        builder.setCancelText(text);
        this.negativeListener = listener;
        return this;
    }

    /** Text colour of the positive button; CommonDialog applies only values above zero. */
    public AlertDialogBuilder setPositiveColor(int color) {
        builder.confirmColor = color;
        return this;
    }

    /** Close icon: 0 hidden, 1 shown, 2 shown at the start (CommonDialog's icon mode). */
    public AlertDialogBuilder setCloseMode(int mode) {
        builder.iconMode = mode;
        return this;
    }

    public AlertDialogBuilder create() {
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

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    public interface PositiveClickListener {
        void onClick(View view);
    }

    public interface NegativeClickListener {
        void onClick(View view);
    }
}
