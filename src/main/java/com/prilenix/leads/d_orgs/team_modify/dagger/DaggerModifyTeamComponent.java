/*
 * Assembles the object graph behind team modification and injects a view, a presenter and a dialog
 * into a ModifyTeamFragment. Builder collects two modules plus an AppComponent, and initialize
 * wires factories into providers. Scheduler, API and preference providers call the AppComponent on
 * every get(). Everything else is wrapped in DoubleCheck, so each is built at most once per
 * component instance. That caching means the view placed in the fragment is the same instance the
 * presenter was built with, and the model and view share one fragment.
 */
package com.prilenix.leads.d_orgs.team_modify.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.team_modify.ModifyTeamFragment;
import com.prilenix.leads.d_orgs.team_modify.ModifyTeamFragment_MembersInjector;
import com.prilenix.leads.d_orgs.team_modify.core.ModifyTeamModel;
import com.prilenix.leads.d_orgs.team_modify.core.ModifyTeamPresenter;
import com.prilenix.leads.d_orgs.team_modify.core.ModifyTeamView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerModifyTeamComponent implements ModifyTeamComponent {
  /**
   * Cached wrapper around the context module's fragment; the view and model factories both read
   * it, so both see the same fragment.
   */
  private Provider<ModifyTeamFragment> provideCoreContextProvider;

  private Provider<ModifyTeamView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ModifyTeamModel> provideModelProvider;

  private Provider<ModifyTeamPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerModifyTeamComponent(
      ModifyTeamContextModule modifyTeamContextModuleParam,
      ModifyTeamModule modifyTeamModuleParam,
      AppComponent appComponentParam) {

    initialize(modifyTeamContextModuleParam, modifyTeamModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields as they stand when create runs.
   * Assigning the presenter before the model or view would hand it null providers and fail on
   * first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      ModifyTeamContextModule modifyTeamContextModuleParam,
      ModifyTeamModule modifyTeamModuleParam,
      AppComponent appComponentParam) {
    this.provideCoreContextProvider =
        DoubleCheck.provider(
            ModifyTeamContextModule_ProvideCoreContextFactory.create(
                modifyTeamContextModuleParam));
    this.provideViewProvider =
        DoubleCheck.provider(
            ModifyTeamModule_ProvideViewFactory.create(
                modifyTeamModuleParam, provideCoreContextProvider));
    // Not wrapped in DoubleCheck, so each get() asks the AppComponent again; any caching is up to
    // the AppComponent.
    this.rxSchedulersProvider =
        new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(
            appComponentParam);
    this.provideApiServiceProvider =
        new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(
            appComponentParam);
    this.rxSharedPreferencesProvider =
        new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(
            appComponentParam);
    this.provideModelProvider =
        DoubleCheck.provider(
            ModifyTeamModule_ProvideModelFactory.create(
                modifyTeamModuleParam,
                provideApiServiceProvider,
                provideCoreContextProvider,
                rxSchedulersProvider,
                rxSharedPreferencesProvider));
    // The presenter is cached, and so are the model and view it pulls in. Its first get() fixes
    // one model and one view for the life of this component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ModifyTeamModule_ProvidePresenterFactory.create(
                modifyTeamModuleParam,
                rxSchedulersProvider,
                provideModelProvider,
                provideViewProvider));
    this.provideDialogProvider =
        DoubleCheck.provider(
            ModifyTeamContextModule_ProvideDialogFactory.create(modifyTeamContextModuleParam));
  }

  @Override
  public void inject(ModifyTeamFragment arg0) {
    injectModifyTeamFragment(arg0);
  }

  /**
   * The view is fetched first, but the presenter's get() returns the same cached view, so the
   * fragment and the presenter share it. Calling inject again on another fragment reuses all three
   * cached objects.
   */
  private ModifyTeamFragment injectModifyTeamFragment(ModifyTeamFragment instance) {
    ModifyTeamFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ModifyTeamFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ModifyTeamFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private ModifyTeamContextModule modifyTeamContextModule;

    private ModifyTeamModule modifyTeamModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A null argument throws at once through checkNotNull rather than being deferred to build().
     */
    public Builder modifyTeamContextModule(ModifyTeamContextModule modifyTeamContextModule) {
      this.modifyTeamContextModule = Preconditions.checkNotNull(modifyTeamContextModule);
      return this;
    }

    public Builder modifyTeamModule(ModifyTeamModule modifyTeamModule) {
      this.modifyTeamModule = Preconditions.checkNotNull(modifyTeamModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each call creates a separate component with its own caches. The context module and
     * AppComponent must have been set, or checkBuilderRequirement throws. ModifyTeamModule has no
     * fields or constructor arguments, so a fresh one is supplied when omitted.
     */
    public ModifyTeamComponent build() {
      Preconditions.checkBuilderRequirement(modifyTeamContextModule, ModifyTeamContextModule.class);
      if (modifyTeamModule == null) {
        this.modifyTeamModule = new ModifyTeamModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerModifyTeamComponent(
          modifyTeamContextModule,
          modifyTeamModule,
          appComponent);
    }
  }

  /**
   * Adapts one AppComponent accessor to a Provider; a null return throws NullPointerException
   * carrying the message below.
   */
  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers
      implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(
          appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape for the API service: the AppComponent is queried on each get() and a null
   * result throws.
   */
  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService
      implements Provider<Api> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNull(
          appComponent.provideApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape for the reactive preferences: no caching, and a null result throws.
   */
  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences
      implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.rxSharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
