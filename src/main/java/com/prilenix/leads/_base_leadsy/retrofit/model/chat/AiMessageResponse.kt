/*
 * Wraps one AI chat reply from the server and pulls platform-specific text out of its
 * responseText. Gson fills the annotated fields from JSON, and the constructor can also copy them
 * from another instance. Every text getter runs responseText through fixJson to drop markdown
 * fences. Each then tests for a key name as a plain substring, parses the text with Gson into a
 * per-platform model and returns the field it wants. A missing key, a null field or a parse
 * exception yields an empty string, and setSystemText changes what all getters read afterwards.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AIMessageFacebook
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AIMessageFacebookReel
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AIMessageInstagram
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AIMessageLinkedIn
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AIMessageTikTok
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AIMessageTwitter
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AIMessageYoutube
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AISalesMessageLinkedIn
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.SalesAIMessageText
import kom.raw.base_app.utilits.RawTextUtils
import timber.log.Timber

/**
 * A null item leaves every field at its default. A non-null item has its nine server fields
 * copied, but mMessageType is not copied, so the copy starts at -1.
 */
class AiMessageResponse(item: AiMessageResponse?) {
    @SerializedName("Status")
    var status: String? = null

    @SerializedName("ErrorDetails")
    var errorDetails: String? = null

    @SerializedName("Id")
    var id: Int? = null

    @SerializedName("SessionId")
    var sessionId: Int? = null

    @SerializedName("RequestText")
    var requestText: String? = null

    @SerializedName("ResponseText")
    var responseText: String? = null

    @SerializedName("SentRequestText")
    var sentRequestText: String? = null

    @SerializedName("CreatedOn")
    var createdOn: String? = null

    @SerializedName("ServiceAccountPeriodId")
    var serviceAccountPeriodId: Int? = null
    /**
     * -1 means no type has been set, and getMessageType then derives one from responseText.
     */
    var mMessageType: Int = -1



    init {
        if (item != null) {
            status = item.status
            id = item.id
            createdOn = item.createdOn
            errorDetails = item.errorDetails
            sessionId = item.sessionId
            responseText = item.responseText
            sentRequestText = item.sentRequestText
            requestText = item.requestText
            serviceAccountPeriodId = item.serviceAccountPeriodId
        }
    }

    /**
     * Overwrites the server reply, so every text getter below parses this message from now on.
     */
    fun setSystemText(message: String) {
        responseText = message
    }

    // Without an explicit type: 2 for an empty response, 4 otherwise
    fun getMessageType(): Int {
        // Example: with no explicit type, an empty or null responseText gives 2 and "{...}" gives
        // 4. After setMessageType(7), the result is 7 whatever the text.
        if (mMessageType == -1) {
            if (RawTextUtils.isEmpty(responseText)) {
                return 2
            }
            return 4
        }
        return mMessageType
    }

    fun setMessageType(messageType: Int) {
        mMessageType = messageType
    }


    // Strips markdown code fences around a JSON reply
    private fun fixJson(modValue: String?): String? {
        var modValue = modValue
        // Fences are removed only when the "```json" tag is present, and then every "```" goes
        // too. "```json\n{...}\n```" becomes "\n{...}\n", while a bare "```" block is left
        // unchanged and null passes through.
        if (modValue != null && modValue.contains("```json")) {
            modValue = modValue.replace("```json", "").replace("```", "")
            Timber.e("WRONG format:")
        }
        return modValue
    }

