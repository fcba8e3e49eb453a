/*
 * Wires a presenter into a CardListPagerFragment. builder() hands out a ComponentBuilder that must
 * receive both a QmCardView2 and an AppComponent before build() calls the private constructor. The
 * constructor runs initialize(), which chains providers together. Six small adapter classes each
 * fetch one shared service from the AppComponent. The model and presenter providers are memoized
 * with DoubleCheck, and the view is wrapped as a constant. After construction, inject() is the
 * only instance entry point: the first call builds the model and presenter, and later calls on the
 * same component reuse them.
 */
package app.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.CardListPagerModel;
import com.cyvitec.farm_shop.mvp.presenter.CardListPagerPresenter;
import com.cyvitec.farm_shop.mvp.ui.fragment.CardListPagerFragment;

import shop.mvp.contract.QmCardView2;
import app.di.model.CardListPagerModelFactory;
import app.di.presenter.CardListPagerPresenterFactory;
import app.presenter.injector.FragmentPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for CardListPagerFragment. Each instance holds one CardListPagerModel and one
 * CardListPagerPresenter, built from the QmCardView2 passed to view() plus the shared services of
 * the AppComponent.
 */
public final class CardListPagerFragmentComponent2 implements CardListPagerFragmentComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<Application> applicationProvider;

    /**
     * Memoized by DoubleCheck in initialize, so each component instance holds at most one model.
     * The presenter factory reads the model through this field.
     */
    private Provider<CardListPagerModel> cardListPagerModelProvider;

    /**
     * Despite the name, this holds the QmCardView2 given to the builder, wrapped so that every
     * get() returns that same object.
     */
    private Provider<QmCardView2> cardListPagerModule;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private Provider<AppManager> appManagerProvider;

    private Provider<CardListPagerPresenter> cardListPagerPresenterProvider;

    /**
     * Private, so instances come only from ComponentBuilder.build(), which has already rejected
     * missing or null inputs.
     */
    private CardListPagerFragmentComponent2(AppComponent appComponent, QmCardView2 moduleParam2) {

        initialize(appComponent, moduleParam2);

    }

    public static Builder builder() {
        return new ComponentBuilder();
    }

    @Override
    public void inject(CardListPagerFragment fragment) {
        // The presenter is created here on the first call, not during construction. A second
        // inject on the same component receives the same presenter.
        injectCardListPagerFragment(fragment);
    }

    /**
     * Order matters here. Each create() call captures the provider fields as they stand at that
     * moment. A provider used as an input must therefore be assigned before the line that consumes
     * it; otherwise a null is captured and fails on the first get().
     */
    private void initialize(final AppComponent appComponent, final QmCardView2 moduleParam2) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponent);
        this.gsonProvider =
                new GsonProvider(appComponent);
        this.applicationProvider =
                new ApplicationProvider(appComponent);
        // DoubleCheck makes the first get() build the model and every later get() return that
        // instance, even when called from several threads.
        this.cardListPagerModelProvider =
                DoubleCheck.provider(
                        CardListPagerModelFactory.create(
                                repositoryManagerProvider, gsonProvider,
                                applicationProvider));
        this.cardListPagerModule = InstanceFactory.create(moduleParam2);
        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider =
                new ImageLoaderProvider(appComponent);
        this.appManagerProvider =
                new AppManagerProvider(appComponent);
        // The presenter draws on the memoized model, the view, the Application and three more
        // AppComponent services. It is memoized as well, so repeated injections share one
        // presenter.
        this.cardListPagerPresenterProvider =
                DoubleCheck.provider(
                        CardListPagerPresenterFactory.create(
                                (Provider) cardListPagerModelProvider, cardListPagerModule,
                                rxErrorHandlerProvider, applicationProvider,
                                imageLoaderProvider, appManagerProvider));
    }

    /**
     * Passes the fragment and the memoized presenter to FragmentPresenterInjector, then returns
     * the same fragment. inject() ignores that return value.
     */
    private CardListPagerFragment injectCardListPagerFragment(CardListPagerFragment instance) {
        FragmentPresenterInjector.injectPresenter(
                instance, cardListPagerPresenterProvider.get());

        return instance;
    }

    /**
     * Collects the two required inputs. Both setters reject null at once with
     * NullPointerException, and calling a setter again replaces the earlier value.
     */
    private static final class ComponentBuilder implements Builder {
        private QmCardView2 moduleParam2;

        private AppComponent appComponent;

        public ComponentBuilder() {
        }

        @Override
        public ComponentBuilder view(QmCardView2 moduleParam2) {
            this.moduleParam2 = checkNotNull(moduleParam2);
            return this;
        }

        @Override
        public ComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = checkNotNull(appComponent);
            return this;
        }

        @Override
        public CardListPagerFragmentComponent build() {
            // A value never set causes IllegalStateException naming its type. QmCardView2 is
            // checked first, so it is reported when both are absent.
            checkBuilderRequirement(moduleParam2, QmCardView2.class);
            checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build() creates a fresh component with its own model and presenter, even when
            // the inputs are the same objects.
            return new CardListPagerFragmentComponent2(appComponent, moduleParam2);
        }
    }

    /**
     * Reads the repository manager from the AppComponent on every get() and keeps no cache of its
     * own. A null result throws NullPointerException with the given message. The five adapters
     * below follow the same pattern for their own service.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to AppComponent.gson() on each call and fails with NullPointerException if it
     * returns null.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return checkNotNull(
                    appComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both the model factory and the presenter factory receive this provider, so the Application
     * is fetched through it by both.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return checkNotNull(
                    appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Only the presenter factory consumes this one. It forwards to the AppComponent and turns a
     * null result into a NullPointerException.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return checkNotNull(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same delegation for the image loader, also consumed only by the presenter factory.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return checkNotNull(
                    appComponent.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same delegation for the AppManager, the last of the presenter's AppComponent inputs.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return checkNotNull(
                    appComponent.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
