/*
 * Keeps the state and server calls behind the image step of a social post editor, and passes UI
 * actions on to its fragment. A picked image becomes a SocialCard, which is handed to the hosting
 * activity's text editor. Search text is posted on the default EventBus. Upload calls depend on
 * order: saveImageURL, imageExtension and the thumbnail sizes must be set before
 * generateImageThumbnail. setImageThumbnailURL and both image sizes must be set before
 * uploadImageAndThumbnail, because each call reads the stored fields.
 */
package com.prilenix.leads.d_social_editor.social_edit.pager.core

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.eventbus.PixabaySearchEvent
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.UploadImageBody
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialImageItem
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.d_social_editor.social_edit.SocialPostCreatorActivity
import com.prilenix.leads.d_social_editor.social_edit.pager.SocialPagerFragment

import io.reactivex.Observable

import kom.raw.keyboard_events.util.KeyUtil

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

/**
 * The fragment's activity is cast to RxAppCompatActivity? for BaseModel, so a host of any other
 * non-null type throws ClassCastException during construction.
 */
class SocialPagerModel(context: SocialPagerFragment, apiHolder: APIServiceHolder, rxSharedPreferences: RxSharedPreferences) : BaseModel(context.activity as RxAppCompatActivity?, rxSharedPreferences){

    private val mContext: SocialPagerFragment?
    var url: String? = null
    private val mApi: Api?
    private val mScalarApi : EastusApi?
    private var mSocialCard: SocialCard? = null

    /**
     * Only imageWidth has a public setter; imageHeight and thumbnailHeight change only through the
     * setThumbnailHeigth and setImageHeigth methods below.
     */
    var imageWidth: Int = 0
    private var imageHeight: Int = 0
    var thumbnailWidth: Int = 0
    var thumbnailHeight: Int = 0
        private set

    var resourceUrl: String? = null
        private set
    var thumbnailURL: String? = null
        private set
    private var mSearch: String? = null
    private val mApiEastus: EastusApi?
    var cropperBitmap: Bitmap? = null
    var imageExtension: String? = null

    init {
        this.mContext = context
        this.mApi = apiHolder.apiInigo()
        // The thumbnail call goes through this service, which returns a String body, while the
        // upload URL and the final upload go through mApiEastus.
        this.mScalarApi = provideScalarEastusApiService()
        this.mApiEastus = apiHolder.apiEastus()
    }

    fun showLibraryScreen() {
        mContext!!.startImageChooser()
    }

    override fun showErrorDialog(throwable: Throwable) {
        mContext!!.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext!!.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext!!.showErrorMessage(errorMessage)
    }

    fun startLanguageChooser() {
        mContext!!.startLanguageChooser()
    }

    fun startCropper(uri: Uri?) {
        mContext!!.startCropper(uri)
    }

    fun createSocialItem(imageUri: String?) {
        val item = SocialImageItem(imageUri)
        // The card is created once and reused, so choosing another image replaces its image item
        // but keeps the rest of the card.
        if (mSocialCard == null) {
            mSocialCard = SocialCard()
        }
        mSocialCard!!.socialImageItem = item
    }

    fun showSocialItemTextEditor() {

        val activity = mContext!!.activity

        if (activity is SocialPostCreatorActivity) {
            // Does nothing when the host is not SocialPostCreatorActivity, and throws if
            // createSocialItem has not run yet.
            activity.startTextEditorFragment(true, mSocialCard!!)
        }

    }

    fun hideSearchKeyboard() {

        // Returns early while the fragment is detached, because KeyUtil needs an activity.
        if (mContext!!.activity == null) return

        KeyUtil.hideKeyboard(mContext!!.activity)
    }

    fun clearData() {
        // Resets the search to an empty string rather than null, so a later event carries "".
        mSearch = ""
    }

    fun setSearch(search: String?) {
        mSearch = search
    }

    fun setPublishEvenSearchMessage() {
        // Sends the current search text with the fixed second argument 1.
        EventBus.getDefault().post(PixabaySearchEvent(mSearch, 1))
    }

    fun getContext(): Context? {
        return mContext?.context
    }

    fun apiUploadFileURL(fileName: String?): Observable<Response<UploadURLModel>> {

        val id = accountId

        // A null fileName throws here. The account id and the "SharedImage" constant go with the
        // bearer token.
        return mApiEastus!!.getBlobStorageUploadSocialURL("Bearer " + tokenAccountInstance, id, fileName!!, "SharedImage")
    }

    fun generateImageThumbnail() : Observable<Response<String>> {
        return mScalarApi!!.generateImageThumbnail("Bearer " + tokenAccountInstance, this.resourceUrl!!, imageExtension!!, thumbnailWidth, thumbnailHeight)
    }

    fun uploadImageAndThumbnail() : Observable<Response<Void>> {

        val accountID = accountId

        // Height is passed before width, following the UploadImageBody constructor order.
        val uploadImageBody = UploadImageBody(resourceUrl, thumbnailURL, imageHeight, imageWidth)


        return mApiEastus!!.uploadImageAndThumbnail("Bearer $tokenAccountInstance", accountID, uploadImageBody)
    }

   fun requestPermission() {
       // The fragment itself must implement PermissionListener, or the cast below throws.
       if (mContext!!.activity is SocialPostCreatorActivity){
           (mContext.activity as SocialPostCreatorActivity).requestPermission(mContext as PermissionListener, Manifest.permission.WRITE_EXTERNAL_STORAGE)
       }
    }

    fun setThumbnailHeigth(h: Int) {
        thumbnailHeight = h
    }

    fun setImageHeigth(h: Int) {
        imageHeight = h
    }

    fun saveImageURL(url: String?) {
        resourceUrl = url
    }

    fun setImageThumbnailURL(url: String?) {
        thumbnailURL = url
    }


}
