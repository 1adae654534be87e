/*
 * Empty open base class that ChatMessageContainerModel extends; it declares no members.
 */
package com.prilenix.leads._base_leadsy.pubnub.model.chat

open class BaseChatMessage
