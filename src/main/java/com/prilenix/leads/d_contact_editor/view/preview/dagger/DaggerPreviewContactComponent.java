/*
 * Builds and holds the object graph for the contact preview screen. A builder collects two modules
 * and the app component, initialize wires providers into a chain, and inject writes the resulting
 * view, presenter and dialog into a fragment. The context module supplies the fragment and dialog,
 * and the app component supplies shared preferences, the API service holder and schedulers. The
 * contact module turns these into the model, view and presenter. Every module-backed provider is
 * wrapped to cache its first result, so one component instance hands out one model, view,
 * presenter and dialog however many times inject runs.
 */
package com.prilenix.leads.d_contact_editor.view.preview.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment;
import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment_MembersInjector;
import com.prilenix.leads.d_contact_editor.view.preview.core.PreviewContactModel;
import com.prilenix.leads.d_contact_editor.view.preview.core.PreviewContactPresenter;
import com.prilenix.leads.d_contact_editor.view.preview.core.PreviewContactView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPreviewContactComponent implements PreviewContactComponent {
  private final DaggerPreviewContactComponent previewContactComponent = this;

  private Provider<PreviewContactFragment> provideCoreContextProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<PreviewContactModel> provideModelProvider;

  private Provider<PreviewContactView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<PreviewContactPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerPreviewContactComponent(PreviewContactContextModule previewContactContextModuleParam,
      PreviewContactModule previewContactModuleParam, AppComponent appComponentParam) {

    initialize(previewContactContextModuleParam, previewContactModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final PreviewContactContextModule previewContactContextModuleParam,
      final PreviewContactModule previewContactModuleParam, final AppComponent appComponentParam) {
    // Assignment order matters because each factory captures the provider objects that exist when
    // it is created, so a dependency assigned later would be captured as null. The context
    // provider comes first because both the model and the view read it.
    this.provideCoreContextProvider = DoubleCheck.provider(PreviewContactContextModule_ProvideCoreContextFactory.create(previewContactContextModuleParam));
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    // The model needs the cached fragment plus the two app-level adapters; DoubleCheck makes the
    // view and presenter share this one model.
    this.provideModelProvider = DoubleCheck.provider(PreviewContactModule_ProvideModelFactory.create(previewContactModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider, provideApiServiceHolderProvider));
    this.provideViewProvider = DoubleCheck.provider(PreviewContactModule_ProvideViewFactory.create(previewContactModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    // The presenter receives the same cached model and view instances that the view factory and
    // inject use.
    this.providePresenterProvider = DoubleCheck.provider(PreviewContactModule_ProvidePresenterFactory.create(previewContactModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(PreviewContactContextModule_ProvideDialogFactory.create(previewContactContextModuleParam));
  }

  @Override
  public void inject(PreviewContactFragment fragment) {
    injectPreviewContactFragment(fragment);
  }

  // Example: on the first call, fetching the view builds the fragment from the context module,
  // then the model, then the view. Fetching the presenter then reuses those cached objects and
  // only adds schedulers. A second call returns the same three objects again.
  private PreviewContactFragment injectPreviewContactFragment(PreviewContactFragment instance) {
    PreviewContactFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    PreviewContactFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    PreviewContactFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private PreviewContactContextModule previewContactContextModule;

    private PreviewContactModule previewContactModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder previewContactContextModule(
        PreviewContactContextModule previewContactContextModule) {
      // Rejects null at once with NullPointerException rather than waiting for build.
      this.previewContactContextModule = Preconditions.checkNotNull(previewContactContextModule);
      return this;
    }

    public Builder previewContactModule(PreviewContactModule previewContactModule) {
      this.previewContactModule = Preconditions.checkNotNull(previewContactModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and app component are required, and a missing one throws
     * IllegalStateException naming its class. The contact module is optional and is created with
     * its no-argument constructor when absent.
     */
    public PreviewContactComponent build() {
      Preconditions.checkBuilderRequirement(previewContactContextModule, PreviewContactContextModule.class);
      if (previewContactModule == null) {
        this.previewContactModule = new PreviewContactModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPreviewContactComponent(previewContactContextModule, previewContactModule, appComponent);
    }
  }

  // Adapts an AppComponent method to Provider without caching, so each get asks the app component
  // again and throws NullPointerException if that returns null.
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
