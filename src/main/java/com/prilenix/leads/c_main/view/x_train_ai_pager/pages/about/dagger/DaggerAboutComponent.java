/*
 * Wires the About screen's object graph. The builder collects an AboutContextModule, an
 * AboutModule (created if absent) and an AppComponent. initialize links the provider chains so the
 * fragment, model, view, presenter and dialog are each created once per component and then reused,
 * while Api, RxSharedPreferences and RxSchedulers are read from AppComponent on each request.
 * inject fills an AboutFragment's view, presenter and dialog fields from the cached providers.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.AboutFragment;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.AboutFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core.AboutModel;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core.AboutPresenter;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.about.core.AboutView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerAboutComponent implements AboutComponent {
  private final DaggerAboutComponent aboutComponent = this;

  private Provider<AboutFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<AboutModel> provideModelProvider;

  private Provider<AboutView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<AboutPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked the required
   * arguments.
   */
  private DaggerAboutComponent(AboutContextModule aboutContextModuleParam,
      AboutModule aboutModuleParam, AppComponent appComponentParam) {
    initialize(aboutContextModuleParam, aboutModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must be assigned before it is passed to a later factory,
   * because the factories keep the reference they receive. Moving the model line below the view
   * line would hand the view factory a null model provider.
   */
  private void initialize(final AboutContextModule aboutContextModuleParam,
      final AboutModule aboutModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(AboutContextModule_ProvideCoreContextFactory.create(aboutContextModuleParam));

    // Not wrapped in DoubleCheck, so each request calls AppComponent again.
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);

    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);

    // DoubleCheck caches the first result, so the model created here is the same object the view
    // and presenter receive later.
    this.provideModelProvider = DoubleCheck.provider(AboutModule_ProvideModelFactory.create(aboutModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider));

    this.provideViewProvider = DoubleCheck.provider(AboutModule_ProvideViewFactory.create(aboutModuleParam, provideCoreContextProvider, provideModelProvider));

    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);

    this.providePresenterProvider = DoubleCheck.provider(AboutModule_ProvidePresenterFactory.create(aboutModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));

    // The dialog depends on nothing else in the graph, so it can be placed anywhere in this
    // sequence.
    this.provideDialogProvider = DoubleCheck.provider(AboutContextModule_ProvideDialogFactory.create(aboutContextModuleParam));
  }

  @Override
  public void inject(AboutFragment aboutFragment) {
    injectAboutFragment(aboutFragment);
  }

  /**
   * Resolving the view first builds the fragment and the model, and the presenter then reuses both
   * cached objects. Calling inject twice hands out the same instances again.
   */
  private AboutFragment injectAboutFragment(AboutFragment instance) {
    AboutFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    AboutFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    AboutFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private AboutContextModule aboutContextModule;

    private AboutModule aboutModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder aboutContextModule(AboutContextModule aboutContextModule) {
      // The setters reject null at once, so build only ever sees unset arguments, never explicit
      // nulls.
      this.aboutContextModule = Preconditions.checkNotNull(aboutContextModule);
      return this;
    }

    public Builder aboutModule(AboutModule aboutModule) {
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * aboutContextModule and appComponent must be set, or build throws IllegalStateException. A
     * missing AboutModule is replaced with a new default one.
     */
    public AboutComponent build() {
      Preconditions.checkBuilderRequirement(aboutContextModule, AboutContextModule.class);
      if (aboutModule == null) {
        this.aboutModule = new AboutModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAboutComponent(aboutContextModule, aboutModule, appComponent);
    }
  }

  /**
   * These adapters forward each get to AppComponent without caching and throw if it returns null.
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
}
