/*
 * Wires the invite screen's object graph and fills an InviteFragment's view, presenter and dialog
 * fields. The Builder collects the context module, an optional InviteModule and the parent
 * AppComponent. initialize then links the providers: the fragment and dialog come from
 * InviteContextModule, the view, model and presenter from InviteModule, and the API, database,
 * schedulers and preferences from the parent. Nothing is built until inject reads the providers,
 * and the DoubleCheck-wrapped ones then keep their first object for as long as this component
 * lives.
 */
package com.prilenix.leads.d_orgs.d_invite.invite.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.sqlbrite2.BriteDatabase;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.d_invite.invite.InviteFragment;
import com.prilenix.leads.d_orgs.d_invite.invite.InviteFragment_MembersInjector;
import com.prilenix.leads.d_orgs.d_invite.invite.core.InviteModel;
import com.prilenix.leads.d_orgs.d_invite.invite.core.InvitePresenter;
import com.prilenix.leads.d_orgs.d_invite.invite.core.InviteView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerInviteComponent implements InviteComponent {
  /**
   * Providers wrapped in DoubleCheck hand out one cached object per component instance. The four
   * AppComponent adapters below are not wrapped and ask the parent again on each read.
   */
  private Provider<InviteFragment> provideCoreContextProvider;

  private Provider<InviteView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<BriteDatabase> provideDatabaseProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<InviteModel> provideModelProvider;

  private Provider<InvitePresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Private so that Builder.build, which has already checked the two required inputs, is the only
   * way to create this component.
   */
  private DaggerInviteComponent(
      InviteContextModule inviteContextModuleParam,
      InviteModule inviteModuleParam,
      AppComponent appComponentParam) {
    initialize(inviteContextModuleParam, inviteModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final InviteContextModule inviteContextModuleParam,
      final InviteModule inviteModuleParam,
      final AppComponent appComponentParam) {
    // Each provider is assigned before any factory that takes it, because create captures the
    // field's current value. Moving a line up would hand a null provider to the factory, and that
    // would fail only later, on get.
    this.provideCoreContextProvider =
        DoubleCheck.provider(
            InviteContextModule_ProvideCoreContextFactory.create(inviteContextModuleParam));
    this.provideViewProvider =
        DoubleCheck.provider(
            InviteModule_ProvideViewFactory.create(
                inviteModuleParam, provideCoreContextProvider));
    // These adapters forward straight to the parent each time, so any caching of the API,
    // database, schedulers and preferences is up to AppComponent.
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    this.provideApiServiceProvider = new AppComponentProvideApiServiceProvider(appComponentParam);
    this.provideDatabaseProvider = new AppComponentProvideDatabaseProvider(appComponentParam);
    this.rxSharedPreferencesProvider =
        new AppComponentRxSharedPreferencesProvider(appComponentParam);
    // Cached, so every reader shares one InviteModel built from the same fragment, API, database
    // and preferences.
    this.provideModelProvider =
        DoubleCheck.provider(
            InviteModule_ProvideModelFactory.create(
                inviteModuleParam,
                provideCoreContextProvider,
                provideApiServiceProvider,
                provideDatabaseProvider,
                rxSharedPreferencesProvider));
    // Gets the same cached view provider that fills the fragment's field, so the presenter and the
    // fragment hold one InviteView object.
    this.providePresenterProvider =
        DoubleCheck.provider(
            InviteModule_ProvidePresenterFactory.create(
                inviteModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider =
        DoubleCheck.provider(
            InviteContextModule_ProvideDialogFactory.create(inviteContextModuleParam));
  }

  @Override
  public void inject(InviteFragment fragment) {
    injectInviteFragment(fragment);
  }

  /**
   * Reads the view, presenter and dialog in that order. On the first call, reading the presenter
   * builds the model, which pulls the API, database and preferences from the parent. A second
   * inject on the same component gets the very same three objects.
   */
  private InviteFragment injectInviteFragment(InviteFragment instance) {
    InviteFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    InviteFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    InviteFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Setters reject a null argument at once, and an input that is never set is caught by build.
   */
  public static final class Builder {
    private InviteContextModule inviteContextModule;

    private InviteModule inviteModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder inviteContextModule(InviteContextModule inviteContextModule) {
      this.inviteContextModule = Preconditions.checkNotNull(inviteContextModule);
      return this;
    }

    public Builder inviteModule(InviteModule inviteModule) {
      this.inviteModule = Preconditions.checkNotNull(inviteModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent must have been set, or build throws
     * IllegalStateException. InviteModule is optional because it needs no constructor arguments,
     * so a fresh one is made when none was given.
     */
    public InviteComponent build() {
      Preconditions.checkBuilderRequirement(inviteContextModule, InviteContextModule.class);
      if (inviteModule == null) {
        this.inviteModule = new InviteModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInviteComponent(inviteContextModule, inviteModule, appComponent);
    }
  }

  /**
   * Adapters that turn AppComponent methods into providers. Each get calls the parent and throws
   * NullPointerException with the quoted message if the parent returns null.
   */
  private static class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(
          appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentProvideApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    AppComponentProvideApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNull(
          appComponent.provideApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentProvideDatabaseProvider implements Provider<BriteDatabase> {
    private final AppComponent appComponent;

    AppComponentProvideDatabaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BriteDatabase get() {
      return Preconditions.checkNotNull(
          appComponent.provideDatabase(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRxSharedPreferencesProvider
      implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    AppComponentRxSharedPreferencesProvider(AppComponent appComponent) {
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
