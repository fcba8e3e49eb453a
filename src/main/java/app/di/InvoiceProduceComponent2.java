/*
 * Implements InvoiceProduceComponent for InvoiceProduceActivity. The Builder's two setters may be
 * called in any order, and build() then constructs this class, which assembles its providers in
 * initialize. Delegating providers pull the app-wide services from AppComponent, a memoized model
 * is built from three of them, and a memoized presenter is built from the model, the view and the
 * rest. inject forwards to injectInvoiceProduceActivity, which fetches that presenter and gives it
 * to ActivityPresenterInjector.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.farm_shop.mvp.model.InvoiceProduceModel;
import com.cyvitec.farm_shop.mvp.presenter.InvoiceProducePresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.InvoiceProduceActivity;

import shop.mvp.contract.ToastView;
import app.di.model.InvoiceProduceModelFactory;
import app.di.presenter.InvoiceProducePresenterFactory;
import app.presenter.injector.ActivityPresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires InvoiceProduceActivity to a single InvoiceProducePresenter per component instance. The view
 * and AppComponent are set once through Builder.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class InvoiceProduceComponent2 implements InvoiceProduceComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  // Memoized per component; fed to the presenter factory through a raw cast.
  public Provider<InvoiceProduceModel> modelProvider;

  public Provider<ToastView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  // Memoized; read only during injection.
  public Provider<InvoiceProducePresenter> presenterProvider;

  // Unchecked constructor. Only Builder.build() verifies that both arguments are non-null.
  public InvoiceProduceComponent2(AppComponent appComponent, ToastView view) {
    initialize(appComponent, view);
  }

  // A new Builder per call, so each built component keeps its own model and presenter.
  public static InvoiceProduceComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Factories keep the provider references passed in, so each field must be
   * assigned before it is handed on.
   */
  public final void initialize(AppComponent appComponent, ToastView view) {
    // If the model factory were created before these three assignments, it would receive null
    // providers.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The first get() builds the model, and every later get() on this component returns that same
    // object.
    this.modelProvider =
        DoubleCheck.provider(
            InvoiceProduceModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory.create rejects a null view, and every get() yields this same view.
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw cast drops modelProvider's generic type, which the suppressed rawtypes warning
    // allows. Because the provider is memoized, the presenter and the view it was built with stay
    // fixed for this component's lifetime.
    this.presenterProvider =
        DoubleCheck.provider(
            InvoiceProducePresenterFactory.create(
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(InvoiceProduceActivity activity) {
    // The returned activity is ignored here. The separate method exists so callers can inject and
    // get the instance back in one call.
    injectInvoiceProduceActivity(activity);
  }

  public final InvoiceProduceActivity injectInvoiceProduceActivity(InvoiceProduceActivity instance) {
    // The first call creates the presenter, and later calls reuse it even for a different activity
    // instance.
    ActivityPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder implements InvoiceProduceComponent.Builder {
    /**
     * Null until view() is called; build() rejects it if still unset.
     */
    public ToastView view;

    public AppComponent appComponent;

    public Builder() {}

    @Override
    public InvoiceProduceComponent build() {
      // Throws IllegalStateException for an unset value. ToastView is checked before AppComponent,
      // so it is the one named when both are missing.
      Preconditions.checkBuilderRequirement(view, ToastView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new InvoiceProduceComponent2(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException at once, and a second call replaces the
      // earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ToastView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  // Each nested provider calls its AppComponent accessor on every get(), with no caching. If the
  // accessor returns null, it throws NullPointerException with the given message instead of
  // passing null on.
  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent component;

    public AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent component;

    public ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent component;

    public RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // One instance of this provider is shared by the model and presenter factories.
  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent component;

    public ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent component;

    public GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Declared last but created first in initialize. The order in which nested classes are declared
  // has no effect on wiring.
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent component;

    public RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
