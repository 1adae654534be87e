/*
 * Presenter for the invite screen: init sets up the view from the model, then starts listening for
 * click ids from the view.
 */
package com.prilenix.leads.d_orgs.d_invite.invite.core;

import android.os.Bundle;

import com.prilenix.leads._base_leadsy.view.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public class InvitePresenter extends BasePresenter {

    private final InviteView mView;
    public final InviteModel mModel;

    public InvitePresenter(final InviteView view, final InviteModel model, final RxSchedulers rxSchedulers, final CompositeDisposable compositeDisposable) {
        super(rxSchedulers, compositeDisposable, view, model);
        mView = view;
        mModel = model;
    }

    @Override
    public void init(final Bundle arguments) {
        super.init(arguments);
        this.mView.initView(this.mModel);
        // The click subscription goes into the composite disposable supplied at construction,
        // which ties its lifetime to that container.
        mDisposable.add(respondToClick());
    }

    private Disposable respondToClick() {
        // Clicks are subscribed on the io scheduler and handled on the Android main thread; the
        // subject delivers only clicks made after this subscription.
        return this.mView.itemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(id -> {
                    switch (id) {

                    }
                });
    }
}
