/*
 * Supplies a MenuClassFragment with its presenter. A ComponentBuilder collects a
 * DiscoveryCategoryView and an AppComponent, and build() constructs the component, whose
 * initialize() wires the providers together. Six adapter classes read the shared services from the
 * AppComponent. These feed a DoubleCheck-memoized MenuClassModel, which, with the view and four of
 * the services, feeds a memoized MenuClassPresenter. inject() fetches that presenter and hands it
 * with the fragment to FragmentPresenterInjector. Nothing is constructed until that first inject.
 */
package app.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.MenuClassModel;
import com.cyvitec.farm_shop.mvp.presenter.MenuClassPresenter;
import com.cyvitec.farm_shop.mvp.ui.fragment.MenuClassFragment;

import shop.mvp.contract.DiscoveryCategoryView;
import app.di.model.MenuClassModelFactory;
import app.di.presenter.MenuClassPresenterFactory;
import app.presenter.injector.FragmentPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The annotation silences the unchecked and raw-type warnings that the raw Provider cast in
 * initialize would otherwise raise.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MenuClassFragmentComponent implements DaggerMenuClassFragmentComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    // Memoized: the MenuClassModelFactory result is created once per component, on the first
    // get().
    private Provider<MenuClassModel> menuClassModelProvider;

    // Despite the name, this holds the DiscoveryCategoryView given to view(), returned unchanged
    // by every get().
    private Provider<DiscoveryCategoryView> menuClassModule;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    private Provider<MenuClassPresenter> menuClassPresenterProvider;

    // Private, so the builder's presence checks always run before a component exists.
    private MenuClassFragmentComponent(AppComponent appComponent, DiscoveryCategoryView menuClassModuleParam) {

        initialize(appComponent, menuClassModuleParam);

    }

    // Returns a fresh builder each time, and builders are not shared between components.
    public static Builder builder() {
        return new ComponentBuilder();
    }

    @Override
    public void inject(MenuClassFragment menuClassFragment) {
        // Creates the presenter on the first call. Later calls on the same component inject the
        // same presenter.
        injectMenuClassFragment(menuClassFragment);
    }

    // The order of assignments is required. Each create() reads the provider fields at the moment
    // of the call, so every input is set before the provider that consumes it.
    private void initialize(final AppComponent appComponent, final DiscoveryCategoryView menuClassModuleParam) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponent);
        this.gsonProvider =
                new GsonProvider(appComponent);
        this.applicationProvider =
                new ApplicationProvider(appComponent);
        // DoubleCheck turns the factory into a single-instance provider, even under concurrent
        // get() calls.
        this.menuClassModelProvider =
                DoubleCheck.provider(MenuClassModelFactory.create(
                        repositoryManagerProvider, gsonProvider,
                        applicationProvider));
        // The builder has already checked the view for null before it is wrapped here.
        this.menuClassModule = InstanceFactory.create(menuClassModuleParam);
        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider =
                new ImageLoaderProvider(appComponent);
        this.appManagerProvider =
                new AppManagerProvider(appComponent);
        // The presenter draws on the model, the view and four AppComponent services, and is
        // memoized so that every injection from this component shares it.
        this.menuClassPresenterProvider =
                DoubleCheck.provider(MenuClassPresenterFactory.create(
                        (Provider) menuClassModelProvider, menuClassModule,
                        rxErrorHandlerProvider, applicationProvider,
                        imageLoaderProvider, appManagerProvider));
    }

    private MenuClassFragment injectMenuClassFragment(MenuClassFragment instance) {
        // The presenter is obtained before the call, so any failure in building the graph surfaces
        // here, before the injector sees the fragment.
        FragmentPresenterInjector.injectPresenter(
                instance, menuClassPresenterProvider.get());

        return instance;
    }

    // Each setter rejects null immediately with NullPointerException, and calling it twice keeps
    // the last value.
    private static final class ComponentBuilder implements Builder {
        private DiscoveryCategoryView menuClassModuleParam;

        private AppComponent appComponent;

        public ComponentBuilder() {
        }

        @Override
        public ComponentBuilder view(DiscoveryCategoryView menuClassModuleParam) {
            this.menuClassModuleParam = checkNotNull(menuClassModuleParam);
            return this;
        }

        @Override
        public ComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerMenuClassFragmentComponent build() {
            // A value never set throws IllegalStateException naming its class. The view is checked
            // first, so when both inputs are missing the error names DiscoveryCategoryView.
            checkBuilderRequirement(menuClassModuleParam, DiscoveryCategoryView.class);
            checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build() returns a new component with its own model and presenter.
            return new MenuClassFragmentComponent(appComponent, menuClassModuleParam);
        }
    }

    // Calls repositoryManager() on every get() and stores nothing itself. A null result throws
    // NullPointerException with the message. The adapters that follow work the same way.
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // Gson goes only to the model factory.
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return checkNotNull(
                    appComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // The model factory and the presenter factory both take this provider.
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return checkNotNull(
                    appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // Used only by the presenter factory. A null handler fails the presenter's creation.
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return checkNotNull(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // Forwards to imageLoader(), consumed by the presenter factory.
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return checkNotNull(
                    appComponent.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // Forwards to appManager(), the final presenter input from the AppComponent.
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return checkNotNull(
                    appComponent.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
