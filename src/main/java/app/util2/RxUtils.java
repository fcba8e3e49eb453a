package app.util2;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Binds a request to the lifecycle of the view that made it (MVPArms' RxLifecycleUtils), so it is
 * dropped when the activity or fragment ends. The three names are the same call.
 */
public final class RxUtils {
    private RxUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        return RxLifecycleUtils.bindToLifecycle(view);
    }

    public static <T> LifecycleTransformer<T> bindToView(IView view) {
        return RxLifecycleUtils.bindToLifecycle(view);
    }

    public static <T> LifecycleTransformer<T> bindView(IView view) {
        return RxLifecycleUtils.bindToLifecycle(view);
    }
}
