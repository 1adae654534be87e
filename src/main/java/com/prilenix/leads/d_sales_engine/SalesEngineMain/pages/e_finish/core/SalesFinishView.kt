/*
 * Inflates the sales finish layout, then fills it with one of eight random images and one of eight
 * random titles that carry the account's first name. Clicks on the positive action button are
 * pushed as view ids into a subject that callers read through listener(). attachView must run
 * before initView or any click, because only its ButterKnife bind sets the lateinit fields.
 * detachView releases that binding.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core

import android.content.Context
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
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.SalesFinishFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.Locale

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.UiUtils

class SalesFinishView(context: SalesFinishFragment) : BaseParamsView(), BaseView {

    /**
     * Emits the id of each clicked view; as a PublishSubject it replays nothing, so a subscriber
     * sees only clicks made after it subscribes.
     */
    private val mListener = PublishSubject.create<Int>()

    @BindView(R.id.iv_image)
    lateinit var mImage: AppCompatImageView
    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView

    protected var mView: View

    /**
     * Stays null until attachView, so a detachView before it unbinds nothing.
     */
    private var mUnbinder: Unbinder? = null

    init {
        // With a null parent the attach flag has no effect, so the result is the layout root
        // itself, not yet attached anywhere.
        mView = LayoutInflater
                .from(context.context)
                .inflate(R.layout.fragment_sales_finish, null, true)
    }

    fun view(): View = mView

    fun listener(): Observable<Int> = mListener

    override fun hideProgress() {

    }

    override fun showProgress() {
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)

        // Sets mImage and mTitle; reading either before this call throws because they are
        // lateinit.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    /**
     * model is asserted non-null in each branch, so a null model throws whenever a pick matches a
     * case; the activity is cast to Context for the image loader.
     */
    fun initView(model: SalesFinishModel?) {
        // Cases 0 through 7 each pick one image; any other result loads nothing and keeps the
        // layout's image.
        when (UiUtils.randomInt(8, 0)) {
            0 -> ImageUtility.load(model!!.activity as Context, SingletonContext.getString(R.string.sales_finish_image_1), mImage, 1)
            1 -> ImageUtility.load(model!!.activity as Context, SingletonContext.getString(R.string.sales_finish_image_2), mImage, 1)
            2 -> ImageUtility.load(model!!.activity as Context, SingletonContext.getString(R.string.sales_finish_image_3), mImage, 1)
            3 -> ImageUtility.load(model!!.activity as Context, SingletonContext.getString(R.string.sales_finish_image_4), mImage, 1)
            4 -> ImageUtility.load(model!!.activity as Context, SingletonContext.getString(R.string.sales_finish_image_5), mImage, 1)
            5 -> ImageUtility.load(model!!.activity as Context, SingletonContext.getString(R.string.sales_finish_image_6), mImage, 1)
            6 -> ImageUtility.load(model!!.activity as Context, SingletonContext.getString(R.string.sales_finish_image_7), mImage, 1)
            7 -> ImageUtility.load(model!!.activity as Context, SingletonContext.getString(R.string.sales_finish_image_8), mImage, 1)
        }

        val longTitle = when (UiUtils.randomInt(8, 0)) {
            // For example, a pick of 2 formats the third title with the first name as its
            // argument, using the device locale.
            0 -> String.format(Locale.getDefault(), SingletonContext.getString(R.string.sales_finish_title_1), model!!.accountFirstName)
            1 -> String.format(Locale.getDefault(), SingletonContext.getString(R.string.sales_finish_title_2), model!!.accountFirstName)
            2 -> String.format(Locale.getDefault(), SingletonContext.getString(R.string.sales_finish_title_3), model!!.accountFirstName)
            3 -> String.format(Locale.getDefault(), SingletonContext.getString(R.string.sales_finish_title_4), model!!.accountFirstName)
            4 -> String.format(Locale.getDefault(), SingletonContext.getString(R.string.sales_finish_title_5), model!!.accountFirstName)
            5 -> String.format(Locale.getDefault(), SingletonContext.getString(R.string.sales_finish_title_6), model!!.accountFirstName)
            6 -> String.format(Locale.getDefault(), SingletonContext.getString(R.string.sales_finish_title_7), model!!.accountFirstName)
            7 -> String.format(Locale.getDefault(), SingletonContext.getString(R.string.sales_finish_title_8), model!!.accountFirstName)
            else -> null
        }

        // Any other value leaves the current title untouched
        if (longTitle != null) {
            mTitle.text = longTitle
        }
    }

    /**
     * Only the positive action button is wired here, so the stream carries that button's id.
     */
    @OnClick(R.id.mb_positiveAction)
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }
}
