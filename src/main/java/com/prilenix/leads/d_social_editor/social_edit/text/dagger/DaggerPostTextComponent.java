/*
 * Builds the object graph for the post text screen and injects its view, presenter and dialog into
 * a PostTextFragment. The Builder collects the two modules and the AppComponent, and the
 * constructor wires every provider once, in dependency order: fragment context, preferences,
 * model, view, schedulers, presenter, then dialog. Each module-backed provider is wrapped in
 * DoubleCheck, so one component instance hands out a single model, view, presenter and dialog
 * however often they are requested, and the view and presenter share the same model. Preferences
 * and schedulers are fetched from the AppComponent on every request through the two nested
 * providers.
 */
package com.prilenix.leads.d_social_editor.social_edit.text.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.d_social_editor.social_edit.text.PostTextFragment;
import com.prilenix.leads.d_social_editor.social_edit.text.PostTextFragment_MembersInjector;
import com.prilenix.leads.d_social_editor.social_edit.text.core.PostTextModel;
import com.prilenix.leads.d_social_editor.social_edit.text.core.PostTextPresenter;
import com.prilenix.leads.d_social_editor.social_edit.text.core.PostTextView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerPostTextComponent implements PostTextComponent {
  private Provider<PostTextFragment> provideCoreContextProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<PostTextModel> provideModelProvider;

  private Provider<PostTextView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<PostTextPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private final DaggerPostTextComponent postTextComponent = this;

  /**
   * Reachable only through Builder.build, so both modules and the AppComponent have already been
   * null-checked or defaulted by the time initialize runs.
   */
  private DaggerPostTextComponent(PostTextContextModule postTextContextModuleParam,
      PostTextModule postTextModuleParam, AppComponent appComponentParam) {

    initialize(postTextContextModuleParam, postTextModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory captures the provider fields as they are at
   * creation. For example, creating the model factory before provideCoreContextProvider is set
   * would capture null, and the first get() would throw NullPointerException.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PostTextContextModule postTextContextModuleParam,
      final PostTextModule postTextModuleParam, final AppComponent appComponentParam) {
    provideCoreContextProvider = DoubleCheck.provider(PostTextContextModule_ProvideCoreContextFactory.create(postTextContextModuleParam));
    // Not wrapped in DoubleCheck, so each get() asks the AppComponent again; whether that yields
    // the same preferences object depends on the AppComponent.
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(PostTextModule_ProvideModelFactory.create(postTextModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(PostTextModule_ProvideViewFactory.create(postTextModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(PostTextModule_ProvidePresenterFactory.create(postTextModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(PostTextContextModule_ProvideDialogFactory.create(postTextContextModuleParam));
  }

  @Override
  public void inject(PostTextFragment fragment) {
    injectPostTextFragment(fragment);
  }

  /**
   * Resolving the view first also creates and caches the fragment context and the model. The
   * presenter lookup then reuses that cached model and view instead of building new ones.
   */
  private PostTextFragment injectPostTextFragment(PostTextFragment instance) {
    PostTextFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    PostTextFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    PostTextFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Holds the modules until build. Each setter fails at once with NullPointerException on a null
   * argument rather than deferring the error to build.
   */
  public static final class Builder {
    private PostTextContextModule postTextContextModule;

    private PostTextModule postTextModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder postTextContextModule(PostTextContextModule postTextContextModule) {
      this.postTextContextModule = Preconditions.checkNotNull(postTextContextModule);
      return this;
    }

    public Builder postTextModule(PostTextModule postTextModule) {
      this.postTextModule = Preconditions.checkNotNull(postTextModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and the AppComponent are required, and checkBuilderRequirement throws
     * IllegalStateException if either was never set. PostTextModule is optional and defaults to a
     * new instance. Calling build twice gives two independent components that share the same
     * module objects but cache separate instances.
     */
    public PostTextComponent build() {
      Preconditions.checkBuilderRequirement(postTextContextModule, PostTextContextModule.class);
      if (postTextModule == null) {
        this.postTextModule = new PostTextModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPostTextComponent(postTextContextModule, postTextModule, appComponent);
    }
  }

  /**
   * Adapts the AppComponent's schedulers accessor to Provider so the presenter factory can depend
   * on it like any other provider.
   */
  private static final class AppComponentRxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // Throws NullPointerException if the AppComponent returns null, so a missing binding
      // surfaces here and not later inside the presenter.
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
