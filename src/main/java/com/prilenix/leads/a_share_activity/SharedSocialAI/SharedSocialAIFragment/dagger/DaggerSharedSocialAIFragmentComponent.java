/*
 * Builds the object graph for SharedSocialAIFragment with Dagger and fills in its view, presenter
 * and dialog fields. The Builder collects the context module, the fragment module and the
 * AppComponent, and the constructor then wires a chain of providers in initialize. inject pulls
 * the finished objects from those providers. The fragment instance from the context module feeds
 * both the view and the model, and the model and view in turn feed the presenter; schedulers, the
 * API holder and preferences come from the AppComponent. DoubleCheck makes each wrapped object
 * exist once per component, so repeated inject calls reuse the same instances.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.SharedSocialAIFragment;
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.SharedSocialAIFragment_MembersInjector;
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.core.SharedSocialAIFragmentModel;
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.core.SharedSocialAIFragmentPresenter;
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.core.SharedSocialAIFragmentView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSharedSocialAIFragmentComponent implements SharedSocialAIFragmentComponent {
  private final DaggerSharedSocialAIFragmentComponent sharedSocialAIFragmentComponent = this;

  /**
   * Memoized through DoubleCheck, so the fragment supplied by the context module is fetched once
   * and the same instance reaches both the view factory and the model factory.
   */
  private Provider<SharedSocialAIFragment> provideCoreContextProvider;

  private Provider<SharedSocialAIFragmentView> provideViewProvider;

  private Provider<RxDialog> provideDialogProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  /**
   * The presenter factory is its only consumer, so the model is first created when the presenter
   * is.
   */
  private Provider<SharedSocialAIFragmentModel> provideModelProvider;

  private Provider<SharedSocialAIFragmentPresenter> providePresenterProvider;

  private DaggerSharedSocialAIFragmentComponent(SharedSocialAIFragmentContextModule sharedSocialAIFragmentContextModuleParam, SharedSocialAIFragmentModule sharedSocialAIFragmentModuleParam, AppComponent appComponentParam) {

    initialize(sharedSocialAIFragmentContextModuleParam, sharedSocialAIFragmentModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SharedSocialAIFragmentContextModule sharedSocialAIFragmentContextModuleParam, final SharedSocialAIFragmentModule sharedSocialAIFragmentModuleParam, final AppComponent appComponentParam) {

    // Order matters: each factory captures the provider field values when create runs, so a
    // provider must be assigned before any factory that takes it, or that factory would hold null
    // and fail on its first get. Nothing is built here; each object is created lazily on its first
    // get.
    this.provideCoreContextProvider = DoubleCheck.provider((Provider<SharedSocialAIFragment>) SharedSocialAIFragmentContextModule_ProvideCoreContextFactory.create(sharedSocialAIFragmentContextModuleParam));

    this.provideViewProvider = DoubleCheck.provider((Provider<SharedSocialAIFragmentView>) SharedSocialAIFragmentModule_ProvideViewFactory.create(sharedSocialAIFragmentModuleParam, provideCoreContextProvider));

    // These three AppComponent wrappers are not memoized and ask the AppComponent again on every
    // get. Their only callers are the DoubleCheck-wrapped model and presenter factories, so a
    // successful build asks each one once per component.
    this.rxSchedulersProvider = new RxSchedulersProvider(appComponentParam);

    this.provideApiServiceHolderProvider = new ApiServiceHolderProvider(appComponentParam);

    this.rxSharedPreferencesProvider = new RxSharedPreferencesProvider(appComponentParam);

    this.provideModelProvider = DoubleCheck.provider((Provider<SharedSocialAIFragmentModel>) SharedSocialAIFragmentModule_ProvideModelFactory.create(sharedSocialAIFragmentModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));

    // The presenter receives the memoized view, so the view it drives is the same object that
    // inject places in the fragment's mView field.
    this.providePresenterProvider = DoubleCheck.provider((Provider<SharedSocialAIFragmentPresenter>) SharedSocialAIFragmentModule_ProvidePresenterFactory.create(sharedSocialAIFragmentModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));

    this.provideDialogProvider = DoubleCheck.provider((Provider<RxDialog>) SharedSocialAIFragmentContextModule_ProvideDialogFactory.create(sharedSocialAIFragmentContextModuleParam));

  }

  @Override
  public void inject(SharedSocialAIFragment sharedSocialAIFragmentParam) {

    injectSharedSocialAIFragment(sharedSocialAIFragmentParam);
  }

  private SharedSocialAIFragment injectSharedSocialAIFragment(SharedSocialAIFragment instance) {
    // The first call creates the view, then the presenter, which in turn creates the model, then
    // the dialog. Later calls on the same component return the cached objects, so the fragment's
    // fields match what the presenter holds.
    SharedSocialAIFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SharedSocialAIFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SharedSocialAIFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  public static final class Builder {
    private SharedSocialAIFragmentContextModule sharedSocialAIFragmentContextModule;

    private SharedSocialAIFragmentModule sharedSocialAIFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder sharedSocialAIFragmentContextModule(SharedSocialAIFragmentContextModule sharedSocialAIFragmentContextModuleParam) {
      // Each setter rejects null at once with Preconditions.checkNotNull, so the error surfaces at
      // the call site rather than in build.
      this.sharedSocialAIFragmentContextModule = Preconditions.checkNotNull(sharedSocialAIFragmentContextModuleParam);
      return this;
    }

    public Builder sharedSocialAIFragmentModule(SharedSocialAIFragmentModule sharedSocialAIFragmentModuleParam) {
      this.sharedSocialAIFragmentModule = Preconditions.checkNotNull(sharedSocialAIFragmentModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public SharedSocialAIFragmentComponent build() {
      // The context module and the AppComponent are required, and build throws
      // IllegalStateException naming the first missing one in this check order. The fragment
      // module is optional and falls back to a new no-argument instance.
      if (sharedSocialAIFragmentContextModule == null) {
        throw new IllegalStateException(SharedSocialAIFragmentContextModule.class.getCanonicalName() + " must be set");
      }
      if (sharedSocialAIFragmentModule == null) {
        this.sharedSocialAIFragmentModule = new SharedSocialAIFragmentModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSharedSocialAIFragmentComponent(sharedSocialAIFragmentContextModule, sharedSocialAIFragmentModule, appComponent);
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
}
