/*
 * Inflates the refer screen for a ReferFragment and drives its widgets. ButterKnife binds the
 * views in attachView and releases them in detachView. Between those calls, initView applies the
 * theme and texts, and setDataSales toggles the sales share rows depending on whether a referral
 * code exists. Taps on the home icon and the share rows are pushed as view ids into a subject that
 * callers observe through listener(). Because the lateinit views are assigned only by the bind
 * call, attachView must run before initView, setDataSales or the progress methods.
 */
package com.prilenix.leads.c_main.view.e_refer.core

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseActionModel
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.e_refer.ReferFragment
import com.prilenix.leads.c_main.view.f_refer.view.core.ReferFragmentModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

class ReferFragmentView(context: ReferFragment): BaseParamsView(), BaseView{

    private var mModel: BaseActionModel? = null

    /**
     * Hot subject with no replay, so a click id reaches only the subscribers present when the tap
     * happens.
     */
    private val mListener = PublishSubject.create<Int>()

    @BindView(R.id.nsv_referScrollView)
    lateinit var mNestedScrollView: NestedScrollView

    @BindView(R.id.cl_secondContainer)
    lateinit var mSecondContainer: ConstraintLayout

    @BindView(R.id.cl_player_container)
    lateinit var mPlayerContainer: ConstraintLayout

    @BindView(R.id.iv_secondCopySales)
    lateinit var mSecondCopyURLImageViewSALES: AppCompatImageView

    @BindView(R.id.tv_secondCopySales)
    lateinit var mSecondCopyURLTextViewSALES: TextView

    @BindView(R.id.tv_secondSalesTitle)
    lateinit var mSecondTopReferTitle: TextView

    @BindView(R.id.ll_second_container_copy_url_sales)
    lateinit var mSecondContainerCopyURLSALES: ConstraintLayout

    @BindView(R.id.ll_second_container_emailSales)
    lateinit var mSecondContainerEMAILSALES: ConstraintLayout

    @BindView(R.id.ll_second_container_smsSales)
    lateinit var mSecondContainerSMSSALES: ConstraintLayout

    @BindView(R.id.ll_second_container_shareSales)
    lateinit var mSecondContainerShareSALES: ConstraintLayout

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    /**
     * BindingView
     */

    private var mUnbinder: Unbinder? = null

    /**
     * Inflated once per instance. With a null parent, the attachToRoot flag has no effect and the
     * unattached layout root is returned.
     */
    private val mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_refer_with_header, null, true)

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    @BindView(R.id.toolbar_title)
    lateinit var mTitle: TextView

    @BindView(R.id.ll_container_copy_url_sales)
    lateinit var mContainerCopyURLSALES: ConstraintLayout

    @BindView(R.id.ll_container_emailSales)
    lateinit var mContainerEMAILSALES: ConstraintLayout

    @BindView(R.id.ll_container_smsSales)
    lateinit var mContainerSMSSALES: ConstraintLayout

    @BindView(R.id.ll_container_shareSales)
    lateinit var mContainerShareSALES: ConstraintLayout

    @BindView(R.id.tv_refer_image_preview)
    lateinit var mDescription: TextView

    @BindView(R.id.iv_copySales)
    lateinit var mCopyURLImageViewSALES: AppCompatImageView

    @BindView(R.id.tv_copySales)
    lateinit var mCopyURLTextViewSALES: TextView

    @BindView(R.id.tv_salesTitle)
    lateinit var mTopReferTitle: TextView

    /**
     * Returns the same inflated instance on every call, so the fragment and the bound fields
     * always refer to one view tree.
     */
    fun view(): View = mView

    fun listener(): Observable<Int> = mListener

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding happens after the base attach, and the unbinder is kept so detachView can
        // release the field references.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The safe call makes this a no-op when attachView never ran.
        mUnbinder?.unbind()
    }

    @SuppressWarnings("deprecation")
    fun initView(model: BaseActionModel) {
        // The light full-screen theme is applied only on API 23 and newer; older devices keep the
        // default window styling.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window,
                R.color.background, null, null)
        }

        ImageUtility.loadImageWithTint(model.activity, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))

        mModel = model

        // Color.parseColor throws on a string it cannot parse, so the model's primary color must
        // be a valid color string such as "#3F51B5".
        val color = Color.parseColor(model.colorPrimary.get())
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, color)

        mTitle.setText(SingletonContext.getString(R.string.refer_title))
        mDescription.setText(SingletonContext.getString(R.string.share_your_personalised))
    }


    fun setDataSales(model: ReferFragmentModel, code: String?) {
        // An empty code hides the copy row with INVISIBLE, which keeps its space so the layout
        // does not shift, and disables the email, SMS and share rows.
        if (RawTextUtils.isEmpty(code)) {
            mContainerCopyURLSALES.visibility = View.INVISIBLE
            mContainerEMAILSALES.isEnabled = false
            mContainerSMSSALES.isEnabled = false
            mContainerShareSALES.isEnabled = false
        } else {
            // Picks one of two format strings, and String.format inserts the code into it, so a
            // code of "AB12" fills the string's placeholder.
            if (model.isNmProReferAvailableInstance) {
                mCopyURLTextViewSALES.setText(String.format(SingletonContext.getString(R.string.copy_nm_pro_nowsite_link_sales), code))
            } else {
                mCopyURLTextViewSALES.setText(String.format(SingletonContext.getString(R.string.copy_nowsite_link_sales), code))
            }
            // The link text and its icon are tinted with colorPrimaryNowsite, a different color
            // from the colorPrimary used for the progress bar.
            mCopyURLTextViewSALES.setTextColor(ThemeViewUtils.parseColor(model.colorPrimaryNowsite.get()))
            mCopyURLImageViewSALES.setColorFilter(ThemeViewUtils.parseColor(model.colorPrimaryNowsite.get()))
            mContainerCopyURLSALES.visibility = View.VISIBLE
            // Both branches set all four rows, so calling again with a new code fully replaces the
            // earlier state.
            mContainerEMAILSALES.isEnabled = true
            mContainerSMSSALES.isEnabled = true
            mContainerShareSALES.isEnabled = true
        }
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // GONE, unlike INVISIBLE, also frees the progress bar's layout space.
        mProgressBar.visibility = View.GONE
    }

    /**
     * Only these five ids are wired to onClick; the second-container views have no click binding
     * in this class.
     */
    @OnClick(R.id.iv_home, R.id.ll_container_copy_url_sales,
        R.id.ll_container_emailSales, R.id.ll_container_smsSales,
        R.id.ll_container_shareSales)

    override fun onClick(view: View) {
        // Emits the raw resource id, so subscribers compare it against R.id values to decide what
        // action to take.
        mListener.onNext(view.id)
    }

}
