/*
 * Wraps the ContentItem of a tapped organization row for its subscribers.
 */
package com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.list

import com.prilenix.leads._base_leadsy.retrofit.model.organization.assets.ContentItem

class ListOrganizationsActionModel(
        val orgContentItem: ContentItem
)
