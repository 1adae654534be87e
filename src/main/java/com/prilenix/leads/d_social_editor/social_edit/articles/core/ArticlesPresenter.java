/*
 * Starts the articles screen by passing the model to the view once the base presenter has
 * initialised.
 */
package com.prilenix.leads.d_social_editor.social_edit.articles.core;

import android.os.Bundle;

import com.prilenix.leads._base_leadsy.view.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public class ArticlesPresenter extends BasePresenter {

    private final ArticlesView mView;
    public final ArticlesModel mModel;

    public ArticlesPresenter(ArticlesView articlesView, ArticlesModel articlesModel, RxSchedulers rxSchedulers, CompositeDisposable disposable) {
        super(rxSchedulers, disposable, articlesView, articlesModel);
        this.mView = articlesView;
        this.mModel = articlesModel;
    }

    @Override
    public void init(Bundle outState) {
        // The base init runs first, so whatever it sets up from the bundle is ready before the
        // view is initialised.
        super.init(outState);
        mView.initView(mModel);
    }
}
