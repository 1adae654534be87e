/*
 * Builds a WritePresenter from RxSchedulers, a WriteModel and a WriteView taken from providers and
 * passed to WriteModule.providePresenter. Providers are read only inside get, so the presenter's
 * inputs are whatever those providers yield at that moment.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.dagger;

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core.WriteModel;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core.WritePresenter;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core.WriteView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@SuppressWarnings("KotlinInternalInJava")
public final class WriteModule_ProvidePresenterFactory implements Factory<WritePresenter> {
  private final WriteModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<WriteModel> modelProvider;

  private final Provider<WriteView> viewProvider;

  public WriteModule_ProvidePresenterFactory(WriteModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<WriteModel> modelProvider,
      Provider<WriteView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WritePresenter get() {
    // Arguments are fetched in the order schedulers, model, view. When the model and view
    // providers cache, as in DaggerWriteComponent, the presenter shares the instances the fragment
    // receives.
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static WriteModule_ProvidePresenterFactory create(WriteModule module,
      Provider<RxSchedulers> schedulersProvider, Provider<WriteModel> modelProvider,
      Provider<WriteView> viewProvider) {
    return new WriteModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static WritePresenter providePresenter(WriteModule instance, RxSchedulers schedulers,
      WriteModel model, WriteView view) {
    // Throws NullPointerException if the module returns null, so this path never fills a presenter
    // field with null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
