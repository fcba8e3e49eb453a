package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.UserInfoModel;

import e.c.b_2;

import g.a.a_2;

/**
 * Builds UserInfoModel from three providers. Each provider is read on every get call, never during
 * construction.
 */
public final class UserInfoModelFactory implements b_2<UserInfoModel> {
    public final a_2<IRepositoryManager> repositoryManagerProvider;

    public final a_2<Gson> gsonProvider;

    public final a_2<Application> applicationProvider;

    public UserInfoModelFactory(a_2<IRepositoryManager> repositoryManagerProvider, a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Every call returns a new instance. Gson and Application are set only after the constructor
     * runs, so the constructor cannot use them.
     */
    @Override
    public UserInfoModel get() {
        UserInfoModel instance = new UserInfoModel(repositoryManagerProvider.get());
        UserInfoModelMembersInjector.injectGson(instance, gsonProvider.get());
        UserInfoModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Static equivalent of the constructor. It does no validation of the providers.
     */
    public static UserInfoModelFactory create(a_2<IRepositoryManager> repositoryManagerProvider, a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
        return new UserInfoModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
