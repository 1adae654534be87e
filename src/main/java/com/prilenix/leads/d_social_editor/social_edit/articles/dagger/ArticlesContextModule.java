/*
 * Supplies the fragment itself and a dialog built from that fragment's context and a listener,
 * both given to the constructor.
 */
package com.prilenix.leads.d_social_editor.social_edit.articles.dagger;

import com.prilenix.leads.d_social_editor.social_edit.articles.ArticlesFragment;

import dagger.Module;
import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@Module
public class ArticlesContextModule {
    private ArticlesFragment mContext;
    private DialogListener mListener;

    public ArticlesContextModule(ArticlesFragment context, DialogListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Provides
    ArticlesFragment provideCoreContext() {
        return mContext;
    }

    @Provides
    RxDialog provideDialog() {
        // The fragment's context is read each time this method runs, not when the module is built.
        return new RxDialog(mContext.getContext(),
                mListener);
    }
}
