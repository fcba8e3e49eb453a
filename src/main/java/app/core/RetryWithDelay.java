package app.core;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For retryWhen: a failed request is sent again after a pause, up to three times; the fourth
 * failure reaches the subscriber.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
    private static final int MAX_RETRIES = 3;
    private static final long DELAY_SECONDS = 2;
    private int retryCount;

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(t -> ++retryCount <= MAX_RETRIES
                ? Observable.timer(DELAY_SECONDS, TimeUnit.SECONDS)
                : Observable.error(t));
    }
}
