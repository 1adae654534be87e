/*
 * Builds the image-chooser screen's layout when the object is created, but binds its widgets with
 * ButterKnife only in attachView and releases them in detachView. Two PublishSubjects turn UI
 * events into streams: the home icon sends its view id, and the grid adapter sends item strings.
 * initView styles the toolbar and progress bar from the model's colours, then fills the grid with
 * the section's pictures. It reads the bound lateinit fields, so it must run after attachView.
 */
package com.prilenix.leads.f_image.view.image_chooser.core

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model._app.BaseSectionImages
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.f_image.view.image_chooser.ImagesFragment
import com.prilenix.leads.f_image.view.image_chooser.list.WideImageAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.translucent_statusbar.TranslucentBarManager

class ImagesView(context: ImagesFragment) : BaseParamsView(), BaseView {

    @BindView(R.id.appBarLayout) lateinit var mActionBar: AppBarLayout
    @BindView(R.id.collapsing_toolbar) lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout
    @BindView(R.id.toolbar) lateinit var mToolbar: Toolbar
    @BindView(R.id.iv_home) lateinit var mHome: AppCompatImageView
    @BindView(R.id.recycler_view) lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.progress_bar) lateinit var mProgressBar: ProgressBar

    private var mUnbinder: Unbinder? = null
    private val mClicks = PublishSubject.create<Int>()
    private val mItemClicks = PublishSubject.create<String>()
    /**
     * With a null root the attachToRoot flag has no effect, so the inflated view stays detached
     * until the fragment returns it from view(). The translucent bar setup runs only on API 23 and
     * above.
     */
    private val mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_images, null, true).apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TranslucentBarManager(context).transparent(context, this, R.color.transparent)
        }
    }

    private val mGridLayoutManager = GridLayoutManager(context.activity, AppScope.SPAN_COUNT)
    /**
     * The adapter gets the same subject that itemClicks() exposes, so taps on grid items reach
     * subscribers of that stream.
     */
    private val mAdapter = WideImageAdapter(mItemClicks)

    fun view() = this.mView

    fun clicks(): Observable<Int> = this.mClicks

    fun itemClicks(): Observable<String> = this.mItemClicks

    override fun showProgress() {}

    override fun hideProgress() {}

    fun initView(model: ImagesModel) {
        // Color.parseColor throws on a string it cannot parse, so colorPrimary must hold a valid
        // colour such as "#RRGGBB" before initView is called.
        val primaryColor = Color.parseColor(model.colorPrimary.get())
        ImageUtility.loadImageWithTint(model.getActivity() as Activity, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, primaryColor)
        setupCollapsingToolbar(mToolbar, mActionBar)
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)))
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))
        RawTextUtils.setFont(model.getActivity() as Context, mCollapsingToolbarLayout, R.font.font_poppins_bold)
        // An empty string stands in when the section or its name is null.
        mToolbar.title = BaseSectionImages.getSectionLocalName(model.section?.name ?: "")
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText))
        // The list is given its adapter and layout manager before data arrives, and a null section
        // yields an empty picture list.
        initList(mAdapter, mGridLayoutManager, mRecyclerView)
        mAdapter.setData(model.imageID, model.section?.pictures ?: arrayListOf())
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // The @BindView fields and the @OnClick handler take effect only from this call on, not
        // from the constructor.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The safe call lets detachView run even if attachView never bound anything.
        mUnbinder?.unbind()
    }

    @OnClick(
            R.id.iv_home
    )
    /**
     * Only iv_home is wired, so every emitted id is R.id.iv_home.
     */
    override fun onClick(view: View) {
        this.mClicks.onNext(view.id)
    }
}
