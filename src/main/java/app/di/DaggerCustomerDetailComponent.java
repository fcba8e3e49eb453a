/*
 * Assembles the dependencies that give a CustomerDetailActivity its CustomerDetailPresenter.
 * Construction runs initialize, which turns AppComponent accessors into provider objects, wraps
 * the CustomerDetailView passed to the builder, and feeds both into memoized model and presenter
 * providers. inject obtains the presenter and hands it with the activity to
 * ActivityPresenterInjector. Callers obtain an instance through builder, setting the view and
 * AppComponent before build.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.CustomerDetailModel;
import com.cyvitec.farm_shop.mvp.presenter.CustomerDetailPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.CustomerDetailActivity;

import javax.inject.Provider;

import app.di.model.CustomerDetailModelFactory;
import app.di.presenter.CustomerDetailPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.CustomerDetailView;

public final class DaggerCustomerDetailComponent implements CustomerDetailComponent {
    /**
     * Set once by initialize; the model and presenter providers cache their first value, while the
     * AppComponent-backed ones query the AppComponent on every get.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<CustomerDetailModel> customerDetailModelProvider;
    public Provider<CustomerDetailView> customerDetailModule;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<CustomerDetailPresenter> customerDetailPresenterProvider;

    /**
     * Receives values already null-checked by Builder; initialize fills every provider field
     * before the constructor returns.
     */
    public DaggerCustomerDetailComponent(AppComponent appComponentParam, CustomerDetailView customerDetailModuleParam){
        initialize(appComponentParam, customerDetailModuleParam);
    }


    /**
     * Hands out a fresh Builder per call.
     */
    public static CustomerDetailComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(CustomerDetailActivity activity) {
        // Forwards to injectActivity; the returned activity reference is not used.
        injectActivity(activity);
    }

    /**
     * The model factory captures the repository, Gson and application providers, and the presenter
     * factory captures the model provider and view wrapper, all by value at creation; the lines
     * must keep this order or a factory would be created with a null provider.
     */
    public final void initialize(final AppComponent appComponentParam, CustomerDetailView customerDetailModuleParam) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // Wrapped in DoubleCheck, so one component instance builds at most one
        // CustomerDetailModel.
        this.customerDetailModelProvider = DoubleCheck.provider(CustomerDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The view supplied to the builder is returned unchanged by every get of this wrapper.
        this.customerDetailModule = InstanceFactory.create(customerDetailModuleParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        // Also cached, so injecting twice through the same component gives both targets the same
        // presenter object.
        this.customerDetailPresenterProvider = DoubleCheck.provider(CustomerDetailPresenterFactory.create((Provider) customerDetailModelProvider, customerDetailModule, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @SuppressWarnings("unchecked")
    public final CustomerDetailActivity injectActivity(CustomerDetailActivity instance) {
        // get creates the presenter on first use, which also creates the model; afterwards both
        // come from the cache.
        ActivityPresenterInjector.injectPresenter(instance, customerDetailPresenterProvider.get());
        return instance;
    }

    /**
     * Holds the view and AppComponent until build; a null passed to either setter throws
     * NullPointerException immediately.
     */
    public static final class Builder implements CustomerDetailComponent.Builder {
        public CustomerDetailView customerDetailModule;

        public AppComponent appComponent;

        @Override
        public CustomerDetailComponent build() {
            // Throws IllegalStateException if module was never called; the next line does the same
            // for appComponent.
            Preconditions.checkBuilderRequirement(customerDetailModule, CustomerDetailView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerCustomerDetailComponent(appComponent, customerDetailModule);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder module(CustomerDetailView module) {
            this.customerDetailModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Reads the repository manager from the AppComponent on each get, with no caching; a null
     * result raises NullPointerException carrying the message given.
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
     * Gson accessor wrapped the same way; each get calls the AppComponent again.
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
     * Application accessor; both factories in initialize receive this provider.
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
     * RxErrorHandler accessor, passed only to the presenter factory.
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
     * ImageLoader accessor, passed only to the presenter factory.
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
     * AppManager accessor, passed only to the presenter factory.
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
