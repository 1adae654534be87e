/*
 * Builds and holds the object graph for the refer screen. The fragment comes from the context
 * module. View, model, presenter and dialog each sit behind a DoubleCheck provider, so each is
 * created once per component. Schedulers, the API service holder and shared preferences are
 * fetched from AppComponent on every get(). The Builder needs the context module and AppComponent,
 * and makes a default ReferFragmentModule if none is set. inject hands view, presenter and dialog
 * to the fragment.
 */
package com.prilenix.leads.c_main.view.e_refer.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.e_refer.ReferFragment;
import com.prilenix.leads.c_main.view.e_refer.ReferFragment_MembersInjector;
import com.prilenix.leads.c_main.view.e_refer.core.ReferFragmentModel;
import com.prilenix.leads.c_main.view.e_refer.core.ReferFragmentPresenter;
import com.prilenix.leads.c_main.view.e_refer.core.ReferFragmentView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerReferFragmentComponent implements ReferFragmentComponent {
  /**
   * DoubleCheck-wrapped providers keep one instance for the component's life. The three
   * AppComponent bridge providers call the parent component on each get().
   */
  private Provider<ReferFragment> provideCoreContextProvider;

  private Provider<ReferFragmentView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ReferFragmentModel> provideModelProvider;

  private Provider<ReferFragmentPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerReferFragmentComponent(
      ReferFragmentContextModule referFragmentContextModuleParam,
      ReferFragmentModule referFragmentModuleParam,
      AppComponent appComponentParam) {
    // All provider wiring happens once, in initialize, before inject can be called.
    initialize(referFragmentContextModuleParam, referFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ReferFragmentContextModule referFragmentContextModuleParam,
      final ReferFragmentModule referFragmentModuleParam,
      final AppComponent appComponentParam) {
    // Providers must be assigned before any provider that takes them. The core context comes
    // before view and model, and model and view come before the presenter. Otherwise a factory
    // would capture a null provider.
    this.provideCoreContextProvider =
        DoubleCheck.provider(
            ReferFragmentContextModule_ProvideCoreContextFactory.create(
                referFragmentContextModuleParam));
    this.provideViewProvider =
        DoubleCheck.provider(
            ReferFragmentModule_ProvideViewFactory.create(
                referFragmentModuleParam, provideCoreContextProvider));
    this.rxSchedulersProvider =
        new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(
            appComponentParam);
    this.provideApiServiceHolderProvider =
        new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(
            appComponentParam);
    this.rxSharedPreferencesProvider =
        new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(
            appComponentParam);
    // The model is built from the API holder, the fragment and shared preferences. Being memoized,
    // it is the same instance the presenter receives.
    this.provideModelProvider =
        DoubleCheck.provider(
            ReferFragmentModule_ProvideModelFactory.create(
                referFragmentModuleParam,
                provideApiServiceHolderProvider,
                provideCoreContextProvider,
                rxSharedPreferencesProvider));
    // The presenter is built from the same memoized view and model providers that
    // injectReferFragment uses, so the fragment and presenter share one view.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ReferFragmentModule_ProvidePresenterFactory.create(
                referFragmentModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The dialog depends only on the context module's fragment and listener.
    this.provideDialogProvider =
        DoubleCheck.provider(
            ReferFragmentContextModule_ProvideDialogFactory.create(referFragmentContextModuleParam));
  }

  @Override
  public void inject(ReferFragment referFragmentParam) {
    injectReferFragment(referFragmentParam);
  }

  private ReferFragment injectReferFragment(ReferFragment instance) {
    // Resolving the presenter here also builds the model, whose constructor reads the fragment's
    // current activity. When inject is called therefore decides which activity the model holds.
    ReferFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ReferFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ReferFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private ReferFragmentContextModule referFragmentContextModule;

    private ReferFragmentModule referFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder referFragmentContextModule(
        ReferFragmentContextModule referFragmentContextModule) {
      // Each setter rejects null at once with a NullPointerException instead of waiting for
      // build().
      this.referFragmentContextModule = Preconditions.checkNotNull(referFragmentContextModule);
      return this;
    }

    public Builder referFragmentModule(ReferFragmentModule referFragmentModule) {
      this.referFragmentModule = Preconditions.checkNotNull(referFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ReferFragmentComponent build() {
      // The context module and AppComponent are required and throw IllegalStateException if unset.
      // ReferFragmentModule has no state, so a fresh one is made when omitted.
      if (referFragmentContextModule == null) {
        throw new IllegalStateException(
            ReferFragmentContextModule.class.getCanonicalName() + " must be set");
      }
      if (referFragmentModule == null) {
        this.referFragmentModule = new ReferFragmentModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReferFragmentComponent(
          referFragmentContextModule, referFragmentModule, appComponent);
    }
  }

  /**
   * Each bridge class asks AppComponent on every get() and turns a null result into a
   * NullPointerException with this message. Nothing is cached here.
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

  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder
      implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNull(
          appComponent.provideApiServiceHolder(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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
