/*
 * Sets the model dependency on a ContentInputService by writing its mModel field directly.
 * injectMembers pulls a value from the held provider, while the static injectMModel serves callers
 * that already have the model.
 */
package com.prilenix.leads.a_input_activity;

import com.prilenix.leads.a_input_activity.core.ContentInputServiceModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentInputService_MembersInjector implements MembersInjector<ContentInputService> {
  private final Provider<ContentInputServiceModel> mModelProvider;

  public ContentInputService_MembersInjector(Provider<ContentInputServiceModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<ContentInputService> create(
      Provider<ContentInputServiceModel> mModelProvider) {
    return new ContentInputService_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(ContentInputService instance) {
    injectMModel(instance, mModelProvider.get());
  }

  /**
   * The direct field write only compiles because mModel is at least package-visible and this class
   * shares the service's package.
   */
  public static void injectMModel(ContentInputService instance,
      ContentInputServiceModel mModel) {
    instance.mModel = mModel;
  }
}
