/*
 * Builds and holds the object graph for one sales AI pager screen and injects it into a
 * SalesAIPagerFragment. The Builder collects the context module, an optional pager module and the
 * AppComponent. The constructor wires the providers once in initialize, and inject then pulls the
 * view, presenter and dialog from them into the fragment. The screen-level providers are wrapped
 * in DoubleCheck, so each component creates its fragment reference, model, view, presenter and
 * dialog at most once and shares them. The three AppComponent-backed providers ask AppComponent
 * again on every call.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.SalesAIPagerFragment;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.SalesAIPagerFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.core.SalesAIPagerModel;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.core.SalesAIPagerPresenter;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.core.SalesAIPagerView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSalesAIPagerComponent implements SalesAIPagerComponent {
  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SalesAIPagerFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<SalesAIPagerModel> provideModelProvider;

  private Provider<SalesAIPagerView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SalesAIPagerPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerSalesAIPagerComponent salesAIPagerComponent = this;

  private DaggerSalesAIPagerComponent(SalesAIPagerContextModule salesAIPagerContextModuleParam,
      SalesAIPagerModule salesAIPagerModuleParam, AppComponent appComponentParam) {

    initialize(salesAIPagerContextModuleParam, salesAIPagerModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SalesAIPagerContextModule salesAIPagerContextModuleParam,
      final SalesAIPagerModule salesAIPagerModuleParam,
      final AppComponent appComponentParam) {
    // Order matters here: each factory receives provider objects, not values, so every provider it
    // depends on must already be assigned. The model needs the context, API holder and preferences
    // providers. The view needs the model, and the presenter needs the view and the model.
    this.provideCoreContextProvider = DoubleCheck.provider(SalesAIPagerContextModule_ProvideCoreContextFactory.create(salesAIPagerContextModuleParam));
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    // DoubleCheck caches the first result, so the view and the presenter both receive this same
    // model instance.
    this.provideModelProvider = DoubleCheck.provider(SalesAIPagerModule_ProvideModelFactory.create(salesAIPagerModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(SalesAIPagerModule_ProvideViewFactory.create(salesAIPagerModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    // Because provideViewProvider is cached, the presenter is built with the same view object that
    // is later placed in the fragment's mView.
    this.providePresenterProvider = DoubleCheck.provider(SalesAIPagerModule_ProvidePresenterFactory.create(salesAIPagerModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SalesAIPagerContextModule_ProvideDialogFactory.create(salesAIPagerContextModuleParam));
  }

  @Override
  public void inject(SalesAIPagerFragment fragment) {
    injectSalesAIPagerFragment(fragment);
  }

  /**
   * The view is fetched before the presenter. Both come from cached providers, so the order
   * changes only when they are first created, not which instances are used. Injecting another
   * fragment gives it the same cached objects, which were built around the context module's
   * fragment.
   */
  private SalesAIPagerFragment injectSalesAIPagerFragment(SalesAIPagerFragment instance) {
    SalesAIPagerFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SalesAIPagerFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SalesAIPagerFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Adapts an AppComponent method to a Provider without caching, so each get() calls AppComponent
   * again and throws NullPointerException if it returns null. The two providers below work the
   * same way.
   */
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

  public static final class Builder {
    private SalesAIPagerContextModule salesAIPagerContextModule;

    private SalesAIPagerModule salesAIPagerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument is rejected at once with NullPointerException, so a module can be missing
     * only if its setter was never called.
     */
    public Builder salesAIPagerContextModule(SalesAIPagerContextModule salesAIPagerContextModule) {
      this.salesAIPagerContextModule = Preconditions.checkNotNull(salesAIPagerContextModule);
      return this;
    }

    public Builder salesAIPagerModule(SalesAIPagerModule salesAIPagerModule) {
      this.salesAIPagerModule = Preconditions.checkNotNull(salesAIPagerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SalesAIPagerComponent build() {
      // The context module and the AppComponent are required and throw IllegalStateException when
      // unset. Only the pager module has a no-argument default, so callers may skip
      // salesAIPagerModule().
      Preconditions.checkBuilderRequirement(salesAIPagerContextModule, SalesAIPagerContextModule.class);
      if (salesAIPagerModule == null) {
        this.salesAIPagerModule = new SalesAIPagerModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSalesAIPagerComponent(salesAIPagerContextModule, salesAIPagerModule, appComponent);
    }
  }
}
