/*
 * Wires the social AI fragment's view, model, presenter and dialog together and injects them into
 * a SocialAIFragment. A Builder collects the two fragment modules and the app-wide AppComponent.
 * The constructor then builds a chain of providers once, and inject() pulls the view, presenter
 * and dialog out of that chain into the fragment. Fragment-level objects are wrapped in
 * DoubleCheck, so each is made at most once per component instance. Schedulers, the API service
 * holder and shared preferences are fetched from AppComponent on every request. The fragment
 * supplied by the context module feeds the view and the model, and the model and view in turn feed
 * the presenter.
 */
package com.prilenix.leads.c_main.view.c_social_ai.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_social_ai.SocialAIFragment;
import com.prilenix.leads.c_main.view.c_social_ai.SocialAIFragment_MembersInjector;
import com.prilenix.leads.c_main.view.c_social_ai.core.SocialAIFragmentModel;
import com.prilenix.leads.c_main.view.c_social_ai.core.SocialAIFragmentPresenter;
import com.prilenix.leads.c_main.view.c_social_ai.core.SocialAIFragmentView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSocialAIFragmentComponent implements SocialAIFragmentComponent {
  private Provider<SocialAIFragmentView> provideViewProvider;

  /**
   * These three are not wrapped in DoubleCheck, so each get() calls AppComponent again and this
   * component keeps no copy of its own.
   */
  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SocialAIFragmentModel> provideModelProvider;

  private Provider<SocialAIFragmentPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  /**
   * Cached provider of the fragment held by the context module; the view and model providers both
   * read it, so they receive the same fragment.
   */
  private Provider<SocialAIFragment> provideCoreContextProvider;

  private final DaggerSocialAIFragmentComponent socialAIFragmentComponent = this;

  private DaggerSocialAIFragmentComponent(
      SocialAIFragmentContextModule socialAIFragmentContextModuleParam,
      SocialAIFragmentModule socialAIFragmentModuleParam,
      AppComponent appComponentParam) {

    initialize(socialAIFragmentContextModuleParam, socialAIFragmentModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }


  private void initialize(final SocialAIFragmentContextModule socialAIFragmentContextModuleParam,
      final SocialAIFragmentModule socialAIFragmentModuleParam,
      final AppComponent appComponentParam) {
    // Order matters because each factory captures the provider fields as they stand when it is
    // created. The core context provider must be set before the view and model factories, and the
    // model and view providers before the presenter factory; reordering would hand a factory a
    // null provider.
    this.provideCoreContextProvider = DoubleCheck.provider(SocialAIFragmentContextModule_ProvideCoreContextFactory.create(socialAIFragmentContextModuleParam));
    this.provideViewProvider = DoubleCheck.provider(SocialAIFragmentModule_ProvideViewFactory.create(socialAIFragmentModuleParam, provideCoreContextProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    this.provideApiServiceHolderProvider = new AppComponentProvideApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(SocialAIFragmentModule_ProvideModelFactory.create(socialAIFragmentModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.providePresenterProvider = DoubleCheck.provider(SocialAIFragmentModule_ProvidePresenterFactory.create(socialAIFragmentModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The dialog depends only on the context module, so its position in this sequence is free.
    this.provideDialogProvider = DoubleCheck.provider(SocialAIFragmentContextModule_ProvideDialogFactory.create(socialAIFragmentContextModuleParam));
  }

  @Override
  public void inject(SocialAIFragment fragment) {
    injectSocialAIFragment(fragment);
  }

  private SocialAIFragment injectSocialAIFragment(SocialAIFragment instance) {
    // The view is fetched first and cached. The presenter lookup below reuses that same cached
    // view and builds the model on first use, so the fragment's view field and the presenter's
    // view are one object.
    SocialAIFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SocialAIFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SocialAIFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private SocialAIFragmentContextModule socialAIFragmentContextModule;

    private SocialAIFragmentModule socialAIFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder socialAIFragmentContextModule(
        SocialAIFragmentContextModule socialAIFragmentContextModule) {
      // Rejects null at once with a NullPointerException, so build() only ever sees unset fields,
      // never explicitly nulled ones.
      this.socialAIFragmentContextModule = Preconditions.checkNotNull(socialAIFragmentContextModule);
      return this;
    }

    public Builder socialAIFragmentModule(SocialAIFragmentModule socialAIFragmentModule) {
      this.socialAIFragmentModule = Preconditions.checkNotNull(socialAIFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws if the context module or AppComponent was never set, while a missing
     * SocialAIFragmentModule is replaced by one made with its no-argument constructor.
     */
    public SocialAIFragmentComponent build() {
      Preconditions.checkBuilderRequirement(socialAIFragmentContextModule, SocialAIFragmentContextModule.class);
      if (socialAIFragmentModule == null) {
        this.socialAIFragmentModule = new SocialAIFragmentModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSocialAIFragmentComponent(socialAIFragmentContextModule, socialAIFragmentModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent's shared preferences accessor to a Provider; a null return surfaces as a
   * NullPointerException when get() runs, not at construction.
   */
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
}
