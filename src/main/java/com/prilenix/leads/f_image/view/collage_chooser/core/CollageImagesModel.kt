/*
 * Keeps the state and server calls behind a collage image picker fragment, and hands the picked
 * image back to the hosting activity. Image pages come as observables from
 * getPixabayCollageImages, myContentImages or userImages. prepareImages or
 * prepareImagesSalesImages turn the results into CollageImageContainer lists. setData appends
 * those lists to images, and updatePagingData moves the page forward. clearData resets the search,
 * the paging and the list for a new query. Error, cropper, permission and text editor requests are
 * passed to the fragment or its activity, and the target depends on whether the host is a
 * SocialPostCreatorActivity or a SalesAttachmentActivity.
 */
package com.prilenix.leads.f_image.view.collage_chooser.core

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesContentItem
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageImageContainer
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageImagesContainer
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageMyImageContainer
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialImageItem
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_sales_engine.SalesAttachment.SalesAttachmentActivity
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger.SalesMessageScope
import com.prilenix.leads.d_social_editor.social_edit.SocialPostCreatorActivity
import com.prilenix.leads.f_image.view.collage_chooser.CollageImagesFragment
import com.prilenix.leads.f_image.view.collage_chooser.dagger.CollageImagesScope

import io.reactivex.Observable

import java.io.File

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.keyboard_events.util.KeyUtil

import retrofit2.Response

import timber.log.Timber

/**
 * The fragment's activity is cast to a nullable type, so BaseModel can receive null when the
 * fragment is not attached.
 */
