/*
 * Builds the object graph for the social pager screen and injects it into a SocialPagerFragment.
 * The Builder collects a SocialPagerContextModule, an optional SocialPagerModule and an
 * AppComponent. initialize then creates the providers in dependency order: fragment first, then
 * the model from the API holder, fragment and preferences, then the view from fragment and model,
 * then the presenter from schedulers, model and view, and last the dialog. inject reads the view,
 * presenter and dialog providers and writes their results into the fragment.
 */
package com.prilenix.leads.d_social_editor.social_edit.pager.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_social_editor.social_edit.pager.SocialPagerFragment;
import com.prilenix.leads.d_social_editor.social_edit.pager.SocialPagerFragment_MembersInjector;
import com.prilenix.leads.d_social_editor.social_edit.pager.core.SocialPagerModel;
import com.prilenix.leads.d_social_editor.social_edit.pager.core.SocialPagerPresenter;
import com.prilenix.leads.d_social_editor.social_edit.pager.core.SocialPagerView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSocialPagerComponent implements SocialPagerComponent {
  private final DaggerSocialPagerComponent socialPagerComponent = this;

  private Provider<SocialPagerFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SocialPagerModel> provideModelProvider;

  private Provider<SocialPagerView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SocialPagerPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerSocialPagerComponent(SocialPagerContextModule socialPagerContextModuleParam,
      SocialPagerModule socialPagerModuleParam, AppComponent appComponentParam) {
    initialize(socialPagerContextModuleParam, socialPagerModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SocialPagerContextModule socialPagerContextModuleParam,
      final SocialPagerModule socialPagerModuleParam, final AppComponent appComponentParam) {
    // Each provider wrapped with DoubleCheck gives one shared instance for the life of this
    // component. For example, the model built for the view is the same object later handed to the
    // presenter.
    this.provideCoreContextProvider = DoubleCheck.provider(SocialPagerContextModule_ProvideCoreContextFactory.create(socialPagerContextModuleParam));
    // The three AppComponent-backed providers are not cached, so each get() asks the AppComponent
    // again and throws if it returns null.
    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    // The model provider must be assigned before the view and presenter factories are created,
    // because they receive the field's current value. Created earlier, they would hold null.
    this.provideModelProvider = DoubleCheck.provider(SocialPagerModule_ProvideModelFactory.create(socialPagerModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(SocialPagerModule_ProvideViewFactory.create(socialPagerModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    // Model and view come from the same cached providers that inject uses, so one model and one
    // view object are shared by the fragment, the view and the presenter.
    this.providePresenterProvider = DoubleCheck.provider(SocialPagerModule_ProvidePresenterFactory.create(socialPagerModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SocialPagerContextModule_ProvideDialogFactory.create(socialPagerContextModuleParam));
  }

  @Override
  public void inject(SocialPagerFragment socialPagerFragment) {
    injectSocialPagerFragment(socialPagerFragment);
  }

  /**
   * The view is fetched first, which builds and caches the fragment reference and the model. The
   * presenter then receives those same cached instances.
   */
  private SocialPagerFragment injectSocialPagerFragment(SocialPagerFragment instance) {
    SocialPagerFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SocialPagerFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SocialPagerFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  private static final class ApiServiceHolderProvider implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    ApiServiceHolderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      // checkNotNullFromComponent throws a NullPointerException here if the AppComponent returns
      // null, rather than letting a null reach a factory.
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

  public static final class Builder {
    private SocialPagerContextModule socialPagerContextModule;

    private SocialPagerModule socialPagerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder socialPagerContextModule(SocialPagerContextModule socialPagerContextModule) {
      // Passing null throws straight away instead of at build time.
      this.socialPagerContextModule = Preconditions.checkNotNull(socialPagerContextModule);
      return this;
    }

    public Builder socialPagerModule(SocialPagerModule socialPagerModule) {
      this.socialPagerModule = Preconditions.checkNotNull(socialPagerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * socialPagerContextModule and appComponent are required, and build throws an
     * IllegalStateException if either was never set. socialPagerModule falls back to an instance
     * made with its no-argument constructor.
     */
    public SocialPagerComponent build() {
      Preconditions.checkBuilderRequirement(socialPagerContextModule, SocialPagerContextModule.class);
      if (socialPagerModule == null) {
        this.socialPagerModule = new SocialPagerModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSocialPagerComponent(socialPagerContextModule, socialPagerModule, appComponent);
    }
  }
}
