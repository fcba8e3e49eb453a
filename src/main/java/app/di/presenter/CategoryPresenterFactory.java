/*
 * Supplies CategoryPresenter objects through Dagger's Factory interface. The six providers are
 * fixed when the factory is built. get() reads the model and view providers to call the
 * presenter's constructor, then reads the other four and passes their values to
 * CategoryPresenterMembersInjector before returning. Nothing is cached, so two get() calls yield
 * two distinct presenters.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CategoryPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.HomeCategoryModel;
import shop.mvp.contract.HomeView2;

public final class CategoryPresenterFactory implements Factory<CategoryPresenter> {
    /**
     * Gives the HomeCategoryModel used as the first constructor argument. It is queried again on
     * every get() call, so whether presenters share a model depends on this provider's binding.
     */
    public final Provider<HomeCategoryModel> modelProvider;

    public final Provider<HomeView2> viewProvider;

    public final Provider<RxErrorHandler> errorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    /**
     * Only stores the references, so nothing is resolved until get() runs. A null provider is not
     * rejected here and fails with NullPointerException inside get().
     */
    public CategoryPresenterFactory(
            Provider<HomeCategoryModel> modelProvider,
            Provider<HomeView2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public CategoryPresenter get() {
        // Java evaluates arguments left to right, so the model provider is called before the view
        // provider.
        CategoryPresenter instance =
                new CategoryPresenter(modelProvider.get(), viewProvider.get());
        // These run after the constructor has returned, so code in the constructor cannot rely on
        // the values applied here.
        CategoryPresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
        CategoryPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        CategoryPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        CategoryPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order.
     */
    public static CategoryPresenterFactory create(
            Provider<HomeCategoryModel> modelProvider,
            Provider<HomeView2> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new CategoryPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
