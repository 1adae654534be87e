/*
 * Dagger component that builds and injects the objects a SocialPreviewActivity needs. The Builder
 * collects a SocialPreviewContextModule, an optional SocialPreviewModule and an AppComponent. The
 * constructor wires one provider per binding, caching the module-built ones and forwarding
 * app-level ones to AppComponent. inject then pulls view, presenter and dialog from those
 * providers and writes them into the activity, creating the model and its app-level dependencies
 * on the first presenter request.
 */
package com.prilenix.leads.d_social_editor.social_preview.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_social_editor.social_preview.SocialPreviewActivity;
import com.prilenix.leads.d_social_editor.social_preview.SocialPreviewActivity_MembersInjector;
import com.prilenix.leads.d_social_editor.social_preview.core.SocialPreviewModel;
import com.prilenix.leads.d_social_editor.social_preview.core.SocialPreviewPresenter;
import com.prilenix.leads.d_social_editor.social_preview.core.SocialPreviewView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSocialPreviewComponent implements SocialPreviewComponent {
  /**
   * Provider fields are set once in initialize, which the constructor runs before the component is
   * returned.
   */
  private Provider<SocialPreviewActivity> provideCoreContextProvider;

  private Provider<SocialPreviewView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<SocialPreviewModel> provideModelProvider;

  private Provider<SocialPreviewPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerSocialPreviewComponent(SocialPreviewContextModule socialPreviewContextModuleParam, SocialPreviewModule socialPreviewModuleParam, AppComponent appComponent) {
    initialize(socialPreviewContextModuleParam, socialPreviewModuleParam, appComponent);
  }

  /**
   * Entry point; the constructor is private, so components are made only through Builder.build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives provider objects built on earlier lines, so moving, say,
   * the presenter line above the model line would hand its factory a null provider.
   */
  private void initialize(final SocialPreviewContextModule socialPreviewContextModuleParam, final SocialPreviewModule socialPreviewModuleParam, final AppComponent appComponent) {
    // DoubleCheck.provider caches the first value, so every later get() on this component returns
    // the same SocialPreviewActivity instance.
    this.provideCoreContextProvider = DoubleCheck.provider(SocialPreviewContextModule_ProvideCoreContextFactory.create(socialPreviewContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(SocialPreviewModule_ProvideViewFactory.create(socialPreviewModuleParam, provideCoreContextProvider));
    // The four AppComponent providers are not cached here; each get() calls AppComponent again,
    // and AppComponent's own scoping decides whether the value repeats.
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponent);
    this.provideApiServiceProvider = new AppComponentApiServiceProvider(appComponent);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponent);
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponent);
    // The model is cached, so the Api, RxSharedPreferences and APIServiceHolder are fetched from
    // AppComponent only when the model is first built.
    this.provideModelProvider = DoubleCheck.provider(SocialPreviewModule_ProvideModelFactory.create(socialPreviewModuleParam, provideCoreContextProvider, provideApiServiceProvider, rxSharedPreferencesProvider, provideApiServiceHolderProvider));
    this.providePresenterProvider = DoubleCheck.provider(SocialPreviewModule_ProvidePresenterFactory.create(socialPreviewModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // Cached too, so repeated injections through this component reuse one RxDialog.
    this.provideDialogProvider = DoubleCheck.provider(SocialPreviewContextModule_ProvideDialogFactory.create(socialPreviewContextModuleParam));
  }

  @Override
  public void inject(SocialPreviewActivity context) {
    injectSocialPreviewActivity(context);
  }

  /**
   * Same steps as SocialPreviewActivity_MembersInjector.injectMembers, inlined: the view is
   * created on the first line, and because provideViewProvider caches it, the presenter factory on
   * the next line gets that same view instance from it.
   */
  private SocialPreviewActivity injectSocialPreviewActivity(SocialPreviewActivity instance) {
    SocialPreviewActivity_MembersInjector.injectMView(instance, provideViewProvider.get());
    SocialPreviewActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SocialPreviewActivity_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // Throws NullPointerException if AppComponent returns null for a binding this component
      // treats as non-null.
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  private static final class AppComponentApiServiceProvider implements Provider<Api> {
    private final AppComponent appComponent;

    AppComponentApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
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

  /**
   * Each setter rejects null at once; build checks which modules are required.
   */
  public static final class Builder {
    private SocialPreviewContextModule socialPreviewContextModule;

    private SocialPreviewModule socialPreviewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder socialPreviewContextModule(SocialPreviewContextModule socialPreviewContextModule) {
      this.socialPreviewContextModule = Preconditions.checkNotNull(socialPreviewContextModule);
      return this;
    }

    public Builder socialPreviewModule(SocialPreviewModule socialPreviewModule) {
      this.socialPreviewModule = Preconditions.checkNotNull(socialPreviewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * socialPreviewContextModule and appComponent must be set, or checkBuilderRequirement throws
     * IllegalStateException naming the missing class; SocialPreviewModule is created with its
     * no-argument constructor when not supplied.
     */
    public SocialPreviewComponent build() {
      Preconditions.checkBuilderRequirement(socialPreviewContextModule, SocialPreviewContextModule.class);
      if (socialPreviewModule == null) {
        this.socialPreviewModule = new SocialPreviewModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSocialPreviewComponent(socialPreviewContextModule, socialPreviewModule, appComponent);
    }
  }
}
