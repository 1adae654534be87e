/*
 * Builds and drives the team-members screen for a fragment. The constructor inflates the layout
 * and, if a model is given, creates the two member adapters and their layout managers. attachView
 * binds the annotated views, and after that initView sets up the collapsing toolbar, the real list
 * and a skeleton placeholder list. Clicks on the home icon and the action text go out as view ids
 * through listener(), and the member-click subject is handed to both adapters and exposed through
 * itemClickListener(). setMembers loads each page and toggles the empty view, and onLoadMore asks
 * the stored callback for more.
 */
package com.prilenix.leads.d_orgs.TeamManager.core

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.organization.team_members.NewTeamMember
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_orgs.TeamManager.TeamManagerFragment
import com.prilenix.leads.d_orgs.TeamManager.list.MembersAdapter
import com.prilenix.leads.d_orgs.TeamManager.list.MembersCallBack
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.inlineheader.LayoutManager
import kom.raw.translucent_statusbar.TranslucentBarManager

class TeamManagerView(
    context: TeamManagerFragment,
    model: TeamManagerModel?
) : BaseParamsView(), BaseView, OnLoadMoreListener {

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.nsv_scroll)
    lateinit var mNestedScrollView: NestedScrollView

    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.app_bar_layout)
    lateinit var mAppBarLayout: AppBarLayout

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.tv_action)
    lateinit var mAction: TextView

    @BindView(R.id.ll_emptyTeams)
    lateinit var mEmptyView: LinearLayout

    @BindView(R.id.recycler_view_team_members_skeleton)
    lateinit var mRecyclerViewSkeleton: RecyclerView

    private lateinit var mMembersAdapter: MembersAdapter
    private lateinit var mMembersAdapterSkeleton: MembersAdapter
    /**
     * Set only by initView when the team details are present. onLoadMore dereferences it with !!,
     * so paging needs initView to have stored a non-null callback first.
     */
    private var mTeamsViewCallBack: MembersCallBack? = null

    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private lateinit var mLayoutManagerSkeleton: LayoutManager

    private var mUnbinder: Unbinder? = null
    /**
     * Hot subject carrying the clicked view id; ids emitted before anyone subscribes are not
     * replayed.
     */
    private val mListener = PublishSubject.create<Int>()
    /**
     * The same subject is given to both adapters, so subscribers of itemClickListener() see
     * whatever either adapter emits on it.
     */
    private val mClickListener = PublishSubject.create<NewTeamMember>()
    /**
     * Stays null until initView applies the skeleton, so showSkeleton and hideSkeleton do nothing
     * before then.
     */
    private var mSkeleton: Skeleton? = null
    private val mView: View

    /**
     * With a null model the lateinit adapters and layout managers are never assigned, and initView
     * or setMembers would then throw UninitializedPropertyAccessException.
     */
    init {
        if (model != null) {
            mMembersAdapter = MembersAdapter(mClickListener, context.requireContext(), model)
            mMembersAdapterSkeleton = MembersAdapter(mClickListener, context.requireContext(), model)
            mLinearLayoutManager = LinearLayoutManager(context.context)
            mLayoutManagerSkeleton = LayoutManager(context.requireContext())
        }

        // The root is null, so the attachToRoot flag has no effect and the inflated view is
        // returned unattached, for the fragment to place.
        mView = LayoutInflater.from(context.context)
            .inflate(R.layout.fragment_manager_fragment, null, true)
        TranslucentBarManager(context).transparent(
            context,
            mView,
            R.color.transparent
        )
    }

    fun view(): View {
        return mView
    }

    fun listener(): Observable<Int> {
        return mListener
    }

    fun itemClickListener(): Observable<NewTeamMember> {
        return mClickListener
    }

    /**
     * перехватывает и связывает контекст
     * нужно всегда вызывать при наследовании метода
     */
    override fun attachView(baseView: BaseView) {
        super.attachView(baseView)
        // The @BindView fields are unusable until this runs, so it must come before initView, the
        // progress methods or setMembers.
        mUnbinder = ButterKnife.bind(this, mView)
    }


    /**
     * Отсоединяет все по умолчанию
     * нужно отсоединять все вьюхи butterKnife
     * нужно всегда вызывать при наследовании метода
     */
    override fun detachView() {
        super.detachView()
        // Unbinds only if attachView ran, so detaching a view that was never attached does not
        // fail.
        if (null != mUnbinder) {
            mUnbinder!!.unbind()
        }
    }

    fun initView(mMembersCallBack: MembersCallBack?, model: TeamManagerModel) {
        // When teamDetails is null the whole setup is skipped, including the skeleton and the
        // callback.
        if (model.teamDetails != null) {
            mTeamsViewCallBack = mMembersCallBack

            updateStatus(model)

            // Tints the progress spinner with the model's primary colour.
            ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, model.colorPrimary.get())

            val name: String? = model.teamDetails?.team?.name

            mCollapsingToolbarLayout.setTitle(name)
            mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
            mCollapsingToolbarLayout.setExpandedTitleTextColor(
                ColorStateList.valueOf(
                    SingletonContext.getColor(
                        R.color.mainText
                    )
                )
            )
            mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
            mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))
            RawTextUtils.setFont(
                model.activity as Context?,
                mCollapsingToolbarLayout,
                R.font.font_poppins_bold
            )

            toolbarLeftImageActionParams(mHome)
            ImageUtility.loadImageWithTint(
                model.activity,
                mHome,
                model.getActionBarBack(),
                SingletonContext.getColor(R.color.imageTint)
            )

            mRecyclerView.adapter = mMembersAdapter
            mRecyclerView.layoutManager = mLinearLayoutManager
            mMembersAdapter.setOnNestedScrollListener(
                this,
                mNestedScrollView,
                mLinearLayoutManager
            )

            // The list sits inside a NestedScrollView, which does the scrolling. Paging is driven
            // by the scroll listener registered above, with this view as the OnLoadMoreListener.
            mRecyclerView.isNestedScrollingEnabled = false
            mRecyclerView.setHasFixedSize(true)
            mRecyclerView.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)


            mRecyclerViewSkeleton.layoutManager = mLayoutManagerSkeleton
            mRecyclerViewSkeleton.setHasFixedSize(true)
            mRecyclerViewSkeleton.adapter = mMembersAdapterSkeleton
            // Wraps the skeleton list in a placeholder built from the skeleton item layout, with
            // an item count of 1.
            mSkeleton =
                mRecyclerViewSkeleton.applySkeleton(R.layout.layout_list_team_members_skeleton, 1)

            // The skeleton stays visible and the real list stays hidden until hideSkeleton is
            // called.
            showSkeleton()
        }
    }


    fun showSkeleton() {
        if (mSkeleton != null) {
            mSkeleton!!.showSkeleton()
            mRecyclerView.visibility = View.GONE
            mRecyclerViewSkeleton.visibility = View.VISIBLE
        }
    }

    fun hideSkeleton() {
        if (mSkeleton != null) {
            mSkeleton!!.showOriginal()
            mRecyclerView.visibility = View.VISIBLE
            mRecyclerViewSkeleton.visibility = View.GONE
        }
    }

    fun updateStatus(model: TeamManagerModel) {
        if (model.teamDetails != null) {
            val ownerAccountId: Int? = model.teamDetails?.team?.ownerAccountId
            // Compares the owner id as a string, so a null owner becomes "null". For example,
            // owner 42 and accountId "42" blank and disable the action, so the owner is offered
            // neither join nor leave.
            if (ownerAccountId.toString() == model.accountId) {
                mAction.text = ""
                mAction.isEnabled = false
                return
            }
        }

        mAction.isEnabled = true
        // Members other than the owner get "leave team", and everyone else gets "join". Either way
        // the action is re-enabled after any earlier disable.
        val action: String = if (model.isTeamMember()) {
            SingletonContext.getString(R.string.leave_team)
        } else {
            SingletonContext.getString(R.string.join)
        }
        mAction.text = action
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }


    /*  butter  */

    @OnClick(R.id.iv_home, R.id.tv_action)
    override fun onClick(view: View) {
        // Emits the id of the clicked view, either R.id.iv_home or R.id.tv_action, for subscribers
        // to branch on.
        mListener.onNext(view.id)
    }

    /*  list    */

    fun setMembers(
        list: ArrayList<NewTeamMember>?,
        isLastPage: Boolean
    ) {
        // Marks the adapter as loaded first. For a null or empty page the flag stays true. For a
        // non-empty page it ends equal to isLastPage: a page of 20 with isLastPage false leaves it
        // false.
        mMembersAdapter.setIsLoaded(true)

        // A null or empty list only shows the empty view. The adapter's data is left unchanged.
        if (list!= null && list.size > 0) {
            mMembersAdapter.setData(list, isLastPage)
            mEmptyView.visibility = View.GONE
            mMembersAdapter.setIsLoaded(isLastPage)
        } else {
            mEmptyView.visibility = View.VISIBLE
        }
    }

    fun setIsTeamMember(isTeamMember: Boolean) {
        mMembersAdapter.setIsTeamMember(isTeamMember)
    }

    override fun onLoadMore() {
        // Reads the callback's teamMembers property and discards the value. It throws if initView
        // never stored a callback.
        mTeamsViewCallBack!!.teamMembers
    }
}
