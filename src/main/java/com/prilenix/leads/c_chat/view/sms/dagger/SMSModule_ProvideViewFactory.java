/*
 * Builds the SMSView from the fragment and the model through SMSModule.provideView, pulling both
 * from providers on each get and throwing if the module returns null.
 */
package com.prilenix.leads.c_chat.view.sms.dagger;

import com.prilenix.leads.c_chat.view.sms.SMSFragment;
import com.prilenix.leads.c_chat.view.sms.core.SMSModel;
import com.prilenix.leads.c_chat.view.sms.core.SMSView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SMSModule_ProvideViewFactory implements Factory<SMSView> {
  private final SMSModule module;

  private final Provider<SMSFragment> contextProvider;

  private final Provider<SMSModel> modelProvider;

  public SMSModule_ProvideViewFactory(SMSModule module, Provider<SMSFragment> contextProvider,
      Provider<SMSModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public SMSView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static SMSModule_ProvideViewFactory create(SMSModule module,
      Provider<SMSFragment> contextProvider, Provider<SMSModel> modelProvider) {
    return new SMSModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static SMSView provideView(SMSModule instance, SMSFragment context, SMSModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
