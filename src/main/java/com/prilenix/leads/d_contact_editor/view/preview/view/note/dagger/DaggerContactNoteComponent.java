/*
 * Wires the contact note screen: it builds providers for the fragment, view, model, presenter and
 * dialog, and injects the view, presenter and dialog into a ContactNoteFragment. The Builder
 * collects two modules and AppComponent; build fails without the context module or AppComponent
 * and creates a default ContactNoteModule if none was given. initialize creates the providers in
 * dependency order. The five local providers are DoubleCheck-wrapped so each object is created at
 * most once per component and shared between its users. Application-wide objects come from
 * AppComponent through small adapter providers that cache nothing.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.note.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_contact_editor.view.preview.view.note.ContactNoteFragment;
import com.prilenix.leads.d_contact_editor.view.preview.view.note.ContactNoteFragment_MembersInjector;
import com.prilenix.leads.d_contact_editor.view.preview.view.note.core.ContactNoteModel;
import com.prilenix.leads.d_contact_editor.view.preview.view.note.core.ContactNotePresenter;
import com.prilenix.leads.d_contact_editor.view.preview.view.note.core.ContactNoteView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerContactNoteComponent implements ContactNoteComponent {
  private final DaggerContactNoteComponent contactNoteComponent = this;

  private Provider<ContactNoteFragment> provideCoreContextProvider;

  private Provider<ContactNoteView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ContactNoteModel> provideModelProvider;

  private Provider<ContactNotePresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * The constructor is private, so the Builder is the only way to obtain a component.
   */
  private DaggerContactNoteComponent(ContactNoteContextModule contactNoteContextModuleParam,
      ContactNoteModule contactNoteModuleParam, AppComponent appComponentParam) {

    initialize(contactNoteContextModuleParam, contactNoteModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ContactNoteContextModule contactNoteContextModuleParam,
      final ContactNoteModule contactNoteModuleParam, final AppComponent appComponentParam) {
    // Each factory captures the provider references it is given at creation time. A provider must
    // therefore be assigned before any line that passes it on; moving a line up would hand a
    // factory a field that is still null.
    this.provideCoreContextProvider = DoubleCheck.provider(ContactNoteContextModule_ProvideCoreContextFactory.create(contactNoteContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(ContactNoteModule_ProvideViewFactory.create(contactNoteModuleParam, provideCoreContextProvider));
    // The AppComponent adapters are not wrapped in DoubleCheck. Each get asks AppComponent again,
    // so any reuse of these objects depends on AppComponent itself.
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(ContactNoteModule_ProvideModelFactory.create(contactNoteModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.providePresenterProvider = DoubleCheck.provider(ContactNoteModule_ProvidePresenterFactory.create(contactNoteModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The dialog provider depends on nothing else, so its position at the end does not matter.
    this.provideDialogProvider = DoubleCheck.provider(ContactNoteContextModule_ProvideDialogFactory.create(contactNoteContextModuleParam));
  }

  @Override
  public void inject(ContactNoteFragment contactNoteFragment) {
    injectContactNoteFragment(contactNoteFragment);
  }

  /**
   * The view is injected first, then the presenter, then the dialog. The presenter pulls its view
   * from the same cached provider, so mView and the presenter's view are one object. The first
   * injection also triggers creation of the fragment reference, the model and the presenter's
   * other dependencies.
   */
  private ContactNoteFragment injectContactNoteFragment(
      ContactNoteFragment instance) {
    ContactNoteFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ContactNoteFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ContactNoteFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Every setter rejects null at once through checkNotNull, so a missing argument fails at the
   * call site rather than later in build.
   */
  public static final class Builder {
    private ContactNoteContextModule contactNoteContextModule;

    private ContactNoteModule contactNoteModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder contactNoteContextModule(ContactNoteContextModule contactNoteContextModule) {
      this.contactNoteContextModule = Preconditions.checkNotNull(contactNoteContextModule);
      return this;
    }

    public Builder contactNoteModule(ContactNoteModule contactNoteModule) {
      this.contactNoteModule = Preconditions.checkNotNull(contactNoteModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * ContactNoteModule is optional and falls back to a new default instance. The context module
     * and AppComponent are required, and checkBuilderRequirement throws if either was never set.
     */
    public ContactNoteComponent build() {
      Preconditions.checkBuilderRequirement(contactNoteContextModule, ContactNoteContextModule.class);
      if (contactNoteModule == null) {
        this.contactNoteModule = new ContactNoteModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerContactNoteComponent(contactNoteContextModule, contactNoteModule, appComponent);
    }
  }

  /**
   * The adapter providers in this section forward to AppComponent and throw if it returns null, so
   * a misconfigured parent component fails at the first get rather than inside the model or
   * presenter.
   */
  private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  private static final class AppComponentApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    AppComponentApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }

  private static final class AppComponentRxSharedPreferencesProvider implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    AppComponentRxSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }
}
