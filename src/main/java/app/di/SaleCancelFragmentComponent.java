/*
 * Provides a SaleCancelFragment with its presenter. builder() returns a SaleCancelFragmentBuilder,
 * which needs a SaleItemPanelView and an AppComponent before build() creates the component and
 * runs initialize(). initialize connects six AppComponent adapters to a memoized SaleCancelModel,
 * then feeds that model, the view and four services into a memoized SaleCancelPresenter. inject()
 * fetches the presenter and passes it with the fragment to FragmentPresenterInjector. The first
 * inject builds both objects, and each component instance keeps its own pair.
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
import com.cyvitec.farm_shop.mvp.model.SaleCancelModel;
import com.cyvitec.farm_shop.mvp.presenter.SaleCancelPresenter;
import com.cyvitec.farm_shop.mvp.ui.fragment.SaleCancelFragment;

import shop.mvp.contract.SaleItemPanelView;
import app.di.model.SaleCancelModelFactory;
import app.di.presenter.SaleCancelPresenterFactory;
import app.presenter.injector.FragmentPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleCancelFragmentComponent implements SaleCancelFragmentBase {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Memoized with DoubleCheck, so the model is built on the first get() and reused afterwards.
     */
    private Provider<SaleCancelModel> saleCancelModelProvider;

    /**
     * Despite the name, this holds the SaleItemPanelView passed to view(), the same object on
     * every get().
     */
    private Provider<SaleItemPanelView> saleCancelModule;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    private Provider<SaleCancelPresenter> saleCancelPresenterProvider;

    /**
     * Private, so only ComponentBuilder.build() creates instances, after its presence checks.
     */
    private SaleCancelFragmentComponent(AppComponent appComponent, SaleItemPanelView saleCancelModuleParam) {

        initialize(appComponent, saleCancelModuleParam);

    }

    /**
     * Hands back the builder through the SaleCancelFragmentBuilder interface, hiding the concrete
     * class.
     */
    public static SaleCancelFragmentBuilder builder() {
        return new ComponentBuilder();
    }

    @Override
    public void inject(SaleCancelFragment saleCancelFragment) {
        // The presenter is created here on the first call. Injecting again through this component
        // reuses it.
        injectSaleCancelFragment(saleCancelFragment);
    }

    /**
     * Fields are assigned in dependency order because each create() captures the current provider
     * values. Reordering would pass nulls into the factories.
     */
    private void initialize(final AppComponent appComponent, final SaleItemPanelView saleCancelModuleParam) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponent);
        this.gsonProvider =
                new GsonProvider(appComponent);
        this.applicationProvider =
                new ApplicationProvider(appComponent);
        this.saleCancelModelProvider =
                DoubleCheck.provider(SaleCancelModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The view was already checked for null by the builder.
        this.saleCancelModule = InstanceFactory.create(saleCancelModuleParam);
        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider =
                new ImageLoaderProvider(appComponent);
        this.appManagerProvider =
                new AppManagerProvider(appComponent);
        // The presenter combines the memoized model, the view and four AppComponent services, and
        // DoubleCheck keeps it to one instance per component.
        this.saleCancelPresenterProvider =
                DoubleCheck.provider(SaleCancelPresenterFactory.create((Provider) saleCancelModelProvider, saleCancelModule, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    private SaleCancelFragment injectSaleCancelFragment(SaleCancelFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, saleCancelPresenterProvider.get());

        return instance;
    }

    /**
     * Each setter throws NullPointerException on null, and calling a setter again overwrites the
     * earlier value.
     */
    private static final class ComponentBuilder implements SaleCancelFragmentBuilder {
        private SaleItemPanelView saleCancelModuleParam;

        private AppComponent appComponent;

        public ComponentBuilder() {
        }

        @Override
        public ComponentBuilder view(SaleItemPanelView saleCancelModuleParam) {
            this.saleCancelModuleParam = checkNotNull(saleCancelModuleParam);
            return this;
        }

        @Override
        public ComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        @Override
        public SaleCancelFragmentBase build() {
            // A value never set throws IllegalStateException naming its class. The view is checked
            // before the AppComponent, so it is the one reported when both are absent.
            checkBuilderRequirement(saleCancelModuleParam, SaleItemPanelView.class);
            checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build() yields a separate component with its own model and presenter.
            return new SaleCancelFragmentComponent(appComponent, saleCancelModuleParam);
        }
    }

    /**
     * Fetches the repository manager from the AppComponent on each get(), with no caching. A null
     * result raises NullPointerException with the message. The five adapters below follow the same
     * pattern.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gson feeds only the model factory.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return checkNotNull(appComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passed to both the model and presenter factories.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return checkNotNull(appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used by the presenter factory alone.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to imageLoader() for the presenter factory.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return checkNotNull(appComponent.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to appManager(), the last presenter input from the AppComponent.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return checkNotNull(appComponent.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
