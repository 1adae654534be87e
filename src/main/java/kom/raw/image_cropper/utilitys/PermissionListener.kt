package kom.raw.image_cropper.utilitys

/**
 * Receives the result of a permission request.
 */
interface PermissionListener {
    /**
     * The meaning of each status value is set by the caller.
     */
    fun onPermissionResultReceived(permissionRequestStatus: Int)
}
