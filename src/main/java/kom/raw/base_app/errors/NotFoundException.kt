package kom.raw.base_app.errors

/**
 * Thrown when a requested object does not exist.
 */
class NotFoundException(message: String? = null) : Exception(message)
