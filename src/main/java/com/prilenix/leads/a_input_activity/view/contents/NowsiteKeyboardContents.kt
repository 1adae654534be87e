/*
 * Builds a keyboard panel that shows a team's content as a two-column staggered grid plus a
 * separate list of content sections, with a header avatar, a title and an empty state. setup
 * inflates the layout, attaches both RecyclerViews to their adapters, stores the navigation and
 * click callbacks, and subscribes to two PublishSubjects that the adapters emit clicks into.
 * Callers then use setData for the top level and updateData when entering a folder. Both refresh
 * the title, avatar and grid, then toggle the empty-state views by adapter item counts. setup must
 * run first, because the other members rely on lateinit fields and on views dereferenced with !!.
 */
package com.prilenix.leads.a_input_activity.view.contents

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageTeamContent
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSection
import com.prilenix.leads.a_input_activity.core.ContentInputServiceModel
import com.prilenix.leads.a_input_activity.view.contents.list.KeyboardCollageContentAdapter
import com.prilenix.leads.a_input_activity.view.contents.list.KeyboardMiniContentSectionsAdapter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.list.NewTeamContentActionModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.day_picker.TypefaceHelper

/**
 * View fields are nullable and stay null until setup assigns them; after that, most code
 * dereferences them with !!.
 */
class NowsiteKeyboardContents : NowsiteKeyboardContentsDelegate {

    private var keyboardView: ConstraintLayout? = null

    private var teamsContainer: RecyclerView? = null
    private var menuTeamsContainer: RecyclerView? = null
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private lateinit var mStaggeredGridLayoutManager: StaggeredGridLayoutManager
    private lateinit var mModel: ContentInputServiceModel

    private lateinit var mContext: Context

    private var goToTeamsButton: FrameLayout? = null
    private var goBackButton: FrameLayout? = null

    private var teamsTitle: TextView? = null
    private var teamsInitials: TextView? = null
    private var emptyTitle: TextView? = null
    private var emptyDescription: TextView? = null
    private var emptyTeamsContainer: RelativeLayout? = null
    private var teamsLogo: AppCompatImageView? = null
    private var teamsProgressBar: ProgressBar? = null

    private lateinit var mAdapter: KeyboardCollageContentAdapter
    private lateinit var mContentSectionsAdapter: KeyboardMiniContentSectionsAdapter

    /**
     * The grid layout manager and the collage adapter both receive this value, so they agree on
     * the column count.
     */
    private val SPAN_COUNT = 2

    /**
     * These default to empty lambdas, and setup replaces all four with the caller's handlers.
     */
    private var goToTeams: (()->Unit) = {}
    private var goToBack: (()->Unit) = {}
    private var onContentClick: ((CollageTeamContent)->Unit) = {}
    private var onContentMenuClick: ((NewTeamContentActionModel)->Unit) = {}

    /**
     * The sections adapter receives this subject and emits into it. It is exposed only as an
     * Observable, so outside code can subscribe but cannot emit.
     */
    private val mActionNewTeamContentListener : PublishSubject<NewTeamContentActionModel> = PublishSubject.create()
    fun respondNewTeamContentListener()
            : Observable<NewTeamContentActionModel> = mActionNewTeamContentListener

    /**
     * The collage adapter emits tapped items here, and respondToItemClick forwards each one to
     * onContentClick.
     */
    private val mItemClicks : PublishSubject<CollageTeamContent> = PublishSubject.create()
    fun onItemClicks() : Observable<CollageTeamContent> = mItemClicks


    /**
     * Returns this, so the caller gets the delegate interface. Each call inflates a new view and
     * adds two more subscriptions to mModel.mDisposable.
     */
    fun setup(
            layoutInflater: LayoutInflater,
            model: ContentInputServiceModel,
            goToTeams: (()->Unit),
            goToBack: (()->Unit),
            onContentClick: ((CollageTeamContent)->Unit),
            onContentMenuClick: ((NewTeamContentActionModel)->Unit)
    ): NowsiteKeyboardContentsDelegate {
        mContext = layoutInflater.context
        mContentSectionsAdapter = KeyboardMiniContentSectionsAdapter(mActionNewTeamContentListener)

        mLinearLayoutManager = LinearLayoutManager(layoutInflater.context)
        mStaggeredGridLayoutManager = StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)
        mAdapter = KeyboardCollageContentAdapter(mItemClicks, SPAN_COUNT)
        mModel = model
        // Inflated with no parent, so the root is not attached anywhere; callers obtain it through
        // view and place it themselves.
        keyboardView = layoutInflater.inflate(R.layout.content_input_layout_keyboard_content_view, null)
                        as ConstraintLayout

