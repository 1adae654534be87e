/*
 * Builds the object graph for the social screen and fills a SocialFragment's view, presenter and
 * dialog. Builder collects a SocialContextModule and an AppComponent, both required, plus an
 * optional SocialModule, and build passes them to the constructor, which wires every provider once
 * in initialize. The fragment that SocialContextModule supplies feeds both the view and the model,
 * and the model, the view and the app-wide RxSchedulers go into the presenter. Every provider
 * except the two backed by AppComponent is wrapped in DoubleCheck, so each of those objects is
 * created at most once per component and then shared. For example, the presenter and the fragment
 * receive the same SocialView.
 */
package com.prilenix.leads.c_main.view.x_social.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.c_main.view.x_social.SocialFragment;
import com.prilenix.leads.c_main.view.x_social.SocialFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_social.core.SocialModel;
import com.prilenix.leads.c_main.view.x_social.core.SocialPresenter;
import com.prilenix.leads.c_main.view.x_social.core.SocialView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSocialComponent implements SocialComponent {
  private final DaggerSocialComponent socialComponent = this;

  /**
   * Cached provider of the fragment itself; the view and model factories both read from it, so
   * they get the same fragment instance.
   */
  private Provider<SocialFragment> provideCoreContextProvider;

  private Provider<SocialView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SocialModel> provideModelProvider;

  private Provider<SocialPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  private DaggerSocialComponent(SocialContextModule socialContextModuleParam,
      SocialModule socialModuleParam, AppComponent appComponentParam) {
    initialize(socialContextModuleParam, socialModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SocialContextModule socialContextModuleParam,
      final SocialModule socialModuleParam, final AppComponent appComponentParam) {
    this.provideCoreContextProvider = DoubleCheck.provider(SocialContextModule_ProvideCoreContextFactory.create(socialContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(SocialModule_ProvideViewFactory.create(socialModuleParam, provideCoreContextProvider));
    // Not wrapped in DoubleCheck, so each get() asks the AppComponent again and leaves any caching
    // to it.
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(SocialModule_ProvideModelFactory.create(socialModuleParam, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.providePresenterProvider = DoubleCheck.provider(SocialModule_ProvidePresenterFactory.create(socialModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    this.provideDialogProvider = DoubleCheck.provider(SocialContextModule_ProvideDialogFactory.create(socialContextModuleParam));
  }

  @Override
  public void inject(SocialFragment socialFragment) {
    injectSocialFragment(socialFragment);
  }

  /**
   * The view is fetched first; when the presenter's factory then asks provideViewProvider, it gets
   * the same cached SocialView that was just put into mView.
   */
  private SocialFragment injectSocialFragment(SocialFragment instance) {
    SocialFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SocialFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SocialFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private SocialContextModule socialContextModule;

    private SocialModule socialModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder socialContextModule(SocialContextModule socialContextModule) {
      // checkNotNull rejects null at once, so a null module fails here and not later in build().
      this.socialContextModule = Preconditions.checkNotNull(socialContextModule);
      return this;
    }

    public Builder socialModule(SocialModule socialModule) {
      this.socialModule = Preconditions.checkNotNull(socialModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SocialComponent build() {
      Preconditions.checkBuilderRequirement(socialContextModule, SocialContextModule.class);
      // SocialModule may be left out, in which case a new one is made with its no-argument
      // constructor; leaving out either of the other two makes checkBuilderRequirement throw
      // IllegalStateException.
      if (socialModule == null) {
        this.socialModule = new SocialModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSocialComponent(socialContextModule, socialModule, appComponent);
    }
  }

  private static final class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    RxSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // Throws NullPointerException if the AppComponent returns null, instead of passing null on
      // to the presenter's factory.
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
}
