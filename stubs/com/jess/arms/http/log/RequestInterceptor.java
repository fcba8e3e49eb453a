// Stand-in for MVPArms (not served): the first interceptor of the app's OkHttp client. It lets the
// app's GlobalHttpHandler rewrite each request before it goes on down the chain and each response on
// its way back.
package com.jess.arms.http.log;

import androidx.annotation.NonNull;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
    /** How much of each call to log. Only NONE is used, so this stand-in has no logging. */
    public enum Level {
        NONE
    }

    private final GlobalHttpHandler handler;

    public RequestInterceptor(GlobalHttpHandler handler) {
        this.handler = handler;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = handler.onHttpRequestBefore(chain, chain.request());
        Response response = chain.proceed(request);
        // peekBody reads a copy, so the body is still there for the handler and the converter
        String bodyString = response.body() == null ? null : response.peekBody(Long.MAX_VALUE).string();
        return handler.onHttpResultResponse(bodyString, chain, response);
    }
}