        teamsLogo = keyboardView!!.findViewById<View>(R.id.iv_teamLogo) as AppCompatImageView
        teamsInitials = keyboardView!!.findViewById<View>(R.id.tv_teamInitials) as TextView
        teamsTitle = keyboardView!!.findViewById<View>(R.id.tv_header) as TextView
        teamsProgressBar = keyboardView!!.findViewById<View>(R.id.progress_bar) as ProgressBar
        menuTeamsContainer = keyboardView!!.findViewById<View>(R.id.menu_recycler_view) as RecyclerView
        teamsContainer = keyboardView!!.findViewById<View>(R.id.recycler_view) as RecyclerView
        emptyTeamsContainer = keyboardView!!.findViewById<View>(R.id.rl_emptyContent) as RelativeLayout

        goToTeamsButton = keyboardView!!.findViewById<View>(R.id.fl_backButton) as FrameLayout
        goBackButton = keyboardView!!.findViewById<View>(R.id.fl_folderBackButton) as FrameLayout
        emptyTitle = keyboardView!!.findViewById<View>(R.id.tv_empty_title) as TextView
        emptyDescription = keyboardView!!.findViewById<View>(R.id.tv_empty_description) as TextView

        menuTeamsContainer!!.adapter = mContentSectionsAdapter
        menuTeamsContainer!!.layoutManager = mLinearLayoutManager

        // With this strategy the manager may move items between columns to close gaps left by
        // items of differing heights.
        mStaggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        teamsContainer!!.layoutManager = mStaggeredGridLayoutManager
        teamsContainer!!.adapter = mAdapter

        // The grid starts hidden; initEmptyState or initEmptyStateFolder shows it once there are
        // items.
        teamsContainer!!.visibility = View.GONE

        // The header uses the "poppins" family from TypefaceHelper in bold; if the family is null,
        // Typeface.create falls back to the default family in bold.
        teamsTitle!!.typeface = Typeface.create(
            if(layoutInflater.context != null)
                TypefaceHelper.get(layoutInflater.context!!, "poppins")
            else null,
            Typeface.BOLD
        )

        this.goToTeams = goToTeams
        this.goToBack = goToBack
        this.onContentClick = onContentClick
        this.onContentMenuClick = onContentMenuClick

        goToTeamsButton?.setOnClickListener { onGoToTeams() }
        goBackButton?.setOnClickListener { onGoBack() }

