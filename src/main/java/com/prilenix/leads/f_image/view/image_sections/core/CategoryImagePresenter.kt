/*
 * Connects the category image view to its model. The presenter reads the image ID from the saved
 * bundle, sets up the view and click streams, then loads either image sections or industry
 * sections according to that ID. Network results are stored in the model before the view is
 * refreshed from it, and one progress dialog covers both loads. Activity results drive a two-step
 * flow: a gallery pick starts the cropper, and the cropper's result ends the screen through the
 * model.
 */
package com.prilenix.leads.f_image.view.image_sections.core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.f_image.view.image_sections.dagger.CategoryImageScope

import io.reactivex.disposables.CompositeDisposable

import java.text.ParseException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreenPD
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import kom.raw.image_cropper.media.cropper.CropImage

import timber.log.Timber

class CategoryImagePresenter(private val mView: CategoryImageView,
                             var mModel: CategoryImageModel,
                             schedulers: RxSchedulers,
                             disposable: CompositeDisposable) : BasePresenter(schedulers, disposable, mView, mModel) {

    /**
     * Shown before each load starts and dismissed on both the success and error paths.
     */
    private val mFullScreenProgressDialogLoad: RawGIFFullScreenPD = createFullScreenProgressDialog(
            mModel.activity, "")

    /**
     * Request codes other than the picker and the cropper are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A cancelled pick or one without a URI does nothing, leaving the section list on
            // screen.
            AppScope.SELECT_PICTURE -> if (resultCode == Activity.RESULT_OK && data != null && data.data != null) {
                val uri = Uri.parse(data.data.toString())
                mModel.startCropper(uri)
            }

            // Runs for any resultCode; the outcome depends only on the data extras.
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                var dataStr = ""
                if (data != null) {
                    // Data without the result extra leaves dataStr as "" and the crop flag
                    // unchanged. Null data sets the flag false, but dataStr is still "", so
                    // setActivityResult("") shows the error message.
                    if (data.hasExtra("CROP_IMAGE_EXTRA_RESULT")) {
                        val cropResult = CropImage.getActivityResult(data)
                        // A missing crop result or URI falls back to "", which setActivityResult
                        // treats as an error.
                        dataStr = cropResult?.uri?.toString() ?: ""
                        mModel.setIsImageCropped(true)
                    }
                } else {
                    mModel.setIsImageCropped(false)
                }
                mModel.setActivityResult(dataStr)
            }

            else -> {
            }
        }
    }

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Without an ID, a back press is requested but init continues. The imageID is then null,
        // so the when below requests a back press again.
        if (savedInstanceState != null && savedInstanceState.containsKey(AppScope.IMAGE_ID)) {
            mModel.setAdgemImageId(savedInstanceState.getString(AppScope.IMAGE_ID))
        }else{
            mModel.onBackPressedActivity()
        }

        // The view is given the model before any data loads, and the click streams are subscribed
        // before the request starts.
        mView.initView(mModel)

        clickListener()

        clickItemListener()

        clickIndustryItemListener()

        // The four image IDs share the image-section load; "SOCIAL_ARTICLES_WITHOUT_HEADER" and
        // "SOCIAL_VIDEO_WITHOUT_HEADER" load industries, and both reach the same industry endpoint
        // in the model.
        when(mModel.imageID){
            "SQUARE" -> getImagesSections()
            "SOCIAL_LANG_WITHOUT_HEADER" -> getImagesSections()
            "LANG" -> getImagesSections()
            "SOCIAL_LANG" -> getImagesSections()
            "SOCIAL_ARTICLES_WITHOUT_HEADER" -> getIndustrySections()
            "SOCIAL_VIDEO_WITHOUT_HEADER" -> getIndustrySections()
            else -> {
                mModel.onBackPressedActivity()
            }
        }

    }

    /**
     * The request runs on the internet scheduler and the result is handled on the Android main
     * thread; a response without a body goes to doError with the whole response.
     */
    private fun getImagesSections() {
        mFullScreenProgressDialogLoad.show()
        mDisposable.add(mModel.getAdGemSectionImages()
                .subscribeOn(mRxSchedulers.internet())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val list = response.body()
                    if (list != null) {
                        mModel.setAdGemSectionImages(list)
                        mView.initData(mModel)
                    } else {
                        doError(response)
                    }
                    // Dismissed after either branch, so a missing body also clears the dialog.
                    mFullScreenProgressDialogLoad.dismiss()
                }
                ) { throwable ->
                    mFullScreenProgressDialogLoad.dismiss()
                    doError(throwable)
                })
    }

    private fun getIndustrySections() {
        mFullScreenProgressDialogLoad.show()
        mDisposable.add(mModel.getSocialSectionImages()
                .subscribeOn(mRxSchedulers.internet())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val list = response.body()
                    if (list != null) {
                        // Added to any sections already stored, because the model appends.
                        mModel.setSectionIndustry(list)
                        mView.initData(mModel)
                    } else {
                        doError(response)
                    }
                    mFullScreenProgressDialogLoad.dismiss()
                }
                ) { throwable ->
                    mFullScreenProgressDialogLoad.dismiss()
                    doError(throwable)
                })
    }

    /**
     * throttleFirst lets the first click through and drops further clicks for
     * AppScope.DURATION_1000 milliseconds. Home backs out, the left menu item opens the chooser
     * with the custom section, and the right item opens the plain chooser; other IDs are ignored.
     */
    private fun clickListener() {
        mDisposable.add(mView.clicks().throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ integer ->
                    when (integer) {
                        R.id.iv_home -> mModel.onBackPressedActivity()
                        CategoryImageScope.LEFT_ITEM_MENU -> {
                            val customImages = mModel.customImages
                            mModel.startImageChooser(customImages)
                        }
                        CategoryImageScope.RIGHT_ITEM_MENU -> mModel.startImageChooser()
                    }
                })
        )
    }

    /**
     * Each image section tapped is forwarded to the model's chooser with the same throttle window,
     * so a double tap opens it only once.
     */
    private fun clickItemListener() {
        mDisposable.add(mView.itemClicks()
                .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    Timber.e("ClickGuard.guard: clickItemListener accepted")
                    mModel.startImageChooser(it)
                }
        )
    }

    /**
     * Industry taps follow the same throttled path but go to the industry chooser.
     */
    private fun clickIndustryItemListener() {
        mDisposable.add(mView.itemIndustryClicks()
                .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    Timber.e("ClickGuard.guard: clickIndustryItemListener accepted")
                    mModel.startIndustryChooser(it)
                }
        )
    }
}
