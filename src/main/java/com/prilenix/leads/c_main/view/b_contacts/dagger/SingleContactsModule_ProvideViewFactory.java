/*
 * Produces the SingleContactsView by fetching the SingleContactsFragment from its provider and
 * passing it to SingleContactsModule.provideView, rejecting a null result with
 * NullPointerException.
 */
package com.prilenix.leads.c_main.view.b_contacts.dagger;

import com.prilenix.leads.c_main.view.b_contacts.SingleContactsFragment;
import com.prilenix.leads.c_main.view.b_contacts.core.SingleContactsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingleContactsModule_ProvideViewFactory implements Factory<SingleContactsView> {
  private final SingleContactsModule module;

  private final Provider<SingleContactsFragment> contextProvider;

  public SingleContactsModule_ProvideViewFactory(SingleContactsModule module,
      Provider<SingleContactsFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SingleContactsView get() {
    // The SingleContactsFragment is fetched on every get. When the component wraps this factory in
    // DoubleCheck, the view is made once and later requests skip this method entirely.
    return provideView(module, contextProvider.get());
  }

  public static SingleContactsModule_ProvideViewFactory create(SingleContactsModule module,
      Provider<SingleContactsFragment> contextProvider) {
    return new SingleContactsModule_ProvideViewFactory(module, contextProvider);
  }

  public static SingleContactsView provideView(SingleContactsModule instance,
      SingleContactsFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
