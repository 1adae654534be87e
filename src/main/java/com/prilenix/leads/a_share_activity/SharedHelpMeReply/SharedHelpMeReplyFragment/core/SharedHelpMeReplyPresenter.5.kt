package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core

import android.Manifest
import android.content.res.ColorStateList
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding3.widget.textChanges
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyActivity
import com.prilenix.leads.c_main.view.c_sales_pro.core.OnClickHelpMeReplyListener
import com.prilenix.leads.d_help_reply.list.HMRGalleryAdapter
import com.prilenix.leads.d_help_reply.list.HMRSelectedImageModel
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.timepicker_kt.utilities.dpToPx

class SharedHelpMeReplyPresenter: UploadPresenter, OnLoadMoreListener, OnClickHelpMeReplyListener,
    AdapterSearchListener, OnLoadImageCallback {

    private val mModel: SharedHelpMeReplyModel

     val mView: SharedHelpMeReplyView

    private val HEADER_SPACE: Int
    private val ITEM_SIZE: Int
    private val MAX_MENU_SIZE: Int



    private val mGalleryListener: PublishSubject<HMRSelectedImageModel>

    private var mGalleryRecyclerViewLayoutManager: LinearLayoutManager? = null

    private var mHMRGalleryAdapter: HMRGalleryAdapter?  = null

    private var mHMRImageContainer: RecyclerView?  = null

    private var mViewSend: AppCompatImageView?  = null

    private var mEditorProgressBar: ProgressBar?  = null

    private var mMessageEditor: EditText?  = null


    private fun selectMessage(message: String) {

        BottomSheetDialog(mModel.context).apply {
            setContentView(R.layout.dialog_help_me_reply)

            mMessageEditor = findViewById(R.id.dialog_chat_editor)

            mViewSend = findViewById(R.id.activity_confirm_quotation_button_send)

            mEditorProgressBar = findViewById(R.id.dialog_chat_editor_progress_bar)

            val buttonAddImage: AppCompatImageView? = findViewById(R.id.dialog_chat_button_add_image)

            val buttonAddImageGallery: AppCompatImageView? = findViewById(R.id.dialog_chat_button_add_image_gallery)

            val buttonClearMessage: AppCompatImageView? = findViewById(R.id.dialog_chat_button_clear)

            val dialogHeader: LinearLayout? = findViewById(R.id.activity_confirm_quotation_header_container)

            mMessageEditor?.setText(message)

            buttonAddImage?.setOnClickListener { initLocalCamera() }

            buttonAddImageGallery?.setOnClickListener { initLocalGallery() }

            buttonClearMessage?.setOnClickListener {
                mMessageEditor?.setText(SpannableStringBuilder(""))
            }

            // The progress bar appears, then a one-second delay runs before the text is read and
            // sent. After that the dialog is dismissed whether or not the send went through.
            mViewSend?.setOnClickListener {
                mDisposable
                    .add(
                        Observable
                            .just(true)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .flatMap {
                                // This runs on the Android thread, because observeOn comes before
                                // flatMap, so touching views here is allowed.
                                mEditorProgressBar?.visibility = View.VISIBLE
                                mViewSend?.visibility = View.INVISIBLE

                                Observable.just(true)
                            }
                            .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe({
                                // The text is read after the delay, so edits made while the
                                // progress bar shows are included.
                                val prepareMessage: String = mMessageEditor?.text.toString()

                                if(isSendEnabled(prepareMessage)) prepareMessage(
                                    prepareMessage
                                )

                                mView.updateMessage(
                                    false, mMessageEditor?.text.toString(), mModel
                                )

                                mView.initPreviewImagesList(mModel.images)
                                // dismiss() fires the dismiss listener, which already calls
                                // clearEditor(), so the clearEditor() below runs a second time.
                                dismiss()

                                clearEditor()
                            }) { this@SharedHelpMeReplyPresenter.doError(it) }
                    )
            }

            dialogHeader?.setOnClickListener {
                mView.updateMessage(
                    false, mMessageEditor?.text.toString(), mModel
                )

                mView.initPreviewImagesList(mModel.images)
                dismiss()

                clearEditor()
            }

            // Every dismiss ends here, including the send and header paths that call dismiss(). So
            // images are cleared after the preview list has already been handed mModel.images.
            setOnDismissListener {
                clearEditor()
                mModel.clearImages()
            }

            // skipInitialValue stops the send state from being set when subscribing. The button
            // state is first refreshed on the first edit.
            mMessageEditor?.let { editor ->
                mDisposable
                    .add(
                        editor.textChanges()
                            .skipInitialValue()
                            .subscribeOn(mRxSchedulers.androidThread())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe {
                                setSendEnabled(mViewSend,
                                    isSendEnabled(mMessageEditor?.text.toString())
                                )
                            }
                    )
            }

            show()
        }
    }

    /**
     * A null button is skipped. Enabled, clickable and activated always match the flag, and the
     * tint follows it.
     */
    private fun setSendEnabled(buttonSend: AppCompatImageView?, isSendEnabled: Boolean) {

        if(buttonSend != null) {
            buttonSend.isEnabled = isSendEnabled
        }

        if(buttonSend != null) {
            buttonSend.isClickable = isSendEnabled
        }

        if(buttonSend != null) {
            buttonSend.isActivated = isSendEnabled
        }

        if(isSendEnabled)
            buttonSend?.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteEnabledTint))
        else
            buttonSend?.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteDisabledTint))
    }


    /**
     * Sending is allowed when the text is non-empty or at least one image is attached.
     */
    private fun isSendEnabled(message: String): Boolean {
        return !RawTextUtils.isEmpty(message) || mModel.images.size != 0
    }

    /**
     * throttleFirst keeps the first delete tap and drops any further taps within the next second.
     */
    private fun respondGalleryListener(): Disposable {
        return mGalleryListener
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                if (it == null) return@subscribe

                mModel.deleteImage(it.position)

                mHMRGalleryAdapter?.set(mModel.images)

                // When the adapter is null, the else branch runs and the container is shown. Only
                // a non-null adapter with no items hides it.
                if(mHMRGalleryAdapter != null && mHMRGalleryAdapter!!.itemCount <= 0) {
                    mHMRImageContainer?.visibility = View.GONE

                    disableAddImages(true)
                } else {
                    mHMRImageContainer?.visibility = View.VISIBLE

                    disableAddImages(false)
                }

                setSendEnabled(mViewSend, isSendEnabled(mMessageEditor?.text.toString()))
            }
            ) {
                // errors from the gallery listener are ignored
            }
    }

    /**
     * Only the gallery view references are dropped. The editor text, mMessageEditor, mViewSend and
     * the model images are left as they are.
     */
    private fun clearEditor() {
        mHMRImageContainer = null
        mHMRGalleryAdapter = null
        mGalleryRecyclerViewLayoutManager = null
    }

    private fun initLocalGallery() {
        // 1 selects the gallery branch in continuedImageAction.
        mModel.imageAction = 1


        // API 33 and up asks for READ_MEDIA_IMAGES, and older versions ask for
        // READ_EXTERNAL_STORAGE instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)

            (mModel.activity as SharedHelpMeReplyActivity).apply {
                requestPermission(
                    mModel.permissionListener,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            }

        else (mModel.activity as SharedHelpMeReplyActivity).apply {
            requestPermission(
                mModel.permissionListener,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    private fun initLocalCamera() {
        // 0 selects the camera branch in continuedImageAction.
        mModel.imageAction = 0


        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)

            (mModel.activity as SharedHelpMeReplyActivity).apply {

                requestPermission(
                    mModel.permissionListener,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            }

        else (mModel.activity as SharedHelpMeReplyActivity).apply {
            requestPermission(
                mModel.permissionListener,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * The first true condition wins, so the order of the checks decides which settings prompt is
     * shown.
     */
    fun continuedImageAction() {
        when(mModel.imageAction) {
            0 -> when {
                !(mModel.activity as PermissionActivity)
                    .isVisibilityPermissionCameraError() -> mModel
                    .capturePhoto()

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        && !(mModel.activity as PermissionActivity)
                    .isVisibilityPermissionGalleryError() -> mModel
                    .showPermissionSettings(
                        showPermissionCamera = true, showPermissionGalery = false
                    )

                !(mModel.activity as PermissionActivity)
                    .isVisibilityPermissionReadError() -> mModel
                    .showPermissionSettings(
                        showPermissionCamera = true, showPermissionGalery = false
                    )

                else -> mModel
                    .showPermissionSettings(
                        showPermissionCamera = true, showPermissionGalery = true
                    )
            }

            1 -> when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        && !(mModel.activity as PermissionActivity)
                    .isVisibilityPermissionGalleryError() -> mModel
                    .selectImageGallery()

                // Below API 33 the gallery opens without checking the gallery permission error
                // state.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> mModel.selectImageGallery()

                !(mModel.activity as PermissionActivity)
                    .isVisibilityPermissionCameraError() -> mModel
                    .showPermissionSettings(
                        showPermissionCamera = false, showPermissionGalery = true
                    )

                else -> mModel
                    .showPermissionSettings(
                        showPermissionCamera = true, showPermissionGalery = true
                    )
            }
        }

        // The reset to -1 matches neither branch, so a repeated call does nothing until
        // initLocalCamera or initLocalGallery sets the action again.
        mModel.imageAction = -1
    }

    /**
     * From 1 to 8 items, the height follows the item count. Zero, negative or 9 and more items get
     * the fixed MAX_MENU_SIZE height.
     */
    private fun initMenuHeight(linearLayout: LinearLayout, menuSize: Int) {
        val layoutParams: ViewGroup.LayoutParams = linearLayout.layoutParams

        if(menuSize >= 1 && menuSize < 9) {
            val headerspace: Int = dpToPx(mModel.context, HEADER_SPACE)
            val itemSize: Int = dpToPx(mModel.context, ITEM_SIZE)

            // Each size is converted to px before multiplying. For example, if ITEM_SIZE were 48
            // and HEADER_SPACE 16, 3 items give 3 × 48 + 16 = 160 dp worth of px.
            layoutParams.height = (menuSize * itemSize) + headerspace
            linearLayout.layoutParams = layoutParams
        } else {
            layoutParams.height = dpToPx(mModel.context, MAX_MENU_SIZE)
            linearLayout.layoutParams = layoutParams
        }
    }
}
