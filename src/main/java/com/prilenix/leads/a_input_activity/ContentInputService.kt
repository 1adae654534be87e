/*
 * Runs a custom input method that, instead of typing letters, lets the user browse teams, their
 * content sections and nested folders fetched through ContentInputServiceModel, and insert the
 * chosen item into the focused editor. onCreateInputView injects the model and builds four views
 * whose delegates call back into the click handlers here. On the first onStartInputView a
 * statistics call is sent with the stored token; on success it loads owned and then joined teams
 * and either opens the saved team or shows the team list. Choosing a team loads its sections and
 * the first section's contents, while folders push a layer into the model's map and back pops one.
 * Items are inserted as plain text, as a shortened link, or as an image downloaded through
 * Downloader and committed as rich content via FileProvider, with one shared container view
 * swapped between screens on the main looper.
 */
package com.prilenix.leads.a_input_activity

import android.app.AppOpsManager
import android.content.BroadcastReceiver
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.inputmethodservice.InputMethodService
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageContentsContainer
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageTeamContent
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSection
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem
import com.prilenix.leads._base_leadsy.utility.MimeUtils
import com.prilenix.leads._base_leadsy.utility.download.Downloader
import com.prilenix.leads.a_input_activity.core.ContentInputServiceModel
import com.prilenix.leads.a_input_activity.dagger.ContentInputServiceModule
import com.prilenix.leads.a_input_activity.dagger.DaggerContentInputServiceComponent
import com.prilenix.leads.a_input_activity.view.contentSections.NowsiteKeyboardContentSections
import com.prilenix.leads.a_input_activity.view.contentSections.NowsiteKeyboardContentSectionsDelegate
import com.prilenix.leads.a_input_activity.view.contents.NowsiteKeyboardContents
import com.prilenix.leads.a_input_activity.view.contents.NowsiteKeyboardContentsDelegate
import com.prilenix.leads.a_input_activity.view.service_container.KeyboardViewContainer
import com.prilenix.leads.a_input_activity.view.service_container.KeyboardViewContainerDelegate
import com.prilenix.leads.a_input_activity.view.teams.NowsiteKeyboardTeams
import com.prilenix.leads.a_input_activity.view.teams.NowsiteKeyboardTeamsDelegate
import com.prilenix.leads.a_splash.SplashActivity
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.list.NewTeamContentActionModel

import io.reactivex.Observable

import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.vimeo_exoplayer.utils.PublicValues

import timber.log.Timber

/**
 * Implements Downloader.Listener so the downloader created by getDownloader(this) reports finished
 * image files back through fileDownloaded and gets its context from getContext.
 */
class ContentInputService : InputMethodService(), Downloader.Listener {

    /**
     * Injected in onCreateInputView; it holds the disposables, preferences, schedulers and the
     * folder layer map used by every method below. Being lateinit, any use before
     * onCreateInputView throws, which is why onDestroy checks isInitialized.
     */
    @Inject
    lateinit var mModel: ContentInputServiceModel

    /**
     * Which screen the shared container shows: 0 for the team list, 1 for the section list, 2 for
     * the content list. It is assigned inside the posted runnables, so it changes only when the
     * view swap actually runs.
     */
    private var mCurrentSelectedViewID = 0

    /**
     * Assigned from getContentView on the first onStartInputView, not in onCreateInputView, so
     * every init*Container method relies on the keyboard having been shown at least once.
     */
    private lateinit var mKeyboardViewContainer: FrameLayout
    private lateinit var mKeyboardViewContainerDelegate: KeyboardViewContainerDelegate
    private lateinit var mTeamsContainer: View
    private lateinit var mContentSectionsContainer: View
    /**
     * Both the content list path and the back path place mContentViewDelegate.view here, so screen
     * 2 always reuses one content view whose data is replaced rather than a new view.
     */
    private lateinit var mContentSectionContainer: View
    private lateinit var mTeamViewDelegate: NowsiteKeyboardTeamsDelegate
    private lateinit var mContentSectionsViewDelegate: NowsiteKeyboardContentSectionsDelegate
    private lateinit var mContentViewDelegate: NowsiteKeyboardContentsDelegate

    /**
     * Filled by contentSections when a sections response with a body arrives; contentList reads it
     * in setSelectedSection, so a section list must have been received before any content response
     * is handled.
     */
    private lateinit var mTeamContentSections: ArrayList<NewTeamContentSection>

