/*
 * Builds the object graph for the SMS screen from a context module, an optional SMS module and the
 * app component, then injects the fragment. initialize wires the providers in dependency order.
 * App-level services are fetched from AppComponent on each get, while the fragment, model, view,
 * presenter and dialog are wrapped in DoubleCheck so each is created once per component. The model
 * feeds both the view and the presenter, and the view also feeds the presenter, so they share one
 * model. Create the component through Builder, then call inject.
 */
package com.prilenix.leads.c_chat.view.sms.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_chat.view.sms.SMSFragment;
import com.prilenix.leads.c_chat.view.sms.SMSFragment_MembersInjector;
import com.prilenix.leads.c_chat.view.sms.core.SMSModel;
import com.prilenix.leads.c_chat.view.sms.core.SMSPresenter;
import com.prilenix.leads.c_chat.view.sms.core.SMSView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSMSComponent implements SMSComponent {
  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SMSFragment> provideCoreContextProvider;

  private Provider<SMSModel> provideModelProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SMSView> provideViewProvider;

  private Provider<SMSPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerSMSComponent sMSComponent = this;

  private DaggerSMSComponent(SMSContextModule sMSContextModule, SMSModule sMSModule,
      AppComponent appComponent) {

    // All providers are assigned before the constructor returns, so inject is usable as soon as
    // build returns the component.
    initialize(sMSContextModule, sMSModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SMSContextModule sMSContextModule, final SMSModule sMSModule,
      final AppComponent appComponent) {

    // The three AppComponent adapters are not wrapped in DoubleCheck, so each get asks the app
    // component again.
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponent);
    this.provideCoreContextProvider = DoubleCheck.provider(SMSContextModule_ProvideCoreContextFactory.create(sMSContextModule));
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponent);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponent);
    // The model provider must exist before the view and presenter factories that capture it;
    // because it is cached, the view and the presenter receive the same SMSModel.
    this.provideModelProvider = DoubleCheck.provider(SMSModule_ProvideModelFactory.create(sMSModule, provideCoreContextProvider, provideApiServiceHolderProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(SMSModule_ProvideViewFactory.create(sMSModule, provideCoreContextProvider, provideModelProvider));
    // Building the presenter pulls the view provider, so asking for the presenter first also
    // builds the view and the model; later gets return the cached instances.
    this.providePresenterProvider = DoubleCheck.provider(SMSModule_ProvidePresenterFactory.create(sMSModule, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SMSContextModule_ProvideDialogFactory.create(sMSContextModule));
  }

  @Override
  public void inject(SMSFragment fragment) {
    injectSMSFragment(fragment);
  }

  /**
   * Makes the same three assignments as SMSFragment_MembersInjector.injectMembers, but from this
   * component's cached providers, so repeated inject calls on one component hand out the same
   * view, presenter and dialog.
   */
  private SMSFragment injectSMSFragment(SMSFragment instance) {
    SMSFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SMSFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SMSFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private SMSContextModule sMSContextModule;

    private SMSModule sMSModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder sMSContextModule(SMSContextModule sMSContextModule) {
      // Each builder setter rejects null immediately rather than at build time.
      this.sMSContextModule = Preconditions.checkNotNull(sMSContextModule);
      return this;
    }

    public Builder sMSModule(SMSModule sMSModule) {
      this.sMSModule = Preconditions.checkNotNull(sMSModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * SMSContextModule and AppComponent are required, and build throws if either is unset; a
     * missing SMSModule is replaced with a new default instance.
     */
    public SMSComponent build() {
      Preconditions.checkBuilderRequirement(sMSContextModule, SMSContextModule.class);
      if (sMSModule == null) {
        this.sMSModule = new SMSModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSMSComponent(sMSContextModule, sMSModule, appComponent);
    }
  }

  private static final class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // checkNotNullFromComponent throws if the app component returns null for this dependency.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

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
