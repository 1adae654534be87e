/*
 * Builds the share screen's view from a layout inflated at construction and switches its sections:
 * progress spinners, the selected-image preview versus the gallery, the animated loader overlay,
 * the error panel and the business-profile label. Widget fields are filled by ButterKnife in
 * attachView and released in detachView, so every method touching them must run between those two
 * calls. Clicks on three registered widgets are pushed into a subject and exposed as an Observable
 * of view ids. initView reads colour, context and profile availability from
 * SharedSocial2LeadModel, and later updates take the same model to derive labels.
 */
package com.prilenix.leads.a_share_activity.SharedSocial2Lead.core

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.SharedSocial2LeadFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.ThemeViewUtils

@SuppressLint("NonConstantResourceId")
class SharedSocial2LeadView(context: SharedSocial2LeadFragment) : BaseParamsView(), BaseView {

    /**
     * Null until the first attachView; detachView checks for null and only unbinds after a bind
     * has happened.
     */
    private var mUnbinder: Unbinder? = null

    /**
     * A PublishSubject delivers only to observers subscribed at emission time, so clicks before
     * anyone subscribes are dropped.
     */
    private val mListener: PublishSubject<Int> = PublishSubject.create()

    /**
     * Inflating with a null root returns the layout's own root, ignores attachToRoot and applies
     * none of its XML layout params; the view exists before binding, so view() can be handed out
     * early.
     */
    private val mView: View = LayoutInflater.from(context.context).inflate(
        R.layout.fragment_share_social_two_lead, null, true
    )

    fun view() = mView

    fun listener(): Observable<Int> = mListener

    private val mTypeListener: PublishSubject<Int> = PublishSubject.create()

    fun typeListener(): Observable<Int> = mTypeListener

    override fun attachView(view: BaseView?) {
        super.attachView(view)
        // Fills every @BindView lateinit field below; reading any of them before this call throws
        // UninitializedPropertyAccessException.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    //INIT ////////////////////////////////////////////////////////////////////////////////////////

    @BindView(R.id.progress_bar) lateinit var mProgressBar: ProgressBar
    @BindView(R.id.progress_bar_gallery) lateinit var mProgressBarGallery: ProgressBar

    @BindView(R.id.iv_previewImage) lateinit var mSelectedImage: AppCompatImageView
    @BindView(R.id.tv_image_description) lateinit var mImageDescription: TextView
    @BindView(R.id.cl_postSalfieAISelectedImage) lateinit var mSelectedImageContainer: ConstraintLayout
    @BindView(R.id.cl_postSalfieAIGallery) lateinit var mGalleryContainer: LinearLayoutCompat

    @BindView(R.id.aciv_loader) lateinit var mGifLoader: AppCompatImageView
    @BindView(R.id.aciv_loader_background) lateinit var mGifLoaderBackground: AppCompatImageView

    @BindView(R.id.cl_postSalfieAI) lateinit var mSalfieAIContainer: ConstraintLayout
    @BindView(R.id.cl_shadowState) lateinit var mShadowLoader: ConstraintLayout
    @BindView(R.id.cl_load_header) lateinit var mLoaderContainer: ConstraintLayout
    @BindView(R.id.cl_error_container) lateinit var mErrorContainer: ConstraintLayout
    @BindView(R.id.tv_settingsPermissions) lateinit var mOpenSettings: TextView
    @BindView(R.id.tv_generate) lateinit var mLoaderButton: CheckedTextView
    @BindView(R.id.img_close) lateinit var mClose: ImageView

    @BindView(R.id.tv_bp_name) lateinit var tvSelectedBusinesProfile: TextView

    @BindView(R.id.cl_profile_container) lateinit var mProfileContainer: ConstraintLayout

    /**
     * Call after attachView, since it reads bound progress bars and image views.
     */
    fun initView(model: SharedSocial2LeadModel) {
        // Reading it throws if the stored value is not a String. parseColor throws
        // IllegalArgumentException for text it cannot parse, e.g. "#12" instead of "#RRGGBB".
        val colorPrimary = Color.parseColor(model.colorPrimary.get())

        // Tints the indeterminate spinner drawables so both spinners use the parsed primary
        // colour.
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, colorPrimary)
        ThemeViewUtils.setDrawableColorTint(mProgressBarGallery.indeterminateDrawable, colorPrimary)

        // Each animated loader is loaded only when the model returns a context; with null the
        // image view is left without a drawable.
        val imageViewTarget = DrawableImageViewTarget(mGifLoader)
        model.getContext()?.let { context ->
            Glide.with(context)
                .load(R.raw.ai_result_loader)
                .into(imageViewTarget)
        }
        val imageViewBTarget = DrawableImageViewTarget(mGifLoaderBackground)
        model.getContext()?.let { context ->
            Glide.with(context)
                .load(R.raw.ai_result_loader_background)
                .optionalCenterCrop()
                .into(imageViewBTarget)
        }

        // The profile container is shown only when the model reports the nav AI option as
        // available.
        if(model.isNavAIAvailableInstance()){
            mProfileContainer.visibility = View.VISIBLE
        }else{
            mProfileContainer.visibility = View.GONE
        }
    }

    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    @OnClick(R.id.cl_shadowState, R.id.img_close, R.id.tv_generate)
    override fun onClick(view: View) {
        // Forwards the clicked widget's id, so subscribers tell the shadow, close and generate
        // views apart by comparing R.id values.
        mListener.onNext(view.id)
    }

