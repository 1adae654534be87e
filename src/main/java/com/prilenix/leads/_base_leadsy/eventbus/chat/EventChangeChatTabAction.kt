package com.prilenix.leads._base_leadsy.eventbus.chat

/**
 * Asks the team chat pager to show the tab at chatTabPosition (0 when none is given).
 */
class EventChangeChatTabAction(val chatTabPosition: Int = 0)
