/*
 * Wires the course player object graph. The builder collects the context module, the course player
 * module and the AppComponent. The constructor links every provider once in initialize, and inject
 * then fills the fragment's view, presenter and dialog fields. The dialog, fragment, model, view
 * and presenter providers are wrapped in DoubleCheck, so each component instance creates each of
 * them at most once and shares it. The scheduler, preferences and API holder providers forward to
 * AppComponent on every call. No module method runs during initialize; each runs on its first get.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.e_refer.CoursePlayerFragment;
import com.prilenix.leads.c_main.view.e_refer.CoursePlayerFragment_MembersInjector;
import com.prilenix.leads.c_main.view.e_refer.core.CoursePlayerView;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.core.CoursePlayerModel;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.core.CoursePlayerPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerCoursePlayerComponent implements CoursePlayerComponent {
  private Provider<RxDialog> provideDialogProvider;

  private Provider<CoursePlayerFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<CoursePlayerModel> provideModelProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<CoursePlayerView> provideViewProvider;

  private Provider<CoursePlayerPresenter> providePresenterProvider;

  private final DaggerCoursePlayerComponent coursePlayerComponent = this;

  /**
   * Private, so only Builder.build creates a component, after it has checked its required inputs.
   */
  private DaggerCoursePlayerComponent(
      CoursePlayerContextModule coursePlayerContextModuleParam,
      CoursePlayerModule coursePlayerModuleParam,
      AppComponent appComponentParam) {

    initialize(coursePlayerContextModuleParam, coursePlayerModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before a factory that takes it is created. So the context
   * providers and the AppComponent adapters come before the model, the model before the view, and
   * the model and view before the presenter. Reordering these would pass still-null fields into
   * the factories, and the later get calls would fail.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final CoursePlayerContextModule coursePlayerContextModuleParam,
      final CoursePlayerModule coursePlayerModuleParam,
      final AppComponent appComponentParam) {
    // DoubleCheck keeps the first value, so one dialog serves the whole component and the module
    // is asked only once.
    this.provideDialogProvider =
        DoubleCheck.provider(
            CoursePlayerContextModule_ProvideDialogFactory.create(
                coursePlayerContextModuleParam));
    this.provideCoreContextProvider =
        DoubleCheck.provider(
            CoursePlayerContextModule_ProvideCoreContextFactory.create(
                coursePlayerContextModuleParam));
    // Not cached: every get calls AppComponent again, so any reuse depends on AppComponent itself.
    this.provideApiServiceHolderProvider =
        new ApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider =
        new RxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider =
        DoubleCheck.provider(
            CoursePlayerModule_ProvideModelFactory.create(
                coursePlayerModuleParam,
                provideApiServiceHolderProvider,
                provideCoreContextProvider,
                rxSharedPreferencesProvider));
    this.provideViewProvider =
        DoubleCheck.provider(
            CoursePlayerModule_ProvideViewFactory.create(
                coursePlayerModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider =
        new RxSchedulersProvider(appComponentParam);
    this.providePresenterProvider =
        DoubleCheck.provider(
            CoursePlayerModule_ProvidePresenterFactory.create(
                coursePlayerModuleParam,
                rxSchedulersProvider,
                provideModelProvider,
                provideViewProvider));
  }

  @Override
  public void inject(CoursePlayerFragment coreContext) {
    injectCoursePlayerFragment(coreContext);
  }

  /**
   * Asks for the view first, then the presenter, then the dialog. The view request builds the
   * model, so the presenter reuses both cached objects. The fields are set on the given fragment,
   * and that same instance is returned.
   */
  private CoursePlayerFragment injectCoursePlayerFragment(CoursePlayerFragment instance) {
    CoursePlayerFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    CoursePlayerFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    CoursePlayerFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private CoursePlayerContextModule coursePlayerContextModule;

    private CoursePlayerModule coursePlayerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A null argument throws NullPointerException at once rather than at build time.
     */
    public Builder coursePlayerContextModule(CoursePlayerContextModule coursePlayerContextModule) {
      this.coursePlayerContextModule = Preconditions.checkNotNull(coursePlayerContextModule);
      return this;
    }

    public Builder coursePlayerModule(CoursePlayerModule coursePlayerModule) {
      this.coursePlayerModule = Preconditions.checkNotNull(coursePlayerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and the AppComponent must have been set, or checkBuilderRequirement
     * throws IllegalStateException. Only the course player module is optional; it defaults to a
     * new CoursePlayerModule made with its no-argument constructor.
     */
    public CoursePlayerComponent build() {
      Preconditions.checkBuilderRequirement(coursePlayerContextModule, CoursePlayerContextModule.class);
      if (coursePlayerModule == null) {
        this.coursePlayerModule = new CoursePlayerModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCoursePlayerComponent(
          coursePlayerContextModule, coursePlayerModule, appComponent);
    }
  }

  /**
   * Like the two adapters below, this reads one binding from AppComponent on each get and rejects
   * null with NullPointerException, so AppComponent values can join the local graph as Providers.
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

  private static final class RxSharedPreferencesProvider
      implements Provider<RxSharedPreferences> {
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
}
