/*
 * Wires the Social2Lead screen's view, model, presenter and dialog, and injects three of them into
 * a Social2LeadFragment. A Builder collects two modules and an AppComponent. build() creates the
 * component, and its constructor calls initialize to chain the providers together. The fragment
 * feeds both the view and the model, and the presenter is built from schedulers, the model and the
 * view. Each module-backed provider is wrapped in DoubleCheck, so it creates its object once and
 * then returns the cached instance. The three AppComponent adapters call through to AppComponent
 * on every get().
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_social_2_lead.Social2LeadFragment;
import com.prilenix.leads.c_main.view.c_social_2_lead.Social2LeadFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_social_2_lead.core.Social2LeadModel;
import com.prilenix.leads.c_main.view.c_social_2_lead.core.Social2LeadPresenter;
import com.prilenix.leads.c_main.view.c_social_2_lead.core.Social2LeadView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("all")
public final class DaggerSocial2LeadComponent implements Social2LeadComponent {
  private Provider<Social2LeadFragment> provideCoreContextProvider;

  private Provider<Social2LeadView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<Social2LeadModel> provideModelProvider;

  private Provider<Social2LeadPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerSocial2LeadComponent social2LeadComponent = this;

  private DaggerSocial2LeadComponent(Social2LeadContextModule social2LeadContextModuleParam, Social2LeadModule social2LeadModuleParam, AppComponent appComponentParam) {

    initialize(social2LeadContextModuleParam, social2LeadModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order matters because each factory captures the Provider references it is given
   * at create time. A provider passed as an argument must already be assigned, or the factory
   * would hold null. For example, provideCoreContextProvider comes first because the view and
   * model factories take it, and the presenter factory comes after both of those. Nothing is
   * resolved here: the first get() calls happen during injection.
   */
  private void initialize(final Social2LeadContextModule social2LeadContextModuleParam, final Social2LeadModule social2LeadModuleParam, final AppComponent appComponentParam) {

    // DoubleCheck creates the object lazily on the first get() and returns that same instance for
    // the rest of this component's lifetime.
    this.provideCoreContextProvider = DoubleCheck.provider(Social2LeadContextModule_ProvideCoreContextFactory.create(social2LeadContextModuleParam));

    this.provideViewProvider = DoubleCheck.provider(Social2LeadModule_ProvideViewFactory.create(social2LeadModuleParam, provideCoreContextProvider));

    // These adapters do no caching, so every get() asks AppComponent again; whether the same
    // object comes back is decided by AppComponent.
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);

    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);

    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);

    this.provideModelProvider = DoubleCheck.provider(Social2LeadModule_ProvideModelFactory.create(social2LeadModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));

    this.providePresenterProvider = DoubleCheck.provider(Social2LeadModule_ProvidePresenterFactory.create(social2LeadModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));

    this.provideDialogProvider = DoubleCheck.provider(Social2LeadContextModule_ProvideDialogFactory.create(social2LeadContextModuleParam));
  }

  @Override
  public void inject(Social2LeadFragment fragment) {
    injectSocial2LeadFragment(fragment);
  }

  /**
   * The view is resolved first, and resolving the presenter asks provideViewProvider again.
   * Because that provider is cached, the presenter receives the same Social2LeadView instance that
   * was injected into mView.
   */
  private Social2LeadFragment injectSocial2LeadFragment(Social2LeadFragment instance) {
    Social2LeadFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    Social2LeadFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    Social2LeadFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private Social2LeadContextModule social2LeadContextModule;

    private Social2LeadModule social2LeadModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with a NullPointerException, rather than failing later in
     * build().
     */
    public Builder social2LeadContextModule(Social2LeadContextModule social2LeadContextModuleParam) {
      this.social2LeadContextModule = Preconditions.checkNotNull(social2LeadContextModuleParam);
      return this;
    }

    public Builder social2LeadModule(Social2LeadModule social2LeadModuleParam) {
      this.social2LeadModule = Preconditions.checkNotNull(social2LeadModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * The context module and AppComponent are required, and checkBuilderRequirement throws
     * IllegalStateException if either is unset. Social2LeadModule is optional and defaults to a
     * new instance created with its no-argument constructor.
     */
    public Social2LeadComponent build() {
      Preconditions.checkBuilderRequirement(social2LeadContextModule, Social2LeadContextModule.class);
      if (social2LeadModule == null) {
        this.social2LeadModule = new Social2LeadModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSocial2LeadComponent(social2LeadContextModule, social2LeadModule, appComponent);
    }
  }

  private static final class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // If AppComponent returns null, checkNotNullFromComponent throws a NullPointerException here
      // instead of passing null on to the factories.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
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
}
