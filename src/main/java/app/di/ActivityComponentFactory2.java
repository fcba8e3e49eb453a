/*
 * Assembles, for each AddAddressActivity, the objects that give the activity its presenter. A
 * Builder collects the AppComponent and the AddressShopView, build() checks both, and the
 * constructor hands them to initialize. initialize wraps each AppComponent accessor in a small
 * provider, memoizes an AddAddressModel over the repository manager, Gson and Application, and
 * memoizes an AddAddressPresenter over the model, the view and the other services. Nothing is
 * built until inject calls presenterProvider.get(); that first call creates model and presenter,
 * and later calls on the same instance return the same presenter.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.AddAddressModel;
import com.cyvitec.farm_shop.mvp.presenter.AddAddressPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.AddAddressActivity;

import javax.inject.Provider;

import app.di.model.AddAddressModelFactory;
import app.di.presenter.AddAddressPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.AddressShopView;

/**
 * Builds the model and presenter for a AddAddressActivity from the shared AppComponent and the AddressShopView
 * passed to the builder. One instance holds at most one presenter.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityComponentFactory2 implements AddAddressComponent {
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    // DoubleCheck memoizes this, so at most one AddAddressModel exists per component, created on
    // the first get() rather than during initialize.
    public Provider<AddAddressModel> modelProvider;
    // Yields on every get() the very view object passed to the builder.
    public Provider<AddressShopView> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    // The first get() creates the presenter, and the model with it; every later get() on this
    // instance returns that object.
    public Provider<AddAddressPresenter> presenterProvider;

    // Performs no null checks itself; Builder.build() is where a missing AppComponent or view is
    // caught before this runs.
    public ActivityComponentFactory2(AppComponent appComponent, AddressShopView view) {
        initialize(appComponent, view);
    }

    // Every call yields a fresh, empty Builder; builders share nothing.
    public static AddAddressComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(AddAddressActivity activity) {
        // Hands the activity and the memoized presenter to
        // ActivityPresenterInjector.injectPresenter, so two activities injected by one component
        // would receive the same presenter.
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }

    /**
     * Each provider is assigned before it is handed to a factory that keeps it.
     */
    public final void initialize(AppComponent appComponent, AddressShopView view) {
        // Assigned first because the model factory below consumes them; their constructors only
        // keep appComponent, so AppComponent is not asked for anything yet.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        this.modelProvider = DoubleCheck.provider(AddAddressModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // InstanceFactory wraps the builder-checked view as a provider that always returns it.
        this.viewProvider = InstanceFactory.create(view);
        // These three are used only by the presenter factory, so they follow the model provider
        // but must be set before the presenter line reads them.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // AddAddressModel is bound as the model contract the presenter asks for.
        this.presenterProvider = DoubleCheck.provider(AddAddressPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    // Setter order does not matter and a repeated setter call overwrites; each build() produces an
    // independent component holding its own presenter.
    public static final class Builder implements AddAddressComponent.Builder {
        public AddressShopView view;
        public AppComponent appComponent;

        @Override
        public AddAddressComponent build() {
            // View is checked before AppComponent, so with neither set the IllegalStateException
            // names AddressShopView; a null passed to a setter already failed there with
            // NullPointerException.
            Preconditions.checkBuilderRequirement(view, AddressShopView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ActivityComponentFactory2(appComponent, view);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(AddressShopView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * The AppComponent providers ask AppComponent on every get() and cache nothing.
     */
    public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // checkNotNull turns a null from repositoryManager() into a NullPointerException with
            // this message when the value is requested, so null never reaches the model factory.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Gson goes only to the model factory; a null from gson() fails here with the same message.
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

    // One provider object serves both the model factory and the presenter factory.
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

    // Of the providers in this class, this one is used only by the presenter factory.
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

    // Used only by the presenter factory; a null from imageLoader() is rejected here.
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

    // Used only by the presenter factory; a null from appManager() is rejected here.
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
