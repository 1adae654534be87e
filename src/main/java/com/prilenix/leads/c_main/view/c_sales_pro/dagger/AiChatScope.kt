/*
 * Scope annotation for the AI chat graph that also holds two nested, source-retained constant
 * holders: integer row kinds and string error codes.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class AiChatScope {

    /**
     * Integer codes for chat row kinds; SOURCE retention keeps the annotation out of the bytecode,
     * while the companion constants stay usable at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AiChatMessageType{
        companion object{
            const val SPACE_MESSAGE = 0
            const val NEW_CHAT_MESSAGE = 1
            const val LEFT_MESSAGE = 2
            const val LEFT_MESSAGE_ERROR = 3
            const val RIGHT_MESSAGE = 4
            /**
             * Lies outside the 0 to 4 range used by the other kinds, so it never equals one of
             * them.
             */
            const val EMPTY = -1
        }
    }

    /**
     * Error codes kept as string constants, each holding exactly its own name.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AiChatMessageErrorType{
        companion object{
            const val Success                        = "Success"
            const val ContentPolicyViolation         = "ContentPolicyViolation"
            const val IntegrationApiError            = "IntegrationApiError"
            const val IntegrationApiTimeout          = "IntegrationApiTimeout"
            const val IntegrationApiTokenLimitExceeded = "IntegrationApiTokenLimitExceeded"
            const val IntegrationApiTooManyRequests  = "IntegrationApiTooManyRequests"
        }
    }

}
