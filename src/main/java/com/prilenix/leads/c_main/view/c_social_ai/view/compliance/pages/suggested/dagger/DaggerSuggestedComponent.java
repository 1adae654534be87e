/*
 * Dagger component for the suggested page. It wires the page's model, view and presenter from two
 * local modules and three objects taken from an app-level component, then injects them with a
 * dialog into a SuggestedFragment. The builder collects the modules and the app component,
 * initialize links every provider once, and inject pulls out the finished objects. Local bindings
 * are wrapped in DoubleCheck, so each is made at most once per component instance. The app-level
 * ones are fetched from AppComponent on every request.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.SuggestedFragment;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.SuggestedFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core.SuggestedModel;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core.SuggestedPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core.SuggestedView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSuggestedComponent implements SuggestedComponent {
  private Provider<RxDialog> provideDialogProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<SuggestedFragment> provideCoreContextProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SuggestedModel> provideModelProvider;

  private Provider<SuggestedView> provideViewProvider;

  private Provider<SuggestedPresenter> providePresenterProvider;

  private DaggerSuggestedComponent(SuggestedContextModule suggestedContextModuleParam, SuggestedModule suggestedModuleParam, AppComponent appComponent) {
    initialize(suggestedContextModuleParam, suggestedModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call stores the provider fields as they are at that moment, so
   * the model's inputs must be assigned before the model, and the model before the view. The model
   * and view must both come before the presenter. Swapping lines would hand a factory a null
   * provider.
   */
  private void initialize(final SuggestedContextModule suggestedContextModuleParam, final SuggestedModule suggestedModuleParam, final AppComponent appComponent) {
    this.provideDialogProvider = DoubleCheck.provider(SuggestedContextModule_ProvideDialogFactory.create(suggestedContextModuleParam));
    // These three delegate to AppComponent on every get and are not cached here, so each call
    // returns whatever AppComponent returns at that time.
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponent);
    this.provideApiServiceProvider = new AppComponentApiServiceProvider(appComponent);
    this.provideCoreContextProvider = DoubleCheck.provider(SuggestedContextModule_ProvideCoreContextFactory.create(suggestedContextModuleParam));
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponent);
    this.provideModelProvider = DoubleCheck.provider(SuggestedModule_ProvideModelFactory.create(suggestedModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(SuggestedModule_ProvideViewFactory.create(suggestedModuleParam, provideCoreContextProvider, provideModelProvider));
    this.providePresenterProvider = DoubleCheck.provider(SuggestedModule_ProvidePresenterFactory.create(suggestedModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
  }

  @Override
  public void inject(SuggestedFragment context) {
    injectSuggestedFragment(context);
  }

  /**
   * The presenter is fetched before the view, and building it first creates the model and the
   * view. The later view lookup returns that same cached view, so the fragment and the presenter
   * share one view and one model.
   */
  private SuggestedFragment injectSuggestedFragment(SuggestedFragment instance) {
    SuggestedFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    SuggestedFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SuggestedFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    return instance;
  }

  private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // Throws a NullPointerException if AppComponent returns null for this dependency.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  private static final class AppComponentApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    AppComponentApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
    }
  }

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

  public static final class Builder {
    private SuggestedContextModule suggestedContextModule;

    private SuggestedModule suggestedModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder suggestedContextModule(SuggestedContextModule suggestedContextModule) {
      // A null argument is rejected here, when it is passed, rather than later at build time.
      this.suggestedContextModule = Preconditions.checkNotNull(suggestedContextModule);
      return this;
    }

    public Builder suggestedModule(SuggestedModule suggestedModule) {
      this.suggestedModule = Preconditions.checkNotNull(suggestedModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both the context module and the app component must be set, or build throws. The suggested
     * module falls back to a new default instance when it is left unset.
     */
    public SuggestedComponent build() {
      Preconditions.checkBuilderRequirement(suggestedContextModule, SuggestedContextModule.class);
      if (suggestedModule == null) {
        this.suggestedModule = new SuggestedModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSuggestedComponent(suggestedContextModule, suggestedModule, appComponent);
    }
  }
}
