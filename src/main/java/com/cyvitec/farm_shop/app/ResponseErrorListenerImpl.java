package com.cyvitec.farm_shop.app;

import android.content.Context;

import k.a.a_2;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class ResponseErrorListenerImpl implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        a_2.f("Catch-Error")
                .l(t.getMessage());
    }
}
