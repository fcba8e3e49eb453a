package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.farm_shop.mvp.ui.fragment.SaleCancelFragment;

import dagger.Component;

/**
 * Component of SaleCancelFragment, implemented by SaleCancelFragmentComponent; its builder is
 * SaleCancelFragmentBuilder.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface SaleCancelFragmentBase {
    void inject(SaleCancelFragment fragment);
}
