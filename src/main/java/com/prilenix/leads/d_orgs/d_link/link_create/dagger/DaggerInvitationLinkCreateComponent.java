/*
 * Builds and holds the object graph for the invitation-link-create screen and injects it into
 * InvitationLinkCreateFragment. Builder collects the two modules and AppComponent, and the
 * constructor runs initialize once, which chains factories into providers. inject then pulls the
 * view, presenter and dialog from those providers. The screen-level objects are wrapped in
 * DoubleCheck, so each is made once per component instance and shared. The four app-wide objects
 * are fetched from AppComponent through small adapter providers. Nothing beyond the providers
 * themselves is built until inject runs.
 */
package com.prilenix.leads.d_orgs.d_link.link_create.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.sqlbrite2.BriteDatabase;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.d_link.link_create.InvitationLinkCreateFragment;
import com.prilenix.leads.d_orgs.d_link.link_create.InvitationLinkCreateFragment_MembersInjector;
import com.prilenix.leads.d_orgs.d_link.link_create.core.InvitationLinkCreateModel;
import com.prilenix.leads.d_orgs.d_link.link_create.core.InvitationLinkCreatePresenter;
import com.prilenix.leads.d_orgs.d_link.link_create.core.InvitationLinkCreateView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerInvitationLinkCreateComponent implements InvitationLinkCreateComponent {
  /**
   * Cached provider of the fragment passed into the context module; the view and model factories
   * both read it, so they receive that same fragment.
   */
  private Provider<InvitationLinkCreateFragment> provideCoreContextProvider;

  private Provider<InvitationLinkCreateView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<BriteDatabase> provideDatabaseProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<InvitationLinkCreateModel> provideModelProvider;

  private Provider<InvitationLinkCreatePresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerInvitationLinkCreateComponent(
      InvitationLinkCreateContextModule invitationLinkCreateContextModuleParam,
      InvitationLinkCreateModule invitationLinkCreateModuleParam,
      AppComponent appComponentParam) {
    initialize(invitationLinkCreateContextModuleParam, invitationLinkCreateModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory's create receives the provider fields by value, so a
   * provider must be assigned before any factory that takes it. For example, moving the view line
   * above the core-context line would hand the view factory a null provider, and inject would then
   * fail with a NullPointerException.
   */
  private void initialize(
      final InvitationLinkCreateContextModule invitationLinkCreateContextModuleParam,
      final InvitationLinkCreateModule invitationLinkCreateModuleParam,
      final AppComponent appComponentParam) {
    this.provideCoreContextProvider =
        DoubleCheck.provider(
            InvitationLinkCreateContextModule_ProvideCoreContextFactory
                .create(invitationLinkCreateContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(
        InvitationLinkCreateModule_ProvideViewFactory
            .create(invitationLinkCreateModuleParam, provideCoreContextProvider));
    // These four adapters are not cached, so every get asks AppComponent again. Here each one is
    // read only by a cached factory, so in practice it is asked once per component.
    this.rxSchedulersProvider = new AppRxSchedulersProvider(appComponentParam);
    this.provideApiServiceProvider = new AppApiServiceProvider(appComponentParam);
    this.provideDatabaseProvider = new AppDatabaseProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppRxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(
        InvitationLinkCreateModule_ProvideModelFactory
            .create(invitationLinkCreateModuleParam, provideCoreContextProvider,
                provideApiServiceProvider, provideDatabaseProvider, rxSharedPreferencesProvider));
    // The presenter factory reuses provideViewProvider and provideModelProvider, so the presenter
    // shares the exact view instance the fragment later receives in inject.
    this.providePresenterProvider = DoubleCheck.provider(
        InvitationLinkCreateModule_ProvidePresenterFactory
            .create(invitationLinkCreateModuleParam, rxSchedulersProvider, provideModelProvider,
                provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(
        InvitationLinkCreateContextModule_ProvideDialogFactory
            .create(invitationLinkCreateContextModuleParam));
  }

  @Override
  public void inject(InvitationLinkCreateFragment fragment) {
    injectInvitationLinkCreateFragment(fragment);
  }

  /**
   * The order of the three gets decides construction order: the view is built first, then the
   * presenter call builds the model and reuses the cached view, then the dialog is built. Returns
   * the same instance it was given.
   */
  private InvitationLinkCreateFragment injectInvitationLinkCreateFragment(InvitationLinkCreateFragment instance) {
    InvitationLinkCreateFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    InvitationLinkCreateFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    InvitationLinkCreateFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Collects the component's inputs; the setters reject null with a NullPointerException at once
   * rather than at build time.
   */
  public static final class Builder {
    private InvitationLinkCreateContextModule invitationLinkCreateContextModule;

    private InvitationLinkCreateModule invitationLinkCreateModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder invitationLinkCreateContextModule(InvitationLinkCreateContextModule invitationLinkCreateContextModule) {
      this.invitationLinkCreateContextModule = Preconditions.checkNotNull(invitationLinkCreateContextModule);
      return this;
    }

    public Builder invitationLinkCreateModule(InvitationLinkCreateModule invitationLinkCreateModule) {
      this.invitationLinkCreateModule = Preconditions.checkNotNull(invitationLinkCreateModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks run in field order, so when both required parts are missing the context-module
     * message is thrown first. InvitationLinkCreateModule has no fields, so a missing one is
     * replaced by a fresh instance instead of failing.
     */
    public InvitationLinkCreateComponent build() {
      if (invitationLinkCreateContextModule == null) {
        throw new IllegalStateException(InvitationLinkCreateContextModule.class.getCanonicalName() + " must be set");
      }
      if (invitationLinkCreateModule == null) {
        this.invitationLinkCreateModule = new InvitationLinkCreateModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvitationLinkCreateComponent(invitationLinkCreateContextModule, invitationLinkCreateModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.rxSchedulers() to a Provider; a null return becomes a NullPointerException
   * with the shown message instead of reaching the presenter.
   */
  private static class AppRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    AppApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppDatabaseProvider implements Provider<BriteDatabase> {
    private final AppComponent appComponent;

    AppDatabaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BriteDatabase get() {
      return Preconditions.checkNotNull(appComponent.provideDatabase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppRxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    AppRxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNull(appComponent.rxSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
