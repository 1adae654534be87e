/*
 * Builds the object graph for the short-analysis screen and injects a ShortAnalysisFragment with
 * it. The Builder collects two modules and the app component, initialize chains the factories into
 * providers, and inject writes the view, presenter and dialog into the fragment. The fragment,
 * view, model, presenter and dialog providers cache their first result, so one component hands out
 * one instance of each, and the presenter and fragment share the same view object. Schedulers and
 * shared preferences are read from the app component whenever they are requested.
 */
package com.prilenix.leads.d_contact_editor.view.short_analysis.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisFragment;
import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisFragment_MembersInjector;
import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisModel;
import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisPresenter;
import com.prilenix.leads.d_contact_editor.view.short_analysis.core.ShortAnalysisView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("unchecked")
public final class DaggerShortAnalysisComponent implements ShortAnalysisComponent {
  /**
   * Supplies the fragment returned by the context module, which serves as the context for both the
   * view and model factories.
   */
  private Provider<ShortAnalysisFragment> provideCoreContextProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ShortAnalysisModel> provideModelProvider;

  private Provider<ShortAnalysisView> provideViewProvider;

  private Provider<ShortAnalysisPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerShortAnalysisComponent(ShortAnalysisContextModule shortAnalysisContextModuleParam,
      ShortAnalysisModule shortAnalysisModuleParam, AppComponent appComponentParam) {

    initialize(shortAnalysisContextModuleParam, shortAnalysisModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ShortAnalysisContextModule shortAnalysisContextModuleParam,
      final ShortAnalysisModule shortAnalysisModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck caches the first result for the life of this component, so later get calls
    // return the same object.
    this.provideCoreContextProvider = DoubleCheck.provider(ShortAnalysisContextModule_ProvideCoreContextFactory.create(shortAnalysisContextModuleParam));
    // Order matters: each provider must be assigned before it is passed to a factory that depends
    // on it, otherwise that factory would capture null.
    this.provideViewProvider = DoubleCheck.provider(ShortAnalysisModule_ProvideViewFactory.create(shortAnalysisModuleParam, provideCoreContextProvider));
    // Not cached, so each get asks the app component again; because the model and presenter are
    // cached, this happens at most once each per component.
    this.rxSchedulersProvider = new ShortAnalysisRxSchedulersProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new ShortAnalysisRxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(ShortAnalysisModule_ProvideModelFactory.create(shortAnalysisModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));
    // The presenter receives the same cached view instance that is later written into the
    // fragment's mView.
    this.providePresenterProvider = DoubleCheck.provider(ShortAnalysisModule_ProvidePresenterFactory.create(shortAnalysisModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(ShortAnalysisContextModule_ProvideDialogFactory.create(shortAnalysisContextModuleParam));
  }

  @Override
  public void inject(ShortAnalysisFragment home) {
    injectShortAnalysisFragment(home);
  }

  /**
   * Calls the members injector's static setters directly, in the order view, presenter, dialog;
   * the view is built first, so the presenter factory reuses it from the cache.
   */
  private ShortAnalysisFragment injectShortAnalysisFragment(ShortAnalysisFragment instance) {
    ShortAnalysisFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ShortAnalysisFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ShortAnalysisFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Collects the component's inputs; each setter rejects null with a NullPointerException and
   * returns the builder for chaining.
   */
  public static final class Builder {
    private ShortAnalysisContextModule shortAnalysisContextModule;

    private ShortAnalysisModule shortAnalysisModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder shortAnalysisContextModule(
        ShortAnalysisContextModule shortAnalysisContextModule) {
      this.shortAnalysisContextModule = Preconditions.checkNotNull(shortAnalysisContextModule);
      return this;
    }

    public Builder shortAnalysisModule(ShortAnalysisModule shortAnalysisModule) {
      this.shortAnalysisModule = Preconditions.checkNotNull(shortAnalysisModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and the app component are required, and a missing one raises an
     * IllegalStateException naming its class; only ShortAnalysisModule has a default, a new
     * instance created here.
     */
    public ShortAnalysisComponent build() {
      if (shortAnalysisContextModule == null) {
        throw new IllegalStateException(ShortAnalysisContextModule.class.getCanonicalName() + " must be set");
      }
      if (shortAnalysisModule == null) {
        this.shortAnalysisModule = new ShortAnalysisModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShortAnalysisComponent(shortAnalysisContextModule, shortAnalysisModule, appComponent);
    }
  }

  /**
   * Adapts the app component's rxSchedulers method to a Provider; a null result raises a
   * NullPointerException instead of being passed on.
   */
  private static final class ShortAnalysisRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    ShortAnalysisRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  /**
   * Same adapter for rxSharedPreferences, with the same null check on each get.
   */
  private static final class ShortAnalysisRxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    ShortAnalysisRxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }
}
