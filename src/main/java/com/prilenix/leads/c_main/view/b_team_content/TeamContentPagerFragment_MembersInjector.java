/*
 * Fills the three @Inject fields of TeamContentPagerFragment from Dagger providers. Each
 * injectMembers call asks each provider once, in the order view, presenter, dialog. The static
 * inject methods write the package-private fields directly, which requires the injector to share
 * the fragment's package. Whether get returns a new or a shared instance depends on each
 * provider's scope.
 */
package com.prilenix.leads.c_main.view.b_team_content;

import com.prilenix.leads.c_main.view.b_team_content.core.TeamContentPagerPresenter;
import com.prilenix.leads.c_main.view.b_team_content.core.TeamContentPagerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class TeamContentPagerFragment_MembersInjector implements MembersInjector<TeamContentPagerFragment> {
    private final Provider<TeamContentPagerView> mViewProvider;
    private final Provider<TeamContentPagerPresenter> mPresenterProvider;
    private final Provider<RxDialog> mDialogProvider;

    public TeamContentPagerFragment_MembersInjector(Provider<TeamContentPagerView> mViewProvider, Provider<TeamContentPagerPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
        this.mViewProvider = mViewProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mDialogProvider = mDialogProvider;
    }

    public static MembersInjector<TeamContentPagerFragment> create(Provider<TeamContentPagerView> mViewProvider, Provider<TeamContentPagerPresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
        return new TeamContentPagerFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
    }


    /**
     * Every field is overwritten on each call, so injecting twice replaces the earlier instances.
     */
    @Override
    public void injectMembers(TeamContentPagerFragment instance) {
        injectMView(instance, mViewProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDialog(instance, mDialogProvider.get());
    }

    public static void injectMView(TeamContentPagerFragment instance, TeamContentPagerView mView) {
        instance.mView = mView;
    }

    public static void injectMPresenter(TeamContentPagerFragment instance, TeamContentPagerPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMDialog(TeamContentPagerFragment instance, RxDialog mDialog) {
        instance.mDialog = mDialog;
    }
}
