/*
 * Builds the object graph for the train-AI pager screen and injects the fragment's view, presenter
 * and dialog. The builder collects two modules and the app-wide component, and initialize wires
 * the providers. The fragment comes from the context module; the model from the API holder,
 * fragment and preferences; the view from fragment and model; the presenter from schedulers, model
 * and view. Each local provider is wrapped in DoubleCheck, so one component builds each of those
 * objects at most once and the view and presenter share one model. The three values taken from
 * AppComponent are fetched anew on every get.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_train_ai_pager.TrainAIPagerFragment;
import com.prilenix.leads.c_main.view.x_train_ai_pager.TrainAIPagerFragment_MembersInjector;
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAIPagerModel;
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAIPagerPresenter;
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAIPagerView;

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
public final class DaggerTrainAIPagerComponent implements TrainAIPagerComponent {
  private final DaggerTrainAIPagerComponent trainAIPagerComponent = this;

  private Provider<TrainAIPagerFragment> provideCoreContextProvider;

  private Provider<APIServiceHolder> provideApiServiceHolderProvider;

  private Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  private Provider<TrainAIPagerModel> provideModelProvider;

  private Provider<TrainAIPagerView> provideViewProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<TrainAIPagerPresenter> providePresenterProvider;

  private Provider<RxDialog> provideDialogProvider;

  // Private, so instances come only from Builder.build, which has already checked the required
  // parts.
  private DaggerTrainAIPagerComponent(TrainAIPagerContextModule trainAIPagerContextModuleParam,
      TrainAIPagerModule trainAIPagerModuleParam, AppComponent appComponentParam) {

    initialize(trainAIPagerContextModuleParam, trainAIPagerModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TrainAIPagerContextModule trainAIPagerContextModuleParam,
      final TrainAIPagerModule trainAIPagerModuleParam, final AppComponent appComponentParam) {
    // These steps must keep their order: each factory is handed provider fields set on earlier
    // lines, and a field read before its assignment would be passed as null.
    this.provideCoreContextProvider = DoubleCheck.provider(TrainAIPagerContextModule_ProvideCoreContextFactory.create(trainAIPagerContextModuleParam));
    this.provideApiServiceHolderProvider = new AppComponentApiServiceHolderProvider(appComponentParam);
    this.rxSharedPreferencesProvider = new AppComponentRxSharedPreferencesProvider(appComponentParam);
    this.provideModelProvider = DoubleCheck.provider(TrainAIPagerModule_ProvideModelFactory.create(trainAIPagerModuleParam, provideApiServiceHolderProvider, provideCoreContextProvider, rxSharedPreferencesProvider));
    this.provideViewProvider = DoubleCheck.provider(TrainAIPagerModule_ProvideViewFactory.create(trainAIPagerModuleParam, provideCoreContextProvider, provideModelProvider));
    this.rxSchedulersProvider = new AppComponentRxSchedulersProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(TrainAIPagerModule_ProvidePresenterFactory.create(trainAIPagerModuleParam, rxSchedulersProvider, provideModelProvider, provideViewProvider));
    // The dialog depends only on the context module, so it is free of the ordering above.
    this.provideDialogProvider = DoubleCheck.provider(TrainAIPagerContextModule_ProvideDialogFactory.create(trainAIPagerContextModuleParam));
  }

  @Override
  public void inject(TrainAIPagerFragment fragment) {
    injectTrainAIPagerFragment(fragment);
  }

  // Fetching the view first creates the fragment and model. The presenter factory then receives
  // those cached objects, so the view passed to it is the same instance injected as mView.
  private TrainAIPagerFragment injectTrainAIPagerFragment(TrainAIPagerFragment instance) {
    TrainAIPagerFragment_MembersInjector.injectMView(instance, provideViewProvider.get());
    TrainAIPagerFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    TrainAIPagerFragment_MembersInjector.injectMDialog(instance, provideDialogProvider.get());
    return instance;
  }

  // Adapts one AppComponent method to a Provider so it can be passed into the factories.
  // checkNotNullFromComponent throws a NullPointerException if that method returns null. The two
  // adapters below work the same way.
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

  public static final class Builder {
    private TrainAIPagerContextModule trainAIPagerContextModule;

    private TrainAIPagerModule trainAIPagerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with a NullPointerException, rather than leaving the
     * failure for build.
     */
    public Builder trainAIPagerContextModule(TrainAIPagerContextModule trainAIPagerContextModule) {
      this.trainAIPagerContextModule = Preconditions.checkNotNull(trainAIPagerContextModule);
      return this;
    }

    public Builder trainAIPagerModule(TrainAIPagerModule trainAIPagerModule) {
      this.trainAIPagerModule = Preconditions.checkNotNull(trainAIPagerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The context module and AppComponent are required, and build throws IllegalStateException
     * naming whichever class is missing. TrainAIPagerModule is optional and defaults to a new
     * instance from its no-argument constructor. Calling build twice yields two components that
     * share these modules but cache separate objects.
     */
    public TrainAIPagerComponent build() {
      Preconditions.checkBuilderRequirement(trainAIPagerContextModule, TrainAIPagerContextModule.class);
      if (trainAIPagerModule == null) {
        this.trainAIPagerModule = new TrainAIPagerModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTrainAIPagerComponent(trainAIPagerContextModule, trainAIPagerModule, appComponent);
    }
  }
}
