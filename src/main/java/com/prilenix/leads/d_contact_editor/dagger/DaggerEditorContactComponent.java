/*
 * Builds the object graph for the contact editor screen and fills a PreviewContactActivity's
 * fields from it. The Builder collects the context module, the editor module and the app-level
 * component. initialize then wires the providers in dependency order: activity, view, model,
 * presenter, then the dialog. Every module-backed provider is wrapped in DoubleCheck, so within
 * one component each of those objects is created once and shared; the presenter, for example,
 * receives the same view instance that is injected into the activity. Schedulers and preferences
 * are fetched from AppComponent on every request and are not cached here.
 */
package com.prilenix.leads.d_contact_editor.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_contact_editor.PreviewContactActivity;
import com.prilenix.leads.d_contact_editor.PreviewContactActivity_MembersInjector;
import com.prilenix.leads.d_contact_editor.core.EditorContactModel;
import com.prilenix.leads.d_contact_editor.core.EditorContactPresenter;
import com.prilenix.leads.d_contact_editor.core.EditorContactView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerEditorContactComponent implements EditorContactComponent {
  private Provider<PreviewContactActivity> provideCoreContextProvider;

  private Provider<EditorContactView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<EditorContactModel> provideModelProvider;

  private Provider<EditorContactPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerEditorContactComponent editorContactComponent = this;

  /**
   * Private, so instances come only from Builder.build, which has already checked the required
   * arguments.
   */
  private DaggerEditorContactComponent(EditorContactContextModule editorContactContextModuleParam,
      EditorContactModule editorContactModuleParam, AppComponent appComponentParam) {

    initialize(editorContactContextModuleParam, editorContactModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider passed as an argument must already be assigned, or the
   * factory would capture null. So the context provider comes first, the view before the
   * presenter, and the model after the preferences.
   */
  private void initialize(final EditorContactContextModule editorContactContextModuleParam,
      final EditorContactModule editorContactModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(EditorContactContextModule_ProvideCoreContextFactory.create(editorContactContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(EditorContactModule_ProvideViewFactory.create(editorContactModuleParam, provideCoreContextProvider));
    // Not wrapped in DoubleCheck, so each get() asks appComponent again.
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(EditorContactModule_ProvideModelFactory.create(editorContactModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.providePresenterProvider = DoubleCheck.provider(EditorContactModule_ProvidePresenterFactory.create(editorContactModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(EditorContactContextModule_ProvideDialogFactory.create(editorContactContextModuleParam));
  }

  @Override
  public void inject(PreviewContactActivity activity) {
    injectPreviewContactActivity(activity);
  }

  /**
   * Uses the static setters with the cached providers. Calling inject on two activities therefore
   * gives both the same view, presenter and dialog objects from this component.
   */
  private PreviewContactActivity injectPreviewContactActivity(PreviewContactActivity instance) {
    PreviewContactActivity_MembersInjector.injectMView(instance, provideViewProvider.get());
    PreviewContactActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    PreviewContactActivity_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private EditorContactContextModule editorContactContextModule;

    private EditorContactModule editorContactModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The context module and the app component are required, and a missing one causes an
     * IllegalStateException naming its class. The editor module is optional and defaults to a new
     * EditorContactModule.
     */
    public EditorContactComponent build() {
      if (editorContactContextModule == null) {
        throw new IllegalStateException(EditorContactContextModule.class.getCanonicalName() + " must be set");
      }
      if (editorContactModule == null) {
        this.editorContactModule = new EditorContactModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditorContactComponent(editorContactContextModule, editorContactModule, appComponent);
    }

    public Builder editorContactContextModule(EditorContactContextModule editorContactContextModule) {
      // A null argument is rejected at once by checkNotNull rather than later in build.
      this.editorContactContextModule = Preconditions.checkNotNull(editorContactContextModule);
      return this;
    }

    public Builder editorContactModule(EditorContactModule editorContactModule) {
      this.editorContactModule = Preconditions.checkNotNull(editorContactModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // checkNotNullFromComponent throws if the app component returns null here.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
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
