/*
 * Builds the screen for composing an AI post inside a fragment: it inflates one layout, binds its
 * widgets by id, and turns model state into visibility, labels, colors and the chosen image.
 * Binding happens in attachView and is released in detachView, so initView and every update method
 * must run between those two calls. Taps on a fixed set of ids are pushed as raw view ids through
 * a subject exposed by listener(), and the subscriber decides what each id means. The image area
 * switches between a gallery panel and a selected-image panel, and only one of them is visible at
 * a time.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.core

import android.graphics.Color
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.SharedSocialAIFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils

/**
 * The fragment is used only for its context, which inflates the layout once when the object is
 * constructed.
 */
class SharedSocialAIFragmentView(context: SharedSocialAIFragment)
    : BaseParamsView(), BaseView{
    fun view(): View {
        return mView
    }

    /**
     * With a null root the attach flag has no effect, so the returned view is the layout's own
     * root and the caller must add it to a parent.
     */
    private var mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_share_social_ai, null, true)
    /**
     * ButterKnife.bind in attachView assigns all of these lateinit widgets, and reading any of
     * them before that throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.progress_bar_gallery)
    lateinit var mProgressBarGallery: ProgressBar

    @BindView(R.id.cl_postSettingsAction)
    lateinit var mShowSettings: TextView

    @BindView(R.id.tv_settingsPermissions)
    lateinit var mOpenSettings: TextView

    @BindView(R.id.img_close)
    lateinit var mClose: ImageView

    @BindView(R.id.tv_aboutDescription)
    lateinit var mAboutTextView: TextView

    @BindView(R.id.et_about)
    lateinit var mAboutEditText: EditText

    @BindView(R.id.cl_aboutDescription)
    lateinit var mAboutDescriptionContainer: ConstraintLayout

    @BindView(R.id.cl_objective_container)
    lateinit var mObjectiveContainer: ConstraintLayout

    @BindView(R.id.tv_objective)
    lateinit var mObjective: TextView

    @BindView(R.id.cl_uyaip_container)
    lateinit var mUseProfileContainer: ConstraintLayout

    @BindView(R.id.cl_uyaiws_container)
    lateinit var mUseWritingContainer: ConstraintLayout

    @BindView(R.id.cl_profile_container)
    lateinit var mProfileContainer: ConstraintLayout

    @BindView(R.id.tv_profile)
    lateinit var mProfile: TextView

    @BindView(R.id.tv_tone)
    lateinit var mTone: TextView

    @BindView(R.id.tv_language)
    lateinit var mLang: TextView

    @BindView(R.id.cl_tone_container)
    lateinit var mToneContainer: ConstraintLayout

    @BindView(R.id.cl_language_container)
    lateinit var mLanguageContainer: ConstraintLayout

    @BindView(R.id.iv_previewImage)
    lateinit var mSelectedImage: AppCompatImageView

    @BindView(R.id.tv_postType)
    lateinit var mPostType: TextView

    @BindView(R.id.cl_postSalfieAI)
    lateinit var mSalfieAIContainer: ConstraintLayout

    @BindView(R.id.cl_postSalfieAISelectedImage)
    lateinit var mSelectedImageContainer: ConstraintLayout

    @BindView(R.id.cl_postSalfieAIGallery)
    lateinit var mGalleryContainer: LinearLayoutCompat

    private var mUnbinder: Unbinder? = null
    /**
     * A PublishSubject only reaches current subscribers, so clicks made before anyone subscribes
     * to listener() are dropped.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()


    fun listener(): Observable<Int> {
        return mListener
    }

    private val mTypeListener: PublishSubject<Int> = PublishSubject.create()

    fun typeListener(): Observable<Int> {
        return mTypeListener
    }


    override fun attachView(view: BaseView) {
        super.attachView(view)

        // The Unbinder is kept so that detachView can release the widgets and click handlers bound
        // to this view.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()

        // The safe call skips unbinding when detachView runs without a prior attachView.
        mUnbinder?.unbind()
    }

    fun initView(model: SharedSocialAIFragmentModel) {
        // parseColor throws IllegalArgumentException on a malformed string, so the model must hold
        // a form such as "#RRGGBB".
        val color: Int = Color.parseColor(model.colorPrimary.get())
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, color)
        ThemeViewUtils.setDrawableColorTint(mProgressBarGallery.indeterminateDrawable, color)

        val mSpannableString: SpannableString = SpannableString(SingletonContext.getString(R.string.Edit))
        // The span runs from 0 to the full length, so the whole Edit label is underlined and it
        // looks like a link.
        mSpannableString.setSpan(UnderlineSpan(), 0, mSpannableString.length, 0)
        mShowSettings.text = mSpannableString
        mShowSettings.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))

        // updateViewValues runs the visibility pass again, so the outcome matches calling
        // updateViewValues alone.
        updateViewVisibility(model)
        updateViewValues(model)

    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }


    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    /**
     * Each listed id, including the remove control that has no bound field here, emits its own id,
     * and this view does no branching of its own.
     */
    @OnClick(R.id.img_close, R.id.tv_settingsPermissions, R.id.cl_postSalfieAI, R.id.cl_postSalfieAIGallery, R.id.cl_postSalfieAIRemove, R.id.cl_postSettingsAction)
    override fun onClick(view: View) {

        mListener.onNext(view.id)
    }

    fun clearAboutDescription() {
        // The guard skips setText when the field is already empty, so text watchers do not fire
        // for a change that does nothing.
        if (!RawTextUtils.isEmpty(mAboutEditText.text)) {
            mAboutEditText.setText("")
        }
    }

    private fun updateViewVisibility(model: SharedSocialAIFragmentModel) {
        // Each pass resets the label to the normal color, which clears any error shown earlier.
        showAboutError(false)
        // Only types 0, 1 and 2 force the image container visible, and any other type leaves its
        // visibility as it was.
        when (model.selectedPostType) {
            0 -> {
                mSalfieAIContainer.visibility = View.VISIBLE
            }
            1 -> {
                mSalfieAIContainer.visibility = View.VISIBLE
            }
            2 -> {
                mSalfieAIContainer.visibility = View.VISIBLE
            }
        }
        when (model.selectedPostType) {
            0 -> {
                mAboutTextView.text = SingletonContext.getString(R.string.add_any_additional_instructions_here_optional)
                mAboutEditText.setHint(SingletonContext.getString(R.string.white_a_post_about_sai))
            }
            1 -> {
                mAboutTextView.text = SingletonContext.getString(R.string.what_do_you_want_the_post_to_be_about_sai)
                mAboutEditText.setHint(SingletonContext.getString(R.string.white_a_post_about_sai))
            }
            2 -> {
                mAboutTextView.text = SingletonContext.getString(R.string.cmi_what_do_you_want_the_caption_to_be_about)
                mAboutEditText.setHint(SingletonContext.getString(R.string.white_a_post_about_sai))
            }
            // For type 6 the label and hint set by an earlier pass stay as they were.
            6 -> {
                // type 6 keeps the current text and hint
            }
            else -> {
                // Any unlisted type, such as 7, blanks both the label and the hint.
                mAboutTextView.text = ""
                mAboutEditText.setHint("")
            }
        }

        // The two toggle rows follow the boolean flags, while the four rows below follow whether
        // their key string is empty.
        if (model.useProfileSelected) {
            mUseProfileContainer.visibility = View.VISIBLE
        } else {
            mUseProfileContainer.visibility = View.GONE
        }

        if (model.useWritingSelected) {
            mUseWritingContainer.visibility = View.VISIBLE
        } else {
            mUseWritingContainer.visibility = View.GONE
        }


        if (RawTextUtils.isEmpty(model.objectiveType)) {
            mObjectiveContainer.visibility = View.GONE
        } else {
            mObjectiveContainer.visibility = View.VISIBLE
        }

        if (RawTextUtils.isEmpty(model.profileID)) {
            mProfileContainer.visibility = View.GONE
        } else {
            mProfileContainer.visibility = View.VISIBLE
        }


        if (RawTextUtils.isEmpty(model.toneType)) {
            mToneContainer.visibility = View.GONE
        } else {
            mToneContainer.visibility = View.VISIBLE
        }



        if (RawTextUtils.isEmpty(model.languageCode)) {
            mLanguageContainer.visibility = View.GONE
        } else {
            mLanguageContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The visibility pass runs first, and text is then written only to rows whose key is set. A
     * row hidden by an empty key keeps whatever text it had before. Example: objectiveType "x"
     * with objectiveValue "Sales" shows the row and formats "Sales" into the ai_objective string.
     */
    fun updateViewValues(model: SharedSocialAIFragmentModel) {
        updateViewVisibility(model)


        if (!RawTextUtils.isEmpty(model.objectiveType)) {
            mObjective.text = String.format(SingletonContext.getString(R.string.ai_objective), model.objectiveValue)
        }
        if (!RawTextUtils.isEmpty(model.profileID)) {
            mProfile.text = String.format(SingletonContext.getString(R.string.ai_business_profile), model.profileValue)
        }
        if (!RawTextUtils.isEmpty(model.toneType)) {
            mTone.text = String.format(SingletonContext.getString(R.string.ai_tone), model.toneValue)
        }
        if (!RawTextUtils.isEmpty(model.languageCode)) {
            // The language row shows the title that getAILanguageTitle returns for the code, not
            // the raw code.
            mLang.text = String.format(SingletonContext.getString(R.string.ai_language), model.getAILanguageTitle(model.languageCode))
        }
    }

    /**
     * Only the label color changes, and the label text and the field contents stay as they are.
     */
    fun showAboutError(isError: Boolean) {
        if (isError) {
            mAboutTextView.setTextColor(SingletonContext.getColor(R.color.errorText))
        } else {
            mAboutTextView.setTextColor(SingletonContext.getColor(R.color.mainText))
        }

    }

    fun showSelectedImageContainer(url: String, mSelectedPostType: Int) {
        // The old drawable is cleared first so the previous picture is not shown while the new one
        // loads.
        mSelectedImage.setImageDrawable(null)
        // The load is given the application context, so it is not tied to this fragment's
        // lifecycle.
        ImageUtility.load(SingletonContext.getApplicationContext(), url, mSelectedImage)
        mGalleryContainer.setVisibility(View.GONE)
        mSelectedImageContainer.setVisibility(View.VISIBLE)


        // Types 0, 1, 2, 6 and 7 set a label, and any other type keeps the label from the previous
        // call.
        when (mSelectedPostType) {
            0 -> {
                mPostType.text = SingletonContext.getString(R.string.mimo_ai)
            }
            1 -> {
                mPostType.text = SingletonContext.getString(R.string.salfie_ai)
            }
            2 -> {
                mPostType.text = SingletonContext.getString(R.string.caption_my_image)
            }
            6 -> {
                mPostType.text = SingletonContext.getString(R.string.help_me_reply)
            }
            7 -> {
                mPostType.text = "S2L"
            }
        }
    }

    /**
     * This is the reverse of showSelectedImageContainer, and the image view keeps its last
     * drawable while hidden.
     */
    fun showImagesContainer() {
        mGalleryContainer.setVisibility(View.VISIBLE)
        mSelectedImageContainer.setVisibility(View.GONE)

    }
}
