/*
 * Callback that PermissionActivity notifies with a PermissionRequestStatus code once a request is
 * answered or found already granted.
 */
package com.prilenix.leads._base_leadsy.view

interface PermissionListener {
    fun onPermissionResultReceived(permissionRequestStatus: Int)
    fun requestPermission(id: Int)
}
