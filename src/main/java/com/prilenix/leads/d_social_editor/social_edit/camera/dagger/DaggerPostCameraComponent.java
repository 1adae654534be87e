/*
 * Builds the camera screen's object graph from two modules and the application-wide AppComponent,
 * then fills a PostCameraFragment's fields from that graph. The Builder checks its inputs and
 * creates the component. The component's initialize step chains providers so that the fragment
 * feeds the view and the model, and the schedulers, model and view feed the presenter. Providers
 * wrapped in DoubleCheck create their object once per component and reuse it, so the fragment
 * receives the same view that the presenter was given.
 */
package com.prilenix.leads.d_social_editor.social_edit.camera.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_social_editor.social_edit.camera.PostCameraFragment;
import com.prilenix.leads.d_social_editor.social_edit.camera.PostCameraFragment_MembersInjector;
import com.prilenix.leads.d_social_editor.social_edit.camera.core.PostCameraModel;
import com.prilenix.leads.d_social_editor.social_edit.camera.core.PostCameraPresenter;
import com.prilenix.leads.d_social_editor.social_edit.camera.core.PostCameraView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerPostCameraComponent implements PostCameraComponent {
  private Provider<PostCameraFragment> provideCoreContextProvider;

  private Provider<PostCameraView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<PostCameraModel> provideModelProvider;

  private Provider<PostCameraPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerPostCameraComponent postCameraComponent = this;

  private DaggerPostCameraComponent(PostCameraContextModule postCameraContextModuleParam,
      PostCameraModule postCameraModuleParam, AppComponent appComponentParam) {

    initialize(postCameraContextModuleParam, postCameraModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final PostCameraContextModule postCameraContextModuleParam,
      final PostCameraModule postCameraModuleParam, final AppComponent appComponentParam) {
    // Order matters: each provider must be assigned before any later factory that takes it as an
    // argument, because create captures the reference it is given at that moment.
    this.provideCoreContextProvider = DoubleCheck.provider(PostCameraContextModule_ProvideCoreContextFactory.create(postCameraContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(PostCameraModule_ProvideViewFactory.create(postCameraModuleParam, provideCoreContextProvider));
    // These two adapters ask AppComponent on every get without caching, so any sharing of
    // schedulers or preferences is up to AppComponent.
    this.rxSchedulersProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSchedulers(appComponentParam);
    this.rxSharedPreferencesProvider = new com_prilenix_leads__base_leadsy_application_builder_AppComponent_rxSharedPreferences(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(PostCameraModule_ProvideModelFactory.create(postCameraModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));
    // Because model and view come from the DoubleCheck providers above, the presenter receives the
    // same instances that the fragment and the model see.
    this.providePresenterProvider = DoubleCheck.provider(PostCameraModule_ProvidePresenterFactory.create(postCameraModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(PostCameraContextModule_ProvideDialogFactory.create(postCameraContextModuleParam));
  }

  @Override
  public void inject(PostCameraFragment fragment) {
    injectPostCameraFragment(fragment);
  }

  private PostCameraFragment injectPostCameraFragment(PostCameraFragment instance) {
    // The first get on each DoubleCheck provider builds its object. Getting the presenter also
    // builds the model if that has not happened yet, and reuses the view already built on this
    // line.
    PostCameraFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    PostCameraFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    PostCameraFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private PostCameraContextModule postCameraContextModule;

    private PostCameraModule postCameraModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder postCameraContextModule(PostCameraContextModule postCameraContextModule) {
      // checkNotNull rejects a null module at the setter, before build is reached.
      this.postCameraContextModule = Preconditions.checkNotNull(postCameraContextModule);
      return this;
    }

    public Builder postCameraModule(PostCameraModule postCameraModule) {
      this.postCameraModule = Preconditions.checkNotNull(postCameraModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PostCameraComponent build() {
      // The context module and AppComponent must be supplied, or build throws
      // IllegalStateException. Only PostCameraModule has a default, created here with its
      // no-argument constructor.
      Preconditions.checkBuilderRequirement(postCameraContextModule, PostCameraContextModule.class);
      if (postCameraModule == null) {
        this.postCameraModule = new PostCameraModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPostCameraComponent(postCameraContextModule, postCameraModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.rxSchedulers to a Provider; checkNotNullFromComponent throws if the
   * component returns null.
   */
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

  /**
   * Same adapter shape for rxSharedPreferences, which the model factory consumes.
   */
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
