/*
 * Supplies the two objects tied to the live screen: the fragment handed in at construction, and an
 * RxDialog built from that fragment's context and the stored listener. provideDialog makes a new
 * dialog on each call; the component caches one.
 */
package com.prilenix.leads.d_orgs.d_link.link_create.dagger;

import com.prilenix.leads.d_orgs.d_link.link_create.InvitationLinkCreateFragment;

import dagger.Module;
import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@Module
public class InvitationLinkCreateContextModule {
    private InvitationLinkCreateFragment mContext;
    private DialogListener mListener;

    public InvitationLinkCreateContextModule(InvitationLinkCreateFragment context, DialogListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Provides
    InvitationLinkCreateFragment provideCoreContext() {
        return mContext;
    }

    @Provides
    RxDialog provideDialog() {
        return new RxDialog(mContext.getContext(), mListener);
    }
}
