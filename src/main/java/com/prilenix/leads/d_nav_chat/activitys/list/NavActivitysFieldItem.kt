/*
 * Pairs a row's view type with its optional session data, which header and footer rows leave null.
 */
package com.prilenix.leads.d_nav_chat.activitys.list

import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.SessionDataItem

class NavActivitysFieldItem(var fieldType: Int, var sessionDataItem: SessionDataItem?) {

    constructor(fieldType: Int) : this(fieldType, null as SessionDataItem?)

}
