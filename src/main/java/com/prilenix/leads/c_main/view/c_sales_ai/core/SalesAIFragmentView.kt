/*
 * Builds and drives the sales AI screen: it inflates fragment_new_sales_ai when constructed, binds
 * its widgets with ButterKnife when attached, and fills them from a SalesAIFragmentModel. Clicks
 * on the bound controls and taps in the horizontal post-type list are passed out as Int streams
 * through listener() and typeListener(), so the fragment decides what happens and this view only
 * renders. initView builds the three post-type cards, then runs the visibility, summary-text and
 * bottom-bar refreshes. After that, updatePostTypeAdapter, updateViewValues,
 * updateViewValuesFromSettings and updateBottomValues each re-render part of the screen from the
 * model. attachView must run before initView or any update, because every bound field is lateinit.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.core

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.PostTypeModel
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_sales_ai.SalesAIFragment
import com.prilenix.leads.c_main.view.c_social_ai.list.SocialAIPostTypeAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.CenterSmoothScroller
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ScrollViewUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.view.custom.PaddingItemDecoration

/**
 * The context parameter is the fragment itself. Only its context is read, to inflate the layout
 * and to build the layout manager and scroller. No reference to the fragment is kept.
 */
class SalesAIFragmentView(context: SalesAIFragment) : BaseParamsView(), BaseView {

    @BindView(R.id.cl_uyaip_container)
    lateinit var mUseProfileContainer: ConstraintLayout

    @BindView(R.id.cl_uyaiws_container)
    lateinit var mUseWritingContainer: ConstraintLayout

    @BindView(R.id.cl_uyaicp_container)
    lateinit var mUseContactPersonalityContainer: ConstraintLayout

