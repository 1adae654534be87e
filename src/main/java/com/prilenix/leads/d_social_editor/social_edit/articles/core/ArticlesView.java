/*
 * Holds the articles screen layout, which is inflated once in the constructor. ButterKnife
 * bindings are made in attachView and released in detachView, so attach must come before detach.
 * Clicks publish the clicked view's id to a subject that same-package code reads through
 * listener().
 */
package com.prilenix.leads.d_social_editor.social_edit.articles.core;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.view.BaseParamsView;
import com.prilenix.leads.d_social_editor.social_edit.articles.ArticlesFragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kom.raw.base_app.rxlifecycle.BaseView;

public class ArticlesView extends BaseParamsView implements BaseView {

    protected View mView;
    /**
     * Emits view ids from onClick; a PublishSubject gives subscribers only the clicks that happen
     * after they subscribe.
     */
    private final PublishSubject<Integer> mListener = PublishSubject.create();
    /**
     * Set in attachView; detachView uses it, so calling detach before attach would fail.
     */
    private Unbinder mUnbinder;

    public View view() {
        return mView;
    }

    public ArticlesView(ArticlesFragment context, ArticlesModel model) {
        mView = LayoutInflater.from(context.getContext()).inflate(R.layout.fragment_social_images, null, true);
    }

    /**
     * Package-private, so only code in this package, such as the presenter, can observe clicks.
     */
    Observable<Integer> listener() {
        return mListener;
    }

    public void initView(final ArticlesModel model) {

    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        mUnbinder = ButterKnife.bind(this, mView);
    }

    @Override
    public void detachView() {
        super.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        mListener.onNext(view.getId());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
