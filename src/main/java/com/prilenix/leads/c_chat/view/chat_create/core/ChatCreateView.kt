/*
 * Builds and drives the chat-creation screen. It inflates the layout into a fresh FrameLayout and
 * binds widgets with ButterKnife on attach. Clicks on the home, clear-search and done controls go
 * out as view ids through a PublishSubject. Member rows come from LocalChatMembersAdapter, which
 * calls back into this view as a VelcroListener to rebuild the selected-member chips and set
 * whether Done is enabled. Call initView after attachView, because it touches bound fields;
 * initData replaces the list and updateData extends it.
 */
package com.prilenix.leads.c_chat.view.chat_create.core

import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.google.android.flexbox.FlexboxLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.organization.OrgMembersItemModel
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_chat.view.chat_create.ChatCreateFragment
import com.prilenix.leads.c_chat.view.chat_create.list.LocalChatMembersAdapter
import com.prilenix.leads.c_chat.view.chat_create.velcro_list.VelcroListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.view.custom.MaxHeightScrollView

/**
 * The model is force-unwrapped in init, so constructing with a null model throws.
 */
class ChatCreateView(context: ChatCreateFragment, model: ChatCreateModel?) : BaseParamsView(), BaseView, VelcroListener {

	@BindView(R.id.progress_bar)
	lateinit var mProgressBar: ProgressBar
	@BindView(R.id.toolbar)
	lateinit var mToolbar: Toolbar
	@BindView(R.id.iv_home)
	lateinit var mHome: AppCompatImageView
	@BindView(R.id.tv_action_card)
	lateinit var mSave: TextView
	@BindView(R.id.recycler_view)
	lateinit var mRecyclerView: RecyclerView
	@BindView(R.id.tv_members_no_result)
	lateinit var mEmptyList: LinearLayout
	@BindView(R.id.tv_members_no_result_text)
	lateinit var mEmptyListText: TextView
	@BindView(R.id.mhsv_velcroContainer)
	lateinit var mMaxHeightScrollView: MaxHeightScrollView
	@BindView(R.id.fl_velcros)
	lateinit var mFlexboxLayout: FlexboxLayout
	@BindView(R.id.et_search_name)
	lateinit var mSearchText: EditText
	@BindView(R.id.iv_clear_search)
	lateinit var mClearSearch: AppCompatImageView

	private val mView: View
	/**
	 * Hot stream of clicked view ids, exposed to subscribers through onClicks.
	 */
	private val mClicks: PublishSubject<Int>
	private val mLocalChatMembersAdapter: LocalChatMembersAdapter
	private val mLinearLayoutManager: LinearLayoutManager

	/**
	 * Null until attachView binds the widgets; detachView releases the binding.
	 */
	private var mUnbinder: Unbinder? = null

