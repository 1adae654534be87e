/*
 * Presenter for a team content list that connects ContentView events to ContentModel actions and
 * to file downloads. init restores the team and chat flag, hands the model to the view, loads
 * sections, and subscribes to three click streams, all kept in mDisposable. Menu and item clicks
 * lead to copying, social editing, chat sharing, website or email creation, or downloads.
 * Downloads rely on shared model state: mModel.downloadContentModel must be set before
 * downloadFileWithHistory, getUriString, fileDownloaded or showFile run, and
 * mModel.menuActionModel must be set before addWebsiteAction.
 */
package com.prilenix.leads.c_content.content_list.core

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.social.SocialUpdatePageAction
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContainer
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContent
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamSection
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import com.prilenix.leads._base_leadsy.utility.UriUtility
import com.prilenix.leads._base_leadsy.utility.download.Downloader
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.c_content.ContentActivity
import com.prilenix.leads.c_content.content_list.list.SendContentListItemModel
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.dagger.TeamContentScope

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import java.io.File
import java.io.IOException
import java.text.ParseException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.ClipboardUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

import timber.log.Timber

/**
 * Implements Downloader.Listener so that mModel.getDownloader(this) can report finished files
 * through fileDownloaded and take its Context from getContext.
 */
class ContentPresenter constructor(private val mView: ContentView, private val mModel: ContentModel, schedulers: RxSchedulers, disposable: CompositeDisposable) :
        BasePresenter(schedulers, disposable, mView, mModel), Downloader.Listener {
    fun getMModel(): ContentModel = mModel

    /**
     * Reacts only to request code 111 with RESULT_OK; every other result is ignored. For action 1
     * or 3 it shows a tutorial when an item is attached and otherwise a posted toast. Action 2 or
     * 4 shows the drafted toast, and any other action value does nothing.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra(AppScope.SOCIAL_ITEM_ACTION)) {
                when (data.getIntExtra(AppScope.SOCIAL_ITEM_ACTION, -1)) {
                    1, 3 ->
                        if (data.hasExtra(AppScope.SOCIAL_ITEM)) {
                            // Only a parcel that is a SocialContentCard and not a SocialCard
                            // reaches showTutorialContent; any other parcel type is dropped
                            // without a message.
                            if (data.getParcelableExtra<Parcelable>(AppScope.SOCIAL_ITEM) !is SocialCard
                                    && data.getParcelableExtra<Parcelable>(AppScope.SOCIAL_ITEM) is SocialContentCard) {
                                mModel.showTutorialContent(data.getParcelableExtra<Parcelable>(AppScope.SOCIAL_ITEM) as SocialContentCard)
                            }
                        } else {
                            SingletonContext.displayToastMessage(SingletonContext.getString(R.string.social_posted_message))
                        }
                    2, 4 -> SingletonContext.displayToastMessage(SingletonContext.getString(R.string.social_drafted_message))
                }
            }
            // Posted for every request 111 with RESULT_OK, even when data or the action extra is
            // missing, so that subscribers refresh their social pages.
            EventBus.getDefault().post(SocialUpdatePageAction())
        }
    }

    /**
     * The order matters: the model gets its team and chat flag first, then the view is built from
     * the model, and only then is loading started, because loading reads mModel.organization.
     */
    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)


        val fromChat: Boolean
        val team: Team?
        if (savedInstanceState != null && savedInstanceState.containsKey(TeamContentScope.AVAILABLE_ORGANIZATION)) {
            // From API 33 the typed getParcelable overload is used; older versions use the
            // deprecated untyped call followed by a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                team = savedInstanceState.getParcelable(TeamContentScope.AVAILABLE_ORGANIZATION, Team::class.java)
            } else {
                @Suppress("DEPRECATION")
                team = savedInstanceState.getParcelable(TeamContentScope.AVAILABLE_ORGANIZATION) as Team?
            }
            fromChat = savedInstanceState.getBoolean(TeamContentScope.FROM_CHAT_SHARED)
            // Clearing removes every key from this Bundle, so any later reader of the same
            // savedInstanceState object finds it empty.
            savedInstanceState.clear()
        } else {
            team = null
            fromChat = false
        }

        // getTeamContentSections dereferences mModel.organization with !!, so after this call the
        // model must hold a non-null team, even when null was passed in.
        mModel.initOrganization(team)
        mModel.isFromChat(fromChat)

        mView.initView(mModel)

        getTeamContentSections(mModel.organization)
        // Each subscription goes into the shared CompositeDisposable, so BasePresenter's
        // disposable owns its lifetime.
        mDisposable.add(respondToClick())
        mDisposable.add(respondToMenuClick())
        mDisposable.add(respondToInerItemClick())
    }

    /**
     * Action 1 opens the bottom-sheet menu for the clicked item, and action 0 opens or downloads
     * its content. Any other action value is only logged.
     */
    private fun respondToInerItemClick(): Disposable {
        return mView.itemInsideClicks().subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    Timber.d("contentInerSectionActionId: %s", it.action)

                    when (it.action) {
                        1 -> {
                            actionMenu(true, it)
                        }
                        0 -> {
                            showActionItem(it.contentSectionItem)
                        }
                    }
                }
    }

    /**
     * Picks one of two loading paths from the team's sharedContent flag. In both, the list is
     * filled on the main thread, and the skeleton is hidden after an AppScope.DURATION_1000
     * millisecond delay, or at once with an error.
     */
    private fun getTeamContentSections(organization: Team?) {
        Timber.d("getTeamContentSections: TeamContentPresenter")
        // The flag is read from the model's team, while the name and teamId come from the
        // organization parameter; init passes the same object. Both are dereferenced with !!.
        val teamData = mModel.organization!!
        if (teamData.sharedContent) {
            mDisposable.add(
                    mModel.getSharedContent()
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .flatMap { t ->
                                val sharedContent = t.body()
                                // A null body, for example from an error response, is passed to
                                // doError and the list is not initialized. The Response is still
                                // emitted, so the skeleton is hidden either way.
                                if (sharedContent != null) {
                                    mModel.createSharedContent(sharedContent)
                                    // The list content is the subset returned by getSharedWithMy
                                    // for this team's name, taken after createSharedContent has
                                    // stored the full response.
                                    mModel.initContent(mModel.getSharedWithMy(organization!!.name))
                                    mView.initContentList(mModel)
                                } else {
                                    doError(t)
                                }
                                Observable.just(t)
                            }
                            .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe({
                                mView.hideSkeleton()
                            }, {
                                mView.hideSkeleton()
                                doError(it)
                            })
            )
        } else {
            // combineLatest emits once both requests have produced a response, and again whenever
            // either emits later, so the list is rebuilt for each combination.
            mDisposable.add(
                    Observable.combineLatest(mModel.getTeamContents(organization!!.teamId),
                            mModel.getTeamSections(organization.teamId),
                            BiFunction { teamContentR: Response<out Any?>, teamSectionR: Response<out Any?> ->
                                val teamSections: ArrayList<TeamSection>? = teamSectionR.body() as ArrayList<TeamSection>?
                                val teamContents: ArrayList<TeamContent>? = teamContentR.body() as ArrayList<TeamContent>?

                                if (teamSections != null) {
                                    // Example of the combiner: sections plus contents give
                                    // createSectionWithContent's result; sections with a null
                                    // contents body give the bare sections; a null sections body
                                    // reports the error and yields an empty list.
                                    if (teamContents != null) {
                                        mModel.createSectionWithContent(teamSections, teamContents)
                                    } else {
                                        teamSections
                                    }
                                } else {
                                    doError(teamSectionR)
                                    ArrayList<TeamSection>()
                                }
                            })
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .flatMap {
                                // Resets the flag on the team object, so code that reads
                                // sharedContent from the same object afterwards sees false.
                                organization.sharedContent = false
                                mModel.initContent(it)
                                // Runs on the Android thread because of the observeOn above, which
                                // the view calls need.
                                mView.initContentList(mModel)
                                Observable.just(it)
                            }
                            .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe({
                                mView.hideSkeleton()
                            }, {
                                mView.hideSkeleton()
                                doError(it)
                            })
            )
        }
    }

    /**
     * Only ExternalContent and SharableImage items do anything here. An item with a real extension
     * is downloaded, or a write permission is requested first. An item without an extension opens
     * its content URL.
     */
    private fun showActionItem(teamContentSectionItem: TeamContent) {
        when (teamContentSectionItem.getType()) {
            "ExternalContent",
            "SharableImage" -> {
                val extension = teamContentSectionItem.getExtension()
                // "EMPTY_EXTENSION" is treated the same as an empty or null extension and leads to
                // the URL branch.
                if (!RawTextUtils.isEmpty(extension) && extension != "EMPTY_EXTENSION") {
                    when (extension) {
                        "png",
                        "jpg",
                        "jpeg",
                        "bmp" -> {
                            // The activity must be both a PermissionActivity and a
                            // ContentActivity, or the casts throw ClassCastException. Image
                            // extensions pass true as the second DownloadContentModel argument;
                            // every other extension passes false.
                            if (mModel.getActivity() != null) {
                                // While the write-permission error is flagged, the request is made
                                // and the item is only stored. No download starts here;
                                // downloadContentModel keeps the item for a later
                                // downloadFileWithHistory call.
                                if ((mModel.getActivity() as PermissionActivity).isVisibilityPermissionWriteError) {
                                    (mModel.getActivity() as ContentActivity).requestPermission(mModel.permitionListener as PermissionListener, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    mModel.downloadContentModel = DownloadContentModel(teamContentSectionItem, true)
                                } else {
                                    mModel.downloadContentModel = DownloadContentModel(teamContentSectionItem, true)
                                    // The field is set before the call because
                                    // downloadFileWithHistory also reads
                                    // mModel.downloadContentModel with !!, not only its argument.
                                    downloadFileWithHistory(mModel.downloadContentModel!!)
                                }
                            }
                        }
                        "" -> {
                            if (mModel.getActivity() != null) {
                                if ((mModel.getActivity() as PermissionActivity).isVisibilityPermissionWriteError) {
                                    (mModel.getActivity() as ContentActivity).requestPermission(mModel.permitionListener as PermissionListener, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    mModel.downloadContentModel = DownloadContentModel(teamContentSectionItem, false)
                                } else {
                                    mModel.downloadContentModel = DownloadContentModel(teamContentSectionItem, false)
                                    downloadFileWithHistory(mModel.downloadContentModel!!)
                                }
                            }
                        }
                        else -> {
                            if (mModel.getActivity() != null) {
                                if ((mModel.getActivity() as PermissionActivity).isVisibilityPermissionWriteError) {
                                    (mModel.getActivity() as ContentActivity).requestPermission(mModel.permitionListener as PermissionListener, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    mModel.downloadContentModel = DownloadContentModel(teamContentSectionItem, false)
                                } else {
                                    mModel.downloadContentModel = DownloadContentModel(teamContentSectionItem, false)
                                    downloadFileWithHistory(mModel.downloadContentModel!!)
                                }
                            }
                        }
                    }
                } else {
                    // No file extension: open the content URL instead of downloading
                    val url = teamContentSectionItem.getContentUrl()
                    // An empty URL shows unexpected_error; otherwise the model's showActivity
                    // receives the URL.
                    if (RawTextUtils.isEmpty(url)) {
                        doError(SingletonContext.getString(R.string.unexpected_error))
                    } else {
                        mModel.showActivity(url)
                    }
                }
            }
            "SocialMarketing",
            "Any",
            "Website" -> {
                // These types, like any unknown type, are only logged.
                Timber.d("ACTION CLICKED: showActionItem")
            }
            else -> {
                Timber.d("ACTION CLICKED: showActionItem")
            }
        }
    }

    /**
     * Passing true builds the sheet through the view and shows it if the view assigned one; in
     * that case sendContentListItemModel must be non-null. Passing false hides the sheet and drops
     * the reference, so the next show builds a fresh one.
     */
    private fun actionMenu(actionShow: Boolean, sendContentListItemModel: SendContentListItemModel?) {
        if (actionShow) {
            //show
            mView.initBottomSheetMenu(mModel, sendContentListItemModel!!)
            if (mView.mBottomSheetDialog != null) mView.mBottomSheetDialog!!.show()
        } else {
            //dismiss
            if (mView.mBottomSheetDialog != null) mView.mBottomSheetDialog!!.hide()
            mView.mBottomSheetDialog = null
        }
    }

    /**
     * Handles two header views; clicks on any other view id are ignored.
     */
    private fun respondToClick(): Disposable {
        return mView.onClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    when (it) {
                        R.id.iv_home -> {
                            mModel.onBackPressedActivity()
                        }
                        R.id.header_avatar -> {
                            Timber.d("ContentPresenter: header_avatar")
                            // Team preview is skipped when the screen was opened from chat; the
                            // team is wrapped in a TeamContainer with the string "ANY".
                            if (!mModel.isFromChat) {
                                mModel.showTeamPreview(TeamContainer(mModel.organization, "ANY"))
                            }
                        }
                    }
                }
    }

    /**
     * Each menu action closes the sheet before acting, except download while the write-permission
     * error is flagged. There the sheet stays open until showPermissionError closes it.
     */
    private fun respondToMenuClick(): Disposable {
        return mView.onMenuClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    val teamContentSectionItem = it.sendContentListItemModel.contentSectionItem
                    when (it.viewId) {
                        R.id.ll_item_copy_base -> {
                            actionMenu(false, null)
                            // An empty content URL shows copy_error. Otherwise the URL is copied,
                            // and doError is also used to show the copied_to_clipboard message.
                            if (!RawTextUtils.isEmpty(teamContentSectionItem.getContentUrl())) {
                                //Copy to clipboard
                                ClipboardUtility.copyToClipboard(mModel.getActivity(), teamContentSectionItem.getContentUrl())
                                //Show message
                                doError(SingletonContext.getString(R.string.copied_to_clipboard))
                            } else {
                                doError(SingletonContext.getString(R.string.copy_error))
                            }
                        }
                        R.id.ll_item_share_or_post_base -> {
                            actionMenu(false, null)
                            shareSocial(teamContentSectionItem)
                        }
                        R.id.ll_item_share_to_chat_base -> {
                            actionMenu(false, null)
                            // Chat sharing uses getSharedURL rather than getContentUrl; an empty
                            // value shows a fixed message.
                            val url = teamContentSectionItem.getSharedURL()
                            if (RawTextUtils.isEmpty(url)) {
                                doError("Unable to share link")
                            } else {
                                mModel.showChatHistory(url)
                            }

                        }
                        R.id.ll_item_add_to_websites_base -> {
                            actionMenu(false, null)
                            // The model is stored because addWebsiteAction, called later with the
                            // name from the dialog, reads mModel.menuActionModel with !!.
                            mModel.menuActionModel = it
                            mModel.showSiteNameDialog()
                        }
                        R.id.ll_item_add_email_base -> {
                            actionMenu(false, null)
                            addEmailAction(it)
                        }
                        R.id.ll_item_download_base -> {
                            if ((mModel.getActivity() as PermissionActivity).isVisibilityPermissionWriteError) {
                                (mModel.getActivity() as ContentActivity).requestPermission(mModel.permitionListener as PermissionListener, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                mModel.downloadContentModel = DownloadContentModel(teamContentSectionItem, false)
                            } else {
                                actionMenu(false, null)
                                mModel.downloadContentModel = DownloadContentModel(teamContentSectionItem, false)
                                downloadFileWithHistory(mModel.downloadContentModel!!)
                            }
                        }
                    }
                }
    }

    /**
     * Shows progress and blocks the UI, then unblocks and hides progress on both success and
     * error. A non-null body shows website_added; a null body passes the Response to doError.
     */
    fun addWebsiteAction(siteName: String) {
        mView.showProgress()
        mModel.blockUi()

        mDisposable.add(mModel.addContentWebsite(mModel.menuActionModel!!, siteName)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    if (it.body() != null) {
                        doError(SingletonContext.getString(R.string.website_added))
                    } else {
                        doError(it)
                    }
                    mModel.unblockUi()
                    mView.hideProgress()
                }, {
                    mModel.unblockUi()
                    mView.hideProgress()
                    doError(it)
                })
        )
    }

    /**
     * Same progress and blocking pattern as addWebsiteAction, keyed by the item's template id.
     * Here a null body shows unexpected_error instead of passing the Response to doError.
     */
    private fun addEmailAction(menuActionModel: MenuActionModel) {
        mView.showProgress()

        mModel.blockUi()

        mDisposable.add(mModel.addContentEmail(menuActionModel.sendContentListItemModel.contentSectionItem.getTemplateId())
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    if (it.body() != null) {
                        doError(SingletonContext.getString(R.string.email_added))
                    } else {
                        doError(SingletonContext.getString(R.string.unexpected_error))
                    }

                    mModel.unblockUi()
                    mView.hideProgress()
                }, {
                    mModel.unblockUi()
                    mView.hideProgress()
                    doError(it)
                })
        )
    }

    /**
     * Raw template id 0 opens the content-card editor and 1 opens the post editor. Before either
     * editor opens, the card's post id, landing page, landing page id and created and posted dates
     * are cleared. Other ids show unknown_content_type, and a null item or card shows
     * unexpected_error.
     */
    private fun shareSocial(teamContentSectionItem: TeamContent?) {
        if (teamContentSectionItem != null) {
            when (teamContentSectionItem.getRawTemplateId()) {
                0 -> {
                    val socialContentCard: SocialContentCard? = teamContentSectionItem.getSocialContentCard()
                    if (socialContentCard != null) {
                        socialContentCard.contentMarketingPostID = null
                        socialContentCard.landingPage = null
                        socialContentCard.landingPageID = null
                        socialContentCard.createdOn = null
                        socialContentCard.postedOn = null

                        mModel.showEditorSocialContentView(socialContentCard, true)
                    } else {
                        doError(SingletonContext.getString(R.string.unexpected_error))
                    }
                }
                1 -> {
                    Timber.d("I")
                    val socialCard: SocialCard? = teamContentSectionItem.getSocialCard()
                    if (socialCard != null) {
                        socialCard.socialMediaMessageID = null
                        socialCard.landingPage = null
                        socialCard.landingPageID = null
                        socialCard.createdOn = null
                        socialCard.postedOn = null

                        mModel.showEditorSocialPostContentView(socialCard)
                    } else {
                        doError(SingletonContext.getString(R.string.unexpected_error))
                    }
                }
                else -> {
                    doError(SingletonContext.getString(R.string.unknown_content_type))
                }
            }
        } else {
            doError(SingletonContext.getString(R.string.unexpected_error))
        }
    }

    /**
     * A null argument shows the generic error. Otherwise the work runs on the runOnBackground
     * scheduler: an item to be shown at once whose file already exists in Downloads is opened. Any
     * other item is handed to the Downloader, which reports back through fileDownloaded.
     */
    fun downloadFileWithHistory(downloadContentModel: DownloadContentModel?) {
        if (downloadContentModel == null) {
            doError(SingletonContext.getString(R.string.error))
        } else {
            mDisposable.add(
                    Observable.just(downloadContentModel)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.runOnBackground())
                            .subscribe({
                                // The check reads mModel.downloadContentModel, not the emitted
                                // item; callers in this class pass that same object, so the field
                                // must be non-null.
                                if (mModel.downloadContentModel!!.immediatelyShow() && getFileExist().exists()) {
                                    try {
                                        Timber.d("File to show")
                                        // The MIME type comes from the URLConnection opened on the
                                        // local file's URL, while the Uri passed on is the remote
                                        // content URL.
                                        showFile(Uri.parse(it.contentSectionItem.getContentUrl()), getFileExist().toURI().toURL().openConnection().contentType)
                                    } catch (exc: IOException) {}
                                } else {

                                    SingletonContext.displayToastMessage(SingletonContext.getString(R.string.downloading), 0)

                                    Timber.d("File to download")

                                    // When the model has no Downloader, nothing is downloaded,
                                    // although the downloading toast has already been shown.
                                    val downloader: Downloader? = mModel.getDownloader(this@ContentPresenter)
                                    if (downloader != null) {
                                        val uri = Uri.parse(it.contentSectionItem.getContentUrl())
                                        // A null title is replaced by an empty string, so the
                                        // download is still named.
                                        downloader.download(it.contentSectionItem.getTitle() ?: "", it.contentSectionItem.getExtension(), uri)
                                    }
                                }

                            }, {
                                doError(it)
                            }))
        }
    }

    /**
     * Returns a File for the absolute path built by getUriString, which is the place where a
     * finished download is looked up.
     */
    private fun getFileExist(): File {
        return File(getUriString().getAbsolutePath())
    }


    /**
     * Builds the path public Downloads/<domain name>/<title>.<extension>. Title and extension are
     * joined with a dot, so "Flyer" and "png" give "Flyer.png".
     */
    private fun getUriString(): File {
        // Requires downloadContentModel to be non-null. A null title appears as the text "null" in
        // the path, because Kotlin string concatenation renders null that way.
        return File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() +
                File.separator +
                mModel.getAccountTeamDomainName() +
                File.separator +
                mModel.downloadContentModel!!.contentSectionItem.getTitle() +
                "." +
                mModel.downloadContentModel!!.contentSectionItem.getExtension())
    }


    /**
     * Items flagged to show at once are opened directly. Others get a Snackbar reading
     * "title.extension" plus the downloaded text, shown for AppScope.DURATION_7000 milliseconds,
     * whose Open action opens the file.
     */
    override fun fileDownloaded(uri: Uri?, mimeType: String?) {
        if (mModel.downloadContentModel!!.immediatelyShow()) {
            showFile(uri, mimeType)
        } else {
            val snackbar = Snackbar
                    .make(mView.view(), "${mModel.downloadContentModel!!.contentSectionItem.getTitle()}.${mModel.downloadContentModel!!.contentSectionItem.getExtension()} ${SingletonContext.getString(R.string.downloaded)}", AppScope.DURATION_7000.toInt())
                    .setAction("Action", null)

            // The second setAction call replaces the first "Action" label and its null listener.
            val view = snackbar.getView()
            view.elevation = SingletonContext.getDimenPixel(R.dimen.card_elevation_x4).toFloat()
            val textView = view.findViewById(R.id.snackbar_text) as TextView
            textView.setTextColor(Color.WHITE)
            snackbar.setActionTextColor(SingletonContext.getColor(R.color.colorAccentStatic))
                    .setAction(SingletonContext.getString(R.string.open)) {
                        showFile(uri, mimeType)
                    }

            snackbar.show()
        }
    }

    /**
     * Downloader calls this; mModel.context must be non-null, or !! throws.
     */
    override fun getContext(): Context = mModel.context!!

    private fun showFile(uri: Uri?, mimeType: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                intent.setDataAndType(Uri.fromFile(getUriString()), mimeType)
            } else {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uri, mimeType)
            }
            mModel.getActivity()!!.startActivity(intent)
        } catch (e: Throwable) {
            // When no activity can take the intent, or any other Throwable occurs, UriUtility
            // opens the uri from the model's fragment, passing the extension when it is non-empty.
            // A null uri shows empty_result.
            try {
                val extension = mModel.downloadContentModel!!.contentSectionItem.getExtension()
                if (uri != null) {
                    if (RawTextUtils.isEmpty(extension)) {
                        UriUtility.showFile(mModel.fragment, uri)
                    } else {
                        UriUtility.showFile(mModel.fragment, uri, extension)
                    }
                } else {
                    doError(SingletonContext.getString(R.string.empty_result))
                }
            } catch (e1: Throwable) {
            }
        }
    }

    /**
     * Closes the bottom sheet left open by the permission branch of the download action, then
     * shows check_permissions.
     */
    fun showPermissionError() {
        actionMenu(false, null)
        doError(SingletonContext.getString(R.string.check_permissions))
    }

}
