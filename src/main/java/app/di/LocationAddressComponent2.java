/*
 * Wires the LocationAddressActivity presenter by hand. The Builder takes a RefreshView and an
 * AppComponent, and build() checks both and constructs the component, whose constructor runs
 * initialize() to create every provider. Nested providers fetch shared objects from AppComponent
 * on each get(), while the AddAddressModel and presenter providers are wrapped in DoubleCheck, so
 * one component creates at most one of each. inject() pulls the presenter and hands it to the
 * activity through ActivityPresenterInjector; initialize() has always run before inject() because
 * the constructor calls it.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.AddAddressModel;
import com.cyvitec.farm_shop.mvp.presenter.LocationAddressActivityPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.LocationAddressActivity;

import shop.mvp.contract.RefreshView;
import app.di.model.AddAddressModelFactory;
import app.di.presenter.LocationAddressActivityPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocationAddressComponent2 implements LocationAddressComponentApi {
    /**
     * All provider fields are public and non-final; each stays null until the constructor's single
     * call to initialize() sets it.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;

    public Provider<Application> applicationProvider;

    public Provider<AddAddressModel> modelProvider;

    public Provider<RxErrorHandler> rxErrorHandlerProvider;

    public Provider<RefreshView> viewProvider;

    public Provider<ImageLoader> imageLoaderProvider;

    public Provider<AppManager> appManagerProvider;

    public Provider<LocationAddressActivityPresenter> presenterProvider;


    /**
     * Returns a fresh Builder per call, typed as the API's builder interface so callers depend
     * only on LocationAddressComponentApi.
     */
    public static LocationAddressComponentApi.ComponentBuilderApi builder() {
        return new Builder();
    }

    /**
     * Delegates to injectActivity; the returned activity is dropped.
     */
    @Override
    public void inject(LocationAddressActivity activity) {
        injectActivity(activity);
    }

    /**
     * The parameter named module is the RefreshView. Assignments must come before their use,
     * because each create call copies the provider fields' current values. For example, if
     * applicationProvider were set after the model factory call, that factory would receive null.
     */
    public final void initialize(AppComponent appComponent, RefreshView module) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponent);
        this.gsonProvider =
                new GsonProvider(appComponent);
        this.applicationProvider =
                new ApplicationProvider(appComponent);
        // DoubleCheck builds the model lazily on the first get() and returns that one instance
        // afterwards for this component.
        this.modelProvider = DoubleCheck.provider(
                AddAddressModelFactory.create(
                        repositoryManagerProvider, gsonProvider, applicationProvider));

        // Always yields the same view object given to the builder; a null view fails here with
        // NullPointerException.
        this.viewProvider = InstanceFactory.create(module);
        this.rxErrorHandlerProvider = new LocationAddressComponent2.RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new LocationAddressComponent2.ImageLoaderProvider(appComponent);
        this.appManagerProvider = new LocationAddressComponent2.AppManagerProvider(appComponent);
        // The presenter provider is memoised too: injecting two activities through one component
        // gives both the same presenter, which still points at the one RefreshView from build
        // time.
        this.presenterProvider = DoubleCheck.provider(
                LocationAddressActivityPresenterFactory.create(
                        (Provider) modelProvider,
                        viewProvider,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider));
    }

    /**
     * The first presenterProvider.get() constructs the presenter; repeated calls return the cached
     * one. Returns the activity for chaining.
     */
    public final LocationAddressActivity injectActivity(LocationAddressActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * The Builder calls this only after checking both inputs. Called directly with a null
     * appComponent, construction succeeds and the failure surfaces on the first nested provider
     * get().
     */
    public LocationAddressComponent2(AppComponent appComponent, RefreshView module) {

        initialize(appComponent, module);
    }

    /**
     * Setters throw NullPointerException on null. build() throws IllegalStateException, naming the
     * type, while either field is still null.
     */
    public static final class Builder implements LocationAddressComponentApi.ComponentBuilderApi {
        public RefreshView view;

        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public LocationAddressComponentApi build() {
            // The view is checked before the AppComponent, so with both missing the message names
            // RefreshView.
            Preconditions.checkBuilderRequirement(view, RefreshView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new LocationAddressComponent2(appComponent, view);
        }

        @Override
        public LocationAddressComponent2.Builder appComponent(AppComponent appComponent) {
            // A repeated call overwrites the stored component; only the last one is used by
            // build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * @param view LocationAddressActivity 对应的 View
         */
        @Override
        public LocationAddressComponent2.Builder view(RefreshView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Set in initialize() like the other providers despite being declared here; in this class only
     * the model factory reads it.
     */
    public Provider<Gson> gsonProvider;


    /**
     * Each nested provider stores only the AppComponent and queries it anew on every get(). A null
     * result becomes a NullPointerException carrying the message, so null never reaches the model
     * or presenter.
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
}
