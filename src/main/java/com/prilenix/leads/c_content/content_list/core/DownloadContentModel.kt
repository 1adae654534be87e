/*
 * Holds a team content item for download together with a flag, which is read through
 * immediatelyShow().
 */
package com.prilenix.leads.c_content.content_list.core

import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContent

class DownloadContentModel(val contentSectionItem: TeamContent, private val mImmediatelyShow: Boolean)
{
    fun immediatelyShow(): Boolean { return mImmediatelyShow }
}
