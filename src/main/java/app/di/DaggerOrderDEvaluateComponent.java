/*
 * Assembles the dependency graph that gives OrderDEvaluateFragment its presenter. The Builder
 * requires an AppComponent and an OrderActionView2 and passes both to the constructor. The
 * constructor runs initialize, which builds providers for the app-wide services, a memoized model
 * and a memoized presenter. inject then fetches the presenter and sets it on the fragment via
 * FragmentPresenterInjector. Repeated inject calls on one component instance reuse the same
 * presenter, because DoubleCheck caches it.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.OrderDEvaluateModel;
import com.cyvitec.farm_shop.mvp.presenter.OrderDEvaluatePresenter;
import com.cyvitec.farm_shop.mvp.ui.fragment.OrderDEvaluateFragment;

import shop.mvp.contract.OrderActionView2;
import app.di.model.OrderDEvaluateModelFactory;
import app.di.presenter.OrderDEvaluatePresenterFactory;
import app.presenter.injector.FragmentPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerOrderDEvaluateComponent implements OrderDEvaluateComponent {
    // Assigned once in initialize; inject reads only orderDEvaluatePresenterProvider, which
    // reaches the others through its factory.
    public Provider<IRepositoryManager> repositoryManagerProvider;

    public Provider<Gson> gsonProvider;

    public Provider<Application> applicationProvider;

    public Provider<OrderDEvaluateModel> orderDEvaluateModelProvider;

    // Holds the OrderActionView2 supplied to the builder; each get() yields that exact instance.
    public Provider<OrderActionView2> orderDEvaluateModuleProvider;

    public Provider<RxErrorHandler> rxErrorHandlerProvider;

    public Provider<ImageLoader> imageLoaderProvider;

    public Provider<AppManager> appManagerProvider;

    // Memoized: the presenter is created on the first get() and reused afterwards.
    public Provider<OrderDEvaluatePresenter> orderDEvaluatePresenterProvider;

    // Performs no null checks of its own and relies on Builder.build() to have validated both
    // arguments.
    public DaggerOrderDEvaluateComponent(AppComponent appComponentParam,
                                         OrderActionView2 viewParam) {

        initialize(appComponentParam, viewParam);

    }

    // Entry point for callers: set view and appComponent, then call build().
    public static OrderDEvaluateComponent.Builder builder() {
        return new Builder();
    }

    // Assignment order is required: a factory receives the provider fields as they stand when it
    // is created. Creating the model or presenter factory before its inputs are assigned would
    // hand it null providers.
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
                                 final OrderActionView2 viewParam) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // The model is constructed from the repository manager, Gson and Application, at most once
        // per component.
        this.orderDEvaluateModelProvider = DoubleCheck.provider(
                OrderDEvaluateModelFactory.create(repositoryManagerProvider,
                        gsonProvider,
                        applicationProvider));
        this.orderDEvaluateModuleProvider = InstanceFactory.create(viewParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        // Combines the cached model, the view, the error handler, Application, image loader and
        // app manager. The model provider goes in as a raw Provider, hence the rawtypes
        // suppression.
        this.orderDEvaluatePresenterProvider = DoubleCheck.provider(
                OrderDEvaluatePresenterFactory.create((Provider) orderDEvaluateModelProvider,
                        orderDEvaluateModuleProvider,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider));
    }

    @Override
    public void inject(OrderDEvaluateFragment fragment) {
        injectOrderDEvaluateFragment(fragment);

    }

    // The first call triggers presenter construction. A second call with another fragment reuses
    // that presenter. The same fragment object is returned.
    public final OrderDEvaluateFragment injectOrderDEvaluateFragment(OrderDEvaluateFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, orderDEvaluatePresenterProvider.get());
        return instance;
    }

    public static final class Builder implements OrderDEvaluateComponent.Builder {
        public AppComponent appComponent;

        public OrderActionView2 view;

        public Builder() {

        }

        @Override
        public OrderDEvaluateComponent build() {
            // Checked in this order, so if both are unset the IllegalStateException reports
            // OrderActionView2 first.
            Preconditions.checkBuilderRequirement(view, OrderActionView2.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerOrderDEvaluateComponent(appComponent, view);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull rejects null immediately with NullPointerException, before build() is
            // reached.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(OrderActionView2 view){
            this.view=Preconditions.checkNotNull(view);
            return this;
        }
    }

    // Forwards each get() to appComponent.appManager(); results are not cached, and null throws
    // NullPointerException.
    public static class AppManagerProvider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Delegates to appComponent.imageLoader() on every call.
    public static class ImageLoaderProvider implements Provider<ImageLoader> {
        public final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Delegates to appComponent.rxErrorHandler() on every call; a null return fails fast.
    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Re-reads appComponent.application() each time; both factories receive this provider.
    public static class ApplicationProvider implements Provider<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Returns AppComponent's Gson per call, rejecting null.
    public static class GsonProvider implements Provider<Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Supplies the repository manager to the model factory by re-querying AppComponent each time.
    public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
