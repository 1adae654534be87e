/*
 * Builds the original-post page by inflating the layout, binding its widgets when attached and
 * unbinding them when detached. Clicks on the two action buttons are passed on as a stream of view
 * ids. initView fills the page from the delegate held by the model: a success title for risk id 1,
 * a five-swatch risk scale, a translated risk label and the original text. attachView has to run
 * before initView, because the bound fields are lateinit.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SocialAIComplianceOutputText
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.OriginalFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.RawTextUtils

class OriginalView(context: OriginalFragment, model: OriginalModel) : BaseParamsView(), BaseView {

    @BindView(R.id.tv_color5) lateinit var mColor5: TextView
    @BindView(R.id.tv_color4) lateinit var mColor4: TextView
    @BindView(R.id.tv_color3) lateinit var mColor3: TextView
    @BindView(R.id.tv_color2) lateinit var mColor2: TextView
    @BindView(R.id.tv_color1) lateinit var mColor1: TextView

    @BindView(R.id.tv_explanationTitle) lateinit var mImprovementTitle: TextView

    @BindView(R.id.tv_postRiskStatus) lateinit var mRiskStatus: TextView

    @BindView(R.id.et_originalPostText) lateinit var mOriginalText: EditText

    /**
     * Clicks are delivered only to subscribers present when they occur, and nothing is replayed.
     */
    private val mItemClicks: PublishSubject<Int?> = PublishSubject.create<Int?>()

    private var mUnbinder: Unbinder? = null
    /**
     * With a null root, attachToRoot has no effect and the inflated layout root is returned.
     */
    protected var mView: View = LayoutInflater.from(context.context).inflate(R.layout.original_fragment, null, true)

    @Suppress("UNCHECKED_CAST")
    fun listener(): Observable<Int> {
        // The cast drops the nullable type. onClick only ever emits view ids, which are Ints.
        return mItemClicks as Observable<Int>
    }

    fun view(): View {
        return mView
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    override fun hideProgress() { // nothing
    }

    override fun showProgress() { // nothing
    }

    @OnClick(R.id.tv_reanalyzePostAction, R.id.tv_useOriginalPostAction)
    override fun onClick(view: View) {
        mItemClicks.onNext(view.id)
    }

    fun initView(model: OriginalModel) {

        val originalText = model.mListener.getOriginalText()
        val anaResult = model.mListener.getSocialAIComplianceOutputText()

        // A null risk level is passed as an empty string. For any id other than 1, the title keeps
        // its layout text.
        val riskViewID = model.mListener.getRiskViewID(anaResult.riskLevel ?: "")
        if(riskViewID == 1){
            mImprovementTitle.text = SingletonContext.getString(R.string.yaay_you_are_good_to_post_your_content)
        }

        // The delegate tints each swatch from its position, 5 down to 1, and from the selected
        // risk id.
        mColor5.setBackgroundTintList(ColorStateList.valueOf(model.mListener.getInitRiskTextColor(5, riskViewID)))
        mColor4.setBackgroundTintList(ColorStateList.valueOf(model.mListener.getInitRiskTextColor(4, riskViewID)))
        mColor3.setBackgroundTintList(ColorStateList.valueOf(model.mListener.getInitRiskTextColor(3, riskViewID)))
        mColor2.setBackgroundTintList(ColorStateList.valueOf(model.mListener.getInitRiskTextColor(2, riskViewID)))
        mColor1.setBackgroundTintList(ColorStateList.valueOf(model.mListener.getInitRiskTextColor(1, riskViewID)))

        initRiskLVLText(anaResult, model, riskViewID)

        mOriginalText.setText(originalText)

    }

    private fun initRiskLVLText(
        anaResult: SocialAIComplianceOutputText,
        model: OriginalModel,
        selectedRiskViewID: Int,
    ) {
        // With an empty risk level, the status label keeps its layout text and colour.
        if (!RawTextUtils.isEmpty(anaResult.riskLevel)) {
            val stringBuilder = StringBuilder()
            // Values other than these five exact strings append nothing, which leaves only the
            // risk word.
            when (anaResult.riskLevel) {
                "Very Low" -> stringBuilder.append(SingletonContext.getString(R.string.very_low))
                "Low" -> stringBuilder.append(SingletonContext.getString(R.string.low))
                "Medium" -> stringBuilder.append(SingletonContext.getString(R.string.medium))
                "High" -> stringBuilder.append(SingletonContext.getString(R.string.high))
                "Very High" -> stringBuilder.append(SingletonContext.getString(R.string.very_high))
            }

            // The check ignores case, so a level string that already contains the risk word is not
            // suffixed again. For example, if the medium string reads Medium and the risk string
            // reads Risk, the label becomes Medium Risk.
            if(!stringBuilder.toString().lowercase().contains(SingletonContext.getString(R.string.risk).lowercase())) {
                stringBuilder.append(" ").append(SingletonContext.getString(R.string.risk))
            }

            mRiskStatus.text = stringBuilder
            // The colour comes from the same risk id that was used for the swatches.
            mRiskStatus.setTextColor(model.mListener.getRiskTextColor(selectedRiskViewID, anaResult.riskLevel ?: ""))
        }
    }

}
