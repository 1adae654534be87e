/*
 * Declares overloads of one request, onRequestDialogShow, which asks an implementer to present a
 * dialog from a title and a description. The overloads add optional button labels, a cancellable
 * flag, an action marker and extra objects.
 */
package kom.raw.rxdialog.dialogsInterfaces

interface DialogContext {
    fun onRequestDialogShow(title: String, description: String)
    /**
     * The marker annotation exists only in source, so any Int compiles here; the intended values
     * are the constants in the DialogOptionActions companion.
     */
    fun onRequestDialogShow(title: String, description: String, @DialogOptionActions actionMarker: Int, vararg objects: Any?)
    fun onRequestDialogShow(title: String, description: String, confirm: String, reject: String)
    fun onRequestDialogShow(title: String, description: String, confirm: String, reject: String, @DialogOptionActions actionMarker: Int, vararg objects: Any?)
    fun onRequestDialogShow(title: String, description: String, confirm: String, reject: String, @DialogOptionActions actionMarker: Int)
    fun onRequestDialogShow(cancellable: Boolean, title: String, description: String, @DialogOptionActions actionMarker: Int)
    fun onRequestDialogShow(cancellable: Boolean, title: String, description: String, confirm: String)
    fun onRequestDialogShow(cancellable: Boolean, title: String, description: String, confirm: String, @DialogOptionActions actionMarker: Int)
    fun onRequestDialogShow(cancellable: Boolean, title: String, description: String, confirm: String, @DialogOptionActions actionMarker: Int, vararg objects: Any?)
    fun onRequestDialogShow(cancellable: Boolean, title: String, description: String, confirm: String, reject: String, @DialogOptionActions actionMarker: Int)
    /**
     * This is the only overload that takes an options string, and it has no action marker.
     */
    fun onRequestDialogShow(title: String, description: String, confirm: String, reject: String, options: String)
}
