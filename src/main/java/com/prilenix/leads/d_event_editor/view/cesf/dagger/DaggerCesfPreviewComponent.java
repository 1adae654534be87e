/*
 * Assembles the object graph behind CesfPreviewFragment and injects it. The Builder takes the
 * context module, an optional CesfPreviewModule and the AppComponent; initialize then chains
 * factories so that the model and view feed the presenter, with RxSchedulers, APIServiceHolder and
 * RxSharedPreferences pulled from AppComponent. Module-provided objects are wrapped in
 * DoubleCheck, so one component yields a single dialog, fragment, model, view and presenter, while
 * the AppComponent lookups are repeated on each request.
 */
package com.prilenix.leads.d_event_editor.view.cesf.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_event_editor.view.cesf.CesfPreviewFragment;
import com.prilenix.leads.d_event_editor.view.cesf.CesfPreviewFragment_MembersInjector;
import com.prilenix.leads.d_event_editor.view.cesf.core.CesfPreviewModel;
import com.prilenix.leads.d_event_editor.view.cesf.core.CesfPreviewPresenter;
import com.prilenix.leads.d_event_editor.view.cesf.core.CesfPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerCesfPreviewComponent implements CesfPreviewComponent {
  /**
   * Fields are assigned once in initialize and not changed after; every inject call reads them.
   */
  private Provider<RxDialog> provideDialogProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<CesfPreviewFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<CesfPreviewModel> provideModelProvider;

  private Provider<CesfPreviewView> provideViewProvider;

  private Provider<CesfPreviewPresenter> providePresenterProvider;

  /**
   * Private: instances come only from Builder.build, which has checked the required inputs.
   */
  private DaggerCesfPreviewComponent(CesfPreviewContextModule cesfPreviewContextModuleParam, CesfPreviewModule cesfPreviewModuleParam, AppComponent appComponent) {
    initialize(cesfPreviewContextModuleParam, cesfPreviewModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final CesfPreviewContextModule cesfPreviewContextModuleParam, final CesfPreviewModule cesfPreviewModuleParam, final AppComponent appComponent) {
    // DoubleCheck caches the first RxDialog, so injecting twice through this component reuses it
    // rather than creating a second dialog.
    this.provideDialogProvider = DoubleCheck.provider(CesfPreviewContextModule_ProvideDialogFactory.create(cesfPreviewContextModuleParam));
    // Not cached: each get asks AppComponent again and rejects a null answer, leaving any sharing
    // to AppComponent.
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponent);
    this.provideCoreContextProvider = DoubleCheck.provider(CesfPreviewContextModule_ProvideCoreContextFactory.create(cesfPreviewContextModuleParam));
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponent);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponent);
    // The model factory takes the context, API holder and preferences providers, so those fields
    // must be assigned above this line; a field read before assignment would hand null to the
    // factory and fail on the first get.
    this.provideModelProvider = DoubleCheck.provider(CesfPreviewModule_ProvideModelFactory.create(cesfPreviewModuleParam, provideCoreContextProvider, provideApiServiceHolderProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(CesfPreviewModule_ProvideViewFactory.create(cesfPreviewModuleParam, provideCoreContextProvider));
    // Created last since it takes the cached model and view providers; the same view then reaches
    // both the presenter and the fragment.
    this.providePresenterProvider = DoubleCheck.provider(CesfPreviewModule_ProvidePresenterFactory.create(cesfPreviewModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
  }

  @Override
  public void inject(CesfPreviewFragment context) {
    injectCesfPreviewFragment(context);
  }

  /**
   * Dialog, presenter and view are set in this order; getting the presenter first also builds and
   * caches the view, so the following view lookup returns that same instance.
   */
  private CesfPreviewFragment injectCesfPreviewFragment(CesfPreviewFragment instance) {
    CesfPreviewFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    CesfPreviewFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    CesfPreviewFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    return instance;
  }

  /**
   * Adapts one AppComponent accessor to a Provider; the two classes below do the same for the API
   * holder and the preferences.
   */
  private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // checkNotNullFromComponent throws if AppComponent hands back null, so the failure shows up
      // when the presenter is first built.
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

  /**
   * Collects the inputs; each setter rejects null at once, so a null argument fails at the call
   * rather than in build.
   */
  public static final class Builder {
    private CesfPreviewContextModule cesfPreviewContextModule;

    private CesfPreviewModule cesfPreviewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder cesfPreviewContextModule(CesfPreviewContextModule cesfPreviewContextModule) {
      this.cesfPreviewContextModule = Preconditions.checkNotNull(cesfPreviewContextModule);
      return this;
    }

    public Builder cesfPreviewModule(CesfPreviewModule cesfPreviewModule) {
      this.cesfPreviewModule = Preconditions.checkNotNull(cesfPreviewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CesfPreviewComponent build() {
      // Throws if cesfPreviewContextModule was never set, since the fragment and the dialog can
      // only come from it.
      Preconditions.checkBuilderRequirement(cesfPreviewContextModule, CesfPreviewContextModule.class);
      // CesfPreviewModule is optional: when not supplied, one made with its no-argument
      // constructor is used.
      if (cesfPreviewModule == null) {
        this.cesfPreviewModule = new CesfPreviewModule();
      }
      // AppComponent has no default and must be set before build.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCesfPreviewComponent(cesfPreviewContextModule, cesfPreviewModule, appComponent);
    }
  }
}
