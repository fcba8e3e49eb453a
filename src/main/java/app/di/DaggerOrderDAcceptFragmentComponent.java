/*
 * Wires an OrderDAcceptFragment to its OrderDAcceptPresenter. The constructor calls initialize,
 * which adapts AppComponent accessors into providers, wraps the OrderActionView given to the
 * builder, and composes them into a cached model provider and a cached presenter provider. inject
 * asks for the presenter and passes it, with the fragment, to FragmentPresenterInjector. A
 * component is obtained through builder, where both the view (via the method named view) and the
 * AppComponent must be set before build.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.OrderDAcceptModel;
import com.cyvitec.farm_shop.mvp.presenter.OrderDAcceptPresenter;
import com.cyvitec.farm_shop.mvp.ui.fragment.OrderDAcceptFragment;

import javax.inject.Provider;

import app.di.model.OrderDAcceptModelFactory;
import app.di.presenter.OrderDAcceptPresenterFactory;
import app.presenter.injector.FragmentPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.OrderActionView;

public final class DaggerOrderDAcceptFragmentComponent implements OrderDAcceptFragmentComponent2 {
    /**
     * All assigned in initialize; DoubleCheck wraps only the model and presenter providers, so the
     * other providers fetch from the AppComponent every time.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<OrderDAcceptModel> orderDAcceptModelProvider;
    public Provider<OrderActionView> orderDAcceptModule;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<OrderDAcceptPresenter> orderDAcceptPresenterProvider;

    /**
     * Called from Builder.build after both inputs are checked; initialize sets every provider
     * before the object escapes.
     */
    public DaggerOrderDAcceptFragmentComponent(AppComponent appComponentParam, OrderActionView orderDAcceptModuleParam){
        initialize(appComponentParam, orderDAcceptModuleParam);
    }


    /**
     * Every call yields an independent, empty Builder.
     */
    public static OrderDAcceptFragmentComponent2.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(OrderDAcceptFragment fragment) {
        // Delegates to injectFragment and ignores its return value.
        injectFragment(fragment);
    }

    /**
     * Each factory copies the provider references it receives when created, so the AppComponent
     * providers must be assigned before the model factory, and the model provider plus view
     * wrapper before the presenter factory; swapping these steps would pass null into a factory.
     */
    public final void initialize(final AppComponent appComponentParam, OrderActionView orderDAcceptModuleParam) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // DoubleCheck memoizes the OrderDAcceptModel, so the component creates it at most once.
        this.orderDAcceptModelProvider = DoubleCheck.provider(OrderDAcceptModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Every get on this wrapper returns the exact OrderActionView given to the builder.
        this.orderDAcceptModule = InstanceFactory.create(orderDAcceptModuleParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        // Memoized too: two fragments injected by the same component would receive one shared
        // presenter.
        this.orderDAcceptPresenterProvider = DoubleCheck.provider(OrderDAcceptPresenterFactory.create((Provider) orderDAcceptModelProvider, orderDAcceptModule, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @SuppressWarnings("unchecked")
    public final OrderDAcceptFragment injectFragment(OrderDAcceptFragment instance) {
        // The first get constructs presenter and model; later calls return the cached presenter.
        FragmentPresenterInjector.injectPresenter(instance, orderDAcceptPresenterProvider.get());
        return instance;
    }

    /**
     * Gathers the view and AppComponent; each setter throws NullPointerException on null, and
     * build refuses to proceed if either was skipped.
     */
    public static final class Builder implements OrderDAcceptFragmentComponent2.Builder {
        public OrderActionView orderDAcceptModule;

        public AppComponent appComponent;

        @Override
        public OrderDAcceptFragmentComponent2 build() {
            // IllegalStateException here means view was never called; the following check covers
            // appComponent.
            Preconditions.checkBuilderRequirement(orderDAcceptModule, OrderActionView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerOrderDAcceptFragmentComponent(appComponent, orderDAcceptModule);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(OrderActionView module) {
            this.orderDAcceptModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Calls AppComponent.repositoryManager on each get without storing the result; null raises
     * NullPointerException with the message shown.
     */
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

    /**
     * Gson supplied the same way, freshly requested on every get.
     */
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

    /**
     * Application supplied to both the model and presenter factories.
     */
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

    /**
     * RxErrorHandler supplied only to the presenter factory.
     */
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

    /**
     * ImageLoader supplied only to the presenter factory.
     */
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

    /**
     * AppManager supplied only to the presenter factory.
     */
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


}
