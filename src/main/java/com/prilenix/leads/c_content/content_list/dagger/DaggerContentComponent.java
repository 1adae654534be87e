/*
 * Wires the content screen's objects (fragment, view, model, presenter and dialog) from two
 * modules and an AppComponent. Builder collects the inputs, and build creates the component. The
 * constructor runs initialize once, chaining factories into providers. inject then fills a
 * fragment's mView, mPresenter and mDialog. The five locally built objects are wrapped in
 * DoubleCheck, so each is created at most once per component and shared by everything that depends
 * on it. The four values taken from AppComponent are fetched again on each get.
 */
package com.prilenix.leads.c_content.content_list.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_content.content_list.ContentFragment;
import com.prilenix.leads.c_content.content_list.ContentFragment_MembersInjector;
import com.prilenix.leads.c_content.content_list.core.ContentModel;
import com.prilenix.leads.c_content.content_list.core.ContentPresenter;
import com.prilenix.leads.c_content.content_list.core.ContentView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerContentComponent implements ContentComponent {
  private Provider<ContentFragment> provideCoreContextProvider;

  private Provider<ContentView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<ContentModel> provideModelProvider;

  private Provider<ContentPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerContentComponent contentComponent = this;

  private DaggerContentComponent(ContentContextModule contentContextModuleParam, ContentModule contentModuleParam, AppComponent appComponentParam) {

    initialize(contentContextModuleParam, contentModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ContentContextModule contentContextModuleParam,
      final ContentModule contentModuleParam, final AppComponent appComponentParam) {
    // Order matters here. Each create call stores the provider reference it receives, so a
    // provider must be assigned before a later factory captures it. For example, if the view
    // factory were created before provideCoreContextProvider was set, it would keep null.
    this.provideCoreContextProvider = DoubleCheck.provider(ContentContextModule_ProvideCoreContextFactory.create(contentContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(ContentModule_ProvideViewFactory.create(contentModuleParam, provideCoreContextProvider));
    // These four adapters call AppComponent on every get and only check that the result is
    // non-null.
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    // The model and the view both receive the single fragment from provideCoreContextProvider.
    this.provideModelProvider = DoubleCheck.provider(ContentModule_ProvideModelFactory.create(contentModuleParam, provideCoreContextProvider, provideApiServiceProvider, rxSharedPreferencesProvider, provideApiServiceHolderProvider));
    // The presenter gets the already-wrapped model and view providers, so it shares their single
    // instances.
    this.providePresenterProvider = DoubleCheck.provider(ContentModule_ProvidePresenterFactory.create(contentModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The dialog depends only on the context module and can be created independently of the rest
    // of the graph.
    this.provideDialogProvider = DoubleCheck.provider(ContentContextModule_ProvideDialogFactory.create(contentContextModuleParam));
  }

  @Override
  public void inject(ContentFragment instance) {
    injectContentFragment(instance);
  }

  /**
   * Uses the static setters directly. Asking for the view first creates it. The presenter's own
   * request for the view then returns that same cached instance.
   */
  private ContentFragment injectContentFragment(ContentFragment instance) {
    ContentFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ContentFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ContentFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Collects the two modules and the AppComponent. build checks them and passes them to the
   * private constructor.
   */
  public static final class Builder {
    private ContentContextModule contentContextModule;

    private ContentModule contentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder contentContextModule(ContentContextModule contentContextModule) {
      // Null is rejected immediately, so the error appears where the bad argument is passed rather
      // than later in build.
      this.contentContextModule = Preconditions.checkNotNull(contentContextModule);
      return this;
    }

    public Builder contentModule(ContentModule contentModule) {
      this.contentModule = Preconditions.checkNotNull(contentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if contentContextModule or appComponent
     * was never set. ContentModule is optional and falls back to a new instance from its
     * no-argument constructor.
     */
    public ContentComponent build() {
      Preconditions.checkBuilderRequirement(contentContextModule, ContentContextModule.class);
      if (contentModule == null) {
        this.contentModule = new ContentModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerContentComponent(contentContextModule, contentModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.provideApiService. checkNotNullFromComponent throws NullPointerException
   * if the component returns null.
   */
  private static final class ApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
    }
  }

  /**
   * Adapts AppComponent.rxSchedulers with the same null check. The result feeds only the presenter
   * factory.
   */
  private static final class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  /**
   * Adapts AppComponent.rxSharedPreferences with the same null check. The result feeds only the
   * model factory.
   */
  private static final class RxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    RxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }

  /**
   * Adapts AppComponent.provideApiServiceHolder with the same null check. The result feeds only
   * the model factory.
   */
  private static final class ApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    ApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }
}
