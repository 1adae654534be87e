/*
 * Runs a screen that shows an AI compliance analysis of a text. On init it restores the language,
 * the text and the tab flag from the saved Bundle into the shared model, hands the model and this
 * presenter to the view, and listens for view clicks. It then chains three requests through
 * completion callbacks: service account, then bots, then the compliance check. Each request runs
 * on the io scheduler and is observed on the Android main thread. After the check the view pager
 * is built, and the risk helpers map risk labels and view indexes 1 to 5 to colors for the view.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SocialAIComplianceOutputText
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger.CompliancePagerScope

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.ParseException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreen
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import timber.log.Timber

/**
 * Acts as the ComplianceDelegate passed to the view, so the view calls back into the text, output
 * and color getters below.
 */
class CompliancePagerPresenter(
    view: CompliancePagerView,
    model: CompliancePagerModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, view, model), ComplianceDelegate {

    /**
     * One dialog is built at construction from the model's activity and shared by every request,
     * so show and dismiss calls are guarded with isShowing.
     */
    private val mProgressDialogATP: RawGIFFullScreen = createSocialAIProgressDialog(model.activity)

    private val mView: CompliancePagerView = view

    val mModel: CompliancePagerModel = model

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Language and message must both be present to restore state; the reanalyze flag is
        // optional and defaults to false.
        if (savedInstanceState != null
            && savedInstanceState.containsKey(CompliancePagerScope.Names.COMPLIANCE_LANGUAGE)
            && savedInstanceState.containsKey(CompliancePagerScope.Names.COMPLIANCE_MESSAGE)
        ) {
            mModel.mLanguageCode =
                savedInstanceState.getString(CompliancePagerScope.Names.COMPLIANCE_LANGUAGE)
            mModel.mComplianceText =
                savedInstanceState.getString(CompliancePagerScope.Names.COMPLIANCE_MESSAGE)
            mModel.setTabPosition(
                savedInstanceState.getBoolean(CompliancePagerScope.Names.COMPLIANCE_REANALYZE, false))
        } else {
            // Execution does not stop here, so initView and the requests below still run when no
            // state was restored.
            mModel.onBackPressedActivity()
        }
        mView.initView(model = mModel, delegate = this)
        // Added to the composite disposable so the click subscription is released together with
        // the request subscriptions.
        mDisposable.add(respondListener())
        initialMessageGenerator()
    }

    private fun initialMessageGenerator() {
        if (!mProgressDialogATP.isShowing) {
            mProgressDialogATP.show()
        }
        // If the service account request fails, the bots request and the compliance check are
        // skipped and only the loading UI is cleared. getExecuteMessage invokes its completion
        // with true in every path, so the pager is built even after a failed check.
        getServiceAccount { getBotsSuccessful ->
            if (getBotsSuccessful) {
                // The compliance check runs whatever the bot lookup returned
                getBots { _ ->
                    getExecuteMessage { _ ->
                        if (mModel.isPostLowRisk()){
                            // isPostLowRisk decides between the two pager layouts, reading the
                            // output that getExecuteMessage stored in the model.
                            mView.initViewPagerLowRisk(mModel,this)
                        }else{
                            mView.initViewPager(mModel,this)
                        }
                        mView.hideSkeleton()
                        mProgressDialogATP.dismiss()
                    }
                }
            } else {
                mView.hideSkeleton()
                mProgressDialogATP.dismiss()
            }
        }
    }

    /**
     * Sends the compliance check and stores the result in mModel.mSocialAIComplianceOutputText,
     * which getSocialAIComplianceOutputText later reads. It unblocks the UI and invokes
     * completion(true) in every branch, both on success and on error.
     */
    private fun getExecuteMessage(completion: (Boolean) -> Unit) {
        mDisposable.add(
            mModel.complianceCheck()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ t ->
                    Timber.d("")
                    val body = t.body()
                    if (body != null) {
                        // Shows the dialog again in case it was dismissed while the request was in
                        // flight.
                        if (!mProgressDialogATP.isShowing) {
                            mProgressDialogATP.show()
                        }
                        val salesAIMessageResponse = body.getSalesAIMessageResponse()
                        // A body without a message response is treated as no result: the dialog
                        // closes and the not-available dialog is shown.
                        if (salesAIMessageResponse == null) {
                            if (mProgressDialogATP.isShowing) {
                                mProgressDialogATP.dismiss()
                            }
                            mModel.unblockUi()
                            mModel.showMessageNotAvailableDialog()
                        } else {
                            mModel.mSocialAIComplianceOutputText =
                                salesAIMessageResponse
                            mModel.unblockUi()
                            // On success the dialog closes after the AppScope delay in
                            // milliseconds rather than immediately.
                            hideProgressDelayed(AppScope.DURATION_1000)
                        }
                    } else {
                        if (mProgressDialogATP.isShowing) {
                            mProgressDialogATP.dismiss()
                        }
                        mModel.unblockUi()
                        // A null body is reported through doError with the whole response.
                        doError(t)
                    }
                    completion.invoke(true)
                }, { e ->
                    if (mProgressDialogATP.isShowing) {
                        mProgressDialogATP.dismiss()
                    }
                    mModel.unblockUi()
                    // A thrown error shows a generic message instead of the exception itself.
                    doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                    completion.invoke(true)
                })
        )
    }

    /**
     * Delays a single item on the main scheduler and then dismisses. Because the timer is in the
     * composite disposable, it is cancelled if the presenter's subscriptions are disposed first.
     */
    private fun hideProgressDelayed(delay: Long) {
        mDisposable.add(
            Observable.just(true)
                .delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { _ -> mProgressDialogATP.dismiss() }
        )
    }

    private fun getBots(completion: (Boolean) -> Unit) {
        mDisposable.add(
            mModel.getBots()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ s ->
                    val body = s.body()
                    if (body != null) {
                        // Only the first bot in the list is used; an empty list reports false
                        // without setting an id.
                        val aiTeamBotResponseElementItem = ArrayList(body)
                        if (aiTeamBotResponseElementItem.size > 0) {
                            mModel.setCurrentBotID(
                                aiTeamBotResponseElementItem[0].id ?: -1)
                            completion.invoke(true)
                        } else {
                            completion.invoke(false)
                        }
                    } else {
                        // Completion runs before doError, so the caller's UI cleanup happens
                        // before the error is shown.
                        completion.invoke(false)
                        doError(s)
                    }
                }, { e ->
                    completion.invoke(false)
                    doError(e)
                })
        )
    }

    private fun getServiceAccount(completion: (Boolean) -> Unit) {
        mDisposable.add(
            mModel.getBotServiceAccount()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ t ->
                    val body = t.body()
                    if (body != null) {
                        // Stores the body in the model; completion(true) then lets the chain
                        // continue to the bots request.
                        mModel.mServiceAccount = body
                        completion.invoke(true)
                    } else {
                        completion.invoke(false)
                        doError(t)
                    }
                }, { e ->
                    completion.invoke(false)
                    doError(e)
                })
        )
    }

    fun scrollOnResume(){
        mView.scrollOnResume()
    }

    /**
     * Only a click on R.id.ll_home is handled, and it triggers the model's back-press handling;
     * other ids and nulls are ignored.
     */
    private fun respondListener(): Disposable {
        return mView.listener()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { t ->
                if (t != null){
                    if (t == R.id.ll_home){
                        mModel.onBackPressedActivity()
                    }
                }
            }
    }

    override fun getOriginalText(): String {
        // Falls back to an empty string when no text was restored.
        return mModel.mComplianceText ?: ""
    }

    override fun getSocialAIComplianceOutputText(): SocialAIComplianceOutputText {
        // Falls back to a newly constructed default object when no output is stored; that object
        // is not saved to the model.
        return mModel.mSocialAIComplianceOutputText ?: SocialAIComplianceOutputText()
    }

    /**
     * Picks the selected shade only when the label matches this view's index. For example,
     * "Medium" with riskLevelView 3 gives m_risk_selected and with 2 gives m_risk_unselected. An
     * unknown or null label keeps mainText.
     */
    override fun getRiskTextColor(riskLevelView:Int, riskLevel: String?): Int {
        var mColor = SingletonContext.getColor(R.color.mainText)
        when(riskLevel) {
            "Very Low" -> mColor = if (riskLevelView == 1)
                SingletonContext.getColor(R.color.vl_risk_selected)
            else
                SingletonContext.getColor(R.color.vl_risk_unselected)
            "Low" -> mColor = if (riskLevelView == 2){
                SingletonContext.getColor(R.color.l_risk_selected)
            } else
                SingletonContext.getColor(R.color.l_risk_unselected)
            "Medium" -> mColor = if (riskLevelView == 3){
                SingletonContext.getColor(R.color.m_risk_selected)
            }else
                SingletonContext.getColor(R.color.m_risk_unselected)
            "High" -> mColor = if (riskLevelView == 4){
                SingletonContext.getColor(R.color.h_risk_selected)
            }else
                SingletonContext.getColor(R.color.h_risk_unselected)
            "Very High" -> mColor = if (riskLevelView == 5){
                SingletonContext.getColor(R.color.vh_risk_selected)
            }else
                SingletonContext.getColor(R.color.vh_risk_unselected)
        }
        return mColor
    }

    /**
     * Picks the color by the view's own index. For example, riskLevelView 4 with
     * selectedRiskViewID 4 gives h_risk_selected and with 2 gives h_risk_unselected. An index
     * outside 1 to 5 keeps empty_item_background.
     */
    override fun getInitRiskTextColor(riskLevelView:Int, selectedRiskViewID:Int): Int {
        var mColor = SingletonContext.getColor(R.color.empty_item_background)
        when(riskLevelView) {
            1 -> mColor = if (selectedRiskViewID == riskLevelView)
                SingletonContext.getColor(R.color.vl_risk_selected)
            else
                SingletonContext.getColor(R.color.vl_risk_unselected)
            2 -> mColor = if (selectedRiskViewID == riskLevelView){
                SingletonContext.getColor(R.color.l_risk_selected)
            } else
                SingletonContext.getColor(R.color.l_risk_unselected)
            3 -> mColor = if (selectedRiskViewID == riskLevelView){
                SingletonContext.getColor(R.color.m_risk_selected)
            }else
                SingletonContext.getColor(R.color.m_risk_unselected)
            4 -> mColor = if (selectedRiskViewID == riskLevelView){
                SingletonContext.getColor(R.color.h_risk_selected)
            }else
                SingletonContext.getColor(R.color.h_risk_unselected)
            5 -> mColor = if (selectedRiskViewID == riskLevelView){
                SingletonContext.getColor(R.color.vh_risk_selected)
            }else
                SingletonContext.getColor(R.color.vh_risk_unselected)
        }
        return mColor
    }

    /**
     * Maps labels to the same 1 to 5 indexes used above, so its result can be passed as
     * selectedRiskViewID. Matching is exact and case-sensitive: "Very Low" gives 1 and "Very High"
     * gives 5.
     */
    override fun getRiskViewID(riskLevel: String?): Int {
        when(riskLevel){
            "Very Low" -> return 1
            "Low" -> return 2
            "Medium" -> return 3
            "High" -> return 4
            "Very High" -> return 5
        }
        // Null or any other label returns -1, which matches none of the 1 to 5 indexes, so every
        // view gets its unselected color.
        return -1
    }

}
