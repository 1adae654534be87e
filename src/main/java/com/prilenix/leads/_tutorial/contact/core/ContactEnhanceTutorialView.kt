/*
 * Builds the contact enhance/analysis tutorial screen. The constructor inflates the layout and
 * creates a fragment adapter from the activity's fragment manager. attachView binds the annotated
 * views, so initView, showProgress and hideProgress need attachView to have run first. initView
 * fills the pager with three pages chosen by model.type, links the page indicator and applies
 * theme colours. detachView releases the bindings.
 */
package com.prilenix.leads._tutorial.contact.core

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._tutorial.contact.ContactEnhanceTutorialActivity
import com.prilenix.leads._tutorial.contact.contact_enhance_tutorial.ContactEnhanceTutorialFragment
import com.prilenix.leads._tutorial.contact.dagger.ContactEnhanceTutorialScope.EnhanceTutorialPage.Companion.TU_FIRST_PAGE
import com.prilenix.leads._tutorial.contact.dagger.ContactEnhanceTutorialScope.EnhanceTutorialPage.Companion.TU_SECOND_PAGE
import com.prilenix.leads._tutorial.contact.dagger.ContactEnhanceTutorialScope.EnhanceTutorialPage.Companion.TU_THIRD_PAGE
import com.prilenix.leads._tutorial.contact.dagger.ContactEnhanceTutorialScope.EnhanceTutorialType.Companion.TU_ANALYZE
import com.prilenix.leads._tutorial.contact.dagger.ContactEnhanceTutorialScope.EnhanceTutorialType.Companion.TU_ENHANCE

import java.util.Locale

import kom.raw.base_app.rxlifecycle.BaseLifecycle
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

import raw.kom.kom_tutorial_activity.RawPageIndicator
import raw.kom.kom_tutorial_activity.SimpleFragmentAdapter
import raw.kom.kom_tutorial_activity.SlowMotionNonSwipeableViewPager

class ContactEnhanceTutorialView(context: ContactEnhanceTutorialActivity) : BaseLifecycle<BaseView>(), BaseView {

    /**
     * Built in init and filled with exactly three pages by initView; only then is it handed to the
     * pager.
     */
    private val mSimpleFragmentAdapter : SimpleFragmentAdapter
    /**
     * Inflated once per instance and reused: view() returns it, and ButterKnife binds against it.
     */
    private val mView : View
    /**
     * These lateinit views are assigned only by ButterKnife in attachView; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.progress_bar) lateinit var mProgressBar: ProgressBar
    @BindView(R.id.vp_slowPageng) lateinit var mViewPager : SlowMotionNonSwipeableViewPager
    @BindView(R.id.rwpi_indicator) lateinit var extensiblePageIndicator : RawPageIndicator
    /**
     * Set by attachView and kept so detachView can release the bindings; stays null if attachView
     * never ran.
     */
    private var mUnbinder: Unbinder? = null

    init {
        val fragmentManager = context.supportFragmentManager
        mSimpleFragmentAdapter = SimpleFragmentAdapter(fragmentManager)
        // With a null parent the attach flag is ignored, so the layout's own root is returned and
        // nothing is added to a parent here.
        mView = LayoutInflater
            .from(context)
            .inflate(R.layout.activity_enhance_tutorial, null, true)
    }

    fun view(): View {
        return mView
    }

    override fun onClick(view: View) {

    }


    /**
     * Expects model.type to be 0 (enhance) or 1 (analyze); any other value adds no pages, so the
     * pager gets an empty adapter.
     */
    fun initView(model: ContactEnhanceTutorialModel) {
        // The full-screen light theme is applied only on API 23 and above; older devices keep the
        // default window styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.background, null, null)
        }
        ThemeViewUtils
            .setDrawableColorTint(mProgressBar.indeterminateDrawable, SingletonContext.getColor(R.color.colorPrimaryStatic))

