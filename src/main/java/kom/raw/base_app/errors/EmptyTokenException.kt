package kom.raw.base_app.errors

/**
 * Thrown when a request needs the account token and none is saved.
 */
class EmptyTokenException(message: String? = null) : Exception(message)
