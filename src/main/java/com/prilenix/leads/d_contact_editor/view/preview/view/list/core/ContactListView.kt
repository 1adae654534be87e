/*
 * Builds and owns the contact-list screen's layout and binds its widgets with ButterKnife between
 * attachView and detachView. Clicks are exposed as two PublishSubject streams: header clicks by
 * view id through listener(), and item choices from the adapter through onItemClick(). The bound
 * fields exist only after attachView, so initView and the progress methods depend on it running
 * first. initView themes the window and toolbar, tints the progress bar with the model's primary
 * color and attaches the adapter to the list.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.list.core

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactListItem
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_contact_editor.view.preview.view.list.ContactListFragment
import com.prilenix.leads.d_contact_editor.view.preview.view.list.list.ContactListAdapter
import com.prilenix.leads.d_contact_editor.view.preview.view.list.list.ContactListChooseActionModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

class ContactListView(context: ContactListFragment, model: ContactListModel?) : BaseParamsView(),
    BaseView {

    private var mUnbinder: Unbinder? = null
    /**
     * A PublishSubject does not replay, so clicks made before the presenter subscribes are lost.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()
    private val itemClick: PublishSubject<ContactListChooseActionModel> = PublishSubject.create()
    /**
     * The adapter pushes item choices straight into itemClick. A null model throws here at
     * construction.
     */
    private val mContactListAdapter = ContactListAdapter(model!!, itemClick)
    /**
     * With a null root the attachToRoot flag has no effect, so the inflated layout root is what
     * view() returns.
     */
    private var mView: View = LayoutInflater.from(context.context).inflate(
        R.layout.fragment_contact_list, null,
        true
    )

    @BindView(R.id.title)
    lateinit var mTitle: TextView

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    fun view(): View {
        return mView
    }


    fun listener(): Observable<Int> {
        return mListener
    }

    fun onItemClick(): Observable<ContactListChooseActionModel> {
        return itemClick
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    fun initView(model: ContactListModel) {
        // The light full-screen window theme is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(
                model.getWindow(),
                R.color.transparent,
                null,
                null
            )
        }

        toolbarSmallLeftImageActionParams(mHome)
        mHome.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_close_bold))
        // parseColor throws IllegalArgumentException if the model's color string cannot be parsed.
        val colorPrimary: Int = Color.parseColor(model.colorPrimary.get())

        ThemeViewUtils.setDrawableColorTint(
            mProgressBar.indeterminateDrawable,
            colorPrimary
        )

        mTitle.setTextColor(SingletonContext.getColor(R.color.mainText))
        mTitle.text = SingletonContext.getString(R.string.contact_list)

        initList(mContactListAdapter, mRecyclerView)
    }

    /**
     * Replaces the adapter's data with the given lists.
     */
    fun setContactLists(response: ArrayList<ContactListItem>) {
        mContactListAdapter.setData(response)
    }

    @OnClick(R.id.ll_home)
    override fun onClick(p0: View) {
        // Forwards the clicked view's id; the presenter acts only on R.id.ll_home.
        mListener.onNext(p0.id)
    }


    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // GONE rather than INVISIBLE, so the bar no longer takes up layout space.
        mProgressBar.visibility = View.GONE
    }

}
