/*
 * Builds and fills the personal analysis screen: it inflates the layout, applies the full-screen
 * theme and a tinted home icon, and feeds the analysis list into an ExpandableRecyclerViewAdapter.
 * Clicks on ll_home leave through itemClicks for the presenter, and positions the adapter pushes
 * onto a shared subject become smooth scrolls of the list. Both the scroll subscription and the
 * ButterKnife bindings are released in detachView.
 */
package com.prilenix.leads.d_contact_editor.view.analysis.personal.core

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads.d_contact_editor.view.analysis.personal.PersonalAnalysisFragment
import com.prilenix.leads.d_contact_editor.view.analysis.personal.list.ExpandableRecyclerViewAdapter
import com.prilenix.leads._base_leadsy.view.BaseParamsView

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.ThemeScreenUtils

/**
 * The layout is inflated once at construction; the bound fields exist between attachView and
 * detachView, so initView runs after attachView.
 */
class PersonalAnalysisView(context: PersonalAnalysisFragment)
    : BaseParamsView(), BaseView {

    /**
     * Inflated with a null parent, so attachToRoot has no effect and the layout's own root view is
     * returned; view() hands out this same instance.
     */
    private val mView: View = LayoutInflater.from(context.getContext()).inflate(R.layout.fragment_personal_analysis, null, true)
    /**
     * A PublishSubject delivers only to current subscribers, so a click made before the presenter
     * subscribes is lost.
     */
    private val mItemClicks = PublishSubject.create<Int>()
    /**
     * Handed to the adapter as its channel for scroll positions; initView subscribes to it.
     */
    private val mScrollToPosition = PublishSubject.create<Int>()
    private val mAdapter = ExpandableRecyclerViewAdapter(mScrollToPosition)
    private var mScrollDisposable: Disposable? = null
    private var mUnbinder: Unbinder? = null

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.toolbar_title)
    lateinit var mTitle: TextView

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    fun view(): View = mView

    fun itemClicks(): Observable<Int> = mItemClicks

    fun initView(model: PersonalAnalysisModel) {
        ThemeScreenUtils.applyMainFullScreenThemeTransparentLight(model.getWindow(),
                R.color.layout_background, null, null)

        ImageUtility.loadImageWithTint(
                model.getActivity() as Activity,
                mHome,
                model.getActionBarBack(),
                SingletonContext.getColor(R.color.imageWhiteTint)
        )

        mRecyclerView.layoutManager = LinearLayoutManager(mView.context)
        mRecyclerView.adapter = mAdapter
        // A section that finished expanding is scrolled into view.
        mScrollDisposable = mScrollToPosition.subscribe { mRecyclerView.smoothScrollToPosition(it) }

        // A null info stops here after the adapter is already set, leaving the title as the layout
        // has it; a null list likewise leaves the adapter without data while the title is already
        // shown.
        val info = model.info ?: return
        mTitle.text = info.title
        val list = info.list ?: return
        mAdapter.setData(list)
    }

    @OnClick(R.id.ll_home)
    override fun onClick(v: View) {
        // Pushes the clicked view's id, so R.id.ll_home reaches the presenter's when branch.
        mItemClicks.onNext(v.id)
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // mHome, mTitle and mRecyclerView are lateinit and only ButterKnife sets them, so touching
        // any of them before this line throws.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // Disposing first stops adapter positions from reaching mRecyclerView once the bindings
        // are cleared; if initView never ran, the field is null and this is skipped.
        mScrollDisposable?.dispose()
        mUnbinder?.unbind()
    }

    /**
     * This screen shows no progress; both calls do nothing.
     */
    override fun showProgress() {}

    override fun hideProgress() {}
}
