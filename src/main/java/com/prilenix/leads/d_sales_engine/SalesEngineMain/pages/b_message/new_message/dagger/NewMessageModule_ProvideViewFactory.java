/*
 * Creates the NewMessageView through NewMessageModule.provideView from the NewMessageFragment and
 * the model, resolving both providers only when get() runs. The static provideView applies the
 * same null check for callers that already hold the values. In DaggerNewMessageComponent this
 * factory sits inside DoubleCheck, so the view is built once per component and reused by the
 * presenter.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.dagger;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.NewMessageFragment;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core.NewMessageModel;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.core.NewMessageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewMessageModule_ProvideViewFactory implements Factory<NewMessageView> {
  private final NewMessageModule module;

  private final Provider<NewMessageFragment> contextProvider;

  private final Provider<NewMessageModel> modelProvider;

  public NewMessageModule_ProvideViewFactory(NewMessageModule module,
      Provider<NewMessageFragment> contextProvider, Provider<NewMessageModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewMessageView get() {
    // The fragment is fetched before the model, though the model's own factory asks for the same
    // memoized fragment.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static NewMessageModule_ProvideViewFactory create(NewMessageModule module,
      Provider<NewMessageFragment> contextProvider, Provider<NewMessageModel> modelProvider) {
    return new NewMessageModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static NewMessageView provideView(NewMessageModule instance, NewMessageFragment context,
      NewMessageModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