    /**
     * Counts consecutive 401 answers from statistics. With refreshTokenMaxCount at 3, the first
     * and second 401 each trigger refreshToken (count 1 and 2 are below 3), and the third shows
     * the logged-out state instead; a 200 resets it to 0.
     */
    private var refreshTokenCount = 0
    /**
     * Cleared by the first onStartInputView and set again by onFinishInputView, so the statistics
     * call and the whole team load repeat every time the keyboard is shown anew, not on each
     * restart within one showing.
     */
    private var isInitial = true //first keyboard open
    /**
     * Name and avatar of the last clicked team, set by onTeamClick before its requests start, so
     * contentList and folder navigation can pass them to the content view; empty when the team has
     * none.
     */
    private var mCurrentTeamName = ""
    private var mAvatarThumbnailImageUrl = ""
    /**
     * These builders are created with the service but produce nothing until their setup calls in
     * onCreateInputView return the delegates stored above.
     */
    private val keyboardContainer = KeyboardViewContainer()
    private val keyboardTeamsView = NowsiteKeyboardTeams()
    private val keyboardContentSectionsView = NowsiteKeyboardContentSections()
    private val keyboardContentsView = NowsiteKeyboardContents()
    private var refreshTokenMaxCount = 3

    /*downloader*/
    private var mDownloader: Downloader? = null

