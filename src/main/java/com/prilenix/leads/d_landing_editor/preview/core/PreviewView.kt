/*
 * Builds the landing preview screen from one inflated layout and turns taps on its controls into a
 * stream of view ids. The layout is inflated at construction, but the ButterKnife fields are bound
 * only in attachView and unbound in detachView, so initView must run between those two calls.
 * initView applies the window theme and icon tints, then fills the title, URL, AI badge, hero
 * image and visit and click counts from the model's card. Taps are pushed through a
 * PublishSubject, which delivers ids only to subscribers present at the moment of the tap.
 */
package com.prilenix.leads.d_landing_editor.preview.core

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.landing.Statistic
import com.prilenix.leads.d_landing_editor.preview.PreviewFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

class PreviewView(context: PreviewFragment) : PreviewParamsView(), BaseView {

    /**
     * A hot subject: ids emitted before anyone subscribes through itemClicks are dropped, not
     * replayed.
     */
    private val mItemClicks = PublishSubject.create<Int>()
    /**
     * Inflated with a null parent, so the attachToRoot flag is ignored and the unattached root
     * view is kept; view() returns this same instance.
     */
    val snackbarView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_landing_preview, null, true)

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView
    @BindView(R.id.iv_aiIdentity)
    lateinit var mAI: AppCompatImageView
    @BindView(R.id.iv_avatar)
    lateinit var mImage: AppCompatImageView
    @BindView(R.id.tv_titleCard)
    lateinit var mCardName: TextView
    @BindView(R.id.tv_url)
    lateinit var mCardUrl: TextView
    @BindView(R.id.tv_cardViews)
    lateinit var mCardViews: TextView
    @BindView(R.id.tv_cardEnters)
    lateinit var mCardEnters: TextView
    @BindView(R.id.tv_viewLandingPage)
    lateinit var mViewLandingPage: TextView
    @BindView(R.id.tv_shareLandingPage)
    lateinit var mShareLandingPage: TextView
    @BindView(R.id.tv_copyLandingPageUrl)
    lateinit var mCopyLandingPageUrl: TextView

    /**
     * Holds the binding made in attachView and stays null until the first attach.
     */
    private var mUnbinder: Unbinder? = null

    fun view(): View = snackbarView

    fun itemClicks(): Observable<Int> = mItemClicks

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    /**
     * Reads the lateinit fields, so calling this before attachView throws
     * UninitializedPropertyAccessException.
     */
    fun initView(model: PreviewModel) {
        ThemeScreenUtils.applyMainFullScreenThemeTransparent(model.window, R.color.layout_background, null, null)
        toolbarLeftImageActionParams(mHome)
        ImageUtility.loadImageWithTint(model.activity, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.layout_background))
        ThemeViewUtils.setTintedCompoundDrawable(mCardViews, SingletonContext.getColor(R.color.icon_views))
        ThemeViewUtils.setTintedCompoundDrawable(mCardEnters, SingletonContext.getColor(R.color.icon_clicks))
        ThemeViewUtils.setTintedCompoundDrawable(mViewLandingPage, SingletonContext.getColor(R.color.imageTint))
        ThemeViewUtils.setTintedCompoundDrawable(mShareLandingPage, SingletonContext.getColor(R.color.imageTint))
        ThemeViewUtils.setTintedCompoundDrawable(mCopyLandingPageUrl, SingletonContext.getColor(R.color.imageTint))
        initItem(model)
    }

    private fun initItem(model: PreviewModel) {
        initTitle(model)
        initImage(model)
        initCard(model)
    }

    private fun initTitle(model: PreviewModel) {
        val card = model.card
        mCardName.text = card.getPageName()
        mCardUrl.text = card.getLandingPageURL()
        if (card.isAIEnabled) mAI.visibility = View.VISIBLE else mAI.visibility = View.GONE
    }

    private fun initImage(model: PreviewModel) {
        // The same params object is set on the image view and also passed to the loader below.
        val params = getImageLayoutParams()
        mImage.layoutParams = params
        // The placeholder background is set and any earlier drawable cleared first, so an empty
        // hero URL leaves the placeholder rather than a stale image.
        mImage.setBackgroundResource(R.color.empty_item_background)
        mImage.setImageDrawable(null)
        if (RawTextUtils.isEmpty(model.card.getHeroImageURL())) return
        ImageUtility.loadWithParams(model.activity, model.card.getHeroImageURL(), mImage, params)
    }

    private fun initCard(model: PreviewModel) {
        val cardStats = model.card.statistics
        // With no statistics the two count views keep whatever text the layout or an earlier call
        // gave them.
        if (cardStats != null) {
            setStatistic(cardStats)
        }
    }

    private fun setStatistic(cardStats: Statistic) {
        // Counts are shown as plain numbers, so 1200 visits becomes "1200" with no grouping.
        val views = "${cardStats.visits}"
        val clicks = "${cardStats.clicks}"
        mCardViews.text = views
        mCardEnters.text = clicks
    }

    override fun attachView(baseView: BaseView) {
        super.attachView(baseView)
        mUnbinder = ButterKnife.bind(this, snackbarView)
    }

    override fun detachView() {
        super.detachView()
        // The ?. skips unbinding when attachView never ran.
        mUnbinder?.unbind()
    }

    /**
     * Each listed control emits its own resource id, so subscribers tell the sources apart by
     * comparing against R.id values such as R.id.tv_url.
     */
    @Suppress("unused")
    @OnClick(R.id.iv_home, R.id.tv_shareLandingPage, R.id.tv_viewLandingPage, R.id.tv_cardEnters, R.id.tv_url, R.id.tv_cardViews, R.id.tv_copyLandingPageUrl)
    override fun onClick(view: View) = mItemClicks.onNext(view.id)
}
