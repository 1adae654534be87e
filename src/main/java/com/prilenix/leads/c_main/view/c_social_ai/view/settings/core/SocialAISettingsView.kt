/*
 * Builds and drives the AI post settings screen. The init block inflates the layout and, on API 23
 * and above, applies a light full-screen theme to the model's window. attachView must run before
 * initView or updateView, because the lateinit widgets exist only after ButterKnife binds them.
 * initView styles the toolbar and clear button and then fills the values from the model through
 * updateView. Every click on the listed ids is passed on as a raw view id through itemClicks, for
 * a subscriber to act on.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.settings.core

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

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.button.MaterialButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.SocialAISettingsFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

class SocialAISettingsView(context: SocialAISettingsFragment, model: SocialAISettingsModel) :
    BaseParamsView(), BaseView {
    /**
     * Assigned at the end of the init block, so it holds the inflated layout before any method can
     * use it.
     */
    private var mView: View

    /*attrs ui*/
    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.toolbarTitle)
    lateinit var mTitle: TextView

    @BindView(R.id.iv_objective)
    lateinit var mActionObjective: ImageView

    @BindView(R.id.iv_businessProfile)
    lateinit var mActionProfile: ImageView

    @BindView(R.id.iv_tone)
    lateinit var mActionTone: ImageView

    @BindView(R.id.iv_language)
    lateinit var mActionLanguage: ImageView

    @BindView(R.id.tv_descriptionObjective)
    lateinit var mObjectiveValue: TextView

    @BindView(R.id.tv_descriptionBusinessProfile)
    lateinit var mProfileValue: TextView

    @BindView(R.id.tv_descriptionTone)
    lateinit var mToneValue: TextView

    @BindView(R.id.tv_descriptionLanguage)
    lateinit var mLanguageValue: TextView

    @BindView(R.id.tv_clearBtn)
    lateinit var mClear: CheckedTextView

    @BindView(R.id.sc_useProfile)
    lateinit var mUseProfileSwitch: SwitchCompat

    @BindView(R.id.sc_useWriting)
    lateinit var mUseWritingSwitch: SwitchCompat

    @BindView(R.id.btn_applySettings)
    lateinit var mApplySettings: MaterialButton


    /*attrs utils*/
    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar
    private var mUnbinder: Unbinder? = null
    /**
     * A PublishSubject sends only clicks that happen after a subscriber attaches; earlier clicks
     * are not replayed.
     */
    private val mItemClicks = PublishSubject.create<Int>()
    fun view(): View {
        return mView
    }

    fun itemClicks(): Observable<Int> = mItemClicks

    /**
     * Binding fills the lateinit widget fields; reading any of them before this call throws
     * UninitializedPropertyAccessException.
     */
    override fun attachView(view: BaseView?) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    /**
     * After unbind the bound widgets must not be used, so calls like updateView belong between
     * attachView and detachView.
     */
    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    fun initView(model: SocialAISettingsModel) {
        toolbarSmallLeftImageActionParams(mHome)
        mHome.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_close_bold))
        mTitle.text = SingletonContext.getString(R.string.post_settings)
        val mRed = SingletonContext.getColor(R.color.colorNowSiteStatic)
        // The same color is passed as both arguments to the selector helper.
        mClear.setTextColor(ThemeViewUtils.makeColorSelectorEnabled(mRed, mRed))
        // OR-ing in the flag adds the underline and keeps the paint flags already set.
        mClear.paintFlags = mClear.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        updateView(model)
    }

    /**
     * Can be called again whenever the model changes, and refreshes both switches and all four
     * description texts. The language line shows a title looked up from the stored language code
     * rather than the code itself.
     */
    fun updateView(model: SocialAISettingsModel) {
        mUseProfileSwitch.isChecked = model.settings.isUseProfileSelected
        mUseWritingSwitch.isChecked = model.settings.isUseWritingSelected
        setObjective(model.getObjectiveValue())
        setBusinessProfile(model.getBusinessProfileValue())
        setTone(model.getToneValue())
        setLanguage(model.getAILanguageTitle(model.settings.languageCode))
    }

    fun setObjective(value: String?) {
        mObjectiveValue.text = value
    }

    fun setBusinessProfile(value: String?) {
        mProfileValue.text = value
    }

    fun setTone(value: String?) {
        mToneValue.text = value
    }

    fun setLanguage(value: String?) {
        mLanguageValue.text = value
    }

    /*utils view*/
    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    @OnClick(
        R.id.ll_home,
        R.id.cl_businessProfileContainer,
        R.id.cl_toneContainer,
        R.id.cl_objectiveContainer,
        R.id.cl_languageContainer,
        R.id.tv_clearBtn,
        R.id.btn_applySettings,
        R.id.sc_useProfile,
        R.id.sc_useWriting

    )
    /**
     * Emits only the id, so a subscriber tells the sources apart by matching it against the ids
     * listed above. For the two switches it must read isChecked itself to learn the new state.
     */
    override fun onClick(view: View) {
        mItemClicks.onNext(view.id)
    }

    init {
        val TargetAndroidVersion = Build.VERSION.SDK_INT
        // Below API 23 (M) no full-screen theme is applied, and the window keeps its default look.
        if (TargetAndroidVersion >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.getWindow(), R.color.background, null, null)
        }
        // With a null root, the attachToRoot flag has no effect, and the root's layout_ attributes
        // are not applied against any parent.
        mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_socialai_settings, null, true)
    }
}
