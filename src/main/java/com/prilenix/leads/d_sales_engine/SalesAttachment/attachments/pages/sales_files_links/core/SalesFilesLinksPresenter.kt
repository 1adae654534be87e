/*
 * Drives a screen that lists the user's own files or links next to content shared by teams, for
 * the tab ID read from the saved state. init stores the tab ID in the model, subscribes to three
 * click streams from the view, then calls initData. initData combines the user's content, own team
 * and joined teams into the model. When teams exist, getTeamContent then loads the selected team's
 * content and filters it by tab through getTeamContentByTabID, and picking another team in the
 * spinner repeats that load. Each load blocks the UI and shows the shared full-screen dialog, and
 * its result and error branches unblock and dismiss it again. All subscriptions are kept in the
 * shared CompositeDisposable.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core

import android.os.Bundle
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContent
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesContentItem
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger.SalesAttachmentsScope
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.TabItemSelectedListener

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3

import java.text.ParseException

import kom.raw.base_app.utilits.ClipboardUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreenPD
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import retrofit2.Response

class SalesFilesLinksPresenter(
    private val mView: SalesFilesLinksView,
    private val mModel: SalesFilesLinksModel,
    schedulers: RxSchedulers?,
    disposable: CompositeDisposable?
) : BasePresenter(schedulers!!, disposable!!, mView, mModel),
    TabItemSelectedListener {

    /**
     * One dialog is created up front and reused by every load, so each show in initData,
     * getDeleteContent and onSpinnerItemSelected is paired with a dismiss on that load's result or
     * error branch.
     */
    private var mFullScreenProgressDialogLoad: RawGIFFullScreenPD = createFullScreenProgressDialog(mModel.activity, "")

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The tab ID comes only from the bundle under SALES_FILES_LINKS_TYPE, and the bundle is
        // cleared once it is read; without that key the model's back-press handler runs instead.
        if (savedInstanceState != null && savedInstanceState.containsKey(SalesAttachmentsScope.Names.SALES_FILES_LINKS_TYPE)) {
            mModel.tabID = savedInstanceState.getInt(SalesAttachmentsScope.Names.SALES_FILES_LINKS_TYPE)
            savedInstanceState.clear()
        } else
            mModel.onBackPressedActivity()

        // initData and the click handlers push lists and state into the view, so initView runs
        // before any of them.
        mView.initView(mModel)
        respondToClick()
        clickMyImagesItemClickListener()
        clickTeamImagesItemClickListener()
        initData()

    }

    /**
     * Only two click IDs are handled: the my-images section action asks the model to show team
     * content, and the swipe-refresh ID restarts initData and hides the refresh indicator at once
     * rather than when the reload finishes.
     */
    private fun respondToClick() {
        mDisposable.add(mView.itemClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                when (it) {
                    R.id.tv_section_action_my_images -> mModel.showTeamContent()
                    AppScope.SWIPE_REFRESH_ID -> {
                        initData()
                        mView.hideRefresh()
                    }
                }
            })
    }

    /**
     * Each event carries an action code and an item: 0 asks the model for a delete dialog by the
     * item's id, 1 copies the item's value and reports the copied message through doError, and 2
     * hands the item to the model as the result. Any other code is ignored.
     */
    private fun clickMyImagesItemClickListener() {
        mDisposable.add(mView.onMyImagesItemClick()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                when (it.action) {
                    0 -> mModel.showDeleteDialogByTabID(it.value.id)
                    1 -> {
                        ClipboardUtility.copyToClipboard(mModel.activity, it.value.value)
                        doError(SingletonContext.getString(R.string.copied_to_clipboard))
                    }
                    2 -> {
                        val value = it.value
                        mModel.setResult(value)
                    }
                }
            })
    }

    /**
     * A tapped team item carries no action code and always becomes the model's result.
     */
    private fun clickTeamImagesItemClickListener() {
        mDisposable.add(mView.onTeamImagesClick()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                mModel.setResult(it)
            })
    }

    /**
     * Starts the full reload; the loading state it sets is cleared either here or, when teams
     * exist, at the end of getTeamContent.
     */
    fun initData() {
        mModel.blockUi()
        mFullScreenProgressDialogLoad.show()

        // combineLatest emits only after all three model sources have emitted at least once, and
        // again whenever any of them emits later. Each emission reruns the combiner, which writes
        // into the model.
        mDisposable.add(Observable
            .combineLatest(
                mModel.getContentByType(),
                mModel.getOwnTeam(),
                mModel.getJoinedTeams(),
                Function3 { myImages: Response<*>, teamOwner: Response<*>, teamsJoined: Response<*> ->
                    val salesContent = myImages.body() as ArrayList<SalesContentItem>?
                    val ownTeam = teamOwner.body() as Team?
                    val joinedTeams = teamsJoined.body() as ArrayList<Team>?

                    // succeeds only when own content arrived; teams are added when present
                    return@Function3 salesContent?.run {

                        mModel.setSalesContent(salesContent)
                        ownTeam?.run { mModel.addOwnTeam(ownTeam) }
                        joinedTeams?.run { mModel.addJoinedTeams(joinedTeams) }

                        true
                    } ?: false
                })
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                // The team spinner is set up before the result flag is checked, so it runs even
                // when no own content arrived. With teams, the team at index 0 becomes the
                // selected one.
                if (mModel.getTeams().size > 0) {
                    mModel.setSelectedTeam(mModel.getTeams()[0])
                    mView.hideTeamsSpinner(false)
                } else
                    mView.hideTeamsSpinner(true)

                if (it) {
                    val pair = mModel.mSalesMyImages

                    // On tab 1 an entry is built with the AFFILIATE_LINK_TYPE string as both
                    // arguments and inserted at position 0 of the list that mSalesMyImages
                    // returns, so it shows first in the own list.
                    if (mModel.tabID == 1)
                        pair.add(0,
                            SalesContentItem(
                                SingletonContext.getString(R.string.AFFILIATE_LINK_TYPE),
                                SingletonContext.getString(R.string.AFFILIATE_LINK_TYPE)
                            )
                        )

                    mView.initMyImages(pair)

                    // With teams, unblocking and dismissal are left to getTeamContent. Without
                    // teams they happen here, and the empty view is requested only if own items
                    // are also empty: 0 teams and 0 items gives true, while 0 teams and 3 items
                    // gives false.
                    if (mModel.getTeams().size > 0)
                        getTeamContent()
                    else {
                        mModel.unblockUi()
                        mFullScreenProgressDialogLoad.dismiss()


                        val is_teams_empty = mModel.getTeams().size == 0
                        val is_images_empty = mModel.mSalesMyImages.size == 0

                        mView.setEmptyViewParams(is_teams_empty && is_images_empty)
                    }

                    // The spinner is built only when the model reports that it needs it. The flag
                    // is cleared first, and this presenter is passed as the listener with index 0
                    // selected, matching the team picked above.
                    if (mModel.isNeedInitTeams()) {
                        mModel.isSpinnerNeedInit = false
                        mView.initTeamsSpinner(mModel, 0, this)
                    }


                } else {
                    // A false result only ends the loading state; lists already in the view stay
                    // as they were.
                    mModel.unblockUi()
                    mFullScreenProgressDialogLoad.dismiss()
                }
            }, {
                // Stream errors end the loading state and go to doError; no lists are changed.
                mModel.unblockUi()
                mFullScreenProgressDialogLoad.dismiss()
                it?.run { doError(it) }
            })
        )
    }

    /**
     * Deletes one item by content ID. On HTTP 200 a tab-specific message is shown (tab 0 file
     * link, tab 1 link, none for other tabs) and initData reloads everything, showing the dialog
     * again. Any other code sends the response to doError.
     */
    fun getDeleteContent(contentID: Int) {
        mModel.blockUi()
        mFullScreenProgressDialogLoad.show()

        mDisposable.add(mModel
            .getDeleteContent(contentID)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                mModel.unblockUi()
                mFullScreenProgressDialogLoad.dismiss()
                if (it.code() == 200) {

                    when (mModel.tabID) {
                        0 -> doError(SingletonContext.getString(R.string.file_link_deleted))
                        1 -> doError(SingletonContext.getString(R.string.link_deleted))
                    }

                    initData()
                } else
                    doError(it)
            }, {
                mModel.unblockUi()
                mFullScreenProgressDialogLoad.dismiss()
                it?.run { doError(it) }
            })
        )
    }

    /**
     * Loads the content of the team whose ID getSelectedTeamID_2 returns. It is the last step of
     * initData when teams exist and of onSpinnerItemSelected, so it is where those loading states
     * end.
     */
    private fun getTeamContent() {
        mDisposable.add(mModel
            .getTeamContents(mModel.getSelectedTeamID_2())
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                mModel.unblockUi()
                mFullScreenProgressDialogLoad.dismiss()
                val teamContents = it.body()

                // A null body goes to doError. Otherwise the filtered list and the teams go to the
                // view, and the empty view again depends on both teams and own items being empty.
                if (teamContents != null) {
                    val list = getTeamContentByTabID(teamContents)
                    mView.initTeamImages(list, mModel.getTeams())

                    val is_teams_empty = mModel.getTeams().size == 0
                    val is_images_empty = mModel.mSalesMyImages.size == 0

                    mView.setEmptyViewParams(is_teams_empty && is_images_empty)
                } else
                    doError(it)

            }, {
                mModel.unblockUi()
                mFullScreenProgressDialogLoad.dismiss()
                it?.run { doError(it) }
            })
        )
    }

    /**
     * Maps team content to list items for the current tab; any tab ID other than 0 or 1 gives an
     * empty list.
     */
    private fun getTeamContentByTabID(teamContents: ArrayList<TeamContent>): ArrayList<SalesContentItem> {

        val list = ArrayList<SalesContentItem>()
        if (mModel.tabID == 0) {
            teamContents.forEach {
                // Tab 0 keeps ExternalContent that has both a URL and an extension, and every
                // SharableImage whatever its URL or extension. For example, ExternalContent with a
                // URL and no extension is dropped here but kept on tab 1.
                if (
                    (!RawTextUtils.isEmpty(it.getContentUrl())
                            && !RawTextUtils.isEmpty(it.getExtension())
                            && it.getType() == "ExternalContent")
                    || it.getType() == "SharableImage"
                )
                    list.add(
                        SalesContentItem(
                            null,
                            it.getContentUrl(),
                            null,
                            it.getTitle() ?: "",
                            it.getExtension()
                        )
                    )
            }

        } else if (mModel.tabID == 1) {
            teamContents.forEach {
                // Tab 1 keeps only SocialMarketing templates and ExternalContent without an
                // extension; other types are skipped.
                when (it.getType()) {
                    "SocialMarketing" -> {
                        val dataJson = it.getTemplateJson()
                        if (!TextUtils.isEmpty(dataJson)) {

                            // Any failure while parsing or building one card, including a null
                            // description hitting the non-null assertion, only prints the stack
                            // trace, so that card is skipped and the rest of the list is still
                            // built.
                            try {
                                // The template kind is chosen by substring: JSON containing
                                // socialMediaMessageID is read as SocialCard, otherwise JSON
                                // containing contentMarketingPostID is read as SocialContentCard,
                                // and JSON with neither adds nothing. When both appear, SocialCard
                                // wins.
                                if (dataJson.contains("socialMediaMessageID")) {

                                    val type = object : TypeToken<SocialCard>() {
                                    }.type
                                    val item = Gson().fromJson<SocialCard>(dataJson, type)
                                    item.run {
                                        list.add(
                                            SalesContentItem(
                                                null,
                                                redirectURL,
                                                null,
                                                description!!
                                            )
                                        )
                                    }

                                } else if (dataJson.contains("contentMarketingPostID")) {

                                    val type = object : TypeToken<SocialContentCard>() {
                                    }.type
                                    val item = Gson().fromJson<SocialContentCard>(dataJson, type)
                                    item.run {
                                        list.add(
                                            SalesContentItem(
                                                null,
                                                redirectURL,
                                                null,
                                                description!!
                                            )
                                        )
                                    }
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    }

                    "ExternalContent" -> {
                        // This is the counterpart of the tab 0 rule: only extensionless external
                        // content is listed here, and a missing title becomes an empty one.
                        if (RawTextUtils.isEmpty(it.getExtension()))
                            list.add(
                                SalesContentItem(
                                    null,
                                    it.getContentUrl(),
                                    null,
                                    it.getTitle() ?: "",
                                    it.getExtension()
                                )
                            )
                    }
                }
            }
        }
        return list
    }

    override fun onSpinnerItemSelected(index: Int) {
        // The spinner index is used directly on getTeams, so it must fall within that list and
        // follow the same order. The load then follows the same block, show and getTeamContent
        // path as initData.
        mModel.setSelectedTeam(mModel.getTeams()[index])
        mModel.blockUi()
        mFullScreenProgressDialogLoad.show()
        getTeamContent()
    }
}
