/*
 * Wraps RxJava interval and timer streams so ticks reach a TickListener on the Android main
 * thread. It keeps the subscription's Disposable so the caller can stop the stream or check that
 * it is live. Each start stores its Disposable in the shared field, so dispose and isRunning act
 * only on the most recently started stream.
 */
package app.util2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 带自动取消的Timer
 */
public class RxTimer {
    /**
     * Null until a start method subscribes; assigned in onSubscribe.
     */
    public Disposable disposable;

    public void dispose() {
        if (null != disposable && !disposable.isDisposed()) {

            disposable.dispose();
        }
    }

    public interface TickListener {

        void onTick(long number);
    }

    public boolean isRunning() {

        // False before any start and after disposal; a finished startTimer disposes itself, so it
        // also reads false then.
        return null != disposable && !disposable.isDisposed();
    }

    // 按间隔时间执行
    public void startInterval(long delay, long interval, final TickListener listener) {
        // The first tick comes after delay ms and then one every interval ms, counting 0, 1, 2 and
        // so on. The stream never completes, so it runs until dispose is called.
        Observable.interval(delay, interval, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                        disposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Long aLong) {

                        if (listener != null) listener.onTick(aLong);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 延迟timer时间后执行
    public void startTimer(long timer, final TickListener listener) {
        // Emits a single 0 after timer ms, then completes.
        Observable.timer(timer, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Long aLong) {
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        // Disposing on completion is what makes isRunning turn false once the tick
                        // has been delivered.
                        dispose();
                    }
                });
    }
}
