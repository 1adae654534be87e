package com.prilenix.leads._base_leadsy.eventbus.chat

/**
 * Carries no data, so subscribers match on the class alone.
 */
class EventChangeChatTabAction