    //Image ///////////////////////////////////////////////////////////////////////////////////////

    @SuppressLint("CheckResult")
    fun showSelectedImageContainer(url: String, model: SharedSocial2LeadModel) {
        // Clears the old drawable first so the previous picture does not show while the new URL
        // loads.
        mSelectedImage.setImageDrawable(null)
        // Loads with the application context rather than the fragment's context.
        ImageUtility.load(
            context = SingletonContext.applicationContext,
            url = url,
            imageView = mSelectedImage
        )

        mGalleryContainer.visibility = View.GONE
        mSelectedImageContainer.visibility = View.VISIBLE

        // The caption comes from the model, which gets the URL string parsed as a Uri.
        mImageDescription.text = model.getFileName(Uri.parse(url))
    }

    fun updateNavView(model: SharedSocial2LeadModel){
        // -1 marks that no business profile is selected
        val isDefault = model.selectedBusinessProfile?.let{profile-> profile == -1 } ?: false

        if(!isDefault){
            tvSelectedBusinesProfile.text = model.getBusinessProfileValue()
        }else{
            tvSelectedBusinesProfile.text = ""
        }

        setBusinessProfileVisibility(!isDefault)
    }



    private fun setBusinessProfileVisibility(isVisible: Boolean){
        if(isVisible){
            tvSelectedBusinesProfile.visibility = View.VISIBLE
        }else{
            tvSelectedBusinesProfile.visibility = View.GONE
        }
    }

    /**
     * Showing the loader also unchecks and disables the generate button; hiding it leaves the
     * button unchecked and disabled.
     */
    fun setLoaderVisibility(isLoad: Boolean){
        if(isLoad){
            mShadowLoader.visibility = View.VISIBLE
            mLoaderContainer.visibility = View.VISIBLE
            mLoaderButton.isChecked = false
            mLoaderButton.isEnabled = false
        }else{
            mLoaderContainer.visibility = View.GONE
            mShadowLoader.visibility = View.GONE
        }

    }

    /**
     * Only toggles the error panel; other sections keep their current visibility.
     */
    fun setErrorVisibility(isError: Boolean){
        if(isError){
            mErrorContainer.visibility = View.VISIBLE
        }else{
            mErrorContainer.visibility = View.GONE
        }
    }

}
