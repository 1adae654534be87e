/*
 * Builds the TranslucentNavActivityView by passing the activity from contextProvider to the
 * module's provideView; the activity is fetched on each get rather than at construction, so the
 * factory can exist before the activity is available.
 */
package com.prilenix.leads.d_nav_chat.NavActivity.dagger;

import com.prilenix.leads.d_nav_chat.NavActivity.TranslucentNavActivity;
import com.prilenix.leads.d_nav_chat.NavActivity.core.TranslucentNavActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TranslucentNavActivityModule_ProvideViewFactory implements Factory<TranslucentNavActivityView> {
  private final TranslucentNavActivityModule module;

  private final Provider<TranslucentNavActivity> contextProvider;

  public TranslucentNavActivityModule_ProvideViewFactory(TranslucentNavActivityModule module,
      Provider<TranslucentNavActivity> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TranslucentNavActivityView get() {
    return provideView(module, contextProvider.get());
  }

  public static TranslucentNavActivityModule_ProvideViewFactory create(
      TranslucentNavActivityModule module, Provider<TranslucentNavActivity> contextProvider) {
    return new TranslucentNavActivityModule_ProvideViewFactory(module, contextProvider);
  }

  /**
   * Being static, it builds the view from a module and an activity without a factory instance; a
   * null result throws NullPointerException.
   */
  public static TranslucentNavActivityView provideView(TranslucentNavActivityModule instance,
      TranslucentNavActivity context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
