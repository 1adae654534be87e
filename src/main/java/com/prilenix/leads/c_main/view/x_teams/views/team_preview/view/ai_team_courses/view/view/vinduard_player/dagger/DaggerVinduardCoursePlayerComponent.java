/*
 * Builds and holds the object graph for one course-player screen: a model, a view and a presenter,
 * plus a dialog. These come from two modules and a parent AppComponent. Builder collects the
 * modules and the AppComponent, and build hands them to the constructor, which wires all providers
 * once in initialize. inject then fills a fragment's view, presenter and dialog through the static
 * setters of VinduardCoursePlayerFragment_MembersInjector. The module-backed providers are cached,
 * so one component instance gives every caller the same model, view, presenter and dialog.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.VinduardCoursePlayerFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.VinduardCoursePlayerFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core.VinduardCoursePlayerModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core.VinduardCoursePlayerPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.core.VinduardCoursePlayerView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerVinduardCoursePlayerComponent implements VinduardCoursePlayerComponent {
  private final DaggerVinduardCoursePlayerComponent vinduardCoursePlayerComponent = this;

  // The three AppComponent-backed providers are not cached and ask the parent on each get(). The
  // other providers are wrapped in DoubleCheck and create their object once per component.
  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<VinduardCoursePlayerFragment> provideCoreContextProvider;

  private Provider<VinduardCoursePlayerModel> provideModelProvider;

  private Provider<VinduardCoursePlayerView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<VinduardCoursePlayerPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerVinduardCoursePlayerComponent(
      VinduardCoursePlayerContextModule vinduardCoursePlayerContextModuleParam,
      VinduardCoursePlayerModule vinduardCoursePlayerModuleParam,
      AppComponent appComponentParam) {
    initialize(vinduardCoursePlayerContextModuleParam, vinduardCoursePlayerModuleParam, appComponentParam);

  }

  // Set the context module and the AppComponent, optionally set the plain module, then call build.
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final VinduardCoursePlayerContextModule vinduardCoursePlayerContextModuleParam,
      final VinduardCoursePlayerModule vinduardCoursePlayerModuleParam,
      final AppComponent appComponentParam) {
    // Order matters here: each provider is created before any factory that takes it. The model
    // factory needs the context, API holder and preferences providers, the view factory needs the
    // model provider, and the presenter factory needs schedulers, model and view.
    // DoubleCheck.provider keeps the first result, and nothing is built at this point; each object
    // is created on its first get().
    this.provideCoreContextProvider = DoubleCheck.provider(VinduardCoursePlayerContextModule_ProvideCoreContextFactory.create(vinduardCoursePlayerContextModuleParam));
    this.provideApiServiceHolderProvider = new AppComponentProvideApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(VinduardCoursePlayerModule_ProvideModelFactory.create(vinduardCoursePlayerModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    // The model is cached, so the model given to the view and the one given to the presenter are
    // the same instance.
    this.provideViewProvider = DoubleCheck.provider(VinduardCoursePlayerModule_ProvideViewFactory.create(vinduardCoursePlayerModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(VinduardCoursePlayerModule_ProvidePresenterFactory.create(vinduardCoursePlayerModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(VinduardCoursePlayerContextModule_ProvideDialogFactory.create(vinduardCoursePlayerContextModuleParam));
  }

  @Override
  public void inject(VinduardCoursePlayerFragment fragment) {
    injectVinduardCoursePlayerFragment(fragment);
  }

  // Trace: the view line creates the context, model and view. The presenter line reuses the cached
  // model and view and only adds schedulers, so the presenter and the fragment's mView hold one
  // view object. Calling inject on a second fragment with the same component hands it those same
  // objects again.
  private VinduardCoursePlayerFragment injectVinduardCoursePlayerFragment(
      VinduardCoursePlayerFragment instance) {
    VinduardCoursePlayerFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    VinduardCoursePlayerFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    VinduardCoursePlayerFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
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

  private static final class AppComponentProvideApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    AppComponentProvideApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }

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

  public static final class Builder {
    private VinduardCoursePlayerContextModule vinduardCoursePlayerContextModule;

    private VinduardCoursePlayerModule vinduardCoursePlayerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder vinduardCoursePlayerContextModule(
        VinduardCoursePlayerContextModule vinduardCoursePlayerContextModule) {
      // The setters reject null at once with NullPointerException, so a bad argument fails at the
      // call site rather than in build.
      this.vinduardCoursePlayerContextModule = Preconditions.checkNotNull(vinduardCoursePlayerContextModule);
      return this;
    }

    public Builder vinduardCoursePlayerModule(
        VinduardCoursePlayerModule vinduardCoursePlayerModule) {
      this.vinduardCoursePlayerModule = Preconditions.checkNotNull(vinduardCoursePlayerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public VinduardCoursePlayerComponent build() {
      // The context module and the AppComponent are required. build throws IllegalStateException
      // naming the class if either was not set. The plain module is optional and defaults to a new
      // VinduardCoursePlayerModule.
      Preconditions.checkBuilderRequirement(vinduardCoursePlayerContextModule, VinduardCoursePlayerContextModule.class);
      if (vinduardCoursePlayerModule == null) {
        this.vinduardCoursePlayerModule = new VinduardCoursePlayerModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVinduardCoursePlayerComponent(vinduardCoursePlayerContextModule, vinduardCoursePlayerModule, appComponent);
    }
  }
}
