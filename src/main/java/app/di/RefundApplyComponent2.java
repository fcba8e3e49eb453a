/*
 * Wires the RefundApplyActivity presenter by hand. The Builder gathers a RefundView and an
 * AppComponent, and build() validates them and constructs the component, which calls initialize()
 * to set up all providers. Nested providers forward to AppComponent on each get(), while the
 * RefundApplyModel and presenter providers are memoised with DoubleCheck, so each component
 * instance makes at most one of each. inject() obtains the presenter and passes it to the activity
 * via ActivityPresenterInjector; the constructor ensures initialize() precedes any inject().
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.RefundApplyModel;
import com.cyvitec.farm_shop.mvp.presenter.RefundApplyPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.RefundApplyActivity;

import shop.mvp.contract.RefundView;
import app.di.model.RefundApplyModelFactory;
import app.di.presenter.RefundApplyPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RefundApplyComponent2 implements RefundApplyComponentApi {
    /**
     * Public, non-final provider fields; all are null until initialize() runs once from the
     * constructor.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;

    public Provider<Application> applicationProvider;

    public Provider<RefundApplyModel> modelProvider;

    public Provider<RxErrorHandler> rxErrorHandlerProvider;

    public Provider<RefundView> viewProvider;

    public Provider<ImageLoader> imageLoaderProvider;

    public Provider<AppManager> appManagerProvider;

    public Provider<RefundApplyPresenter> presenterProvider;


    /**
     * Each call creates an independent Builder, exposed through the RefundApplyComponentApi
     * builder interface.
     */
    public static RefundApplyComponentApi.ComponentBuilderApi builder() {
        return new Builder();
    }

    /**
     * Forwards to injectActivity and discards its return value.
     */
    @Override
    public void inject(RefundApplyActivity activity) {
        injectActivity(activity);
    }

    /**
     * module here is the RefundView. The sequence is required because each factory create call
     * captures the provider fields as they are at that moment; the presenter factory needs all six
     * inputs already assigned, or it would receive null.
     */
    public final void initialize(AppComponent appComponent, RefundView module) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponent);
        this.gsonProvider =
                new GsonProvider(appComponent);
        this.applicationProvider =
                new ApplicationProvider(appComponent);
        // The model is created on the first get() and cached by DoubleCheck, so every later
        // request in this component sees the same object.
        this.modelProvider = DoubleCheck.provider(
                RefundApplyModelFactory.create(
                        repositoryManagerProvider, gsonProvider, applicationProvider));

        // Returns the same RefundView instance every time; passing null fails here with
        // NullPointerException.
        this.viewProvider = InstanceFactory.create(module);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider =
                new ImageLoaderProvider(appComponent);
        this.appManagerProvider =
                new AppManagerProvider(appComponent);
        // Memoised like the model, so two activities injected through one component share one
        // presenter bound to the single view.
        this.presenterProvider = DoubleCheck.provider(
                RefundApplyPresenterFactory.create(
                        (Provider) modelProvider,
                        viewProvider,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider));
    }

    /**
     * The first presenterProvider.get() builds the presenter; later calls reuse it. The activity
     * is returned to allow chaining.
     */
    public final RefundApplyActivity injectActivity(RefundApplyActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * The Builder calls this only after its checks. With a direct call, a null appComponent is
     * only caught when a nested provider's get() first uses it.
     */
    public RefundApplyComponent2(AppComponent appComponent, RefundView module) {

        initialize(appComponent, module);
    }

    /**
     * Setters throw NullPointerException for null. build() throws IllegalStateException while
     * either field is unset, naming the missing type.
     */
    public static final class Builder implements RefundApplyComponentApi.ComponentBuilderApi {
        public RefundView view;

        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public RefundApplyComponentApi build() {
            // The view check runs first, so if neither input was given the error mentions
            // RefundView.
            Preconditions.checkBuilderRequirement(view, RefundView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new RefundApplyComponent2(appComponent, view);
        }

        @Override
        public RefundApplyComponent2.Builder appComponent(AppComponent appComponent) {
            // A second call replaces the first value; build() uses whichever was set last.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * @param view RefundApplyActivity 对应的 View
         */
        @Override
        public RefundApplyComponent2.Builder view(RefundView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Assigned in initialize() alongside the others; in this class it feeds only the model
     * factory.
     */
    public Provider<Gson> gsonProvider;

    /**
     * Every nested provider holds just the AppComponent and calls it on each get() without
     * caching. A null result raises NullPointerException with the message, so it never reaches the
     * model or presenter.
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
