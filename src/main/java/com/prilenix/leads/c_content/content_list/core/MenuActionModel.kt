/*
 * Pairs a view id with the list item model it applies to; addContentWebsite reads that model's
 * template JSON.
 */
package com.prilenix.leads.c_content.content_list.core

import com.prilenix.leads.c_content.content_list.list.SendContentListItemModel

class MenuActionModel(
    val viewId: Int,
    val sendContentListItemModel : SendContentListItemModel
)