    /**
     * Combines two optional keys. The LinkedInMessage value is read first, and a messageBody value
     * replaces it when that key exists.
     */
    val salesAIMessageResponseText: String
        get() {
            var messageBody = ""
            var linkedInMessage = ""
            val modValue = responseText


            try {
                // Empty or null text skips parsing and returns "".
                if (!RawTextUtils.isEmpty(modValue)) {


                    val fixJson = fixJson(modValue)
                    Timber.e(fixJson)


                    // Substring test on the whole text, so the key name appearing inside message
                    // content also triggers this parse.
                    if (fixJson != null && fixJson.contains("LinkedInMessage")) {
                        val gson = Gson()
                        val type = object : TypeToken<AISalesMessageLinkedIn?>() {}.type
                        val aiSalesMessageLinkedIn = gson.fromJson<AISalesMessageLinkedIn>(
                            fixJson,
                            type
                        )
                        // A null linkedIn field keeps the fallback as "".
                        linkedInMessage = aiSalesMessageLinkedIn.linkedIn ?: ""


                    }


                    // If the messageBody key exists but its value is null, the result stays ""
                    // rather than the LinkedIn text.
                    if (fixJson != null && fixJson.contains("messageBody")) {
                        val gson = Gson()
                        val type = object : TypeToken<SalesAIMessageText?>() {}.type
                        val aiMessageText = gson.fromJson<SalesAIMessageText>(fixJson, type)
                        aiMessageText.messageBody?.let { messageBody = it }

                    } else {
                        // Example: {"LinkedInMessage":"Hi"} has no messageBody key, so the result
                        // is "Hi".
                        messageBody = linkedInMessage
                    }


                }


            } catch (exp: Exception) {
                Timber.d("")
                // If the LinkedIn parse succeeded before the failure, its text is still returned;
                // otherwise the result is "".
                messageBody = linkedInMessage
            }
            Timber.e("getSalesAIMessageResponseText: $messageBody")
            return messageBody
        }

    /**
     * Reads only messageBody, with no LinkedIn fallback. A null responseText passes through
     * fixJson as null and returns "".
     */
    val salesAIResponseText: String?
        get() {
            var messageBody: String? = ""
            val modValue = responseText


            try {
                val fixJson = fixJson(modValue)

                if (fixJson != null && fixJson.contains("messageBody")) {
                    val gson = Gson()
                    val type = object : TypeToken<SalesAIMessageText?>() {}.type
                    val aiMessageText = gson.fromJson<SalesAIMessageText>(fixJson, type)
                    if (aiMessageText.messageBody != null) {
                        messageBody = aiMessageText.messageBody
                    }
                }
            } catch (exp: java.lang.Exception) {
            }

            Timber.e("MessageBody: $messageBody")
            return messageBody
        }

    /**
     * Pattern shared by the platform getters below: a case-sensitive substring check, then a Gson
     * parse. The result is "" when the key is absent, the field is null or parsing throws, so the
     * result is never null.
     */
    val facebookText: String?
        get() {
            var facebookValue: String? = ""
            val modValue = responseText


            try {
                val fixJson = fixJson(modValue)

                // Also true for text that only contains "facebookReels", because the check is a
                // substring match.
                if (fixJson != null && fixJson.contains("facebook")) {
                    val gson = Gson()
                    val type = object : TypeToken<AIMessageFacebook?>() {}.type
                    val aiMessageFacebook = gson.fromJson<AIMessageFacebook>(
                        fixJson,
                        type
                    )
                    if (aiMessageFacebook.facebook != null) {
                        facebookValue = aiMessageFacebook.facebook
                    }
                }
            } catch (exp: java.lang.Exception) {
            }

            Timber.e("FacebookText: $facebookValue")
            return facebookValue
        }

    val facebookReelText: String?
        get() {
            var facebookValue: String? = ""
            val modValue = responseText


            try {
                val fixJson = fixJson(modValue)

                // Matches only the exact camel-case key text "facebookReels".
                if (fixJson != null && fixJson.contains("facebookReels")) {
                    val gson = Gson()
                    val type = object : TypeToken<AIMessageFacebookReel?>() {}.type
                    val aiMessageFacebookReel = gson.fromJson<AIMessageFacebookReel>(
                        fixJson,
                        type
                    )
                    if (aiMessageFacebookReel.facebookReels != null) {
                        facebookValue = aiMessageFacebookReel.facebookReels
                    }
                }
            } catch (exp: java.lang.Exception) {
            }

            Timber.e("FacebookReelText: $facebookValue")
            return facebookValue
        }


