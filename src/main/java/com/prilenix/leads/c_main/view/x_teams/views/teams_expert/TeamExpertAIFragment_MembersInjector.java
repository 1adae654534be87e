/*
 * Fills the view, presenter and dialog fields of a TeamExpertAIFragment from three Dagger
 * providers. injectMembers takes one value from each provider, in the order view, presenter,
 * dialog, and writes each value into the fragment through the static inject helpers. Other code
 * can call those helpers directly to set a single field without building an injector. The
 * assignments compile only while the fragment's fields stay non-private and visible from this
 * package.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_expert;

import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamExpertAIView;
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.core.TeamExpertAIPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamExpertAIFragment_MembersInjector implements MembersInjector<TeamExpertAIFragment>
{
    private final Provider<TeamExpertAIView> mViewProvider;
    private final Provider<TeamExpertAIPresenter> mPresenterProvider;
    private final Provider<RxDialog> mDialogProvider;

    public TeamExpertAIFragment_MembersInjector(Provider<TeamExpertAIView> mViewProvider, Provider<TeamExpertAIPresenter>
            mPresenterProvider, Provider<RxDialog> mDialogProvider)
    {
        this.mViewProvider = mViewProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mDialogProvider = mDialogProvider;
    }

    public static MembersInjector<TeamExpertAIFragment>
    create(Provider<TeamExpertAIView> mViewProvider, Provider<TeamExpertAIPresenter> mPresenterProvider, Provider<RxDialog>
            mDialogProvider)
    {
        return new TeamExpertAIFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
    }

    /**
     * Every call asks each provider again, so whether repeated injections share objects depends on
     * how the providers were built, not on this class.
     */
    @Override
    public void injectMembers(TeamExpertAIFragment instance)
    {
        // The view is set before the presenter is requested; a presenter provider that reads the
        // view gets it from its own provider, not from the fragment field.
        injectMView(instance, mViewProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDialog(instance, mDialogProvider.get());
    }

    /**
     * Plain field assignment with no null check, so a null argument leaves the fragment's field
     * null.
     */
    public static void injectMView(TeamExpertAIFragment instance, TeamExpertAIView mView)
    {
        instance.mView = mView;
    }

    public static void injectMPresenter(TeamExpertAIFragment instance, TeamExpertAIPresenter mPresenter)
    {
        instance.mPresenter = mPresenter;
    }

    public static void injectMDialog(TeamExpertAIFragment instance, RxDialog mDialog)
    {
        instance.mDialog = mDialog;
    }
}
