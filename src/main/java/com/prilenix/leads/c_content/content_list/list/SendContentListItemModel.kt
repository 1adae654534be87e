/*
 * Carries a tapped content item and its action code, 0 for the card and 1 for its menu.
 */
package com.prilenix.leads.c_content.content_list.list

import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContent

class SendContentListItemModel(val contentSectionItem: TeamContent,
                               val action: Int)