	init {
		mClicks = PublishSubject.create()
		val groupView: ViewGroup = FrameLayout(context.requireContext())
		groupView.setLayoutParams(FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT
		))
		mLocalChatMembersAdapter = LocalChatMembersAdapter(model!!)
		mLinearLayoutManager = LinearLayoutManager(context.getContext())
		// Because attachToRoot is true, inflate returns groupView itself, so mView is the
		// MATCH_PARENT FrameLayout that wraps the inflated layout.
		mView = LayoutInflater.from(context.getContext()).inflate(R.layout.fragment_chat_create, groupView, true)
	}

	fun onClicks(): Observable<Int> {
		return mClicks
	}

	fun view(): View {
		return mView
	}

	fun getMLocalChatMembersAdapter(): LocalChatMembersAdapter {
		return mLocalChatMembersAdapter
	}

	/**
	 * Reads bound widgets, so it needs a prior attachView. The listener may be null and is handed
	 * to the adapter's load-more scroll setup together with the RecyclerView and its layout
	 * manager.
	 */
	fun initView(model: ChatCreateModel, listener: OnLoadMoreListener?) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.layout_background, null, null)
		}
		ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, model.colorPrimary.get())

		toolbarLeftImageActionParams(mHome)
		ImageUtility.loadImageWithTint(
				model.activity,
				mHome,
				model.getActionBarBack(),
				SingletonContext.getColor(R.color.imageTint)
		)

		toolbarRightTextActionParams(mSave)
		// Done starts disabled until the adapter calls initSaveState.
		mSave.setEnabled(false)
		mSave.text = SingletonContext.getString(R.string.done)
		mSave.setTypeface(null, Typeface.BOLD)
		mSave.setTextColor(ThemeViewUtils.makeColorFullSelector(
				SingletonContext.getColor(R.color.subText),
				SingletonContext.getColor(R.color.mainText)
		))

		// 0 starts a new chat, 1 adds members to an existing one
		when (model.chatCreateIdentity) {
			// Any other identity value leaves the toolbar title unchanged.
			0 -> mToolbar.setTitle(SingletonContext.getString(R.string.start_chat))
			1 -> mToolbar.setTitle(SingletonContext.getString(R.string.add_to_chat))
		}
		mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText))

		mLocalChatMembersAdapter.setLoadMoreScrollListener(listener, mRecyclerView, mLinearLayoutManager)
		mLocalChatMembersAdapter.setVelcroListener(this)

		mRecyclerView.setLayoutManager(mLinearLayoutManager)
		mRecyclerView.setAdapter(mLocalChatMembersAdapter)
		mRecyclerView.setNestedScrollingEnabled(false)
		mRecyclerView.setHasFixedSize(true)
		mRecyclerView.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)
	}

	override fun attachView(baseView: BaseView?) {
		super.attachView(baseView)
		// Binding happens here rather than in init, so every lateinit widget field stays unset
		// until this runs.
		mUnbinder = ButterKnife.bind(this, mView)
	}

	override fun detachView() {
		super.detachView()
		// Guards against a detach that arrives before any attach.
		if (mUnbinder != null) {
			mUnbinder!!.unbind()
		}
	}

	override fun showProgress() {
		mProgressBar.visibility = View.VISIBLE
	}

	override fun hideProgress() {
		// INVISIBLE keeps the bar's space in the layout, so hiding it does not shift other views.
		mProgressBar.visibility = View.INVISIBLE
	}

	@OnClick(R.id.ll_home, R.id.iv_clear_search, R.id.tv_action_card)
	override fun onClick(view: View) {
		// Only the id is emitted, so subscribers tell the three controls apart by comparing it
		// with those R.id values.
		mClicks.onNext(view.id)
	}

	/**
	 * Appends to the adapter's data, unlike initData, which replaces it.
	 */
	fun updateData(orgMembersItemModels: ArrayList<OrgMembersItemModel>?) {
		mLocalChatMembersAdapter.addData(orgMembersItemModels)
	}

	/**
	 * Removes every chip back to front, then asks the adapter for a chip for each selected index
	 * and inserts it at position 0. Chips therefore appear in reverse index order: with indexes 1
	 * and 4 selected, chip 4 comes first. The posted scroll runs after the new chips are laid out.
	 */
	override fun refreshFlexbox() {
		for (i in mFlexboxLayout.getChildCount() - 1 downTo 0) {
			mFlexboxLayout.removeViewAt(i)
		}
		for (i in 0 until mLocalChatMembersAdapter.getCount()) {
			if (mLocalChatMembersAdapter.isSelected(i)) {
				val velcroView = mLocalChatMembersAdapter.createVelcro(SingletonContext.getApplicationContext(), i)
				// Skips a chip view that is already a child, so the same view object is never
				// added twice.
				if (mFlexboxLayout.indexOfChild(velcroView) == -1) {
						mFlexboxLayout.addView(velcroView, 0)
				}
			}
		}
		mMaxHeightScrollView.post {
			mMaxHeightScrollView.fullScroll(View.FOCUS_DOWN)
		}
	}

	/**
	 * Passing false disables Done again.
	 */
	override fun initSaveState(isSelectedAll:Boolean) {
		mSave.setEnabled(isSelectedAll)
	}

	fun refreshAdapter() {
		mLocalChatMembersAdapter.refreshSearchData()
	}

	fun getVelcroObjects(): ArrayList<OrgMembersItemModel> {
		return mLocalChatMembersAdapter.velcroObjects
	}

	fun initData(orgMembersItemModels: ArrayList<OrgMembersItemModel>?, text: String) {
		// A null list and an empty list both show the empty panel and leave the adapter's data as
		// it was. The caller's text replaces the default no-results message only when RawTextUtils
		// finds it non-empty.
		if (orgMembersItemModels != null && orgMembersItemModels.size > 0) {
			mEmptyList.setVisibility(View.GONE)
			mLocalChatMembersAdapter.setData(orgMembersItemModels)
		} else {
			mEmptyList.setVisibility(View.VISIBLE)
			if (!RawTextUtils.isEmpty(text)) {
				mEmptyListText.setText(text)
			} else {
				mEmptyListText.setText(SingletonContext.getString(R.string.no_results))
			}
		}
	}
}
