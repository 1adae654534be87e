/*
 * Assembles the objects for the sort-calendar screen and places the view, presenter and dialog
 * into a SortCalendarFragment. Builder gathers two modules and an AppComponent. initialize then
 * wires providers in dependency order: fragment, preferences, model, view, schedulers, presenter,
 * dialog. Each module-provided object is wrapped in DoubleCheck, so it is created once per
 * component and shared by everything that depends on it. Preferences and schedulers are fetched
 * again from AppComponent on every request.
 */
package com.prilenix.leads.d_contact_editor.view.calendar.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_contact_editor.view.calendar.SortCalendarFragment;
import com.prilenix.leads.d_contact_editor.view.calendar.SortCalendarFragment_MembersInjector;
import com.prilenix.leads.d_contact_editor.view.calendar.core.SortCalendarModel;
import com.prilenix.leads.d_contact_editor.view.calendar.core.SortCalendarPresenter;
import com.prilenix.leads.d_contact_editor.view.calendar.core.SortCalendarView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSortCalendarComponent implements SortCalendarComponent {
  private final DaggerSortCalendarComponent sortCalendarComponent = this;

  /**
   * Supplies the fragment itself, which the model and view factories take as their context
   * argument.
   */
  private Provider<SortCalendarFragment> provideCoreContextProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SortCalendarModel> provideModelProvider;

  private Provider<SortCalendarView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SortCalendarPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerSortCalendarComponent(SortCalendarContextModule sortCalendarContextModuleParam,
      SortCalendarModule sortCalendarModuleParam, AppComponent appComponentParam) {
    // Providers are only wired here, and no object is created until something first calls get().
    initialize(sortCalendarContextModuleParam, sortCalendarModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SortCalendarContextModule sortCalendarContextModuleParam,
      final SortCalendarModule sortCalendarModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck caches the first result, so the model and the view receive the same fragment
    // instance.
    this.provideCoreContextProvider = DoubleCheck.provider(SortCalendarContextModule_ProvideCoreContextFactory.create(sortCalendarContextModuleParam));
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    // The assignment order matters because each factory stores the provider fields it is given. If
    // the model provider were still null when the view or presenter factory captured it, their
    // get() would fail.
    this.provideModelProvider = DoubleCheck.provider(SortCalendarModule_ProvideModelFactory.create(sortCalendarModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(SortCalendarModule_ProvideViewFactory.create(sortCalendarModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    // The presenter gets the same cached model and view instances that inject later places into
    // the fragment.
    this.providePresenterProvider = DoubleCheck.provider(SortCalendarModule_ProvidePresenterFactory.create(sortCalendarModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SortCalendarContextModule_ProvideDialogFactory.create(sortCalendarContextModuleParam));
  }

  @Override
  public void inject(SortCalendarFragment homeFragment) {
    injectSortCalendarFragment(homeFragment);
  }

  private SortCalendarFragment injectSortCalendarFragment(SortCalendarFragment instance) {
    // The view is resolved first, and its first get() creates the fragment context and the model.
    // The presenter then reuses the cached view and model, and the dialog is independent of both.
    SortCalendarFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SortCalendarFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SortCalendarFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private SortCalendarContextModule sortCalendarContextModule;

    private SortCalendarModule sortCalendarModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder sortCalendarContextModule(SortCalendarContextModule sortCalendarContextModule) {
      // Null is rejected when the setter is called, not later in build.
      this.sortCalendarContextModule = Preconditions.checkNotNull(sortCalendarContextModule);
      return this;
    }

    public Builder sortCalendarModule(SortCalendarModule sortCalendarModule) {
      this.sortCalendarModule = Preconditions.checkNotNull(sortCalendarModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SortCalendarComponent build() {
      // The context module has no default, so build throws IllegalStateException if it was never
      // set.
      Preconditions.checkBuilderRequirement(sortCalendarContextModule, SortCalendarContextModule.class);
      // SortCalendarModule is optional, and a fresh no-argument instance is used when none was
      // supplied.
      if (sortCalendarModule == null) {
        this.sortCalendarModule = new SortCalendarModule();
      }
      // AppComponent is required, because the preferences and schedulers providers read from it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSortCalendarComponent(sortCalendarContextModule, sortCalendarModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent to a Provider without caching, so each get() calls rxSchedulers() again.
   * checkNotNullFromComponent throws NullPointerException if that returns null.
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

  /**
   * Does the same for rxSharedPreferences(), with the same per-call lookup and null check.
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
}
