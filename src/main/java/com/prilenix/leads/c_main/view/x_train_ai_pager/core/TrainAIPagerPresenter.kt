/*
 * Runs the train-AI pager screen, linking the view to the model. On init it wires the view,
 * listens for clicks and loads the profile behind a skeleton, building the header and pager only
 * once loading succeeds. Saving runs two requests in sequence under a progress dialog. Every
 * subscription goes into the shared CompositeDisposable and runs on the io scheduler with results
 * on the main thread. As the TrainAiDelegate, it hands pager pages the model's current profile.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.customer.CustomerDetails
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.x_train_ai_pager.model.TrainAiAction

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreen

import okhttp3.ResponseBody

import retrofit2.Response

class TrainAIPagerPresenter(
    view: TrainAIPagerView,
    model: TrainAIPagerModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, view, model), TrainAiDelegate {

    /**
     * Built once at construction from the model's activity and reused for every save.
     */
    private var mProgressDialogATP: RawGIFFullScreen = createSocialAIProgressDialog(model.activity)

    private val mView: TrainAIPagerView = view

    val mModel: TrainAIPagerModel = model

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        mView.initView(mModel, this)
        // The click listener is subscribed before the profile starts loading, so back navigation
        // works while the skeleton shows.
        mDisposable.add(respondListener())

        initNowAIProfile()
    }

    private fun initNowAIProfile() {
        mView.showSkeleton()
        // If loading fails, the skeleton stays up and neither the header nor the pager is built.
        getNowAIProfile { isSuccess ->
            if (isSuccess) {
                mView.hideSkeleton()
                // The header can read the loaded profile here because the profile is stored in the
                // model before completion is called.
                mView.initHeader(model = mModel)
                mView.initViewPager(mModel, this@TrainAIPagerPresenter)
            }
        }
    }

    fun scrollOnResume() {
        mView.scrollOnResume()
    }

    private fun respondListener(): Disposable {
        return mView
            .listener()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { returnView ->
                if (returnView != null) {
                    when (returnView) {
                        // The home control is the only click id handled; the model performs the
                        // back press.
                        R.id.ll_home -> mModel.onBackPressedActivity()
                    }
                }
            }
    }

    private fun getNowAIProfile(completion: (Boolean) -> Unit) {
        mDisposable.add(
            mModel
                .getNowAIProfile()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response: Response<NowAIBusinessProfile> ->
                    val responseBodyData = response.body()
                    // A response without a body, such as one with an error status, counts as a
                    // failure and is reported through doError.
                    if (responseBodyData != null) {
                        mModel.setNowAIProfile(responseBodyData)
                        completion(true)
                    } else {
                        completion(false)
                        doError(response)
                    }
                }, { throwable: Throwable ->
                    completion(false)
                    doError(throwable)
                })
        )
    }

    /**
     * The language is read through a chain of nullable fields; if any link is missing, the result
     * is an empty string even on success.
     */
    private fun getCustomer(completion: (Boolean, String) -> Unit) {
        mDisposable.add(
            mModel
                .apiGetCustomer()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response: Response<CustomerDetails> ->
                    val responseBodyData = response.body()
                    if (responseBodyData != null) {
                        completion(true, responseBodyData.data?.content?.customer?.language ?: "")
                    } else {
                        completion(false, "")
                        doError(response)
                    }
                }, { throwable: Throwable ->
                    completion(false, "")
                    doError(throwable)
                })
        )
    }

    private fun generateNowAIProfile(actionModel: TrainAiAction, completion: (Boolean, String) -> Unit) {
        mDisposable.add(
            mModel
                .generateNowAIProfile(actionModel = actionModel)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response: Response<ResponseBody> ->
                    val responseBodyData = response.body()
                    if (responseBodyData != null) {
                        // The raw body text becomes the summary. It can be read only once, so the
                        // string is taken here and passed on.
                        completion(true, responseBodyData.string())
                    } else {
                        completion(false, "")
                        doError(response)
                    }
                }, { throwable: Throwable ->
                    completion(false, "")
                    doError(throwable)
                })
        )
    }

    // Generates the summary first, then saves the profile with it.
    fun onSave(actionModel: TrainAiAction) {
        mProgressDialogATP.show()
        generateNowAIProfile(
            actionModel = actionModel
        ) { isSuccess: Boolean, summary: String ->
            if (isSuccess) {
                // The save request starts only after generation succeeds, because it needs the
                // generated summary.
                mDisposable.add(
                    mModel
                        .putNowAIProfile(
                            actionModel = actionModel,
                            summary = summary
                        )
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ response: Response<NowAIBusinessProfile> ->
                            val responseBodyData = response.body()
                            if (responseBodyData != null) {
                                // The server's copy replaces the local profile, so later reads see
                                // what was actually stored.
                                mModel.mNowAIProfile = responseBodyData
                            } else {
                                doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                            }
                            // The dialog is dismissed on both the success path and the error path
                            // so it never stays on screen.
                            mProgressDialogATP.dismiss()
                        }, { throwable: Throwable ->
                            doError(throwable)
                            mProgressDialogATP.dismiss()
                        })
                )
            } else {
                // The generation step has already reported its own error, so here the dialog is
                // only closed.
                mProgressDialogATP.dismiss()
            }
        }
    }

    override fun getCurrentNowAiProfile(): NowAIBusinessProfile {
        // Never returns null; before any profile exists, pages get an empty profile.
        return mModel.mNowAIProfile ?: NowAIBusinessProfile()
    }
}
