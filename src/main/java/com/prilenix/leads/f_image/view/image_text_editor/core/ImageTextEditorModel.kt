/*
 * Model side of the image text editor: it wraps an ImageTextEditorFragment and forwards to it
 * error display, cropping, dialogs and the start of the text editor, and it uses the host activity
 * to return results and finish. It holds two pieces of state. The presenter restores image from
 * saved state and reads its URL. createSocialItem builds a SocialCard after a crop, and
 * showSocialItemTextEditor passes that card to the editor, so it is null unless createSocialItem
 * ran first. Several paths act only when the host is a SalesAttachmentActivity.
 */
package com.prilenix.leads.f_image.view.image_text_editor.core

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageImageContainer
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialImageItem
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.SalesAttachmentActivity
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger.SalesMessageScope
import com.prilenix.leads.f_image.view.image_text_editor.ImageTextEditorFragment

import java.io.File

import kom.raw.keyboard_events.util.KeyUtil

import timber.log.Timber

/**
 * The fragment's activity goes to BaseModel through a nullable cast, so a detached fragment gives
 * a null activity, while a host that is not an RxAppCompatActivity throws.
 */
class ImageTextEditorModel(private val mContext: ImageTextEditorFragment, rxSharedPreferences: RxSharedPreferences) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    /** CONTEXT */
    fun getContext(): Context? {
        // Null while the fragment is not attached to a context.
        return mContext.context
    }

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    var image: CollageImageContainer? = null

    /**
     * Returns the image string and the crop flag under the AppScope section keys with RESULT_OK,
     * then finishes the host; when activity is null both calls are skipped.
     */
    fun setActivityResult(image: String?, isCropped: Boolean) {
        val intent = Intent()
        intent.putExtra(AppScope.SECTION_IMAGE_ITEM, image)
        intent.putExtra(AppScope.SECTION_IMAGE_CROPPED, isCropped)
        this.activity?.setResult(Activity.RESULT_OK, intent)
        this.activity?.finish()
    }

    fun startCropper(file: File?) {
        mContext.startCropper(file!!)
    }

    /**
     * Created lazily by createSocialItem and reused afterwards; null until a crop result has been
     * handled.
     */
    private var mSocialCard: SocialCard? = null
    fun showSocialItemTextEditor() {
        // Other hosts open no text editor.
        if (mContext.activity is SalesAttachmentActivity)
            mContext.startTextEditorFragment(true, mSocialCard)
    }

    /**
     * Unlike setActivityResult, this sends only the URL under the message-creator key and finishes
     * through BaseModel.finishActivity.
     */
    fun setResultURL(url: String?) {
        val intent = Intent()
        intent.putExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_URL, url);
        this.activity?.setResult(Activity.RESULT_OK, intent)
        Timber.d("finishActivity: @@@@@@ 3")
        this.finishActivity()
    }

    fun requestPermission() {
        // Only SalesAttachmentActivity hosts request the permission, with the fragment as the
        // PermissionListener.
        if (mContext.activity is SalesAttachmentActivity) {
            val activity = mContext.activity as SalesAttachmentActivity?
            activity!!.requestPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    fun hideSearchKeyboard() {
        // Guards the non-null assertion below while the fragment is detached.
        if (mContext.activity != null)
            KeyUtil.hideKeyboard(mContext.activity!!)
    }

    fun createSocialItem(imageUri: String?) {
        val item = SocialImageItem(imageUri)
        // An existing card is kept and only its image item is replaced, so a later crop overwrites
        // the earlier image.
        if (mSocialCard == null)
            mSocialCard = SocialCard()
        mSocialCard!!.socialImageItem = item
    }

    fun showActionDialog() {
        mContext.showChooseActionDialog()
    }
}
