/*
 * Supplies VerifyPayPwdModel instances. Each get() constructs one with the provided
 * IRepositoryManager, then calls VerifyPayPwdModel_MembersInjector once with the Gson and once
 * with the Application from the other providers.
 */
package app.di.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.VerifyPayPwdModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPayPwdModelFactory implements Factory<VerifyPayPwdModel> {
    public final Provider<IRepositoryManager> repositoryManagerProvider;

    public final Provider<Gson> gsonProvider;

    public final Provider<Application> applicationProvider;

    public VerifyPayPwdModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public VerifyPayPwdModel get() {
        // The instance has to exist before either injector call, and it has only its repository
        // manager until those calls run. No model is cached between calls.
        VerifyPayPwdModel instance = new VerifyPayPwdModel(repositoryManagerProvider.get());
        VerifyPayPwdModel_MembersInjector.injectGson(instance, gsonProvider.get());
        VerifyPayPwdModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Static convenience that gives the same result as calling the constructor with these
     * providers.
     */
    public static VerifyPayPwdModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new VerifyPayPwdModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
