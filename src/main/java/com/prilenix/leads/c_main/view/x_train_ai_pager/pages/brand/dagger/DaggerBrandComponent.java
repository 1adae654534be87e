/*
 * Wires the brand page's object graph and injects it into a BrandFragment. The Builder collects a
 * BrandContextModule and an AppComponent, both required, plus an optional BrandModule. The
 * constructor runs initialize, which creates the providers in dependency order: context, api,
 * preferences, model, view, schedulers, presenter, dialog. Context, model, view, presenter and
 * dialog are wrapped in DoubleCheck, so each is created once per component and then shared. Api,
 * preferences and schedulers are fetched from the AppComponent on every get().
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.BrandFragment;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.BrandFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core.BrandModel;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core.BrandPresenter;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core.BrandView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerBrandComponent implements BrandComponent {
  private final DaggerBrandComponent brandComponent = this;

  private Provider<BrandFragment> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<BrandModel> provideModelProvider;

  private Provider<BrandView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<BrandPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerBrandComponent(BrandContextModule brandContextModuleParam,
      BrandModule brandModuleParam, AppComponent appComponentParam) {

    initialize(brandContextModuleParam, brandModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory is handed provider fields assigned above it. Moving a line
   * earlier would give a factory a null provider, which would fail on its first get().
   */
  private void initialize(final BrandContextModule brandContextModuleParam,
      final BrandModule brandModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(BrandContextModule_ProvideCoreContextFactory.create(brandContextModuleParam));
    // These plain providers do not cache; each get() asks the AppComponent again.
    this.provideApiServiceProvider = new ApiServiceProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    // The model depends on the shared fragment context. DoubleCheck makes every later get() return
    // the first model built.
    this.provideModelProvider = DoubleCheck.provider(BrandModule_ProvideModelFactory.create(brandModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(BrandModule_ProvideViewFactory.create(brandModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    // The presenter and the view both take provideModelProvider, so with DoubleCheck they hold one
    // BrandModel.
    this.providePresenterProvider = DoubleCheck.provider(BrandModule_ProvidePresenterFactory.create(brandModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(BrandContextModule_ProvideDialogFactory.create(brandContextModuleParam));
  }

  @Override
  public void inject(BrandFragment brandFragment) {
    injectBrandFragment(brandFragment);
  }

  /**
   * The view is resolved first, which also creates the model and the fragment context; the
   * presenter then reuses those cached instances. Injecting a second fragment with this same
   * component hands it the same view, presenter and dialog.
   */
  private BrandFragment injectBrandFragment(BrandFragment instance) {
    BrandFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    BrandFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    BrandFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private BrandContextModule brandContextModule;

    private BrandModule brandModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with a NullPointerException, so a null argument fails at
     * the call site rather than in build().
     */
    public Builder brandContextModule(BrandContextModule brandContextModule) {
      this.brandContextModule = Preconditions.checkNotNull(brandContextModule);
      return this;
    }

    public Builder brandModule(BrandModule brandModule) {
      this.brandModule = Preconditions.checkNotNull(brandModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing BrandContextModule or AppComponent makes build() throw IllegalStateException. A
     * missing BrandModule is instead replaced by a new default one.
     */
    public BrandComponent build() {
      Preconditions.checkBuilderRequirement(brandContextModule, BrandContextModule.class);
      if (brandModule == null) {
        this.brandModule = new BrandModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBrandComponent(brandContextModule, brandModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.provideApiService to a Provider. It throws if the AppComponent returns
   * null.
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
   * Adapts AppComponent.rxSharedPreferences in the same way, with the same null check on every
   * get().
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
   * Adapts AppComponent.rxSchedulers in the same way; the schedulers it returns are not cached
   * here.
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
