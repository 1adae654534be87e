/*
 * Builds the object graph for the language-choose screen and injects it into a
 * LanguageChooseFragment. The Builder collects two modules and the AppComponent, then the
 * constructor runs initialize. initialize creates providers in dependency order: fragment context,
 * model (context plus shared preferences), view (context plus model), presenter (schedulers,
 * model, view), then dialog. Every module-backed provider is wrapped in DoubleCheck, so each
 * component instance creates at most one of each. RxSchedulers and RxSharedPreferences are fetched
 * from AppComponent on every request.
 */
package com.prilenix.leads.e_language_choose.view.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.e_language_choose.view.LanguageChooseFragment;
import com.prilenix.leads.e_language_choose.view.LanguageChooseFragment_MembersInjector;
import com.prilenix.leads.e_language_choose.view.core.LanguageChooseModel;
import com.prilenix.leads.e_language_choose.view.core.LanguageChoosePresenter;
import com.prilenix.leads.e_language_choose.view.core.LanguageChooseView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerLanguageChooseComponent implements LanguageChooseComponent {
  private Provider<LanguageChooseFragment> provideCoreContextProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<LanguageChooseModel> provideModelProvider;

  private Provider<LanguageChooseView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<LanguageChoosePresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerLanguageChooseComponent languageChooseComponent = this;

  /**
   * The constructor is private, so instances come only from Builder.build, which first checks the
   * required parts.
   */
  private DaggerLanguageChooseComponent(LanguageChooseContextModule languageChooseContextModuleParam, LanguageChooseModule languageChooseModuleParam, AppComponent appComponentParam) {

    initialize(languageChooseContextModuleParam, languageChooseModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final LanguageChooseContextModule languageChooseContextModuleParam,
      final LanguageChooseModule languageChooseModuleParam,
      final AppComponent appComponentParam) {
    // Order matters here. Each create call captures providers assigned on earlier lines, and a
    // provider still null at that point would fail on its first get().
    this.provideCoreContextProvider = DoubleCheck.provider(LanguageChooseContextModule_ProvideCoreContextFactory.create(languageChooseContextModuleParam));
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    // The model and the view both read provideCoreContextProvider. Because it is double-checked,
    // both receive the same fragment instance.
    this.provideModelProvider = DoubleCheck.provider(LanguageChooseModule_ProvideModelFactory.create(languageChooseModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(LanguageChooseModule_ProvideViewFactory.create(languageChooseModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    // The presenter gets the cached model and view providers, so it works with the same instances
    // that injection later writes into the fragment.
    this.providePresenterProvider = DoubleCheck.provider(LanguageChooseModule_ProvidePresenterFactory.create(languageChooseModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(LanguageChooseContextModule_ProvideDialogFactory.create(languageChooseContextModuleParam));
  }

  @Override
  public void inject(LanguageChooseFragment fragment) {
    injectLanguageChooseFragment(fragment);
  }

  /**
   * Injects in the order view, presenter, dialog. The first get() on the view provider builds the
   * context and the model, and the presenter then reuses both. The instance is returned for
   * chaining, but inject ignores it.
   */
  private LanguageChooseFragment injectLanguageChooseFragment(LanguageChooseFragment instance) {
    LanguageChooseFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    LanguageChooseFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    LanguageChooseFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private LanguageChooseContextModule languageChooseContextModule;

    private LanguageChooseModule languageChooseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null at once via checkNotNull and returns the builder for chaining.
     */
    public Builder languageChooseContextModule(LanguageChooseContextModule languageChooseContextModule) {
      this.languageChooseContextModule = Preconditions.checkNotNull(languageChooseContextModule);
      return this;
    }

    public Builder languageChooseModule(LanguageChooseModule languageChooseModule) {
      this.languageChooseModule = Preconditions.checkNotNull(languageChooseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and appComponent are required, and build throws IllegalStateException if
     * either is unset. LanguageChooseModule is optional: when absent, a new one is made with its
     * no-argument constructor.
     */
    public LanguageChooseComponent build() {
      Preconditions.checkBuilderRequirement(languageChooseContextModule, LanguageChooseContextModule.class);
      if (languageChooseModule == null) {
        this.languageChooseModule = new LanguageChooseModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLanguageChooseComponent(languageChooseContextModule, languageChooseModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.rxSchedulers() to a Provider without caching, so each get() asks
   * AppComponent again and throws if the result is null.
   */
  private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  /**
   * Adapts AppComponent.rxSharedPreferences() in the same uncached way. In this component only the
   * model factory consumes it.
   */
  private static final class AppComponentRxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    AppComponentRxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }
}
