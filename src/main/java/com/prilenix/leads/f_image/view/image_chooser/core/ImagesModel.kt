/*
 * Holds the image chooser's state (the section, its image ID, the image picked from the server and
 * a social card built from a crop) and turns the presenter's decisions into calls on the fragment
 * or its host activity. The presenter sets state through the setters, then reads imageID and
 * imageFromServer to pick a path. Results leave in one of two ways: setActivityResult for a plain
 * pick, or setResultURL for a URL. Which text editor or permission request is used depends on
 * whether the host is a SocialPostCreatorActivity or a SalesAttachmentActivity; other hosts get
 * neither.
 */
package com.prilenix.leads.f_image.view.image_chooser.core

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model._app.BaseSectionImages
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialImageItem
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.SalesAttachmentActivity
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger.SalesMessageScope
import com.prilenix.leads.d_social_editor.social_edit.SocialPostCreatorActivity
import com.prilenix.leads.f_image.view.image_chooser.ImagesFragment

import java.io.File

import kom.raw.base_app.utilits.rx.RxSchedulers

import timber.log.Timber

/**
 * mContext is the fragment, not a Context; the base class receives its host activity cast to
 * RxAppCompatActivity?, which is null while the fragment is detached and throws if the host is any
 * other activity type.
 */
class ImagesModel(private val mContext: ImagesFragment, val mRxSchedulers: RxSchedulers, rxSharedPreferences: RxSharedPreferences) :

        BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    /**
     * Created lazily by createSocialItem and reused afterwards; for a SocialPostCreatorActivity
     * host, showSocialItemTextEditor force-unwraps it, so createSocialItem must run first.
     */
    private var mSocialCard: SocialCard? = null

    var section: BaseSectionImages? = null
        private set

    var imageID: String? = null
        private set
    var imageFromServer: String? = null
        private set

    fun setAdGemSection(adGemSection: BaseSectionImages?) {
        section = adGemSection
    }

    /**
     * Result for the plain pick: the image string under SECTION_IMAGE_ITEM and the cropped flag,
     * sent with RESULT_OK before finishing; with no host activity, both calls are skipped.
     */
    fun setActivityResult(image: String?, isCropped: Boolean) {
        val returnIntent = Intent()
        returnIntent.putExtra(AppScope.SECTION_IMAGE_ITEM, image)
        returnIntent.putExtra(AppScope.SECTION_IMAGE_CROPPED, isCropped)
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    fun setSectionImageID(imageID: String?) {
        this.imageID = imageID
    }


    fun startCropper(file: File?) {
        mContext.startCropper(file)
    }

    /**
     * Each call replaces the card's image item, so a second crop overwrites the first rather than
     * adding another.
     */
    fun createSocialItem(imageUri: String?) {
        val socialImageItem = SocialImageItem(imageUri)
        if (mSocialCard == null) {
            mSocialCard = SocialCard()
        }

        mSocialCard!!.socialImageItem = socialImageItem
    }

    fun showSocialItemTextEditor() {
        // A SocialPostCreatorActivity host opens the editor itself with the non-null card; a
        // SalesAttachmentActivity host lets the fragment open it with the card as it is, even
        // null; any other host does nothing.
        when (mContext.activity) {
            is SocialPostCreatorActivity -> {
                (mContext.activity as SocialPostCreatorActivity).startTextEditorFragment(true, mSocialCard!!)
            }
            is SalesAttachmentActivity -> {
                mContext.startTextEditorFragment(true, mSocialCard)
            }
            else -> {

            }

        }


    }

    /**
     * Unlike setActivityResult, the URL goes under MESSAGE_CREATOR_LOCAL_URL and closing goes
     * through BaseModel's finishActivity instead of activity.finish.
     */
    fun setResultURL(url: String?) {
        val returnIntent = Intent()
        returnIntent.putExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_URL, url)
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        Timber.d("finishActivity: @@@@@@ 3")
        finishActivity()
    }

    /**
     * The fragment itself is passed as the PermissionListener. Hosts other than
     * these two get no request, so onPermissionReceived is never reached.
     */
    fun requestPermission() {
        when (mContext.activity) {
            is SocialPostCreatorActivity -> {
                (mContext.activity as SocialPostCreatorActivity).requestPermission(
                    mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            is SalesAttachmentActivity -> {
                (mContext.activity as SalesAttachmentActivity).requestPermission(
                    mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            else -> {

            }

        }
    }

    fun setImageURI(image: String?) {
        this.imageFromServer = image
    }

    fun showImagePicker() {
        mContext.showImagePicker()
    }
    fun showActionDialog(){
        mContext.showChooseActionDialog()
    }

    /**
     * The fragment's context, null while it is detached; the presenter force-unwraps it in getFile
     * and casts it to PermissionActivity in onPermissionReceived.
     */
    val context: Context?
        get() = mContext.context

    /**
     * These overrides route BaseModel's error reporting to the fragment's own dialog and message
     * UI.
     */
    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }
}
