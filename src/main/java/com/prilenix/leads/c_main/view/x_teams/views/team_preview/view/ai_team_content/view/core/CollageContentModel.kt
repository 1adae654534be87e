/*
 * Holds the state and actions behind a collage content screen, acting for its
 * CollageContentFragment. The fragment sets team, section and folder identifiers. contentList then
 * fetches a content section from the Eastus API using the stored token and contentID. setData
 * caches each fetched list as the current contents and in a map keyed by folder layer. Errors and
 * permission requests go back to the fragment, and results reach the host activity through
 * setResult before it finishes. contentID and mFolderLayer must be set before contentList and
 * setData read them.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageContentsContainer
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageTeamContent
import com.prilenix.leads._base_leadsy.utility.download.Downloader
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads._base_leadsy.view.PermissionListener
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.CollageContentFragment
import com.prilenix.leads.d_sales_engine.SalesAttachment.SalesAttachmentActivity
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger.SalesMessageScope
import com.prilenix.leads.d_social_editor.social_edit.SocialPostCreatorActivity

import io.reactivex.Observable

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.keyboard_events.util.KeyUtil

import kotlin.Pair

import retrofit2.Response

import timber.log.Timber

/**
 * The fragment's host activity is cast to RxAppCompatActivity for BaseModel, so a non-null host of
 * another type throws ClassCastException at construction.
 */
class CollageContentModel(
    val permitionListener: CollageContentFragment,
    val mRxSchedulers: RxSchedulers,
    apiHolder: APIServiceHolder,
    rxSharedPreferences: RxSharedPreferences?
) : BaseModel(permitionListener.activity as RxAppCompatActivity?, rxSharedPreferences) {

    var teamID: Int = 0
    var contentID: Int = 0
    var contentSectionName = ""

    var mFolderID: Int = 0
    var mFolderLayer: Int = 0

    /**
     * Maps a folder layer to the title and list shown at that layer; calling setData again for the
     * same layer replaces the earlier entry.
     */
    var contentMap: HashMap<Int, Pair<String, ArrayList<CollageTeamContent>>>? = null
        private set

    val context: Context? get() = permitionListener.context

    var contents: ArrayList<CollageTeamContent>? = null
        private set

    var content: CollageTeamContent? = null

    private val mUplineApi: UplineApi? = apiHolder.apiUpline()
    private val mApiEastus: EastusApi? = apiHolder.apiEastus()
    private var mDownloader: Downloader? = null
    var downloadContentModel: DownloadCollageContentModel? = null

    val fragment: Fragment?
        get() = permitionListener

    override fun showErrorDialog(throwable: Throwable) {
        permitionListener.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        permitionListener.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        permitionListener.showErrorMessage(errorMessage)
    }

    /**
     * Sends the chosen image and its cropped flag back to the caller, then closes the activity.
     */
    fun setActivityResult(image: String?, isCropped: Boolean) {
        val intent = Intent()
        intent.putExtra(AppScope.SECTION_IMAGE_ITEM, image)
        intent.putExtra(AppScope.SECTION_IMAGE_CROPPED, isCropped)
        // With no activity attached, no result is set and nothing is finished.
        activity?.run {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Creates a single Downloader lazily. The first non-null listener is kept and later listeners
     * are ignored, and a null listener before creation returns null.
     */
    fun getDownloader(downloadListener: Downloader.Listener?): Downloader? {
        if (mDownloader == null && downloadListener != null) mDownloader = Downloader.newInstance(
            downloadListener,
            accountTeamDomainName
        )
        return mDownloader
    }

    fun setSectionTeamID(teamID: Int) {
        this.teamID = teamID
    }

    fun setSectionContentID(contentId: Int) {
        contentID = contentId
    }

    fun setSectionContentName(contentSectionName: String) {
        this.contentSectionName = contentSectionName
    }

    fun getContentTitle() : String { return contentSectionName }

    /**
     * An empty url does nothing, and if no app handles the ACTION_VIEW intent the exception is
     * swallowed, so the tap has no effect.
     */
    fun showActivity(url: String?) {
        if (!RawTextUtils.isEmpty(url)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                activity!!.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    fun setResultURL(url: String?) {
        val result = Intent()
        result.putExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_URL, url)
        activity?.setResult(Activity.RESULT_OK, result)
        Timber.d("finishActivity: @@@@@@ 3")
        finishActivity()
    }

    /**
     * Only these two host activity types are handled; under any other host no permission is
     * requested.
     */
    fun requestPermission() {
        if(permitionListener.activity is SocialPostCreatorActivity) {
            (permitionListener.activity as SocialPostCreatorActivity?)?.requestPermission(
                permitionListener as PermissionListener,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else if(permitionListener.activity is SalesAttachmentActivity) {
            (permitionListener.activity as SalesAttachmentActivity?)?.requestPermission(
                permitionListener as PermissionListener,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Each read builds a new request for the current contentID with a Bearer token header;
     * mApiEastus must not be null or this throws.
     */
    val contentList: Observable<Response<CollageContentsContainer>> get() =
        mApiEastus!!.getContentSection("Bearer " + tokenAccountInstance, contentID)

    /**
     * Empties the current list in place; contentMap entries are unaffected because they hold the
     * list passed to setData, not contents.
     */
    fun clearData() {
        contents?.clear()
    }

    fun hideSearchKeyboard() {
        if (permitionListener.activity != null) KeyUtil.hideKeyboard(
            permitionListener.activity!!
        )
    }

    /**
     * Copies the items into contents but stores the caller's own list in contentMap, so later
     * edits to values show up in the map and not in contents.
     */
    fun setData(values: ArrayList<CollageTeamContent>) {
        if (contents == null) contents = ArrayList()
        contents?.clear()
        contents?.addAll(values)

        //add Map
        addMapData(mFolderLayer, getContentTitle(), values)
    }

    fun addMapData(contentLayer: Int, title: String, values: ArrayList<CollageTeamContent>?) {
        if (values != null) {
            if (contentMap == null) contentMap = HashMap()
            contentMap!![contentLayer] = Pair(title, values)
        }
    }

    fun sortContent(contents: List<CollageTeamContent>): List<CollageTeamContent> {
        val al: MutableList<CollageTeamContent> = ArrayList(contents.size)
        for (i in contents.indices) al.add(contents[i])

        // Sorting descending and then reversing gives ascending order, for example orders 3,1,2
        // become 3,2,1 and then 1,2,3. Because the sort is stable, items with equal order end up
        // in reverse of their input order.
        return al.sortedByDescending { it.order }.reversed()
    }

    fun setFolderLayer(folderLayer: Int) { mFolderLayer = folderLayer }

    val folderLayer get() = mFolderLayer

    fun setFolderID(folderID: Int) { mFolderID = folderID }

    val folderID get() = mFolderID

}
