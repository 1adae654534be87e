/*
 * Holds the state behind the category image picker screen and passes its actions to the hosting
 * fragment. The image ID must be set first, because it chooses which endpoint fetches sections,
 * whether cropping is square, and what the fragment's choosers receive. Fetched image sections are
 * split into one "custom" section and a display list with the custom, my-images and upload
 * sections removed. Industry sections accumulate in a separate list. Once cropping ends, the
 * chosen URI string and the crop flag are returned to the calling activity as its result.
 */
package com.prilenix.leads.f_image.view.image_sections.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.model._app.BaseSectionImages
import com.prilenix.leads._base_leadsy.retrofit.model.social.industries.BaseSectionIndustry
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.f_image.view.image_sections.CategoryImagesFragment

import io.reactivex.Observable

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers

import retrofit2.Response

class CategoryImageModel(private val mContext: CategoryImagesFragment,
                         val mRxSchedulers: RxSchedulers,
                         private val mApi: Api,
                         rxSharedPreferences: RxSharedPreferences?) :
        BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    /**
     * The request switches, the square-crop check and both fragment choosers all read this value;
     * null falls into the default branches.
     */
    var imageID: String? = null
        private set
    /**
     * Set by the presenter from the cropper result and sent back as the SECTION_IMAGE_CROPPED
     * extra.
     */
    private var mIsImageCropped: Boolean = false
    var sectionImages: List<BaseSectionImages>? = null
        private set
    /**
     * Stays null until initCustom finds a match; if both "custom" and "my_images" exist, the later
     * "my_images" call overwrites the first.
     */
    var customImages: BaseSectionImages? = null
        private set
    /**
     * Created lazily on first setSectionIndustry and only ever appended to.
     */
    private var mSectionIndustry: MutableList<BaseSectionIndustry>? = null

    val context: Context?
        get() = mContext.context

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    /**
     * "SQUARE", "LANG", null and any unknown ID use the AdGem endpoint; only "SOCIAL_LANG" and
     * "SOCIAL_LANG_WITHOUT_HEADER" use the social endpoint.
     */
    fun getAdGemSectionImages(): Observable<Response<List<BaseSectionImages>>> {

        return when (imageID){
            "SQUARE" -> mApi.getAdGemSectionImages(tokenAccountInstance)
            "SOCIAL_LANG_WITHOUT_HEADER" -> mApi.getSocialSectionImages(tokenAccountInstance)
            "LANG" -> mApi.getAdGemSectionImages(tokenAccountInstance)
            "SOCIAL_LANG" -> mApi.getSocialSectionImages(tokenAccountInstance)
            else -> {
                mApi.getAdGemSectionImages(tokenAccountInstance)
            }
        }

    }

    /**
     * The custom section is picked out before the removals so it is still found; each removal
     * works on the previous result, dropping the first section named custom, my_images and upload
     * in turn.
     */
    fun setAdGemSectionImages(adGemSectionImages: List<BaseSectionImages>) {
        initCustom(adGemSectionImages, SingletonContext.getString(R.string.custom))
        initCustom(adGemSectionImages, SingletonContext.getString(R.string.my_images))

        sectionImages = removeSection(adGemSectionImages, SingletonContext.getString(R.string.custom))

        sectionImages = removeSection(sectionImages!!, SingletonContext.getString(R.string.my_images))

        sectionImages = removeSection(sectionImages!!, SingletonContext.getString(R.string.upload))
    }

    /**
     * Assigns only on a name match, so a list without the section leaves customImages as it was.
     */
    private fun initCustom(adGemSectionImages: List<BaseSectionImages>, custom: String) {
        val list = ArrayList(adGemSectionImages)
        for (images in list) {
            if (images.name == custom) {
                customImages = images
                break
            }
        }
    }

    /**
     * Removing from the copy keeps the caller's list intact, and breaking right after the remove
     * stops the loop before the iterator advances, which avoids a ConcurrentModificationException;
     * only the first matching section is dropped.
     */
    private fun removeSection(adGemSectionImages: List<BaseSectionImages>, sectionName: String): List<BaseSectionImages> {
        val list = ArrayList(adGemSectionImages)
        for (images in list) {
            if (images.name == sectionName) {
                list.remove(images)
                break
            }
        }
        return list
    }

    fun startImageChooser(sectionImages: BaseSectionImages?) {
        mContext.startImageChooser(imageID, sectionImages)
    }

    fun setAdgemImageId(adgemImageID: String?) {
        this.imageID = adgemImageID
    }

    fun startImageChooser() {
        mContext.startImageChooser()
    }

    fun startCropper(uri: Uri?) {
        // A true first argument is passed only when imageID is exactly "SQUARE".
        mContext.startCropper(imageID == "SQUARE", uri)
    }

    fun setIsImageCropped(isImageCropped: Boolean) {
        this.mIsImageCropped = isImageCropped
    }

    /**
     * A null or empty string shows the generic error and keeps the screen open; otherwise the URI
     * string and crop flag go back with RESULT_OK and the activity closes.
     */
    fun setActivityResult(sectionImages: String?) {
        if (!RawTextUtils.isEmpty(sectionImages)) {
            val intent = Intent()
            intent.putExtra(AppScope.SECTION_IMAGE_ITEM, sectionImages)
            intent.putExtra(AppScope.SECTION_IMAGE_CROPPED, mIsImageCropped)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        } else {
            showErrorMessage(SingletonContext.getString(R.string.notification_something_went_wrong))
        }
    }

    fun getSocialSectionImages(): Observable<Response<List<BaseSectionIndustry>>> {
        // Both branches call the same endpoint, so the ID does not change this request.
        return when (imageID) {
            "SOCIAL_ARTICLES_WITHOUT_HEADER" -> mApi.getSocialSectionsIndustry(tokenAccountInstance)
            else -> {
                mApi.getSocialSectionsIndustry(tokenAccountInstance)
            }
        }
    }

    fun getSectionIndustry(): List<BaseSectionIndustry>? {
        return mSectionIndustry
    }

    /**
     * Appends rather than replaces, so loading the same list twice keeps both copies; a null
     * argument throws at the non-null assertion.
     */
    fun setSectionIndustry(sectionIndustry: List<BaseSectionIndustry>?) {
        if (mSectionIndustry == null) {
            mSectionIndustry = ArrayList()
        }
        mSectionIndustry!!.addAll(sectionIndustry!!)
    }

    fun startIndustryChooser(sectionImages: BaseSectionIndustry?) {
        mContext.startIndustryChooser(imageID, sectionImages)
    }
}
