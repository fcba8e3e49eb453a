/*
 * Gives a MainActivity its presenter through the ActivityComponent interface. The call order is
 * fixed: builder(), then setAppComponent and setVersionView, then build(), which runs the
 * constructor and initialize(). initialize links the AppComponent adapters into a memoized model
 * provider and then a memoized presenter provider. inject(MainActivity) pulls the presenter and
 * passes it, together with the activity, to ActivityPresenterInjector. The model and presenter
 * exist only after the first inject, and each component instance keeps its own pair.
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
import com.cyvitec.farm_shop.mvp.model.MainModel;
import com.cyvitec.farm_shop.mvp.presenter.MainPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;

import shop.mvp.contract.VersionModel2;
import shop.mvp.contract.VersionView2;
import app.di.model.MainModelFactory;
import app.di.presenter.MainPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for MainActivity. It reads shared services from the AppComponent and builds one
 * MainModel and one MainPresenter per component instance, both tied to the VersionView2 given to
 * the builder.
 */
public final class MainActivityComponent implements ActivityComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Exposes the model as a VersionModel2. Because it is wrapped by DoubleCheck, every get()
     * after the first returns the instance built first.
     */
    private Provider<VersionModel2> mainModelProvider;

    /**
     * Despite the name, this holds the VersionView2 passed to setVersionView, returned unchanged
     * by every get().
     */
    private Provider<VersionView2> mainModule;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    /**
     * Reachable only from ComponentBuilder.build(), after both inputs have passed the null and
     * presence checks.
     */
    private MainActivityComponent(AppComponent appComponent, VersionView2 mainModuleParam) {

        initialize(appComponent, mainModuleParam);

    }

    /**
     * The return type is the ActivityComponent.Builder interface, so callers see only its setters
     * and build(), not the concrete builder.
     */
    public static ActivityComponent.Builder builder() {
        return new ComponentBuilder();
    }

    @Override
    public void inject(MainActivity mainActivity) {
        // The first inject triggers creation of the model and presenter. Injecting again with the
        // same component reuses them.
        injectMainActivity(mainActivity);
    }

    /**
     * Inputs are assigned before their consumers because create() captures the current field
     * values. Moving the model or presenter line above its inputs would capture nulls.
     */
    private void initialize(final AppComponent appComponent, final VersionView2 mainModuleParam) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponent);
        this.gsonProvider =
                new GsonProvider(appComponent);
        this.applicationProvider =
                new ApplicationProvider(appComponent);
        this.mainModelProvider =
                DoubleCheck.provider((Provider) MainModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // InstanceFactory wraps the already checked view so the presenter factory can take it as a
        // Provider like the other inputs.
        this.mainModule = InstanceFactory.create(mainModuleParam);
        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider =
                new ImageLoaderProvider(appComponent);
        this.appManagerProvider =
                new AppManagerProvider(appComponent);
        // The presenter receives six providers: the memoized model, the view, the Application, and
        // three more AppComponent services. DoubleCheck keeps one presenter per component.
        this.mainPresenterProvider =
                DoubleCheck.provider(MainPresenterFactory.create(mainModelProvider, mainModule, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    private MainActivity injectMainActivity(MainActivity instance) {
        // get() here is the first point where anything in the graph is actually constructed.
        ActivityPresenterInjector.injectPresenter(instance, mainPresenterProvider.get());

        return instance;
    }

    /**
     * Holds the two required inputs until build(). Each setter throws NullPointerException on
     * null, and calling a setter again overwrites the earlier value.
     */
    private static final class ComponentBuilder implements ActivityComponent.Builder {
        private VersionView2 mainModuleParam;

        private AppComponent appComponent;

        public ComponentBuilder() {
        }

        @Override
        public ComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        @Override
        public ComponentBuilder setVersionView(VersionView2 mainModuleParam) {
            this.mainModuleParam = checkNotNull(mainModuleParam);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // If a value was never set, this throws IllegalStateException naming the type. The
            // view is checked first, so when both are missing the error names VersionView2.
            checkBuilderRequirement(mainModuleParam, VersionView2.class);
            checkBuilderRequirement(appComponent, AppComponent.class);
            // Every build() yields an independent component, so two activities built separately
            // never share a presenter.
            return new MainActivityComponent(appComponent, mainModuleParam);
        }
    }

    /**
     * Asks the AppComponent for the repository manager on each get(), without caching. A null
     * result becomes a NullPointerException carrying the message. The other adapters below repeat
     * this pattern.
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
     * Gson is needed only by the model factory, which also takes the repository manager and the
     * Application.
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
     * Shared by the model and presenter factories, so both obtain the Application through this
     * adapter.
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
     * Forwards to rxErrorHandler() and is used only when the presenter is created.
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
     * Forwards to imageLoader(). A null result fails the presenter's creation with
     * NullPointerException.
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
     * Forwards to appManager(), the last AppComponent input to the presenter.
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
