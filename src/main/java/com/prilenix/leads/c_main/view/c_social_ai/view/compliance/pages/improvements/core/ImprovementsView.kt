/*
 * Inflates the improvements layout and, once it is attached, fills it from the compliance data
 * carried by the model's ComplianceDelegate. ButterKnife binds the lateinit views in attachView,
 * so attachView has to run before initView. initView tints a five-step risk scale, writes a
 * localized risk label and its color, loads the improvement items into a list adapter, and sets
 * the explanation text. Taps reach onClick, which sends the view id into a PublishSubject that the
 * presenter subscribes to through listener().
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SocialAIComplianceOutputText
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.ImprovementsFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.list.ComplianceExplanationAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.RawTextUtils

class ImprovementsView(context: ImprovementsFragment, model: ImprovementsModel) :
    BaseParamsView(),
    BaseView {
    fun view(): View = mView

    override fun hideProgress() {
    }

    override fun onClick(view: View) {
        // A PublishSubject only delivers to current subscribers, so clicks made before the
        // presenter subscribes are lost.
        mItemClicks.onNext(view.id)
    }

    override fun showProgress() {
    }

    /**
     * With a null root the attachToRoot flag has no effect, and the inflated layout root itself is
     * returned.
     */
    protected var mView: View =
        LayoutInflater.from(context.context).inflate(R.layout.improvements_fragment, null, true)

    private val mItemClicks = PublishSubject.create<Int>()

    fun listener(): Observable<Int> = mItemClicks

    /*
  Butterknife
 */
    private var mUnbinder: Unbinder? = null

    /*
        Binding Views
     */
    @BindView(R.id.tv_explanationDescription)
    lateinit var mExplanationDescription: TextView

    @BindView(R.id.tv_explanationTitle)
    lateinit var mImprovementTitle: TextView

    @BindView(R.id.tv_color1)
    lateinit var mColor1: TextView

    @BindView(R.id.tv_color2)
    lateinit var mColor2: TextView

    @BindView(R.id.tv_color3)
    lateinit var mColor3: TextView

    @BindView(R.id.tv_color4)
    lateinit var mColor4: TextView

    @BindView(R.id.tv_color5)
    lateinit var mColor5: TextView

    @BindView(R.id.tv_postRiskStatus)
    lateinit var mRiskStatus: TextView


    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    /*
        Adapters
     */
    private val mComplianceExplanationAdapter = ComplianceExplanationAdapter(model)

    /*
        Layouts
     */
    private val mLinearLayoutManager = LinearLayoutManager(context.context)

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // Fills the lateinit @BindView fields; touching them before this throws.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The safe call skips unbinding when attachView never ran.
        mUnbinder?.unbind()
    }

    fun initView(model: ImprovementsModel) {
        mRecyclerView.adapter = mComplianceExplanationAdapter
        mRecyclerView.layoutManager = mLinearLayoutManager
        // Nested scrolling is switched off so the list scrolls along with its parent instead of on
        // its own.
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)

        val mComplianceResponse: SocialAIComplianceOutputText = model.mListener.getSocialAIComplianceOutputText()

        // A null risk level is passed as an empty string. When the delegate maps the level to id
        // 1, the title is swapped for the good-to-post message.
        val selectedRiskViewID: Int = model.mListener.getRiskViewID(mComplianceResponse.riskLevel?:"")
        if(selectedRiskViewID == 1)
            mImprovementTitle.text = SingletonContext.getString(R.string.yaay_you_are_good_to_post_your_content)

        // Each of the five bars gets its tint from the delegate using the bar's position and the
        // selected id; they are set from 5 down to 1.
        mColor5.backgroundTintList = ColorStateList.valueOf(
            model.mListener.getInitRiskTextColor(5, selectedRiskViewID)
        )
        mColor4.backgroundTintList = ColorStateList.valueOf(
            model.mListener.getInitRiskTextColor(4, selectedRiskViewID)
        )
        mColor3.backgroundTintList = ColorStateList.valueOf(
            model.mListener.getInitRiskTextColor(3, selectedRiskViewID)
        )
        mColor2.backgroundTintList = ColorStateList.valueOf(
            model.mListener.getInitRiskTextColor(2, selectedRiskViewID)
        )
        mColor1.backgroundTintList = ColorStateList.valueOf(
            model.mListener.getInitRiskTextColor(1, selectedRiskViewID)
        )
        // The label is built and colored only when a risk level is present.
        initRiskLVLText(mComplianceResponse, model, selectedRiskViewID)

        /* Fill Input */
        mComplianceExplanationAdapter.setData(initComplianceExplanationArray(mComplianceResponse))
        // The adapter is filled first and then the free-text explanation is set.
        mExplanationDescription.text = mComplianceResponse.explanationDescription
    }

    private fun initRiskLVLText(
        mComplianceResponse: SocialAIComplianceOutputText,
        model: ImprovementsModel,
        selectedRiskViewID: Int
    ) {
        // If the level is empty, the status text and color keep their layout defaults.
        if (!RawTextUtils.isEmpty(mComplianceResponse.riskLevel)) {
            val mPostStatus = StringBuilder()
            // Only these exact English values are matched. Any other value, such as "high" in
            // lower case, leaves the builder empty, and the line below then turns it into a space
            // followed by the risk word.
            when (mComplianceResponse.riskLevel) {
                "Medium" -> {
                    mPostStatus.append(SingletonContext.getString(R.string.medium))
                }

                "Very Low" -> {
                    mPostStatus.append(SingletonContext.getString(R.string.very_low))
                }

                "Low" -> {
                    mPostStatus.append(SingletonContext.getString(R.string.low))
                }

                "High" -> {
                    mPostStatus.append(SingletonContext.getString(R.string.high))
                }

                "Very High" -> {
                    mPostStatus.append(SingletonContext.getString(R.string.very_high))
                }
            }
            val mPostStatusString = mPostStatus.toString()
            // The check ignores case so the risk word is not added twice, for example when the
            // localized level already reads "High Risk". Otherwise a level string "High" becomes
            // "High" plus a space plus the risk string.
            if (!mPostStatusString.lowercase().contains(SingletonContext.getString(R.string.risk).lowercase()))
                mPostStatus.append(" ").append(SingletonContext.getString(R.string.risk))

            mRiskStatus.text = mPostStatus
            // The label color comes from the delegate, using both the mapped id and the raw level
            // text.
            mRiskStatus.setTextColor(model.mListener.getRiskTextColor(selectedRiskViewID, mComplianceResponse.riskLevel?:""))
        }
    }

    private fun initComplianceExplanationArray(
        mComplianceResponse: SocialAIComplianceOutputText
    ): ArrayList<Pair<String, String>> {
        val mArray = ArrayList<Pair<String, String>>()

        // A null or empty list gives an empty array. A null item becomes a pair of empty strings,
        // and a null title or description becomes an empty string.
        if (mComplianceResponse.areasForImprovement != null
            && mComplianceResponse.areasForImprovement!!.isNotEmpty()){
            mComplianceResponse.areasForImprovement?.forEach {
                val mTitle = it?.title?:""
                val mDescription = it?.description?:""
                mArray.add(Pair(mTitle, mDescription))
            }
        }
        // Each pair holds a title and a description, kept in the server's order for the adapter.
        return mArray
    }
}
