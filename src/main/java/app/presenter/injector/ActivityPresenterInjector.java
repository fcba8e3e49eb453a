package app.presenter.injector;

import androidx.viewbinding.ViewBinding;

import com.jess.arms.mvp.IPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

/**
 * 向 {@link TBaseActivity} 注入 {@link IPresenter}
 *
 * @param <V> ViewBinding
 * @param <P> IPresenter
 */
public final class ActivityPresenterInjector<V extends ViewBinding, P extends IPresenter> {

    /**
     * Writes the presenter straight into the activity's presenter field. It is static, so callers
     * need no injector instance.
     */
    public static <V extends ViewBinding, P extends IPresenter> void injectPresenter(TBaseActivity<V, P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
