/*
 * Owns the contacts screen's layout and bridges it to the rest of the screen. attachView binds the
 * annotated fields and detachView unbinds them, so initView, the list methods and the progress
 * calls only work between the two. initView sets up the toolbar, the button text and both recycler
 * views, then shows a skeleton until hideSkeleton swaps in the real list. Clicks leave through
 * itemClicks as view ids, while list contents come in through the shared adapter.
 */
package com.prilenix.leads.e_local_contacts.core

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.google.android.material.button.MaterialButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.LocalContact
import com.prilenix.leads.e_local_contacts.LocalContactsActivity
import com.prilenix.leads.e_local_contacts.dagger.LocalContactsScope.LocalContactsCheckState
import com.prilenix.leads.e_local_contacts.list.LocalContactsAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseLifecycle
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility

/**
 * The device's contacts as a checkable list (a search header first) with select-all and the
 * upload/invite button. The bound fields exist between attachView and detachView.
 */
class LocalContactsView(context: LocalContactsActivity, model: LocalContactsModel)
    : BaseLifecycle<BaseView>(), BaseView {

    /**
     * With a null root the attach flag has no effect, and inflate returns the layout's own root
     * view unattached.
     */
    private val mView: View = LayoutInflater.from(context).inflate(R.layout.activity_local_contacts, null, true)
    /**
     * A PublishSubject replays nothing, so clicks made before anyone subscribes to itemClicks are
     * lost.
     */
    private val mItemClicks = PublishSubject.create<Int>()
    private val mLayoutManager = LinearLayoutManager(context)
    /**
     * A second manager is needed because a LayoutManager can belong to only one RecyclerView;
     * reusing mLayoutManager for the skeleton list would throw.
     */
    private val mLayoutManagerSkeleton = LinearLayoutManager(context)
    private var mSkeleton: Skeleton? = null
    private var mUnbinder: Unbinder? = null

    /**
     * One adapter instance is set on both lists, and every data change below goes through it.
     */
    val mLocalContactAdapter: LocalContactsAdapter = LocalContactsAdapter(model)

    /**
     * These lateinit fields are filled by ButterKnife in attachView. Reading one before that, or
     * after detachView has cleared it, throws.
     */
    @BindView(R.id.iv_home) lateinit var mHome: AppCompatImageView
    @BindView(R.id.toolbarTitle) lateinit var mTitle: TextView
    @BindView(R.id.ctv_selectAll) lateinit var mCheckedTextView: CheckedTextView
    @BindView(R.id.progress_bar) lateinit var mProgressBar: ProgressBar
    @BindView(R.id.tv_searched_contact_no_result) lateinit var mEmptyResultMessage: TextView
    @BindView(R.id.rv_searched_contact) lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.rv_searched_contact_skeleton) lateinit var mRecyclerViewSkeleton: RecyclerView
    @BindView(R.id.cl_actionBottom) lateinit var mBaseBtnAction: ConstraintLayout
    @BindView(R.id.ll_action_bar) lateinit var mBaseToolBar: RelativeLayout
    @BindView(R.id.mb_actionUpload) lateinit var mUploadButton: MaterialButton

    fun view(): View = mView

    fun itemClicks(): Observable<Int> = mItemClicks

    /**
     * The cast to Activity throws if the model's activity is of another type.
     */
    fun initView(model: LocalContactsModel, listener: LocalContactListener) {
        ImageUtility.loadImageWithTint(
                model.getActivity() as Activity,
                mHome,
                model.getActionBarBack(),
                SingletonContext.getColor(R.color.mainText)
        )
        mTitle.text = SingletonContext.getString(R.string.title_contacts)
        // Send action 0 uploads the checked contacts, 1 and 2 invite them.
        mUploadButton.text = SingletonContext.getString(
                if (model.getSendAction() == 0) R.string.upload else R.string.invite_new_member_btn)

        mLocalContactAdapter.setListener(listener)
        // A load-more scroll listener is added only when the listener also implements
        // OnLoadMoreListener.
        if (listener is OnLoadMoreListener) {
            mLocalContactAdapter.setSearchHeaderLoadMoreScrollListener(listener, mRecyclerView, mLayoutManager)
        }
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.adapter = mLocalContactAdapter

        mRecyclerViewSkeleton.layoutManager = mLayoutManagerSkeleton
        mRecyclerViewSkeleton.adapter = mLocalContactAdapter
        // Shows one placeholder row built from the contact-check row layout.
        mSkeleton = mRecyclerViewSkeleton.applySkeleton(R.layout.view_holder_local_contact_check, 1)
        mSkeleton?.let {
            mRecyclerViewSkeleton.visibility = View.VISIBLE
            mRecyclerView.visibility = View.GONE
            it.showSkeleton()
        }
    }

    /**
     * Reverses initView's loading state. Before initView runs, mSkeleton is null and nothing
     * changes.
     */
    fun hideSkeleton() {
        mSkeleton?.let {
            mRecyclerViewSkeleton.visibility = View.GONE
            mRecyclerView.visibility = View.VISIBLE
            it.showOriginal()
        }
    }

    /**
     * Replaces the adapter's data and shows the empty message for a null or empty list. For
     * example, initList(null) passes null to setData and shows the message.
     */
    fun initList(list: List<LocalContact>?) {
        mLocalContactAdapter.setData(list)
        showEmptyMessage(list.isNullOrEmpty())
    }

    /**
     * Appends a page, treating null as an empty list. The message is only ever hidden here, never
     * shown. So after an empty first page shows it, a second page of 20 contacts hides it.
     */
    fun addList(list: List<LocalContact>?) {
        mLocalContactAdapter.addData(list ?: arrayListOf())
        if (!list.isNullOrEmpty()) showEmptyMessage(false)
    }

    /**
     * The bulk marker makes every row show the select-all state; the list is then the one given.
     */
    fun updateAllLocalContact(isChecked: Boolean, contacts: List<LocalContact>?) {
        mLocalContactAdapter.updateCheckedStateMarker(
                if (isChecked) LocalContactsCheckState.ALL_CHECKED else LocalContactsCheckState.ALL_UNCHECKED)
        mLocalContactAdapter.setData(contacts)
    }

    fun updateLocalContact(localContact: LocalContact) {
        mLocalContactAdapter.updateItem(localContact)
    }

    private fun showEmptyMessage(isEmpty: Boolean) {
        mEmptyResultMessage.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Subscribers to itemClicks compare the emitted id with these three ids to choose an action.
     */
    @OnClick(R.id.ctv_selectAll, R.id.mb_actionUpload, R.id.ll_home)
    override fun onClick(view: View) {
        mItemClicks.onNext(view.id)
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    /**
     * Unbinding clears the bound fields, so no bound view may be touched after this until
     * attachView runs again.
     */
    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }
}
