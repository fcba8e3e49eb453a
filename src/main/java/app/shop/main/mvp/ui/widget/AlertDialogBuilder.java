package app.shop.main.mvp.ui.widget;

import android.content.Context;
import android.view.View;

import app.dialog.CommonDialog;

/**
 * Fluent two-button confirm dialog on top of CommonDialog: a factory, the texts, colours and click
 * listeners, build(), then showDialog(). A button tap closes the dialog and then calls its listener
 * with the tapped button. The screens were written against several builders of this one shape; it
 * offers each of their method names (builder/create/with/newBuilder, setTitle/title,
 * setPositiveButton/positiveButton/confirmButton, showDialog/display, ...).
 */
public class AlertDialogBuilder {
    public final CommonDialog.Builder builder;
    public CommonDialog dialog;
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public int animStyle;

    public AlertDialogBuilder(Context context) {
        this.builder = new CommonDialog.Builder(context);
    }

    public static AlertDialogBuilder builder(Context context) {
        return new AlertDialogBuilder(context);
    }

    public static AlertDialogBuilder create(Context context) {
        return new AlertDialogBuilder(context);
    }

    public static AlertDialogBuilder with(Context context) {
        return new AlertDialogBuilder(context);
    }

    public static AlertDialogBuilder newBuilder(Context context) {
        return new AlertDialogBuilder(context);
    }

    /**
     * The prompt the screens that need a location show when location services are off: "去设置"
     * (the positive listener, which opens the system settings) or "取消".
     */
    public static AlertDialogBuilder locationPrompt(Context context) {
        return new AlertDialogBuilder(context)
                .setTitle("提示")
                .setMessage("定位服务未开启，请在系统设置中打开定位服务")
                .setPositiveButton("去设置", null)
                .setNegativeButton("取消", null);
    }

    public AlertDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public AlertDialogBuilder title(String title) {
        return setTitle(title);
    }

    public AlertDialogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public AlertDialogBuilder message(String message) {
        return setMessage(message);
    }

    public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        builder.setConfirmText(text);
        this.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder positiveButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public AlertDialogBuilder confirmButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        builder.setCancelText(text);
        this.negativeListener = listener;
        return this;
    }

    public AlertDialogBuilder negativeButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    public AlertDialogBuilder cancelButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    /** The positive listener alone, keeping the button's text. */
    public AlertDialogBuilder setPositiveListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setPositiveClick(View.OnClickListener listener) {
        return setPositiveListener(listener);
    }

    public AlertDialogBuilder onConfirm(View.OnClickListener listener) {
        return setPositiveListener(listener);
    }

    /** The negative listener alone, keeping the button's text. */
    public AlertDialogBuilder setNegativeListener(View.OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeClick(View.OnClickListener listener) {
        return setNegativeListener(listener);
    }

    public AlertDialogBuilder onCancel(View.OnClickListener listener) {
        return setNegativeListener(listener);
    }

    /** Typeface style of the title (Typeface.NORMAL, BOLD, ...). */
    public AlertDialogBuilder setStyle(int style) {
        builder.titleStyle = style;
        return this;
    }

    public AlertDialogBuilder style(int style) {
        return setStyle(style);
    }

    /** Window animation choice; CommonDialog has no animation settings, so the value is only kept. */
    public AlertDialogBuilder animStyle(int style) {
        this.animStyle = style;
        return this;
    }

    /** Text colours; CommonDialog applies only non-zero values. */
    public AlertDialogBuilder setTitleColor(int color) {
        builder.titleColor = color;
        return this;
    }

    public AlertDialogBuilder setPositiveTextColor(int color) {
        builder.confirmColor = color;
        return this;
    }

    public AlertDialogBuilder setPositiveColor(int color) {
        return setPositiveTextColor(color);
    }

    public AlertDialogBuilder setNegativeTextColor(int color) {
        builder.cancelColor = color;
        return this;
    }

    /** Close icon: 0 hidden, 1 shown, 2 shown at the start (CommonDialog's icon mode). */
    public AlertDialogBuilder setCloseMode(int mode) {
        builder.iconMode = mode;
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

    /** Same as build(). */
    public AlertDialogBuilder create() {
        return build();
    }

    public AlertDialogBuilder showDialog() {
        dialog.show();
        return this;
    }

    public AlertDialogBuilder display() {
        return showDialog();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public boolean isDialogShowing() {
        return isShowing();
    }

    public boolean isDisplayed() {
        return isShowing();
    }

    /** Listener types some callers name; a lambda or any View.OnClickListener serves as well. */
    public interface PositiveClickListener extends View.OnClickListener {
    }

    public interface NegativeClickListener extends View.OnClickListener {
    }
}
