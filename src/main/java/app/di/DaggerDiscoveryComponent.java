/*
 * Wires the dependency graph for two activities that share one presenter type. Builder collects an
 * AppComponent and a DiscoveryView, and the constructor immediately runs initialize to assemble
 * the provider chain. Each inject call then hands the activity a DiscoveryCollectorPresenter. The
 * leaf providers re-query AppComponent on every get(). The model and presenter are wrapped in
 * DoubleCheck, so one component instance creates each at most once, on first use. Both inject
 * methods read the same presenter provider, so activities injected from one component instance
 * receive the same presenter object.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.DiscoveryCollectorModel;
import com.cyvitec.farm_shop.mvp.presenter.DiscoveryCollectorPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.DiscoveryCollectorActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.DiscoverySearchActivity;

import shop.mvp.contract.DiscoveryView;
import app.di.model.DiscoveryCollectorModelFactory;
import app.di.presenter.DiscoveryCollectorPresenterFactory;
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
public final class DaggerDiscoveryComponent implements DiscoveryComponent {
    // Provider fields are assigned once by initialize and read by the inject methods; they are
    // public and non-final, so reassigning one after construction changes what later injections
    // receive.
    public Provider<IRepositoryManager> repositoryManagerProvider;

    public Provider<Gson> gsonProvider;

    public Provider<Application> applicationProvider;

    public Provider<DiscoveryCollectorModel> discoveryCollectorModelProvider;

    // Wraps the builder's DiscoveryView; every get() returns that same instance.
    public Provider<DiscoveryView> discoveryModuleProvider;

    public Provider<RxErrorHandler> rxErrorHandlerProvider;

    public Provider<ImageLoader> imageLoaderProvider;

    public Provider<AppManager> appManagerProvider;

    // Caching provider: the first get() builds the presenter, and later calls return that
    // identical object.
    public Provider<DiscoveryCollectorPresenter> discoveryCollectorPresenterProvider;

    // Builder.build() checks both arguments before calling this; the constructor itself checks
    // neither.
    public DaggerDiscoveryComponent(AppComponent appComponentParam,
                                    DiscoveryView viewParam) {

        initialize(appComponentParam, viewParam);

    }

    // Returns a new, empty builder; view and appComponent must both be set before build().
    public static DiscoveryComponent.Builder builder() {
        return new Builder();
    }

    // Order matters: each factory captures the provider fields as they are at this moment. The
    // three AppComponent providers must be assigned before the model factory, and all presenter
    // inputs before the presenter factory; reordering would pass null providers into the
    // factories.
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponentParam,
                                 final DiscoveryView viewParam) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // DoubleCheck memoizes the factory, so the model is built from the repository manager,
        // Gson and Application at most once per component.
        this.discoveryCollectorModelProvider = DoubleCheck.provider(
                DiscoveryCollectorModelFactory.create(repositoryManagerProvider,
                        gsonProvider,
                        applicationProvider));
        this.discoveryModuleProvider = InstanceFactory.create(viewParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        // The model provider is passed as a raw Provider, which the class-level rawtypes
        // suppression covers. applicationProvider is shared with the model factory and is not
        // cached.
        this.discoveryCollectorPresenterProvider = DoubleCheck.provider(
                DiscoveryCollectorPresenterFactory.create((Provider) discoveryCollectorModelProvider,
                        discoveryModuleProvider,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider));
    }

    @Override
    public void inject(DiscoverySearchActivity activity) {
        injectDiscoverySearchActivity(activity);

    }

    @Override
    public void inject(DiscoveryCollectorActivity activity) {
        injectDiscoveryCollectorActivity(activity);

    }

    // Pulls the presenter from the caching provider and stores it on the activity through
    // ActivityPresenterInjector, then returns the same activity object.
    public final DiscoveryCollectorActivity injectDiscoveryCollectorActivity(DiscoveryCollectorActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, discoveryCollectorPresenterProvider.get());
        return instance;
    }

    // Uses the DiscoveryCollectorPresenter as well, so after both activities are injected from one
    // component, they hold the same presenter.
    public final DiscoverySearchActivity injectDiscoverySearchActivity(DiscoverySearchActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, discoveryCollectorPresenterProvider.get());
        return instance;
    }

    // Both appComponent and view are required. Null arguments throw at once, and missing
    // ones throw IllegalStateException in build().
    public static final class Builder implements DiscoveryComponent.Builder {
        public AppComponent appComponent;

        public DiscoveryView view;

        public Builder() {

        }

        @Override
        public DiscoveryComponent build() {
            // view is checked before appComponent, so when both are missing, the
            // IllegalStateException names DiscoveryView.
            Preconditions.checkBuilderRequirement(view, DiscoveryView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerDiscoveryComponent(appComponent, view);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(DiscoveryView view){
            this.view=Preconditions.checkNotNull(view);
            return this;
        }
    }

    // Forwards each get() to appComponent.appManager() without caching; a null result throws
    // NullPointerException with the message below.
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

    // Same forwarding pattern for the image loader: each call re-queries AppComponent.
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

    // Forwards to appComponent.rxErrorHandler() on each get(); null is rejected.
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

    // Re-reads appComponent.application() per call; used by both the model and the presenter
    // factories.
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

    // Supplies AppComponent's Gson on each call, throwing if the accessor returns null.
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

    // Forwards to appComponent.repositoryManager(); it is read only by the model factory.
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
