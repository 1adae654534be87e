/*
 * Builds the object graph for the personal analysis screen and injects it into a
 * PersonalAnalysisFragment. The builder takes a context module, an optional analysis module and
 * the app-wide AppComponent. initialize then wires the providers in dependency order: fragment,
 * view, schedulers and preferences from AppComponent, model, presenter, dialog. Each provider
 * backed by a module is wrapped in DoubleCheck, so its object is made once per component and then
 * shared. inject writes the view, presenter and dialog into the fragment in that order.
 */
package com.prilenix.leads.d_contact_editor.view.analysis.personal.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_contact_editor.view.analysis.personal.PersonalAnalysisFragment;
import com.prilenix.leads.d_contact_editor.view.analysis.personal.PersonalAnalysisFragment_MembersInjector;
import com.prilenix.leads.d_contact_editor.view.analysis.personal.core.PersonalAnalysisModel;
import com.prilenix.leads.d_contact_editor.view.analysis.personal.core.PersonalAnalysisPresenter;
import com.prilenix.leads.d_contact_editor.view.analysis.personal.core.PersonalAnalysisView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerPersonalAnalysisComponent implements PersonalAnalysisComponent {
  private Provider<PersonalAnalysisFragment> provideCoreContextProvider;

  private Provider<PersonalAnalysisView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<PersonalAnalysisModel> provideModelProvider;

  private Provider<PersonalAnalysisPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerPersonalAnalysisComponent personalAnalysisComponent = this;

  private DaggerPersonalAnalysisComponent(PersonalAnalysisContextModule personalAnalysisContextModuleParam, PersonalAnalysisModule personalAnalysisModuleParam, AppComponent appComponentParam) {

    initialize(personalAnalysisContextModuleParam, personalAnalysisModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final PersonalAnalysisContextModule personalAnalysisContextModuleParam, final PersonalAnalysisModule personalAnalysisModuleParam, final AppComponent appComponentParam) {
    // Must be assigned first, because the view and model factories read this field's current value
    // when they are created. Assigning it later would give them null.
    this.provideCoreContextProvider = DoubleCheck.provider(PersonalAnalysisContextModule_ProvideCoreContextFactory.create(personalAnalysisContextModuleParam));

    this.provideViewProvider = DoubleCheck.provider(PersonalAnalysisModule_ProvideViewFactory.create(personalAnalysisModuleParam, provideCoreContextProvider));

    // Not wrapped in DoubleCheck, so each get() asks AppComponent again and any caching is up to
    // AppComponent.
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);

    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);

    this.provideModelProvider = DoubleCheck.provider(PersonalAnalysisModule_ProvideModelFactory.create(personalAnalysisModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));

    // Takes the same cached model and view, so the presenter talks to the same view instance that
    // inject puts into the fragment.
    this.providePresenterProvider = DoubleCheck.provider(PersonalAnalysisModule_ProvidePresenterFactory.create(personalAnalysisModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));

    // Depends only on the context module, so the dialog is independent of the view, model and
    // presenter.
    this.provideDialogProvider = DoubleCheck.provider(PersonalAnalysisContextModule_ProvideDialogFactory.create(personalAnalysisContextModuleParam));

  }

  @Override
  public void inject(PersonalAnalysisFragment fragment) {
    // The fragment is changed in place, and the returned reference is ignored.
    injectPersonalAnalysisFragment(fragment);

  }

  private PersonalAnalysisFragment injectPersonalAnalysisFragment(PersonalAnalysisFragment instance) {
    // The view is fetched before the presenter. Both read the same DoubleCheck provider, so the
    // presenter receives this exact view.
    PersonalAnalysisFragment_MembersInjector.injectMView(instance, provideViewProvider.get());

    PersonalAnalysisFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());

    PersonalAnalysisFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());

    return instance;
  }

  public static final class Builder {
    private PersonalAnalysisContextModule personalAnalysisContextModule;

    private PersonalAnalysisModule personalAnalysisModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder personalAnalysisContextModule(PersonalAnalysisContextModule personalAnalysisContextModule) {
      // checkNotNull throws NullPointerException as soon as a null module is passed, so a null is
      // caught at the setter call and not at build.
      this.personalAnalysisContextModule = Preconditions.checkNotNull(personalAnalysisContextModule);
      return this;
    }

    public Builder personalAnalysisModule(PersonalAnalysisModule personalAnalysisModule) {
      this.personalAnalysisModule = Preconditions.checkNotNull(personalAnalysisModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PersonalAnalysisComponent build() {
      // The context module has no default and must be set, or checkBuilderRequirement throws
      // IllegalStateException naming the class. The analysis module falls back to a new instance
      // made with its no-argument constructor.
      Preconditions.checkBuilderRequirement(personalAnalysisContextModule, PersonalAnalysisContextModule.class);
      if (personalAnalysisModule == null) {
        this.personalAnalysisModule = new PersonalAnalysisModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPersonalAnalysisComponent(personalAnalysisContextModule, personalAnalysisModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.rxSchedulers() to a Provider so the presenter factory can depend on it. A
   * null from AppComponent fails in checkNotNullFromComponent.
   */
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

  /**
   * Same adapter as the schedulers one, for RxSharedPreferences, which only the model factory
   * uses.
   */
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }
}
