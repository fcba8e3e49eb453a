/*
 * Wires the CancelAccountAgreementActivity presenter by hand. The Builder collects an AppComponent
 * and a KeyBaseView, and build() checks both before calling the constructor, which runs
 * initialize() to create every provider. The small nested providers fetch shared objects from
 * AppComponent on each get(). The model and presenter providers are wrapped in DoubleCheck, so one
 * component instance creates at most one of each. inject() then takes the presenter from
 * presenterProvider and passes it to the activity through ActivityPresenterInjector; the
 * constructor guarantees initialize() has run before any inject() call.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.CancelAccountAgreementModel;
import com.cyvitec.farm_shop.mvp.presenter.CancelAccountAgreementPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.CancelAccountAgreementActivity;

import shop.mvp.contract.KeyBaseView;
import app.di.model.CancelAccountAgreementModelFactory;
import app.di.presenter.CancelAccountAgreementPresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CancelAccountAgreementComponent2 implements CancelAccountAgreementComponent {
    /**
     * Provider fields are public and non-final; they stay null until initialize() assigns them,
     * which the constructor does once.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;

    public Provider<Application> applicationProvider;

    public Provider<CancelAccountAgreementModel> modelProvider;

    public Provider<RxErrorHandler> rxErrorHandlerProvider;

    public Provider<KeyBaseView> viewProvider;

    public Provider<ImageLoader> imageLoaderProvider;

    public Provider<AppManager> appManagerProvider;

    public Provider<CancelAccountAgreementPresenter> presenterProvider;


    /**
     * Returns a new Builder on each call, so two callers never share half-filled settings.
     */
    public static CancelAccountAgreementComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Delegates to injectActivity and ignores the activity it returns.
     */
    @Override
    public void inject(CancelAccountAgreementActivity activity) {
        injectActivity(activity);
    }

    /**
     * Order matters because each create call receives the provider fields' current values:
     * repositoryManagerProvider, gsonProvider and applicationProvider must be set before the model
     * factory, and all six inputs before the presenter factory. Moving an assignment below its use
     * would pass null into the factory.
     */
    public final void initialize(AppComponent appComponent, KeyBaseView view) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck keeps the first model built and returns that same object on every later
        // get() on this component; nothing is built until something calls get().
        this.modelProvider = DoubleCheck.provider(
                CancelAccountAgreementModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

        // InstanceFactory hands back exactly the view given to the builder on every get(); a null
        // view fails here with NullPointerException.
        this.viewProvider = InstanceFactory.create(view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Also wrapped in DoubleCheck. If inject() is called for activity A and then activity B on
        // one component, both receive the same presenter object, still tied to the single view
        // from build time.
        this.presenterProvider = DoubleCheck.provider(
                CancelAccountAgreementPresenterFactory.create(
                        (Provider) modelProvider,
                        viewProvider,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider));
    }

    /**
     * The first presenterProvider.get() constructs the presenter through its factory; later calls
     * reuse it. The activity is returned so calls can be chained.
     */
    public final CancelAccountAgreementActivity injectActivity(CancelAccountAgreementActivity instance) {
        ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * The Builder calls this only after its checks. A direct call with a null appComponent is not
     * detected until some nested provider's get() dereferences it.
     */
    public CancelAccountAgreementComponent2(AppComponent appComponent, KeyBaseView view) {
        initialize(appComponent, view);
    }

    /**
     * Setters reject null immediately with NullPointerException. build() fails with
     * IllegalStateException, naming the missing type, while either field is still null.
     */
    public static final class Builder implements CancelAccountAgreementComponent.Builder {
        public KeyBaseView view;

        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public CancelAccountAgreementComponent build() {
            // The view is checked first, so when both inputs are missing the error names
            // KeyBaseView.
            Preconditions.checkBuilderRequirement(view, KeyBaseView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new CancelAccountAgreementComponent2(appComponent, view);
        }

        @Override
        public CancelAccountAgreementComponent2.Builder setAppComponent(AppComponent appComponent) {
            // Calling a setter again replaces the earlier value; the last non-null value wins.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * @param view cancelAccountAgreementActivity 对应的 View
         */
        @Override
        public CancelAccountAgreementComponent2.Builder setModule(KeyBaseView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Declared after the Builder but assigned in initialize() like the other providers; in this
     * class only the model factory consumes it.
     */
    public Provider<Gson> gsonProvider;

    /**
     * Each nested provider keeps only the AppComponent and asks it again on every get(), with no
     * caching of its own. A null answer throws NullPointerException with the given message instead
     * of reaching the model or presenter.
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
