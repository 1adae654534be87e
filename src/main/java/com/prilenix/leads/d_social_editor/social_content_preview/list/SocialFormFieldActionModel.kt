/*
 * Carries a clicked form field and the boolean state its row reported.
 */
package com.prilenix.leads.d_social_editor.social_content_preview.list

class SocialFormFieldActionModel(val item: Any, val action: Boolean)
