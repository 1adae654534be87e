/*
 * Builds and drives the screen for generating an AI message: it inflates one layout, binds its
 * widgets with ButterKnife, styles and labels them, and turns clicks into a stream of view ids.
 * The caller must call attachView before initView or updateView, because every widget field is
 * lateinit and is filled only by that binding. initView stores the model that updateView later
 * reads, so initView must also come before updateView. detachView releases the binding, and clicks
 * reach subscribers of listener() as ids through one shared subject.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.AiMessageFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils

/**
 * Acts as the view layer for AiMessageFragment, whose context is used once to inflate the layout.
 * The constructor's model parameter is kept apart from mModel, which only initView sets.
 */
class AiMessageView(
    context: AiMessageFragment,
    var model: AiMessageModel?
): BaseParamsView(), BaseView {
    /**
     * Action rows, the personality checkbox and the home icon; all are lateinit and stay unset
     * until attachView binds them.
     */
    @BindView(R.id.ai_generateMessageAction) lateinit var mGenerateMessageAction: TextView
    @BindView(R.id.tv_useMergeTage) lateinit var mUseMergeTage: TextView
    @BindView(R.id.tv_addAttachments) lateinit var mAddAttachments: TextView
    @BindView(R.id.chb_personality) lateinit var mPersonality: AppCompatCheckBox
    @BindView(R.id.iv_home) lateinit var mHome: AppCompatImageView

    @BindView(R.id.collapsing_toolbar) lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout
    @BindView(R.id.progress_bar) lateinit var mProgressBar: ProgressBar
    @BindView(R.id.toolbar) lateinit var mToolbar: Toolbar
    @BindView(R.id.appBarLayout) lateinit var mActionBar: AppBarLayout
    @BindView(R.id.nsv_referScrollView) lateinit var mNestedScrollView: NestedScrollView

    /**
     * Title and value pairs for the profile, objective, tone, language and instructions rows; the
     * values start as the "select" string and are replaced by updateView.
     */
    @BindView(R.id.tv_profileTitle) lateinit var mProfileTitle: TextView
    @BindView(R.id.tv_profileDescription) lateinit var mProfileDescription: TextView
    @BindView(R.id.tv_objectiveTitle) lateinit var mObjectiveTitle: TextView
    @BindView(R.id.tv_objectiveDescription) lateinit var mObjectiveDescription: TextView
    @BindView(R.id.tv_toneTitle) lateinit var mToneTitle: TextView
    @BindView(R.id.tv_toneDescription) lateinit var mToneDescription: TextView
    @BindView(R.id.tv_languageTitle) lateinit var mLanguageTitle: TextView
    @BindView(R.id.tv_languageDescription) lateinit var mLanguageDescription: TextView
    @BindView(R.id.tv_instructionsTitle) lateinit var mInstructionsTitle: TextView
    @BindView(R.id.et_instructionsDescription) lateinit var mInstructionsEditor: EditText

    /**
     * Views whose visibility updateView switches between GONE and VISIBLE depending on whether a
     * profile is selected.
     */
    @BindView(R.id.v_panelEnabled) lateinit var mPanelEnabled: View
    @BindView(R.id.v_personalityEnabled) lateinit var mPersonalityEnabled: View
    @BindView(R.id.v_profileEnabled) lateinit var mProfileEnabled: View
    @BindView(R.id.v_objEnabled) lateinit var mObjEnabled: View
    @BindView(R.id.v_toneEnabled) lateinit var mToneEnabled: View
    @BindView(R.id.v_langEnabled) lateinit var mLangEnabled: View
    @BindView(R.id.v_introEnabled) lateinit var mIntroEnabled: View
    @BindView(R.id.v_mergeTageEnabled) lateinit var mMergeTageEnabled: View
    @BindView(R.id.v_addAttachmentsEnabled) lateinit var mAddAttachmentsEnabled: View

    /**
     * Carries clicked view ids to whoever subscribes to listener(); as a PublishSubject it
     * delivers only to current subscribers, so clicks made before anyone subscribes are not
     * replayed.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()
    /**
     * Inflated once, at construction, with no parent, so the returned view is the layout's own
     * root and the caller has to add it to a container.
     */
    private val mView: View = LayoutInflater.from(context.context).inflate(
        R.layout.fragment_ai_message, null, true)
    /**
     * Set by initView; updateView dereferences it with !!, so it throws if initView has not run
     * first.
     */
    private var mModel: AiMessageModel? = null
    private var mUnbinder: Unbinder? = null

    override fun attachView(view: BaseView?) {
        super.attachView(view)

        mUnbinder = ButterKnife.bind(this, mView)
    }
    /**
     * Releases the ButterKnife binding made in attachView; if attachView never ran, mUnbinder is
     * null and nothing is unbound.
     */
    override fun detachView() {
        super.detachView()

        mUnbinder?.unbind()
    }
    fun view(): View = mView
    fun listener(): Observable<Int> = mListener

    /**
     * Applies fixed styling and the starting labels, and stores the model for later updateView
     * calls.
     */
    fun initView(model: AiMessageModel) {
        mModel = model

        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)))
        RawTextUtils.setFont(
            model.activity,
            mCollapsingToolbarLayout,
            R.font.font_poppins_bold)

        // Color.parseColor throws IllegalArgumentException when the model's colorPrimary string
        // cannot be parsed as a color.
        val primaryColor = Color.parseColor(model.colorPrimary.get())
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, primaryColor)

        mToolbar.title = SingletonContext.getString(R.string.ai_generated_message)
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText))
        ImageUtility.loadImageWithTint(
            model.activity,
            mHome,
            model.getActionBarBack(),
            SingletonContext.getColor(R.color.imageTint))

        mProfileTitle.text = SingletonContext.getString(R.string.ai_cenerate_bp)
        mProfileDescription.text = SingletonContext.getString(R.string.select)

        mObjectiveTitle.text = SingletonContext.getString(R.string.ai_cenerate_ob)
        mObjectiveDescription.text = SingletonContext.getString(R.string.select)

        mToneTitle.text = SingletonContext.getString(R.string.ai_cenerate_tn)
        mToneDescription.text = SingletonContext.getString(R.string.select)

        mLanguageTitle.text = SingletonContext.getString(R.string.ai_cenerate_lg)
        mLanguageDescription.text = SingletonContext.getString(R.string.select)

        mInstructionsTitle.text = SingletonContext.getString(R.string.ai_cenerate_intro)
        // The editor gets only a hint here; any real text comes later from updateView.
        mInstructionsEditor.hint = SingletonContext.getString(R.string.ai_cenerate_intro_hint)

        val color = SingletonContext.getColor(R.color.colorNowSiteStatic)
        val tintColor = SingletonContext.getColor(R.color.imageDefaultTint)
        ThemeViewUtils.setAppCompatCheckBoxColors(mPersonality, tintColor, color)
    }
    /**
     * Refreshes the row values and the *Enabled views from the stored model. It is safe to call
     * repeatedly, because each branch sets these views again, except for mPersonalityEnabled in
     * the selected case.
     */
    fun updateView() {
        if (mModel!!.isExistSelectedProfile()) {
            // A null name falls back to "select" through the elvis, and the isEmpty check covers
            // an empty name: null or "" shows "select", while "Sales" shows "Sales". The next
            // three rows follow the same rule.
            val selectedProfileName = mModel?.getSelectedProfileName() ?: SingletonContext.getString(R.string.select)
            if (RawTextUtils.isEmpty(selectedProfileName)) {
                mProfileDescription.text = SingletonContext.getString(R.string.select)
            } else {
                mProfileDescription.text = selectedProfileName
            }

            val selectedObjectiveName = mModel?.getSelectedObjectiveName() ?: SingletonContext.getString(R.string.select)
            if (RawTextUtils.isEmpty(selectedObjectiveName)) {
                mObjectiveDescription.text = SingletonContext.getString(R.string.select)
            } else {
                mObjectiveDescription.text = selectedObjectiveName
            }

            val selectedToneName = mModel?.getSelectedToneName() ?: SingletonContext.getString(R.string.select)
            if (RawTextUtils.isEmpty(selectedToneName)) {
                mToneDescription.text = SingletonContext.getString(R.string.select)
            } else {
                mToneDescription.text = selectedToneName
            }

            val selectedLanguageName = mModel?.getSelectedLanguageName() ?: SingletonContext.getString(R.string.select)
            if (RawTextUtils.isEmpty(selectedLanguageName)) {
                mLanguageDescription.text = SingletonContext.getString(R.string.select)
            } else {
                mLanguageDescription.text = selectedLanguageName
            }

            // Empty instructions leave the editor unchanged, so text the user typed is not wiped
            // by a refresh.
            val instructions = mModel?.getInstruction()
            if (!RawTextUtils.isEmpty(instructions)) {
                mInstructionsEditor.setText(instructions)
            }

            mProfileEnabled.visibility          = View.GONE
            mObjEnabled.visibility              = View.GONE
            mToneEnabled.visibility             = View.GONE
            mLangEnabled.visibility             = View.GONE
            mIntroEnabled.visibility            = View.GONE
            mMergeTageEnabled.visibility        = View.GONE
            mAddAttachmentsEnabled.visibility   = View.GONE

            // mPersonalityEnabled is hidden only when analysis is used; otherwise it keeps
            // whatever visibility it had before, for example VISIBLE from an earlier run of the
            // else branch.
            if (mModel!!.isAnalysisUsed()) {
                mPersonalityEnabled.visibility = View.GONE
            }
            mPanelEnabled.visibility            = View.GONE

        } else {
            // Without a selected profile, every *Enabled view is made visible except
            // mProfileEnabled, which stays hidden.
            mProfileEnabled.visibility          = View.GONE
            mObjEnabled.visibility              = View.VISIBLE
            mToneEnabled.visibility             = View.VISIBLE
            mLangEnabled.visibility             = View.VISIBLE
            mIntroEnabled.visibility            = View.VISIBLE
            mMergeTageEnabled.visibility        = View.VISIBLE
            mAddAttachmentsEnabled.visibility   = View.VISIBLE
            mPersonalityEnabled.visibility      = View.VISIBLE
            mPanelEnabled.visibility            = View.VISIBLE
        }
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }
    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    // Clicks on the bound views are forwarded to the listener as view ids
    @OnClick(
        2131363230,
        2131364488,
        2131364463,
        2131364649,
        2131364413,
        2131364662,
        2131364192,
        2131362200,
        2131361920
    )
    /**
     * Emits only the clicked view's id; what each id triggers is decided by the listener's
     * subscriber.
     */
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }
}
