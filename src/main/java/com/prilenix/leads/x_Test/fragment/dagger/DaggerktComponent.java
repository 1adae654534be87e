/*
 * Assembles the ktFragment's view, presenter and dialog from a ktContextModule, a ktModule and an
 * AppComponent, and injects them into the fragment. The Builder collects the inputs, initialize
 * wires all providers once at construction, and inject draws from them. The fragment context,
 * model, view, presenter and dialog are wrapped in DoubleCheck, so each is created at most once
 * per component. The presenter therefore receives the same model and view that the fragment holds.
 * Values from AppComponent go through small adapter providers that call the parent component on
 * every request, with no caching here.
 */
package com.prilenix.leads.x_Test.fragment.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.x_Test.fragment.core.ktModel;
import com.prilenix.leads.x_Test.fragment.core.ktPresenter;
import com.prilenix.leads.x_Test.fragment.core.ktView;
import com.prilenix.leads.x_Test.fragment.ktFragment;
import com.prilenix.leads.x_Test.fragment.ktFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerktComponent implements ktComponent {
  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<ktFragment> provideCoreContextProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ktModel> provideModelProvider;

  private Provider<ktView> provideViewProvider;

  private Provider<ktPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerktComponent ktComponent = this;

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * inputs.
   */
  private DaggerktComponent(ktContextModule ktContextModuleParam, ktModule ktModuleParam,
      AppComponent appComponentParam) {

    initialize(ktContextModuleParam, ktModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ktContextModule ktContextModuleParam,
      final ktModule ktModuleParam, final AppComponent appComponentParam) {

    // The order of assignment matters: create stores whatever provider reference it is given, so a
    // factory built before its dependency field is set would hold null. The context comes first
    // because both the model and view factories take it. The model is set before the view and
    // presenter.
    this.provideCoreContextProvider = DoubleCheck.provider(ktContextModule_ProvideCoreContextFactory.create(ktContextModuleParam));
    this.provideApiServiceProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(appComponentParam);
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);
    // The DoubleCheck wrapper builds the model on first demand and then returns that same
    // instance, so the view and presenter share one model within this component.
    this.provideModelProvider = DoubleCheck.provider(ktModule_ProvideModelFactory.create(ktModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(ktModule_ProvideViewFactory.create(ktModuleParam, provideCoreContextProvider, provideModelProvider));
    // The schedulers adapter only has to be set before the presenter factory, its sole consumer
    // here.
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(ktModule_ProvidePresenterFactory.create(ktModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The dialog depends only on the context module, and DoubleCheck makes the fragment receive
    // one shared dialog per component.
    this.provideDialogProvider = DoubleCheck.provider(ktContextModule_ProvideDialogFactory.create(ktContextModuleParam));
  }

  @Override
  public void inject(ktFragment fragment) {
    injectktFragment(fragment);
  }

  /**
   * Fields are filled in the order view, presenter, dialog. Getting the view first creates the
   * context and model. The presenter then reuses the cached model and view, so both hold the same
   * view object. inject ignores the returned instance.
   */
  private ktFragment injectktFragment(ktFragment instance) {
    ktFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ktFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ktFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Collects the component's inputs. Each setter rejects null right away, and build decides which
   * inputs are required.
   */
  public static final class Builder {
    private ktContextModule ktContextModule;

    private ktModule ktModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder ktContextModule(ktContextModule ktContextModule) {
      // checkNotNull throws on null here, so a missing module is caught at the call site rather
      // than at build time.
      this.ktContextModule = Preconditions.checkNotNull(ktContextModule);
      return this;
    }

    public Builder ktModule(ktModule ktModule) {
      this.ktModule = Preconditions.checkNotNull(ktModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * build throws if ktContextModule or AppComponent was not set. ktModule is optional and
     * defaults to a new instance made with its no-argument constructor, so only the other two must
     * be supplied.
     */
    public ktComponent build() {
      Preconditions.checkBuilderRequirement(ktContextModule, ktContextModule.class);
      if (ktModule == null) {
        this.ktModule = new ktModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerktComponent(ktContextModule, ktModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.rxSchedulers into a Provider. Every get() calls the parent again, and a
   * null from the parent becomes an exception.
   */
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  /**
   * Same adapter pattern for the Api service taken from AppComponent.
   */
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService implements Provider<Api> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
    }
  }

  /**
   * Same adapter pattern for RxSharedPreferences taken from AppComponent.
   */
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }
}
