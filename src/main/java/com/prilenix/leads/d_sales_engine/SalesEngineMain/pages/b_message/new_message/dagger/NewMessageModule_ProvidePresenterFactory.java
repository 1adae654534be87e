package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core.NewMessageModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core.NewMessagePresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core.NewMessageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

/**
 * Creates the NewMessagePresenter through NewMessageModule.providePresenter from RxSchedulers, the
 * model and the view. get() pulls each dependency from its provider at call time and passes it to
 * the static providePresenter, which also serves callers that already hold the values. The
 * component gives this factory the same memoized model and view providers that the fragment uses,
 * so the presenter and the fragment's mView share objects.
 */
public final class NewMessageModule_ProvidePresenterFactory implements Factory<NewMessagePresenter> {
  private final NewMessageModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<NewMessageModel> modelProvider;

  private final Provider<NewMessageView> viewProvider;

  public NewMessageModule_ProvidePresenterFactory(NewMessageModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<NewMessageModel> modelProvider,
      Provider<NewMessageView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewMessagePresenter get() {
    // Schedulers are fetched first. With the component's wiring, asking for the view also forces
    // the model and fragment context to exist.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static NewMessageModule_ProvidePresenterFactory create(NewMessageModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<NewMessageModel> modelProvider,
      Provider<NewMessageView> viewProvider) {
    return new NewMessageModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static NewMessagePresenter providePresenter(NewMessageModule instance,
      RxSchedulers schedulers, NewMessageModel model, NewMessageView view) {
    // A null presenter from the module throws.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
