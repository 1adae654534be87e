/*
 * Supplies bindings that need the live screen: the fragment itself and a dialog built from the
 * fragment's context and the listener given at construction.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.dagger;

import com.prilenix.leads.c_main.view.d_social.list.social_content.SocialContentFragment;

import dagger.Module;
import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@Module
public class SocialContentContextModule {

    private SocialContentFragment mContext;
    private DialogListener mListener;

    public SocialContentContextModule(SocialContentFragment mContext, DialogListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @Provides
    SocialContentFragment provideCoreContext() {
        return mContext;
    }

    @Provides
    RxDialog provideDialog() {
        // The context is read from the fragment each time this method runs. The component calls it
        // once, when the fragment is injected.
        return new RxDialog(mContext.getContext(), mListener);
    }

}
