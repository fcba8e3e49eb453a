// Stand-in for MVPArms (not served): the app's hook around every HTTP call (see RequestInterceptor).
package com.jess.arms.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {
    /**
     * Gets the response and its body as text (null when it has no body); what it returns is what
     * the caller receives. An exception thrown here fails the call.
     */
    @NonNull
    Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response);

    /** Gets the request before it is sent; the request it returns is the one sent. */
    @NonNull
    Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);
}
