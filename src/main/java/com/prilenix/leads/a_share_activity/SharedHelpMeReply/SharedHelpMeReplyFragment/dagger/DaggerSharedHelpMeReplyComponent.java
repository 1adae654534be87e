/*
 * Builds and injects the object graph for SharedHelpMeReplyFragment. A Builder gathers a context
 * module, an optional SharedHelpMeReplyModule and the AppComponent. The constructor wires the
 * providers once in initialize, and inject then hands a fragment its dialog, view and presenter.
 * Providers from the two modules are cached, so one component gives out one dialog, one model, one
 * view and one presenter, and the fragment's fields and the presenter's arguments share them. The
 * API holder, shared preferences and schedulers are read from the AppComponent on each request and
 * are not cached here.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.SharedHelpMeReplyFragment;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.SharedHelpMeReplyFragment_MembersInjector;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core.SharedHelpMeReplyModel;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core.SharedHelpMeReplyPresenter;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core.SharedHelpMeReplyView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.rxdialog.view.RxDialog;

public final class DaggerSharedHelpMeReplyComponent implements SharedHelpMeReplyComponent {
  /**
   * Each provider field is assigned once in initialize. It is then read by
   * injectSharedHelpMeReplyFragment or by the factories that captured it.
   */
  private Provider<RxDialog> provideDialogProvider;

  /**
   * The fragment held by the context module; the model and view factories receive it through this
   * provider.
   */
  private Provider<SharedHelpMeReplyFragment> provideCoreContextProvider;

  /**
   * Not cached: each get() calls the AppComponent again. The preferences and schedulers providers
   * below behave the same way.
   */
  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<SharedHelpMeReplyModel> provideModelProvider;

  private Provider<SharedHelpMeReplyView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<SharedHelpMeReplyPresenter> providePresenterProvider;

  /**
   * Private: instances come only from Builder.build, which has already checked or defaulted each
   * argument.
   */
  private DaggerSharedHelpMeReplyComponent(SharedHelpMeReplyContextModule sharedHelpMeReplyContextModuleParam, SharedHelpMeReplyModule sharedHelpMeReplyModuleParam, AppComponent appComponent) {
    initialize(sharedHelpMeReplyContextModuleParam, sharedHelpMeReplyModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider fields it is given at that moment, so
   * a provider must be assigned before any line that passes it on. The model needs the context,
   * API holder and preferences; the view needs the context and the model; the presenter needs the
   * schedulers, model and view. Creating the presenter before the view, for example, would hand
   * its factory a null provider and fail with NullPointerException on the first get().
   */
  private void initialize(final SharedHelpMeReplyContextModule sharedHelpMeReplyContextModuleParam, final SharedHelpMeReplyModule sharedHelpMeReplyModuleParam, final AppComponent appComponent) {
    // DoubleCheck.provider memoizes. The module's provideDialog runs at most once per component,
    // on the first get(), and later calls return that same RxDialog.
    this.provideDialogProvider = DoubleCheck.provider(SharedHelpMeReplyContextModule_ProvideDialogFactory.create(sharedHelpMeReplyContextModuleParam));
    this.provideCoreContextProvider = DoubleCheck.provider(SharedHelpMeReplyContextModule_ProvideCoreContextFactory.create(sharedHelpMeReplyContextModuleParam));
    // A plain wrapper, not memoized, so provideApiServiceHolder on the AppComponent runs on every
    // get(). Here that happens once, because only the cached model provider asks for it.
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponent);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponent);
    // Both the view and the presenter factories capture this provider, so both receive the same
    // model instance.
    this.provideModelProvider = DoubleCheck.provider(SharedHelpMeReplyModule_ProvideModelFactory.create(sharedHelpMeReplyModuleParam, provideCoreContextProvider, provideApiServiceHolderProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(SharedHelpMeReplyModule_ProvideViewFactory.create(sharedHelpMeReplyModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponent);
    // The presenter receives the cached view, which is the same object injected into the
    // fragment's mView.
    this.providePresenterProvider = DoubleCheck.provider(SharedHelpMeReplyModule_ProvidePresenterFactory.create(sharedHelpMeReplyModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
  }

  @Override
  public void inject(SharedHelpMeReplyFragment context) {
    // The helper's return value is discarded; the fragment is filled in place.
    injectSharedHelpMeReplyFragment(context);
  }

  /**
   * Fields are set in the order dialog, view, presenter. Because every provider used here is
   * cached, a second inject into another fragment receives the same dialog, view and presenter
   * that were built with the first fragment.
   */
  private SharedHelpMeReplyFragment injectSharedHelpMeReplyFragment(SharedHelpMeReplyFragment instance) {
    SharedHelpMeReplyFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    SharedHelpMeReplyFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    SharedHelpMeReplyFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Adapts an AppComponent accessor to Provider. checkNotNullFromComponent throws
   * NullPointerException if the accessor returns null.
   */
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
   * Same adapter pattern for shared preferences, with the same null check on each get().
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

  /**
   * Same adapter pattern for the schedulers, with the same null check on each get().
   */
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

  /**
   * Collects the component's inputs. Each setter rejects null at once with NullPointerException
   * and returns the builder for chaining.
   */
  public static final class Builder {
    private SharedHelpMeReplyContextModule sharedHelpMeReplyContextModule;

    private SharedHelpMeReplyModule sharedHelpMeReplyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder sharedHelpMeReplyContextModule(SharedHelpMeReplyContextModule sharedHelpMeReplyContextModule) {
      this.sharedHelpMeReplyContextModule = Preconditions.checkNotNull(sharedHelpMeReplyContextModule);
      return this;
    }

    public Builder sharedHelpMeReplyModule(SharedHelpMeReplyModule sharedHelpMeReplyModule) {
      this.sharedHelpMeReplyModule = Preconditions.checkNotNull(sharedHelpMeReplyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and the AppComponent are required, and checkBuilderRequirement throws
     * IllegalStateException naming the missing class. SharedHelpMeReplyModule is optional and
     * defaults to one made with its no-argument constructor, so a builder that never calls
     * sharedHelpMeReplyModule still builds.
     */
    public SharedHelpMeReplyComponent build() {
      Preconditions.checkBuilderRequirement(sharedHelpMeReplyContextModule, SharedHelpMeReplyContextModule.class);
      if (sharedHelpMeReplyModule == null) {
        this.sharedHelpMeReplyModule = new SharedHelpMeReplyModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSharedHelpMeReplyComponent(sharedHelpMeReplyContextModule, sharedHelpMeReplyModule, appComponent);
    }
  }
}
