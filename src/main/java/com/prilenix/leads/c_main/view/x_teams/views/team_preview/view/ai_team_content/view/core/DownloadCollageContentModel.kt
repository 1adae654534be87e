/*
 * Pairs a collage content item with a flag, read through immediatelyShow(), that tells whether to
 * show it right away.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.core

import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageTeamContent

class DownloadCollageContentModel(
    val contentSectionItem: CollageTeamContent,
    private val mImmediatelyShow: Boolean
) {

    fun immediatelyShow() = mImmediatelyShow

}
