/*
 * Builds the object graph for NowWhatSortFragment and fills its presenter, view and dialog fields.
 * The Builder takes a context module, an optional NowWhatSortModule and the AppComponent.
 * initialize links the factories so the model and the view both receive the fragment from one
 * memoized provider, and the presenter combines schedulers, model and view. Schedulers and shared
 * preferences come from AppComponent each time their providers are read, while the module bindings
 * are memoized. One component therefore yields one presenter, view, model and dialog however often
 * inject is called.
 */
package com.prilenix.leads.f_nowwhat_sort.view.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.f_nowwhat_sort.view.NowWhatSortFragment;
import com.prilenix.leads.f_nowwhat_sort.view.NowWhatSortFragment_MembersInjector;
import com.prilenix.leads.f_nowwhat_sort.view.core.NowWhatSortModel;
import com.prilenix.leads.f_nowwhat_sort.view.core.NowWhatSortPresenter;
import com.prilenix.leads.f_nowwhat_sort.view.core.NowWhatSortView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerNowWhatSortComponent implements NowWhatSortComponent {
  /**
   * Created first but read only through the presenter factory, whose memoization means
   * AppComponent.rxSchedulers is called once per component.
   */
  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<NowWhatSortFragment> provideCoreContextProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<NowWhatSortModel> provideModelProvider;

  private Provider<NowWhatSortView> provideViewProvider;

  private Provider<NowWhatSortPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerNowWhatSortComponent(NowWhatSortContextModule nowWhatSortContextModuleParam, NowWhatSortModule nowWhatSortModuleParam, AppComponent appComponent) {
    initialize(nowWhatSortContextModuleParam, nowWhatSortModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field is set before a factory takes it: provideCoreContextProvider and
   * rxSharedPreferencesProvider come before the model, and model, view and schedulers come before
   * the presenter. Swapping lines would hand a null provider to a factory.
   */
  private void initialize(final NowWhatSortContextModule nowWhatSortContextModuleParam, final NowWhatSortModule nowWhatSortModuleParam, final AppComponent appComponent) {
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponent);
    this.provideCoreContextProvider = DoubleCheck.provider(NowWhatSortContextModule_ProvideCoreContextFactory.create(nowWhatSortContextModuleParam));
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponent);
    this.provideModelProvider = DoubleCheck.provider(NowWhatSortModule_ProvideModelFactory.create(nowWhatSortModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(NowWhatSortModule_ProvideViewFactory.create(nowWhatSortModuleParam, provideCoreContextProvider));
    this.providePresenterProvider = DoubleCheck.provider(NowWhatSortModule_ProvidePresenterFactory.create(nowWhatSortModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(NowWhatSortContextModule_ProvideDialogFactory.create(nowWhatSortContextModuleParam));
  }

  @Override
  public void inject(NowWhatSortFragment context) {
    injectNowWhatSortFragment(context);
  }

  /**
   * The presenter comes first here; asking for it builds the model and view, so the next view
   * lookup returns the cached instance the presenter already holds.
   */
  private NowWhatSortFragment injectNowWhatSortFragment(NowWhatSortFragment instance) {
    NowWhatSortFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    NowWhatSortFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    NowWhatSortFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // Throws NullPointerException if AppComponent.rxSchedulers returns null.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  private static final class AppComponentRxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    AppComponentRxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      // Throws NullPointerException if AppComponent.rxSharedPreferences returns null, before the
      // model factory receives it.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }

  public static final class Builder {
    private NowWhatSortContextModule nowWhatSortContextModule;

    private NowWhatSortModule nowWhatSortModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Setters throw NullPointerException on null at once, so build sees null only for a setter
     * that was never called.
     */
    public Builder nowWhatSortContextModule(NowWhatSortContextModule nowWhatSortContextModule) {
      this.nowWhatSortContextModule = Preconditions.checkNotNull(nowWhatSortContextModule);
      return this;
    }

    public Builder nowWhatSortModule(NowWhatSortModule nowWhatSortModule) {
      this.nowWhatSortModule = Preconditions.checkNotNull(nowWhatSortModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException when the context module or AppComponent was not set; a
     * missing NowWhatSortModule is replaced by a new default instance.
     */
    public NowWhatSortComponent build() {
      Preconditions.checkBuilderRequirement(nowWhatSortContextModule, NowWhatSortContextModule.class);
      if (nowWhatSortModule == null) {
        this.nowWhatSortModule = new NowWhatSortModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNowWhatSortComponent(nowWhatSortContextModule, nowWhatSortModule, appComponent);
    }
  }
}
