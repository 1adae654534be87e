/*
 * Builds the brand page's screen by inflating its layout, binding the widgets and filling three
 * text fields from the current AI profile. ButterKnife binds the widgets only in attachView, so
 * attachView must run before initView, showProgress, hideProgress or any click. initView tints the
 * progress bar with the model's primary color, sets the save button label, copies the slogan,
 * story and analysis texts into the fields and writes each text's length into its counter. A tap
 * on the action button is pushed as the view id into a PublishSubject, which listener() exposes as
 * an Observable. detachView releases the binding.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.core

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.button.MaterialButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.brand.BrandFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeViewUtils

class BrandView(context: BrandFragment, model: BrandModel) : BaseParamsView(), BaseView {

    /**
     * Holds the ButterKnife binding from attachView so that detachView can release it; null until
     * attachView runs.
     */
    private var mUnbinder: Unbinder? = null
    @BindView(R.id.tv_sloganCounter)
    lateinit var mSloganCounter: TextView
    @BindView(R.id.tv_storyCounter)
    lateinit var mStoryCounter: TextView
    @BindView(R.id.tv_analysisCounter)
    lateinit var mAnalysisCounter: TextView
    @BindView(R.id.et_slogan)
    lateinit var mSlogan: EditText
    @BindView(R.id.et_story)
    lateinit var mStory: EditText
    @BindView(R.id.et_analysis)
    lateinit var mAnalysis: EditText

    //region
    // ----------------------------------------------------------------------
    // VARIABLES
    // ----------------------------------------------------------------------

    /** Layout view.  */
    protected var mView: View
    @BindView(R.id.btn_action)
    lateinit var mSave: MaterialButton
    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar
    @BindView(R.id.nsv_container)
    lateinit var mNestedScrollView: NestedScrollView
    /** Publish some events to [listener].  */
    private val mItemClicks = PublishSubject.create<Int>()

    //endregion
    //region
    // ----------------------------------------------------------------------
    // CONSTRUCTOR
    // ----------------------------------------------------------------------

    init {
        // With a null root the attachToRoot flag is ignored, so the inflated layout stays detached
        // until a caller takes it through view().
        mView = LayoutInflater.from(context.context).inflate(R.layout.train_brand_fragment, null, true)
    }

    //endregion
    //region
    // ----------------------------------------------------------------------
    // GETTERS
    // ----------------------------------------------------------------------

    /** View.  */
    fun view(): View = mView

    //endregion
    //region
    // ----------------------------------------------------------------------
    // PUBLIC METHODS
    // ----------------------------------------------------------------------

    /** Events click view parts.  */
    fun listener(): Observable<Int> = mItemClicks

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // The lateinit widget fields are set only here; reading them before this call throws
        // UninitializedPropertyAccessException.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The safe call skips unbinding when attachView never ran, since mUnbinder is then still
        // null.
        mUnbinder?.unbind()
    }

    //endregion
    //region ----------- INIT -----------

    /** Initialize view.
     *
     * @param model data.
     */
    fun initView(model: BrandModel) {
        /**
         * Ui painting
         */
        val colorPrimary = Color.parseColor(model.colorPrimary.get())
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; a value
        // such as "#FF0000" is accepted.
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, colorPrimary)

        /**
         * Widget
         */
        mSave.text = SingletonContext.getString(R.string.button_save)

        /**
         *  Texts of the current business profile.
         */
        val profile = model.mListener.getCurrentNowAiProfile()

        // Null profile texts become empty strings, so each field is cleared and its counter shows
        // 0.
        val slogan = profile.slogan ?: ""
        val story = profile.story ?: ""
        val analysis = profile.personalityAnalysis?.description ?: ""


        mSlogan.setText(slogan)
        mStory.setText(story)
        mAnalysis.setText(analysis)

        val sloganLength = slogan.length
        val storyLength = story.length
        val analysisLength = analysis.length

        // The counters are set only here in this class, from the initial lengths: a slogan of
        // "Fresh" passes "5" into the format string.
        mSloganCounter.text = String.format(SingletonContext.getString(R.string.__100), sloganLength.toString())
        mStoryCounter.text = String.format(SingletonContext.getString(R.string.__1000), storyLength.toString())
        mAnalysisCounter.text = String.format(SingletonContext.getString(R.string.__1000), analysisLength.toString())
    }

    //endregion

    // ----------------------------------------------------------------------
    // INTERFACE: BASE VIEW
    // ----------------------------------------------------------------------
    //region

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // GONE also frees the bar's space in the layout, unlike INVISIBLE.
        mProgressBar.visibility = View.GONE
    }

    @OnClick(R.id.btn_action)
    override fun onClick(view: View) {
        // The PublishSubject has no replay, so only observers subscribed to listener() at tap time
        // receive the id.
        mItemClicks.onNext(view.id)
    }

    //endregion
}
