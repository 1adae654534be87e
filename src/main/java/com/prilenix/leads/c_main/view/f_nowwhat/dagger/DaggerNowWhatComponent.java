/*
 * Assembles the now-what screen's objects: the fragment and dialog come from the context module,
 * Api, preferences, API holder and schedulers come from the app component, and the model, view and
 * presenter come from NowWhatModule. Each scoped binding is wrapped in DoubleCheck, so within one
 * component the model, view, presenter, fragment and dialog are each created at most once and
 * shared. inject fills the fragment's view, presenter and dialog fields from these providers. The
 * Builder requires the context module and app component and creates a NowWhatModule when none is
 * given.
 */
package com.prilenix.leads.c_main.view.f_nowwhat.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.f_nowwhat.NowWhatFragment;
import com.prilenix.leads.c_main.view.f_nowwhat.NowWhatFragment_MembersInjector;
import com.prilenix.leads.c_main.view.f_nowwhat.core.NowWhatModel;
import com.prilenix.leads.c_main.view.f_nowwhat.core.NowWhatPresenter;
import com.prilenix.leads.c_main.view.f_nowwhat.core.NowWhatView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerNowWhatComponent implements NowWhatComponent {
  /**
   * Providers are set once in initialize; the DoubleCheck ones cache their first result, and the
   * app-component bridges call through on every get.
   */
  private Provider<NowWhatFragment> provideCoreContextProvider;

  private Provider<RxDialog> provideDialogProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<NowWhatModel> provideModelProvider;

  private Provider<NowWhatView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<NowWhatPresenter> providePresenterProvider;

  private DaggerNowWhatComponent(NowWhatContextModule nowWhatContextModuleParam, NowWhatModule nowWhatModuleParam, AppComponent appComponentParam) {
    initialize(nowWhatContextModuleParam, nowWhatModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the model provider is built before the view and presenter providers because
   * their factories take it as input. With DoubleCheck, the first inject builds the model once,
   * then the view from that model, then the presenter reusing the same view and model instances.
   */
  private void initialize(final NowWhatContextModule nowWhatContextModuleParam,
      final NowWhatModule nowWhatModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(NowWhatContextModule_ProvideCoreContextFactory.create(nowWhatContextModuleParam));
    // These bridges do not cache; each get calls the app component again, so any reuse depends on
    // how the app component provides them.
    this.provideApiServiceProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(appComponentParam);
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);
    this.provideApiServiceHolderProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(NowWhatModule_ProvideModelFactory.create(nowWhatModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider, provideApiServiceHolderProvider));
    this.provideViewProvider = DoubleCheck.provider(NowWhatModule_ProvideViewFactory.create(nowWhatModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(NowWhatModule_ProvidePresenterFactory.create(nowWhatModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // provideDialog builds a new RxDialog per call, but DoubleCheck keeps the first one for the
    // lifetime of this component.
    this.provideDialogProvider = DoubleCheck.provider(NowWhatContextModule_ProvideDialogFactory.create(nowWhatContextModuleParam));
  }

  @Override
  public void inject(NowWhatFragment context) {
    injectNowWhatFragment(context);
  }

  /**
   * The view is obtained before the presenter, though DoubleCheck makes the presenter receive that
   * same view instance in either order.
   */
  private NowWhatFragment injectNowWhatFragment(NowWhatFragment instance) {
    NowWhatFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    NowWhatFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    NowWhatFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private NowWhatContextModule nowWhatContextModule;

    private NowWhatModule nowWhatModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Setters reject null at once through checkNotNull rather than failing later in build.
     */
    public Builder nowWhatContextModule(NowWhatContextModule nowWhatContextModule) {
      this.nowWhatContextModule = Preconditions.checkNotNull(nowWhatContextModule);
      return this;
    }

    public Builder nowWhatModule(NowWhatModule nowWhatModule) {
      this.nowWhatModule = Preconditions.checkNotNull(nowWhatModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when the context module or app
     * component was never set. Only NowWhatModule is optional, because it needs no constructor
     * arguments.
     */
    public NowWhatComponent build() {
      Preconditions.checkBuilderRequirement(nowWhatContextModule, NowWhatContextModule.class);
      if (nowWhatModule == null) {
        this.nowWhatModule = new NowWhatModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNowWhatComponent(nowWhatContextModule, nowWhatModule, appComponent);
    }
  }

  /**
   * A null from the app component is turned into a NullPointerException with the message shown,
   * rather than being passed on to the factories; the three bridges below do the same.
   */
  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService implements Provider<Api> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_provideApiServiceHolder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNull(appComponent.provideApiServiceHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNull(appComponent.rxSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
