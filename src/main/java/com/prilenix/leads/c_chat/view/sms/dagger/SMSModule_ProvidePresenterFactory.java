/*
 * Builds the SMSPresenter from schedulers, model and view through SMSModule.providePresenter,
 * resolving each one from its provider on every get. In DaggerSMSComponent the model and view
 * providers are cached, so the presenter gets the same model the view was built with.
 */
package com.prilenix.leads.c_chat.view.sms.dagger;

import com.prilenix.leads.c_chat.view.sms.core.SMSModel;
import com.prilenix.leads.c_chat.view.sms.core.SMSPresenter;
import com.prilenix.leads.c_chat.view.sms.core.SMSView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class SMSModule_ProvidePresenterFactory implements Factory<SMSPresenter> {
  private final SMSModule module;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SMSModel> modelProvider;

  private final Provider<SMSView> viewProvider;

  public SMSModule_ProvidePresenterFactory(SMSModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<SMSModel> modelProvider,
      Provider<SMSView> viewProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SMSPresenter get() {
    return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
  }

  public static SMSModule_ProvidePresenterFactory create(SMSModule module,
      Provider<RxSchedulers> schedulersProvider,
      Provider<SMSModel> modelProvider,
      Provider<SMSView> viewProvider) {
    return new SMSModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
  }

  public static SMSPresenter providePresenter(SMSModule instance, RxSchedulers schedulers,
      SMSModel model, SMSView view) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(schedulers, model, view));
  }
}
