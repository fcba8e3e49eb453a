package app.shop.core.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import app.dialog.CommonDialog;

/**
 * Fluent two-button confirm dialog on top of CommonDialog: with(context), title, message, the two
 * buttons with their listeners, build(), then display(). A button tap closes the dialog and then
 * calls its listener with the tapped button.
 */
public class AlertDialogBuilder {
    public final CommonDialog.Builder builder;
    public CommonDialog dialog;
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
    public int animStyle;

    public AlertDialogBuilder(Context context) {
        this.builder = new CommonDialog.Builder(context);
    }

    public static AlertDialogBuilder with(Context context) {
        return new AlertDialogBuilder(context);
    }

    public AlertDialogBuilder title(String title) {
        builder.setTitle(title);
        return this;
    }

    public AlertDialogBuilder message(String message) {
        builder.setMessage(message);
        return this;
    }

    public AlertDialogBuilder positiveButton(String text, View.OnClickListener listener) {
        builder.setConfirmText(text);
        this.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder negativeButton(String text, View.OnClickListener listener) {
        builder.setCancelText(text);
        this.negativeListener = listener;
        return this;
    }

    /** Window animation choice; CommonDialog has no animation settings, so the value is only kept. */
    public AlertDialogBuilder animStyle(int style) {
        this.animStyle = style;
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
        return this;
    }

    public AlertDialogBuilder display() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
