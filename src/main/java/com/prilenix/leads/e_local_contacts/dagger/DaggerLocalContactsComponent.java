/*
 * Wires the object graph for the local contacts screen from two screen modules and the app-wide
 * AppComponent, then fills a LocalContactsActivity's fields on inject. initialize turns each
 * module factory into a provider. The activity, model, view, presenter and dialog are wrapped in
 * DoubleCheck, so each is created once per component and then shared. Preferences, the API holder
 * and schedulers are fetched from AppComponent on every get. Nothing is built until inject calls
 * get; the view lookup pulls in the activity and the model, and the presenter then reuses that
 * same model and view.
 */
package com.prilenix.leads.e_local_contacts.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.e_local_contacts.LocalContactsActivity;
import com.prilenix.leads.e_local_contacts.LocalContactsActivity_MembersInjector;
import com.prilenix.leads.e_local_contacts.core.LocalContactsModel;
import com.prilenix.leads.e_local_contacts.core.LocalContactsPresenter;
import com.prilenix.leads.e_local_contacts.core.LocalContactsView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerLocalContactsComponent implements LocalContactsComponent {
  private final DaggerLocalContactsComponent localContactsComponent = this;

  private Provider<LocalContactsActivity> provideCoreContextProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<LocalContactsModel> provideModelProvider;

  private Provider<LocalContactsView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<LocalContactsPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerLocalContactsComponent(LocalContactsContextModule localContactsContextModuleParam,
      LocalContactsModule localContactsModuleParam, AppComponent appComponentParam) {

    initialize(localContactsContextModuleParam, localContactsModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final LocalContactsContextModule localContactsContextModuleParam,
      final LocalContactsModule localContactsModuleParam, final AppComponent appComponentParam) {
    // Order matters because each factory stores the provider references it is given at this
    // moment. The activity, preferences and API providers must be assigned before the model
    // factory, the model before the view, and schedulers, model and view before the presenter.
    // Moving a line up would hand a still-null field to a factory that then fails on get.
    this.provideCoreContextProvider = DoubleCheck.provider(LocalContactsContextModule_ProvideCoreContextFactory.create(localContactsContextModuleParam));
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(LocalContactsModule_ProvideModelFactory.create(localContactsModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider, provideApiServiceHolderProvider));
    this.provideViewProvider = DoubleCheck.provider(LocalContactsModule_ProvideViewFactory.create(localContactsModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(LocalContactsModule_ProvidePresenterFactory.create(localContactsModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(LocalContactsContextModule_ProvideDialogFactory.create(localContactsContextModuleParam));
  }

  @Override
  public void inject(LocalContactsActivity activity) {
    injectLocalContactsActivity(activity);
  }

  /**
   * Assigns through the injector's static helpers using this component's own providers, not a
   * MembersInjector instance. Calling inject twice on one component gives both activities the same
   * view, presenter and dialog, since those providers are memoised.
   */
  private LocalContactsActivity injectLocalContactsActivity(LocalContactsActivity instance) {
    LocalContactsActivity_MembersInjector.injectMView(instance, provideViewProvider.get());
    LocalContactsActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    LocalContactsActivity_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private LocalContactsContextModule localContactsContextModule;

    private LocalContactsModule localContactsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder localContactsContextModule(
        LocalContactsContextModule localContactsContextModule) {
      // Each setter rejects null at once, and calling one twice keeps the last value.
      this.localContactsContextModule = Preconditions.checkNotNull(localContactsContextModule);
      return this;
    }

    public Builder localContactsModule(LocalContactsModule localContactsModule) {
      this.localContactsModule = Preconditions.checkNotNull(localContactsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * build throws IllegalStateException if the context module or AppComponent was never set. A
     * missing LocalContactsModule is instead replaced by one made with its no-argument
     * constructor.
     */
    public LocalContactsComponent build() {
      Preconditions.checkBuilderRequirement(localContactsContextModule, LocalContactsContextModule.class);
      if (localContactsModule == null) {
        this.localContactsModule = new LocalContactsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLocalContactsComponent(localContactsContextModule, localContactsModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent's rxSharedPreferences into a Provider without caching, so each get asks
   * the app component again and throws if it returns null. The two classes below do the same for
   * the API service holder and the schedulers.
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
}
