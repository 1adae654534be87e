/*
 * Declares a javax.inject scope annotation that also serves as a namespace for the chat screen's
 * constants: message kinds, image actions, a nav ID string, size limits and two parallel string
 * tables. The Int tables are IntDef annotations with SOURCE retention, so they only let lint check
 * Int parameters and leave no trace at runtime. The objective labels and the prompt texts use the
 * same nine constant names, so a label and its prompt can be matched by name.
 */
package com.prilenix.leads.d_nav_chat.NavFragment.dagger

import androidx.annotation.IntDef

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * BINARY retention keeps the annotation in compiled classes but hides it from reflection; Dagger
 * reads scopes at compile time, so that is enough.
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class NavChatScope {

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        NavChatMessageType.NEW_CHAT_MESSAGE,
        NavChatMessageType.SPACE_MESSAGE,
        NavChatMessageType.LEFT_MESSAGE,
        NavChatMessageType.LEFT_MESSAGE_ERROR,
        NavChatMessageType.RIGHT_MESSAGE,
        NavChatMessageType.EMPTY
    )
    annotation class NavChatMessageType {
        companion object {
            /**
             * Values are not in declaration order: SPACE_MESSAGE is 0, NEW_CHAT_MESSAGE 1,
             * LEFT_MESSAGE 2, LEFT_MESSAGE_ERROR 3, RIGHT_MESSAGE 4, and EMPTY, at -1, lies
             * outside that range.
             */
            const val NEW_CHAT_MESSAGE = 1
            const val SPACE_MESSAGE = 0
            const val LEFT_MESSAGE = 2
            const val LEFT_MESSAGE_ERROR = 3
            const val RIGHT_MESSAGE = 4
            const val EMPTY = -1
        }
    }

    companion object {
        /**
         * These are not const, so Java callers reach them through the companion's getters, and
         * NAV_ID is a var that can be reassigned at runtime.
         */
        var NAV_ID = "NAV_ID"
        val MAX_GALLERY_SIZE = 5
        val THUMBNAIL_MAX_SIZE = 600f
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        ImageMessageAction.NO_ACTION,
        ImageMessageAction.CAMERA_IMAGE,
        ImageMessageAction.GALLERY_IMAGE
    )
    annotation class ImageMessageAction {
        companion object {
            /**
             * NO_ACTION is -1 so it cannot collide with CAMERA_IMAGE 0 or GALLERY_IMAGE 1.
             */
            const val NO_ACTION = -1
            const val CAMERA_IMAGE = 0
            const val GALLERY_IMAGE = 1
        }
    }


    /**
     * Has no IntDef or StringDef, so neither the compiler nor lint restricts where these strings
     * are used.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class NavChatObjectives {
        companion object {
            const val INVITE_TO = "Invite to a presentation"
            const val GET_CALL = "Get on a call"
            const val MEET_IN = "Meet in person"
            const val FOLLOW = "Follow-up"
            const val OVERCOME = "Overcome Objection"
            const val OFFER = "Offer to send video"
            const val CLOSE = "Close"
            const val SHIFT = "Shift to business"
            const val FRIENDLY = "Friendly chat: no business"


        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class NavChatObjectivePromptValue {
        companion object {
            /**
             * The \\n\\n in these literals puts a backslash and the letter n into the string, not
             * a line break; the [BUSINESS] and [KNOWLEDGE] tokens stay as written, since nothing
             * here fills them.
             */
            const val INVITE_TO = "Ask Human2 if they are open to attend a presentation about [BUSINESS]\\n\\n" +
                        "If [BUSINESS] is empty, ask Human2 if they are open to attending a presentation about Human1's network marketing business."
            const val GET_CALL = "Ask Human2 if they are open to getting on a call to chat about [BUSINESS]\\n\\n" +
                        "If [BUSINESS] is empty, ask Human2 if they are open to getting on a call."
            const val MEET_IN = "Ask Human2 if they are open to meet up in person to chat about [BUSINESS]\\n\\n" +
                        "If [BUSINESS] is empty, ask Human2 if they are open to getting together in person for a meeting sometime soon."
            /**
             * FOLLOW joins five sentences with +, and because every part is a constant the result
             * is still a valid const val.
             */
            const val FOLLOW = "Help me follow up with Human2.\\n\\n" +
                        "Do NOT be promotional or use hype-language in the follow up.\\n\\n" +
                        "DO NOT use language like \"I'm checking in\" or \"just following up.\" Always have an energy that you are talking to lots of people who are interested in your business.\\n\\n" +
                        "Do not assume Human2 took the last recommended action in the conversation.\\n\\n" +
                        "If in the conversation it has been more than 3 days and the prospect has not responded, use a \"deflection\" in the follow up."
            /**
             * OVERCOME and FRIENDLY are single sentences with no placeholder tokens.
             */
            const val OVERCOME = "Help me overcome the objection from Human2."
            const val OFFER = "Ask Human2 if they are open to watching a video about [BUSINESS]\\n\\n" +
                        "If [BUSINESS] is empty, the video is about Human1's network marketing business."
            const val CLOSE = "Move the prospect toward making a decision regarding joining or purchasing from [BUSINESS].\\n\\n" +
                        "If [BUSINESS] is empty, move toward a close in Human1's network marketing business.\\n\\n" +
                        "Do not rush the conversation. Take it step by step, using [KNOWLEDGE] to help with the appropriate responses.\\n\\n" +
                        "Be assertive when appropriate based on [KNOWLEDGE] - for example, using phrases like \"sounds like you're ready…\" and so on. When being assertive, do not follow is up with a question. End on a statement.\\n\\n" +
                        "Write in a conversational tone, like you're speaking to a friend. Do NOT be promotional, use hype-language, or use exclamation points."
            const val SHIFT = "Transition the conversation to talk about [BUSINESS].\\n\\n" +
                        "If [BUSINESS] is empty, transition the conversation to talk about Human1's network marketing business.\\n\\n" +
                        "Use [KNOWLEDGE] to help you find the best phrases to transition to talking about business.\\n\\n" +
                        "DO NOT use hype language - be neutral in your wording and speak in a conversational tone, like you're speaking to a friend.\\n\\n" +
                        "You are not sure if this is a good fit for Human2, but it could be."
            const val FRIENDLY = "Reply in a friendly and positive way to keep the conversation going."

        }
    }

}
