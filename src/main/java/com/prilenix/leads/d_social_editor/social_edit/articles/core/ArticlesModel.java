/*
 * Reports errors for the articles screen by routing dialog and message requests back to the
 * fragment, while also holding the Api client.
 */
package com.prilenix.leads.d_social_editor.social_edit.articles.core;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.d_social_editor.social_edit.articles.ArticlesFragment;

public class ArticlesModel extends BaseModel {

    private final ArticlesFragment mContext;
    private final Api mApi;

    public ArticlesModel(ArticlesFragment mContext, Api mApi, RxSharedPreferences preferences) {
        // The host activity must already be attached and be an RxAppCompatActivity, or the cast
        // fails.
        super((RxAppCompatActivity) mContext.getActivity(), preferences);
        this.mContext = mContext;
        this.mApi = mApi;
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        // Errors go to the fragment, which chooses between the OK dialog and the retry dialog.
        mContext.showErrorDialog(throwable);
    }

    @Override
    public void showErrorDialog(Throwable throwable, int actionCode) {
        mContext.showErrorDialog(throwable, actionCode);
    }

    @Override
    public void showErrorMessage(String error) {
        mContext.showErrorMessage(error);
    }
}
