package kom.raw.rxdialog

/**
 * A screen that reports errors to its user: as a dialog (with an [Action] telling what the dialog
 * offers, e.g. a retry) or as a short message.
 */
interface ErrorMessages {

    fun showErrorDialog(throwable: Throwable)

    fun showErrorDialog(throwable: Throwable, @Action action: Int)

    fun showErrorMessage(errorMessage: String)

    /**
     * Marks an Int holding the action of an error dialog: 0 offers only OK, any other value is
     * handed back (as the dialog's action marker) when the user retries.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.FIELD,
        AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION, AnnotationTarget.EXPRESSION
    )
    annotation class Action
}
