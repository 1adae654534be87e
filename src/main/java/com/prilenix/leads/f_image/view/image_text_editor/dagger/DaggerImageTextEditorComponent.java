/*
 * Builds the object graph for the image text editor screen and injects it into an
 * ImageTextEditorFragment. The Builder collects the context module, the editor module and the
 * AppComponent, creating the editor module with its no-arg constructor if none was given.
 * initialize then wires the providers in dependency order: fragment, view, schedulers,
 * preferences, model, presenter, dialog. DoubleCheck wraps all but the two AppComponent adapters,
 * so each wrapped one yields a single shared instance per component. inject copies the view,
 * presenter and dialog into the fragment through the static members-injector methods.
 */
package com.prilenix.leads.f_image.view.image_text_editor.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.f_image.view.image_text_editor.ImageTextEditorFragment;
import com.prilenix.leads.f_image.view.image_text_editor.ImageTextEditorFragment_MembersInjector;
import com.prilenix.leads.f_image.view.image_text_editor.core.ImageTextEditorModel;
import com.prilenix.leads.f_image.view.image_text_editor.core.ImageTextEditorPresenter;
import com.prilenix.leads.f_image.view.image_text_editor.core.ImageTextEditorView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerImageTextEditorComponent implements ImageTextEditorComponent {
  private final DaggerImageTextEditorComponent imageTextEditorComponent = this;

  // Supplies the fragment held by the context module. The view and the model are both built from
  // it, so it must be assigned before them.
  private Provider<ImageTextEditorFragment> provideCoreContextProvider;

  private Provider<ImageTextEditorView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<ImageTextEditorModel> provideModelProvider;

  private Provider<ImageTextEditorPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerImageTextEditorComponent(ImageTextEditorContextModule imageTextEditorContextModuleParam,
      ImageTextEditorModule imageTextEditorModuleParam, AppComponent appComponent) {

    initialize(imageTextEditorContextModuleParam, imageTextEditorModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ImageTextEditorContextModule imageTextEditorContextModuleParam,
      final ImageTextEditorModule imageTextEditorModuleParam, final AppComponent appComponent) {
    // Order matters: each field handed to a later factory must already be assigned, or that
    // factory would capture null and fail on its first get.
    this.provideCoreContextProvider = DoubleCheck.provider(ImageTextEditorContextModule_ProvideCoreContextFactory.create(imageTextEditorContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(ImageTextEditorModule_ProvideViewFactory.create(imageTextEditorModuleParam, provideCoreContextProvider));
    // These two adapters are not wrapped in DoubleCheck, so every get goes back to AppComponent
    // and any caching is AppComponent's own.
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponent);
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponent);
    // The model receives the same cached fragment instance as the view, because both factories
    // share provideCoreContextProvider.
    this.provideModelProvider = DoubleCheck.provider(ImageTextEditorModule_ProvideModelFactory.create(imageTextEditorModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));
    // The presenter factory reads rxSchedulersProvider, provideModelProvider and
    // provideViewProvider, and all three are assigned on the lines above.
    this.providePresenterProvider = DoubleCheck.provider(ImageTextEditorModule_ProvidePresenterFactory.create(imageTextEditorModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The dialog depends only on the context module, so its place at the end imposes no ordering
    // constraint.
    this.provideDialogProvider = DoubleCheck.provider(ImageTextEditorContextModule_ProvideDialogFactory.create(imageTextEditorContextModuleParam));
  }

  @Override
  public void inject(ImageTextEditorFragment imageTextEditorFragment) {
    injectImageTextEditorFragment(imageTextEditorFragment);
  }

  // Resolving the presenter builds the model, and the view if it is not built yet. Since the view
  // is cached, the presenter is given the same view instance that mView receives. Calling inject
  // again hands out the same cached objects.
  private ImageTextEditorFragment injectImageTextEditorFragment(
      ImageTextEditorFragment instance) {
    ImageTextEditorFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    ImageTextEditorFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    ImageTextEditorFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private ImageTextEditorContextModule imageTextEditorContextModule;

    private ImageTextEditorModule imageTextEditorModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder imageTextEditorContextModule(
        ImageTextEditorContextModule imageTextEditorContextModule) {
      // Rejects null at once with a NullPointerException rather than deferring the failure to
      // build.
      this.imageTextEditorContextModule = Preconditions.checkNotNull(imageTextEditorContextModule);
      return this;
    }

    public Builder imageTextEditorModule(ImageTextEditorModule imageTextEditorModule) {
      this.imageTextEditorModule = Preconditions.checkNotNull(imageTextEditorModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and the AppComponent are mandatory, and checkBuilderRequirement throws
     * IllegalStateException when either is missing. The editor module is optional and defaults to
     * a fresh instance.
     */
    public ImageTextEditorComponent build() {
      Preconditions.checkBuilderRequirement(imageTextEditorContextModule, ImageTextEditorContextModule.class);
      if (imageTextEditorModule == null) {
        this.imageTextEditorModule = new ImageTextEditorModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerImageTextEditorComponent(imageTextEditorContextModule, imageTextEditorModule, appComponent);
    }
  }

  // Bridges AppComponent's rxSchedulers accessor into a Provider. A null result fails in
  // checkNotNullFromComponent with a NullPointerException.
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  // Does the same for rxSharedPreferences, with the same null check on each get.
  private static final class com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }
}
