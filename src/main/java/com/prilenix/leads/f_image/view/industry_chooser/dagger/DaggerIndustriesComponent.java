/*
 * Builds the object graph for the industries chooser screen and injects it into an
 * IndustriesFragment. The Builder gathers two modules and the app-wide AppComponent, initialize
 * wires the providers once, and inject sets the fragment's view, presenter and dialog from them.
 * Screen-level objects are cached per component, while Api, schedulers and preferences are fetched
 * from AppComponent on every request.
 */
package com.prilenix.leads.f_image.view.industry_chooser.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.f_image.view.industry_chooser.IndustriesFragment;
import com.prilenix.leads.f_image.view.industry_chooser.IndustriesFragment_MembersInjector;
import com.prilenix.leads.f_image.view.industry_chooser.core.IndustriesModel;
import com.prilenix.leads.f_image.view.industry_chooser.core.IndustriesPresenter;
import com.prilenix.leads.f_image.view.industry_chooser.core.IndustriesView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerIndustriesComponent implements IndustriesComponent {
  /**
   * Set only in initialize; the three AppComponent-backed providers do no caching of their own.
   */
  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<IndustriesFragment> provideCoreContextProvider;

  private Provider<IndustriesModel> provideModelProvider;

  private Provider<IndustriesView> provideViewProvider;

  private Provider<IndustriesPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerIndustriesComponent industriesComponent = this;

  private DaggerIndustriesComponent(IndustriesContextModule industriesContextModuleParam,
      IndustriesModule industriesModuleParam, AppComponent appComponent) {

    initialize(industriesContextModuleParam, industriesModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is created before any provider that takes it. The context
   * provider comes first, view and model follow, and the presenter is last; swapping them would
   * pass a null field into a factory. DoubleCheck makes each wrapped provider return the same
   * instance for the life of this component, so the presenter receives the very view that is set
   * on the fragment.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final IndustriesContextModule industriesContextModuleParam,
      final IndustriesModule industriesModuleParam, final AppComponent appComponent) {
    this.provideCoreContextProvider = DoubleCheck.provider(IndustriesContextModule_ProvideCoreContextFactory.create(industriesContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(IndustriesModule_ProvideViewFactory.create(industriesModuleParam, provideCoreContextProvider));
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponent);
    this.provideApiServiceProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(appComponent);
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponent);
    this.provideModelProvider = DoubleCheck.provider(IndustriesModule_ProvideModelFactory.create(industriesModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSchedulersProvider, rxSharedPreferencesProvider));
    this.providePresenterProvider = DoubleCheck.provider(IndustriesModule_ProvidePresenterFactory.create(industriesModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The dialog provider depends only on the context module, so its position in this sequence is
    // free.
    this.provideDialogProvider = DoubleCheck.provider(IndustriesContextModule_ProvideDialogFactory.create(industriesContextModuleParam));
  }

  @Override
  public void inject(IndustriesFragment fragment) {
    injectIndustriesFragment(fragment);
  }

  /**
   * Sets view, presenter and dialog in that order. The first presenter request also builds the
   * model, pulling the Api, the fragment, the schedulers and the preferences; later calls on this
   * component reuse the cached objects.
   */
  private IndustriesFragment injectIndustriesFragment(IndustriesFragment instance) {
    IndustriesFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    IndustriesFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    IndustriesFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Collects the inputs for build(). Each setter rejects null at once with a NullPointerException,
   * and the setters may be called in any order.
   */
  public static final class Builder {
    private IndustriesContextModule industriesContextModule;

    private IndustriesModule industriesModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder industriesContextModule(IndustriesContextModule industriesContextModule) {
      this.industriesContextModule = Preconditions.checkNotNull(industriesContextModule);
      return this;
    }

    public Builder industriesModule(IndustriesModule industriesModule) {
      this.industriesModule = Preconditions.checkNotNull(industriesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent are required, and build throws IllegalStateException
     * when either was not set. IndustriesModule has no such rule and is created with its
     * no-argument constructor when absent.
     */
    public IndustriesComponent build() {
      Preconditions.checkBuilderRequirement(industriesContextModule, IndustriesContextModule.class);
      if (industriesModule == null) {
        this.industriesModule = new IndustriesModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerIndustriesComponent(industriesContextModule, industriesModule, appComponent);
    }
  }

  /**
   * Bridges AppComponent.rxSchedulers into a Provider. Each get() calls through again, so caching
   * depends on AppComponent, and a null result throws NullPointerException. The two classes below
   * follow the same pattern.
   */
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService implements Provider<Api> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }
}