    val youtubeText: String?
        get() {
            var facebookValue: String? = ""
            val modValue = responseText


            try {
                val fixJson = fixJson(modValue)

                // Any occurrence of "youtube" in the text, key or content, starts the parse.
                if (fixJson != null && fixJson.contains("youtube")) {
                    val gson = Gson()
                    val type = object : TypeToken<AIMessageYoutube?>() {}.type
                    val aiMessageYoutube = gson.fromJson<AIMessageYoutube>(
                        fixJson,
                        type
                    )
                    if (aiMessageYoutube.youtube != null) {
                        facebookValue = aiMessageYoutube.youtube
                    }
                }
            } catch (exp: java.lang.Exception) {
            }

            Timber.e("YoutubeText: $facebookValue")
            return facebookValue
        }

    val tikTokText: String?
        get() {
            var facebookValue: String? = ""
            val modValue = responseText


            try {
                val fixJson = fixJson(modValue)

                // Case-sensitive, so "TikTok" or "tiktok" alone does not start a parse and the
                // result is "".
                if (fixJson != null && fixJson.contains("tikTok")) {
                    val gson = Gson()
                    val type = object : TypeToken<AIMessageTikTok?>() {}.type
                    val aiMesageTikTok = gson.fromJson<AIMessageTikTok>(fixJson, type)
                    if (aiMesageTikTok.tikTok != null) {
                        facebookValue = aiMesageTikTok.tikTok
                    }
                }
            } catch (exp: java.lang.Exception) {
            }

            Timber.e("TikTokText: $facebookValue")
            return facebookValue
        }




    val linkedInText: String?
        get() {
            var linkedInValue: String? = ""
            val modValue = responseText


            try {
                val fixJson = fixJson(modValue)

                // Lower-case "linkedin" does not match "LinkedInMessage", so sales replies parsed
                // above are not picked up here.
                if (fixJson != null && fixJson.contains("linkedin")) {
                    val gson = Gson()
                    val type = object : TypeToken<AIMessageLinkedIn?>() {}.type
                    val aiMessageLinkedIn = gson.fromJson<AIMessageLinkedIn>(
                        fixJson,
                        type
                    )
                    if (aiMessageLinkedIn.facebook != null) {
                        linkedInValue = aiMessageLinkedIn.facebook
                    }
                }
            } catch (exp: java.lang.Exception) {
            }

            Timber.e("LinkedInText: $linkedInValue")
            return linkedInValue
        }


    val instagramText: String?
        get() {
            var instagramValue: String? = ""
            val modValue = responseText


            try {
                val fixJson = fixJson(modValue)

                // Any occurrence of "instagram" in the text starts the parse, and a malformed
                // reply falls through the catch to "".
                if (fixJson != null && fixJson.contains("instagram")) {
                    val gson = Gson()
                    val type = object : TypeToken<AIMessageInstagram?>() {}.type
                    val aiMessageInstagram = gson.fromJson<AIMessageInstagram>(
                        fixJson,
                        type
                    )
                    if (aiMessageInstagram.facebook != null) {
                        instagramValue = aiMessageInstagram.facebook
                    }
                }
            } catch (exp: java.lang.Exception) {
            }

            Timber.e("InstagramText: $instagramValue")
            return instagramValue
        }


    val twitterText: String?
        get() {
            var twitterValue: String? = ""
            val modValue = responseText


            try {
                val fixJson = fixJson(modValue)

                // Any occurrence of "twitter" in the text starts the parse, and a malformed reply
                // falls through the catch to "".
                if (fixJson != null && fixJson.contains("twitter")) {
                    val gson = Gson()
                    val type = object : TypeToken<AIMessageTwitter?>() {}.type
                    val aiMessageTwitter = gson.fromJson<AIMessageTwitter>(
                        fixJson,
                        type
                    )
                    if (aiMessageTwitter.facebook != null) {
                        twitterValue = aiMessageTwitter.facebook
                    }
                }
            } catch (exp: java.lang.Exception) {
            }

            Timber.e("TwitterText: $twitterValue")
            return twitterValue
        }




}
