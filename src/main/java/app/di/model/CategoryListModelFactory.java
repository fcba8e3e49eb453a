/*
 * Supplies CategoryListModel instances. It constructs one with the provided IRepositoryManager,
 * then passes the provided Gson and Application to CategoryListModel_MembersInjector with one call
 * each.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.CategoryListModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryListModelFactory implements Factory<CategoryListModel> {
    public final Provider<IRepositoryManager> repositoryManagerProvider;

    public final Provider<Gson> gsonProvider;

    public final Provider<Application> applicationProvider;

    public CategoryListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CategoryListModel get() {
        // Construction must come first because both injector calls need a live instance. Until
        // they run, the model has received only the repository manager.
        CategoryListModel instance = new CategoryListModel(repositoryManagerProvider.get());
        CategoryListModel_MembersInjector.injectGson(instance, gsonProvider.get());
        CategoryListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Static convenience that gives the same result as the constructor with these providers.
     */
    public static CategoryListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new CategoryListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
