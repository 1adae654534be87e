/*
 * Supplies objects tied to one fragment: the fragment itself, and a dialog built from that
 * fragment's context and the listener given at construction.
 */
package com.prilenix.leads.f_share.Contact.dagger;

import com.prilenix.leads.f_share.Contact.ShareContactFragment;

import dagger.Module;
import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@Module
public class ShareContactContextModule {
    private ShareContactFragment mContext;
    private DialogListener mListener;

    public ShareContactContextModule(ShareContactFragment fragment, DialogListener listener) {
        mContext = fragment;
        mListener = listener;
    }

    @Provides
    ShareContactFragment provideCoreContext()  {
        return mContext;
    }

    @Provides
    RxDialog provideDialog(){
        // getContext() is read at call time, not at construction, so the dialog uses the
        // fragment's context as of this call.
        return new RxDialog(mContext.getContext(), mListener);
    }

}
