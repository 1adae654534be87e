/*
 * Builds and drives the sales AI settings screen: it inflates the layout when constructed, binds
 * widgets in attachView, releases them in detachView, and fills them from a SalesAISettingsModel.
 * initView sets up the toolbar and clear button once, then hands off to updateView, which can be
 * called again whenever the model changes. Every bound click is reduced to its view id and pushed
 * into a PublishSubject, which callers subscribe to through itemClicks. attachView must run before
 * initView or any setter, because the lateinit widget fields are only assigned by
 * ButterKnife.bind.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core

import android.graphics.Paint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.button.MaterialButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.SalesAISettingsFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

/**
 * The fragment supplies the inflation context and the model supplies the window for theming.
 * Neither is kept as a field, so later calls must pass the model in again.
 */
class SalesAISettingsView(context: SalesAISettingsFragment, model: SalesAISettingsModel) : BaseParamsView(), BaseView {

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView
    @BindView(R.id.toolbarTitle)
    lateinit var mTitle: TextView
    @BindView(R.id.tv_descriptionObjective)
    lateinit var mObjectiveValue: TextView
    @BindView(R.id.tv_titleObjective)
    lateinit var mObjectiveTitle: TextView
    @BindView(R.id.tv_descriptionBusinessProfile)
    lateinit var mBusinessProfileValue: TextView
    @BindView(R.id.tv_descriptionTone)
    lateinit var mToneValue: TextView
    @BindView(R.id.tv_descriptionMerge)
    lateinit var mMergeValue: TextView
    @BindView(R.id.tv_descriptionLanguage)
    lateinit var mLanguageValue: TextView

    @BindView(R.id.iv_businessProfile)
    lateinit var mActionBusinessProfile: ImageView
    @BindView(R.id.iv_objective)
    lateinit var mActionObjective: ImageView
    @BindView(R.id.iv_tone)
    lateinit var mActionTone: ImageView
    @BindView(R.id.iv_merge)
    lateinit var mActionMerge: ImageView
    @BindView(R.id.iv_language)
    lateinit var mActionLanguage: ImageView

    @BindView(R.id.tv_useProfileTitle)
    lateinit var mUseProfileTitle: TextView
    @BindView(R.id.tv_useProfileDescription)
    lateinit var mUseProfileDescription: TextView
    @BindView(R.id.sc_useProfile)
    lateinit var mUseProfileSwitch: SwitchCompat

    @BindView(R.id.tv_useWritingTitle)
    lateinit var mUseWritingTitle: TextView
    @BindView(R.id.tv_useWritingDescription)
    lateinit var mUseWritingDescription: TextView
    @BindView(R.id.sc_useWriting)
    lateinit var mUseWritingSwitch: SwitchCompat

    @BindView(R.id.tv_useContactPersonalityTitle)
    lateinit var mContactPersonalityTitle: TextView
    @BindView(R.id.tv_useContactPersonalityDescription)
    lateinit var mContactPersonalityDescription: TextView
    @BindView(R.id.sc_useContactPersonality)
    lateinit var mUseContactPersonalitySwitch: SwitchCompat

    @BindView(R.id.cl_objectiveContainer)
    lateinit var mContainerObjective: ConstraintLayout
    @BindView(R.id.cl_businessProfileContainer)
    lateinit var mContainerBusinessProfile: ConstraintLayout

    @BindView(R.id.tv_clearBtn)
    lateinit var mClear: CheckedTextView
    @BindView(R.id.btn_applySettings)
    lateinit var mApplySettings: MaterialButton

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    /**
     * Inflated once in init and returned by view(). Binding and unbinding both work on this same
     * instance.
     */
    private var mView: View
    /**
     * Stays null until attachView runs, so the safe call in detachView skips unbinding if the view
     * was never attached.
     */
    private var mUnbinder: Unbinder? = null

    /**
     * A PublishSubject does not replay, so a subscriber only receives clicks made after it
     * subscribes.
     */
    private val mItemClicks = PublishSubject.create<Int>()