        when (model.type){
            // The literal 0 equals TU_ENHANCE. Only the first page gets a title, the used/limit
            // text and description strings; pages two and three carry just type and page.
            0X00000000 ->{
                mSimpleFragmentAdapter.addFragment(ContactEnhanceTutorialFragment.newInstance(TU_ENHANCE, TU_FIRST_PAGE,R.string.enhance_contact, getEnhancementsValue(model), R.string.price_enhance_description, R.string.enhance_description, R.string.enhance_button))
                mSimpleFragmentAdapter.addFragment(ContactEnhanceTutorialFragment.newInstance(TU_ENHANCE, TU_SECOND_PAGE))
                mSimpleFragmentAdapter.addFragment(ContactEnhanceTutorialFragment.newInstance(TU_ENHANCE, TU_THIRD_PAGE))
                // The indicator is shown for the enhance flow and made INVISIBLE for analysis,
                // which still reserves its layout space.
                extensiblePageIndicator.visibility = View.VISIBLE
            }
            0X00000001 ->{
                mSimpleFragmentAdapter.addFragment(ContactEnhanceTutorialFragment.newInstance(TU_ANALYZE, TU_FIRST_PAGE,R.string.analysis_contact, getAnalysisValue(model), R.string.price_analysis_description, R.string.analysis_description, R.string.analysis_description_bold, R.string.analysis_button))
                mSimpleFragmentAdapter.addFragment(ContactEnhanceTutorialFragment.newInstance(TU_ANALYZE, TU_SECOND_PAGE))
                mSimpleFragmentAdapter.addFragment(ContactEnhanceTutorialFragment.newInstance(TU_ANALYZE, TU_THIRD_PAGE))
                extensiblePageIndicator.visibility = View.INVISIBLE
            }
        }
        mViewPager.adapter = mSimpleFragmentAdapter
        // The indicator is linked only after the pager has its filled adapter.
        mViewPager.setScrollDurationFactor(10.0)
        extensiblePageIndicator.initViewPager(mViewPager)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse;
        // "#FF0000", for example, yields opaque red.
        val primaryColorInt = Color.parseColor(model.colorPrimary.get())
        extensiblePageIndicator.setIndicatorStateColors(primaryColorInt, SingletonContext.getColor(R.color.imageDrawerTint))
    }

    /**
     * Builds the "used/limit" text. With quantity 3.0 and limit 10.0 it gives "3/10", since %.0f
     * rounds (2.6 becomes "3"). When unlimited, the limit becomes the infinity string. %f needs
     * floating-point arguments.
     */
    private fun getAnalysisValue(model: ContactEnhanceTutorialModel) : String {
        if (model.isUnlimitedPersonalityAnalysisInstance) {
            return String.format(Locale.getDefault(), "%.0f/%s", model.contactAnalysisQuantity, SingletonContext.getString(R.string.infinity_str))
        }
        return String.format(Locale.getDefault(), "%.0f/%.0f", model.contactAnalysisQuantity, model.contactAnalysisLimit)
    }

    /**
     * Same format as getAnalysisValue but uses the enhancement quantity and limit; the unlimited
     * branch reads the same model flag.
     */
    private fun getEnhancementsValue(model: ContactEnhanceTutorialModel) : String {
        if (model.isUnlimitedPersonalityAnalysisInstance) {
            return String.format(Locale.getDefault(), "%.0f/%s", model.contactEnhancementQuantity, SingletonContext.getString(R.string.infinity_str))
        }
        return String.format(Locale.getDefault(), "%.0f/%.0f", model.contactEnhancementQuantity, model.contactEnhancementLimit)
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding happens after the base attach; every use of the bound views relies on this call
        // having run.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The null check lets detachView run before any attachView without failing; once unbound,
        // the views must not be touched until attachView binds again.
        if (mUnbinder != null) {
            mUnbinder!!.unbind()
        }
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // INVISIBLE rather than GONE, so hiding the spinner does not shift the surrounding layout.
        mProgressBar.visibility = View.INVISIBLE
    }
}
