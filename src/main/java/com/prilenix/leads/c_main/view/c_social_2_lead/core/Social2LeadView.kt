/*
 * Drives the view layer of one screen. It inflates a layout, binds its widgets with ButterKnife in
 * attachView and releases them in detachView. User actions leave through three Rx streams: clicked
 * view ids, a second Int stream, and picked gallery images. initView applies colours, loaders and
 * the gallery RecyclerView setup from a Social2LeadModel, and the other methods switch the loader,
 * error, gallery and selected-image containers on or off. Gallery data goes through
 * updateGalleryAdapter, which builds a capped list and hands it to the adapter after a delay on
 * the main looper. Every bound field is lateinit, so attachView must run before any method that
 * touches a widget.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.service.gallery.GeneralGalleryItem
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_social_2_lead.Social2LeadFragment
import com.prilenix.leads.c_main.view.c_social_ai.list.SocialAIGalleryAdapter
import com.prilenix.leads.c_main.view.c_social_ai.list.SocialAISelectedImageModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.view.custom.HorizontalSpacesItemDecoration

class Social2LeadView internal constructor(context: Social2LeadFragment) : BaseParamsView(), BaseView {

    /**
     * With a null parent, the attachToRoot flag has no effect and the returned view is the
     * layout's own root.
     */
    private val mView: View =
        LayoutInflater.from(context.context).inflate(R.layout.fragment_social_two_lead, null, true)

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView

    @BindView(R.id.cl_profile_container)
    lateinit var mProfileContainer: ConstraintLayout

    @BindView(R.id.tv_bp_name)
    lateinit var tvSelectedBusinesProfile: TextView

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.cl_shadowState)
    lateinit var mShadowLoader: ConstraintLayout

    @BindView(R.id.cl_postSalfieAI)
    lateinit var mSalfieAIContainer: ConstraintLayout

    @BindView(R.id.cl_load_header)
    lateinit var mLoaderContainer: ConstraintLayout

    @BindView(R.id.tv_generate)
    lateinit var mLoaderButton: CheckedTextView

    @BindView(R.id.aciv_loader)
    lateinit var mGifLoader: AppCompatImageView

    @BindView(R.id.aciv_loader_background)
    lateinit var mGifLoaderBackground: AppCompatImageView

    @BindView(R.id.cl_error_container)
    lateinit var mErrorContainer: ConstraintLayout

    @BindView(R.id.cl_postSalfieAISelectedImage)
    lateinit var mSelectedImageContainer: ConstraintLayout

    @BindView(R.id.iv_previewImage)
    lateinit var mSelectedImage: AppCompatImageView

    @BindView(R.id.tv_image_description)
    lateinit var mImageDescription: TextView

    @BindView(R.id.cl_postSalfieAIGallery)
    lateinit var mGalleryContainer: LinearLayoutCompat

    @BindView(R.id.rv_imageGallery)
    lateinit var mRecyclerViewGallery: androidx.recyclerview.widget.RecyclerView

    @BindView(R.id.progress_bar_gallery)
    lateinit var mProgressBarGallery: ProgressBar

    @BindView(R.id.tv_settingsPermissions)
    lateinit var mOpenSettings: TextView

    /**
     * Each emission is the id of the clicked view, sent from onClick, so subscribers tell the
     * buttons apart by id.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create<Int>()
    private val mTypeListener: PublishSubject<Int> = PublishSubject.create<Int>()
    /**
     * The adapter gets this subject so it can emit picks itself, and selectFirstItem emits into it
     * too, so both paths reach galleryListener subscribers.
     */
    private val mGalleryListener: PublishSubject<SocialAISelectedImageModel> =
        PublishSubject.create<SocialAISelectedImageModel>()
    var mSocialAIGelleryAdapter =
        SocialAIGalleryAdapter(mGalleryListener)
    var mGalleryRecyclerViewLayoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager =
        LinearLayoutManager(context.context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * Set in attachView and released in detachView, and it stays null if attachView never ran.
     */
    private var mUnbinder: Unbinder? = null

    fun view(): View {
        return mView
    }

    fun listener(): Observable<Int> {
        return mListener
    }

    fun typeListener(): Observable<Int> {
        return mTypeListener
    }

    fun galleryListener(): Observable<SocialAISelectedImageModel> {
        return mGalleryListener
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding happens here, so the lateinit widget fields do not exist until attachView has
        // been called.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    fun initView(model: Social2LeadModel) {
        model.apply {
            // The full-screen light theme is applied only on API 23 and above, and older devices
            // keep their default window styling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ThemeScreenUtils.applyMainFullScreenThemeLight(
                    window, R.color.layout_background, null, null
                )
            }

            // Line breaks in the string become spaces, so the title reads as one line.
            mTitle.text = SingletonContext.getString(R.string.turn_leads_into_customers)
                .replace("\n", " ")

            ImageUtility.loadImageWithTint(
                activity, mHome, getActionBarBack(),
                SingletonContext.getColor(
                    R.color.imageTint
                )
            )

            // The colour string is parsed at run time, and Color.parseColor throws
            // IllegalArgumentException if the text is not a colour it accepts, such as "#RRGGBB".
            val color = Color.parseColor(colorPrimary.get())
            ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, color)
            ThemeViewUtils.setDrawableColorTint(mProgressBarGallery.indeterminateDrawable, color)
            DrawableImageViewTarget(mGifLoader).apply {
                // The animated loader is loaded through Glide only when the model's context is
                // non-null, and otherwise the image view stays empty.
                context?.let {
                    Glide.with(it).load(R.raw.ai_result_loader).into(this)
                }
            }
            DrawableImageViewTarget(mGifLoaderBackground).apply {
                context?.let {
                    Glide.with(it).load(R.raw.ai_result_loader_background)
                        .optionalCenterCrop()
                        .into(this)
                }
            }
            // The business-profile selector row is shown or removed entirely based on this flag.
            if (isNavAIAvailableInstance) {
                mProfileContainer.visibility = View.VISIBLE
            } else {
                mProfileContainer.visibility = View.GONE
            }

            mRecyclerViewGallery.layoutManager = mGalleryRecyclerViewLayoutManager
            // Each call adds one more decoration to the RecyclerView, built from three padding
            // dimensions.
            mRecyclerViewGallery.addItemDecoration(
                HorizontalSpacesItemDecoration(
                    SingletonContext.getDimenPixel(R.dimen.padding_x4),
                    SingletonContext.getDimenPixel(R.dimen.padding_x2),
                    SingletonContext.getDimenPixel(R.dimen.padding_x4)
                )
            )
            mRecyclerViewGallery.adapter = mSocialAIGelleryAdapter
            // Sets the profile label now, so the first frame already shows either the chosen
            // profile or the select prompt.
            updateNavView(model)
        }
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    /**
     * Six view ids share one handler, and the clicked view's id goes to mListener.
     */
    @OnClick(
        R.id.iv_home,
        R.id.tv_bp_name,
        R.id.tv_generate,
        R.id.tv_change,
        R.id.tv_permissions_btn,
        R.id.tv_settingsPermissions
    )
    override fun onClick(view: View) {
        mListener.onNext(view.id)
    }

    fun showSelectedImageContainer(url: String, model: Social2LeadModel) {
        // An empty URL leaves every container and the button unchanged.
        if (RawTextUtils.isEmpty(url).not()) {
            // Clearing the drawable first keeps the previous picture from showing while the new
            // one loads.
            mSelectedImage.setImageDrawable(null)
            ImageUtility.load(
                SingletonContext.getApplicationContext() as Context,
                url,
                mSelectedImage
            )
            mGalleryContainer.visibility = View.GONE
            mSelectedImageContainer.visibility = View.VISIBLE
            // Picking an image turns the generate button on, the reverse of
            // setLoaderVisibility(true).
            setLoadButtonState(true)
            // The caption comes from the model, using the URL parsed as a Uri.
            mImageDescription.text =
                model.getFileName(Uri.parse(url))
        }
    }

    fun updateNavView(model: Social2LeadModel) {
        // A value of -1 means no profile has been picked, so the label shows the underlined select
        // text instead of a profile value.
        if (model.selectedBusinessProfile == -1) {
            tvSelectedBusinesProfile.text = model.getStringWithUnderline(
                SingletonContext.getString(
                    R.string.select
                )
            )
        } else {
            tvSelectedBusinesProfile.text = model.getStringWithUnderline(model.getBusinessProfileValue())
        }
    }

    fun setLoaderVisibility(isLoad: Boolean) {
        if (isLoad) {
            mShadowLoader.visibility = View.VISIBLE
            mLoaderContainer.visibility = View.VISIBLE
            // The generate button is turned off while loading, and hiding the loader does not turn
            // it back on, so callers must call setLoadButtonState(true) themselves.
            setLoadButtonState(false)
        } else {
            mLoaderContainer.visibility = View.GONE
            mShadowLoader.visibility = View.GONE
        }
    }

    fun setLoadButtonState(isButtonEnabled: Boolean) {
        // Checked and enabled always move together, so the button's look follows whether it can be
        // pressed.
        mLoaderButton.isChecked = isButtonEnabled
        mLoaderButton.isEnabled = isButtonEnabled
    }

    fun setErrorVisibility(isError: Boolean) {
        if (isError) {
            mErrorContainer.visibility = View.VISIBLE
        } else {
            mErrorContainer.visibility = View.GONE
        }
    }

    fun showProgressGallery() {
        // Before ButterKnife binds the views this does nothing, so it can be called early without
        // throwing.
        if (this::mRecyclerViewGallery.isInitialized) {
            mProgressBarGallery.visibility = View.VISIBLE
            mRecyclerViewGallery.visibility = View.INVISIBLE
        }
    }

    fun showImagesContainer() {
        mGalleryContainer.visibility = View.VISIBLE
        mSelectedImageContainer.visibility = View.GONE
    }

    fun updateGalleryAdapter(dataList: List<GeneralGalleryItem>) {
        if (this::mRecyclerViewGallery.isInitialized) {
            // The list always starts with an item of id 0 and an empty URL, and each real picture
            // gets id 1.
            val list = ArrayList<GeneralGalleryItem>()
            list.add(GeneralGalleryItem("", 0))
            for (galleryItem in dataList) {
                list.add(
                    GeneralGalleryItem(
                        galleryItem.imageUrl, 1
                    )
                )

                // The check runs after each add, so the loop stops at 21 entries, the leading item
                // plus 20 pictures. For example, 25 input pictures give 21 entries and 3 give 4.
                if (list.size > 20) {
                    break
                }
            }
            // The adapter update runs later on the main looper, after AppScope.DURATION_1000, and
            // reads this local list, not the adapter's current items.
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.postDelayed({
                updateGalleryAdapterDelayed(list)
            }, AppScope.DURATION_1000)
        }
    }

    fun scrollToFirst() {
        // Position 0 is the leading id 0 item.
        if (this::mRecyclerViewGallery.isInitialized) mRecyclerViewGallery.scrollToPosition(0)
    }

    /**
     * Reports the first gallery picture (the newest) as tapped. It runs after the same delay as
     * the adapter update, so it picks from the list that update shows.
     */
    fun selectFirstItem() {
        Handler(Looper.getMainLooper()).postDelayed({
            // Only id 1 entries are real pictures, so the leading and trailing items are skipped.
            // If the adapter holds no pictures, nothing is emitted.
            mSocialAIGelleryAdapter.items.firstOrNull { it.itemID == 1 }?.let {
                mGalleryListener.onNext(SocialAISelectedImageModel(1, it.imageUrl))
            }
        }, AppScope.DURATION_1000)
    }

    private fun updateGalleryAdapterDelayed(list: ArrayList<GeneralGalleryItem>) {
        if (this::mRecyclerViewGallery.isInitialized) {
            // A trailing item of id 2 is appended, so with the leading id 0 item the list holds at
            // least two entries and the size check below always takes the visible branch.
            list.add(GeneralGalleryItem("", 2))
            if (list.size > 0) {
                mRecyclerViewGallery.visibility = View.VISIBLE
            } else {
                mRecyclerViewGallery.visibility = View.INVISIBLE
            }
            // The settings link and the gallery spinner are hidden whenever a list arrives, even
            // one with no pictures.
            mOpenSettings.visibility = View.GONE
            mProgressBarGallery.visibility = View.GONE
            // The adapter receives the full list, with the leading item, up to 20 pictures and the
            // trailing item. For 20 pictures that is 22 entries.
            mSocialAIGelleryAdapter.set(list)
        }
    }
}
