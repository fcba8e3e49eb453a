/*
 * Logs the message of each reported error at warning level under the Catch-Error tag and does
 * nothing else.
 */
package com.cyvitec.farm_shop.app;

import android.content.Context;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class ResponseErrorListenerImpl implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error")
                .w(t.getMessage());
    }
}
