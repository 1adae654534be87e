/*
 * Assigns a view, presenter and dialog to a TeamChatAIFragment using three Dagger providers. The
 * constructor and create keep the providers in final fields. injectMembers pulls one object from
 * each in turn and writes it through the static setters, which assign the fragment's fields
 * directly.
 */
package com.prilenix.leads.c_main.view.c_sales_pro;

import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamChatAIView;
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.core.TeamChatAIPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamChatAIFragment_MembersInjector implements MembersInjector<TeamChatAIFragment> {
  private final Provider<TeamChatAIView> mViewProvider;

  private final Provider<TeamChatAIPresenter> mPresenterProvider;

  private final Provider<RxDialog> mDialogProvider;

  public TeamChatAIFragment_MembersInjector(Provider<TeamChatAIView> mViewProvider,
      Provider<TeamChatAIPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
    this.mViewProvider = mViewProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDialogProvider = mDialogProvider;
  }

  public static MembersInjector<TeamChatAIFragment> create(
      Provider<TeamChatAIView> mViewProvider, Provider<TeamChatAIPresenter> mPresenterProvider,
      Provider<RxDialog> mDialogProvider) {
    return new TeamChatAIFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
  }

  @Override
  public void injectMembers(TeamChatAIFragment instance) {
    injectMView(instance, mViewProvider.get());
    // The presenter comes from the team preview package rather than this one's core package, so a
    // change to its type must be matched here, in the provider field, in the constructor and in
    // create.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDialog(instance, mDialogProvider.get());
  }

  public static void injectMView(TeamChatAIFragment instance, TeamChatAIView mView) {
    instance.mView = mView;
  }

  public static void injectMPresenter(TeamChatAIFragment instance,
      TeamChatAIPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDialog(TeamChatAIFragment instance, RxDialog mDialog) {
    instance.mDialog = mDialog;
  }
}
