// Stand-in for RxErrorHandler (not served): passes errors to the app's ResponseErrorListener
// (AppComponent makes one from the listener the ConfigModule set).
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import androidx.annotation.NonNull;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {
    private final Context context;
    private final ResponseErrorListener listener;

    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void handleError(@NonNull Throwable t) {
        listener.handleResponseError(context, t);
    }
}
