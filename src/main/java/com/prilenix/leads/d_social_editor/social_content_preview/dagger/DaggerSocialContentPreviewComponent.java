/*
 * Assembles the social content preview screen's objects and injects them into a
 * SocialContentPreviewActivity. The Builder collects two modules and an AppComponent, and build()
 * passes them to the constructor. initialize() then wires the providers once: the model feeds both
 * the view and the presenter, and the view also feeds the presenter. The activity, model, view,
 * presenter and dialog are created once per component instance, while the API, preferences, API
 * holder and schedulers are requested from the AppComponent each time they are needed.
 */
package com.prilenix.leads.d_social_editor.social_content_preview.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_social_editor.social_content_preview.SocialContentPreviewActivity;
import com.prilenix.leads.d_social_editor.social_content_preview.SocialContentPreviewActivity_MembersInjector;
import com.prilenix.leads.d_social_editor.social_content_preview.core.SocialContentPreviewModel;
import com.prilenix.leads.d_social_editor.social_content_preview.core.SocialContentPreviewPresenter;
import com.prilenix.leads.d_social_editor.social_content_preview.core.SocialContentPreviewView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("unchecked")
public final class DaggerSocialContentPreviewComponent implements SocialContentPreviewComponent {

  private Provider<SocialContentPreviewActivity> provideCoreContextProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<SocialContentPreviewModel> provideModelProvider;

  private Provider<SocialContentPreviewView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SocialContentPreviewPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerSocialContentPreviewComponent socialContentPreviewComponent = this;

  private DaggerSocialContentPreviewComponent(
      SocialContentPreviewContextModule socialContentPreviewContextModuleParam,
      SocialContentPreviewModule socialContentPreviewModuleParam,
      AppComponent appComponentParam) {

    initialize(socialContentPreviewContextModuleParam, socialContentPreviewModuleParam, appComponentParam);

  }

  /**
   * Callers must supply the context module and AppComponent before build(); the preview module is
   * optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SocialContentPreviewContextModule socialContentPreviewContextModuleParam,
        final SocialContentPreviewModule socialContentPreviewModuleParam, final AppComponent appComponentParam) {

    // DoubleCheck keeps the first result, so every consumer in this component shares one activity
    // instance; the module method is called on the first request, not during initialize().
    this.provideCoreContextProvider =
        DoubleCheck.provider(
            SocialContentPreviewContextModule_ProvideCoreContextFactory.create(
                socialContentPreviewContextModuleParam));

    // This provider does no caching: each get() asks the AppComponent again, so any sharing of
    // these objects is decided there.
    this.provideApiServiceProvider = new ApiProvider(appComponentParam);

    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);

    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);

    // This must be assigned before the view and presenter providers below, because their create()
    // calls capture this field's current value; assigning it later would hand them null and fail
    // on the first get().
    this.provideModelProvider =
        DoubleCheck.provider(
            SocialContentPreviewModule_ProvideModelFactory.create(
                socialContentPreviewModuleParam,
                this.provideCoreContextProvider,
                this.provideApiServiceProvider,
                this.rxSharedPreferencesProvider,
                this.provideApiServiceHolderProvider));

    // Because the view provider is cached and built from the cached model, a later presenter
    // request reuses this same view and model instead of building a second pair.
    this.provideViewProvider =
        DoubleCheck.provider(
            SocialContentPreviewModule_ProvideViewFactory.create(
                socialContentPreviewModuleParam,
                this.provideCoreContextProvider,
                this.provideModelProvider));

    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);

    this.providePresenterProvider =
        DoubleCheck.provider(
            SocialContentPreviewModule_ProvidePresenterFactory.create(
                socialContentPreviewModuleParam,
                this.rxSchedulersProvider,
                this.provideModelProvider,
                this.provideViewProvider));

    // The dialog comes from the context module and is cached like the activity, so repeated
    // inject() calls on one component hand out the same dialog.
    this.provideDialogProvider =
        DoubleCheck.provider(
            SocialContentPreviewContextModule_ProvideDialogFactory.create(
                socialContentPreviewContextModuleParam));
  }

  @Override
  public void inject(SocialContentPreviewActivity target) {
    injectSocialContentPreviewActivity(target);
  }

  private SocialContentPreviewActivity injectSocialContentPreviewActivity(
      SocialContentPreviewActivity instance) {
    // The view is fetched first and cached; the presenter get() on the next line is then built
    // with that same view and the cached model, so the activity's view and the presenter's view
    // are one object.
    SocialContentPreviewActivity_MembersInjector.injectMView(instance, provideViewProvider.get());
    SocialContentPreviewActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SocialContentPreviewActivity_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {

    private SocialContentPreviewContextModule socialContentPreviewContextModule;

    private SocialContentPreviewModule socialContentPreviewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder socialContentPreviewContextModule(
        SocialContentPreviewContextModule socialContentPreviewContextModule) {
      // Each setter rejects null at once with a NullPointerException, so build() only ever sees an
      // unset module, never an explicit null.
      this.socialContentPreviewContextModule = Preconditions.checkNotNull(socialContentPreviewContextModule);
      return this;
    }

    public Builder socialContentPreviewModule(SocialContentPreviewModule socialContentPreviewModule) {
      this.socialContentPreviewModule = Preconditions.checkNotNull(socialContentPreviewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SocialContentPreviewComponent build() {
      // checkBuilderRequirement throws IllegalStateException if the context module or the
      // AppComponent was never set; a missing preview module is instead replaced by a newly
      // constructed default one.
      Preconditions.checkBuilderRequirement(socialContentPreviewContextModule, SocialContentPreviewContextModule.class);
      if (socialContentPreviewModule == null) {
        this.socialContentPreviewModule = new SocialContentPreviewModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSocialContentPreviewComponent(socialContentPreviewContextModule, socialContentPreviewModule, appComponent);
    }
  }

  /**
   * Adapts an AppComponent accessor to the Provider interface; checkNotNullFromComponent throws a
   * NullPointerException if the AppComponent returns null, so consumers never receive null.
   */
  private static final class ApiProvider implements Provider<Api> {

    private final AppComponent appComponent;

    ApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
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
   * Same delegating pattern as ApiProvider; each get() goes back to the AppComponent for the
   * schedulers.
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
