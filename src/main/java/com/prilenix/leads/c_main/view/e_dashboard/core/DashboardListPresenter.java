/*
 * Drives the dashboard screen. init sets up the view, listens for the view's refresh signal and
 * loads the data. A load blocks the UI, shows progress and fetches on the io scheduler, then on
 * the main thread either gives the converted page to the view or reports the failure. Both
 * outcomes unblock the UI and hide the spinners. A successful load scrolls back to the top one
 * second later.
 */
package com.prilenix.leads.c_main.view.e_dashboard.core;

import android.os.Bundle;

import com.prilenix.leads._base_leadsy.retrofit.model.dashboard.serverResponse.Dashboard;
import com.prilenix.leads._base_leadsy.view.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.rx.RxSchedulers;

import retrofit2.Response;

public class DashboardListPresenter extends BasePresenter {

    private final DashboardListView mView;
    public final DashboardListModel mModel;

    public DashboardListPresenter(final DashboardListView view, final DashboardListModel model, final RxSchedulers rxSchedulers,
        final CompositeDisposable compositeDisposable) {
        super(rxSchedulers, compositeDisposable, view, model);
        mView = view;
        mModel = model;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // initView runs first so the list and the swipe listener are ready, and the refresh
        // subscription starts before the first load so a pull during that request is not missed.
        mView.initView(mModel);
        mDisposable.add(respondListener());
        getDashboard();
    }

    private Disposable respondListener() {
        return mView.listener().subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(final Integer action) throws Exception {
                // 10001 is emitted by the view on swipe-to-refresh
                if (action == 10001){
                    // The swipe spinner stops at once and the cache is cleared; the reload then
                    // shows the progress bar instead.
                    mView.hideRefresh();
                    mModel.clearData();
                    getDashboard();
                }
            }
        });
    }

    private void getDashboard() {
        mModel.blockUi();
        mView.showProgress();
        mDisposable.add(
            mModel.getApiDashboard().subscribeOn(mRxSchedulers.io()).observeOn(mRxSchedulers.androidThread()).subscribe((Response<Dashboard> dashboard) -> {
                Dashboard dash = dashboard.body();
                if (dash != null) {
                    mView.setDashboard(mModel.getModifyDashboard(dash));
                    scrollOnResume();
                } else {
                    mView.setDashboard(null);
                    doError(dashboard);
                }

                mModel.unblockUi();
                hideProgress();
            }, (Throwable throwable) -> {
                mModel.unblockUi();
                hideProgress();
                doError(throwable);
            }));
    }

    private void hideProgress(){
        mView.hideProgress();
        // mSwipeRefreshLayout is null once the view has been unbound, so the check avoids touching
        // it after detach.
        if (mView.mSwipeRefreshLayout != null) mView.mSwipeRefreshLayout.setRefreshing(false);
    }

    public void scrollOnResume() {
        // delay emits on Rx's computation scheduler, so observeOn brings the emission back to the
        // main thread before the view scrolls; the emitted item only serves as a trigger.
        mDisposable.add(Observable.just(Observable.empty()).delay(1000L, TimeUnit.MILLISECONDS).subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread()).subscribe(new Consumer<Observable>() {
                @Override
                public void accept(final Observable o) throws Exception {
                    if (mView != null ) mView.scrollOnResume();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(final Throwable e) throws Exception {
                    doError(e);
                }
            }));
    }
}
