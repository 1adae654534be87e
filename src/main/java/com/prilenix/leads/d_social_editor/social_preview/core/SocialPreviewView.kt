/*
 * Drives the social post editor screen: the constructor inflates the layout, `attachView` binds
 * the widgets with ButterKnife, the first `initView` styles them from the model's primary color,
 * and the second `initView` fills them from `model.cloneSocial` and builds the delete menu. Every
 * `lateinit` widget is only usable after `attachView`, so it must run before either `initView`.
 * Clicks on the bound ids and the swipe-refresh gesture are pushed as plain int ids into one
 * `PublishSubject` exposed by `itemClicks()`. `detachView` stops the description counter and
 * releases the bindings.
 */
package com.prilenix.leads.d_social_editor.social_preview.core

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads._base_leadsy.view.CounterView
import com.prilenix.leads.d_social_editor.social_content_preview.core.SocialContentMenuListener
import com.prilenix.leads.d_social_editor.social_preview.SocialPreviewActivity

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ScrollViewUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.translucent_statusbar.TranslucentBarManager

import timber.log.Timber

/**
 * Implements both the refresh and click listener interfaces so that gestures and taps land in the
 * same id stream.
 */
class SocialPreviewView(context: SocialPreviewActivity) :
    BaseParamsView(), BaseView, SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {

    /**
     * ButterKnife assigns these fields in `attachView`; reading any of them earlier throws
     * `UninitializedPropertyAccessException`.
     */
    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.tv_imageError)
    lateinit var mImageError: TextView

    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.spinner)
    lateinit var mSpinner: Spinner

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.ccv_description)
    lateinit var mDescription: CounterView

    @BindView(R.id.ll_actions)
    lateinit var mBaseActions: LinearLayout

    @BindView(R.id.tv_left)
    lateinit var mLeftAction: TextView

    @BindView(R.id.tv_right)
    lateinit var mRightAction: TextView

    @BindView(R.id.tv_postData)
    lateinit var mPostedOn: TextView

    @BindView(R.id.tv_postTitle)
    lateinit var mPostedOnTitle: TextView

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.sk_base)
    lateinit var mSkeleton: SkeletonLayout

    @BindView(R.id.sk_container)
    lateinit var mSkeletonView: ConstraintLayout

    @BindView(R.id.ll_landingDescription)
    lateinit var mLLBaseLandingDescription: LinearLayout

    @BindView(R.id.tv_landingPageError)
    lateinit var mLandingPageError: TextView

    @BindView(R.id.tv_landingDescription)
    lateinit var mUseLandingDescription: TextView

    @BindView(R.id.fl_landingDescription)
    lateinit var mFLBaseLandingDescription: FrameLayout

    @BindView(R.id.iv_socialImage)
    lateinit var mImage: AppCompatImageView

    @BindView(R.id.header_container_actions)
    lateinit var mLlMenuSocialActions: LinearLayout

    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    @BindView(R.id.nestedScrollView)
    lateinit var mNestedScrollView: NestedScrollView

    /**
     * Carries view ids of clicked widgets plus `AppScope.SWIPE_REFRESH_ID`; as a `PublishSubject`
     * it delivers only events emitted after a subscriber attaches, with no replay.
     */
    private val mItemClicks = PublishSubject.create<Int>()

    /**
     * Inflated with a null root, so the `attachToRoot` flag is ignored and the root's XML layout
     * params are not applied.
     */
    private val mView: View =
        LayoutInflater.from(context).inflate(R.layout.activity_social_message_editor, null, true)

    private var mUnbinder: Unbinder? = null

    init {
        // The translucent status bar is applied only on API 23 and above; the context is cast to
        // `Activity` for the manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TranslucentBarManager(context as Activity).transparent(context, mView, R.color.transparent)
        }
    }
    //==========================================================================

    fun view(): View {
        return mView
    }
    //==========================================================================

    fun itemClicks(): Observable<Int> {
        // Returned as `Observable` so callers can subscribe but cannot push events into the
        // subject.
        return mItemClicks
    }
    //==========================================================================

    fun initView(textCallBack: CounterView.BaseTextChangeCallBack?, model: SocialPreviewModel, rxSchedulers: RxSchedulers?) {
        // `Color.parseColor` throws `IllegalArgumentException` if the model's color string is
        // malformed, which would abort all styling below.
        val colorPrimary = Color.parseColor(model.colorPrimary.get())
        //set color
        ImageUtility.loadImageWithTint(
            model.activity as Activity, mHome, model.getActionBarBack(),
            SingletonContext.getColor(R.color.imageTint)
        )
        // Tints the indeterminate progress spinner with the same primary color used for refresh
        // and the action buttons.
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, colorPrimary)
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(
            ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText))
        )
        mCollapsingToolbarLayout.setStatusBarScrimColor(
            SingletonContext.getColor(R.color.layout_background)
        )
        mCollapsingToolbarLayout.setContentScrimColor(
            SingletonContext.getColor(R.color.layout_background)
        )
        RawTextUtils.setFont(model.activity as Context, mCollapsingToolbarLayout, R.font.font_poppins_bold)
        mToolbar.title = SingletonContext.getString(R.string.edit_post)
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText))
        //set swipe refresh color
        mSwipeRefreshLayout.setColorSchemeColors(colorPrimary)
        mSwipeRefreshLayout.setOnRefreshListener(this)
        // Both action labels get the same selector built from white and the disabled-text color,
        // drawn over the primary background.
        val colorEnable = SingletonContext.getColor(R.color.colorTextDisabled)
        val colorSelected = SingletonContext.getColor(R.color.textWhite)
        mLeftAction.setTextColor(ThemeViewUtils.makeColorSelectorEnabled(colorSelected, colorEnable))
        mLeftAction.setBackgroundColor(colorPrimary)
        mRightAction.setTextColor(ThemeViewUtils.makeColorSelectorEnabled(colorSelected, colorEnable))
        mRightAction.setBackgroundColor(colorPrimary)
        //init text changes watcher
        mDescription.setScheduler(rxSchedulers)
        mDescription.setCallBack(textCallBack)
        // Styling ends by showing the skeleton placeholder; it stays up until `hideSkeleton` is
        // called.
        showSkeleton()
    }
    //==========================================================================

    fun initView(model: SocialPreviewModel, listener: SocialContentMenuListener) {
        // Data is filled before the menu; both read `model.cloneSocial` independently.
        initData(model)
        initMenu(model, listener)
    }

    fun showSkeleton() {
        // The `isInitialized` check makes this a no-op before `attachView` has bound the views,
        // instead of a crash.
        if (this::mSkeleton.isInitialized) {
            mSkeleton.showSkeleton()
            mSkeletonView!!.visibility = View.VISIBLE
            mSkeleton!!.visibility = View.VISIBLE
        }
    }

    fun hideSkeleton() {
        if (this::mSkeleton.isInitialized) {
            mSkeleton.showOriginal()
            mSkeletonView!!.visibility = View.GONE
            mSkeleton!!.visibility = View.GONE
        }
    }

    private fun initMenu(model: SocialPreviewModel, listener: SocialContentMenuListener) {
        // Each call appends a new button to the container. The `findViewById` lookup below returns
        // the first view with this id, so a second call would style only the earliest button.
        val btnDelete = getMenuTextBtn(this@SocialPreviewView, R.id.delete_text_btn_id)
        btnDelete.text = SingletonContext.getString(R.string.delete_action)
        mLlMenuSocialActions.addView(btnDelete)
        val btn = mLlMenuSocialActions.findViewById<TextView>(R.id.delete_text_btn_id)
        // `setTextAppearance(int)` exists only from API 23; older devices use the deprecated
        // overload that takes a context.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            btn.setTextAppearance(SingletonContext.getApplicationContext(), R.style.App_TextViewBoldStyle)
        } else btn.setTextAppearance(R.style.App_TextViewBoldStyle)
        // Bold is forced after the text appearance is applied, so the weight holds whatever the
        // style sets.
        btn.setTypeface(null, Typeface.BOLD)
        val cloneSocial = model.cloneSocial
        // Delete is offered only for a post with a non-empty `createdOn`. Otherwise the row is
        // INVISIBLE, still taking its space, and no click listener is attached.
        if (cloneSocial != null && !RawTextUtils.isEmpty(cloneSocial.createdOn)) {
            mLlMenuSocialActions!!.visibility = View.VISIBLE
            btnDelete.setOnClickListener { listener.menuActionDelete() }
        } else {
            mLlMenuSocialActions!!.visibility = View.INVISIBLE
        }
    }
    //==========================================================================

    fun changeTextSizes(isNeedChinese: Boolean) {
        // Sets the description length limit: 75 characters when Chinese is needed, 150 otherwise.
        mDescription.changeTextLength(if (isNeedChinese) 75 else 150)
    }
    //==========================================================================

    fun initData(model: SocialPreviewModel) {
        // With a null `cloneSocial`, every widget keeps whatever it showed before.
        val cloneSocial = model.cloneSocial
        if (cloneSocial != null) {
            mDescription.setCurrentText(cloneSocial.description)
            if (model.cloneSocial != null) {
                // Maps the post's language code to a spinner position via the model's static
                // helper.
                val id = SocialPreviewModel.getNamespacedTypeId(cloneSocial.languageCode)
                mSpinner.setSelection(id)
                // The image URL comes from `model.switchImage()`, not from the post directly.
                initImage(model, model.switchImage())
                initLandingChooseBtn(model)
                initPostedOn(model)
            }
        }
    }
    //==========================================================================

    private fun initPostedOn(model: SocialPreviewModel) {
        // A `ParseException` is only printed; the date row then keeps its previous visibility and
        // text.
        try {
            val cloneSocial = model.cloneSocial
            if (cloneSocial != null) {
                if (!RawTextUtils.isEmpty(cloneSocial.postedOn)) {
                    // The date is formatted only while neither label is visible, so once shown it
                    // is not rewritten on later calls. Input uses the pattern
                    // `yyyy-MM-dd'T'HH:mm:ss.S` and is shown as `MMM dd, yyyy` in the device
                    // locale.
                    if (mPostedOnTitle.visibility != View.VISIBLE && mPostedOn.visibility != View.VISIBLE) {
                        val date = SingletonContext.parseData(
                            "yyyy-MM-dd'T'HH:mm:ss.S", cloneSocial.postedOn
                        )
                        val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                        mPostedOn.text = sdf.format(date)
                        mPostedOnTitle.visibility = View.VISIBLE
                        mPostedOn.visibility = View.VISIBLE
                    }
                } else {
                    // With no posting date, both labels are hidden unless both are already GONE.
                    if (mPostedOnTitle.visibility != View.GONE && mPostedOn.visibility != View.GONE) {
                        mPostedOnTitle.visibility = View.GONE
                        mPostedOn.visibility = View.GONE
                    }
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }
    //==========================================================================

    fun initLandingChooseBtn(model: SocialPreviewModel) {
        val cloneSocial = model.cloneSocial
        if (cloneSocial != null) {
            // The landing section is only ever made visible here; an empty `landingPageID` on a
            // later call does not hide it again.
            if (!RawTextUtils.isEmpty(cloneSocial.landingPageID)) {
                mLLBaseLandingDescription.visibility = View.VISIBLE
                mFLBaseLandingDescription.visibility = View.VISIBLE
                initLandingPageName(model)
            }
        }
    }
    //==========================================================================

    private fun initLandingPageName(model: SocialPreviewModel) {
        mUseLandingDescription.visibility = View.VISIBLE
        val cloneSocial = model.cloneSocial
        if (cloneSocial != null) {
            val landingPage: LandingCard? = cloneSocial.landingPage
            // Shows the page name when a landing page with a non-empty name exists, otherwise the
            // hint string.
            if (landingPage != null && !RawTextUtils.isEmpty(landingPage.getPageName())) {
                val pageName = landingPage.getPageName()
                mUseLandingDescription.text = pageName
            } else {
                mUseLandingDescription.text = SingletonContext.getString(R.string.social_landing_hint)
            }
        }
    }
    //============================================================================

    private fun initImage(model: SocialPreviewModel, imageUrl: String) {
        // The image is as wide as the screen minus `padding_x4` on each side, with a 3:2 ratio.
        // For example, 1080 − 2×48 = 984 px wide and 984 / 1.5 = 656 px high; `toInt` truncates
        // any fraction.
        val width = SingletonContext.getScreenSize().x -
                2 * SingletonContext.getDimenPixel(R.dimen.padding_x4)
        val lpView = ConstraintLayout.LayoutParams(width, (width / 1.5).toInt())
        mImage.layoutParams = lpView
        mImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
        mImage.visibility = View.VISIBLE
        // Clears the previous drawable so an old image is not shown while the new one loads.
        mImage!!.setImageDrawable(null)
        // A non-empty URL is loaded with `DiskCacheStrategy.NONE`, so Glide does not store this
        // image in its disk cache.
        if (!RawTextUtils.isEmpty(imageUrl)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                ImageUtility.loadWithStrategy(
                    model.activity as Context, imageUrl, mImage, DiskCacheStrategy.NONE
                )
            } else {
                ImageUtility.loadWithStrategy(
                    model.activity as Context, imageUrl, mImage, DiskCacheStrategy.NONE
                )
            }
        } else {
            // An empty URL hides the view; `setErrorImageEmpty` reads GONE as "no image".
            mImage.setImageDrawable(null)
            mImage.visibility = View.GONE
        }
    }
    //============================================================================

    fun checkImage(model: SocialPreviewModel, imageUrl: String) {
        // The image must be set up first, because the error label is derived from the image view's
        // resulting visibility.
        initImage(model, imageUrl)
        setErrorImageEmpty()
    }
    //============================================================================

    private fun setErrorImageEmpty() {
        // Both VISIBLE and INVISIBLE count as having an image; only GONE shows the error label.
        val imageStatus = mImage.visibility != View.GONE
        mImageError!!.visibility = if (imageStatus) View.GONE else View.VISIBLE
    }
    //============================================================================

    fun isLandingErrorExist(): Boolean {
        // True while the landing label has no text. Once `initLandingPageName` has run, the label
        // holds either the page name or the hint.
        return RawTextUtils.isEmpty(mUseLandingDescription.text)
    }
    //==========================================================================

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding happens after the base attach; the returned `Unbinder` is kept for `detachView`.
        mUnbinder = ButterKnife.bind(this, mView!!)
    }
    //==========================================================================

    @Synchronized
    fun lockAppBarClosed() {
        // `@Synchronized` locks on this instance; the app bar collapses with animation.
        mActionBar.setExpanded(false, true)
    }
    //==========================================================================

    @Synchronized
    fun unlockAppBarOpen() {
        // Focus is dropped from the whole hierarchy, such as the description field, before the bar
        // expands.
        mView.clearFocus()
        mActionBar.setExpanded(true, true)
    }
    //==========================================================================

    override fun detachView() {
        super.detachView()
        // The counter is shut down before unbinding, while `mDescription` still refers to the
        // bound view.
        mDescription.onDestroy()
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }
    //==========================================================================

    override fun showProgress() {
        mProgressBar!!.visibility = View.VISIBLE
    }
    //==========================================================================

    override fun hideProgress() {
        // INVISIBLE keeps the progress bar's layout space, so surrounding views do not shift.
        mProgressBar!!.visibility = View.INVISIBLE
    }
    //==========================================================================

    fun hideRefresh() {
        // Ends the refresh indicator started by the swipe gesture; nothing here stops it
        // automatically.
        mSwipeRefreshLayout!!.isRefreshing = false
    }
    //==========================================================================

    @OnClick(R.id.tv_left, R.id.tv_right, R.id.iv_home, R.id.tv_landingDescription, R.id.ll_actions)
    override fun onClick(view: View) {
        // ButterKnife wires these five ids to this method at bind time; the id alone tells
        // subscribers which widget was tapped.
        mItemClicks.onNext(view.id)
    }
    //==========================================================================

    override fun onRefresh() {
        // The refresh gesture is reported as a reserved id on the same stream as clicks.
        mItemClicks.onNext(AppScope.SWIPE_REFRESH_ID)
    }
    //==========================================================================

    fun scrollOnResume() {
        // The collapse is posted on the scroll view with a `DURATION_100` delay, so the log line
        // below runs before the bar actually moves.
        mNestedScrollView.postDelayed({
            mActionBar.setExpanded(false, true)
        }, AppScope.DURATION_100)
        Timber.d("SetExpanded _______________________GemEditorView______________________")
    }
    //==========================================================================

    fun scrollToError(errorId: Int) {
        // The collapse is only scheduled here, while the scroll below happens right away.
        scrollOnResume()
        // Error id 0 scrolls to and focuses the description, 2 scrolls to the image, and 3 scrolls
        // to and focuses the landing label. Any other id, including 1, only collapses the bar.
        when (errorId) {
            0 -> {
                ScrollViewUtils.scrollToView(mNestedScrollView, mDescription)
                mDescription!!.requestFocus()
            }
            2 -> ScrollViewUtils.scrollToView(mNestedScrollView, mImage)
            3 -> {
                ScrollViewUtils.scrollToView(mNestedScrollView, mUseLandingDescription)
                mUseLandingDescription!!.requestFocus()
            }
            else -> {}
        }
    }
}
