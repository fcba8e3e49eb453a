package com.shop.core.mvp.ui.widget;

import android.content.Context;
import android.view.View;

import app.dialog.CommonDialog;

/**
 * Dialog telling the user that location services are off: "去设置" (the positive listener, which
 * opens the system settings) or "取消". Built on CommonDialog, which closes itself on a tap and
 * then calls the tapped button's listener with that button.
 */
public class DialogBuilder {
    public final CommonDialog.Builder builder;
    public CommonDialog dialog;
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;

    public DialogBuilder(Context context) {
        this.builder = new CommonDialog.Builder(context)
                .setTitle("提示")
                .setMessage("定位服务未开启，请在系统设置中打开定位服务")
                .setConfirmText("去设置")
                .setCancelText("取消");
    }

    public static DialogBuilder create(Context context) {
        return new DialogBuilder(context);
    }

    public DialogBuilder setPositiveClick(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeClick(View.OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public DialogBuilder build() {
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

    public DialogBuilder showDialog() {
        dialog.show();
        return this;
    }

    public boolean isDisplayed() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
