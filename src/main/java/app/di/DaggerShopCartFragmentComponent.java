/*
 * Creates the dependency chain that provides a ShopCartFragment with its ShopCartPresenter.
 * initialize, run from the constructor, adapts AppComponent accessors into providers, wraps the
 * CouponView2 passed to the builder, and combines them into cached model and presenter providers.
 * inject requests the presenter and gives it, together with the fragment, to
 * FragmentPresenterInjector. Construction goes through builder, which requires the view and the
 * AppComponent before build.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.ShopCartModel;
import com.cyvitec.farm_shop.mvp.presenter.ShopCartPresenter;
import com.cyvitec.farm_shop.mvp.ui.fragment.ShopCartFragment;

import javax.inject.Provider;

import app.di.model.ShopCartModelFactory;
import app.di.presenter.ShopCartPresenterFactory;
import app.presenter.injector.FragmentPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.CouponView2;

public final class DaggerShopCartFragmentComponent implements ShopCartFragmentComponent2 {
    /**
     * Filled in by initialize; only the model and presenter providers keep their first result, the
     * others call the AppComponent each time.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<ShopCartModel> shopCartModelProvider;
    public Provider<CouponView2> shopCartModule;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<ShopCartPresenter> shopCartPresenterProvider;

    /**
     * Builder.build passes inputs it has already validated; initialize assigns every provider
     * field before the constructor finishes.
     */
    public DaggerShopCartFragmentComponent(AppComponent appComponentParam, CouponView2 shopCartModuleParam){
        initialize(appComponentParam, shopCartModuleParam);
    }


    /**
     * Returns a new Builder on every call.
     */
    public static ShopCartFragmentComponent2.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ShopCartFragment fragment) {
        // Hands the fragment to injectFragment; the returned reference is dropped.
        injectFragment(fragment);
    }

    /**
     * Factories receive provider references when created, so the AppComponent providers come
     * before the model factory and the model provider and view wrapper come before the presenter
     * factory; changing this order would give a factory null.
     */
    public final void initialize(final AppComponent appComponentParam, CouponView2 shopCartModuleParam) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // DoubleCheck caches the ShopCartModel, so at most one is built per component.
        this.shopCartModelProvider = DoubleCheck.provider(ShopCartModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Always returns the same CouponView2 that the builder received.
        this.shopCartModule = InstanceFactory.create(shopCartModuleParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        // Cached as well, so all fragments injected through one component share one
        // ShopCartPresenter.
        this.shopCartPresenterProvider = DoubleCheck.provider(ShopCartPresenterFactory.create((Provider) shopCartModelProvider, shopCartModule, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @SuppressWarnings("unchecked")
    public final ShopCartFragment injectFragment(ShopCartFragment instance) {
        // get builds the presenter and model the first time and reuses them afterwards.
        FragmentPresenterInjector.injectPresenter(instance, shopCartPresenterProvider.get());
        return instance;
    }

    /**
     * Stores the view and AppComponent for build; passing null to either setter throws
     * NullPointerException right away.
     */
    public static final class Builder implements ShopCartFragmentComponent2.Builder {
        public CouponView2 shopCartModule;

        public AppComponent appComponent;

        @Override
        public ShopCartFragmentComponent2 build() {
            // Throws IllegalStateException when view was never set; the next line checks
            // appComponent likewise.
            Preconditions.checkBuilderRequirement(shopCartModule, CouponView2.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerShopCartFragmentComponent(appComponent, shopCartModule);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(CouponView2 module) {
            this.shopCartModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Fetches the repository manager from the AppComponent on each get, storing nothing; a null
     * answer throws NullPointerException with the message given.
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

    /**
     * Gson fetched the same way on every get.
     */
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

    /**
     * Application provider shared by the model and presenter factories.
     */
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
     * RxErrorHandler provider used only by the presenter factory.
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

    /**
     * ImageLoader provider used only by the presenter factory.
     */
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

    /**
     * AppManager provider used only by the presenter factory.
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


}
