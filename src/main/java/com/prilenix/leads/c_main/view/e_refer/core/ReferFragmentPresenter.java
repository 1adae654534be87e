/*
 * Drives the refer screen. It gives the model to the view, subscribes to the view's click stream,
 * and then fetches the referral code. The code is pushed into three link sections (Net, Mark,
 * Free). Each section offers email, share, SMS and copy, and each action reads the URL from that
 * section's own TextView. Both subscriptions go into the shared mDisposable from BasePresenter.
 * The UI is blocked and a progress bar shown while the fetch runs; both are undone whether it
 * succeeds or fails.
 */
package com.prilenix.leads.c_main.view.e_refer.core;

import android.os.Bundle;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.social.ReferResponse;
import com.prilenix.leads._base_leadsy.view.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.ClipboardUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.rx.RxSchedulers;

import retrofit2.Response;

/**
 * Presenter layer implementation, it's based on RxJava,
 * that means every action is a reaction to view events or to results from the model.
 */
public class ReferFragmentPresenter extends BasePresenter {

    /**
     * The same model instance is given to the view in initView and in each setData call, so view
     * and presenter work on one model.
     */
    public final ReferFragmentModel    mModel;
    private final ReferFragmentView    mView;

    /**
     * Constructor
     *
     * @param view                  ReferFragmentView
     * @param model                 ReferFragmentModel
     * @param rxSchedulers          RxSchedulers
     * @param disposable            CompositeDisposable
     */
    public ReferFragmentPresenter(ReferFragmentView view, ReferFragmentModel model,
                                  RxSchedulers rxSchedulers, CompositeDisposable disposable) {

        super(rxSchedulers, disposable, view, model);
        this.mView = view;
        this.mModel = model;

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // The view is set up before the click stream is subscribed, so listener() reads a ready
        // view. The fetch runs last.
        mView.initView(mModel);
        // Adding the subscription to the shared composite means it is released when that composite
        // is cleared.
        mDisposable.add(respondListener());
        getReferURL();
    }


    //Button listener
    private Disposable respondListener() {
        // throttleFirst lets the first click through and drops any others in the next 1000 ms. For
        // taps at 0, 400 and 1200 ms, the ones at 0 and 1200 are handled. Everything runs on the
        // Android thread because the handlers read views and start activities.
        return mView.listener()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer viewId) throws Exception {
                        // IDs not listed here are ignored. Each group of four cases reads only
                        // from its own section's TextView, so a section left empty passes an empty
                        // string on.
                        switch (viewId) {
                            case R.id.ll_container_emailNet:
                                // The email body fills email_extra_text with the account first
                                // name first and the URL second, so the resource's placeholders
                                // must keep that order.
                                mModel.sendEmail(mModel.getActivity(),
                                                 SingletonContext.getString(R.string.check_out_nowsite),
                                                 String.format(SingletonContext.getString(R.string.email_extra_text),
                                                               mModel.getAccountFirstName(),
                                                               mView.mCopyURLTextView.getText().toString()));
                                break;
                            case R.id.ll_container_shareNet:
                                mModel.shareLink(mView.mCopyURLTextView.getText().toString());
                                break;
                            case R.id.ll_container_smsNet:
                                mModel.sendSMS(mModel.getActivity(),
                                               mView.mCopyURLTextView.getText().toString());
                                break;
                            case R.id.ll_container_copy_url_net:
                                copyText(mView.mCopyURLTextView.getText().toString());
                                break;

                            case R.id.ll_container_emailMark:
                                mModel.sendEmail(mModel.getActivity(),
                                                 SingletonContext.getString(R.string.check_out_nowsite),
                                                 String.format(SingletonContext.getString(R.string.email_extra_text),
                                                               mModel.getAccountFirstName(),
                                                               mView.mCopyURLTextView_MARK.getText().toString()));
                                break;
                            case R.id.ll_container_shareMark:
                                mModel.shareLink(mView.mCopyURLTextView_MARK.getText().toString());
                                break;
                            case R.id.ll_container_smsMark:
                                mModel.sendSMS(mModel.getActivity(),
                                               mView.mCopyURLTextView_MARK.getText().toString());
                                break;
                            case R.id.ll_container_copy_url_mark:
                                copyText(mView.mCopyURLTextView_MARK.getText().toString());
                                break;

                            case R.id.ll_container_emailFree:
                                mModel.sendEmail(mModel.getActivity(),
                                                 SingletonContext.getString(R.string.check_out_nowsite),
                                                 String.format(SingletonContext.getString(R.string.email_extra_text),
                                                               mModel.getAccountFirstName(),
                                                               mView.mCopyURLTextView_FREE.getText().toString()));
                                break;
                            case R.id.ll_container_shareFree:
                                mModel.shareLink(mView.mCopyURLTextView_FREE.getText().toString());
                                break;
                            case R.id.ll_container_smsFree:
                                mModel.sendSMS(mModel.getActivity(),
                                               mView.mCopyURLTextView_FREE.getText().toString());
                                break;
                            case R.id.ll_container_copy_url_free:
                                copyText(mView.mCopyURLTextView_FREE.getText().toString());
                                break;
                        }
                    }
                });
    }

    /**
     * Model-> Presenters -> View
     */
    private void getReferURL() {
        // Block and progress are set before the request and cleared in both the success and the
        // error callbacks.
        mModel.blockUi();
        mView.showProgress();
        mDisposable.add(
                mModel.getReferURL()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(new Consumer<Response<ReferResponse>>() {
                                       @Override
                                       public void accept(Response<ReferResponse> referResponse) throws Exception {

                                           // Retrofit's body() is null when the response is not
                                           // successful, so a null here means a server-side
                                           // failure. One code fills all three sections.
                                           ReferResponse responseRefer = referResponse.body();
                                           if (responseRefer != null)
                                           {
                                               //presenter update the view
                                               mView.setDataNet(mModel, responseRefer.getCode());
                                               mView.setDataMark(mModel, responseRefer.getCode());
                                               mView.setDataFree(mModel, responseRefer.getCode());
                                           }
                                           else
                                           {
                                               // On failure each section is set to an empty string.
                                               // A later copy from any section then shows
                                               // copy_error instead of copying. doError gets the
                                               // raw Response.
                                               mView.setDataNet(mModel, "");
                                               mView.setDataMark(mModel, "");
                                               mView.setDataFree(mModel, "");
                                               doError(referResponse);
                                           }

                                           //hide the progress bar
                                           mModel.unblockUi();
                                           mView.hideProgress();
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                        //hide the progress bar
                                        mModel.unblockUi();
                                        mView.hideProgress();
                                        doError(throwable);
                                    }
                                }));
    }


    /**
     * Copy text to clipboard
     */
    public void copyText(String textCopy) {
        // Non-empty text, as judged by RawTextUtils.isEmpty, is copied and a confirmation is shown
        // through doError. doError is the same channel used for errors. Empty text only shows
        // copy_error.
        if (!RawTextUtils.isEmpty(textCopy)) {
            ClipboardUtility.copyToClipboard(mModel.getActivity(), textCopy);
            doError(SingletonContext.getString(R.string.copy_nowsite_link_clipboard));
        } else {
            doError(SingletonContext.getString(R.string.copy_error));
        }
    }

}
