/*
 * Dagger factory for ShareMenuView, built by the module from the fragment and the model. Because
 * get() pulls the model, asking for the view is what first creates the model, given the order the
 * component's inject uses.
 */
package com.prilenix.leads.a_share_activity.ShareMenu.dagger;

import com.prilenix.leads.a_share_activity.ShareMenu.ShareMenuFragment;
import com.prilenix.leads.a_share_activity.ShareMenu.core.ShareMenuModel;
import com.prilenix.leads.a_share_activity.ShareMenu.core.ShareMenuView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ShareMenuModule_ProvideViewFactory implements Factory<ShareMenuView> {
  private final ShareMenuModule module;

  private final Provider<ShareMenuFragment> contextProvider;

  private final Provider<ShareMenuModel> modelProvider;

  public ShareMenuModule_ProvideViewFactory(ShareMenuModule module,
      Provider<ShareMenuFragment> contextProvider, Provider<ShareMenuModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShareMenuView get() {
    // The fragment is resolved before the model. Both are cached in the component, so repeated
    // calls hand the module the same pair.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static ShareMenuModule_ProvideViewFactory create(ShareMenuModule module,
      Provider<ShareMenuFragment> contextProvider, Provider<ShareMenuModel> modelProvider) {
    return new ShareMenuModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static ShareMenuView provideView(ShareMenuModule instance, ShareMenuFragment context,
      ShareMenuModel model) {
    // A null view from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
