/*
 * Defines what callers need from the content-sections panel: its root view, a header title and the
 * list of sections to display.
 */
package com.prilenix.leads.a_input_activity.view.contentSections

import androidx.constraintlayout.widget.ConstraintLayout

import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSection

interface NowsiteKeyboardContentSectionsDelegate {
    fun getView(): ConstraintLayout

    fun setTitle(title: String)
    fun setContentSections(newTeamContentModel: List<NewTeamContentSection>)
}
