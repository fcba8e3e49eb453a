package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.CategoryListModel;

import e.c.b_2;

import g.a.a_2;

/**
 * Builds CategoryListModel from three providers. Each provider is read on every get call, never
 * during construction.
 */
public final class CategoryListModelFactory implements b_2<CategoryListModel> {
    public final a_2<IRepositoryManager> repositoryManagerProvider;

    public final a_2<Gson> gsonProvider;

    public final a_2<Application> applicationProvider;

    public CategoryListModelFactory(a_2<IRepositoryManager> repositoryManagerProvider, a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Every call returns a new instance. CategoryListModel_MembersInjector sets Gson and
     * Application after the constructor runs, so the constructor cannot use them.
     */
    @Override
    public CategoryListModel get() {
        CategoryListModel instance = new CategoryListModel(repositoryManagerProvider.get());
        CategoryListModel_MembersInjector.injectGson(instance, gsonProvider.get());
        CategoryListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Static equivalent of the constructor. It does no validation of the providers passed in.
     */
    public static CategoryListModelFactory create(a_2<IRepositoryManager> repositoryManagerProvider, a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
        return new CategoryListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
