package core.farm.shop.mvp.ui.widget;

import android.content.Context;
import android.view.View;

import app.dialog.CommonDialog;

/**
 * Fluent two-button confirm dialog on top of CommonDialog: with(context), title, message, the two
 * buttons with their listeners, build(), then showDialog(). A button tap closes the dialog and then
 * calls its listener with the tapped button.
 */
public class AlertDialogBuilder {
    public final CommonDialog.Builder builder;
    public CommonDialog dialog;
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;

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

    public AlertDialogBuilder confirmButton(String text, View.OnClickListener listener) {
        builder.setConfirmText(text);
        this.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder cancelButton(String text, View.OnClickListener listener) {
        builder.setCancelText(text);
        this.negativeListener = listener;
        return this;
    }

    /** Typeface style of the title (Typeface.NORMAL, BOLD, ...). */
    public AlertDialogBuilder style(int style) {
        builder.titleStyle = style;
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

    public AlertDialogBuilder showDialog() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
