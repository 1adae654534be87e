/*
 * Dagger component that wires the share-reply activity. It assembles a provider graph from two
 * activity-level modules and an AppComponent, then writes the view, presenter and dialog into the
 * activity's fields. initialize() must build each provider before any provider that depends on it.
 * The context, view, model, presenter and dialog providers are wrapped in DoubleCheck, so each
 * creates its object once per component and then reuses it. The four AppComponent adapters are not
 * wrapped and ask the AppComponent again on every get(). The Builder requires the context module
 * and the AppComponent, and creates the activity module itself if none was given.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyActivity;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyActivity_MembersInjector;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.core.SharedHelpMeReplyActivityModel;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.core.SharedHelpMeReplyActivityPresenter;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.core.SharedHelpMeReplyActivityView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSharedHelpMeReplyActivityComponent implements SharedHelpMeReplyActivityComponent {
  /**
   * Self-reference kept as a field. The code shown never reads it.
   */
  private final DaggerSharedHelpMeReplyActivityComponent sharedHelpMeReplyActivityComponent = this;

  /**
   * Cached per component, so the view, model and every later get() receive the same activity
   * instance.
   */
  private Provider<SharedHelpMeReplyActivity> provideCoreContextProvider;

  private Provider<RxDialog> provideDialogProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<Api> provideApiServiceProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<SharedHelpMeReplyActivityModel> provideModelProvider;

  private Provider<SharedHelpMeReplyActivityView> provideViewProvider;

  private Provider<SharedHelpMeReplyActivityPresenter> providePresenterProvider;

  private DaggerSharedHelpMeReplyActivityComponent(
      SharedHelpMeReplyActivityContextModule sharedHelpMeReplyActivityContextModuleParam,
      SharedHelpMeReplyActivityModule sharedHelpMeReplyActivityModuleParam,
      AppComponent appComponentParam) {
    // All providers are built eagerly in the constructor, but each object is created only on its
    // first get().
    initialize(sharedHelpMeReplyActivityContextModuleParam, sharedHelpMeReplyActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final SharedHelpMeReplyActivityContextModule sharedHelpMeReplyActivityContextModuleParam,
      final SharedHelpMeReplyActivityModule sharedHelpMeReplyActivityModuleParam,
      final AppComponent appComponentParam) {
    // Comes first because the view and model factories below capture this provider when they are
    // created.
    this.provideCoreContextProvider = DoubleCheck.provider(SharedHelpMeReplyActivityContextModule_ProvideCoreContextFactory.create(sharedHelpMeReplyActivityContextModuleParam));

    // The view depends only on the activity, so it can be built before any app-level provider
    // exists.
    this.provideViewProvider = DoubleCheck.provider(SharedHelpMeReplyActivityModule_ProvideViewFactory.create(sharedHelpMeReplyActivityModuleParam, provideCoreContextProvider));

    // Adapters to the AppComponent, without caching. These four must exist before the model and
    // presenter factories that take them as arguments.
    this.rxSchedulersProvider = new AppComponentRxSchedulers(appComponentParam);

    this.provideApiServiceProvider = new AppComponentProvideApiService(appComponentParam);

    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferences(appComponentParam);

    this.provideApiServiceHolderProvider = new AppComponentProvideApiServiceHolder(appComponentParam);

    // Because of DoubleCheck the model is created once, the first time it is needed. That is the
    // presenter's first get(); the view alone does not depend on the model.
    this.provideModelProvider = DoubleCheck.provider(SharedHelpMeReplyActivityModule_ProvideModelFactory.create(sharedHelpMeReplyActivityModuleParam, provideCoreContextProvider, provideApiServiceProvider, rxSharedPreferencesProvider, provideApiServiceHolderProvider));

    // The presenter gets the same cached view that is injected into the activity, because both use
    // provideViewProvider.
    this.providePresenterProvider = DoubleCheck.provider(SharedHelpMeReplyActivityModule_ProvidePresenterFactory.create(sharedHelpMeReplyActivityModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));

    // The dialog depends only on the context module, so it is placed last and nothing else waits
    // on it.
    this.provideDialogProvider = DoubleCheck.provider(SharedHelpMeReplyActivityContextModule_ProvideDialogFactory.create(sharedHelpMeReplyActivityContextModuleParam));
  }

  @Override
  public void inject(SharedHelpMeReplyActivity activity) {
    // Safe to call more than once: the cached providers return the same view, presenter and
    // dialog, so the fields are written again with identical objects.
    injectSharedHelpMeReplyActivity(activity);
  }

  private SharedHelpMeReplyActivity injectSharedHelpMeReplyActivity(
      SharedHelpMeReplyActivity instance) {
    // The view is resolved first. The presenter get() below then reuses that cached view instead
    // of creating a second one.
    SharedHelpMeReplyActivity_MembersInjector.injectMView(instance, provideViewProvider.get());
    SharedHelpMeReplyActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    SharedHelpMeReplyActivity_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  /**
   * Collects the two modules and the AppComponent; each setter rejects null immediately.
   */
  public static final class Builder {
    private SharedHelpMeReplyActivityContextModule sharedHelpMeReplyActivityContextModule;

    private SharedHelpMeReplyActivityModule sharedHelpMeReplyActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder sharedHelpMeReplyActivityContextModule(
        SharedHelpMeReplyActivityContextModule sharedHelpMeReplyActivityContextModule) {
      this.sharedHelpMeReplyActivityContextModule = Preconditions.checkNotNull(sharedHelpMeReplyActivityContextModule);
      return this;
    }

    public Builder sharedHelpMeReplyActivityModule(
        SharedHelpMeReplyActivityModule sharedHelpMeReplyActivityModule) {
      this.sharedHelpMeReplyActivityModule = Preconditions.checkNotNull(sharedHelpMeReplyActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SharedHelpMeReplyActivityComponent build() {
      // The context module has no default: build() throws if it was never set, because only the
      // caller can supply the activity.
      Preconditions.checkBuilderRequirement(sharedHelpMeReplyActivityContextModule, SharedHelpMeReplyActivityContextModule.class);
      // The activity module is optional; a new instance is created here when the caller gave none.
      if (sharedHelpMeReplyActivityModule == null) {
        this.sharedHelpMeReplyActivityModule = new SharedHelpMeReplyActivityModule();
      }
      // Required, since every app-level dependency is read from it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSharedHelpMeReplyActivityComponent(sharedHelpMeReplyActivityContextModule, sharedHelpMeReplyActivityModule, appComponent);
    }
  }

  /**
   * Forwards to appComponent.rxSchedulers() on every call and fails if that returns null. The
   * three adapters below follow the same pattern for the API service, RxSharedPreferences and the
   * API service holder.
   */
  private static final class AppComponentRxSchedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    AppComponentRxSchedulers(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSchedulers());
    }
  }

  private static final class AppComponentProvideApiService implements Provider<Api> {
    private final AppComponent appComponent;

    AppComponentProvideApiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Api get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiService());
    }
  }

  private static final class AppComponentRxSharedPreferences implements Provider<RxSharedPreferences> {
    private final AppComponent appComponent;

    AppComponentRxSharedPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxSharedPreferences());
    }
  }

  private static final class AppComponentProvideApiServiceHolder implements Provider<APIServiceHolder> {
    private final AppComponent appComponent;

    AppComponentProvideApiServiceHolder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public APIServiceHolder get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApiServiceHolder());
    }
  }
}
