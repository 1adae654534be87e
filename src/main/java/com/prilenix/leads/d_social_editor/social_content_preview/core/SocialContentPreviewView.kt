/*
 * Inflates the social content preview editor layout, binds its widgets with ButterKnife and fills
 * them from the model's cloneSocial card. User actions leave through three PublishSubjects. clicks
 * carries view ids and the swipe-refresh id, while requiredItemClicks and itemClicks carry
 * form-field actions sent by the two list adapters. The constructor inflates the layout and builds
 * the adapters, but the @BindView fields stay unset until attachView runs ButterKnife.bind, so
 * initView, initData and the other fill methods must come after attachView. The validation helpers
 * report an empty title, button text or landing name, and scrollToError brings the matching widget
 * into view by index.
 */
package com.prilenix.leads.d_social_editor.social_content_preview.core

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.faltenreich.skeletonlayout.SkeletonLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.LeadMagnet
import com.prilenix.leads._base_leadsy.retrofit.model.social.LeadMagnetExtraFields
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads._base_leadsy.view.CounterView
import com.prilenix.leads.d_social_editor.social_content_preview.SocialContentPreviewActivity
import com.prilenix.leads.d_social_editor.social_content_preview.list.SocialFormFieldActionModel
import com.prilenix.leads.d_social_editor.social_content_preview.list.SocialFormFieldsAdapter
import com.prilenix.leads.d_social_editor.social_content_preview.list.SocialRequiredFormFieldsAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ScrollViewUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.translucent_statusbar.TranslucentBarManager

import timber.log.Timber

/**
 * Serves as its own refresh listener and click listener, and both routes end in mClicks, so one
 * subscription sees every toolbar, button, link and pull-to-refresh action.
 */
