/*
 * Callback contract asking the implementer to scroll the chat to its bottom.
 */
package com.prilenix.leads.c_chat.view.sms.core;

public interface SMSMessagesCallback {
    void scrollChatBottomListener();
}
