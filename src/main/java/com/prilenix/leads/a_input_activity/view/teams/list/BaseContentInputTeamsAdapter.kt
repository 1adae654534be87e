/*
 * Declares an abstract team list adapter on top of BaseLoadMoreAdapter, with a shared view holder.
 * Subclasses own the backing list, exposed through getMItems, and implement every add, delete and
 * lookup method. The holder finds its child views once, when it is constructed, and sets their
 * fonts there, so binding code only needs to fill in content.
 */
package com.prilenix.leads.a_input_activity.view.teams.list

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter
import com.prilenix.leads.a_input_activity.core.ContentInputServiceModel
import kom.raw.day_picker.TypefaceHelper

abstract class BaseContentInputTeamsAdapter :
  BaseLoadMoreAdapter() {
  /**
   * NowsiteKeyboardTeams passes its own model here with each list, including an empty one when
   * there are no teams.
   */
  abstract fun setData(model: ContentInputServiceModel, items: MutableList<NewTeamItem>)

  abstract fun getMItems(): MutableList<NewTeamItem>

  abstract override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

  abstract fun clearData()

  abstract fun addFirst(organizationDetails: NewTeamItem)

  abstract fun addLast(organizationDetails: NewTeamItem)

  abstract fun addItem(organizationDetails: NewTeamItem)

  abstract fun addItem(organizationDetails: NewTeamItem, position: Int)

  abstract fun deleteItem(organizationDetails: NewTeamItem)

  abstract fun getItem(position: Int): Any?

  class TeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    // These are non-null Kotlin properties, so if the row layout lacks any of these ids,
    // constructing the holder throws.
    val mBase: ConstraintLayout = itemView.findViewById(R.id.base)
    val click: View = itemView.findViewById(R.id.v_clickListener)
    val image: AppCompatImageView = itemView.findViewById(R.id.iv_avatar)
    val teamInitials: TextView = itemView.findViewById(R.id.tv_teamInitials)
    val description: TextView = itemView.findViewById(R.id.tv_description)
    val selectedBackground: View = itemView.findViewById(R.id.v_selectedBackground)
    val checkIdentity: ImageView = itemView.findViewById(R.id.iv_checkedIcon)
    val leaderIdentity: ImageView = itemView.findViewById(R.id.iv_leaderIcon)

    // Both text views get the same bold poppins face, which falls back to the default bold face
    // when the context is null.
    init {
      teamInitials.typeface =
        Typeface.create(
          itemView.context?.let {
            TypefaceHelper.get(it, "poppins")
          },
          Typeface.BOLD
        )

      description.typeface =
        Typeface.create(
          itemView.context?.let {
            TypefaceHelper.get(it, "poppins")
          },
          Typeface.BOLD
        )
    }
  }
}
