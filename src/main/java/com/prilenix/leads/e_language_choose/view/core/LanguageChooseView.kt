/*
 * Holds the language picker's inflated layout and turns its UI into streams: the back icon click
 * is published as a view id, and language picks come through a subject given to the list adapter.
 * The layout is inflated at construction, but the bound widgets exist only between attachView and
 * detachView, so initView and setCards must run inside that window. initView styles the screen and
 * attaches the list, and setCards then fills it.
 */
package com.prilenix.leads.e_language_choose.view.core

import android.app.Activity
import android.os.Build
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
import com.google.android.material.appbar.AppBarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.e_language_choose.view.LanguageChooseFragment
import com.prilenix.leads.e_language_choose.view.list.LanguageChooseActionModel
import com.prilenix.leads.e_language_choose.view.list.LanguageChooseAdapter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.ThemeScreenUtils

class LanguageChooseView(context: LanguageChooseFragment, model: LanguageChooseModel?) : BaseParamsView(),
    BaseView {

    /**
     * Publishes clicked view ids; as a PublishSubject it gives subscribers only the clicks made
     * after they subscribe.
     */
    private val mListener = PublishSubject.create<Int>()

    /**
     * Given to the adapter at construction and exposed to the presenter through
     * respondLanguageListener.
     */
    private val mActionLandingListener = PublishSubject.create<LanguageChooseActionModel>()

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    private var mUnbinder: Unbinder? = null

    /**
     * The !! makes construction throw if no model is passed.
     */
    private val mActiveLandingsAdapter = LanguageChooseAdapter(mActionLandingListener, model!!)

    private val mLinearLayoutManager = LinearLayoutManager(context.context)

    /**
     * With a null root the attach flag has no effect, so the layout stays detached until the
     * caller places the result of view().
     */
    private val mView: View = LayoutInflater.from(context.context)
        .inflate(R.layout.fragment_language_choose, null, true)

    fun view(): View {
        return mView
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // Fills the lateinit widget fields; reading them before this throws
        // UninitializedPropertyAccessException.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    fun initView(model: LanguageChooseModel) {
        // The full screen light theme is applied only on API 23 and above; older devices keep the
        // default window styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(
                model.window,
                R.color.layout_background,
                null,
                null
            )
        }
        mTitle.setText(R.string.select_language)
        mTitle.setTextColor(SingletonContext.getColor(R.color.mainText))

        ImageUtility.loadImageWithTint(
            model.activity as Activity,
            mHome,
            model.getActionBarBack(),
            SingletonContext.getColor(R.color.imageTint)
        )

        mRecyclerView.layoutManager = mLinearLayoutManager
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mActiveLandingsAdapter
    }

    fun itemClicks(): Observable<Int> {
        return mListener
    }

    fun respondLanguageListener(): Observable<LanguageChooseActionModel> {
        return mActionLandingListener
    }

    /**
     * ButterKnife routes the back icon click here, and its id becomes the event the presenter
     * matches.
     */
    @OnClick(R.id.iv_home)
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    /**
     * Makes the list visible before handing the names to the adapter.
     */
    fun setCards(landingCards: List<String>) {
        mRecyclerView.setVisibility(View.VISIBLE)
        mActiveLandingsAdapter.setData(landingCards)
    }

}