        // Adding both click subscriptions to the model's disposable container ties their lifetime
        // to it, so disposing that container stops the forwarding.
        mModel.mDisposable.add(respondToItemClick())
        mModel.mDisposable.add(respondToMenuItemClick())
        return this
    }

    private fun respondToItemClick() = onItemClicks().subscribe {
        onContentClick(it)
    }

    private fun respondToMenuItemClick() = respondNewTeamContentListener().subscribe {
        onContentMenuClick(it)
    }


    /**
     * Throws a NullPointerException if read before setup has inflated the layout.
     */
    override val view: ConstraintLayout get() = keyboardView!!


    /**
     * Top-level state: the teams button is always shown and the folder back button hidden. Unlike
     * updateData, this also replaces the content sections list.
     */
    override fun setData(
        title: String,
        imageUrl: String,
        currentTeamName: String,
        contentSections: ArrayList<NewTeamContentSection>,
        collageContentModel: List<CollageTeamContent>
    ) {
        goToTeamsButton?.visibility = View.VISIBLE
        goBackButton?.visibility = View.GONE
        teamsTitle?.text = title
        initAvatar(imageUrl, currentTeamName)
        mAdapter.setData(collageContentModel)
        mContentSectionsAdapter.setData(contentSections)
        initEmptyState()
    }

    /**
     * Leaves the sections adapter untouched, so the sections menu keeps whatever the last setData
     * supplied.
     */
    override fun updateData(
        isBackFolderActionVisible: Boolean,
        title: String,
        imageUrl: String,
        currentTeamName: String,
        collageContentModel: List<CollageTeamContent>
    ) {
        // Exactly one of the two navigation buttons is visible after this branch, chosen by the
        // flag.
        if(isBackFolderActionVisible) {
            goBackButton?.visibility = View.VISIBLE
            goToTeamsButton?.visibility = View.GONE
        }
        else {
            goBackButton?.visibility = View.GONE
            goToTeamsButton?.visibility = View.VISIBLE
        }

        teamsTitle?.text = title
        initAvatar(imageUrl, currentTeamName)
        mAdapter.setData(collageContentModel)
        initEmptyStateFolder()
    }

    /**
     * Shows either the initials or the logo, never both. When the URL is empty, the initials come
     * from mModel.getFirstTwoCharacters.
     */
    private fun initAvatar(
            imageUrl: String,
            currentTeamName: String
    ) {
        if (RawTextUtils.isEmpty(imageUrl)) {
            teamsInitials!!.text = mModel.getFirstTwoCharacters(currentTeamName)
            teamsInitials!!.visibility = View.VISIBLE
            teamsLogo!!.visibility = View.GONE
        }
        else {
            // Only the image load is guarded; the visibility switch below runs even when it is
            // skipped.
            if (this::mContext.isInitialized) {
                // The final argument 2 is passed through to ImageUtility.load unchanged.
                ImageUtility.load(mContext, imageUrl, teamsLogo, 2)
            }
            teamsLogo!!.visibility = View.VISIBLE
            teamsInitials!!.visibility = View.GONE
        }
    }

    /**
     * Empty-page variant: it sets both the title and the description text and shows the
     * description. The texts are written only in the empty branch, so with items present they keep
     * their previous values.
     */
    private fun initEmptyState() {
        if(mAdapter.itemCount == 0){
            emptyTitle!!.text = SingletonContext.getString(R.string.this_page_is_currently_empty)
            emptyDescription!!.text = SingletonContext.getString(R.string.to_add_content_please_navigate_to_desktop_application)
            emptyDescription!!.visibility = View.VISIBLE
            teamsContainer!!.visibility = View.GONE
            emptyTeamsContainer!!.visibility = View.VISIBLE
        }
        else {
            teamsContainer!!.visibility = View.VISIBLE
            emptyTeamsContainer!!.visibility = View.GONE
        }

        // The sections menu is hidden when the sections adapter has no items, independent of the
        // grid's state.
        if(mContentSectionsAdapter.itemCount == 0) menuTeamsContainer!!.visibility = View.GONE
        else menuTeamsContainer!!.visibility = View.VISIBLE
    }

    /**
     * Folder variant: it shows only a folder-specific title and hides the description. For
     * example, an empty folder shows the empty container with no description line.
     */
    private fun initEmptyStateFolder() {
        if(mAdapter.itemCount == 0){
            emptyTitle!!.text = SingletonContext.getString(R.string.this_folder_is_currently_empty)
            emptyDescription!!.visibility = View.GONE
            teamsContainer!!.visibility = View.GONE
            emptyTeamsContainer!!.visibility = View.VISIBLE
        }
        else {
            teamsContainer!!.visibility = View.VISIBLE
            emptyTeamsContainer!!.visibility = View.GONE
        }

        // The sections count is re-checked here too, but updateData never changes that adapter, so
        // the result matches the last setData.
        if(mContentSectionsAdapter.itemCount == 0) menuTeamsContainer!!.visibility = View.GONE
        else menuTeamsContainer!!.visibility = View.VISIBLE
    }

    private fun setEmptyViewParams(visibility: Int) {
        emptyTeamsContainer?.visibility = visibility
    }


    /**
     * Wired to the teams button in setup and forwards to the goToTeams callback stored there.
     */
    private fun onGoToTeams() {
        goToTeams()
    }

    /**
     * Wired to the folder back button in setup and forwards to the goToBack callback stored there.
     */
    private fun onGoBack() {
        goToBack()
    }
}
