/*
 * Callback contract an implementer uses to react to the menu's delete action.
 */
package com.prilenix.leads.d_social_editor.social_content_preview.core

interface SocialContentMenuListener {
    fun menuActionDelete()
}
