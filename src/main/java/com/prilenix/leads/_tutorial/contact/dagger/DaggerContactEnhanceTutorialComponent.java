/*
 * Assembles the object graph for the contact enhance tutorial screen and injects it into
 * ContactEnhanceTutorialActivity. Builder collects the context module, the optional tutorial
 * module and the application-wide AppComponent, and build hands them to the constructor.
 * initialize chains the factories: the activity feeds the view and the model, and the model and
 * view feed the presenter. Screen objects are wrapped in DoubleCheck, so each is created once per
 * component. Preferences, API holder and schedulers are read from AppComponent on every request.
 * inject writes the view, presenter and dialog into the activity.
 */
package com.prilenix.leads._tutorial.contact.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._tutorial.contact.ContactEnhanceTutorialActivity;
import com.prilenix.leads._tutorial.contact.ContactEnhanceTutorialActivity_MembersInjector;
import com.prilenix.leads._tutorial.contact.core.ContactEnhanceTutorialModel;
import com.prilenix.leads._tutorial.contact.core.ContactEnhanceTutorialPresenter;
import com.prilenix.leads._tutorial.contact.core.ContactEnhanceTutorialView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerContactEnhanceTutorialComponent implements ContactEnhanceTutorialComponent {
  private final DaggerContactEnhanceTutorialComponent contactEnhanceTutorialComponent = this;

  /**
   * Assigned only in initialize, which the constructor runs, so they are set before inject can be
   * called.
   */
  private Provider<ContactEnhanceTutorialActivity> provideCoreContextProvider;

  private Provider<ContactEnhanceTutorialView> provideViewProvider;

  private Provider<ContactEnhanceTutorialModel> provideModelProvider;

  /**
   * These three lookups are not cached here, so every get asks AppComponent again.
   */
  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<ContactEnhanceTutorialPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerContactEnhanceTutorialComponent(
      ContactEnhanceTutorialContextModule contactEnhanceTutorialContextModule,
      ContactEnhanceTutorialModule contactEnhanceTutorialModule, AppComponent appComponent) {

    initialize(contactEnhanceTutorialContextModule, contactEnhanceTutorialModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ContactEnhanceTutorialContextModule contactEnhanceTutorialContextModule, final ContactEnhanceTutorialModule contactEnhanceTutorialModule, final AppComponent appComponent) {
    // Order matters because create captures each field's current value. Moving the presenter line
    // above the model or view lines would give it null providers.
    this.provideCoreContextProvider = DoubleCheck.provider(ContactEnhanceTutorialContextModule_ProvideCoreContextFactory.create(contactEnhanceTutorialContextModule));
    this.provideViewProvider = DoubleCheck.provider(ContactEnhanceTutorialModule_ProvideViewFactory.create(contactEnhanceTutorialModule, provideCoreContextProvider));
    // Not wrapped in DoubleCheck, so AppComponent alone decides whether repeated gets return the
    // same instance.
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponent);
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponent);
    // Cached per component, and built with the same cached activity the view uses.
    this.provideModelProvider = DoubleCheck.provider(ContactEnhanceTutorialModule_ProvideModelFactory.create(contactEnhanceTutorialModule, provideCoreContextProvider, rxSharedPreferencesProvider, provideApiServiceHolderProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponent);
    // Uses the cached model and view providers, so the presenter holds the same view that
    // injectMView assigns to the activity.
    this.providePresenterProvider = DoubleCheck.provider(ContactEnhanceTutorialModule_ProvidePresenterFactory.create(contactEnhanceTutorialModule, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(ContactEnhanceTutorialContextModule_ProvideDialogFactory.create(contactEnhanceTutorialContextModule));
  }

  @Override
  public void inject(ContactEnhanceTutorialActivity contactEnhanceTutorialActivity) {
    injectContactEnhanceTutorialActivity(contactEnhanceTutorialActivity);
  }

  private ContactEnhanceTutorialActivity injectContactEnhanceTutorialActivity(
      ContactEnhanceTutorialActivity instance) {
    // These gets trigger the lazy creation. The first view request builds the activity from the
    // context module, and the presenter then reuses it. Injecting again with the same component
    // writes the same cached instances.
    ContactEnhanceTutorialActivity_MembersInjector.injectMView(instance, provideViewProvider.get());
    ContactEnhanceTutorialActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ContactEnhanceTutorialActivity_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private ContactEnhanceTutorialContextModule contactEnhanceTutorialContextModule;

    private ContactEnhanceTutorialModule contactEnhanceTutorialModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null arguments are rejected at once with NullPointerException rather than at build time.
     */
    public Builder contactEnhanceTutorialContextModule(
        ContactEnhanceTutorialContextModule contactEnhanceTutorialContextModule) {
      this.contactEnhanceTutorialContextModule = Preconditions.checkNotNull(contactEnhanceTutorialContextModule);
      return this;
    }

    public Builder contactEnhanceTutorialModule(
        ContactEnhanceTutorialModule contactEnhanceTutorialModule) {
      this.contactEnhanceTutorialModule = Preconditions.checkNotNull(contactEnhanceTutorialModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent are required: build throws IllegalStateException naming
     * whichever is missing. The tutorial module falls back to a new no-argument instance.
     */
    public ContactEnhanceTutorialComponent build() {
      Preconditions.checkBuilderRequirement(contactEnhanceTutorialContextModule, ContactEnhanceTutorialContextModule.class);
      if (contactEnhanceTutorialModule == null) {
        this.contactEnhanceTutorialModule = new ContactEnhanceTutorialModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerContactEnhanceTutorialComponent(contactEnhanceTutorialContextModule, contactEnhanceTutorialModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent's rxSharedPreferences to a Provider, null-checked on every get.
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
   * The same adapter for the API service holder. The lookup runs on every get.
   */
  private static final class ApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    ApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }

  /**
   * The same adapter for AppComponent's rxSchedulers, read and null-checked on each get.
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
