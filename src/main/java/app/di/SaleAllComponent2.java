/*
 * Wires the SaleAllFragment presenter by hand. The Builder collects a SaleItemView and an
 * AppComponent, and build() checks both and constructs the component, whose constructor runs
 * initialize() to create the providers. Nested providers ask AppComponent on each get(), while the
 * SaleAllModel and presenter providers use DoubleCheck, so one component makes at most one of
 * each. inject() takes the presenter and hands it to the fragment through
 * FragmentPresenterInjector rather than the activity variant; initialize() always precedes
 * inject() via the constructor.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.SaleAllModel;
import com.cyvitec.farm_shop.mvp.presenter.SaleAllPresenter;
import com.cyvitec.farm_shop.mvp.ui.fragment.SaleAllFragment;

import shop.mvp.contract.SaleItemView;
import app.di.model.SaleAllModelFactory;
import app.di.presenter.SaleAllPresenterFactory;
import app.presenter.injector.FragmentPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleAllComponent2 implements SaleAllComponentApi {
    /**
     * Provider fields are public and mutable; each is null until the constructor's one call to
     * initialize().
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;

    public Provider<Application> applicationProvider;

    public Provider<SaleAllModel> modelProvider;

    public Provider<RxErrorHandler> rxErrorHandlerProvider;

    public Provider<SaleItemView> viewProvider;

    public Provider<ImageLoader> imageLoaderProvider;

    public Provider<AppManager> appManagerProvider;

    public Provider<SaleAllPresenter> presenterProvider;

    /**
     * Returns a new Builder per call, typed as SaleAllComponentApi's builder interface.
     */
    public static SaleAllComponentApi.ComponentBuilderApi builder() {
        return new Builder();
    }

    /**
     * Forwards to injectFragment and drops the returned fragment.
     */
    @Override
    public void inject(SaleAllFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * module is the SaleItemView. The assignment order matters because create calls take the
     * provider fields' current values; the model factory needs its three inputs, and the presenter
     * factory all six, already set, otherwise they would get null.
     */
    public final void initialize(AppComponent appComponent, SaleItemView module) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck creates the model on the first get() and hands back that same instance to
        // every later caller on this component.
        this.modelProvider = DoubleCheck.provider(SaleAllModelFactory.create(
                        repositoryManagerProvider, gsonProvider, applicationProvider));

        // Always supplies the exact view passed to the builder; a null view throws
        // NullPointerException here.
        this.viewProvider = InstanceFactory.create(module);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Memoised too, so injecting fragments F1 and F2 through one component gives both the same
        // presenter, tied to the one SaleItemView given at build time.
        this.presenterProvider = DoubleCheck.provider(
                SaleAllPresenterFactory.create(
                        (Provider) modelProvider,
                        viewProvider,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider));
    }

    /**
     * The presenter is constructed on the first presenterProvider.get() and reused afterwards; the
     * fragment is returned for chaining.
     */
    public final SaleAllFragment injectFragment(SaleAllFragment instance) {
        FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * The Builder invokes this after validating both inputs. A direct call with a null
     * appComponent fails only when a nested provider first calls get().
     */
    public SaleAllComponent2(AppComponent appComponent, SaleItemView module) {

        initialize(appComponent, module);
    }

    /**
     * Setters throw NullPointerException on null. build() throws IllegalStateException naming the
     * type while either field is still null.
     */
    public static final class Builder implements SaleAllComponentApi.ComponentBuilderApi {
        public SaleItemView view;

        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public SaleAllComponentApi build() {
            // The view is validated first, so with both inputs missing the error names
            // SaleItemView.
            Preconditions.checkBuilderRequirement(view, SaleItemView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new SaleAllComponent2(appComponent, view);
        }

        @Override
        public SaleAllComponent2.Builder appComponent(AppComponent appComponent) {
            // Calling it again overwrites the stored component; the last value set is the one
            // build() uses.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * @param view SaleAllFragment 对应的 View
         */
        @Override
        public SaleAllComponent2.Builder view(SaleItemView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Assigned in initialize() like the other providers; in this class only the model factory uses
     * it.
     */
    public Provider<Gson> gsonProvider;

    /**
     * Each nested provider retains only the AppComponent and queries it on every get(). A null
     * answer becomes a NullPointerException carrying the message, so null never flows into the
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
