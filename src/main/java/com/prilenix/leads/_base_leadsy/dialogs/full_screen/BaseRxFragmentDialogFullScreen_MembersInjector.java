/*
 * Sets BaseRxFragmentDialogFullScreen.mModel, the only field it injects. injectMembers takes one
 * model from the provider and assigns it. The static injectMModel lets a component assign a model
 * it already holds, which is what DaggerFullScreenDialogComponent does.
 */
package com.prilenix.leads._base_leadsy.dialogs.full_screen;

import com.prilenix.leads._base_leadsy.dialogs.full_screen.base.core.FullScreenDialogModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseRxFragmentDialogFullScreen_MembersInjector implements MembersInjector<BaseRxFragmentDialogFullScreen> {
  private final Provider<FullScreenDialogModel> mModelProvider;

  public BaseRxFragmentDialogFullScreen_MembersInjector(Provider<FullScreenDialogModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<BaseRxFragmentDialogFullScreen> create(Provider<FullScreenDialogModel> mModelProvider) {
    return new BaseRxFragmentDialogFullScreen_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(BaseRxFragmentDialogFullScreen instance) {
    injectMModel(instance, mModelProvider.get());
  }

  public static void injectMModel(BaseRxFragmentDialogFullScreen instance, FullScreenDialogModel mModel) {
    instance.mModel = mModel;
  }
}
