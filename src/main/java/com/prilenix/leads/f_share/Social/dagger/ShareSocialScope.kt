/*
 * Declares a Dagger scope annotation kept in class files, and nests three source-only annotation
 * classes that serve only as holders for constants. One holds the parameter names and values of an
 * OAuth2 authorization-code flow against LinkedIn, one holds integer share kinds, and one holds
 * the platform labels used for statistics. Because the values are const, they are inlined where
 * they are read.
 */
package com.prilenix.leads.f_share.Social.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class ShareSocialScope {

    /**
     * SOURCE retention means this annotation never reaches bytecode; only its companion constants
     * are used.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ShareRequest {

        companion object {

            const val API_KEY = "YOUR_LINKEDIN_CLIENT_ID"
            const val API_SECRET_KEY = "YOUR_LINKEDIN_CLIENT_SECRET"
            /**
             * Separators for joining the parameter names and values below into a query string
             * after a URL.
             */
            const val AMPERSAND = "&"
            const val EQUALS = "="
            const val QUESTION_MARK = "?"

            /**
             * The authorization endpoint is opened first with response_type=code; the code it
             * returns is then exchanged at ACCESS_TOKEN_URL using the authorization_code grant.
             */
            const val AUTHORIZATION_URL = "https://www.linkedin.com/uas/oauth2/authorization"
            const val ACCESS_TOKEN_URL = "https://www.linkedin.com/uas/oauth2/accessToken"
            const val SECRET_KEY_PARAM = "client_secret"
            const val STATE_PARAM = "state"
            const val REDIRECT_URI_PARAM = "redirect_uri"
            const val RESPONSE_TYPE_PARAM = "response_type"
            const val GRANT_TYPE_PARAM = "grant_type"
            const val SCOPE_PARAM = "scope"
            const val CLIENT_ID_PARAM = "client_id"

            /**
             * In OAuth2 the server returns the state parameter unchanged, so the response can be
             * matched against this value.
             */
            const val STATE = "DCEeFWf45A53sdfKef424"
            const val RESPONSE_TYPE_VALUE = "code"
            /**
             * OAuth2 requires the redirect URI to match the registered one and to be the same in
             * the authorization and token requests.
             */
            const val REDIRECT_URI = "https://oauth.pstmn.io/v1/callback"
            const val GRANT_TYPE = "authorization_code"
            const val SHARE_OBJECT = "SHARE_OBJECT"

        }

    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ShareType {

        companion object {
            /**
             * Integer codes distinguishing a shared file from a shared link.
             */
            const val SHARE_FILE = 0
            const val SHARE_LINK = 1
        }

    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ShareStatisticType {

        companion object {
            /**
             * Platform labels attached to share statistics.
             */
            const val POSTED_FACEBOOK = "Facebook"
            const val POSTED_INSTAGRAM = "Instagram"
            const val POSTED_LINKEDIN = "LinkedIn"
            const val POSTED_TWITTER = "Twitter"
        }
    }

}
