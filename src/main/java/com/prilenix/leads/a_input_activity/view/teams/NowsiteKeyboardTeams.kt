/*
 * Builds a team picker view: it inflates a layout, wires its RecyclerView to a teams adapter, and
 * passes clicks from the adapter through a PublishSubject to a caller-supplied callback. setup
 * must run first, because it assigns the lateinit fields and view references, and getView and
 * updateByDefaultTeams dereference them with !!. updateByDefaultTeams posts its work to the main
 * thread, so it may be called from any thread. The click subscription is stored in the model's
 * mDisposable, so disposing that container stops clicks from reaching onTeamClick.
 */
package com.prilenix.leads.a_input_activity.view.teams

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem
import com.prilenix.leads.a_input_activity.core.ContentInputServiceModel
import com.prilenix.leads.a_input_activity.view.teams.list.ContentInputTeamsAdapter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kom.raw.day_picker.TypefaceHelper

class NowsiteKeyboardTeams : NowsiteKeyboardTeamsDelegate {
  /**
   * Shared with the adapter, which receives it in setup; onItemClicks exposes it read-only so
   * other code can also observe clicks.
   */
  private val mItemClicks = PublishSubject.create<NewTeamItem>()
  fun onItemClicks(): Observable<NewTeamItem> {
    return mItemClicks
  }

  private var keyboardView: ConstraintLayout? = null

  private var teamsTitle: TextView? = null
  private var teamsProgressBar: ProgressBar? = null
  private var emptyTeamsContainer: RelativeLayout? = null
  private var teamsContainer: RecyclerView? = null
  private var divider: View? = null
  private lateinit var mLinearLayoutManager: LinearLayoutManager
  private lateinit var mTeamsAdapter: ContentInputTeamsAdapter
  /**
   * Stays a no-op until setup replaces it, so clicks before setup are ignored.
   */
  private var onTeamClick: (NewTeamItem) -> Unit = {}
  private lateinit var mModel: ContentInputServiceModel

  fun setup(
    layoutInflater: LayoutInflater,
    model: ContentInputServiceModel,
    onTeamClick: (NewTeamItem) -> Unit
  ): NowsiteKeyboardTeamsDelegate {
    mTeamsAdapter = ContentInputTeamsAdapter(mItemClicks)
    mLinearLayoutManager = LinearLayoutManager(layoutInflater.context)
    mModel = model
    // The layout is inflated with a null root, so the XML root's layout params only take effect
    // once the caller attaches the returned view.
    keyboardView = layoutInflater
      .inflate(
        R.layout.content_input_layout_keyboard_teams_view,
        null
      ) as ConstraintLayout
    teamsTitle = keyboardView!!.findViewById<View>(R.id.tv_header) as TextView
    teamsProgressBar = keyboardView!!.findViewById<View>(R.id.progress_bar) as ProgressBar
    teamsContainer = keyboardView!!.findViewById<View>(R.id.recycler_view) as RecyclerView
    emptyTeamsContainer = keyboardView!!.findViewById<View>(R.id.rl_emptyTeams) as RelativeLayout
    divider = keyboardView!!.findViewById<View>(R.id.v_divider) as View
    teamsContainer!!.adapter = mTeamsAdapter
    teamsContainer!!.layoutManager = mLinearLayoutManager

    // If the context is null, Typeface.create gets a null family and falls back to the default
    // typeface in bold.
    teamsTitle!!.typeface =
      Typeface.create(
        layoutInflater.context?.let {
          TypefaceHelper.get(it, "poppins")
        }, Typeface.BOLD
      )

    this.onTeamClick = onTeamClick
    // Subscribing once per setup call means that calling setup twice leaves two live subscriptions
    // in the model's container.
    mModel.mDisposable.add(respondToItemClick())

    return this
  }

  override fun getView(): ConstraintLayout {
    return keyboardView!!
  }

  override fun updateByDefaultTeams(
    model: ContentInputServiceModel,
    teams: ArrayList<NewTeamItem>?,
    isOwnedTeamList: Boolean
  ) {
    // The update runs later on the UI thread, not during this call.
    Handler(Looper.getMainLooper()).post {
      // A null list only hides the empty view, and the adapter data and divider keep their
      // previous state.
      if (teams == null) {
        setEmptyViewParams(View.GONE)

        return@post
      }

      if (teams.size > 0) {

        divider!!.visibility = View.VISIBLE
        mTeamsAdapter.setData(model, teams)
        setEmptyViewParams(View.GONE)
      } else {
        divider!!.visibility = View.GONE
        // An empty list gets a fresh instance, so the adapter never holds the caller's list here.
        mTeamsAdapter.setData(model, arrayListOf())
        setEmptyViewParams(View.VISIBLE)
      }
    }
  }

  /**
   * Uses a safe call, so it does nothing if setup has not yet assigned the container.
   */
  private fun setEmptyViewParams(visible: Int) {
    emptyTeamsContainer?.let {
      it.visibility = visible
    }
  }

  // Forwards every item click from the adapter to the current onTeamClick callback.
  private fun respondToItemClick(): Disposable {
    // The lambda reads the onTeamClick field at each emission, so whatever callback is assigned at
    // that moment is used.
    return onItemClicks().subscribe {
      onTeamClick(it)
    }
  }
}
