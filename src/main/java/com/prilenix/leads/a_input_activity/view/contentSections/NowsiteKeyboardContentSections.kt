/*
 * Builds a keyboard panel that lists content sections in a RecyclerView, with a bold header, an
 * empty-state layout and a back button. setup must run first: it inflates the layout, hands the
 * adapter a PublishSubject of click actions and stores the callbacks. Clicks flow through that
 * subject to onContentSectionClick via a subscription kept in the model's CompositeDisposable.
 * After setup, callers use the delegate methods, and section lists are applied on the main thread.
 */
package com.prilenix.leads.a_input_activity.view.contentSections

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSection
import com.prilenix.leads.a_input_activity.core.ContentInputServiceModel
import com.prilenix.leads.a_input_activity.view.contentSections.list.KeyboardContentSectionsAdapter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.list.NewTeamContentActionModel

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import kom.raw.day_picker.TypefaceHelper

class NowsiteKeyboardContentSections : NowsiteKeyboardContentSectionsDelegate {

    private lateinit var backButton: LinearLayout
    private lateinit var mModel: ContentInputServiceModel
    private lateinit var mCoursesAdapter: KeyboardContentSectionsAdapter
    /**
     * Handed to the adapter; whatever it emits is forwarded to onContentSectionClick by
     * respondToItemClick. Because it is a PublishSubject, it replays nothing to late subscribers.
     */
    private val mActionNewTeamContentListener: PublishSubject<NewTeamContentActionModel> =
        PublishSubject.create()
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private lateinit var keyboardView: ConstraintLayout
    private lateinit var teamsContainer: RecyclerView
    private var emptyTeamsContainer: RelativeLayout? = null
    private lateinit var teamsTitle: TextView
    private lateinit var teamsProgressBar: ProgressBar
    private var onContentSectionClick: (NewTeamContentActionModel) -> Unit = {}
    private var goToTeams: () -> Unit = {}

    fun respondNewTeamContentListener(): Observable<NewTeamContentActionModel> =
        mActionNewTeamContentListener

    /**
     * Assigns every lateinit field, so it must run before getView, setTitle or setContentSections.
     * Each call inflates a fresh view and adds another click subscription to the model.
     */
    fun setup(
        layoutInflater: LayoutInflater,
        model: ContentInputServiceModel,
        onContentSectionClick: (NewTeamContentActionModel) -> Unit,
        goToTeams: () -> Unit
    ): NowsiteKeyboardContentSectionsDelegate {
        mCoursesAdapter = KeyboardContentSectionsAdapter(mActionNewTeamContentListener)
        mLinearLayoutManager = LinearLayoutManager(layoutInflater.context)

        mModel = model

        // With a null root, the XML root's layout params are ignored until the caller attaches the
        // returned view.
        keyboardView = layoutInflater.inflate(
            R.layout.content_input_layout_keyboard_content_sections_view,
            null
        ) as ConstraintLayout

        teamsTitle = keyboardView.findViewById(R.id.tv_header)
        teamsProgressBar = keyboardView.findViewById(R.id.progress_bar)
        teamsContainer = keyboardView.findViewById(R.id.recycler_view)
        // Nullable because findViewById returns null if the layout lacks this id;
        // setEmptyViewParams then does nothing.
        emptyTeamsContainer = keyboardView.findViewById(R.id.rl_emptyContent)

        teamsContainer.apply {
            adapter = mCoursesAdapter
            layoutManager = mLinearLayoutManager
        }
        // If no typeface is found, Typeface.create with null gives the default family in bold.
        val typeface = layoutInflater.context?.let { TypefaceHelper.get(it, "poppins") }
        teamsTitle.typeface = Typeface.create(typeface, Typeface.BOLD)

        this.onContentSectionClick = onContentSectionClick
        this.goToTeams = goToTeams
        // Keeping the Disposable in the model means that disposing the model's CompositeDisposable
        // ends click forwarding.
        mModel.mDisposable.add(respondToItemClick())

        backButton = keyboardView.findViewById(R.id.ll_home)
        backButton.setOnClickListener { goToTeamsPressed() }

        return this
    }

    override fun getView(): ConstraintLayout {
        return keyboardView
    }

    private fun respondToItemClick(): Disposable =
        respondNewTeamContentListener()
            .subscribe {
                onContentSectionClick(it)
            }

    override fun setTitle(title: String) {
        teamsTitle.text = title
    }

    /**
     * Posts to the main looper, so it may be called from a background thread; the update runs on a
     * later loop pass even when called from the main thread. Example: an empty list clears the
     * adapter, hides the list and shows the empty layout; a list of three sections does the
     * reverse.
     */
    override fun setContentSections(newTeamContentModel: List<NewTeamContentSection>) {
        // Update the list on the main thread
        val mainLooper = Looper.getMainLooper()

        val handler = Handler(mainLooper)
        handler.post {
            if (newTeamContentModel.size > 0) {
                mCoursesAdapter.setData(newTeamContentModel)
                teamsContainer.visibility = View.VISIBLE
                setEmptyViewParams(View.GONE)
            } else {
                mCoursesAdapter.setData(newTeamContentModel)
                teamsContainer.visibility = View.GONE
                setEmptyViewParams(View.VISIBLE)
            }
        }
    }

    private fun setEmptyViewParams(visible: Int) {
        emptyTeamsContainer?.also {
            it.visibility = visible
        }
    }

    private fun goToTeamsPressed() {
        goToTeams()
    }
}
