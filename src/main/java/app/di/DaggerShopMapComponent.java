/*
 * Wires the graph that injects a ShopMapActivity, using a ShopInfoView as its view binding. The
 * Builder gathers the AppComponent and view. The constructor runs initialize, which creates
 * forwarding providers for the app-wide services and DoubleCheck-cached providers for the model
 * and presenter. inject obtains the presenter and sets it on the activity through
 * ActivityPresenterInjector. Per component instance, the model and presenter are each created at
 * most once, on first demand.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.ShopMapModel;
import com.cyvitec.farm_shop.mvp.presenter.ShopMapPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.ShopMapActivity;

import shop.mvp.contract.ShopInfoView;
import app.di.model.ShopMapModelFactory;
import app.di.presenter.ShopMapPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerShopMapComponent implements ShopMapComponent {
    // All provider fields are set in initialize; injectShopMapActivity reads only
    // shopMapPresenterProvider.
    public Provider<IRepositoryManager> repositoryManagerProvider;

    public Provider<Gson> gsonProvider;

    public Provider<Application> applicationProvider;

    public Provider<ShopMapModel> shopMapModelProvider;

    // Returns the ShopInfoView given to the builder on every get().
    public Provider<ShopInfoView> shopMapModuleProvider;

    public Provider<RxErrorHandler> rxErrorHandlerProvider;

    public Provider<ImageLoader> imageLoaderProvider;

    public Provider<AppManager> appManagerProvider;

    // Caches the presenter after its first construction.
    public Provider<ShopMapPresenter> shopMapPresenterProvider;

    // Relies on Builder.build() for null validation and performs none itself.
    public DaggerShopMapComponent(AppComponent appComponentParam, ShopInfoView viewParam) {

        initialize(appComponentParam, viewParam);

    }

    // Returns a blank builder; both view and appComponent are required before build().
    public static ShopMapComponent.Builder builder() {
        return new Builder();
    }

    // Each factory captures the provider fields at creation time. The AppComponent providers
    // therefore come before the model factory, and all six presenter inputs before the presenter
    // factory. Reordering would pass nulls into the factories.
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam, final ShopInfoView viewParam) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // The model is built from repository manager, Gson and Application at most once per
        // component.
        this.shopMapModelProvider =
                DoubleCheck.provider(
                        ShopMapModelFactory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        this.shopMapModuleProvider = InstanceFactory.create(viewParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        // The presenter receives the cached model, passed as a raw Provider under the class-level
        // suppression, plus the view and four AppComponent-backed providers.
        this.shopMapPresenterProvider =
                DoubleCheck.provider(
                        ShopMapPresenterFactory.create(
                                (Provider) shopMapModelProvider,
                                shopMapModuleProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(ShopMapActivity activity) {
        injectShopMapActivity(activity);
    }

    // Retrieves the cached presenter, assigns it via ActivityPresenterInjector and returns the
    // activity it was given.
    public final ShopMapActivity injectShopMapActivity(ShopMapActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, shopMapPresenterProvider.get());
        return instance;
    }

    public static final class Builder implements ShopMapComponent.Builder {
        public ShopInfoView view;

        public AppComponent appComponent;

        public Builder() {}

        @Override
        public ShopMapComponent build() {
            // Checked before appComponent, so if both are missing the IllegalStateException names
            // ShopInfoView.
            Preconditions.checkBuilderRequirement(view, ShopInfoView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerShopMapComponent(appComponent, view);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException immediately on a null argument.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(ShopInfoView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    // Calls appComponent.appManager() on every get() without caching; null raises
    // NullPointerException with the message below.
    public static class AppManagerProvider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(
                    appComponent.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // Re-queries appComponent.imageLoader() per call.
    public static class ImageLoaderProvider implements Provider<ImageLoader> {
        public final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(
                    appComponent.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // Forwards to appComponent.rxErrorHandler(), rejecting null.
    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // Reads appComponent.application() each time; both factories share this provider.
    public static class ApplicationProvider implements Provider<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // Returns AppComponent's Gson per call, throwing on null.
    public static class GsonProvider implements Provider<Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Supplies the repository manager for the model factory, re-querying on every get().
    public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
