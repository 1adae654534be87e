/*
 * Dagger factory for the activity's view, which depends only on the activity. get() takes the
 * activity from its provider and calls the module's provideView. The static provideView checks the
 * result for null. The component caches the view with DoubleCheck, so the activity and the
 * presenter share one instance.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.dagger;

import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyActivity;
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.core.SharedHelpMeReplyActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedHelpMeReplyActivityModule_ProvideViewFactory implements Factory<SharedHelpMeReplyActivityView> {
  private final SharedHelpMeReplyActivityModule module;

  private final Provider<SharedHelpMeReplyActivity> contextProvider;

  public SharedHelpMeReplyActivityModule_ProvideViewFactory(SharedHelpMeReplyActivityModule module,
      Provider<SharedHelpMeReplyActivity> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedHelpMeReplyActivityView get() {
    return provideView(module, contextProvider.get());
  }

  public static SharedHelpMeReplyActivityModule_ProvideViewFactory create(
      SharedHelpMeReplyActivityModule module, Provider<SharedHelpMeReplyActivity> contextProvider) {
    return new SharedHelpMeReplyActivityModule_ProvideViewFactory(module, contextProvider);
  }

  public static SharedHelpMeReplyActivityView provideView(SharedHelpMeReplyActivityModule module,
      SharedHelpMeReplyActivity context) {
    // A null view fails here, before the view can be injected into the activity or passed to the
    // presenter.
    return Preconditions.checkNotNullFromProvides(module.provideView(context));
  }
}
