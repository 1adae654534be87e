/*
 * Declares what the keyboard contents view exposes to its controller: a root ConstraintLayout and
 * two ways to fill it with header and content data.
 */
package com.prilenix.leads.a_input_activity.view.contents

import androidx.constraintlayout.widget.ConstraintLayout

import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageTeamContent
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSection

interface NowsiteKeyboardContentsDelegate {
    val view: ConstraintLayout

    /**
     * Unlike setData, this passes no content sections and instead sets whether the back-folder
     * action is visible.
     */
    fun updateData(
        isBackFolderActionVisible: Boolean,
        title: String,
        imageUrl: String,
        currentTeamName: String,
        collageContentModel: List<CollageTeamContent>
    )

    fun setData(
        title: String,
        imageUrl: String,
        currentTeamName: String,
        contentSections: ArrayList<NewTeamContentSection>,
        collageContentModel: List<CollageTeamContent>
    )
}
