/*
 * Inflates the organization chooser layout and turns its input into Rx streams. Home taps and
 * swipe refreshes go out as integers on one subject, and the adapter emits row picks on a second
 * subject that it receives here. The constructor creates the adapter and layout manager. The
 * widget fields exist only after attachView binds them with ButterKnife, so initView, which styles
 * the header and wires the list and refresh, must run after attachView. detachView releases the
 * binding.
 */
package com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.core

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.organization.assets.ContentItem
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.ListOrganizationsFragment
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.list.ListOrganizationsActionModel
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.list.ListOrganizationsAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.ThemeScreenUtils

class ListOrganizationsView : BaseParamsView, BaseView, SwipeRefreshLayout.OnRefreshListener {

    // B I N D I N G   V I E W   I T E M =========================================================
    @BindView(R.id.iv_home) 
    lateinit var mHome: AppCompatImageView
    
    @BindView(R.id.tv_title) 
    lateinit var mTitle: TextView
    
    @BindView(R.id.appBarLayout) 
    lateinit var mActionBar: AppBarLayout
    
    @BindView(R.id.progress_bar) 
    lateinit var mProgressBar: ProgressBar
    
    @BindView(R.id.recycler_view) 
    lateinit var mRecyclerView: RecyclerView
    
    @BindView(R.id.swipe_refresh_layout) 
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    /**
     * Binding handle from attachView. It stays null until then and is released in detachView.
     */
    private var mUnbinder // BUTTER KNIFE =================================================================
            : Unbinder? = null
    /**
     * Emits R.id.iv_home and AppScope.SWIPE_REFRESH_ID. Being a PublishSubject, it sends only
     * events that occur after the presenter subscribes.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()
    /**
     * Handed to the adapter, which pushes the picked row's action model here.
     */
    private val mActionLandingListener: PublishSubject<ListOrganizationsActionModel> = PublishSubject.create()
    private val mOrganizationsAdapter: ListOrganizationsAdapter
    private val mLinearLayoutManager: LinearLayoutManager
    private val mView: View

    @SuppressLint("CheckResult")
    constructor(context: ListOrganizationsFragment, model: ListOrganizationsModel?) {
        // With a null root, LayoutInflater ignores attachToRoot and returns the layout's own root
        // view.
        mView = LayoutInflater.from(context.getContext()).inflate(R.layout.fragment_org_choose, null, true)
        // A null model throws here.
        mOrganizationsAdapter = ListOrganizationsAdapter(mActionLandingListener, model!!)
        mLinearLayoutManager = LinearLayoutManager(context.getContext())
    }

    // P U B L I C  M E T H O D S ========================================================
    fun view(): View {
        return mView
    }

    fun itemClicks(): Observable<Int> {
        return mListener
    }

    fun respondLanguageListener(): Observable<ListOrganizationsActionModel> {
        return mActionLandingListener
    }

    @SuppressLint("SetTextI18n")
    fun initView(model: ListOrganizationsModel) {
        // The full-screen light theme is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.getWindow(), R.color.layout_background, null, null)
        }
        ImageUtility.loadImageWithTint(model.getActivity() as Activity?, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))
        mTitle.setText(R.string.organization)
        mTitle.setTextColor(SingletonContext.getColor(R.color.mainText))
        mRecyclerView.setLayoutManager(mLinearLayoutManager)
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.setAdapter(mOrganizationsAdapter)
        // Swipes reach onRefresh, which the presenter turns into a reload.
        mSwipeRefreshLayout.setOnRefreshListener(this)
    }

    fun scrollOnResume(position: Int) {
        // Position comes from the model's domain lookup, which is 0 when nothing matches.
        mRecyclerView.smoothScrollToPosition(position)
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // Binds only after the base attach, and every lateinit widget stays unset until here.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The null check covers a detach that happens before any attach.
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    override fun onRefresh() {
        // The presenter matches this constant to reload with no preselected domain.
        mListener.onNext(AppScope.SWIPE_REFRESH_ID)
    }

    fun hideRefresh() {
        // Called at the start of every load, so a pull-to-refresh spinner gives way to the
        // progress bar.
        mSwipeRefreshLayout.setRefreshing(false)
    }

    override fun showProgress() {
        mProgressBar.setVisibility(View.VISIBLE)
    }

    override fun hideProgress() {
        mProgressBar.setVisibility(View.GONE)
    }

    @OnClick(R.id.iv_home)
    override fun onClick(view: View) {
        // Sends the clicked view's id, which the presenter compares with R.id.iv_home.
        mListener.onNext(view.getId())
    }

    fun setCards(landingCards: List<ContentItem>, domainFromSearch: String?) {
        // Makes the list visible on every load, even when the list is empty.
        mRecyclerView.setVisibility(View.VISIBLE)
        // The domain is forwarded to the adapter and is null when nothing is preselected.
        mOrganizationsAdapter.setData(landingCards, domainFromSearch)
    }
}
