/*
 * Turns stored objective keys, which are fixed English phrases, into text for the screen and for
 * the server. getObjectiveValue shows the localized label from getObjectiveName, while
 * getObjectiveServerValue shows the key itself; both fall back to the underlined select_objective
 * string when the key is empty. getObjectiveServerVariable maps the same nine keys to instruction
 * text for the server. The two when blocks match the same key set by exact, case-sensitive string
 * equality and return null for any other key, so a new objective has to be added to both.
 */
package com.prilenix.leads._base_leadsy.view

import android.text.SpannableString
import android.text.style.UnderlineSpan
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import kom.raw.base_app.utilits.RawTextUtils

/**
 * Adds no state of its own; both constructor arguments go straight to BaseModel.
 */
abstract class BaseHMRModel(activity: RxAppCompatActivity, rxSharedPreferences: RxSharedPreferences) :
    BaseModel(activity, rxSharedPreferences) {

    /**
     * Shows the raw key as plain text without looking up a label, so a key outside the nine known
     * ones is still shown as given.
     */
    fun getObjectiveServerValue(objectiveType: String): SpannableString {
        var result: SpannableString
        if (!RawTextUtils.isEmpty(objectiveType)) {
            result = SpannableString(objectiveType)
        }else {
            val text = SingletonContext.getString(R.string.select_objective)
            result = SpannableString(text)
            // The underline covers the whole prompt, from index 0 up to its length, and appears
            // only in this empty-key case, so a chosen objective is shown without it.
            result.setSpan(UnderlineSpan(), 0, result.length, 0)
        }
        return result
    }

    /**
     * Shows the localized label for a key; for example "Close" becomes the R.string.close text,
     * while an unknown key such as "close" or "Webinar" gives an empty string with no underline.
     */
    fun getObjectiveValue(objectiveType: String): SpannableString {
        var result: SpannableString

        if (!RawTextUtils.isEmpty(objectiveType)) {
            // The elvis operator covers keys that pass the empty check but match no case in
            // getObjectiveName.
            val s = getObjectiveName(objectiveType) ?: ""
            result = SpannableString(s)
        } else {
            val text = SingletonContext.getString(R.string.select_objective)
            result = SpannableString(text)
            result.setSpan(UnderlineSpan(), 0, result.length, 0)
        }

        return result
    }

    // Maps an objective key to the instruction text sent to the server; null for unknown keys
    fun getObjectiveServerVariable(objectiveType: String): String? {
        // Each \\n in the texts below is an escaped backslash, so the result holds the two
        // characters backslash and n; the placeholders [BUSINESS], [KNOWLEDGE], Human1 and Human2
        // are not replaced here.
        var display: String? = null
        // Matching is exact, so "follow-up" or a key with a trailing space falls through and
        // leaves display null.
        when (objectiveType) {
            "Friendly chat: no business" ->
                display =
                    "Reply in a friendly and positive way to keep the conversation going."

            "Follow-up" ->
                display =
                    "Help me follow up with Human2.\\n\\nDo NOT be promotional or use hype-language in the follow up.\\n\\nDO NOT use language like \"I'm checking in\" or \"just following up.\" Always have an energy that you are talking to lots of people who are interested in your business.\\n\\nDo not assume Human2 took the last recommended action in the conversation.\\n\\nIf in the conversation it has been more than 3 days and the prospect has not responded, use a \"deflection\" in the follow up."

            "Invite to a presentation" ->
                display =
                    "Ask Human2 if they are open to attend a presentation about [BUSINESS]\\n\\nIf [BUSINESS] is empty, ask Human2 if they are open to attending a presentation about Human1's network marketing business."

            "Meet in person" ->
                display =
                    "Ask Human2 if they are open to meet up in person to chat about [BUSINESS]\\n\\nIf [BUSINESS] is empty, ask Human2 if they are open to getting together in person for a meeting sometime soon."

            "Offer to send video" ->
                display = "Ask Human2 if they are open to watching a video about [BUSINESS]\\n\\nIf [BUSINESS] is empty, the video is about Human1's network marketing business."

            "Close" ->
                display =
                    "Move the prospect toward making a decision regarding joining or purchasing from [BUSINESS].\\n\\nIf [BUSINESS] is empty, move toward a close in Human1's network marketing business.\\n\\nDo not rush the conversation. Take it step by step, using [KNOWLEDGE] to help with the appropriate responses.\\n\\nBe assertive when appropriate based on [KNOWLEDGE] - for example, using phrases like \"sounds like you're ready\u2026\" and so on. When being assertive, do not follow is up with a question. End on a statement.\\n\\nWrite in a conversational tone, like you're speaking to a friend. Do NOT be promotional, use hype-language, or use exclamation points."

            "Overcome Objection" ->
                display =
                    "Help me overcome the objection from Human2."

            "Shift to business" ->
                display =
                    "Transition the conversation to talk about [BUSINESS].\\n\\nIf [BUSINESS] is empty, transition the conversation to talk about Human1's network marketing business.\\n\\nUse [KNOWLEDGE] to help you find the best phrases to transition to talking about business.\\n\\nDO NOT use hype language - be neutral in your wording and speak in a conversational tone, like you're speaking to a friend.\\n\\nYou are not sure if this is a good fit for Human2, but it could be."

            "Get on a call" ->
                display =
                    "Ask Human2 if they are open to getting on a call to chat about [BUSINESS]\\n\\nIf [BUSINESS] is empty, ask Human2 if they are open to getting on a call."

        }
        return display
    }

    /**
     * Looks up the localized label through SingletonContext, so the result follows the current
     * string resources; getObjectiveValue turns the null returned for unknown keys into an empty
     * string.
     */
    fun getObjectiveName(objectiveType: String): String? {
        var display: String? = null
        when (objectiveType) {
            "Friendly chat: no business" ->
                display =
                    SingletonContext.getString(R.string.friendly_chat_no_business)

            "Follow-up" ->
                display =
                    SingletonContext.getString(R.string.no_space_follow_up)

            "Invite to a presentation" ->
                display =
                    SingletonContext.getString(R.string.invite_to_a_presentation)

            "Meet in person" ->
                display =
                    SingletonContext.getString(R.string.meet_in_person)

            "Offer to send video" ->
                display =
                    SingletonContext.getString(R.string.offer_to_send_video)

            "Close" ->
                display =
                    SingletonContext.getString(R.string.close)

            "Overcome Objection" ->
                display =
                    SingletonContext.getString(R.string.overcome_objection)

            "Shift to business" ->
                display =
                    SingletonContext.getString(R.string.shift_to_business)

            "Get on a call" ->
                display =
                    SingletonContext.getString(R.string.get_on_a_call)

        }
        return display
    }

}
