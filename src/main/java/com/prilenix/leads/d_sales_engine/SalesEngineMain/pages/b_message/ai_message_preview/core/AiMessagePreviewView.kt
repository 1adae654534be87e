/*
 * Inflates the AI message preview layout, binds its widgets with ButterKnife, and reports clicks
 * as view ids through a PublishSubject that subscribers reach via listener(). attachView must run
 * before initView, because it binds the lateinit widgets that initView touches; detachView unbinds
 * them again. initView applies text colours and a font to the toolbars, tints the progress spinner
 * with the model's primary colour, loads the tinted back icon and shows the model's message, while
 * showProgress and hideProgress toggle the spinner.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.AiMessagePreviewFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils

class AiMessagePreviewView(context : AiMessagePreviewFragment , model : AiMessagePreviewModel? ) : BaseParamsView() , BaseView {

    @BindView(R.id.appBarLayout)
    lateinit var mActionBar : AppBarLayout
    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout : CollapsingToolbarLayout
    @BindView(R.id.toolbar)
    lateinit var mToolbar : Toolbar
    @BindView(R.id.iv_home)
    lateinit var mHome : AppCompatImageView
    @BindView(R.id.progress_bar)
    lateinit var mProgressBar : ProgressBar
    @BindView(R.id.tv_message)
    lateinit var mMessage : TextView

    var model  : AiMessagePreviewModel? = model

    private var mUnbinder : Unbinder? = null
    /**
     * The layout is inflated once, with no parent, when the object is built, so view() always
     * returns this one instance and attachView binds against it.
     */
    private var mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_ai_message_preview, null, true)
    /**
     * A PublishSubject delivers only the ids emitted after a subscriber joins, so clicks made
     * before anyone subscribes are dropped.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()
    private lateinit var mModel : AiMessagePreviewModel
    fun view(): View {
        return mView
    }

    fun listener() : Observable<Int> {return mListener }

    override fun attachView(view : BaseView){
        super.attachView(view)
        // Binding happens here, so the @BindView fields and the @OnClick wiring are usable only
        // between attachView and detachView.
        mUnbinder = ButterKnife.bind( this , mView )
    }
    override fun detachView(){
        super.detachView()
        // mUnbinder stays null if attachView never ran, and then this call is skipped.
        mUnbinder?.unbind()
    }

    fun initView( model : AiMessagePreviewModel){
        mModel = model
        mCollapsingToolbarLayout.setCollapsedTitleTextColor( SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor( ColorStateList.valueOf(SingletonContext.getColor(
            R.color.mainText)))
        RawTextUtils.setFont( model.activity , mCollapsingToolbarLayout , R.font.font_poppins_bold)
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB"; an unparseable value
        // throws IllegalArgumentException, and the views styled after this line are then left
        // untouched.
        val primaryColor = Color.parseColor(model.colorPrimary.get())
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, primaryColor)
        mToolbar.title = SingletonContext.getString(R.string.adapt_to_personality)
        mToolbar.setTitleTextColor(SingletonContext.getColor( R.color.mainText))
        ImageUtility.loadImageWithTint( model.activity , mHome , model.getActionBarBack()  , SingletonContext.getColor(R.color.imageTint))
        mMessage.text = model.getMessage()
    }
    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    /**
     * All three ids share this handler, so a subscriber tells the buttons apart only by the
     * emitted id.
     */
    @OnClick(R.id.menu_add, R.id.iv_home, R.id.btn_next)
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }
}
