/*
 * Builds the object graph for the contact editor screen and fills an EditContactFragment's view,
 * presenter and dialog fields. The Builder takes a context module and the app-wide AppComponent,
 * both required, plus an optional EditContactModule. The constructor then links every provider
 * once in initialize. Providers backed by the screen's modules are wrapped in DoubleCheck, so each
 * object is made at most once per component and shared by the fragment, model and presenter. The
 * scheduler, API holder and preference providers ask AppComponent again on every get.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.EditContactFragment;
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.EditContactFragment_MembersInjector;
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.core.EditContactModel;
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.core.EditContactPresenter;
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.core.EditContactView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerEditContactComponent implements EditContactComponent {
  private final DaggerEditContactComponent editContactComponent = this;

  private Provider<EditContactFragment> provideCoreContextProvider;

  private Provider<EditContactView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<EditContactModel> provideModelProvider;

  private Provider<EditContactPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerEditContactComponent(EditContactContextModule editContactContextModuleParam,
      EditContactModule editContactModuleParam, AppComponent appComponentParam) {

    // initialize must finish before inject is called, because every provider field starts out
    // null.
    initialize(editContactContextModuleParam, editContactModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each provider must exist before it is passed to a later
   * factory. For example, provideCoreContextProvider feeds the view, model and presenter
   * factories, so moving it below them would hand them null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final EditContactContextModule editContactContextModuleParam,
      final EditContactModule editContactModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck.provider calls the module on the first get() and then returns that same object
    // for the life of this component.
    this.provideCoreContextProvider = DoubleCheck.provider(EditContactContextModule_ProvideCoreContextFactory.create(editContactContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(EditContactModule_ProvideViewFactory.create(editContactModuleParam, provideCoreContextProvider));
    // These three are not cached here. Each get() calls the AppComponent method again, but the
    // cached model and presenter call them only once.
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(EditContactModule_ProvideModelFactory.create(editContactModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSchedulersProvider, rxSharedPreferencesProvider));
    // The presenter receives the same view and model instances that the fragment is given, because
    // it shares the cached providers.
    this.providePresenterProvider = DoubleCheck.provider(EditContactModule_ProvidePresenterFactory.create(editContactModuleParam, provideCoreContextProvider, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(EditContactContextModule_ProvideDialogFactory.create(editContactContextModuleParam));
  }

  @Override
  public void inject(EditContactFragment editContactFragment) {
    injectEditContactFragment(editContactFragment);
  }

  private EditContactFragment injectEditContactFragment(EditContactFragment instance) {
    // Calling inject on two fragments with one component gives both the same view, presenter and
    // dialog, since all three providers are cached.
    EditContactFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    EditContactFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    EditContactFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private EditContactContextModule editContactContextModule;

    private EditContactModule editContactModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Example: builder().editContactContextModule(m).appComponent(a).build() succeeds and gets a
     * fresh EditContactModule. Leaving out m or a throws an IllegalStateException naming the
     * missing module or component.
     */
    public EditContactComponent build() {
      Preconditions.checkBuilderRequirement(editContactContextModule, EditContactContextModule.class);
      // EditContactModule is optional because its no-argument constructor can be used when none is
      // supplied.
      if (editContactModule == null) {
        this.editContactModule = new EditContactModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEditContactComponent(editContactContextModule, editContactModule, appComponent);
    }

    public Builder editContactContextModule(
        EditContactContextModule editContactContextModule) {
      // A null argument throws NullPointerException here, at the setter, instead of surfacing
      // later in build.
      this.editContactContextModule = Preconditions.checkNotNull(editContactContextModule);
      return this;
    }

    public Builder editContactModule(EditContactModule editContactModule) {
      this.editContactModule = Preconditions.checkNotNull(editContactModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This adapts AppComponent.rxSchedulers() to a Provider. The two classes below do the same for
   * the API service holder and the shared preferences.
   */
  private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // If AppComponent returns null, an exception is thrown here and the null never reaches the
      // model or presenter.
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
