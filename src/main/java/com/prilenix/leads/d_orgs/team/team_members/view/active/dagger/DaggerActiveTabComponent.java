/*
 * Implements ActiveTabComponent by wiring factories into providers once, in initialize, and then
 * using them to fill a fragment's view, presenter and dialog fields. The fragment and dialog come
 * from ActiveTabContextModule; the model, view and presenter come from ActiveTabModule; Api,
 * schedulers and preferences come from AppComponent through small adapter classes. Module-backed
 * providers are wrapped in DoubleCheck, so within one component each yields a single instance and
 * the view and presenter share one model. Instances are obtained only through Builder, which
 * enforces the required inputs.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.active.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.team.team_members.view.active.ActiveTabFragment;
import com.prilenix.leads.d_orgs.team.team_members.view.active.ActiveTabFragment_MembersInjector;
import com.prilenix.leads.d_orgs.team.team_members.view.active.core.ActiveTabModel;
import com.prilenix.leads.d_orgs.team.team_members.view.active.core.ActiveTabPresenter;
import com.prilenix.leads.d_orgs.team.team_members.view.active.core.ActiveTabView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerActiveTabComponent implements ActiveTabComponent {
  private Provider<ActiveTabFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ActiveTabModel> provideModelProvider;

  private Provider<ActiveTabView> provideViewProvider;

  private Provider<ActiveTabPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerActiveTabComponent(
      ActiveTabContextModule activeTabContextModuleParam,
      ActiveTabModule activeTabModuleParam,
      AppComponent appComponent) {
    initialize(activeTabContextModuleParam, activeTabModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final ActiveTabContextModule activeTabContextModuleParam,
      final ActiveTabModule activeTabModuleParam,
      final AppComponent appComponent) {
    this.provideCoreContextProvider =
        DoubleCheck.provider(
            ActiveTabContextModule_ProvideCoreContextFactory.create(
                activeTabContextModuleParam));
    // The AppComponent adapters are not memoized: each get asks AppComponent again, so reuse
    // depends on what AppComponent returns.
    this.provideApiServiceProvider = new ApiProvider(appComponent);
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponent);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponent);
    // This must come after the fragment and AppComponent providers because create copies the
    // current field values. A different order would hand the factory null providers, which would
    // fail on the first get.
    this.provideModelProvider =
        DoubleCheck.provider(
            ActiveTabModule_ProvideModelFactory.create(
                activeTabModuleParam,
                provideCoreContextProvider,
                provideApiServiceProvider,
                rxSchedulersProvider,
                rxSharedPreferencesProvider));
    this.provideViewProvider =
        DoubleCheck.provider(
            ActiveTabModule_ProvideViewFactory.create(
                activeTabModuleParam, provideCoreContextProvider, provideModelProvider));
    // The presenter receives the same memoized model and view providers the view uses, so after
    // the first call the injected view and presenter refer to one model instance.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ActiveTabModule_ProvidePresenterFactory.create(
                activeTabModuleParam,
                rxSchedulersProvider,
                provideModelProvider,
                provideViewProvider));
    // The dialog provider depends only on the context module, so its position after the presenter
    // is not required.
    this.provideDialogProvider =
        DoubleCheck.provider(
            ActiveTabContextModule_ProvideDialogFactory.create(activeTabContextModuleParam));
  }

  @Override
  public void inject(ActiveTabFragment activeTabFragment) {
    injectActiveTabFragment(activeTabFragment);
  }

  /**
   * Resolving the view first creates the fragment and model; the presenter then reuses them, and
   * the dialog is made last. A second inject on this component hands out the same view, presenter
   * and dialog, even to a different fragment, whose view would still wrap the module's fragment.
   */
  private ActiveTabFragment injectActiveTabFragment(ActiveTabFragment instance) {
    ActiveTabFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ActiveTabFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ActiveTabFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private ActiveTabContextModule activeTabContextModule;

    private ActiveTabModule activeTabModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Setters reject null at once with NullPointerException; calling one twice keeps the last
     * value.
     */
    public Builder activeTabContextModule(ActiveTabContextModule activeTabContextModule) {
      this.activeTabContextModule =
          Preconditions.checkNotNull(activeTabContextModule);
      return this;
    }

    public Builder activeTabModule(ActiveTabModule activeTabModule) {
      this.activeTabModule = Preconditions.checkNotNull(activeTabModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent are mandatory, and checkBuilderRequirement throws
     * IllegalStateException when either is unset. ActiveTabModule keeps no state, so a default
     * instance is made when none is given.
     */
    public ActiveTabComponent build() {
      Preconditions.checkBuilderRequirement(
          activeTabContextModule, ActiveTabContextModule.class);
      if (activeTabModule == null) {
        this.activeTabModule = new ActiveTabModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActiveTabComponent(
          activeTabContextModule, activeTabModule, appComponent);
    }
  }

  /**
   * Delegates to AppComponent.provideApiService on every get and throws if it returns null.
   */
  private static class ApiProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiProvider(AppComponent appComponent) {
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
   * Same pattern for schedulers; the model and presenter factories each call it separately.
   */
  private static class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(
          appComponent.rxSchedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for preferences, read once when the memoized model is first built.
   */
  private static class RxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    RxSharedPreferencesProvider(AppComponent appComponent) {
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
