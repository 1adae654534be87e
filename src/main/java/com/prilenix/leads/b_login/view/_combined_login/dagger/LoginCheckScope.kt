/*
 * A Dagger scope annotation that also holds three nested source-only IntDef annotations. These
 * restrict ints to fixed error and response codes for the email field, the password field and the
 * account lookup.
 */
package com.prilenix.leads.b_login.view._combined_login.dagger

import androidx.annotation.IntDef

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY) annotation class LoginCheckScope {
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(PasswordTextInputLayoutErrorID.ERROR_EMPTY, PasswordTextInputLayoutErrorID.ERROR_INVALID)
    annotation class PasswordTextInputLayoutErrorID {
        companion object {
            const val ERROR_EMPTY = 1
            const val ERROR_INVALID = 2
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(AccountResponseID.ERROR_USER, AccountResponseID.DOMAIN, AccountResponseID.MULTI_DOMAIN)
    annotation class AccountResponseID {
        /**
         * DOMAIN is 2 and MULTI_DOMAIN is 1, so the constants are not in declaration order; always
         * compare against the named constant, not its position.
         */
        companion object {
            const val ERROR_USER = 0
            const val DOMAIN = 2
            const val MULTI_DOMAIN = 1
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(EmailTextInputLayoutErrorID.ERROR_EMPTY, EmailTextInputLayoutErrorID.ERROR_INVALID)
    annotation class EmailTextInputLayoutErrorID {
        /**
         * The email and password error sets share the values 1 and 2, so a bare int cannot tell
         * which field it belongs to.
         */
        companion object {
            const val ERROR_EMPTY = 1
            const val ERROR_INVALID = 2
        }
    }
}
