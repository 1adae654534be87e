/*
 * Implements AccountComponent by wiring providers once at construction and then using them to fill
 * an AccountFragment's view, presenter and dialog fields. The Builder collects the context module,
 * the optional account module and AppComponent, and the constructor then runs initialize.
 * initialize chains the factories so that each one depends only on providers already assigned.
 * Every account-level binding is wrapped in DoubleCheck, so within one component instance the
 * fragment, view, model, presenter and dialog are each built at most once and then shared. The
 * three AppComponent-backed providers are not cached and query AppComponent on every get().
 */
package com.prilenix.leads.d_orgs.account.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.account.AccountFragment;
import com.prilenix.leads.d_orgs.account.AccountFragment_MembersInjector;
import com.prilenix.leads.d_orgs.account.core.AccountModel;
import com.prilenix.leads.d_orgs.account.core.AccountPresenter;
import com.prilenix.leads.d_orgs.account.core.AccountView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAccountComponent implements AccountComponent {
  private Provider<AccountFragment> provideCoreContextProvider;

  private Provider<AccountView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<AccountModel> provideModelProvider;

  private Provider<AccountPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerAccountComponent(
      AccountContextModule accountContextModuleParam,
      AccountModule accountModuleParam,
      AppComponent appComponentParam) {

    initialize(accountContextModuleParam, accountModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AccountContextModule accountContextModuleParam,
      final AccountModule accountModuleParam,
      final AppComponent appComponentParam) {

    // Assigned first because the view and model factories capture this field's current value when
    // they are created; if the order changed they would receive null.
    this.provideCoreContextProvider =
        DoubleCheck.provider(
            AccountContextModule_ProvideCoreContextFactory.create(accountContextModuleParam));
    this.provideViewProvider =
        DoubleCheck.provider(
            AccountModule_ProvideViewFactory.create(
                accountModuleParam, provideCoreContextProvider));
    // These are plain adapters over AppComponent with no caching here; any sharing comes from
    // AppComponent itself.
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider =
        DoubleCheck.provider(
            AccountModule_ProvideModelFactory.create(
                accountModuleParam,
                provideApiServiceProvider,
                rxSchedulersProvider,
                provideCoreContextProvider,
                rxSharedPreferencesProvider));
    // Takes the cached view and model, so the presenter gets the same AccountView instance that
    // inject later puts into the fragment's mView.
    this.providePresenterProvider =
        DoubleCheck.provider(
            AccountModule_ProvidePresenterFactory.create(
                accountModuleParam,
                rxSchedulersProvider,
                provideModelProvider,
                provideViewProvider));
    // The dialog is built from the fragment's context on its first get(), which happens inside
    // inject.
    this.provideDialogProvider =
        DoubleCheck.provider(
            AccountContextModule_ProvideDialogFactory.create(accountContextModuleParam));
  }

  // Can be called more than once; later calls inject the same cached view, presenter and dialog
  // rather than new ones.
  @Override
  public void inject(AccountFragment context) {
    injectAccountFragment(context);
  }

  // Sets the fields in the order view, presenter, dialog. The first get() on each provider
  // triggers construction, and the presenter request also builds the model.
  private AccountFragment injectAccountFragment(AccountFragment instance) {
    AccountFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    AccountFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    AccountFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private AccountContextModule accountContextModule;

    private AccountModule accountModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A null argument is rejected immediately rather than at build().
     */
    public Builder accountContextModule(AccountContextModule accountContextModule) {
      this.accountContextModule = Preconditions.checkNotNull(accountContextModule);
      return this;
    }

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws if the context module or AppComponent was never supplied. AccountModule holds no
     * state, so a missing one is replaced by a new instance.
     */
    public AccountComponent build() {
      Preconditions.checkBuilderRequirement(accountContextModule, AccountContextModule.class);
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAccountComponent(accountContextModule, accountModule, appComponent);
    }
  }

  // Each get() calls appComponent.rxSchedulers() again and fails on a null result.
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

  // Same pattern for the Api service, resolved through provideApiService on every get().
  private static class ApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNull(
          appComponent.provideApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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
