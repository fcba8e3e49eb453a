/*
 * Builds the object graph that gives a CustomerActivity its CustomerPresenter. The constructor
 * runs initialize, which wraps each needed AppComponent accessor in a small provider class, wraps
 * the supplied CustomerServiceView instance, and chains these into memoized model and presenter
 * providers. inject then pulls the presenter and passes it with the activity to
 * ActivityPresenterInjector. Instances come from the nested Builder, which needs both the
 * AppComponent and the view before build succeeds.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.CustomerModel;
import com.cyvitec.farm_shop.mvp.presenter.CustomerPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.CustomerActivity;

import javax.inject.Provider;

import app.di.model.CustomerModelFactory;
import app.di.presenter.CustomerPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.CustomerServiceView;

public final class CustomerActivityComponent implements CustomerComponent {
    /**
     * Provider fields are all assigned in initialize; only the model and presenter entries are
     * wrapped in DoubleCheck, the rest fetch from the AppComponent on every get.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<CustomerModel> customerModelProvider;
    public Provider<CustomerServiceView> customerModule;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<CustomerPresenter> customerPresenterProvider;

    /**
     * Builder.build calls this with arguments its setters have already checked for null, so every
     * provider field is set before the object is returned.
     */
    public CustomerActivityComponent(AppComponent appComponentParam, CustomerServiceView customerModuleParam){
        initialize(appComponentParam, customerModuleParam);
    }


    /**
     * Each call returns a new, empty Builder; builders share no state.
     */
    public static CustomerComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(CustomerActivity activity) {
        injectActivity(activity);
    }

    /**
     * Order matters here: the three AppComponent providers must exist before the model factory is
     * created, and the model provider and view wrapper must exist before the presenter factory,
     * because each factory receives the field values at creation time; moving a line earlier would
     * pass it null.
     */
    public final void initialize(final AppComponent appComponentParam, CustomerServiceView customerModuleParam) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // DoubleCheck keeps the first CustomerModel built, so later gets on this component return
        // that same model instead of a new one.
        this.customerModelProvider = DoubleCheck.provider(CustomerModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.customerModule = InstanceFactory.create(customerModuleParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        // Memoized the same way, so repeated inject calls on one component share one
        // CustomerPresenter, which in turn shares the one model.
        this.customerPresenterProvider = DoubleCheck.provider(CustomerPresenterFactory.create((Provider) customerModelProvider, customerModule, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @SuppressWarnings("unchecked")
    public final CustomerActivity injectActivity(CustomerActivity instance) {
        // The first get builds the presenter and its model; later calls reuse both.
        ActivityPresenterInjector.injectPresenter(instance, customerPresenterProvider.get());
        return instance;
    }

    /**
     * Collects the two required inputs: setters reject null at once with NullPointerException, and
     * build fails if either setter was never called.
     */
    public static final class Builder implements CustomerComponent.Builder {
        public CustomerServiceView customerModule;

        public AppComponent appComponent;

        @Override
        public CustomerComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type, for
            // example when only appComponent was set.
            Preconditions.checkBuilderRequirement(customerModule, CustomerServiceView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new CustomerActivityComponent(appComponent, customerModule);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder module(CustomerServiceView module) {
            this.customerModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Adapts AppComponent.repositoryManager to a Provider; it stores no result, so each get asks
     * the AppComponent again, and a null answer throws NullPointerException with the message
     * below.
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
     * Same pattern for Gson: nothing cached here, and null is rejected on every get.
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
     * Supplies the Application to both the model and presenter factories, again without caching.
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
     * Supplies the RxErrorHandler used only by the presenter factory.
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
     * Supplies the ImageLoader used only by the presenter factory.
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
     * Supplies the AppManager used only by the presenter factory.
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
