/*
 * Defines a Dagger scope annotation for the help-me-reply feature and uses it as a holder for that
 * feature's fixed values. These are integer codes for chat message kinds, integer codes for how an
 * image was picked, and size limits for thumbnails and the gallery. It also holds two parallel
 * string sets: objective labels, and the prompt text for each objective under the same constant
 * name. Nothing here runs logic; callers only read the constants.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import javax.inject.Scope

/**
 * BINARY retention keeps this annotation in compiled classes but does not expose it to runtime
 * reflection.
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class HelpMeReplyScope {

    /**
     * SOURCE retention drops the annotation itself after compiling. Its companion's const values
     * are inlined into callers, so changing a code means recompiling every user.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class HelpMeReplyMessageType {
        companion object {
            /**
             * Codes 0 to 4 are distinct and gapless, so a when over them has no overlapping
             * branches; EMPTY at -1 lies outside that range.
             */
            const val SPACE_MESSAGE = 0
            const val NEW_CHAT_MESSAGE = 1
            const val LEFT_MESSAGE = 2
            const val LEFT_MESSAGE_ERROR = 3
            const val RIGHT_MESSAGE = 4
            const val EMPTY = -1
        }
    }

    /**
     * Codes for the image source: 0 for camera, 1 for gallery, and -1 for no choice, which keeps
     * clear of both source codes.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ImageMessageAction {
        companion object {
            const val CAMERA_IMAGE = 0
            const val GALLERY_IMAGE = 1
            const val NO_ACTION = -1
        }
    }

    companion object {
        /**
         * A plain val, not const, so it is read through the companion at run time rather than
         * inlined. It is a Float, so comparing it with Int sizes needs a conversion.
         */
        val THUMBNAIL_MAX_SIZE = 600F
        /**
         * An Int val, read-only like the thumbnail limit but of a different numeric type.
         */
        val MAX_GALLERY_SIZE = 5
    }

    /**
     * Display labels for reply objectives. Both this set and HelpMeReplyObjectivePromptValue have
     * nine constants with identical names, so a label maps to its prompt by name.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class HelpMeReplyObjectives {
        companion object {
            const val MEET_IN = "Meet in person"
            const val FOLLOW = "Follow-up"
            const val OFFER = "Offer to send video"
            const val SHIFT = "Shift to business"
            const val CLOSE = "Close"
            const val INVITE_TO = "Invite to a presentation"
            const val GET_CALL = "Get on a call"
            const val OVERCOME = "Overcome Objection"
            const val FRIENDLY = "Friendly chat: no business"
        }
    }

    /**
     * The \\n sequences are escaped in source, so these strings hold a backslash followed by n,
     * not a line break. [BUSINESS] and [KNOWLEDGE] are literal text; nothing here replaces them,
     * so code filling them in must match that exact bracketed spelling.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class HelpMeReplyObjectivePromptValue {
        companion object {
            const val MEET_IN =
                "Ask Human2 if they are open to meet up in person to chat about [BUSINESS]\\n\\nIf [BUSINESS] is empty, ask Human2 if they are open to getting together in person for a meeting sometime soon."
            /**
             * FOLLOW uses no [BUSINESS] token, unlike the request prompts around it.
             */
            const val FOLLOW =
                "Help me follow up with Human2.\\n\\nDo NOT be promotional or use hype-language in the follow up.\\n\\nDO NOT use language like \"I'm checking in\" or \"just following up.\" Always have an energy that you are talking to lots of people who are interested in your business.\\n\\nDo not assume Human2 took the last recommended action in the conversation.\\n\\nIf in the conversation it has been more than 3 days and the prospect has not responded, use a \"deflection\" in the follow up."
            const val OFFER =
                "Ask Human2 if they are open to watching a video about [BUSINESS]\\n\\nIf [BUSINESS] is empty, the video is about Human1's network marketing business."
            /**
             * SHIFT and CLOSE are the only prompts that also use the [KNOWLEDGE] token.
             */
            const val SHIFT =
                "Transition the conversation to talk about [BUSINESS].\\n\\nIf [BUSINESS] is empty, transition the conversation to talk about Human1's network marketing business.\\n\\nUse [KNOWLEDGE] to help you find the best phrases to transition to talking about business.\\n\\nDO NOT use hype language - be neutral in your wording and speak in a conversational tone, like you're speaking to a friend.\\n\\nYou are not sure if this is a good fit for Human2, but it could be."
            const val CLOSE =
                "Move the prospect toward making a decision regarding joining or purchasing from [BUSINESS].\\n\\nIf [BUSINESS] is empty, move toward a close in Human1's network marketing business.\\n\\nDo not rush the conversation. Take it step by step, using [KNOWLEDGE] to help with the appropriate responses.\\n\\nBe assertive when appropriate based on [KNOWLEDGE] - for example, using phrases like \"sounds like you're ready…\" and so on. When being assertive, do not follow is up with a question. End on a statement.\\n\\nWrite in a conversational tone, like you're speaking to a friend. Do NOT be promotional, use hype-language, or use exclamation points."
            const val INVITE_TO =
                "Ask Human2 if they are open to attend a presentation about [BUSINESS]\\n\\nIf [BUSINESS] is empty, ask Human2 if they are open to attending a presentation about Human1's network marketing business."
            const val GET_CALL =
                "Ask Human2 if they are open to getting on a call to chat about [BUSINESS]\\n\\nIf [BUSINESS] is empty, ask Human2 if they are open to getting on a call."
            /**
             * OVERCOME and FRIENDLY are single sentences with no tokens and no escaped line
             * breaks.
             */
            const val OVERCOME =
                "Help me overcome the objection from Human2."
            const val FRIENDLY =
                "Reply in a friendly and positive way to keep the conversation going."
        }
    }
}
