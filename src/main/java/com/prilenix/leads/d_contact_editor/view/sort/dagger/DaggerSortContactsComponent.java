/*
 * Builds and wires the sort-contacts object graph for one fragment. initialize chains providers in
 * four steps. First, the fragment from the context module, together with shared preferences from
 * the AppComponent, feeds the model. Second, model and fragment feed the view. Third, schedulers,
 * model and view feed the presenter. Fourth, the dialog comes straight from the context module.
 * Wrapping these providers in DoubleCheck makes each value created at most once per component
 * instance, so the presenter and the fragment receive the same view and model. Build the component
 * through Builder, then call inject.
 */
package com.prilenix.leads.d_contact_editor.view.sort.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_contact_editor.view.sort.SortContactsFragment;
import com.prilenix.leads.d_contact_editor.view.sort.SortContactsFragment_MembersInjector;
import com.prilenix.leads.d_contact_editor.view.sort.core.SortContactsModel;
import com.prilenix.leads.d_contact_editor.view.sort.core.SortContactsPresenter;
import com.prilenix.leads.d_contact_editor.view.sort.core.SortContactsView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSortContactsComponent implements SortContactsComponent {
  private final DaggerSortContactsComponent sortContactsComponent = this;

  /**
   * Filled only in initialize, which the constructor calls, so each provider is set once
   * construction returns.
   */
  private Provider<SortContactsFragment> provideCoreContextProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SortContactsModel> provideModelProvider;

  private Provider<SortContactsView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SortContactsPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerSortContactsComponent(SortContactsContextModule sortContactsContextModuleParam,
      SortContactsModule sortContactsModuleParam, AppComponent appComponentParam) {

    initialize(sortContactsContextModuleParam, sortContactsModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SortContactsContextModule sortContactsContextModuleParam,
      final SortContactsModule sortContactsModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck.provider keeps the first value the factory returns and hands back that same
    // instance on every later get. It uses locking so that concurrent callers also share it.
    this.provideCoreContextProvider = DoubleCheck.provider(SortContactsContextModule_ProvideCoreContextFactory.create(sortContactsContextModuleParam));

    // This adapter does not cache: each get asks the AppComponent again. It is reached only
    // through the cached model provider, though, so in practice it is called when the model is
    // first created.
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(SortContactsModule_ProvideModelFactory.create(sortContactsModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));
    // Each factory captures the provider fields already assigned, so a provider must be set before
    // any factory that takes it. Moving a line above its dependency would pass null into that
    // factory.
    this.provideViewProvider = DoubleCheck.provider(SortContactsModule_ProvideViewFactory.create(sortContactsModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);
    // The presenter takes model and view from the same cached providers the fragment later uses,
    // so all three share one model and one view.
    this.providePresenterProvider = DoubleCheck.provider(SortContactsModule_ProvidePresenterFactory.create(sortContactsModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SortContactsContextModule_ProvideDialogFactory.create(sortContactsContextModuleParam));
  }

  @Override
  public void inject(SortContactsFragment fragment) {
    injectSortContactsFragment(fragment);
  }

  /**
   * The first get here, of the view, also creates the context fragment and the model. The
   * presenter and dialog gets that follow reuse those cached instances.
   */
  private SortContactsFragment injectSortContactsFragment(SortContactsFragment instance) {
    SortContactsFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SortContactsFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SortContactsFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Collects the two modules and the AppComponent. Each setter rejects null with
   * NullPointerException, so a missing part can only be caught by build.
   */
  public static final class Builder {
    private SortContactsContextModule sortContactsContextModule;

    private SortContactsModule sortContactsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder sortContactsContextModule(SortContactsContextModule sortContactsContextModule) {
      this.sortContactsContextModule = Preconditions.checkNotNull(sortContactsContextModule);
      return this;
    }

    public Builder sortContactsModule(SortContactsModule sortContactsModule) {
      this.sortContactsModule = Preconditions.checkNotNull(sortContactsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SortContactsComponent build() {
      // The context module and the AppComponent are required, and build throws
      // IllegalStateException naming the missing class. Only SortContactsModule falls back to a
      // fresh default instance.
      Preconditions.checkBuilderRequirement(sortContactsContextModule, SortContactsContextModule.class);
      if (sortContactsModule == null) {
        this.sortContactsModule = new SortContactsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSortContactsComponent(sortContactsContextModule, sortContactsModule, appComponent);
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      // checkNotNullFromComponent throws NullPointerException if the AppComponent returns null, so
      // the failure appears here rather than inside the model.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }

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
