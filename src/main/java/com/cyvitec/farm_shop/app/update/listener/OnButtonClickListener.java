package com.cyvitec.farm_shop.app.update.listener;

/**
 * Told which button of the update prompt was pressed: UPDATE or CANCEL.
 */
public interface OnButtonClickListener {
    int UPDATE = 0;
    int CANCEL = 1;

    /**
     * A no-op unless overridden, so a screen that only hands itself to the updater needs no body.
     */
    default void onButtonClick(int id) {
    }
}
