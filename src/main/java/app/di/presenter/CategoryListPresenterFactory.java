/*
 * Builds a fresh CategoryListPresenter on each get() call. It first constructs the presenter from
 * the SecondCategoryModel and SecondCategoryView providers. It then passes the presenter to the
 * set methods of CategoryListPresenterMembersInjector, together with the error handler,
 * application, image loader and app manager taken from the other four providers. The factory keeps
 * no presenter between calls, so two get() calls yield two separate presenters.
 */
package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.CategoryListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import shop.mvp.contract.SecondCategoryModel;
import shop.mvp.contract.SecondCategoryView;

public final class CategoryListPresenterFactory implements Factory<CategoryListPresenter> {
    /**
     * Typed SecondCategoryModel, and its value becomes the first constructor argument;
     * modelProvider, typed SecondCategoryView, supplies the second.
     */
    public final Provider<SecondCategoryModel> viewProvider;
    public final Provider<SecondCategoryView> modelProvider;
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AppManager> appManagerProvider;

    public CategoryListPresenterFactory(Provider<SecondCategoryModel> viewProvider, Provider<SecondCategoryView> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Gives the same result as calling the constructor with the same six providers, in the same
     * order.
     */
    public static CategoryListPresenterFactory create(Provider<SecondCategoryModel> viewProvider, Provider<SecondCategoryView> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new CategoryListPresenterFactory(viewProvider,modelProvider,rxErrorHandlerProvider,applicationProvider,imageLoaderProvider,appManagerProvider);
    }

    @Override
    public CategoryListPresenter get() {
        // Construction comes first, so anything the presenter's constructor does runs before the
        // four setter calls below have run.
        CategoryListPresenter categoryListPresenter = new CategoryListPresenter(viewProvider.get(),modelProvider.get());
        // The setters are called in this order: error handler, application, image loader, app
        // manager. Each draws a new value from its provider's get() for this presenter only.
        CategoryListPresenterMembersInjector.setErrorHandler(categoryListPresenter,rxErrorHandlerProvider.get());
        CategoryListPresenterMembersInjector.setApplication(categoryListPresenter,applicationProvider.get());
        CategoryListPresenterMembersInjector.setImageLoader(categoryListPresenter,imageLoaderProvider.get());
        CategoryListPresenterMembersInjector.setAppManager(categoryListPresenter,appManagerProvider.get());
        return categoryListPresenter;
    }
}