    init {
        // The full-screen light theme is applied only on API 23 and above; on older versions the
        // window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(
                    model.window, R.color.background, null, null)
        }
        // Because the root is null, the attach flag has no effect and the inflated layout's root
        // view is returned without a parent.
        mView = LayoutInflater.from(context.context)
                .inflate(R.layout.fragment_salesai_settings, null, true)
    }

    fun view(): View {
        return mView
    }

    /**
     * Returned as an Observable, which stops callers from pushing their own ids into the subject.
     */
    fun itemClicks(): Observable<Int> {
        return mItemClicks
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)

        // Assigns every @BindView field and wires the @OnClick handler against mView, keeping the
        // Unbinder so detachView can release them.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()

        mUnbinder?.unbind()
    }

    fun initView(model: SalesAISettingsModel) {
        toolbarSmallLeftImageActionParams(mHome)

        mHome.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_close_bold))
        mTitle.text = SingletonContext.getString(R.string.message_settings)

        val semiTransparentWhiteColor = SingletonContext.getColor(R.color.colorNowSiteStatic)
        // Both the enabled and disabled states get the same colour, so the clear label looks the
        // same in either state.
        mClear.setTextColor(ThemeViewUtils.makeColorSelectorEnabled(semiTransparentWhiteColor, semiTransparentWhiteColor))
        // The underline flag is OR-ed in, so any paint flags already set are kept.
        mClear.setPaintFlags(mClear.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)

        updateView(model)
    }

    /**
     * The contact personality switch is driven only by model.isContactPersonalityAvailable(), not
     * by a stored setting. Setting checked states in code does not fire the bound click listener,
     * so it emits nothing into mItemClicks.
     */
    fun updateView(model: SalesAISettingsModel) {
        mUseProfileSwitch.setChecked(model.settings.isUseProfileSelected)
        mUseWritingSwitch.setChecked(model.settings.isUseWritingSelected)

        // When available, the switch is forced checked and enabled with black text. Otherwise it
        // is forced unchecked and disabled, with grey text on its title and description.
        if (model.isContactPersonalityAvailable()) {
            mUseContactPersonalitySwitch.setChecked(true)
            mUseContactPersonalitySwitch.setEnabled(true)
            mContactPersonalityTitle.setTextColor(SingletonContext.getColor(R.color.text_black))
            mContactPersonalityDescription.setTextColor(SingletonContext.getColor(R.color.text_black))
        } else {
            mUseContactPersonalitySwitch.setChecked(false)
            mUseContactPersonalitySwitch.setEnabled(false)
            mContactPersonalityTitle.setTextColor(SingletonContext.getColor(R.color.colorTextDisabled))
            mContactPersonalityDescription.setTextColor(SingletonContext.getColor(R.color.colorTextDisabled))
        }

        // Type 0 hides both containers, 1 shows only the objective, and 2 shows both. Any other
        // value leaves both visibilities as they were before.
        when (model.settings.selectedType) {
            0 -> {
                mContainerObjective.visibility = View.GONE
                mContainerBusinessProfile.visibility = View.GONE
            }
            1 -> {
                mContainerObjective.visibility = View.VISIBLE
                mContainerBusinessProfile.visibility = View.GONE
            }
            2 -> {
                mContainerObjective.visibility = View.VISIBLE
                mContainerBusinessProfile.visibility = View.VISIBLE
            }
        }

        // setObjective also takes the model because its title depends on selectedType.
        setObjective(model, model.getObjectiveValue());
        setBusinessProfile(model.getBusinessProfileValue());
        setTone(model.getToneValue());
        setLanguage(model.getAILanguageTitle(model.settings.languageCode));
        setMerge(model.getMergeValue());
    }

    fun setObjective(model: SalesAISettingsModel, text: String?) {
        when (model.settings.selectedType) {
            // Types 0 and 2 both label the objective as required, while 1 labels it optional. Any
            // other type keeps the previous title.
            0 -> { mObjectiveTitle.text = SingletonContext.getString(R.string.objective_required) }
            1 -> { mObjectiveTitle.text = SingletonContext.getString(R.string.objective_optional) }
            2 -> { mObjectiveTitle.text = SingletonContext.getString(R.string.objective_required) }
        }

        // A null text leaves the TextView showing an empty value.
        mObjectiveValue.text = text
    }

    fun setBusinessProfile(text: String?) {
        mBusinessProfileValue.text = text
    }

    fun setTone(text: String?) {
        mToneValue.text = text
    }

    fun setLanguage(text: String?) {
        mLanguageValue.text = text
    }

    fun setMerge(text: String?) {
        mMergeValue.text = text
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    @OnClick(R.id.iv_home,
            R.id.iv_objective,
            R.id.iv_businessProfile,
            R.id.iv_tone,
            R.id.iv_merge,
            R.id.iv_language,
            R.id.sc_useProfile,
            R.id.sc_useWriting,
            R.id.sc_useContactPersonality,
            R.id.tv_clearBtn,
            R.id.btn_applySettings)
    /**
     * The view id is forwarded unchanged, so subscribers tell the sources apart by id, for example
     * R.id.btn_applySettings. For the three switches, the click arrives after the switch has
     * already toggled its own checked state.
     */
    override fun onClick(view: View) {
        mItemClicks.onNext(view.id)
    }
}
