package app.presenter.injector;

import androidx.viewbinding.ViewBinding;

import com.jess.arms.mvp.IPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseFragment;

/**
 * 向 {@link TBaseFragment} 注入 {@link IPresenter}
 *
 * @param <V> ViewBinding
 * @param <P> IPresenter
 */
public final class FragmentPresenterInjector<V extends ViewBinding, P extends IPresenter> {

    /**
     * Writes the presenter straight into the fragment's presenter field. It is static, so callers
     * need no injector instance.
     */
    public static <V extends ViewBinding, P extends IPresenter> void injectPresenter(TBaseFragment<V, P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
