/*
 * Assembles the tutorial component from a ContactTutorialModule and an AppComponent and uses it to
 * inject a ContactEnhanceTutorialFragment with a ContactTutorialModel. initialize connects a
 * provider that reads the preference store from the AppComponent to the module's model factory. It
 * then wraps that factory so the model is built once and reused. Every fragment injected through
 * one component instance therefore shares a single model, while separate component instances each
 * build their own.
 */
package com.prilenix.leads._tutorial.contact.contact_enhance_tutorial;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContactTutorialComponent implements ContactTutorialComponent {
  /**
   * Caching provider: its first get builds the model, and every later get returns that same
   * object.
   */
  private Provider<ContactTutorialModel> provideModelProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private final DaggerContactTutorialComponent contactTutorialComponent = this;

  private DaggerContactTutorialComponent(ContactTutorialModule contactTutorialModuleParam,
      AppComponent appComponentParam) {

    initialize(contactTutorialModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ContactTutorialModule contactTutorialModuleParam,
      final AppComponent appComponentParam) {
    // This provider does no caching and asks the AppComponent each time the model factory needs
    // preferences, which happens only once because of the wrapper on the next line.
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);
    // DoubleCheck builds the model at most once, even when several threads call get at the same
    // time.
    this.provideModelProvider = DoubleCheck.provider(ContactTutorialModule_ProvideModelFactory.create(contactTutorialModuleParam, rxSharedPreferencesProvider));
  }

  @Override
  public void inject(ContactEnhanceTutorialFragment contactEnhanceTutorialFragment) {
    injectContactEnhanceTutorialFragment(contactEnhanceTutorialFragment);
  }

  private ContactEnhanceTutorialFragment injectContactEnhanceTutorialFragment(
      ContactEnhanceTutorialFragment instance) {
    // The model is built here on the first injection, not when the component is constructed.
    ContactEnhanceTutorialFragment_MembersInjector.injectMThemeModel(instance, provideModelProvider.get());
    return instance;
  }

  public static final class Builder {
    private ContactTutorialModule contactTutorialModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder contactTutorialModule(ContactTutorialModule contactTutorialModule) {
      this.contactTutorialModule = Preconditions.checkNotNull(contactTutorialModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ContactTutorialComponent build() {
      // The module is optional, and a default one is created when none was given; the AppComponent
      // is mandatory, and build throws without it.
      if (contactTutorialModule == null) {
        this.contactTutorialModule = new ContactTutorialModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerContactTutorialComponent(contactTutorialModule, appComponent);
    }
  }

  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      // The null check turns a null from the AppComponent into an error at the point where
      // preferences are requested.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }
}
