/*
 * Holds the social card being built on the camera screen and hands UI work to the
 * PostCameraFragment it wraps: error display, cropper launch, and the content and library screens
 * all go straight to the fragment. The presenter gives it the saved fromID and card, then calls
 * createSocialItem with the cropped image before showSocialItemTextEditor, which needs the card to
 * exist.
 */
package com.prilenix.leads.d_social_editor.social_edit.camera.core

import android.content.Context
import android.net.Uri

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialImageItem
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.d_social_editor.social_edit.SocialPostCreatorActivity
import com.prilenix.leads.d_social_editor.social_edit.camera.PostCameraFragment

import java.io.File

class PostCameraModel(private val mContext: PostCameraFragment, preferences: RxSharedPreferences) : BaseModel(mContext.activity as RxAppCompatActivity?, preferences) {
    var fromID: Int = 0

    /**
     * Null until createSocialItem or setSocialItem runs, and setSocialItem can set it back to
     * null.
     */
    private var mSocialCard: SocialCard? = null

    val permissionListener: PermissionListener
        get() = mContext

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

    fun startCropper(file: File?) {
        mContext.startCropper(file)
    }

    fun startCropper(uri: Uri?) {
        mContext.startCropper(uri)
    }

    fun showContentScreen() {
        mContext.showSocialContent()
    }

    fun showLibraryScreen() {
        mContext.startImageChooser()
    }

    /**
     * Creates the card on first use and otherwise keeps it, replacing only its image item, so a
     * restored card keeps its other data and gets the new image.
     */
    fun createSocialItem(imageUri: String?) {
        val item = SocialImageItem(imageUri)
        if (mSocialCard == null) {
            mSocialCard = SocialCard()
        }
        mSocialCard!!.socialImageItem = item
    }

    fun showSocialItemTextEditor() {
        // Does nothing unless the host is SocialPostCreatorActivity; the current card is passed on.
        if (mContext.activity is SocialPostCreatorActivity) {
            val activity = mContext.activity as SocialPostCreatorActivity
            activity.startTextEditorFragment(true, mSocialCard!!)
        }
    }


    fun setSocialItem(card: SocialCard?) {
        this.mSocialCard = card
    }

    /**
     * True only when the argument equals the stored fromID: a stored 2 with argument 2 gives true,
     * and argument 0 gives false.
     */
    fun isNeedPermission(fromID: Int): Boolean {
        return this.fromID == fromID
    }
}
