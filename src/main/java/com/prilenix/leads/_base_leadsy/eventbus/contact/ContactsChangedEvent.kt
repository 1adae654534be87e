/*
 * Empty marker class with no fields, so only its type carries meaning.
 */
package com.prilenix.leads._base_leadsy.eventbus.contact

class ContactsChangedEvent
