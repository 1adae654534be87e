/*
 * Fills the presenter, dialog and view fields of an AiMessagePreviewFragment from three providers.
 * This happens either through injectMembers or through the static inject methods, which the
 * component calls one field at a time.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview;

import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core.AiMessagePreviewPresenter;
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core.AiMessagePreviewView;
import dagger.MembersInjector;
import javax.inject.Provider;
import kom.raw.rxdialog.view.RxDialog;

public final class AiMessagePreviewFragment_MembersInjector implements MembersInjector<AiMessagePreviewFragment> {
  /**
   * Each provider is asked for a value on every injectMembers call, and whether that value is
   * shared depends on whether the provider caches.
   */
  private final Provider<AiMessagePreviewPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  private final Provider<AiMessagePreviewView> mViewProvider;

  public AiMessagePreviewFragment_MembersInjector(Provider<AiMessagePreviewPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider, Provider<AiMessagePreviewView> mViewProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<AiMessagePreviewFragment> create(Provider<AiMessagePreviewPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider, Provider<AiMessagePreviewView> mViewProvider) {
    return new AiMessagePreviewFragment_MembersInjector(mPresenterProvider, mDialogProvider, mViewProvider);
  }

  /**
   * Fetches presenter, then dialog, then view, and assigns each; providers that cache hand back
   * the same objects on later calls.
   */
  @Override
  public void injectMembers(AiMessagePreviewFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
    injectMView(instance, mViewProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's field must not be private for this same-package
   * class to write it.
   */
  public static void injectMPresenter(AiMessagePreviewFragment instance, AiMessagePreviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(AiMessagePreviewFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }

  public static void injectMView(AiMessagePreviewFragment instance, AiMessagePreviewView mView) {
    instance.mView = mView;
  }
}
