/*
 * Receives the raw picture bytes from the camera view so they can be saved locally.
 */
package com.prilenix.leads.d_social_editor.social_edit.camera.core

interface PostImageCallBack {
    fun saveImageLocal(data: ByteArray?)
}
