/*
 * Drives a screen that lists a team's shared content. It loads the list from the model, reacts to
 * home, load-more and refresh events from the view, and dispatches tapped items by their
 * content-type string to preview dialogs, folder navigation or direct actions. Actions chosen
 * later come back through contentActionCallback and are handled by itemWorker according to the
 * item's numeric type: open a URL, copy text, or fetch a file. File fetches go through
 * downloadFileWithHistory, which either opens a copy already in the public Downloads folder or
 * hands the work to a Downloader that reports back through fileDownloaded. The model's
 * downloadContentModel is the shared state these download steps read, and the folder layer counter
 * and content map hold the folder navigation stack.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageContentsContainer
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageTeamContent
import com.prilenix.leads._base_leadsy.utility.UriUtility
import com.prilenix.leads._base_leadsy.utility.download.Downloader
import com.prilenix.leads._base_leadsy.view.CollageContentBasePresenter
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.CollageContentActivity
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.dagger.CollageContentScope

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.io.IOException
import java.text.ParseException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.ClipboardUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreenPD
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import timber.log.Timber

/**
 * Passes the view and model, with the schedulers and disposable container, to the base presenter.
 * Every subscription made here is added to mDisposable, so each one lives as long as that
 * container does.
 */
class CollageContentPresenter(
    private var mView: CollageContentView,
    var mModel: CollageContentModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : CollageContentBasePresenter(schedulers, disposable, mView, mModel),
    Downloader.Listener, ContentActionListener {

    // -----------------------------------------------------------------------------------------
    // variables
    // -----------------------------------------------------------------------------------------
    private val mProgressDialog = createProgressDialog(mModel.activity, "")
    /**
     * Full screen progress dialog
     */
    private val mFullScreenProgressDialog: RawGIFFullScreenPD =
        createFullScreenProgressDialog(mModel.activity, "")

    // -----------------------------------------------------------------------------------------
    // Override
    // -----------------------------------------------------------------------------------------
    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init (savedInstanceState: Bundle?){
        // init is declared to throw ParseException and OutOfDateRangeException, and either one
        // reaches the caller unchanged.
        super.init(savedInstanceState)

        // read section arguments from the bundle
        if (savedInstanceState != null && savedInstanceState.containsKey(CollageContentScope.TEAM_ID)
            && savedInstanceState.containsKey(CollageContentScope.CONTENT_ID)
            && savedInstanceState.containsKey(CollageContentScope.CONTENT_SECTION_NAME)) {
            // All three keys (team, content and section name) must be present before anything is
            // read.
            mModel.setSectionTeamID(savedInstanceState.getInt(CollageContentScope.TEAM_ID))
            mModel.setSectionContentID(savedInstanceState.getInt(CollageContentScope.CONTENT_ID))
            mModel.setSectionContentName(savedInstanceState
                .getString(CollageContentScope.CONTENT_SECTION_NAME, ""))
            // Folder ID and folder layer are optional and default to 0 when their keys are absent.
            mModel.setFolderID(savedInstanceState.getInt(CollageContentScope.CONTENT_FOLDER_ID, 0))
            mModel.setFolderLayer(savedInstanceState.getInt(CollageContentScope.CONTENT_FOLDER_LAYER, 0))
        }else mModel.onBackPressedActivity()

        // init listener
        mView.initView(mModel)
        // These subscriptions and the first load below still run when the section keys were
        // missing, because the else branch above only asks for back navigation and does not
        // return.
        clickListener()
        clickItemListener()

        // get Content
        getContentList()
    }

    // -----------------------------------------------------------------------------------------
    // Logic
    // -----------------------------------------------------------------------------------------
    private fun clickListener(){
        // View events arrive as integer IDs, and any ID not listed below is ignored. Handlers run
        // on the androidThread scheduler.
        mDisposable.add(mView.listener()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                when(it) {
                    R.id.ll_home -> {
                        mModel.onBackPressedActivity()
                    }
                    AppScope.LOAD_MORE -> {
                        getContentList()
                    }
                    // Refresh clears both the view and the model before reloading, so the new list
                    // does not mix with the old items.
                    AppScope.SWIPE_REFRESH_ID -> {
                        mView.hideRefresh()
                        mView.clearData()
                        mModel.clearData()
                        getContentList()
                    }
                }
            }
        )
    }

    /**
     * The UI is blocked and progress is shown first. Every exit path (contents present, contents
     * missing, stream error) unblocks the UI and hides the progress again.
     */
    private fun getContentList(){
        mModel.blockUi()
        mView.showProgress()
        mDisposable.add(mModel.contentList
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                // A response with no body or with null contents counts as an error. The view gets
                // the title with an empty list, and the response is passed to doError.
                val container: CollageContentsContainer? = it.body()
                if (container?.contents != null){
                    // The sorted list is copied into a new ArrayList for the model and into a
                    // separate mutable list for the view, so the two never share one list
                    // instance.
                    val list = mModel.sortContent(container.contents)
                    mModel.setData(ArrayList(list))
                    mView.setData(mModel.getContentTitle(), list.toMutableList())
                    mView.setIsLoaded(true)
                }else {
                    mView.setData(mModel.getContentTitle(), ArrayList())
                    doError(it)
                }
                mModel.unblockUi()
                hideProgress()
            }, {
                mModel.unblockUi()
                hideProgress()
                doError(it)
            })
        )
    }

    private fun hideProgress(){
        mView.hideProgress()
    }

    /**
     * Both dialog helpers check isShowing first, so a repeated call does nothing. Any exception
     * from show or dismiss goes to doError with an empty message.
     */
    private fun showDialogProgress(){
        try {
            if (!mProgressDialog.isShowing) {
                mProgressDialog.show()
            }
        }catch (ignore: Throwable){
            doError("")
        }
    }

    private fun hideDialogProgress(){
        try {
            if (mProgressDialog.isShowing) {
                mProgressDialog.dismiss()
            }else Timber.d("")
        }catch (ignore: Throwable){
            doError("")
        }
    }

    /**
     * throttleFirst lets only the first click in each AppScope.DURATION_300 millisecond window
     * through and drops the rest, so a double tap opens one preview.
     */
    private fun clickItemListener() {
        mDisposable.add(mView.itemClicks()
            .throttleFirst(AppScope.DURATION_300, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {

                // The tapped item is stored in the model before dispatch, so the model can reach
                // the current item.
                mModel.content = it

                // ---------------------------------------------------------------------------------
                // Get Context
                // ---------------------------------------------------------------------------------
                val context = mModel.context

                // ---------------------------------------------------------------------------------
                // item click work
                // ---------------------------------------------------------------------------------
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) mModel.requestPermission()
                    // Below API 29 (Q), permission is requested before the item is dispatched.
                    // A non-empty type that is not listed falls through silently.
                    when (it.contentType) {
                        "Folder" -> {
                            mModel.addStatisticList("Team Content/Folder")

                            // Opening a folder pushes one layer. The counter rises, and the
                            // folder's title and children are saved under the new layer for
                            // showPrevLayer to read when going back. Example: from layer 0,
                            // opening folder A stores A under 1, and then opening B inside it
                            // stores B under 2.
                            mModel.mFolderLayer+=1
                            val list = it.contents
                            // The title is the folder emoji, five spaces, and then the name.
                            val folder = "${it.getFolderMetaData().emoji}     ${it.name}"
                            if (list != null) {
                                mModel.addMapData(mModel.mFolderLayer, folder, list)
                                mView.updateData(folder, list.toMutableList())
                            }else {
                                // A folder with null contents is still recorded with an empty
                                // list, so the layer count and the map stay in step.
                                mModel.addMapData(mModel.mFolderLayer, folder, ArrayList())
                                mView.updateData(folder, ArrayList())
                            }
                        }
                        "Template_LandingPage" -> {
                            mModel.addStatisticList("Team Content/Website Template")

                            // The preview helpers get this presenter as their listener. Because it
                            // implements ContentActionListener, contentActionCallback can then
                            // route the item to itemWorker.
                            showPreviewLanding(this, mModel.context!!, it,
                                SingletonContext.getString(R.string.nowsite_website_template))
                        }
                        "Template_Email" -> {
                            mModel.addStatisticList("Team Content/Email Template")

                            showPreviewEmail(this, mModel.context!!, it)
                        }
                        "File_Document",
                        "File",
                        "File_Text" -> {
                            mModel.addStatisticList("Team Content/File Template")

                            showPreviewFile(this, mModel.context!!, it)
                        }
                        "File_Video" -> {
                            mModel.addStatisticList("Team Content/Video")

                            showPreviewFile(this, mModel.context!!, it)
                        }
                        "File_Image" -> {
                            mModel.addStatisticList("Team Content/Image")

                            // With a null context this branch shows nothing. A null or empty name
                            // gives an empty title.
                            context?.let { c ->
                                val text = it.name.let { name ->
                                    if (RawTextUtils.isEmpty(name) || name == null) ""
                                    else name
                                }

                                showPreviewImage(this, c, it, text)
                            }
                        }
                        "InlineText" -> {
                            mModel.addStatisticList("Team Content/Text")

                            showPreviewText(this, mModel.context!!, it,
                                SingletonContext.getString(R.string._Text))
                        }
                        "Link_Video" -> {
                            mModel.addStatisticList("Team Content/Video")

                            // Video links skip any preview and go straight to itemWorker.
                            itemWorker(it)
                        }
                        "Link" -> {
                            mModel.addStatisticList("Team Content/Link")

                            showPreviewLink(this, mModel.context!!, it,
                                SingletonContext.getString(R.string._Link))
                        }
                        "" -> doError("Unsupported content type...")
                    }

            }
        )
    }

    /**
     * Receives the item the user acted on. All the handling happens in itemWorker.
     */
    override fun contentActionCallback(item: CollageTeamContent) {
        itemWorker(item)
    }

    /**
     * Dispatches on getType(), a number separate from the contentType string used for taps: 1 is a
     * file, 2 is a link in textValue, 3 and 5 copy textValue, and 4 is a landing page URL. Any
     * other value ends in doError.
     */
    private fun itemWorker(contentSectionItem: CollageTeamContent) {
        when (contentSectionItem.getType()) {
            // ---------------------------------------------------------------------------------
            // File Content
            // ---------------------------------------------------------------------------------
            1 -> {
                // The progress dialog opens for every file item. It is hidden by the no-extension
                // branch, by downloadFileWithHistory's null, error and already-present paths, and
                // by fileDownloaded.
                showDialogProgress()
                val extension = contentSectionItem.getExtension()
                when {
                    // no extension: open file url directly
                    RawTextUtils.isEmpty(extension) || extension == "EMPTY_EXTENSION" -> {
                        // Files with no usable extension, including the literal "EMPTY_EXTENSION",
                        // are not downloaded. Their URL is opened through showActivity, and an
                        // empty URL gives unexpected_error instead.
                        val url = contentSectionItem.getFileContentUrl()
                        hideDialogProgress()
                        if (RawTextUtils.isEmpty(url)) {
                            doError(SingletonContext.getString(R.string.unexpected_error))
                        } else mModel.showActivity(url)
                    }
                    // download image
                    extension == "jpeg"
                    || extension == "png"
                    || extension == "bmp"
                    || extension == "jpg" -> {
                        // download file after all permissions allowed
                        if (mModel.activity != null) {
                            // Extension matching is exact and case-sensitive, so "JPG" falls to
                            // the else branch. Image files get immediatelyShow true and open right
                            // after download. The activity must be both a PermissionActivity and a
                            // CollageContentActivity, or the casts throw ClassCastException.
                            if ((mModel.activity as PermissionActivity).isVisibilityPermissionWriteError) {
                                (mModel.activity as CollageContentActivity).requestPermission(
                                    mModel.permitionListener,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                                // With the permission flag set, the download model is stored and
                                // WRITE_EXTERNAL_STORAGE is requested through the model's
                                // listener. No download starts here.
                                mModel.downloadContentModel =
                                    DownloadCollageContentModel(contentSectionItem, true)
                            } else {
                                mModel.downloadContentModel =
                                    DownloadCollageContentModel(contentSectionItem, true)
                                // The model is assigned before the call because
                                // downloadFileWithHistory and fileDownloaded read
                                // mModel.downloadContentModel, not only the argument.
                                downloadFileWithHistory(mModel.downloadContentModel!!)
                            }
                        }
                    }
                    else -> {
                        // download file after all permissions allowed
                        if (mModel.activity != null) {
                            // This is the same permission flow as the image branch, but with
                            // immediatelyShow false, so the finished file is announced in a
                            // snackbar.
                            if ((mModel.activity as PermissionActivity).isVisibilityPermissionWriteError) {
                                (mModel.activity as CollageContentActivity).requestPermission(
                                    mModel.permitionListener,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                                mModel.downloadContentModel =
                                    DownloadCollageContentModel(contentSectionItem, false)
                            } else {
                                mModel.downloadContentModel =
                                    DownloadCollageContentModel(contentSectionItem, false)
                                downloadFileWithHistory(mModel.downloadContentModel!!)
                            }
                        }
                    }
                }
            }
            // ---------------------------------------------------------------------------------
            // Open link content
            // ---------------------------------------------------------------------------------
            2 -> {
                // The full-screen dialog dismisses itself after AppScope.DURATION_2000, so nothing
                // here needs to hide it.
                showProgressDialogAutoDismiss(mFullScreenProgressDialog, AppScope.DURATION_2000)
                mModel.showActivity(contentSectionItem.textValue)
            }
            // ---------------------------------------------------------------------------------
            // Copy text content
            // ---------------------------------------------------------------------------------
            3 -> {
                // Types 3 and 5 behave the same way: textValue is copied to the clipboard through
                // the activity.
                ClipboardUtility.copyToClipboard(mModel.activity, contentSectionItem.textValue)
            }
            // ---------------------------------------------------------------------------------
            // Landing Page Content section Item
            // ---------------------------------------------------------------------------------
            4 -> {
                // The URL comes from the item's landing metadata. An empty URL ends in doError
                // without showing any progress.
                val url = contentSectionItem.getLandingMetaData().landingPageUrl
                if (!RawTextUtils.isEmpty(url)) {
                    showProgressDialogAutoDismiss(mFullScreenProgressDialog, AppScope.DURATION_2000)
                    mModel.showActivity(url)
                } else doError("Landing Page: content worker error...")
            }
            // ---------------------------------------------------------------------------------
            // Copy text content
            // ---------------------------------------------------------------------------------
            5 -> {
                ClipboardUtility.copyToClipboard(mModel.activity, contentSectionItem.textValue)
            }
            else -> doError("Content worker error...")
        }
    }

    /**
     * Download File with history
     */
    fun downloadFileWithHistory(downloadContentModel: DownloadCollageContentModel?) {

        // A null model hides the progress opened by itemWorker and reports a generic error.
        if (downloadContentModel == null) {
            hideDialogProgress()
            doError(SingletonContext.getString(R.string.error))
            return
        }

        // check: exist?
        mDisposable.add(
            Observable
                .just(downloadContentModel)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.runOnBackground())
                .subscribe({
                    // In case where file is already exist we will show it
                    if (mModel.downloadContentModel!!.immediatelyShow() && getFileExist().exists()) {
                        // The check above reads mModel.downloadContentModel rather than the
                        // emitted value, and only models with immediatelyShow true reuse a local
                        // copy. uriFile is built from the public Downloads directory, the team
                        // domain name, and then the file name and extension with no separator
                        // between them, e.g. report and pdf give Download/<domain>/reportpdf.
                        try {
                            hideDialogProgress()
                            Timber.d("File to show")
                            // The URI passed on is the remote content URL, while the MIME type
                            // comes from opening a connection to the local file.
                            val uri = Uri.parse(it.contentSectionItem.getFileContentUrl())
                            val type = getFileExist().toURI().toURL().openConnection().contentType
                            showFile(uri, type)
                        } catch (exception: IOException) {

                        }
                        // In case where file is not exist we will download and show it
                    } else {
                        SingletonContext.displayToastMessage(
                            SingletonContext.getString(R.string.downloading),
                            Toast.LENGTH_SHORT
                        )
                        Timber.d("File to download")
                        // The presenter passes itself as the Downloader.Listener, so completion
                        // arrives in fileDownloaded. If no downloader is returned, nothing is
                        // downloaded.
                        val listener = mModel.getDownloader(this)
                        if (listener != null) {
                            val uri = Uri.parse(it.contentSectionItem.getFileContentUrl())
                            val fileName = it.contentSectionItem.getFileName()
                            val extension = it.contentSectionItem.getExtension()
                            // A null extension is passed as an empty string.
                            listener.download(fileName, extension ?: "", uri)
                        }
                    }
                }, {
                    // Errors in this stream hide the dialog and go to doError.
                    hideDialogProgress()
                    doError(it)
                })
        )

    }

    /**
     * Runs when the Downloader finishes and needs downloadContentModel to still be set.
     * immediatelyShow true opens the file at once. Otherwise a snackbar names the file and offers
     * an open action.
     */
    override fun fileDownloaded(uri: Uri?, mimeType: String?) {
        hideDialogProgress()
        if (mModel.downloadContentModel!!.immediatelyShow()){
            showFile(uri, mimeType)
        }else {
            val fileName = mModel.downloadContentModel!!.contentSectionItem.getFileName()
            val extension = mModel.downloadContentModel!!.contentSectionItem.getExtension()
            // The text is the name, a dot, the extension and the downloaded string, e.g.
            // "report.pdf" followed by it. The duration is AppScope.DURATION_7000 converted to an
            // int.
            val snackbar = Snackbar
                .make(mView.view(),
                    "$fileName.$extension ${SingletonContext.getString(R.string.downloaded)}",
                    AppScope.DURATION_7000.toInt()
                )
                .setAction("Action", null)

            val view = snackbar.view
            view.elevation = SingletonContext.getDimenPixel(R.dimen.card_elevation_x4).toFloat()
            val textView = view.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(Color.WHITE)
            // This second setAction replaces the placeholder "Action" with the open label. Tapping
            // it calls showFile with the same URI and type.
            snackbar.setActionTextColor(SingletonContext.getColor(R.color.colorAccentStatic))
                .setAction(SingletonContext.getString(R.string.open)) { showFile(uri, mimeType) }

            snackbar.show()
        }
    }

    /**
     * Up to API 23 (M), the intent points at the local uriFile through Uri.fromFile and ignores
     * the uri argument. Newer versions use the given uri with a read grant. Any failure, including
     * a missing activity or no app to handle the intent, falls back to UriUtility.showFile.
     */
    private fun showFile(uri: Uri?, mimeType: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M){
                intent.setDataAndType(Uri.fromFile(uriFile), mimeType)
            }else {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uri, mimeType)
            }
            mModel.activity!!.startActivity(intent)
        }catch (e: Throwable){
            // The fallback passes the extension only when it is non-empty, and a null uri reports
            // empty_result. Any exception thrown here is swallowed.
            try {
                val extension = mModel.downloadContentModel!!.contentSectionItem.getExtension()
                if (uri != null) {
                    if (RawTextUtils.isEmpty(extension)) {
                        UriUtility.showFile(mModel.fragment, uri)
                    }else {
                        UriUtility.showFile(mModel.fragment, uri, extension!!)
                    }
                }else doError(SingletonContext.getString(R.string.empty_result))
            }catch (ignore: Throwable) {
            }
        }
    }

    /**
     * Exposes the model's context, which may be null.
     */
    override fun getContext(): Context? {
        return mModel.context
    }

    /**
     * Get downloaded file from storage
     */
    private fun getFileExist(): File = File(uriFile.absolutePath)

    /**
     * Get file from external storage
     */
    private val uriFile: File
        get() = File("${Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}${
            File.separator }${
            mModel.getAccountTeamDomainName() }${File.separator
        }${mModel.downloadContentModel!!.contentSectionItem.getFileName() }${
            mModel.downloadContentModel!!.contentSectionItem.getExtension() }")


    /**
     * Reports whether the model's folderLayer is above zero.
     */
    fun isFolderLayer(): Boolean = mModel.folderLayer>0

    /**
     * Pops one layer and shows the entry stored for the new layer. Continuing the folder example:
     * at layer 2, going back reads layer 1 and shows A again. If no entry exists for the new layer
     * (the folder branch never writes layer 0), the title becomes "Folder" with an empty list.
     * contentMap must be non-null.
     */
    fun showPrevLayer() {
        mModel.mFolderLayer-=1
        // get data
        val data = mModel.contentMap!![mModel.mFolderLayer]
        val folder = data?.first?:"Folder"
        if (data != null) mView.updateData(folder, data.second)
        else mView.updateData(folder, ArrayList())
    }
}
