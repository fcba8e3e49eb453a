package app.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.farm_shop.mvp.ui.fragment.CardListPagerFragment;

import shop.mvp.contract.QmCardView2;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped component of CardListPagerFragment. Apart from the bound view, only bindings that AppComponent
 * exposes are reachable.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface CardListPagerFragmentComponent {
    void inject(CardListPagerFragment fragment);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * Makes the view injectable; build() fails unless appComponent and view were both supplied
         * first.
         */
        @BindsInstance
        Builder view(QmCardView2 view);

        CardListPagerFragmentComponent build();
    }
}
