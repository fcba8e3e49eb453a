package app.core;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The subscriber the app's requests end in: the caller supplies onNext, and every error goes to
 * the RxErrorHandler (the app's ResponseErrorListener) before any onError override handles it.
 */
public abstract class ApiErrorSubscriber<T> extends ErrorHandleSubscriber<T> {
    public ApiErrorSubscriber(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
    }
}
