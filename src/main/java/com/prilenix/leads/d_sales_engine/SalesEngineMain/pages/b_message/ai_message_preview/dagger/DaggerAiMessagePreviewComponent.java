/*
 * Assembles the AI message preview graph from a context module, a preview module and the app
 * component, then injects presenter, dialog and view into the fragment. initialize wires the
 * providers once. All five bindings from the two modules are wrapped in DoubleCheck and are built
 * at most once per component, while schedulers, API holder and preferences are fetched from
 * AppComponent on each request. Calling inject again on the same component gives the fragment the
 * same cached presenter, dialog and view.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.AiMessagePreviewFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.AiMessagePreviewFragment_MembersInjector;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core.AiMessagePreviewModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core.AiMessagePreviewPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core.AiMessagePreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerAiMessagePreviewComponent implements AiMessagePreviewComponent {
  /**
   * These fields are assigned only in initialize, which the constructor runs before any other
   * method can use them.
   */
  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<AiMessagePreviewFragment> provideCoreContextProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<AiMessagePreviewModel> provideModelProvider;

  private Provider<AiMessagePreviewView> provideViewProvider;

  private Provider<AiMessagePreviewPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Private: instances come only from Builder.build, which has already checked the required
   * inputs.
   */
  private DaggerAiMessagePreviewComponent(AiMessagePreviewContextModule aiMessagePreviewContextModuleParam, AiMessagePreviewModule aiMessagePreviewModuleParam, AppComponent appComponent) {
    initialize(aiMessagePreviewContextModuleParam, aiMessagePreviewModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created after those passed into its factory, because create
   * stores the field's current value, and a field still null here would be stored as null.
   */
  private void initialize(final AiMessagePreviewContextModule aiMessagePreviewContextModuleParam, final AiMessagePreviewModule aiMessagePreviewModuleParam, final AppComponent appComponent) {
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponent);
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponent);
    this.provideCoreContextProvider = DoubleCheck.provider(AiMessagePreviewContextModule_ProvideCoreContextFactory.create(aiMessagePreviewContextModuleParam));
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponent);
    // The first model request resolves the API holder, then the fragment from its DoubleCheck,
    // then the preferences, and the result is kept for later requests.
    this.provideModelProvider = DoubleCheck.provider(AiMessagePreviewModule_ProvideModelFactory.create(aiMessagePreviewModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(AiMessagePreviewModule_ProvideViewFactory.create(aiMessagePreviewModuleParam, provideCoreContextProvider, provideModelProvider));
    // The presenter factory receives the cached model and view providers, so the presenter is
    // built with the same view instance the fragment later gets.
    this.providePresenterProvider = DoubleCheck.provider(AiMessagePreviewModule_ProvidePresenterFactory.create(aiMessagePreviewModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(AiMessagePreviewContextModule_ProvideDialogFactory.create(aiMessagePreviewContextModuleParam));
  }

  @Override
  public void inject(AiMessagePreviewFragment context) {
    injectAiMessagePreviewFragment(context);
  }

  /**
   * The presenter is fetched first; on a first call this builds the model and view, so the later
   * view fetch returns the cached instance. The returned instance is ignored by inject.
   */
  private AiMessagePreviewFragment injectAiMessagePreviewFragment(AiMessagePreviewFragment instance) {
    AiMessagePreviewFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    AiMessagePreviewFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    AiMessagePreviewFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    return instance;
  }

  /**
   * Each get asks the app component again without caching, and checkNotNullFromComponent throws
   * NullPointerException if the app component returns null.
   */
  private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  /**
   * Same uncached pass-through, here for the API service holder.
   */
  private static final class AppComponentApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    AppComponentApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }

  /**
   * Same uncached pass-through, here for the reactive shared preferences.
   */
  private static final class AppComponentRxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    AppComponentRxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }

  /**
   * Collects the three inputs; each setter throws NullPointerException on a null argument, and a
   * repeated call replaces the earlier value.
   */
  public static final class Builder {
    private AiMessagePreviewContextModule aiMessagePreviewContextModule;

    private AiMessagePreviewModule aiMessagePreviewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder aiMessagePreviewContextModule(AiMessagePreviewContextModule aiMessagePreviewContextModule) {
      this.aiMessagePreviewContextModule = Preconditions.checkNotNull(aiMessagePreviewContextModule);
      return this;
    }

    public Builder aiMessagePreviewModule(AiMessagePreviewModule aiMessagePreviewModule) {
      this.aiMessagePreviewModule = Preconditions.checkNotNull(aiMessagePreviewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * build throws IllegalStateException unless the context module and the app component have been
     * set; the preview module falls back to a new no-argument instance.
     */
    public AiMessagePreviewComponent build() {
      Preconditions.checkBuilderRequirement(aiMessagePreviewContextModule, AiMessagePreviewContextModule.class);
      if (aiMessagePreviewModule == null) {
        this.aiMessagePreviewModule = new AiMessagePreviewModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAiMessagePreviewComponent(aiMessagePreviewContextModule, aiMessagePreviewModule, appComponent);
    }
  }
}
