/*
 * Drives a collage image picker screen. It loads one of three image sources, chosen by an ID read
 * from the saved Bundle, and puts each result into both the model and the view. View click streams
 * trigger going back, loading more and refreshing. Picking an item stores it on the model and then
 * opens a dialog, starts cropping or requests permission. Cropping goes URL to bitmap through the
 * OnLoadImageCallback methods, then to a saved file and the model's cropper; the crop result
 * returns through onActivityResult as a social item for the text editor. init must run first,
 * because it wires every subscription and starts the first load.
 */
package com.prilenix.leads.f_image.view.collage_chooser.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageImageContainer
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageMyImageContainer
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageImagesContainer
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.d_sales_engine.SalesAttachment.SalesAttachmentActivity

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreenPD
import kom.raw.image_cropper.media.cropper.CropImage
import kom.raw.image_cropper.utilitys.FileUtility

import retrofit2.Response

class CollageImagesPresenter(private var mView: CollageImagesView,
                             var mModel: CollageImagesModel,
                             schedulers: RxSchedulers,
                             disposable: CompositeDisposable)
    : BasePresenter(schedulers, disposable, mView, mModel), OnLoadImageCallback {

    /**
     * One full-screen progress dialog with empty text, built when the presenter is constructed
     * from the model's activity. startCropper, imageLoaded, imageLoadedFailed and resultToTextEdit
     * all show or dismiss this same instance.
     */
    private val mFullScreenProgressDialogLoad: RawGIFFullScreenPD =
            createFullScreenProgressDialog(mModel.activity as Context, "")

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // IMAGE_ID is required. Without it the activity is asked to go back, but the view setup,
        // listeners and getDataByID below still run.
        if (savedInstanceState != null && savedInstanceState.containsKey(AppScope.IMAGE_ID)) {
            mModel.setSectionImageID(savedInstanceState.getInt(AppScope.IMAGE_ID))
            // IS_NEED_HEADER is only read when IMAGE_ID is present, so the default false is used
            // only if its key is absent.
            if (savedInstanceState.containsKey(AppScope.IS_NEED_HEADER))
                mModel.isNeedHeader = savedInstanceState.getBoolean(AppScope.IS_NEED_HEADER, false)
        } else mModel.onBackPressedActivity()

        mView.initView(mModel)


        clickListener()
        clickItemListener()

        getDataByID()
    }

    private fun getDataByID() {
        // Maps the source ID to a loader: 0 gives user images, 1 gives Pixabay and 2 gives my
        // content. Any other ID reports an error and loads nothing.
        when (mModel.imageID) {
            0 -> getUserImages()
            1 -> getPixabayImages()
            2 -> getMyContentImages()
            else -> doError("SORRY: EMPTY IMAGE ID")
        }
    }


    private fun clickListener() {
        // The view emits click IDs. LOAD_MORE reruns the loader for the current ID and relies on
        // the model's paging state. Swipe refresh clears both view and model first, so the loader
        // starts from an empty list.
        mDisposable!!.add(mView.listener()
                .subscribeOn(mRxSchedulers!!.io())
                .observeOn(mRxSchedulers!!.androidThread())
                .subscribe { integer: Int? ->
                    when (integer) {
                        R.id.iv_home -> mModel.onBackPressedActivity()
                        AppScope.LOAD_MORE -> getDataByID()
                        AppScope.SWIPE_REFRESH_ID -> {
                            mView.hideRefresh()
                            mView.clearData()
                            mModel.clearData()
                            getDataByID()
                        }
                    }
                })
    }

    private fun getMyContentImages() {
        mModel.blockUi()
        mView.showProgress()
        mDisposable!!.add(mModel.myContentImages
                .subscribeOn(mRxSchedulers!!.io())
                .observeOn(mRxSchedulers!!.androidThread())
                .subscribe({ response ->
                    val container = response.body()
                    if (container != null) {
                        // The raw container is converted into view items, stored in the model and
                        // handed to the view. updatePagingData runs before the view is told
                        // whether loading has finished.
                        val prepareViewImages = mModel.prepareImagesSalesImages(container)
                        mModel.setData(prepareViewImages)
                        mModel.updatePagingData()
                        mView.setData(prepareViewImages)
                        // Loading counts as finished when a page comes back short. If
                        // LIST_ITEMS_SIZE is 20, a page of 12 items sets it true and a full page
                        // of 20 leaves paging open.
                        mView.setIsLoaded(prepareViewImages.size == 0 || prepareViewImages.size < AppScope.LIST_ITEMS_SIZE)
                    } else {
                        // A null body gives the view an empty list and reports the response as an
                        // error. Every branch, including onError, unblocks the UI and hides the
                        // progress indicator.
                        mView.setData(ArrayList<CollageImageContainer>())
                        doError(response)
                    }
                    mModel.unblockUi()
                    hideProgress()
                }) { e: Throwable ->
                    mModel.unblockUi()
                    hideProgress()
                    doError(e)
                })
    }

    private fun getPixabayImages() {
        mModel.blockUi()
        mView.showProgress()
        mDisposable!!.add(mModel.getPixabayCollageImages()
                .subscribeOn(mRxSchedulers!!.io())
                .observeOn(mRxSchedulers!!.androidThread())
                .subscribe({ response: Response<*> ->
                    val container = response.body() as CollageImagesContainer?
                    if (container?.data != null) {
                        val data = container.data
                        mModel.setData(data)
                        val pageInfo = container.pageInfo

                        mModel.updatePagingData()
                        // isLastPage is computed from the page total after updatePagingData has
                        // run for this page, so it sees the model's updated state.
                        val isLastPage: Boolean = mModel.isLastPage(pageInfo?.total!!)

                        mView.setData(data.toMutableList())
                        mView.setIsLoaded(isLastPage)
                    } else {
                        mView.setData(ArrayList<CollageImageContainer>())
                        doError(response)
                    }
                    mModel.unblockUi()
                    hideProgress()
                }) { e: Throwable ->
                    mModel.unblockUi()
                    hideProgress()
                    doError(e)
                })
    }

    private fun getUserImages() {
        mModel.blockUi()
        mView.showProgress()
        // User images are not paged. Marking the list loaded before the request keeps load-more
        // from triggering, and no paging update follows.
        mView.setIsLoaded(true)
        mDisposable!!.add(mModel.userImages
                .subscribeOn(mRxSchedulers!!.io())
                .observeOn(mRxSchedulers!!.androidThread())
                .subscribe({ response: Response<*> ->
                    val container = response.body() as ArrayList<CollageMyImageContainer>?
                    if (container != null) {
                        val prepareViewImages = mModel.prepareImages(container)
                        mModel.setData(prepareViewImages)
                        mView.setData(prepareViewImages)
                    } else {
                        mView.setData(ArrayList<CollageImageContainer>())
                        doError(response)
                    }
                    mModel.unblockUi()
                    hideProgress()
                }) { e: Throwable ->
                    mModel.unblockUi()
                    hideProgress()
                    doError(e)
                })
    }

    private fun hideProgress() {
        mView.hideProgress()
    }

    private fun clickItemListener() {
        mDisposable!!.add(mView.itemClicks()
                .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers!!.io())
                .observeOn(mRxSchedulers!!.androidThread())
                .subscribe { container: CollageImageContainer? ->
                    mModel.image = container
                    // From Android Q on, no permission is requested. A SalesAttachmentActivity
                    // host shows the action dialog and any other host goes straight to the
                    // cropper. Below Q, the flow continues in onPermissionReceived after
                    // requestPermission.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (mModel.activity is SalesAttachmentActivity)
                            mModel.showActionDialog()
                        else startCropper(Uri.parse(mModel.image!!.imageURL))
                    } else mModel.requestPermission()
                })
    }

    fun onPermissionReceived() {
        // The model's context must be a PermissionActivity. If its write-permission error flag is
        // set, the user gets the check_permissions message instead of the cropper.
        if (!(mModel.context as PermissionActivity).isVisibilityPermissionWriteError)
            startCropper(Uri.parse(mModel.image!!.imageURL))
        else
            doError(SingletonContext.getString(R.string.check_permissions))
    }

    fun startCropper(uri: Uri?) {
        // The progress dialog is shown on the main thread when the URI is emitted, then loadFile
        // starts the asynchronous bitmap load.
        mDisposable!!.add(Observable
                .just(uri)
                .subscribeOn(mRxSchedulers!!.androidThread())
                .observeOn(mRxSchedulers!!.androidThread())
                .flatMap { emitted: Uri ->
                    mFullScreenProgressDialogLoad.show()
                    Observable.just(emitted)
                }
                .subscribeOn(mRxSchedulers!!.runOnBackground())
                .observeOn(mRxSchedulers!!.androidThread())
                .subscribe({ emitted: Uri? ->
                    if (emitted == null) {
                        mFullScreenProgressDialogLoad.dismiss()
                        mModel.onBackPressedActivity()
                    }

                    loadFile(uri)
                }) { e: Throwable ->
                    doError(e)
                })
    }

    private fun loadFile(uri: Uri?) {
        // This presenter is the OnLoadImageCallback, so the load finishes in imageLoaded or
        // imageLoadedFailed.
        ImageUtility.loadImageAsBitmap(mModel.context, uri, this)
    }

    override fun imageLoaded(bitmap: Bitmap?) {
        if (bitmap != null) {
            // The bitmap is saved at quality 100, and the resulting file is handed to the model's
            // cropper.
            val file = FileUtility
                    .saveFileIfExist(mModel.context!!, bitmap, 100)
            mModel.startCropper(file!!)
        } else doError("Glide: empty file...")

        // The dialog is dismissed DURATION_1000 milliseconds later, whether or not a bitmap
        // arrived.
        mDisposable!!.add(Observable
                .just(true)
                .subscribeOn(mRxSchedulers!!.androidThread())
                .observeOn(mRxSchedulers!!.androidThread())
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers!!.androidThread())
                .observeOn(mRxSchedulers!!.androidThread())
                .subscribe { mFullScreenProgressDialogLoad.dismiss() })
    }

    override fun imageLoadedFailed() {
        doError("Glide: load failed...")
        mDisposable!!.add(Observable
                .just(true)
                .subscribeOn(mRxSchedulers!!.androidThread())
                .observeOn(mRxSchedulers!!.androidThread())
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers!!.androidThread())
                .observeOn(mRxSchedulers!!.androidThread())
                .subscribe { mFullScreenProgressDialogLoad.dismiss() })
    }

    fun searchImages(searchString: String?) {
        // A search resets view and model data, stores the term and always loads Pixabay, whatever
        // the current image ID.
        mView.clearData()
        mModel.clearData()
        mModel.search = searchString
        getPixabayImages()
    }

    fun updateMyImages() {
        // Reloads user images without clearing first. The loader passes the whole returned list to
        // setData.
        getUserImages()
    }

    private fun resultToTextEdit(data: Intent) {
        mDisposable!!.add(Observable
                .just(data)
                .subscribeOn(mRxSchedulers!!.runOnBackground())
                .observeOn(mRxSchedulers!!.androidThread())
                .flatMap { it: Intent ->
                    mFullScreenProgressDialogLoad.show()
                    // Reads the cropper's result from the returned Intent. Kotlin's toString on a
                    // null URI produces the text "null".
                    val activityResult = CropImage.getActivityResult(it)

                    val imageURL = activityResult?.uri.toString()

                    mModel.createSocialItem(imageURL)

                    // For a SalesAttachmentActivity host the dialog closes before the editor
                    // opens. Otherwise it stays up until the delayed subscriber dismisses it
                    // DURATION_1000 milliseconds later.
                    if (mModel.activity is SalesAttachmentActivity)
                        mFullScreenProgressDialogLoad.dismiss()

                    mModel.showSocialItemTextEditor()

                    Observable.just(true)
                }
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers!!.androidThread())
                .observeOn(mRxSchedulers!!.androidThread())
                .subscribe({ mFullScreenProgressDialogLoad.dismiss() }) { e: Throwable ->
                    mFullScreenProgressDialogLoad.dismiss()
                    doError(e)
                }
        )
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {

        // 203: result of the image cropper
        when {
            // Only a successful crop result is acted on. Other request codes and cancelled results
            // are ignored.
            requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
                    && resultCode == Activity.RESULT_OK -> resultToTextEdit(data)
        }


    }

    fun setResult() {
        // Emits the selected image URL on a background scheduler. An empty URL asks the activity
        // to go back, and setResultURL is still called afterwards.
        mDisposable.add(Observable.just(mModel.image!!.imageURL)
                .subscribeOn(mRxSchedulers!!.runOnBackground())
                .observeOn(mRxSchedulers!!.runOnBackground())
                .subscribe({
                    if (RawTextUtils.isEmpty(it)) mModel.onBackPressedActivity()
                    mModel.setResultURL(it)
                }, {
                    doError(it)
                })
        )
    }

    /**
     * Parses the currently selected image's URL, so an item must have been picked first.
     */
    fun getImageURL(): Uri = Uri.parse(mModel.image!!.imageURL)

}
