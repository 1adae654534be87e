/*
 * Builds the editor's default groups: a contact group (phone, email, URL) and a social group
 * (Facebook, Twitter, LinkedIn, Instagram). Each group holds a single new Element and a Phantom
 * that share the same negative id, plus a type name. Titles come from string resources through
 * SingletonContext. The type names are the same strings ContactEditAdapter switches on.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.list

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Phantom
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.list.model.GroupModel

object DataFactory {
    /**
     * Ids step 100 apart, one per field type. Each value goes to both the group's Element and its
     * Phantom; for example, phone gets "-100" in both.
     */
    const val PHONE_PHANTOM_ID = "-100"
    const val EMAIL_PHANTOM_ID = "-200"
    const val URL_PHANTOM_ID = "-300"

    const val FACEBOOK_PHANTOM_ID = "-400"
    const val TWITTER_PHANTOM_ID = "-500"
    const val LINKEDIN_PHANTOM_ID = "-600"
    const val INSTAGRAM_PHANTOM_ID = "-700"

    /**
     * Returns a new list on each call, in phone, email, URL order, and every element starts with
     * Element.NEW_ELEMENT_ORDINAL.
     */
    @JvmStatic
    fun makeContactGroup(): List<GroupModel> {
        return mutableListOf(
                makePhones(Element(PHONE_PHANTOM_ID, Element.NEW_ELEMENT_ORDINAL)),
                makeEmails(Element(EMAIL_PHANTOM_ID, Element.NEW_ELEMENT_ORDINAL)),
                makeUrls(Element(URL_PHANTOM_ID, Element.NEW_ELEMENT_ORDINAL))
        )
    }
    /**
     * The social order here is Facebook, Twitter, LinkedIn, Instagram, unlike the adapter's row
     * order, and all four groups share the social_urls title.
     */
    @JvmStatic
    fun makeSocialGroup(): List<GroupModel> {
        return mutableListOf(
                makeFacebook(Element(FACEBOOK_PHANTOM_ID, Element.NEW_ELEMENT_ORDINAL)),
                makeTwitter(Element(TWITTER_PHANTOM_ID, Element.NEW_ELEMENT_ORDINAL)),
                makeLinkedIn(Element(LINKEDIN_PHANTOM_ID, Element.NEW_ELEMENT_ORDINAL)),
                makeInstagram(Element(INSTAGRAM_PHANTOM_ID, Element.NEW_ELEMENT_ORDINAL)),
        )
    }

    /**
     * The title resolves when this is called, so SingletonContext must be ready before the factory
     * is first used.
     */
    private fun makePhones(element: Element): GroupModel {
        return GroupModel(
                SingletonContext.getString(R.string.your_phone_number),
                listOf(element),
                Phantom(PHONE_PHANTOM_ID, "Phone"))
    }

    private fun makeEmails(element: Element): GroupModel {
        return GroupModel(
                SingletonContext.getString(R.string.your_email_addres),
                listOf(element),
                Phantom(EMAIL_PHANTOM_ID, "Email"))
    }

    private fun makeUrls(element: Element): GroupModel {
        return GroupModel(
                SingletonContext.getString(R.string.website_urls),
                listOf(element),
                Phantom(URL_PHANTOM_ID, "URL"))
    }

    private fun makeFacebook(element: Element): GroupModel {
        return GroupModel(
                SingletonContext.getString(R.string.social_urls),
                listOf(element),
                Phantom(FACEBOOK_PHANTOM_ID, "Facebook"))
    }
    private fun makeTwitter(element: Element): GroupModel {
        return GroupModel(
                SingletonContext.getString(R.string.social_urls),
                listOf(element),
                Phantom(TWITTER_PHANTOM_ID, "Twitter"))
    }

    private fun makeLinkedIn(element: Element): GroupModel {
        return GroupModel(
                SingletonContext.getString(R.string.social_urls),
                listOf(element),
                Phantom(LINKEDIN_PHANTOM_ID, "LinkedIn"))
    }

    private fun makeInstagram(element: Element): GroupModel {
        return GroupModel(
                SingletonContext.getString(R.string.social_urls),
                listOf(element),
                Phantom(INSTAGRAM_PHANTOM_ID, "Instagram"))
    }
}
