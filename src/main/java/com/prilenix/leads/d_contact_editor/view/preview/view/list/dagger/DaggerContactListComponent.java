/*
 * Assembles the contact list screen's object graph and injects it into a ContactListFragment. The
 * builder collects two modules and the AppComponent, initialize links factories into providers,
 * and inject pulls the view, presenter and dialog from them. The fragment, model, view, presenter
 * and dialog providers are wrapped in DoubleCheck, so each is created on first request and reused
 * for the life of this component; the API holder, preferences and schedulers come straight from
 * the AppComponent on each request.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.list.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_contact_editor.view.preview.view.list.ContactListFragment;
import com.prilenix.leads.d_contact_editor.view.preview.view.list.ContactListFragment_MembersInjector;
import com.prilenix.leads.d_contact_editor.view.preview.view.list.core.ContactListModel;
import com.prilenix.leads.d_contact_editor.view.preview.view.list.core.ContactListPresenter;
import com.prilenix.leads.d_contact_editor.view.preview.view.list.core.ContactListView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerContactListComponent implements ContactListComponent {
  private final DaggerContactListComponent contactListComponent = this;

  private Provider<ContactListFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ContactListModel> provideModelProvider;

  private Provider<ContactListView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<ContactListPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerContactListComponent(ContactListContextModule contactListContextModuleParam,
      ContactListModule contactListModuleParam, AppComponent appComponentParam) {

    initialize(contactListContextModuleParam, contactListModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives provider fields that must already be assigned, so the
   * fragment, API holder and preferences providers come before the model, the model before the
   * view, and model and view before the presenter; moving a line earlier would pass a null
   * provider.
   */
  private void initialize(final ContactListContextModule contactListContextModuleParam,
      final ContactListModule contactListModuleParam, final AppComponent appComponentParam) {
    // Caching the fragment means model and view get the same fragment object, and
    // module.provideCoreContext runs once per component.
    this.provideCoreContextProvider = DoubleCheck.provider(ContactListContextModule_ProvideCoreContextFactory.create(contactListContextModuleParam));
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(ContactListModule_ProvideModelFactory.create(contactListModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(ContactListModule_ProvideViewFactory.create(contactListModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(ContactListModule_ProvidePresenterFactory.create(contactListModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(ContactListContextModule_ProvideDialogFactory.create(contactListContextModuleParam));
  }

  @Override
  public void inject(ContactListFragment contactListFragment) {
    injectContactListFragment(contactListFragment);
  }

  /**
   * Fetching the presenter after the view reuses the cached model and view; for example, the first
   * view get builds the fragment, then the model, then the view, and the presenter call only adds
   * schedulers and the presenter itself. Injecting a second fragment with this component hands it
   * these same cached objects.
   */
  private ContactListFragment injectContactListFragment(ContactListFragment instance) {
    ContactListFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ContactListFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ContactListFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once; build then checks which parts are mandatory.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ContactListContextModule contactListContextModule;

    private ContactListModule contactListModule;

    private Builder() {
    }

    public Builder contactListContextModule(ContactListContextModule contactListContextModule) {
      this.contactListContextModule = Preconditions.checkNotNull(contactListContextModule);
      return this;
    }

    public Builder contactListModule(ContactListModule contactListModule) {
      this.contactListModule = Preconditions.checkNotNull(contactListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent must be set or build throws an exception naming the
     * missing class; ContactListModule alone falls back to a new default instance.
     */
    public ContactListComponent build() {
      Preconditions.checkBuilderRequirement(contactListContextModule, ContactListContextModule.class);
      if (contactListModule == null) {
        this.contactListModule = new ContactListModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerContactListComponent(contactListContextModule, contactListModule, appComponent);
    }
  }

  /**
   * Adapts the AppComponent's provideApiServiceHolder to a Provider, calling it on every get and
   * raising an exception if it returns null.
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
   * Same adapter pattern for RxSharedPreferences, with the same null check.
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
   * Same adapter for RxSchedulers; nothing is cached here, but it is only read when the cached
   * presenter is first built.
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