class CollageImagesModel constructor(private val mContext: CollageImagesFragment, val mRxSchedulers: RxSchedulers, apiHolder: APIServiceHolder, rxSharedPreferences: RxSharedPreferences)
    : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    private val mUplineApi: UplineApi?
    private val mApiEastus: EastusApi?
    var isNeedHeader: Boolean = false
    /**
     * Only setSectionImageID writes this value.
     */
    var imageID: Int = 0
        private set
    /**
     * Stays null until the first setData call, then keeps growing as each page is appended.
     */
    var images: ArrayList<CollageImageContainer>? = null
        private set
    var image: CollageImageContainer? = null
    /**
     * Starts at page 0 with CARD_LIMIT, and clearData resets it to the same values;
     * myContentImages dereferences it with !!.
     */
    private var mPagingModel: PagingModel?
    private var mSearch: String? = null
    /**
     * Created lazily by createSocialItem; the SocialPostCreatorActivity branch of
     * showSocialItemTextEditor uses !!, so createSocialItem must run first on that path.
     */
    private var mSocialCard: SocialCard? = null

    val context: Context?
        get() = mContext.context

    /**
     * An empty or null stored query reads as null, so the "" written by clearData counts as no
     * search.
     */
    var search: String?
        get() = if (RawTextUtils.isEmpty(mSearch)) null else mSearch
        set(search) {
            mSearch = search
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

    init {
        this.mUplineApi = apiHolder.apiUpline()
        this.mApiEastus = apiHolder.apiEastus()
        this.mPagingModel = PagingModel(0, CollageImagesScope.CARD_LIMIT, 0, 0)
    }

    /**
     * Returns the image URI and the cropped flag as RESULT_OK, then closes the activity; if the
     * fragment has no activity, neither step happens.
     */
    fun setActivityResult(imageUri: String, isCropped: Boolean) {
        val intent = Intent()
        intent.putExtra(AppScope.SECTION_IMAGE_ITEM, imageUri)
        intent.putExtra(AppScope.SECTION_IMAGE_CROPPED, isCropped)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    fun setSectionImageID(imageID: Int) {
        this.imageID = imageID
    }

    fun startCropper(imageFile: File) {
        mContext.startCropper(imageFile)
    }

    /**
     * Any other host activity makes this a no-op.
     */
    fun showSocialItemTextEditor() {
        if (mContext.activity is SocialPostCreatorActivity) {
            (mContext.activity as SocialPostCreatorActivity).startTextEditorFragment(true, mSocialCard!!)
        } else if (mContext.activity is SalesAttachmentActivity) {
            mContext.startTextEditorFragment(true, mSocialCard)
        }
    }

    fun setResultURL(localUrl: String?) {
        val intent = Intent()
        intent.putExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_URL, localUrl)
        activity?.setResult(Activity.RESULT_OK, intent)
        Timber.d("finishActivity: @@@@@@ 3")
        finishActivity()
    }

    /**
     * Storage write permission is requested through the host activity only for the two known host
     * types; any other host gets no request.
     */
    fun requestPermission() {
        if (mContext.activity is SocialPostCreatorActivity) {
            val base = mContext.activity as SocialPostCreatorActivity?
            base?.requestPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        } else if (mContext.activity is SalesAttachmentActivity) {
            val base = mContext.activity as SalesAttachmentActivity?
            base?.requestPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * The page to request is the current pageNo plus NEXT_PAGE, so right after construction or
     * clearData it is 0 + NEXT_PAGE; a null paging model falls back to FIRST_CARD, plus PRELOAD
     * when images already holds items.
     */
    fun getPixabayCollageImages(): Observable<Response<CollageImagesContainer>> {
        // without paging state, start from the first card (skipping the preload when images are already shown)
        var nextPage: Int
        if (mPagingModel == null) {
            if (images != null) {
                if (images!!.size > 0) {
                    nextPage = CollageImagesScope.FIRST_CARD + CollageImagesScope.PRELOAD
                } else {
                    nextPage = CollageImagesScope.FIRST_CARD
                }
            } else {
                nextPage = CollageImagesScope.FIRST_CARD
            }
        } else {
            nextPage = mPagingModel!!.pageNo + CollageImagesScope.NEXT_PAGE
        }
        // When search returns null, it is sent as an empty string.
        return mUplineApi!!.getPixabayCollageImages("Bearer " + tokenAccountInstance, search ?: "", nextPage, CollageImagesScope.CARD_LIMIT)
    }

    val myContentImages: Observable<Response<ArrayList<SalesContentItem>>>
        get() {
            // The offset is pageNo × LIST_ITEMS_SIZE, so page 2 starts after 2 × LIST_ITEMS_SIZE
            // items; results are image items ordered by CreatedOn.
            return mApiEastus!!.getSalesContent("Bearer " + tokenAccountInstance,
                    accountEmailTimestampInstance,
                    mPagingModel!!.pageNo * AppScope.LIST_ITEMS_SIZE,
                    AppScope.LIST_ITEMS_SIZE,
                    "CreatedOn",
                    false, "Image")
        }

    val userImages: Observable<Response<ArrayList<CollageMyImageContainer>>>
        get() {
            // Not paged: a single request covers the whole account.
            return mApiEastus!!.getUserImages("Bearer " + tokenAccountInstance, accountId)
        }

    /**
     * With 40 images loaded and totalSize 40 this is true, and with totalSize 41 it is false; it
     * is always false while images is null.
     */
    fun isLastPage(totalSize: Int): Boolean = images != null && images!!.size == totalSize

    /**
     * The list is cleared in place, not replaced, so any holder of the same list sees it empty.
     */
    fun clearData() {
        mSearch = ""
        mPagingModel = PagingModel(0, CollageImagesScope.CARD_LIMIT, 0, 0)
        images?.clear()
    }

    fun hideSearchKeyboard() {
        if (mContext.activity != null) {
            KeyUtil.hideKeyboard(mContext.activity)
        }
    }

    /**
     * Items are appended, not replaced; the list is emptied first only when there is no paging
     * model. Null items still create an empty list.
     */
    fun setData(items: List<CollageImageContainer>?) {
        if (mPagingModel == null) {
            images?.clear()
        }
        if (images == null) {
            images = ArrayList()
        }
        if (items != null) images?.addAll(items)
    }

    fun updatePagingData() {
        mPagingModel?.incrementPage()
    }

    /**
     * An existing card is reused, and only its image item is replaced.
     */
    fun createSocialItem(url: String) {
        val socialImageItem = SocialImageItem(url)
        if (mSocialCard == null) {
            mSocialCard = SocialCard()
        }
        mSocialCard?.socialImageItem = socialImageItem
    }

    /**
     * Copies each image's URL, thumbnail URL, width and height, in the input order.
     */
    fun prepareImages(collectedImages: ArrayList<CollageMyImageContainer>): List<CollageImageContainer> {
        val myImages = ArrayList<CollageImageContainer>()
        collectedImages.forEach { collectedImage ->
            myImages.add(CollageImageContainer(collectedImage.imageURL, collectedImage.thumbnailURL,
                    collectedImage.width, collectedImage.height))
        }
        return myImages
    }

    fun showActionDialog() {
        mContext.showChooseActionDialog()
    }

    fun prepareImagesSalesImages(salesItems: ArrayList<SalesContentItem>): List<CollageImageContainer> {
        val pictures = ArrayList<CollageImageContainer>()
        salesItems.forEach {
            // Destructuring picks the second and third components of the item, the original URL
            // and the params.
            val (_, originalUrl, params) = it
            // Without params, the thumbnail is an empty string and the size falls back to 200 ×
            // 200.
            val thumbnailUrl = params?.thumbnailUrl ?: ""
            val width = params?.thumbnailWidth ?: 200
            val height = params?.thumbnailHeight ?: 200
            pictures.add(CollageImageContainer(originalUrl, thumbnailUrl, width, height))
        }
        return pictures
    }
}
