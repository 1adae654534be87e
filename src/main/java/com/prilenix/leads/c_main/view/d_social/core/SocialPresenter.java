/*
 * Starts the social screen when the fragment calls init. It sets up the view with the model and
 * itself as listener, then subscribes to the view's click stream. Clicks are throttled, and the
 * create-post code 1001 becomes a SocialPostFabAction posted on the default EventBus. The
 * subscription goes into the inherited mDisposable.
 */
package com.prilenix.leads.c_main.view.d_social.core;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilenix.leads._base_leadsy.eventbus.social.SocialPostFabAction;
import com.prilenix.leads._base_leadsy.view.BasePresenter;
import com.prilenix.leads.c_main.view.d_social.SocialUpdateViewListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.rx.RxSchedulers;

import org.greenrobot.eventbus.EventBus;

public class SocialPresenter extends BasePresenter implements SocialUpdateViewListener {

    private final SocialView mView;
    @NonNull
    public final SocialModel mModel;

    public SocialPresenter(@NonNull final SocialView view,
                           @NonNull final SocialModel model,
                           @NonNull final RxSchedulers rxSchedulers,
                           @NonNull final CompositeDisposable compositeDisposable) {
        super(rxSchedulers, compositeDisposable, view, model);
        mView = view;
        mModel = model;
    }

    @Override
    public void init(@Nullable Bundle params) {
        super.init(params);
        // The views are already bound here, because the fragment calls attachView before init.
        mView.initView(mModel, this);
        mDisposable.add (
                respondListener()
        );
    }

    private Disposable respondListener() {
        // throttleFirst passes the first event and drops the rest for 1000 ms. For example, taps
        // at 0, 400 and 1200 ms yield events at 0 and 1200. Its timer runs on a separate
        // scheduler, so observeOn brings delivery back to the Android thread.
        return mView
                .listener()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe (
                        new Consumer<Integer>() {
                            @Override
                            public void accept(Integer viewId) throws Exception {
                                // Any other id, such as one from SocialView.onClick, falls through
                                // and does nothing.
                                switch (viewId) {
                                    // action code emitted by the toolbar plus button
                                    case 1001:
                                        EventBus.getDefault().post(new SocialPostFabAction());
                                        break;
                                }
                            }
                        }
                );
    }

    @Override
    public void updatePagerViews(int position1) {

    }
}
