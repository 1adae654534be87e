/*
 * Builds and drives the category image screen: it inflates the layout, styles a collapsing toolbar
 * from a CategoryImageModel, fills a grid RecyclerView through ImageAdapter, and places optional
 * left and right menu cards. Taps reach callers through three PublishSubjects, exposed only as
 * Observables. The widgets are ButterKnife-bound lateinit fields that are filled in attachView.
 * Because of that, initView and initData must run after attachView, or they throw
 * UninitializedPropertyAccessException. detachView releases the binding.
 */
package com.prilenix.leads.f_image.view.image_sections.core

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model._app.BaseSectionImages
import com.prilenix.leads._base_leadsy.retrofit.model.social.industries.BaseSectionIndustry
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads._base_leadsy.view.GridAutofitLayoutManager
import com.prilenix.leads.f_image.view.image_sections.CategoryImagesFragment
import com.prilenix.leads.f_image.view.image_sections.dagger.CategoryImageScope
import com.prilenix.leads.f_image.view.image_sections.list.ImageAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.view.custom.SpacesItemDecoration
import kom.raw.translucent_statusbar.TranslucentBarManager

/**
 * The fragment passed in supplies the Context for inflation, the Activity for the layout manager,
 * and the target for the translucent status bar.
 */
class CategoryImageView(context: CategoryImagesFragment) : BaseParamsView(), BaseView {


    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.appBarLayout)
    lateinit var mActionBar: AppBarLayout

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.nsv_nestedScrollView)
    lateinit var mNestedScrollView: NestedScrollView

    //    menu left block
    @BindView(R.id.tv_nameLeft)
    lateinit var mNameL: TextView

    @BindView(R.id.iv_imageLeft)
    lateinit var mImageL: AppCompatImageView

    @BindView(R.id.cv_sectionContainerLeft)
    lateinit var mBaseMenuL: CardView

    @BindView(R.id.clickable_spaceLeft)
    lateinit var mClickableSpaceL: View

    //    menu right block
    @BindView(R.id.tv_nameRight)
    lateinit var mNameR: TextView

    @BindView(R.id.iv_imageRight)
    lateinit var mImageR: AppCompatImageView

    @BindView(R.id.cv_sectionContainerRight)
    lateinit var mBaseMenuR: CardView

    @BindView(R.id.clickable_spaceRight)
    lateinit var mClickableSpaceR: View

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    /**
     * The root is null, so attachToRoot is ignored. The inflated root is returned detached, and
     * view() hands it to the fragment.
     */
    private val mView: View =
        LayoutInflater.from(context.context).inflate(R.layout.fragment_category_images, null, true)

    /**
     * One stream carries two kinds of value: the view id of the update action, and the
     * CategoryImageScope left or right menu constants. Subscribers tell the source apart by the
     * value alone.
     */
    private val mClicks: PublishSubject<Int> = PublishSubject.create()
    /**
     * Image item taps arrive here only when initData passes this subject to the adapter, which
     * happens for the SQUARE, LANG and SOCIAL_LANG ids.
     */
    private val mItemClicks: PublishSubject<BaseSectionImages> = PublishSubject.create()
    /**
     * Receives item taps only for the SOCIAL_ARTICLES and SOCIAL_VIDEO ids without header.
     */
    private val mItemIndustryClicks: PublishSubject<BaseSectionIndustry> = PublishSubject.create()

    /**
     * This pixel size is shared by the adapter, the layout manager's column fit and the menu card
     * sizing, so all three stay consistent.
     */
    private val mSectionItemSize = SingletonContext.getDimenPixel(R.dimen.big_avatar_size_x13)
    private val mAdapter = ImageAdapter(mSectionItemSize)

    /**
     * The spanCount and itemSpace read from this manager are reused later for the item decoration
     * and the side menu layout params.
     */
    private val mGridAutofitLayoutManager = GridAutofitLayoutManager(
        context.requireActivity(),
        mSectionItemSize,
        SingletonContext.getDimenPixel(R.dimen.padding)
    )

    fun view() = mView

    fun clicks(): Observable<Int> = mClicks

    fun itemClicks(): Observable<BaseSectionImages> = mItemClicks

    fun itemIndustryClicks(): Observable<BaseSectionIndustry> = mItemIndustryClicks

    /**
     * Stays null until attachView, so a detachView without a prior attach skips the unbind.
     */
    private var mUnbinder: Unbinder? = null

    init {
        // The transparent bar is applied only on API 23 and above; older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TranslucentBarManager(context).transparent(
                context,
                mView,
                R.color.transparent
            )
        }
    }

    fun initView(model: CategoryImageModel) {
        // Color.parseColor throws IllegalArgumentException if the model's colour string is not a
        // valid colour, before any view is styled.
        val parseColor = Color.parseColor(model.colorPrimary.get())
        // --- Updating views
        ImageUtility.loadImageWithTint(
            model.activity,
            mHome,
            model.getActionBarBack(),
            SingletonContext.getColor(R.color.imageTint)
        )
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, parseColor)
        setupCollapsingToolbar(mToolbar, mActionBar)
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(
            ColorStateList.valueOf(
                SingletonContext.getColor(
                    R.color.mainText
                )
            )
        )
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background))
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background))

        RawTextUtils.setFont(
            model.activity, mCollapsingToolbarLayout,
            R.font.font_poppins_bold
        )
        // The image id decides the header. SQUARE and LANG show the background category title, and
        // SOCIAL_LANG shows the social content title. The WITHOUT_HEADER ids hide the whole app
        // bar. Any other id keeps the title from the layout.
        when (model.imageID) {
            "SQUARE" -> {
                mToolbar.title = SingletonContext.getString(R.string.background_category)
            }
            "LANG" -> {
                mToolbar.title = SingletonContext.getString(R.string.background_category)
            }
            "SOCIAL_LANG" -> {
                mToolbar.title = SingletonContext.getString(R.string.social_content)
                setupCollapsingToolbar(mToolbar, mActionBar)
            }
            "SOCIAL_LANG_WITHOUT_HEADER" -> {
                mActionBar.visibility = View.GONE
            }
            "SOCIAL_VIDEO_WITHOUT_HEADER", "SOCIAL_ARTICLES_WITHOUT_HEADER" -> {
                mActionBar.visibility = View.GONE
            }
        }

        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText))
        // The spacing decoration takes the same span count and item space as the layout manager,
        // so its gaps line up with the columns it lays out.
        initList(
            R.color.background,
            SpacesItemDecoration(
                mGridAutofitLayoutManager.spanCount,
                mGridAutofitLayoutManager.itemSpace,
                true
            )
                    as RecyclerView.ItemDecoration, mAdapter, mGridAutofitLayoutManager, mRecyclerView
        )

        mNestedScrollView.isNestedScrollingEnabled = true
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding happens after the base attach. From here on, the lateinit widget fields and the
        // @OnClick handler are live.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // Unbinding clears the ButterKnife view references. Reading the widgets after this point
        // is not supported.
        mUnbinder?.unbind()
    }

    /**
     * Only the update action is bound to this handler. Its view id is pushed into the clicks
     * stream.
     */
    @OnClick(R.id.action_update)
    override fun onClick(view: View) {
        mClicks.onNext(view.id)
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    fun initData(model: CategoryImageModel) {
        // recycler view; only the square and language grids get the side menus
        when (model.imageID) {
            "SQUARE", "LANG" -> {
                // The adapter receives both the subject and the list cast to Any-typed types. The
                // subject passed here decides which public stream item taps reach. An id not
                // matched by any branch leaves the adapter unfilled.
                mAdapter.setData(
                    model,
                    mItemClicks as PublishSubject<Any>,
                    model.imageID,
                    model.sectionImages as MutableList<Any>
                )
                // The left menu is shown only when the model has customImages; otherwise the right
                // card takes its place.
                initMenuLeft(model.customImages != null)
                initMenuRight()
            }
            "SOCIAL_LANG", "SOCIAL_LANG_WITHOUT_HEADER" -> {
                mAdapter.setData(
                    model,
                    mItemClicks as PublishSubject<Any>,
                    model.imageID,
                    model.sectionImages as MutableList<Any>
                )
            }
            "SOCIAL_ARTICLES_WITHOUT_HEADER", "SOCIAL_VIDEO_WITHOUT_HEADER" -> {
                mAdapter.setData(
                    model,
                    mItemIndustryClicks as PublishSubject<Any>,
                    model.imageID,
                    model.getSectionIndustry() as MutableList<Any>
                )
            }
        }
    }

    /**
     * When shown, the left card gets size and params from the adapter. Otherwise the left card is
     * hidden, and the right image and card are resized so the right card spans the full width.
     */
    private fun initMenuLeft(isNeedVisibility: Boolean) {
        if (isNeedVisibility) {
            mAdapter.setAdGemImageParams(mSectionItemSize, mImageL, R.id.constraint_layoutLeft)
            mBaseMenuL.visibility = View.VISIBLE
            mBaseMenuL.layoutParams = mAdapter.getLeftImageParams(
                mGridAutofitLayoutManager.itemSpace,
                mSectionItemSize
            )
        } else {
            mAdapter.setEmptyImageParams(mSectionItemSize, mImageR, R.id.constraint_layoutLeft)
            mAdapter.setFullWidthImageParams(mBaseMenuR)
            mBaseMenuL.visibility = View.GONE
        }
        // The left tap listener is set in both branches, emitting LEFT_ITEM_MENU into the clicks
        // stream.
        mClickableSpaceL.setOnClickListener { mClicks.onNext(CategoryImageScope.LEFT_ITEM_MENU) }
    }

    /**
     * Called only for SQUARE and LANG, and always after initMenuLeft. It then sizes and shows the
     * right card, overwriting its layout params even when initMenuLeft had set it to full width.
     */
    private fun initMenuRight() {
        mAdapter.setAdGemImageParams(mSectionItemSize, mImageR, R.id.constraint_layoutRight)
        mBaseMenuR.visibility = View.VISIBLE
        mBaseMenuR.layoutParams = mAdapter.getRightImageParams(
            mGridAutofitLayoutManager.itemSpace,
            mSectionItemSize
        )
        // Right menu taps emit RIGHT_ITEM_MENU into the same stream as the update action.
        mClickableSpaceR.setOnClickListener { mClicks.onNext(CategoryImageScope.RIGHT_ITEM_MENU) }
    }
}
