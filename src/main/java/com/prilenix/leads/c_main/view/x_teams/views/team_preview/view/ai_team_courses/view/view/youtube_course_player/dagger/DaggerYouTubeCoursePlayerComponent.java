/*
 * Builds the dependency graph for the YouTube course player screen and injects the fragment's
 * view, presenter and dialog. The Builder requires a context module and an AppComponent, and
 * creates a default YouTubeCoursePlayerModule when none is given. initialize wires the providers
 * in dependency order: fragment, AppComponent services, model, view, presenter, then dialog. Every
 * module-backed provider is wrapped in DoubleCheck, so each object is created once per component
 * and then shared. For example, the view and the presenter both receive the same model. The three
 * AppComponent-backed providers instead call into AppComponent on every get.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.YouTubeCoursePlayerFragment;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.YouTubeCoursePlayerFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core.YouTubeCoursePlayerModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core.YouTubeCoursePlayerPresenter;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core.YouTubeCoursePlayerView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerYouTubeCoursePlayerComponent implements YouTubeCoursePlayerComponent {
  private Provider<YouTubeCoursePlayerFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<YouTubeCoursePlayerModel> provideModelProvider;

  private Provider<YouTubeCoursePlayerView> provideViewProvider;

  private Provider<YouTubeCoursePlayerPresenter> providePresenterProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerYouTubeCoursePlayerComponent youTubeCoursePlayerComponent = this;

  private DaggerYouTubeCoursePlayerComponent(
      YouTubeCoursePlayerContextModule youTubeCoursePlayerContextModuleParam,
      YouTubeCoursePlayerModule youTubeCoursePlayerModuleParam, AppComponent appComponentParam) {

    // The constructor is private, so instances come only from Builder.build().
    initialize(youTubeCoursePlayerContextModuleParam, youTubeCoursePlayerModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final YouTubeCoursePlayerContextModule youTubeCoursePlayerContextModuleParam,
      final YouTubeCoursePlayerModule youTubeCoursePlayerModuleParam,
      final AppComponent appComponentParam) {
    // DoubleCheck caches the fragment, so the model and view factories both receive the same
    // instance.
    this.provideCoreContextProvider = DoubleCheck.provider(YouTubeCoursePlayerContextModule_ProvideCoreContextFactory.create(youTubeCoursePlayerContextModuleParam));

    // This and the next two AppComponent adapters do no caching of their own; each get delegates
    // to AppComponent.
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);

    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);

    // create reads provider fields at the moment it is called, so each dependency must be assigned
    // before the factory that uses it; otherwise null would be captured.
    this.provideModelProvider = DoubleCheck.provider(YouTubeCoursePlayerModule_ProvideModelFactory.create(youTubeCoursePlayerModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));

    // The view depends on the cached model, which is why the model is wired just above it.
    this.provideViewProvider = DoubleCheck.provider(YouTubeCoursePlayerModule_ProvideViewFactory.create(youTubeCoursePlayerModuleParam, provideCoreContextProvider, provideModelProvider));

    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);

    // rxSchedulersProvider is assigned on the line above because this factory captures it along
    // with the model and view providers.
    this.providePresenterProvider = DoubleCheck.provider(YouTubeCoursePlayerModule_ProvidePresenterFactory.create(youTubeCoursePlayerModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));

    // The dialog depends only on the context module and is also cached once per component.
    this.provideDialogProvider = DoubleCheck.provider(YouTubeCoursePlayerContextModule_ProvideDialogFactory.create(youTubeCoursePlayerContextModuleParam));
  }

  @Override
  public void inject(YouTubeCoursePlayerFragment target) {
    injectYouTubeCoursePlayerFragment(target);
  }

  private YouTubeCoursePlayerFragment injectYouTubeCoursePlayerFragment(
      YouTubeCoursePlayerFragment instance) {
    // The presenter's get asks the view provider again, but DoubleCheck returns the view already
    // created on this line.
    YouTubeCoursePlayerFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    YouTubeCoursePlayerFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    YouTubeCoursePlayerFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Adapts an AppComponent method to a Provider; checkNotNullFromComponent throws
   * NullPointerException if AppComponent returns null.
   */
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

  /**
   * Collects the modules and parent component. Each setter rejects null immediately, and build
   * checks that the required parts are present.
   */
  public static final class Builder {
    private YouTubeCoursePlayerContextModule youTubeCoursePlayerContextModule;

    private YouTubeCoursePlayerModule youTubeCoursePlayerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder youTubeCoursePlayerContextModule(
        YouTubeCoursePlayerContextModule youTubeCoursePlayerContextModule) {
      this.youTubeCoursePlayerContextModule = Preconditions.checkNotNull(youTubeCoursePlayerContextModule);
      return this;
    }

    public Builder youTubeCoursePlayerModule(YouTubeCoursePlayerModule youTubeCoursePlayerModule) {
      this.youTubeCoursePlayerModule = Preconditions.checkNotNull(youTubeCoursePlayerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public YouTubeCoursePlayerComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming
      // YouTubeCoursePlayerContextModule if it was never set.
      Preconditions.checkBuilderRequirement(youTubeCoursePlayerContextModule, YouTubeCoursePlayerContextModule.class);
      // YouTubeCoursePlayerModule is optional; when it is absent, one is created with its
      // no-argument constructor.
      if (youTubeCoursePlayerModule == null) {
        this.youTubeCoursePlayerModule = new YouTubeCoursePlayerModule();
      }
      // An AppComponent is required, because the model, the schedulers and the API holder all come
      // from it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerYouTubeCoursePlayerComponent(youTubeCoursePlayerContextModule, youTubeCoursePlayerModule, appComponent);
    }
  }
}
