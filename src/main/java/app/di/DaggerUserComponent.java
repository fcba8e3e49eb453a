/*
 * Gives UserFragment its UserPresenter, built from AppComponent services and the UserCenterView
 * set on the builder. build() checks both inputs and calls the constructor, which runs
 * initialize(). initialize() creates six uncached AppComponent providers, a memoized UserModel
 * provider over three of them, and a memoized UserPresenter provider over the model, the view and
 * four services. inject() reads the presenter provider and hands the result, with the fragment, to
 * FragmentPresenterInjector. DoubleCheck delays building the model and presenter until the
 * presenter provider is first read.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.UserModel;
import com.cyvitec.farm_shop.mvp.presenter.UserPresenter;
import com.cyvitec.farm_shop.mvp.ui.fragment.UserFragment;

import javax.inject.Provider;

import app.di.model.UserModelFactory;
import app.di.presenter.UserPresenterFactory;
import app.presenter.injector.FragmentPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.UserCenterView;

/**
 * Builds the model and presenter for a UserFragment from the shared AppComponent and the
 * UserCenterView passed to the builder. One instance holds at most one presenter.
 */
public final class DaggerUserComponent implements UserComponent {
    /**
     * Handed only to UserModelFactory; asks AppComponent for the repository manager again on each
     * get().
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    /**
     * Shared by UserModelFactory and UserPresenterFactory alike.
     */
    public Provider<Application> applicationProvider;
    /**
     * Memoized: the model is built on the first get() and returned on every later call.
     */
    public Provider<UserModel> userModelProvider;
    /**
     * Returns the builder's UserCenterView on every get().
     */
    public Provider<UserCenterView> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    /**
     * Within this class, only inject() reads it.
     */
    public Provider<UserPresenter> userPresenterProvider;

    /**
     * Builder.build() calls this with checked arguments; a direct call with a null appComponent is
     * not rejected here and fails on the first provider get().
     */
    public DaggerUserComponent(AppComponent appComponent, UserCenterView view) {
        initialize(appComponent, view);
    }

    /**
     * Returns a fresh Builder with neither input set.
     */
    public static UserComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(UserFragment fragment) {
        // Repeated calls, even for different fragments, pass the same UserPresenter, because
        // userPresenterProvider caches its first result.
        FragmentPresenterInjector.injectPresenter(fragment, userPresenterProvider.get());
    }

    /**
     * Each provider is assigned before it is handed to a factory that keeps it.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(AppComponent appComponent, UserCenterView view) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        this.userModelProvider = DoubleCheck.provider(UserModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.viewProvider = InstanceFactory.create(view);
        // This provider and the two after it are consumed only by the presenter factory below.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // UserModel is bound as the UserCenterModel the presenter asks for.
        this.userPresenterProvider = DoubleCheck.provider(UserPresenterFactory.create((Provider) userModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Collects the view and the AppComponent; a second call to either setter replaces the first
     * value.
     */
    public static final class Builder implements UserComponent.Builder {
        public UserCenterView view;
        public AppComponent appComponent;

        @Override
        public UserComponent build() {
            // The view is checked first, so an empty builder fails with IllegalStateException
            // naming UserCenterView.
            Preconditions.checkBuilderRequirement(view, UserCenterView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // The arguments go appComponent first and view second, the reverse of the check order.
            return new DaggerUserComponent(appComponent, view);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException here, not at build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(UserCenterView view) {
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
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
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
     * Consumed only by UserPresenterFactory; the model does not receive the error handler.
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
