/*
 * Builds the object graph for the marketing fragment from a context module, an optional fragment
 * module and an AppComponent. initialize wires providers in dependency order: the fragment itself,
 * the view built from it, then schedulers and shared preferences from AppComponent. After those
 * come the model, the presenter built from schedulers, model and view, and finally the dialog.
 * Module-backed providers are wrapped in DoubleCheck, so each object is made once per component
 * and shared. The two AppComponent providers ask AppComponent on every get. inject then assigns
 * view, presenter and dialog to the fragment.
 */
package com.prilenix.leads.c_main.view.e_marketing.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.c_main.view.e_marketing.MarketingFragment;
import com.prilenix.leads.c_main.view.e_marketing.MarketingFragment_MembersInjector;
import com.prilenix.leads.c_main.view.e_marketing.core.MarketingFragmentModel;
import com.prilenix.leads.c_main.view.e_marketing.core.MarketingFragmentPresenter;
import com.prilenix.leads.c_main.view.e_marketing.core.MarketingFragmentView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerMarketingFragmentComponent implements MarketingFragmentComponent {
  private Provider<MarketingFragment> provideCoreContextProvider;

  private Provider<MarketingFragmentView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<MarketingFragmentModel> provideModelProvider;

  private Provider<MarketingFragmentPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerMarketingFragmentComponent(MarketingFragmentContextModule marketingFragmentContextModuleParam,
      MarketingFragmentModule marketingFragmentModuleParam, AppComponent appComponentParam) {

    initialize(marketingFragmentContextModuleParam, marketingFragmentModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final MarketingFragmentContextModule marketingFragmentContextModuleParam,
      final MarketingFragmentModule marketingFragmentModuleParam,
      final AppComponent appComponentParam) {
    // DoubleCheck caches the first result under double-checked locking. The fragment handed to the
    // view and to the model is therefore one instance.
    this.provideCoreContextProvider = DoubleCheck.provider(MarketingFragmentContextModule_ProvideCoreContextFactory.create(marketingFragmentContextModuleParam));

    // Must come after provideCoreContextProvider is set, because the factory captures that field's
    // current value; if the order were swapped it would capture null.
    this.provideViewProvider = DoubleCheck.provider(MarketingFragmentModule_ProvideViewFactory.create(marketingFragmentModuleParam, provideCoreContextProvider));

    // Not wrapped in DoubleCheck: each get delegates to AppComponent, which decides whether the
    // instance is shared.
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);

    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);

    this.provideModelProvider = DoubleCheck.provider(MarketingFragmentModule_ProvideModelFactory.create(marketingFragmentModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));

    // Uses the cached model and view providers set above, so the presenter receives the same view
    // object that is injected into the fragment.
    this.providePresenterProvider = DoubleCheck.provider(MarketingFragmentModule_ProvidePresenterFactory.create(marketingFragmentModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));

    this.provideDialogProvider = DoubleCheck.provider(MarketingFragmentContextModule_ProvideDialogFactory.create(marketingFragmentContextModuleParam));

  }

  @Override
  public void inject(MarketingFragment mMarketingFragment) {
    // The returned fragment is ignored; injection changes the instance in place.
    injectMarketingFragment(mMarketingFragment);
  }

  private MarketingFragment injectMarketingFragment(MarketingFragment instance) {
    // Getting the presenter also triggers a get on the view provider, but DoubleCheck returns the
    // view cached on the line above, so the fragment and presenter share one view.
    MarketingFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    MarketingFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    MarketingFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once. build checks that the context module and AppComponent were
   * supplied and makes a default fragment module if none was given.
   */
  public static final class Builder {
    private MarketingFragmentContextModule marketingFragmentContextModule;

    private MarketingFragmentModule marketingFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder marketingFragmentContextModule(
        MarketingFragmentContextModule marketingFragmentContextModule) {
      this.marketingFragmentContextModule = Preconditions.checkNotNull(marketingFragmentContextModule);
      return this;
    }

    public Builder marketingFragmentModule(MarketingFragmentModule marketingFragmentModule) {
      this.marketingFragmentModule = Preconditions.checkNotNull(marketingFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MarketingFragmentComponent build() {
      // Throws IllegalStateException naming the class if the context module was never set.
      Preconditions.checkBuilderRequirement(marketingFragmentContextModule, MarketingFragmentContextModule.class);
      // Only the fragment module has a fallback, a new default instance, so it must keep a
      // no-argument constructor.
      if (marketingFragmentModule == null) {
        this.marketingFragmentModule = new MarketingFragmentModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMarketingFragmentComponent(marketingFragmentContextModule, marketingFragmentModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent's rxSharedPreferences method to a Provider. checkNotNullFromComponent
   * throws if AppComponent returns null.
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

  /**
   * Same adapter for rxSchedulers; it calls AppComponent again on each get, with the same null
   * check.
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
}
