/*
 * Builds the injection graph for OrderDPayFragment with a PayView as the bound view.
 * Builder.build() validates the view and AppComponent and then constructs the component. The
 * constructor calls initialize to chain providers from AppComponent accessors into a cached model
 * and a cached presenter. inject retrieves that presenter and assigns it to the fragment through
 * FragmentPresenterInjector. A single component instance therefore never creates more than one
 * model or presenter.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.OrderDPayModel;
import com.cyvitec.farm_shop.mvp.presenter.OrderDPayPresenter;
import com.cyvitec.farm_shop.mvp.ui.fragment.OrderDPayFragment;

import shop.mvp.contract.PayView;
import app.di.model.OrderDPayModelFactory;
import app.di.presenter.OrderDPayPresenterFactory;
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
public final class DaggerOrderDPayComponent implements OrderDPayComponent {
    // Provider fields are written only inside initialize in the shown code, and each inject call
    // reads the presenter provider.
    public Provider<IRepositoryManager> repositoryManagerProvider;

    public Provider<Gson> gsonProvider;

    public Provider<Application> applicationProvider;

    public Provider<OrderDPayModel> orderDPayModelProvider;

    // InstanceFactory wrapper around the builder's PayView; get() always returns that instance.
    public Provider<PayView> orderDPayModuleProvider;

    public Provider<RxErrorHandler> rxErrorHandlerProvider;

    public Provider<ImageLoader> imageLoaderProvider;

    public Provider<AppManager> appManagerProvider;

    // DoubleCheck-wrapped, so the first get() constructs the presenter and later calls return it
    // unchanged.
    public Provider<OrderDPayPresenter> orderDPayPresenterProvider;

    // Takes already-validated arguments from Builder.build(); it performs no checks itself.
    public DaggerOrderDPayComponent(AppComponent appComponentParam,
                                    PayView viewParam) {

        initialize(appComponentParam, viewParam);

    }

    // Returns an empty builder that must receive both view and appComponent before build().
    public static OrderDPayComponent.Builder builder() {
        return new Builder();
    }

    // Each factory snapshots the provider fields passed to it. Therefore repository, Gson and
    // Application providers are assigned first, and the view and remaining services before the
    // presenter factory. Swapping steps would give a factory null inputs.
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
                                 final PayView viewParam) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // Caches the model so it is built at most once per component from repository manager, Gson
        // and Application.
        this.orderDPayModelProvider = DoubleCheck.provider(
                OrderDPayModelFactory.create(repositoryManagerProvider,
                        gsonProvider,
                        applicationProvider));
        this.orderDPayModuleProvider = InstanceFactory.create(viewParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        // The raw cast on the model provider is what the class-level rawtypes and unchecked
        // suppressions cover.
        this.orderDPayPresenterProvider = DoubleCheck.provider(
                OrderDPayPresenterFactory.create((Provider) orderDPayModelProvider,
                        orderDPayModuleProvider,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider));
    }

    @Override
    public void inject(OrderDPayFragment fragment) {
        injectOrderDPayFragment(fragment);

    }

    // Fetches the cached presenter, injects it into the fragment through FragmentPresenterInjector
    // and returns the same fragment.
    public final OrderDPayFragment injectOrderDPayFragment(OrderDPayFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, orderDPayPresenterProvider.get());
        return instance;
    }

    public static final class Builder implements OrderDPayComponent.Builder {
        public PayView view;

        public AppComponent appComponent;

        public Builder() {

        }

        @Override
        public OrderDPayComponent build() {
            // view is checked before appComponent, so with both unset the IllegalStateException
            // names PayView.
            Preconditions.checkBuilderRequirement(view, PayView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerOrderDPayComponent(appComponent, view);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Null is rejected here with NullPointerException, not deferred to build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(PayView view){
            this.view=Preconditions.checkNotNull(view);
            return this;
        }
    }

    // Adapter that calls appComponent.appManager() on every get(), with no caching; a null result
    // throws NullPointerException with the message shown.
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

    // Re-queries appComponent.imageLoader() on each get().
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

    // Forwards to appComponent.rxErrorHandler() each time, rejecting null.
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

    // Forwards to appComponent.application(); shared by the model and presenter factories.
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

    // Returns appComponent.gson() per call and throws on null.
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

    // Supplies the repository manager by calling AppComponent on every get().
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
