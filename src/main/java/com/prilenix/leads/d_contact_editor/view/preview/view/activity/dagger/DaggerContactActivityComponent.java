/*
 * Builds the contact preview's object graph and injects it into the fragment. The Builder collects
 * the two modules and the AppComponent, then the constructor calls initialize, which chains
 * providers. The fragment provider feeds the model, the model feeds the view, and the model and
 * view together feed the presenter. Every module-backed provider is wrapped in DoubleCheck, so
 * within one component instance each of the fragment, model, view, presenter and dialog is created
 * at most once and shared. inject then hands the view, presenter and dialog to the fragment.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.activity.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.ContactActivityFragment;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.ContactActivityFragment_MembersInjector;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.core.ContactActivityModel;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.core.ContactActivityPresenter;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.core.ContactActivityView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerContactActivityComponent implements ContactActivityComponent {
  private Provider<ContactActivityFragment> provideCoreContextProvider;

  private Provider<ContactActivityModel> provideModelProvider;

  private Provider<ContactActivityView> provideViewProvider;

  private Provider<ContactActivityPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  // These three delegate to AppComponent on every get() without caching here.
  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  // Construction does all wiring eagerly but creates no module objects until a provider's get()
  // runs.
  private DaggerContactActivityComponent(AppComponent appComponent,
      ContactActivityContextModule contactActivityContextModuleParam,
      ContactActivityModule contactActivityModuleParam) {
    initialize(appComponent, contactActivityContextModuleParam, contactActivityModuleParam);

  }

  // This is the only way to obtain an instance, since the constructor is private.
  public static Builder builder() {
    return new Builder();
  }

  // Order is required here: each create call captures the current field value, so a provider must
  // be assigned before any factory that depends on it. Otherwise that factory would hold null and
  // throw on get().
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent,
      final ContactActivityContextModule contactActivityContextModuleParam,
      final ContactActivityModule contactActivityModuleParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(ContactActivityContextModule_ProvideCoreContextFactory.create(contactActivityContextModuleParam));
    this.provideApiServiceProvider = new ApiProvider(appComponent);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponent);
    this.provideModelProvider = DoubleCheck.provider(ContactActivityModule_ProvideModelFactory.create(contactActivityModuleParam, provideApiServiceProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(ContactActivityModule_ProvideViewFactory.create(contactActivityModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponent);
    // The presenter and the view both receive the same memoized model, and the presenter receives
    // the same view the fragment gets.
    this.providePresenterProvider = DoubleCheck.provider(ContactActivityModule_ProvidePresenterFactory.create(contactActivityModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(ContactActivityContextModule_ProvideDialogFactory.create(contactActivityContextModuleParam));
  }

  // Returns nothing; the fragment's fields are filled in place.
  @Override
  public void inject(ContactActivityFragment fragment) {
    injectContactActivityFragment(fragment);
  }

  private ContactActivityFragment injectContactActivityFragment(ContactActivityFragment instance) {
    // Because the providers are memoized, the presenter built on the next line is wired to this
    // same view instance.
    ContactActivityFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ContactActivityFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    // The first get() builds the dialog here, so the fragment's getContext() is read at injection
    // time.
    ContactActivityFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  private static final class ApiProvider implements Provider<Api> {
    private final AppComponent appComponent;

    ApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      // A null from AppComponent becomes a NullPointerException with this message at the moment
      // the model first needs it.
      return Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class RxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    RxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNull(appComponent.rxSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Collects the inputs for one component; each setter rejects null immediately with a
  // NullPointerException, and the last call for a module wins.
  public static final class Builder {
    private ContactActivityContextModule contactActivityContextModule;

    private ContactActivityModule contactActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder contactActivityContextModule(
        ContactActivityContextModule contactActivityContextModule) {
      this.contactActivityContextModule = Preconditions.checkNotNull(contactActivityContextModule);
      return this;
    }

    public Builder contactActivityModule(ContactActivityModule contactActivityModule) {
      this.contactActivityModule = Preconditions.checkNotNull(contactActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent are mandatory, and a missing one throws
     * IllegalStateException. The plain module has a no-argument constructor, so one is made when
     * none was set.
     */
    public ContactActivityComponent build() {
      Preconditions.checkBuilderRequirement(contactActivityContextModule, ContactActivityContextModule.class);
      if (contactActivityModule == null) {
        this.contactActivityModule = new ContactActivityModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerContactActivityComponent(appComponent, contactActivityContextModule, contactActivityModule);
    }
  }
}
