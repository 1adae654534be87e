/*
 * Drives the contact activity screen: it takes the contact id from a bundle, prepares the view,
 * listens to view events and loads activity pages. Each load shows progress, fetches on a
 * background scheduler and handles the result on the Android thread. The result updates the
 * model's paging and list before the view redraws from the model. Subscriptions go into the shared
 * disposable from the base presenter.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.activity.core;

import android.os.Bundle;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ListAccountActivityModel;
import com.prilenix.leads._base_leadsy.view.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.rx.RxSchedulers;

import retrofit2.Response;

public class ContactActivityPresenter
        extends BasePresenter {

    private final ContactActivityView mView;
    public final ContactActivityModel mModel;

    public ContactActivityPresenter(ContactActivityView view,
                                    ContactActivityModel model,
                                    RxSchedulers rxSchedulers,
                                    CompositeDisposable compositeDisposable) {
        super(rxSchedulers, compositeDisposable, view, model);
        mView = view;
        mModel = model;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The bundle must be non-null. A missing key leaves any id already in the model unchanged.
        if (savedInstanceState.containsKey("CONTACT_ITEM_ID")) {
            mModel.setContactID(savedInstanceState.getString("CONTACT_ITEM_ID", ""));
        }

        // The view is set up before subscribing to its events and before the first load, which
        // redraws its list.
        mView.initView(mModel);
        mDisposable.add(respondToClick());
        getContactEngagementStats(mModel.getContactID());
    }

    /**
     * Handles home clicks and load-more requests from the view
     */
    private Disposable respondToClick() {
        // throttleFirst keeps only the first event in each 1000 ms window, so a home tap or
        // load-more inside that window after another event is dropped.
        return mView
                .listener()
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer response) throws Exception {
                        switch (response) {
                            // 101 is the code the view emits from onLoadMore.
                            case 101: // load more
                                getContactEngagementStats(mModel.getContactID());
                                break;
                            case R.id.iv_home:
                                mModel.onBackPressedActivity();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }


    private void getContactEngagementStats(String contactId) {
        mView.showProgress();
        Observable<Response<ListAccountActivityModel>> observable = mModel.getContactEngagementStats(contactId);
        mDisposable.add(observable
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(response -> {
                    ListAccountActivityModel responseBody = response.body();
                    if (responseBody != null) {
                        // Paging is stored first because setAnalytic uses it to choose between
                        // replacing and appending.
                        mModel.setPagingModel(responseBody.getPagingModel());
                        mModel.setAnalytic(responseBody.getResult());
                        mView.setAnalytic(mModel);
                    } else {
                        // A response without a body, such as an error status, goes to the shared
                        // error handling; progress is still hidden below.
                        doError(response);
                    }
                    mView.hideProgress();
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideProgress();
                        doError(throwable);
                    }
                }));
    }

}