class SocialContentPreviewView(
	context: SocialContentPreviewActivity?, model: SocialContentPreviewModel?
) : BaseParamsView(), BaseView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
	/**
	 * Emits the id of each view routed to onClick, plus AppScope.SWIPE_REFRESH_ID on
	 * pull-to-refresh; as a PublishSubject it replays nothing, so a subscriber only gets events
	 * sent after it subscribes.
	 */
	private val mClicks: PublishSubject<Int> = PublishSubject.create()

	/**
	 * Passed to the required-fields adapter in init, so actions on required form rows arrive here.
	 */
	private val mRequiredItemClicks: PublishSubject<SocialFormFieldActionModel> = PublishSubject.create()
	/**
	 * Passed, together with the model, to the extra-fields adapter in init.
	 */
	private val mItemClicks: PublishSubject<SocialFormFieldActionModel> = PublishSubject.create()
	private val mSocialRequiredExtraFieldsAdapter: SocialRequiredFormFieldsAdapter<SocialFormFieldActionModel>
	private val mSocialRequiredLinearLayoutManager: LinearLayoutManager
	private val mSocialExtraFieldsAdapter: SocialFormFieldsAdapter<SocialFormFieldActionModel>
	private val mLinearLayoutManager: LinearLayoutManager
	/**
	 * Root view, inflated in init with no parent; callers get it through view() and place it
	 * themselves.
	 */
	private val mView: View

	/**
	 * This and every other lateinit widget below are assigned only by ButterKnife.bind in
	 * attachView; reading one before that throws UninitializedPropertyAccessException.
	 */
	@BindView(R.id.ll_actions)
	lateinit var mBaseActions: LinearLayout

	@BindView(R.id.ccv_formCallAction)
	lateinit var mCallAction: CounterView

	@BindView(R.id.tv_right)
	lateinit var mRightAction: TextView

	@BindView(R.id.tv_left)
	lateinit var mLeftAction: TextView

	@BindView(R.id.ll_landingDescription)
	lateinit var mLLBaseLandingDescription: LinearLayout

	@BindView(R.id.tv_landingDescription)
	lateinit var mUseLandingDescription: TextView

	@BindView(R.id.fl_landingDescription)
	lateinit var mFLBaseLandingDescription: FrameLayout

	@BindView(R.id.tv_landingPageLinkTitle)
	lateinit var mTitleOfLandingPageLink: TextView

	@BindView(R.id.tv_landingPageLink)
	lateinit var mLandingPageLink: TextView

	@BindView(R.id.tv_landingLink)
	lateinit var mLandingLink: TextView

	@BindView(R.id.tv_landingPageError)
	lateinit var mLandingPageError: TextView

	@BindView(R.id.cl_landingBase)
	lateinit var mBaseLanding: ConstraintLayout

	@BindView(R.id.tv_gdprDescription)
	lateinit var mGdprDecription: TextView

	@BindView(R.id.sw_gdprButton)
	lateinit var mGdprButton: SwitchCompat

	@BindView(R.id.tv_articleLink)
	lateinit var mArticleLink: TextView

	@BindView(R.id.progress_bar)
	lateinit var mProgressBar: ProgressBar

	@BindView(R.id.swipe_refresh_layout)
	lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

	@BindView(R.id.nestedScrollView)
	lateinit var mNestedScrollView: NestedScrollView

	@BindView(R.id.tv_addFormField)
	lateinit var mAddFormField: TextView

	@BindView(R.id.recycler_view)
	lateinit var mRecyclerView: RecyclerView

	@BindView(R.id.recycler_view_required)
	lateinit var mRequiredRecyclerView: RecyclerView

	@BindView(R.id.ccv_description)
	lateinit var mDescription: CounterView

	@BindView(R.id.ccv_buttonText)
	lateinit var mButtonText: CounterView

	@BindView(R.id.ccv_title)
	lateinit var mTitle: CounterView

	@BindView(R.id.header_container_actions)
	lateinit var mToolbarActionContainer: LinearLayout

	@BindView(R.id.collapsing_toolbar)
	lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

	@BindView(R.id.appBarLayout)
	lateinit var mActionBar: AppBarLayout

	@BindView(R.id.tv_articleLinkTitle)
	lateinit var mTitleOfLink: TextView

	@BindView(R.id.toolbar)
	lateinit var mToolbar: Toolbar

	@BindView(R.id.iv_home)
	lateinit var mHome: AppCompatImageView

	@BindView(R.id.sk_base)
	lateinit var mSkeleton: SkeletonLayout

	@BindView(R.id.sk_container)
	lateinit var mSkeletonView: ConstraintLayout

	/**
	 * Set by attachView and released in detachView; it stays null if attachView never ran.
	 */
	private var mUnbinder: Unbinder? = null

	fun view(): View {
		return mView
	}

	fun clicks(): Observable<Int> {
		return mClicks
	}

	fun requiredItemClicks(): Observable<SocialFormFieldActionModel> {
		return mRequiredItemClicks
	}

	fun itemClicks(): Observable<SocialFormFieldActionModel> {
		return mItemClicks
	}

	/**
	 * Applies theme colours. The model's primary colour string is parsed once and used for the
	 * progress bar, the refresh spinner and the action button backgrounds; Color.parseColor throws
	 * IllegalArgumentException if the string is not a valid colour.
	 */
	fun initView(model: SocialContentPreviewModel) {
		val mainColor: Int = Color.parseColor(model.colorPrimary.get())
		ImageUtility.loadImageWithTint(
			model.activity, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint)
		)
		val indeterminateDrawable: Drawable = mProgressBar.getIndeterminateDrawable()
		ThemeViewUtils.setDrawableColorTint(indeterminateDrawable, mainColor)
		mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
		mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)))
		mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
		mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))
		RawTextUtils.setFont(model.activity, mCollapsingToolbarLayout, R.font.font_poppins_bold)
		mToolbar.setTitle(SingletonContext.getString(R.string.content_post))
		mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText))
		// Throws NullPointerException if the model has no cloned card.
		val cloneSocial: SocialContentCard = model.cloneSocial!!
		// type 0 is an article, type 1 a video
		if (cloneSocial.type == null || cloneSocial.type != 0) {
			// A null type or any value other than 0 or 1 falls through to the generic link title;
			// type 2, for example, gets R.string.link.
			if (cloneSocial.type == null || cloneSocial.type != 1) {
				mTitleOfLink.setText(SingletonContext.getString(R.string.link))
			} else {
				mTitleOfLink.setText(SingletonContext.getString(R.string.video_link))
			}
		} else {
			mTitleOfLink.setText(SingletonContext.getString(R.string.article_link))
		}
		mSwipeRefreshLayout.setColorSchemeColors(mainColor)
		mSwipeRefreshLayout.setOnRefreshListener(this)
		// Left and right actions get a text selector, white when enabled and the disabled colour
		// otherwise, while their background stays the main colour in both states.
		val mDisableColor: Int = SingletonContext.getColor(R.color.colorTextDisabled)
		val mEnableColorText: Int = SingletonContext.getColor(R.color.textWhite)
		mLeftAction.setTextColor(ThemeViewUtils.makeColorSelectorEnabled(mEnableColorText, mDisableColor))
		mLeftAction.setBackgroundColor(mainColor)
		mRightAction.setTextColor(ThemeViewUtils.makeColorSelectorEnabled(mEnableColorText, mDisableColor))
		mRightAction.setBackgroundColor(mainColor)
	}

	/**
	 * Runs the setup in a fixed order: menu, data, landing chooser, then text callbacks, so the
	 * counter views get their callback and scheduler only after initData has set their text.
	 */
	fun initView(
		model: SocialContentPreviewModel, listener: SocialContentMenuListener,
		textCallBack: CounterView.BaseTextChangeCallBack, rxSchedulers: RxSchedulers
	) {
		initMenu(model, listener)
		initData(model)
		initLandingChooseBtn(model)
		initTextEditor(textCallBack, rxSchedulers)
	}

    @JvmName("showSkeleton")
	fun showSkeleton() {
		// The isInitialized check lets this be called before attachView without throwing; it then
		// does nothing. Only mSkeleton is checked, since mSkeletonView is bound by the same bind
		// call.
		if (this::mSkeleton.isInitialized) {
			mSkeleton.showSkeleton()
			mSkeletonView.visibility = View.VISIBLE
			mSkeleton.visibility = View.VISIBLE
		}
	}

    @JvmName("hideSkeleton")
	fun hideSkeleton() {
		// Same guard as showSkeleton; showOriginal restores the real content before both skeleton
		// views are set to GONE.
		if (this::mSkeleton.isInitialized) {
			mSkeleton.showOriginal()
			mSkeletonView.visibility = View.GONE
			mSkeleton.visibility = View.GONE
		}
	}

	private fun initMenu(model: SocialContentPreviewModel, listener: SocialContentMenuListener) {
		// Each call appends another delete button to the toolbar container.
		val btnDeleteText: TextView = getMenuTextBtn(this, R.id.delete_text_btn_id)
		btnDeleteText.text = SingletonContext.getString(R.string.delete_action)
		mToolbarActionContainer.addView(btnDeleteText)
		// The button is looked up again by id after adding it, and the style is applied to that
		// lookup.
		val delete: TextView = mToolbarActionContainer.findViewById(R.id.delete_text_btn_id)
		// Below API 23 the setTextAppearance overload needs a Context; from API 23 the
		// context-free overload is used.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			delete.setTextAppearance(
				SingletonContext.getApplicationContext(), R.style.App_TextViewBoldStyle
			)
		} else {
			delete.setTextAppearance(R.style.App_TextViewBoldStyle)
		}
		// Bold typeface is set after the style, so the button is bold whatever the style defines.
		delete.setTypeface(null, Typeface.BOLD)
		val social: SocialContentCard? = model.cloneSocial
		// The delete action is shown and wired only for a card with a non-empty createdOn;
		// otherwise the container is INVISIBLE, which keeps its space in the toolbar.
		if (social != null && !RawTextUtils.isEmpty(social.createdOn)) {
			mToolbarActionContainer.setVisibility(View.VISIBLE)
			btnDeleteText.setOnClickListener { listener.menuActionDelete() }
		} else {
			mToolbarActionContainer.setVisibility(View.INVISIBLE)
		}
	}

	/**
	 * Fills the form only when the card and its landing page are both present; otherwise nothing
	 * is set and neither recycler view gets an adapter.
	 */
	fun initData(model: SocialContentPreviewModel) {
		val cloneSocial: SocialContentCard? = model.cloneSocial
		if (cloneSocial?.landingPage != null) {
			val landingPage: LandingCard = cloneSocial.landingPage!!
			mLandingPageLink.text = landingPage.getLandingPageURL()
			mArticleLink.text = cloneSocial.redirectURL
			mTitle.setCurrentText(cloneSocial.title)
			mDescription.setCurrentText(cloneSocial.description)
			mCallAction.setCurrentText(cloneSocial.leadMagnet!!.getActionText())
			mButtonText.setCurrentText(cloneSocial.leadMagnet!!.getButtonText())
			mLandingLink.text = cloneSocial.contentMarketingPostURL
			// isGDPREnabled and leadMagnet are force-unwrapped here, so a card with a landing page
			// must also carry these values or this throws.
			val isEnable: Boolean = cloneSocial.isGDPREnabled!!
			mGdprButton.setChecked(isEnable)
			// The required-fields list gets its layout manager and adapter before the lead magnet
			// check, and the extra-fields list only inside it.
			mRequiredRecyclerView.setLayoutManager(mSocialRequiredLinearLayoutManager)
			mRequiredRecyclerView.setHasFixedSize(true)
			mRequiredRecyclerView.setAdapter(mSocialRequiredExtraFieldsAdapter)
			if (cloneSocial.leadMagnet != null) {
				val leadMagnetBackEnd: LeadMagnet = cloneSocial.leadMagnet!!
				mSocialRequiredExtraFieldsAdapter.setData(leadMagnetBackEnd.getVisibleFieldsArray())
				mRecyclerView.setLayoutManager(mLinearLayoutManager)
				mRecyclerView.setHasFixedSize(true)
				mRecyclerView.setAdapter(mSocialExtraFieldsAdapter)
				// The extra fields are copied into a new mutable list before being handed to the
				// adapter.
				val list: MutableList<LeadMagnetExtraFields> = cloneSocial.leadMagnet!!.getExtraFields().toMutableList()
				mSocialExtraFieldsAdapter.setData(list)
			}
		}
	}

	/**
	 * All four counter views share one callback and one scheduler.
	 */
	private fun initTextEditor(
		textCallBack: CounterView.BaseTextChangeCallBack, scheduler: RxSchedulers
	) {
		mTitle.setScheduler(scheduler)
		mTitle.setCallBack(textCallBack)
		mDescription.setScheduler(scheduler)
		mDescription.setCallBack(textCallBack)
		mCallAction.setScheduler(scheduler)
		mCallAction.setCallBack(textCallBack)
		mButtonText.setScheduler(scheduler)
		mButtonText.setCallBack(textCallBack)
	}

	/**
	 * Reloads only the extra-fields list from the card's current lead magnet; the required list
	 * and text fields are untouched. It throws if the card or its lead magnet is null.
	 */
	fun updateSocialContentView(model: SocialContentPreviewModel) {
		val social: SocialContentCard = model.cloneSocial!!
		val list: MutableList<LeadMagnetExtraFields> = social.leadMagnet!!.getExtraFields().toMutableList()
		mSocialExtraFieldsAdapter.setData(list)
	}

	fun initLandingChooseBtn(model: SocialContentPreviewModel) {
		val social: SocialContentCard = model.cloneSocial!!
		val landingPageCloneID: String? = social.landingPageID
		// The landing section is shown only when landingPageID is non-empty; otherwise its
		// visibility stays as the layout defines it.
		if (!RawTextUtils.isEmpty(landingPageCloneID)) {
			mLLBaseLandingDescription.setVisibility(View.VISIBLE)
			mFLBaseLandingDescription.setVisibility(View.VISIBLE)
			initLandingPageName(model)
		}
	}

	/**
	 * Shows the landing page name, or the hint string when there is no landing page or its name is
	 * empty.
	 */
	private fun initLandingPageName(model: SocialContentPreviewModel) {
		mUseLandingDescription.setVisibility(View.VISIBLE)
		val cloneSocial: SocialContentCard = model.cloneSocial!!
		val landingPage: LandingCard? = cloneSocial.landingPage
		if (landingPage != null && !RawTextUtils.isEmpty(landingPage.getPageName())) {
			val name: String? = landingPage.getPageName()
			mUseLandingDescription.setText(name)
		} else {
			mUseLandingDescription.setText(SingletonContext.getString(R.string.social_landing_hint))
		}
	}

	/**
	 * checkTitleError runs first so the widget can show its error state, then the result is true
	 * when the title text is empty.
	 */
	fun isPostTitleErrorExist(): Boolean {
		mTitle.checkTitleError(mTitle.currentText)
		return RawTextUtils.isEmpty(mTitle.currentText)
	}

	/**
	 * Same two steps as the title check, applied to the button text.
	 */
	fun isButtonTextErrorExist(): Boolean {
		mButtonText.checkTitleError(mButtonText.currentText)
		return RawTextUtils.isEmpty(mButtonText.currentText)
	}

	/**
	 * Reads the text set by initLandingPageName and does not check whether the landing section is
	 * visible.
	 */
	fun isLandingErrorExist(): Boolean {
		return RawTextUtils.isEmpty(mUseLandingDescription.text)
	}

	override fun attachView(view: BaseView?) {
		super.attachView(view)
		mUnbinder = ButterKnife.bind(this, mView)
	}

	/**
	 * Synchronized on this instance, as is unlockAppBarOpen, so two calls cannot run these app bar
	 * changes at the same time; the change is animated.
	 */
	@Synchronized
	fun lockAppBarClosed() {
		mActionBar.setExpanded(false, true)
	}

	@Synchronized
	fun unlockAppBarOpen() {
		// Clears focus from whichever child holds it before the bar expands.
		mView.clearFocus()
		mActionBar.setExpanded(true, true)
	}

	/**
	 * Only the title and button-text counter views get onDestroy here; unbind is skipped when
	 * attachView never set the unbinder.
	 */
	override fun detachView() {
		super.detachView()
		mTitle.onDestroy()
		mButtonText.onDestroy()
		if (mUnbinder != null) {
			mUnbinder!!.unbind()
		}
	}

	/**
	 * INVISIBLE keeps the progress bar's layout space when it is hidden.
	 */
	override fun showProgress() {
		mProgressBar.setVisibility(View.VISIBLE)
	}

	override fun hideProgress() {
		mProgressBar.setVisibility(View.INVISIBLE)
	}

	fun hideRefresh() {
		mSwipeRefreshLayout.setRefreshing(false)
	}

	/**
	 * ButterKnife routes these seven ids to onClick once bound, and subscribers tell them apart by
	 * the emitted id.
	 */
	@OnClick(
		R.id.iv_home,
		R.id.tv_left,
		R.id.tv_right,
		R.id.tv_addFormField,
		R.id.tv_landingPageLink,
		R.id.tv_landingLink,
		R.id.tv_articleLink
	)
	override fun onClick(view: View) {
		mClicks.onNext(view.getId())
	}

	/**
	 * Refresh shares the clicks stream under its own id; hideRefresh stops the spinner afterwards.
	 */
	override fun onRefresh() {
		mClicks.onNext(AppScope.SWIPE_REFRESH_ID)
	}

	fun scrollOnResume() {
		// Posted to the scroll view's queue with an AppScope.DURATION_100 delay, so the collapse
		// runs on a later message-queue pass rather than in this call.
		mNestedScrollView.postDelayed({ mActionBar.setExpanded(false, true) }, AppScope.DURATION_100)
		Timber.d("SetExpanded _______________________GemEditorView______________________")
	}

	/**
	 * errorId 0 targets the title, 1 the button text and 2 the landing block, matching the three
	 * checks above; any other value only collapses the app bar. For example, scrollToError(1)
	 * collapses the bar, scrolls to mButtonText and focuses it.
	 */
	fun scrollToError(errorId: Int) {
		scrollOnResume()
		when (errorId) {
			0 -> {
				ScrollViewUtils.scrollToView(mNestedScrollView, mTitle)
				mTitle.requestFocus()
			}
			1 -> {
				ScrollViewUtils.scrollToView(mNestedScrollView, mButtonText)
				mButtonText.requestFocus()
			}
			2 -> {
				ScrollViewUtils.scrollToView(mNestedScrollView, mBaseLanding)
				mUseLandingDescription.requestFocus()
			}
		}
	}

	/**
	 * Kotlin runs property initializers and init blocks in textual order, so the subjects declared
	 * above already exist when the adapters receive them. model!! throws if the model is null.
	 */
	init {
		mSocialRequiredExtraFieldsAdapter = SocialRequiredFormFieldsAdapter(mRequiredItemClicks)
		mSocialRequiredLinearLayoutManager = LinearLayoutManager(context)
		mSocialExtraFieldsAdapter = SocialFormFieldsAdapter(mItemClicks, model!!)
		mLinearLayoutManager = LinearLayoutManager(context)
		// With a null parent the attachToRoot flag has no effect, so the inflated root is returned
		// unattached.
		mView = LayoutInflater.from(context).inflate(R.layout.activity_social_content_message_editor, null, true)
		// From API 23 the translucent status bar is applied, which needs the context as an
		// Activity and throws if it is null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			val activity: Activity = context!!
			val manager: TranslucentBarManager = TranslucentBarManager(activity)
			manager.transparent(activity, mView, R.color.transparent)
		}
	}
}