    @BindView(R.id.nestedScrollView)
    lateinit var mNestedScrollView: NestedScrollView

    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    @BindView(R.id.recyclerview)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.fl_attachments)
    lateinit var mAttachmentsContainer: FrameLayout

    @BindView(R.id.iv_attachments)
    lateinit var mAttachmentsImage: ImageView

    @BindView(R.id.btn_generate)
    lateinit var mGenerate: MaterialButton

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    /**
     * Text field of the first input block. Its label, hint and container visibility follow the
     * selected post type, and updateViewVisibility empties it on every refresh.
     */
    @BindView(R.id.et_video)
    lateinit var mVideoEditText: EditText

    @BindView(R.id.tv_videoDescription)
    lateinit var mVideoTextView: TextView

    /**
     * Text field of the second input block. Its label and hint also depend on the post type, but
     * this class never changes the visibility of its container.
     */
    @BindView(R.id.et_about)
    lateinit var mAboutEditText: EditText

    @BindView(R.id.tv_aboutDescription)
    lateinit var mAboutTextView: TextView

    @BindView(R.id.cl_postSettingsAction)
    lateinit var mShowSettings: TextView

    /**
     * Settings summary rows. Each is shown only when its model value is set, except the objective
     * row, whose rule also depends on the selected post type.
     */
    @BindView(R.id.cl_objective_container)
    lateinit var mObjectiveContainer: ConstraintLayout

    @BindView(R.id.cl_profile_container)
    lateinit var mProfileContainer: ConstraintLayout

    @BindView(R.id.cl_tone_container)
    lateinit var mToneContainer: ConstraintLayout

    @BindView(R.id.cl_language_container)
    lateinit var mLanguageContainer: ConstraintLayout

    @BindView(R.id.cl_merge_container)
    lateinit var mMergeContainer: ConstraintLayout

    @BindView(R.id.tv_objective)
    lateinit var mObjective: TextView

    @BindView(R.id.tv_profile)
    lateinit var mProfile: TextView

    @BindView(R.id.tv_tone)
    lateinit var mTone: TextView

    @BindView(R.id.tv_language)
    lateinit var mLang: TextView

    @BindView(R.id.tv_merge)
    lateinit var mMerge: TextView

    @BindView(R.id.cl_videoDescription)
    lateinit var mVideoDescriptionContainer: ConstraintLayout

    @BindView(R.id.cl_aboutDescription)
    lateinit var mAboutDescriptionContainer: ConstraintLayout

    private val mListener = PublishSubject.create<Int>()
    /**
     * Handed to the default post-type adapter and exposed by typeListener(). This class never
     * emits on it itself.
     */
    private val mTypeListener = PublishSubject.create<Int>()

    private var mSocialAIPostTypeAdapter = SocialAIPostTypeAdapter(mTypeListener)

    /**
     * Horizontal and not reversed. initView assigns it to the RecyclerView and
     * updatePostTypeAdapter scrolls through it, so a replacement through the setter must come
     * before initView for both to use the same instance.
     */
    private var mRecyclerViewLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context.context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * One scroller instance is reused for every selection. Its target position is reset before
     * each start.
     */
    private val mSmoothScroller: RecyclerView.SmoothScroller = CenterSmoothScroller(context.context)

    /**
     * Inflated once at construction with no parent, so the attachToRoot flag has no effect and the
     * root gets its layout params from whatever adds it. view() returns this same tree.
     */
    private val mView = LayoutInflater.from(context.context).inflate(R.layout.fragment_new_sales_ai, null, true)
    /**
     * Set by attachView and released in detachView. The lateinit fields must not be used after
     * unbind.
     */
    private var mUnbinder: Unbinder? = null


    fun view() = mView

    fun getMRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return mRecyclerViewLayoutManager
    }

    fun setMRecyclerViewLayoutManager(mRecyclerViewLayoutManager: RecyclerView.LayoutManager) {
        this.mRecyclerViewLayoutManager = mRecyclerViewLayoutManager
    }

    fun getMSocialAIPostTypeAdapter(): SocialAIPostTypeAdapter {
        return mSocialAIPostTypeAdapter
    }

    /**
     * The default adapter is the one wired to mTypeListener. initView uses an adapter set here
     * only if it is set before initView runs.
     */
    fun setMSocialAIPostTypeAdapter(mSocialAIPostTypeAdapter: SocialAIPostTypeAdapter) {
        this.mSocialAIPostTypeAdapter = mSocialAIPostTypeAdapter
    }

    fun getMSmoothScroller(): RecyclerView.SmoothScroller {
        return mSmoothScroller
    }

    fun listener(): Observable<Int> = mListener

    fun typeListener(): Observable<Int> = mTypeListener

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // Binding happens here rather than in the constructor, so every @BindView field and the
        // @OnClick routing exist only between attachView and detachView.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    /**
     * Must run once after attachView. Each call adds another PaddingItemDecoration to the list and
     * builds the post-type list again.
     */
    fun initView(model: SalesAIFragmentModel) {

        // On API levels below 23 the window theme is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(
                model.window,
                R.color.background,
                null,
                null
            )
        }

        disableHeaderCollapse()

        // With the home icon shown, the toolbar uses the title padding. Without it, the toolbar
        // gets wider side padding and a top margin that moves it down. The cast requires the
        // toolbar's parent to use FrameLayout.LayoutParams; otherwise it throws
        // ClassCastException.
        if (model.isHomeActionAvailable) {
            mHome.visibility = View.VISIBLE
            var mPadding = SingletonContext.getDimenPixel(R.dimen.toolbar_title_left_padding)
            mToolbar.setPadding(mPadding, 0, mPadding, 0)
        } else {
            mHome.visibility = View.GONE
            var mPadding = SingletonContext.getDimenPixel(R.dimen.padding_x4)
            mToolbar.setPadding(mPadding, 0, mPadding, 0)
            val params = mToolbar.layoutParams as FrameLayout.LayoutParams
            params.topMargin = SingletonContext.getDimenPixel(R.dimen.gray_search_view)
        }

        // colorPrimary must hold a string that Color.parseColor accepts, such as "#1E88E5";
        // anything else throws IllegalArgumentException. The parsed colour tints only the progress
        // bar.
        val colorTint = Color.parseColor(model.colorPrimary.get())

        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, colorTint)
        ImageUtility.loadImageWithTint(
            model.activity as Activity,
            mHome,
            model.getActionBarBack(),
            SingletonContext.getColor(R.color.imageTint)
        )
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(
            ColorStateList.valueOf(
                SingletonContext.getColor(
                    R.color.mainText
                )
            )
        )
        RawTextUtils.setFont(
            model.activity as Context,
            mCollapsingToolbarLayout,
            R.font.font_poppins_bold
        )

        // The title is fixed. The first description block starts visible here, and
        // updateViewVisibility below then sets its real state.
        mToolbar.title = SingletonContext.getString(R.string.comment_and_conversations)
        mVideoDescriptionContainer.visibility = View.VISIBLE

        val mList = ArrayList<PostTypeModel>()

        mList.add(
            PostTypeModel(
                false,
                SingletonContext.getString(R.string.comment_on_a_social_post),
                R.drawable.ic_post_csp, false,
                R.drawable.shape_sci_gr
            )
        )
        mList.add(
            PostTypeModel(
                false,
                SingletonContext.getString(R.string.start_a_conversation),
                R.drawable.ic_post_ras,
                false,
                R.drawable.shape_cmi_gr
            )
        )
        mList.add(
            PostTypeModel(
                false,
                SingletonContext.getString(R.string.cold_outreach),
                R.drawable.ic_post_cor,
                false,
                R.drawable.shape_cmv_gr
            )
        )

        mRecyclerView.layoutManager = mRecyclerViewLayoutManager
        // The decoration receives the horizontal padding and the item count, which is 3 here.
        mRecyclerView.addItemDecoration(
            PaddingItemDecoration(
                SingletonContext.getDimenPixel(R.dimen.padding_x4),
                mList.size
            )
        )
        mRecyclerView.adapter = mSocialAIPostTypeAdapter

        mSocialAIPostTypeAdapter.set(mList)


        // Post types by list position: 0 comment on a social post, 1 start a conversation, 2 cold outreach
        when (model.homeActionID) {
            // Any homeActionID outside 0 to 2 leaves both the model and the adapter selection
            // unchanged.
            0 -> {
                model.mSelectedPostType = 0
                mSocialAIPostTypeAdapter.update(0)
            }
            1 -> {
                model.mSelectedPostType = 1
                mSocialAIPostTypeAdapter.update(1)

            }
            2 -> {
                model.mSelectedPostType = 2
                mSocialAIPostTypeAdapter.update(2)

            }
        }

        // The underline covers the whole string, from 0 to its length, with no span flags.
        var content = SpannableString(SingletonContext.getString(R.string.Edit))
        content.setSpan(UnderlineSpan(), 0, content.length, 0)

        mShowSettings.text = content
        mShowSettings.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))

        // Order matters. updateViewValues runs the visibility pass again and then overwrites the
        // summary texts, so the objective label ends up showing the formatted objective whenever
        // one is set.
        updateViewVisibility(model)
        updateViewValues(model)
        updateBottomValues(model)

    }

    /**
     * Turns off nested scrolling on the content and collapses the app bar without animation, so
     * scrolling the content is not passed on to the app bar.
     */
    private fun disableHeaderCollapse() {
        mNestedScrollView.isNestedScrollingEnabled = false
        mActionBar.setExpanded(false, false)
    }

    /**
     * The progress bar's tint is set in initView. These two methods only toggle its visibility.
     */
    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    @OnClick(
        R.id.fl_attachments,
        R.id.btn_generate,
        R.id.iv_home,
        R.id.cl_uyaip_container,
        R.id.cl_uyaiws_container,
        R.id.cl_uyaicp_container,
        R.id.cl_postSettingsAction,
        R.id.cl_videoDescription
    )
    /**
     * Only the view id is sent. The subscriber tells controls apart by comparing it with the R.id
     * values listed above.
     */
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    /**
     * Checks for text first, so setText, and any watcher on the field, runs only when there is
     * something to clear.
     */
    fun clearVideoDescription() {
        if (!RawTextUtils.isEmpty(mVideoEditText.text)) {
            mVideoEditText.setText("")
        }
    }

    fun clearAboutDescription() {
        if (!RawTextUtils.isEmpty(mAboutEditText.text)) {
            mAboutEditText.setText("")
        }
    }

    /**
     * Marks the selection, centres the list on it, then re-renders the form, which also empties
     * both text fields and resets the error colours. Example: selectedPostType 2 hides the first
     * description block, sets the cold outreach label and hints, and shows the objective row.
     */
    fun updatePostTypeAdapter(model: SalesAIFragmentModel) {
        var selectedPosition = model.selectedPostType
        mSocialAIPostTypeAdapter.update(selectedPosition)
        mSmoothScroller.targetPosition = selectedPosition
        mRecyclerViewLayoutManager.startSmoothScroll(mSmoothScroller)
        updateViewVisibility(model)
    }

    /**
     * Resets both error states and empties both text fields on every call, so any caller discards
     * what the user typed. All three when blocks key on selectedPostType, and a position outside 0
     * to 2 leaves those views as they were.
     */
    private fun updateViewVisibility(model: SalesAIFragmentModel) {
        showTextError(false)
        showObjectiveError(false)

        clearVideoDescription()
        clearAboutDescription()

        var selectedPosition = model.selectedPostType
        when (selectedPosition) {
            0 -> {
                mVideoDescriptionContainer.visibility = View.VISIBLE
            }
            // For position 1 the first block is shown only for the objectives "Someone Liked My
            // Post" and "Other". Any other value, including an empty one, hides it and blanks its
            // label and hint.
            1 -> {

                var mValue = model.objectiveType
                when (mValue) {
                    "Someone Liked My Post" -> {
                        mVideoDescriptionContainer.visibility = View.VISIBLE
                    }
                    "Other" -> {
                        mVideoDescriptionContainer.visibility = View.VISIBLE
                    }
                    else -> {
                        mVideoDescriptionContainer.visibility = View.GONE

                    }
                }

            }
            2 -> {
                mVideoDescriptionContainer.visibility = View.GONE
            }
        }

        when (selectedPosition) {
            0 -> {
                mVideoTextView.text =
                    SingletonContext.getString(R.string.paste_the_text_of_you)
                mVideoEditText.hint =
                    SingletonContext.getString(R.string.paste_the_text_here)

                mAboutTextView.text =
                    SingletonContext.getString(R.string.what_do_you_want)
                mAboutEditText.hint =
                    SingletonContext.getString(R.string.ask_for_more_information)
            }
            1 -> {

                var mValue = model.objectiveType
                when (mValue) {
                    "Someone Liked My Post" -> {
                        mVideoTextView.text =
                            SingletonContext.getString(R.string.paste_the_text_of)
                        mVideoEditText.hint =
                            SingletonContext.getString(R.string.paste_the_text_here)
                    }
                    "Other" -> {
                        mVideoTextView.text =
                            SingletonContext.getString(R.string.paste_the_text_of_optional)
                        mVideoEditText.hint =
                            SingletonContext.getString(R.string.paste_the_text_here)
                    }
                    else -> {
                        mVideoTextView.text = ""
                        mVideoEditText.hint = ""

                    }
                }

                mAboutTextView.text =
                    SingletonContext.getString(R.string.add_any_additional_instructions_here)
                mAboutEditText.hint =
                    SingletonContext.getString(R.string.ask_to_meet_for_coffee)

            }
            2 -> {

                mVideoTextView.text = ""
                mVideoEditText.hint = ""

                mAboutTextView.text =
                    SingletonContext.getString(R.string.add_any_additional_instructions_here)
                mAboutEditText.hint =
                    SingletonContext.getString(R.string.write_about_our_10_off_promotion)

            }
        }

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

        if (model.useContactPersonalitySelected) {
            mUseContactPersonalityContainer.visibility = View.VISIBLE
        } else {
            mUseContactPersonalityContainer.visibility = View.GONE
        }

        // Objective row: hidden for 0. For 1 it is shown only once an objective is set, with the
        // objective_optional label in the main colour, so a caller that does not follow with
        // updateViewValues shows that text instead of the chosen objective. For 2 it is always
        // shown.
        when (selectedPosition) {
            0 -> {
                mObjectiveContainer.visibility = View.GONE
            }
            1 -> {
                if (!RawTextUtils.isEmpty(model.objectiveType)) {
                    mObjectiveContainer.visibility = View.VISIBLE

                    mObjective.setTextColor(
                        SingletonContext.getColor(R.color.mainText)
                    )
                    mObjective.text = SingletonContext.getString(R.string.objective_optional)

                } else {
                    mObjectiveContainer.visibility = View.GONE
                }

            }
            2 -> {

                if (!RawTextUtils.isEmpty(model.objectiveType)) {

                    mObjectiveContainer.visibility = View.VISIBLE

                    if (!RawTextUtils.isEmpty(model.objectiveType)) {
                        mObjective.setTextColor(
                            SingletonContext.getColor(R.color.mainText)
                        )
                    } else {
                        mObjective.setTextColor(
                            SingletonContext.getColor(R.color.errorText)
                        )
                        mObjective.text =
                            SingletonContext.getString(R.string.objective_required)
                    }

                } else {
                    // With no objective for position 2, the row shows objective_required in the
                    // normal colour. showObjectiveError later switches it to the error colour.
                    mObjectiveContainer.visibility = View.VISIBLE
                    mObjective.setTextColor(
                        SingletonContext.getColor(R.color.mainText)
                    )
                    mObjective.text =
                        SingletonContext.getString(R.string.objective_required)
                }

            }
        }

        // The profile row appears only for position 2, and only when a profileID is set.
        when (selectedPosition) {
            0 -> {
                mProfileContainer.visibility = View.GONE

            }
            1 -> {
                mProfileContainer.visibility = View.GONE
            }
            2 -> {
                if (RawTextUtils.isEmpty(model.profileID)) {
                    mProfileContainer.visibility = View.GONE
                } else {
                    mProfileContainer.visibility = View.VISIBLE
                }
            }
        }

        // The tone, language and merge rows ignore the post type and depend only on whether their
        // model values are set.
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

        if (RawTextUtils.isEmpty(model.mergeType)) {
            mMergeContainer.visibility = View.GONE
        } else {
            mMergeContainer.visibility = View.VISIBLE
        }

    }

    /**
     * Full refresh: it runs the visibility pass first, then builds each summary row's text with
     * String.format from the row's template. Emptiness is tested on the key field, but the text
     * shows the paired value field. Example: toneType set with toneValue "Friendly" puts the
     * ai_tone template filled with "Friendly" into mTone. A tone, language or merge row whose key
     * is empty keeps its old text but is hidden.
     */
    fun updateViewValues(model: SalesAIFragmentModel) {
        updateViewVisibility(model)

        if (!RawTextUtils.isEmpty(model.profileID)) {
            mProfile.text = String.format(
                SingletonContext.getString(R.string.ai_business_profile),
                model.profileValue
            )
        }

        if (!RawTextUtils.isEmpty(model.objectiveType)) {
            mObjective.text =
                String.format(
                    SingletonContext.getString(R.string.ai_objective),
                    model.objectiveType
                )
        }

        if (!RawTextUtils.isEmpty(model.toneType)) {
            mTone.text =
                String.format(
                    SingletonContext.getString(R.string.ai_tone),
                    model.toneValue
                )
        }

        if (!RawTextUtils.isEmpty(model.languageCode)) {
            mLang.text =
                String.format(
                    SingletonContext.getString(R.string.ai_language),
                    model.getAILanguageTitle(model.mLanguageCode)
                )
        }

        if (!RawTextUtils.isEmpty(model.mergeType)) {
            mMerge.text =
                String.format(
                    SingletonContext.getString(R.string.ai_merge),
                    model.mergeValue
                )
        }
    }

    /**
     * Sets the same texts as updateViewValues but skips the visibility pass, so the text fields,
     * error colours and container visibility stay as they were.
     */
    fun updateViewValuesFromSettings(model: SalesAIFragmentModel) {

        if (!RawTextUtils.isEmpty(model.profileID)) {
            mProfile.text = String.format(
                SingletonContext.getString(R.string.ai_business_profile),
                model.profileValue
            )
        }

        if (!RawTextUtils.isEmpty(model.objectiveType)) {
            mObjective.text =
                String.format(
                    SingletonContext.getString(R.string.ai_objective),
                    model.objectiveType
                )
        }

        if (!RawTextUtils.isEmpty(model.toneType)) {
            mTone.text =
                String.format(
                    SingletonContext.getString(R.string.ai_tone),
                    model.toneValue
                )
        }

        if (!RawTextUtils.isEmpty(model.languageCode)) {
            mLang.text =
                String.format(
                    SingletonContext.getString(R.string.ai_language),
                    model.getAILanguageTitle(model.mLanguageCode)
                )
        }

        if (!RawTextUtils.isEmpty(model.mergeType)) {
            mMerge.text =
                String.format(
                    SingletonContext.getString(R.string.ai_merge),
                    model.mergeValue
                )
        }
    }

    /**
     * With no contact, the attachments button is disabled, so a tap no longer fires its click
     * handler and its id stops reaching listener(). Its icon is recoloured with SRC_IN, which
     * keeps the icon's shape and swaps its colour.
     */
    fun updateBottomValues(model: SalesAIFragmentModel) {
        if (model.isContactIDEmpty) {
            mAttachmentsContainer.isEnabled = false
            mAttachmentsImage.setColorFilter(
                SingletonContext.getColor(R.color.imageTintTransparent),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            mAttachmentsContainer.isEnabled = true
            mAttachmentsImage.setColorFilter(
                SingletonContext.getColor(R.color.imageDrawerTint),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * true colours the first block's label with errorText and scrolls it into view. false only
     * restores mainText.
     */
    fun showTextError(isError: Boolean) {
        if (isError) {
            mVideoTextView.setTextColor(SingletonContext.getColor(R.color.errorText))
            ScrollViewUtils.scrollToView(mNestedScrollView, mVideoTextView)
        } else {
            mVideoTextView.setTextColor(SingletonContext.getColor(R.color.mainText))
        }
    }

    /**
     * true forces the objective row visible, shows the required text in errorText and scrolls to
     * it. false only restores the colour and leaves the text and visibility to the next refresh.
     */
    fun showObjectiveError(isError: Boolean) {
        if (isError) {
            mObjectiveContainer.visibility = View.VISIBLE
            mObjective.text = SingletonContext.getString(R.string.objective_required)
            mObjective.setTextColor(SingletonContext.getColor(R.color.errorText))
            ScrollViewUtils.scrollToView(mNestedScrollView, mObjective)
        } else {
            mObjective.setTextColor(SingletonContext.getColor(R.color.mainText))
        }
    }


}
