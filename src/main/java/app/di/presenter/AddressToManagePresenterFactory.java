package app.di.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.farm_shop.mvp.presenter.AddressToManagePresenter;

import e.c.b_2;

import g.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import shop.mvp.contract.AddressDetailModel;
import shop.mvp.contract.AddressView;

/**
 * Each get() builds a new AddressToManagePresenter. The providers, not their values, are kept, so
 * every call queries all six again.
 */
public final class AddressToManagePresenterFactory implements b_2<AddressToManagePresenter> {
    public final a_2<AddressDetailModel> modelProvider;
    public final a_2<AddressView> rootViewProvider;
    public final a_2<RxErrorHandler> errorHandlerProvider;
    public final a_2<Application> applicationProvider;
    public final a_2<ImageLoader> imageLoaderProvider;
    public final a_2<AppManager> appManagerProvider;

    /**
     * The providers are stored but not called here, so a null one is only detected when get()
     * dereferences it.
     */
    public AddressToManagePresenterFactory(a_2<AddressDetailModel> modelProvider, a_2<AddressView> rootViewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public AddressToManagePresenter get() {
        // The model and view are constructor arguments. The other four dependencies are assigned
        // afterwards, so they are still null while the constructor runs.
        AddressToManagePresenter instance = new AddressToManagePresenter(modelProvider.get(), rootViewProvider.get());
        AddressToManagePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        AddressToManagePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        AddressToManagePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        AddressToManagePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        // If any of the six provider calls throws, the instance is discarded before this point.
        return instance;
    }

    public static AddressToManagePresenterFactory create(a_2<AddressDetailModel> modelProvider, a_2<AddressView> rootViewProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<ImageLoader> imageLoaderProvider, a_2<AppManager> appManagerProvider) {
        // Plain static equivalent of the constructor, with the argument order unchanged.
        return new AddressToManagePresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