    override fun onCreateInputView(): View {
        // The view returned by the superclass is discarded; the keyboard's root comes from the
        // container delegate instead.
        super.onCreateInputView()
        Timber.d("InputMethodService: onCreateInputView")
        // Injection happens here, so mModel becomes usable only once the system first asks for the
        // input view, using the application-wide component.
        DaggerContentInputServiceComponent.builder()
            .appComponent(BaseApplication.appComponent)
            .contentInputServiceModule(ContentInputServiceModule())
            .build()
            .inject(this)
        // Evaluated once and passed to the container as a plain value; onSwitchKeyboard checks the
        // enabled list again at tap time.
        val onSwitchKeyboardEnabled = onSwitchKeyboardEnabled()
        // The five lambdas are passed positionally, so their order must match the container's
        // setup parameters: switch keyboard, new line, delete one, delete all, open the app.
        mKeyboardViewContainerDelegate = keyboardContainer.setup(
            layoutInflater,
            onSwitchKeyboardEnabled,
            { onSwitchKeyboard() },
            { onNewLine() },
            { onRemoveCharacter() },
            { onRemoveAll() },
            { onAppOpen() }
        )
        mTeamViewDelegate = keyboardTeamsView.setup(
            layoutInflater,
            mModel,
            { team -> onTeamClick(team) }
        )
        // Section clicks load that section's contents through contentList; the second lambda
        // returns to the team list.
        mContentSectionsViewDelegate = keyboardContentSectionsView.setup(
            layoutInflater,
            mModel,
            { model -> onContentSectionClick(model) },
            { goToTeams() }
        )
        // Callbacks for the content screen: back to teams, back one folder layer, item tap, and a
        // menu choice that loads another section the same way a section tap does.
        mContentViewDelegate = keyboardContentsView.setup(
            layoutInflater,
            mModel,
            { goToTeams() },
            { goToBack() },
            { content -> onContentClick(content) },
            { model -> onContentMenuClick(model) }
        )
        return mKeyboardViewContainerDelegate.getView()
    }

    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?
    ): Intent? {
        // From UPSIDE_DOWN_CAKE on, an app targeting that level must pass an export flag when
        // registering a receiver for non-system broadcasts or the call throws SecurityException;
        // the flag is added only when both the device and targetSdkVersion reach that level,
        // otherwise the plain two-argument overload is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return super.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
            }
        }
        return super.registerReceiver(receiver, filter)
    }

    override fun onStartInputView(editorInfo: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(editorInfo, restarting)
        Timber.d("InputMethodService: onStartInputView")
        if (isInitial) {
            // Passes (true, false) here, while the logged-out and repeated-401 paths pass (true,
            // true) to the same method.
            mKeyboardViewContainerDelegate.initInitialVisibility(true, false)
            isInitial = false
            // The content area is looked up only now, after the root view exists and is attached.
            mKeyboardViewContainer = mKeyboardViewContainerDelegate.getContentView()
            // Starts the load chain with the stored access token: statistics, then teams, then
            // joined teams and the selected team's content.
            statistics(mModel.mRxSharedPreferences.getString("TOKEN_ACCOUNT_CREATED").get())
        }
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        super.onFinishInputView(finishingInput)
        Timber.d("InputMethodService: onFinishInputView")
        isInitial = true
        // Resets the team view with a null list each time the keyboard hides, before the next
        // showing reloads it.
        mTeamViewDelegate.updateByDefaultTeams(mModel, null, false)
    }

    /*-----------------------------------------------------------------*/
    /*---region Init Containers  ------------------------------------->*/
    /*-----------------------------------------------------------------*/

    private fun initTeamsContainer() {
        // Posted to the main looper because some callers, such as the flatMap in getTeamsJoined,
        // run on a background scheduler, while views may only be changed on the main thread.
        Handler(Looper.getMainLooper()).post {
            mCurrentSelectedViewID = 0
            mTeamsContainer = mTeamViewDelegate.getView()
            // The container holds exactly one screen at a time; clearing first also detaches a
            // reused view, since adding a view that still has a parent throws.
            mKeyboardViewContainer.removeAllViews()
            mKeyboardViewContainer.addView(mTeamsContainer)
        }
    }

    private fun updateContentContainer() {
        Handler(Looper.getMainLooper()).post {
            mCurrentSelectedViewID = 2

            mContentSectionContainer = mContentViewDelegate.view
            mKeyboardViewContainer.removeAllViews()
            mKeyboardViewContainer.addView(mContentSectionContainer)

            //update data
            mModel.mFolderLayer -= 1

            val isEndOfLayer: Boolean = mModel.mFolderLayer > 0
            val pair: Pair<String?, ArrayList<CollageTeamContent>>? =
                mModel.contentMap!![mModel.mFolderLayer]

            // When the map has no entry for the layer the header falls back to "Folder" and an
            // empty list is shown.
            val header: String = pair?.first ?: "Folder"
            val imageUrl: String = mAvatarThumbnailImageUrl
            // The footer is left empty on back, while opening a folder passes the team name.
            val footerTitle = ""

            // The list is copied into a new ArrayList, so the view does not hold the same list
            // instance stored in the model's map.
            pair?.let { itPair ->
                mContentViewDelegate.updateData(
                    isEndOfLayer,
                    header,
                    imageUrl,
                    footerTitle,
                    ArrayList(itPair.second)
                )
            } ?: run {
                mContentViewDelegate.updateData(
                    isEndOfLayer,
                    header,
                    imageUrl,
                    footerTitle,
                    ArrayList()
                )
            }

        }
    }

    /**
     * Called only when a team has no sections, showing the section screen titled with the team
     * name.
     */
    private fun initContentSectionsContainer(header: String) {
        Handler(Looper.getMainLooper()).post {
            mCurrentSelectedViewID = 1
            mContentSectionsContainer = mContentSectionsViewDelegate.getView()
            mContentSectionsViewDelegate.setTitle(header)
            mKeyboardViewContainer.removeAllViews()
            mKeyboardViewContainer.addView(mContentSectionsContainer)
        }
    }

    private fun initContentSectionContainer(header: String) {
        // Only swaps the screen; contentList has already handed the data to the content view
        // before posting this.
        Handler(Looper.getMainLooper()).post {
            mCurrentSelectedViewID = 2
            mContentSectionContainer = mContentViewDelegate.view
            mKeyboardViewContainer.removeAllViews()
            mKeyboardViewContainer.addView(mContentSectionContainer)
        }
    }

    /*-----------------------------------------------------------------*/
    /*---endregion---------------------------------------------------->*/
    /*-----------------------------------------------------------------*/

    /*-----------------------------------------------------------------*/
    /*---region Network Logic ----------------------------------------*/
    /*-----------------------------------------------------------------*/

    override fun onDestroy() {
        // onDestroy can run without onCreateInputView ever having injected the model, hence the
        // isInitialized check; disposing stops pending requests from calling back into views
        // afterwards.
        if (::mModel.isInitialized && !mModel.mDisposable.isDisposed()) {
            mModel.mDisposable.dispose()
        }
        super.onDestroy()
    }

    private fun statistics(token: String) {
        // Without a stored login no request is sent and the container is put in the same state as
        // after too many 401s.
        if (mModel.isLoginExist()) {

            mModel.mDisposable.add(
                mModel.doSendStatisticKeyboard(token)
                    .subscribeOn(mModel.mRxSchedulers.runOnBackground())
                    .observeOn(mModel.mRxSchedulers.runOnBackground())
                    .subscribe({ loginResponse ->
                        when (loginResponse.code()) {
                            // Clears the model's teams before getTeams so each showing rebuilds
                            // the lists from empty rather than adding to the previous ones.
                            200 -> {
                                mModel.mDisposable.add(
                                    Observable.just(true)
                                        .subscribeOn(mModel.mRxSchedulers.runOnBackground())
                                        .observeOn(mModel.mRxSchedulers.androidThread())
                                        .subscribe({ 
                                            refreshTokenCount = 0
                                            mModel.clearTeams()
                                            getTeams()
                                        }) {}
                                )
                            }
                            // Any other status code, and any request error, is ignored, leaving
                            // the keyboard in its current state with no retry.
                            401 -> {
                                refreshTokenCount++
                                if (refreshTokenCount < refreshTokenMaxCount) {
                                    refreshToken()
                                } else {
                                    mKeyboardViewContainerDelegate.initInitialVisibility(
                                        true,
                                        true
                                    )
                                }
                            }
                            else -> {}
                        }
                    }, {})
            )
        } else {
            mKeyboardViewContainerDelegate.initInitialVisibility(true, true)
        }
    }

    private fun getTeams() {
        val loginExist = mModel.isLoginExist()
        if (loginExist) {
            // Every exit of the request below ends in hideProgress: directly on a null body or
            // error, or through getTeamsJoined on success.
            mKeyboardViewContainerDelegate.initContentVisibility(true)
            mModel.mDisposable.add(
                mModel.newTeams()
                    .delay(AppScope.DATA_RESPONSE_DELAY, TimeUnit.MILLISECONDS)
                    .subscribeOn(mModel.mRxSchedulers.runOnBackground())
                    .observeOn(mModel.mRxSchedulers.runOnBackground())
                    .subscribe({ teamsTextResponse ->
                        teamsTextResponse.body()?.let { itTeams: ArrayList<NewTeamItem> ->
                            mModel.mCountTeamsStartedLoad += itTeams.size
                            // Owned teams are sorted into the model first, and joined teams are
                            // fetched only afterwards, so the two loads never run at the same
                            // time.
                            mModel.createSortedOrgs(itTeams)
                            mModel.setIsTeamsAllLoaded(true)
                            mModel.setOwnedTeamsLoadFinished(true)
                            getTeamsJoined()
                        } ?: run {
                            mKeyboardViewContainerDelegate.hideProgress()
                            mModel.setOwnedTeamsLoadFinished(false)
                        }
                    })
                    { error ->
                        mKeyboardViewContainerDelegate.hideProgress()
                    })
        } else {
            mKeyboardViewContainerDelegate.initInitialVisibility(true, true)
        }
    }

    /**
     * The flatMap body runs on the background scheduler and does all the work; the emitted true
     * only carries the chain on to the delay and hideProgress.
     */
    private fun getTeamsJoined() {
        mModel.mDisposable.add(
            mModel.newJoinedTeams()
                .subscribeOn(mModel.mRxSchedulers.runOnBackground())
                .observeOn(mModel.mRxSchedulers.runOnBackground())
                .flatMap { itJoinedTeamsResponse ->
                    itJoinedTeamsResponse.body()?.let { itJoinedTeam ->
                        mModel.mCountJoinedTeamsStartedLoad += itJoinedTeam.size
                        mModel.createSortedOrgs(itJoinedTeam)
                        mModel.setIsJoinedTeamsAllLoaded(true)
                        Timber.d(
                            "--${mModel.getTeams().size}---------------------------------------------------------------------------------------------------------------------------------------------------------------"
                        )
                    } ?: mModel.setIsJoinedTeamsAllLoaded(false)

                    mTeamViewDelegate.updateByDefaultTeams(
                        mModel,
                        mModel.getTeams(),
                        false
                    )

                    // If the stored selected team id matches a loaded team, that team's content
                    // opens directly; otherwise the team list is shown.
                    val selectedTeam = getSelectedTeam(mModel.getTeams())
                    if (selectedTeam != null) {
                        onTeamClick(selectedTeam)
                    } else {
                        initTeamsContainer()
                    }

                    return@flatMap Observable.just(true)
                }
                .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mModel.mRxSchedulers.runOnBackground())
                .observeOn(mModel.mRxSchedulers.runOnBackground())
                .subscribe({
                    mKeyboardViewContainerDelegate.hideProgress()
                }) { error ->
                    mKeyboardViewContainerDelegate.hideProgress()
                }
        )
    }

    /**
     * Returns the first team whose non-null id equals the stored selected id, or null for an empty
     * list or no match. Example: stored id 7 and team ids [null, 3, 7] returns the third team; the
     * null id is skipped.
     */
    private fun getSelectedTeam(teams: ArrayList<NewTeamItem>): NewTeamItem? {
        if (teams.size > 0) {
            teams.forEach {
                val selectedTeamId = mModel.getSelectedTeamIdValue()
                if (it.id != null) {
                    if (selectedTeamId == it.id!!) {
                        return@getSelectedTeam it
                    }
                }
            }
        }
        return null
    }

    /**
     * Sections are fetched on io and handled on the Android thread; a null body or an error
     * changes nothing on screen.
     */
    private fun contentSections(teamID: Int, header: String) {
        mModel.mDisposable.add(
            mModel.newContentSections(teamID)
                .subscribeOn(mModel.mRxSchedulers.io())
                .observeOn(mModel.mRxSchedulers.androidThread())
                .subscribe({ sectionsResponse ->
                    if (sectionsResponse.body() != null) {
                        val sectionList: ArrayList<NewTeamContentSection> =
                            sectionsResponse.body()!!
                        mTeamContentSections = sectionList
                        mContentSectionsViewDelegate.setContentSections(sectionList)
                        if (sectionList.size > 0) {
                            //get contents of first section if exists
                            val contentID: Int = sectionList[0].id ?: -1
                            val contentTitle: String = sectionList[0].name ?: header
                            contentList(contentID, contentTitle)
                        } else {
                            // A team with no sections shows the section screen with the team name
                            // as its title.
                            initContentSectionsContainer(header)
                        }
                    }
                }, {})
        )
    }

    /**
     * Loads one section's contents; the section list, header, team name and avatar are all handed
     * to the content view together.
     */
    private fun contentList(contentID: Int, header: String) {
        mModel.mDisposable.add(
            mModel.newContent(contentID)
                .subscribeOn(mModel.mRxSchedulers.io())
                .observeOn(mModel.mRxSchedulers.androidThread())
                .subscribe({ contentResponse ->
                    val updatedSections = setSelectedSection(contentID, mTeamContentSections)
                    if (contentResponse.body()?.contents != null) {
                        //sort contents
                        val sortedContents =
                            mModel.sortContent(contents = contentResponse.body()!!.contents!!)
                        // mCurrentSelectedViewID is only ever set to 0, 1 or 2, so this branch
                        // runs on every response that has contents.
                        when (mCurrentSelectedViewID) {
                            0, 1, 2 -> {
                                //update content data
                                mContentViewDelegate.setData(
                                    header,
                                    mAvatarThumbnailImageUrl,
                                    mCurrentTeamName,
                                    updatedSections,
                                    ArrayList(sortedContents)
                                )
                            }
                        }
                        // Records the response as the folder map entry at the current
                        // mFolderLayer, the level that back navigation returns to.
                        initFirstLayer(contentResponse.body())
                    } else {
                        // Without contents an empty root layer is stored and an empty list shown,
                        // so back navigation still finds an entry.
                        initFirstLayer(null)
                        mContentViewDelegate.setData(
                            header,
                            mAvatarThumbnailImageUrl,
                            mCurrentTeamName,
                            updatedSections,
                            ArrayList()
                        )
                    }
                    //show content
                    initContentSectionContainer(header)
                }, {})
        )
    }

    /**
     * Inserts the shortened form of the link as text; on a null body or a request error the
     * original link is inserted instead, so a tap always inserts something.
     */
    private fun getShortLink(link: String) {
        mModel.mDisposable.add(
            mModel.getShortLink(link)
                .subscribeOn(mModel.mRxSchedulers.io())
                .observeOn(mModel.mRxSchedulers.androidThread())
                .subscribe({ itShortLinkResponse ->
                    itShortLinkResponse.body()?.let { itShortLink ->
                        setContentValue(currentInputConnection, itShortLink.string())
                    } ?: setContentValue(currentInputConnection, link)
                }, { setContentValue(currentInputConnection, link) })
        )
    }

    private fun refreshToken() {
        mModel.mDisposable.add(
            mModel.refreshToken()
                .subscribeOn(mModel.mRxSchedulers.runOnBackground())
                .observeOn(mModel.mRxSchedulers.androidThread())
                .subscribe({ refreshTokenResponse ->
                    refreshTokenResponse.body()?.let { itRefreshResponse ->
                        val token = itRefreshResponse.getToken()
                        val refreshToken = itRefreshResponse.getRefreshToken()
                        // Only a pair with both values non-empty replaces the stored tokens, so
                        // one token is never saved without the other; otherwise nothing happens
                        // and statistics is not retried.
                        if (!RawTextUtils.isEmpty(s = token) && !RawTextUtils.isEmpty(s = refreshToken)) {
                            mModel.mRxSharedPreferences.getString("TOKEN_ACCOUNT_CREATED").set(token!!)
                            mModel.mRxSharedPreferences.getString("TOKEN_REFRESH_CREATED")
                                .set(refreshToken!!)
                            // Retries statistics with the stored token; refreshTokenCount is not
                            // reset here, only by a 200 response, which caps the number of refresh
                            // rounds.
                            statistics(mModel.mRxSharedPreferences.getString("TOKEN_ACCOUNT_CREATED").get())
                        }
                    }
                }) {}
        )
    }

    /*-----------------------------------------------------------------*/
    /*---endregion---------------------------------------------------->*/
    /*-----------------------------------------------------------------*/

    /*-----------------------------------------------------------------*/
    /*---region Keyboard Logic ---------------------------------------*/
    /*-----------------------------------------------------------------*/

    /*change content section selection*/
    private fun setSelectedSection(
        contentID: Int,
        teamContentSections: ArrayList<NewTeamContentSection>
    ): ArrayList<NewTeamContentSection> {
        // Marks exactly the sections whose non-null id equals contentID. Example: contentID 5 and
        // ids [2, 5, null] gives false, true, false. The list is changed in place and returned, so
        // mTeamContentSections sees the same flags.
        for (i in teamContentSections.indices) {
            val id = teamContentSections[i].id
            if (id != null && contentID == id) {
                teamContentSections[i].isSelected = true
            } else {
                teamContentSections[i].isSelected = false
            }
        }
        return teamContentSections
    }

    /**
     * A null body stores an empty list and a header of five spaces only; the emoji plus five
     * spaces plus name format matches the headers built for folders in onContentClick.
     */
    private fun initFirstLayer(body: CollageContentsContainer?) {
        val contents = body?.contents ?: ArrayList()
        val emoji = body?.folderMetaData?.emoji ?: ""
        val header = emoji + "     " + (body?.name ?: "")
        mModel.initMapData(mModel.mFolderLayer, header, ArrayList(contents))
    }

    /*-----------------------------------------------------------------*/
    /*---endregion---------------------------------------------------->*/
    /*-----------------------------------------------------------------*/

    /*-----------------------------------------------------------------*/
    /*---region Keyboard Callbacks -----------------------------------*/
    /*-----------------------------------------------------------------*/

    /*change keyboard*/
    private fun onSwitchKeyboard() {
        // Rechecks at tap time that the stored input method is still enabled before switching; any
        // throwable is swallowed, so a failed switch leaves this keyboard active with no feedback.
        try {
            if (onSwitchKeyboardEnabled()) {
                val id = mModel.mRxSharedPreferences.getString("INPUT_MODE_ID").get()
                Timber.e("onSwitchKeyboard ---------------------- $id")
                switchInputMethod(id)
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * True only when the id stored under INPUT_MODE_ID equals the id of an enabled input method;
     * an empty enabled list skips the loop and returns false, as does any exception.
     */
    private fun onSwitchKeyboardEnabled(): Boolean {
        try {
            val id = mModel.mRxSharedPreferences.getString("INPUT_MODE_ID").get()
            val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            val enabledInputMethodList: List<InputMethodInfo> = imm.enabledInputMethodList
            for (i in 0..enabledInputMethodList.size - 1) {
                if (enabledInputMethodList.get(i).id.equals(id)) {
                    return true
                }
            }
        } catch (t: Throwable) {
            return false
        }
        return false
    }


    /*new line*/
    private fun onNewLine() {
        Timber.e("onNewLine ---------------------- CLICK")
        // Commits the system line separator; a newCursorPosition of 1 places the cursor after the
        // inserted text.
        val inputConnection = currentInputConnection
        (inputConnection.commitText(System.getProperty("line.separator"), 1))
    }

    /*remove character*/
    private fun onRemoveCharacter() {
        Timber.e("onRemoveCharacter ---------------------- CLICK")
        val inputConnection = currentInputConnection
        // With no selection one character before the cursor is deleted; with a selection,
        // committing an empty string replaces the selection.
        if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
            inputConnection.deleteSurroundingText(1, 0)
        } else {
            inputConnection.commitText("", 1)
        }
    }

    /*remove all characters*/
    private fun onRemoveAll() {
        Timber.e("onRemoveAll ---------------------- CLICK")
        val inputConnection = currentInputConnection
        // When the editor returns no extracted text the method returns without deleting anything.
        val length =
            inputConnection.getExtractedText(ExtractedTextRequest(), 0)?.text?.length ?: return
        // The full text length bounds both reads, so all text on either side of the cursor is
        // captured. Example: "hello" with the cursor after "he" gives before 2 and after 3,
        // deleting all five characters.
        val textBefore = inputConnection.getTextBeforeCursor(length, 0).length
        val textAfter = inputConnection.getTextAfterCursor(length, 0).length
        inputConnection.deleteSurroundingText(textBefore, textAfter)
    }

    /*Intent to app*/
    private fun onAppOpen() {
        Timber.e("onAppOpen ---------------------- CLICK")
        val intent = Intent(this, SplashActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a service, which has
        // no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /*on team click*/
    private fun onTeamClick(team: NewTeamItem?) {
        // A null team is ignored; name and avatar are stored before the request so contentList can
        // use them, and a missing id is sent as -1.
        team?.run {
            Timber.e("${team.id} -> TEAM ID ---------------------- CLICK")
            mCurrentTeamName = team.name ?: ""
            mAvatarThumbnailImageUrl = team.settings?.imageUrl ?: ""
            contentSections(team.id ?: -1, team.name ?: "")
        }
    }

    /*on content section click*/
    private fun onContentSectionClick(content: NewTeamContentActionModel?) {
        Timber.e("${content?.contentSection?.id} -> CONTENT SECTION ID ---------------------- CLICK")
        // A missing section yields id -1 and an empty header, which are still sent to contentList.
        val id = content?.contentSection?.id ?: -1
        val name = content?.contentSection?.name ?: ""
        contentList(id, name)
    }

    /*go to teams*/
    private fun goToTeams() {
        initTeamsContainer()
    }

    /*back*/
    private fun goToBack() {
        // Back pops one folder layer; see updateContentContainer.
        updateContentContainer()
    }

    /*on content click*/
    private fun onContentClick(contentItem: CollageTeamContent?) {
        Timber.e("${contentItem?.id} -> CONTENT ID ---------------------- CLICK")
        // Dispatches on contentType: inline text and text files insert getFileContentUrl directly,
        // files and links are shortened first, images are downloaded and committed as rich
        // content, folders open a nested layer, and any other type is ignored. A null item throws
        // here.
        when (contentItem!!.contentType) {
            /*send value as text*/
            "InlineText" -> {
                setContentValue(currentInputConnection, contentItem.getFileContentUrl())
            }
            /*send link content*/
            "File_Video",
            "File_Document",
            "File",
            "Link",
            "Link_Video" -> {
                // A missing URL is sent as an empty string and still goes through getShortLink.
                getShortLink(contentItem.getFileContentUrl() ?: "")
            }
            /*image downloader*/
            "File_Image" -> {
                // The download result comes back asynchronously in fileDownloaded, which commits
                // the image.
                onClickFile(
                    contentItem.getFileContentUrl() ?: "",
                    contentItem.name ?: "",
                    contentItem.getExtension() ?: ""
                )
            }
            /*send text file*/
            "File_Text" -> {
                setContentValue(currentInputConnection, contentItem.getFileContentUrl())
            }
            /*show nested content*/
            "Folder" -> {
                // Opening a folder raises the layer and stores its contents under it, so
                // updateContentContainer can later lower the layer and read the previous level.
                // Example: root at 0, open A to reach 1, open B inside to reach 2.
                mModel.mFolderLayer += 1

                //update data
                val contents = contentItem.contents
                val header = contentItem.getFolderMetaData().emoji + "     " + contentItem.name
                val imageUrl: String = mAvatarThumbnailImageUrl
                val footerTitle: String = mCurrentTeamName

                // A folder with null contents is still stored as an empty list, so back navigation
                // finds an entry for this layer.
                contents?.let { itContents ->
                    //update folder map
                    mModel.addMapData(
                        contentLayer = mModel.mFolderLayer,
                        title = header,
                        values = contents
                    )
                    //show data in new container
                    mContentViewDelegate.updateData(
                        true,
                        header,
                        imageUrl,
                        footerTitle,
                        ArrayList(itContents)
                    )
                } ?: run {
                    //update folder map
                    mModel.addMapData(
                        contentLayer = mModel.mFolderLayer,
                        title = header,
                        values = ArrayList()
                    )
                    //show data in new container
                    mContentViewDelegate.updateData(
                        true,
                        header,
                        imageUrl,
                        footerTitle,
                        ArrayList()
                    )
                }
            }
            else -> {
                /*Nothing*/
            }
        }
    }

    /*send content value*/
    private fun setContentValue(
        inputConnection: InputConnection,
        contentUrl: String?
    ) {
        // Shared by text items and short-link results; the cursor ends after the inserted text.
        inputConnection.commitText(contentUrl, 1)
    }

    /*on content menu click*/
    private fun onContentMenuClick(contentItem: NewTeamContentActionModel?) {
        // Behaves like a section tap: a missing section sends id -1 and an empty header to
        // contentList.
        Timber.e("${contentItem?.contentSection?.name} -> CONTENT SECTION ID ---------------------- CLICK")
        val id = contentItem?.contentSection?.id ?: -1
        val name = contentItem?.contentSection?.name ?: ""
        contentList(id, name)
    }

    /*-----------------------------------------------------------------*/
    /*---endregion---------------------------------------------------->*/
    /*-----------------------------------------------------------------*/

    /*-----------------------------------------------------------------*/
    /*---region Downloader -------------------------------------------*/
    /*-----------------------------------------------------------------*/

    override fun getContext(): Context {
        // Hands the service itself to Downloader as its context.
        return this
    }

    /**
     * The MIME type is guessed from the extension after the last dot in the URI string; the guess
     * becomes the clip's MIME type and the reported type serves as its label, and the reported
     * type is also used when nothing can be guessed. toFile accepts only file scheme URIs.
     */
    override fun fileDownloaded(uri: Uri?, mimeType: String?) {
        val file = uri.toString()
        val extension = getExtension(file)
        val guessMimeType = MimeUtils.guessMimeTypeFromExtension(extension)
        val description = mimeType!!
        doCommitContent(description, guessMimeType ?: description, uri!!.toFile())
    }

    private fun doCommitContent(
        description: String,
        mimeType: String,
        file: File
    ) {
        // input corresponds to input field
        val editorInfo = currentInputEditorInfo
        // check if application supports input
        if (!validatePackageName(editorInfo)) return

        // content URI for the file
        val contentUri = FileProvider.getUriForFile(
            this,
            "upline.com.upline.leads"
                    + SingletonContext.getString(R.string.file_provider_path),
            file
        )

        //granting permissions
        val flag: Int
        // From N_MR1 on, read access travels with commitContent as a flag; below that, read
        // permission is granted to the editor's package directly, and a failed grant is only
        // logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            flag = InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION
        } else {
            flag = 0
            try {
                grantUriPermission(
                    editorInfo.packageName,
                    contentUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } catch (e: Exception) {
                Timber.e(
                    "grantUriPermission failed packageName=%s contentUri=%s",
                    editorInfo.packageName,
                    contentUri
                )
            }
        }

        //creating content
        val inputContentInfoCompat = InputContentInfoCompat(
            contentUri,
            ClipDescription(description, arrayOf(mimeType)),
            null
        )

        //commit created content to app
        InputConnectionCompat.commitContent(
            currentInputConnection,
            currentInputEditorInfo,
            inputContentInfoCompat,
            flag,
            null
        )
    }

    /**
     * Rejects a missing editor or package name. From M on, any package is accepted; below M the
     * current binding's uid must own the package, since AppOpsManager.checkPackage throws
     * SecurityException on a mismatch, and that exception turns into false.
     */
    private fun validatePackageName(editorInfo: EditorInfo?): Boolean {
        /*check if app supports content*/
        if (editorInfo == null) {
            return false
        }
        val packageName = editorInfo.packageName
        if (packageName == null) {
            return false
        }
        // check if application supports content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true
        }
        val inputBinding = currentInputBinding
        if (inputBinding == null) {
            // no permissions
            return false
        }

        //check by permissions
        val mInputBindingUid = inputBinding.uid
        val appOpsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        return try {
            appOpsManager.checkPackage(mInputBindingUid, packageName)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Creates the downloader once, on the first call with a non-null listener; later listeners are
     * ignored, and a null listener before creation yields null.
     */
    fun getDownloader(
        downloadListener: Downloader.Listener?
    ): Downloader? {
        if (mDownloader == null) {
            if (downloadListener != null) {
                mDownloader = Downloader.newInstance(downloadListener, "Nowsite")
            }
        }
        return mDownloader
    }

    private fun onClickFile(
        url: String,
        title: String,
        extension: String
    ) {
        // The URL is parsed as given; the title and extension are passed on to Downloader, which
        // reports back through fileDownloaded.
        getDownloader(this)?.download(
            title,
            extension,
            Uri.parse(url)
        )
    }

    /**
     * Returns the text after the last dot, or PublicValues.KEY_UNKNOWN when there is no dot,
     * lowercased with Locale.ROOT so the result does not depend on the device locale. Example:
     * "files/Photo.JPG" gives "jpg".
     */
    fun getExtension(source: String): String {
        return source.substringAfterLast(".", PublicValues.KEY_UNKNOWN)
            .lowercase(Locale.ROOT)
    }

    /*-----------------------------------------------------------------*/
    /*---endregion---------------------------------------------------->*/
    /*-----------------------------------------------------------------*/
}
