/*
 * Assembles the objects behind the invited-members tab and hands them to InvitedTabFragment. The
 * Builder collects a context module, an optional tab module and an AppComponent. The constructor
 * then wires every provider once in initialize, and inject pushes a view, a presenter and a dialog
 * into the fragment. The model, view, presenter, dialog and fragment providers are wrapped in
 * DoubleCheck, so each is built once per component and then shared. For example, the view and the
 * presenter hold the same model instance. Call builder().….build() first, then inject.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.invited.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.InvitedTabFragment;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.InvitedTabFragment_MembersInjector;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.core.InvitedTabModel;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.core.InvitedTabPresenter;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.core.InvitedTabView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerInvitedTabComponent implements InvitedTabComponent {
  /**
   * Wraps the context module's fragment in DoubleCheck; every consumer below receives the fragment
   * that was passed to InvitedTabContextModule.
   */
  private Provider<InvitedTabFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<InvitedTabModel> provideModelProvider;

  private Provider<InvitedTabView> provideViewProvider;

  private Provider<InvitedTabPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerInvitedTabComponent(InvitedTabContextModule invitedTabContextModuleParam, InvitedTabModule invitedTabModuleParam, AppComponent appComponentParam) {

    initialize(invitedTabContextModuleParam, invitedTabModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final InvitedTabContextModule invitedTabContextModuleParam, final InvitedTabModule invitedTabModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(InvitedTabContextModule_ProvideCoreContextFactory.create(invitedTabContextModuleParam));

    // These three app-level providers are not cached here: each get asks AppComponent again and
    // fails if it returns null.
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);

    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);

    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);

    // The model depends on the fragment and the three app services, so those providers must
    // already be assigned; a provider still null here would be captured as null and fail only on
    // the first get.
    this.provideModelProvider = DoubleCheck.provider(InvitedTabModule_ProvideModelFactory.create(invitedTabModuleParam, provideCoreContextProvider, provideApiServiceProvider, rxSchedulersProvider, rxSharedPreferencesProvider));

    // The view reuses the cached model provider, so it sees the same model instance that the
    // presenter will receive.
    this.provideViewProvider = DoubleCheck.provider(InvitedTabModule_ProvideViewFactory.create(invitedTabModuleParam, provideCoreContextProvider, provideModelProvider));

    // The presenter gets the same cached model and view, which keeps the fragment's injected view
    // and the presenter's view one object.
    this.providePresenterProvider = DoubleCheck.provider(InvitedTabModule_ProvidePresenterFactory.create(invitedTabModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));

    // The dialog is built lazily on the first get and then reused for this component's lifetime.
    this.provideDialogProvider = DoubleCheck.provider(InvitedTabContextModule_ProvideDialogFactory.create(invitedTabContextModuleParam));
  }

  @Override
  public void inject(InvitedTabFragment fragment) {
    injectInvitedTabFragment(fragment);
  }

  private InvitedTabFragment injectInvitedTabFragment(InvitedTabFragment instance) {
    // Fetching the view first triggers the model's construction; the presenter and dialog then
    // come from caches. Calling inject again on the same component hands out the identical three
    // instances.
    InvitedTabFragment_MembersInjector.injectMView(instance, provideViewProvider.get());

    InvitedTabFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());

    InvitedTabFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());

    return instance;
  }

  private static class ApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      // checkNotNull turns a null from AppComponent into a NullPointerException carrying this
      // message, instead of passing null into the model.
      return Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    RxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNull(appComponent.rxSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private InvitedTabContextModule invitedTabContextModule;

    private InvitedTabModule invitedTabModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder invitedTabContextModule(InvitedTabContextModule invitedTabContextModule) {
      // A null argument is rejected here with NullPointerException rather than at build time.
      this.invitedTabContextModule = Preconditions.checkNotNull(invitedTabContextModule);
      return this;
    }

    public Builder invitedTabModule(InvitedTabModule invitedTabModule) {
      this.invitedTabModule = Preconditions.checkNotNull(invitedTabModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and the AppComponent are mandatory; checkBuilderRequirement throws
     * IllegalStateException if either was never set. The tab module is optional because it holds
     * no state and a fresh one can stand in.
     */
    public InvitedTabComponent build() {
      Preconditions.checkBuilderRequirement(invitedTabContextModule, InvitedTabContextModule.class);
      if (invitedTabModule == null) {
        this.invitedTabModule = new InvitedTabModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInvitedTabComponent(invitedTabContextModule, invitedTabModule, appComponent);
    }
  }
}
