/*
 * Sets the three injected fields of ModifyTeamFragment (view, presenter and dialog helper) from
 * providers. The fields have package access, so these static setters in the same package can
 * assign them directly.
 */
package com.prilenix.leads.d_orgs.team_modify;

import com.prilenix.leads.d_orgs.team_modify.core.ModifyTeamPresenter;
import com.prilenix.leads.d_orgs.team_modify.core.ModifyTeamView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ModifyTeamFragment_MembersInjector
        implements MembersInjector<ModifyTeamFragment> {
    private final Provider<ModifyTeamView> mViewProvider;
    private final Provider<ModifyTeamPresenter> mPresenterProvider;
    private final Provider<RxDialog> mDialogProvider;

    /**
     * The providers are stored but not used until injectMembers runs.
     */
    public ModifyTeamFragment_MembersInjector(
            Provider<ModifyTeamView> mViewProvider,
            Provider<ModifyTeamPresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        this.mViewProvider =
                mViewProvider;
        this.mPresenterProvider =
                mPresenterProvider;
        this.mDialogProvider =
                mDialogProvider;
    }

    /**
     * Factory matching the constructor, used by the component to build the injector.
     */
    public static MembersInjector<ModifyTeamFragment> create(
            Provider<ModifyTeamView> mViewProvider,
            Provider<ModifyTeamPresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        return new ModifyTeamFragment_MembersInjector(
                mViewProvider,
                mPresenterProvider,
                mDialogProvider);
    }

    @Override
    public void injectMembers(ModifyTeamFragment instance) {
        injectMView(instance, mViewProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDialog(instance, mDialogProvider.get());
    }

    /**
     * These static setters let a single field be assigned without an injector instance.
     */
    public static void injectMView(ModifyTeamFragment instance, ModifyTeamView mView) {
        instance.mView = mView;
    }

    public static void injectMPresenter(ModifyTeamFragment instance, ModifyTeamPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMDialog(ModifyTeamFragment instance, RxDialog mDialog) {
        instance.mDialog = mDialog;
    }
}
