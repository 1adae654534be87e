/*
 * Builds the object graph for the sales AI text fragment. The builder collects two modules and the
 * AppComponent, initialize wires providers for the model, view, presenter and dialog, and inject
 * fills the fragment's fields from them. Fragment-level providers are wrapped in DoubleCheck, so
 * each yields one cached instance for the life of this component, and the view and presenter
 * therefore share the same model. The Api, preferences and schedulers are fetched from the
 * AppComponent on every request, with no caching here.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.SalesAITextFragment;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.SalesAITextFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core.SalesAITextModel;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core.SalesAITextPresenter;
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.core.SalesAITextView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSalesAITextComponent implements SalesAITextComponent {
  private final DaggerSalesAITextComponent salesAITextComponent = this;

  /**
   * Yields the fragment given by the context module, which the model and view factories receive as
   * their context argument.
   */
  private Provider<SalesAITextFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SalesAITextModel> provideModelProvider;

  private Provider<SalesAITextView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SalesAITextPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerSalesAITextComponent(SalesAITextContextModule salesAITextContextModuleParam,
      SalesAITextModule salesAITextModuleParam, AppComponent appComponentParam) {

    initialize(salesAITextContextModuleParam, salesAITextModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider fields passed to it when it is created,
   * so a provider must be assigned before any factory that takes it. Moving the model line above
   * the Api or preferences line would hand the model factory a null provider.
   */
  private void initialize(final SalesAITextContextModule salesAITextContextModuleParam,
      final SalesAITextModule salesAITextModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(SalesAITextContextModule_ProvideCoreContextFactory.create(salesAITextContextModuleParam));
    // Not wrapped in DoubleCheck, so every get asks the AppComponent again.
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(SalesAITextModule_ProvideModelFactory.create(salesAITextModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(SalesAITextModule_ProvideViewFactory.create(salesAITextModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    // The presenter reads provideModelProvider and provideViewProvider, both cached, so it
    // receives the same model and view that the fragment gets.
    this.providePresenterProvider = DoubleCheck.provider(SalesAITextModule_ProvidePresenterFactory.create(salesAITextModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SalesAITextContextModule_ProvideDialogFactory.create(salesAITextContextModuleParam));
  }

  @Override
  public void inject(SalesAITextFragment fragment) {
    injectSalesAITextFragment(fragment);
  }

  /**
   * Calls get on the view provider first, then the presenter, then the dialog. The first call also
   * builds the model and resolves the fragment context. Later injections through this component
   * reuse the cached objects.
   */
  private SalesAITextFragment injectSalesAITextFragment(SalesAITextFragment instance) {
    SalesAITextFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SalesAITextFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SalesAITextFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * The context module and the AppComponent are required, and build throws IllegalStateException
   * if either was never set. The plain module falls back to a new SalesAITextModule. Each setter
   * rejects null with a NullPointerException.
   */
  public static final class Builder {
    private SalesAITextContextModule salesAITextContextModule;

    private SalesAITextModule salesAITextModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder salesAITextContextModule(SalesAITextContextModule salesAITextContextModule) {
      this.salesAITextContextModule = Preconditions.checkNotNull(salesAITextContextModule);
      return this;
    }

    public Builder salesAITextModule(SalesAITextModule salesAITextModule) {
      this.salesAITextModule = Preconditions.checkNotNull(salesAITextModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SalesAITextComponent build() {
      Preconditions.checkBuilderRequirement(salesAITextContextModule, SalesAITextContextModule.class);
      if (salesAITextModule == null) {
        this.salesAITextModule = new SalesAITextModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSalesAITextComponent(salesAITextContextModule, salesAITextModule, appComponent);
    }
  }

  /**
   * Bridges AppComponent.provideApiService into a Provider. checkNotNullFromComponent throws
   * NullPointerException if the AppComponent returns null.
   */
  private static final class ApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
    }
  }

  /**
   * Same bridge for rxSharedPreferences, with the same null check.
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

  /**
   * Same bridge for rxSchedulers. Because the presenter provider is cached, this is reached once
   * per presenter build.
   */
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
