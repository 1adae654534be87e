/*
 * Ignores its flag and requests the session, passing ContactSessionReadyCallback to run once the
 * session arrives.
 */
package com.prilenix.leads.d_contact_editor.view.preview.core

internal class ContactSessionStartCallback(private val presenter: PreviewContactPresenter) : (Boolean) -> Unit {
    override operator fun invoke(starSession: Boolean) {
        presenter.getSession(ContactSessionReadyCallback(presenter))
    }
}
