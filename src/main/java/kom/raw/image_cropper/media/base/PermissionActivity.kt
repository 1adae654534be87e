/*
 * Base activity that asks for runtime permissions one at a time and reports each one by an integer
 * id to a single PermissionListener. requestPermission walks its arguments and reports the ones
 * already granted at once. It asks for the first missing one through an init method whose request
 * code equals its id, and keeps the rest in mPendingPermissions. onRequestPermissionsResult
 * reports that id and resumes the walk with the rest, so a call with several missing permissions
 * shows one dialog after another. getPermissionStatus turns the platform check into the three
 * PermissionStatus values that every other method compares against GRANTED.
 */
package kom.raw.image_cropper.media.base

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

import androidx.annotation.IntDef
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import kom.raw.image_cropper.utilitys.PermissionListener

import kotlin.annotation.AnnotationRetention

abstract class PermissionActivity : AppCompatActivity() {
    /**
     * Each requestPermission call sets this, and nothing here clears it. While it is null, results
     * are neither reported nor chained.
     */
    private var mListener: PermissionListener? = null
    /** The permissions of the last call still to ask once the answer in flight arrives. */
    private var mPendingPermissions: Array<out String?> = arrayOf()

    /**
     * True when storage writing or internet is DENIED or BLOCKED, so only GRANTED for both gives
     * false. It only reads the status and asks for nothing.
     */
    fun isVisibilityPermitionWriteError(): Boolean {
        return getPermissionStatus(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PermissionStatus.GRANTED
                || getPermissionStatus(this, Manifest.permission.INTERNET) != PermissionStatus.GRANTED
    }

    /**
     * Same test as the method above, with the camera in place of storage writing.
     */
    fun isVisibilityPermitionCameraError(): Boolean {

        return getPermissionStatus(this, Manifest.permission.CAMERA) != PermissionStatus.GRANTED
                || getPermissionStatus(this, Manifest.permission.INTERNET) != PermissionStatus.GRANTED
    }

    /**
     * Each call replaces the previous listener. A null listener means nothing is requested.
     * Permissions not matched below are skipped silently. Below API 23, every entry reports
     * ID_EMPTY once instead. The system asks one request at a time, so the entries after one
     * that is asked wait for its answer.
     */
    fun requestPermission(listener: PermissionListener?, vararg varPermissions: String?) {
        mListener = listener
        // Reset first so that a fresh call, including one made from the listener while a result is
        // being handled, drops the rest of any earlier call. onRequestPermissionsResult relies on
        // this new array instance to notice that such a call happened.
        mPendingPermissions = arrayOf()
        if (mListener != null) {
            // Example: camera is granted and storage is missing, and the call passes CAMERA,
            // WRITE_EXTERNAL_STORAGE, SEND_SMS. The walk reports ID_CAMERA, asks for storage,
            // keeps SEND_SMS pending and stops. SEND_SMS is handled once the storage answer
            // arrives.
            for ((index, singlePermission) in varPermissions.withIndex()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    when (singlePermission) {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> if (getPermissionStatus(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PermissionStatus.GRANTED) {
                            initPermissionReadStorageManager()
                        } else {
                            mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_STORAGE)
                        }
                        Manifest.permission.ACCESS_COARSE_LOCATION -> if (getPermissionStatus(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PermissionStatus.GRANTED) {
                            initPermissionLocationManager()
                        } else {
                            mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_LOCATION)
                        }
                        Manifest.permission.SEND_SMS -> if (getPermissionStatus(this, Manifest.permission.SEND_SMS) != PermissionStatus.GRANTED) {
                            initPermissionSms()
                        } else {
                            mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_SMS)
                        }
                        Manifest.permission.CALL_PHONE -> if (getPermissionStatus(this, Manifest.permission.CALL_PHONE) != PermissionStatus.GRANTED) {
                            initPermissionCall()
                        } else {
                            mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_CALL)
                        }
                        Manifest.permission.CAMERA -> if (getPermissionStatus(this, Manifest.permission.CAMERA) != PermissionStatus.GRANTED) {
                            initPermissionCamera()
                        } else {
                            mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_CAMERA)
                        }
                        Manifest.permission.READ_CONTACTS -> if (getPermissionStatus(this, Manifest.permission.READ_CONTACTS) != PermissionStatus.GRANTED) {
                            initPermissionContact()
                        } else {
                            mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_CONTACT)
                        }
                        Manifest.permission.GET_ACCOUNTS -> if (getPermissionStatus(this, Manifest.permission.GET_ACCOUNTS) != PermissionStatus.GRANTED) {
                            initPermissionAccounts()
                        } else {
                            mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_ACCOUNTS)
                        }
                        else -> continue
                    }
                    // A request made while another's dialog shows is answered at once, unasked.
                    if (getPermissionStatus(this, singlePermission) != PermissionStatus.GRANTED) {
                        // index + 1 keeps only the entries after the one just asked. When that
                        // entry is the last, the pending array is empty and nothing is chained.
                        mPendingPermissions = varPermissions.copyOfRange(index + 1, varPermissions.size)
                        break
                    }
                } else {
                    // The loop runs once per argument, so three arguments give three ID_EMPTY
                    // reports, null or unmatched ones included.
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_EMPTY)
                }
            }
        }
    }

    /**
     * The id is reported whether the user granted or refused, so the listener must re-check the
     * status. With no listener set, nothing here runs, including the super call. The rest of the
     * same call is asked next, unless the listener made a call of its own meanwhile.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (mListener != null) {
            // Captured before the listener runs, because the listener may call requestPermission
            // and replace the field.
            val pendingPermissions = mPendingPermissions
            when (requestCode) {
                PermissionRequestStatus.ID_STORAGE -> {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_STORAGE)
                }
                PermissionRequestStatus.ID_LOCATION -> {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_LOCATION)
                }
                PermissionRequestStatus.ID_SMS -> {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_SMS)
                }
                PermissionRequestStatus.ID_CAMERA -> {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_CAMERA)
                }
                PermissionRequestStatus.ID_CONTACT -> {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_CONTACT)
                }
                PermissionRequestStatus.ID_CALL -> {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_CALL)
                }
                PermissionRequestStatus.ID_ACCOUNTS -> {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_ACCOUNTS)
                }
                else -> {
                    // Other request codes go to the superclass, and the pending check below still
                    // runs for them.
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
            // Compares identity, not content. A listener call with the same permissions still
            // builds a new array, so this chain stops and that call's own walk takes over.
            if (pendingPermissions.isNotEmpty() && pendingPermissions === mPendingPermissions) {
                // Restarting the walk with the rest reports the granted ones, asks for the next
                // missing one and stores whatever follows it.
                requestPermission(mListener, *pendingPermissions)
            }
        }
    }

    /**
     * A permission never asked before also reads BLOCKED, because the rationale check returns
     * false until the user has refused once. So BLOCKED alone does not mean permanently refused.
     * Null arguments throw a NullPointerException at the !! operators.
     */
    @PermissionStatus
    fun getPermissionStatus(activity: Activity?, androidPermissionName: String?): Int {
        if (ContextCompat.checkSelfPermission(activity!!, androidPermissionName!!) != PackageManager.PERMISSION_GRANTED) {
            return if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, androidPermissionName)) PermissionStatus.BLOCKED else PermissionStatus.DENIED
        }
        return PermissionStatus.GRANTED
    }

    /**
     * Each init method asks only when the permission is not yet granted, and uses the matching
     * PermissionRequestStatus id as its request code. onRequestPermissionsResult uses that code to
     * tell the answers apart.
     */
    protected fun initPermissionReadStorageManager() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PermissionRequestStatus.ID_STORAGE)
        }
    }

    protected fun initPermissionLocationManager() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), PermissionRequestStatus.ID_LOCATION)
        }
    }

    protected fun initPermissionSms() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.SEND_SMS), PermissionRequestStatus.ID_SMS)
        }
    }

    protected fun initPermissionCamera() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), PermissionRequestStatus.ID_CAMERA)
        }
    }

    protected fun initPermissionCall() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), PermissionRequestStatus.ID_CALL)
        }
    }

    protected fun initPermissionContact() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), PermissionRequestStatus.ID_CONTACT)
        }
    }

    protected fun initPermissionAccounts() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.GET_ACCOUNTS), PermissionRequestStatus.ID_ACCOUNTS)
        }
    }

    /**
     * Source-only set of the values getPermissionStatus returns. Lint checks uses against it, and
     * nothing of it exists at run time.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(PermissionStatus.GRANTED, PermissionStatus.DENIED, PermissionStatus.BLOCKED)
    annotation class PermissionStatus {
        companion object {
            const val GRANTED = 1
            const val DENIED = 2
            const val BLOCKED = 3
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(PermissionRequestStatus.ID_EMPTY,
            PermissionRequestStatus.ID_STORAGE,
            PermissionRequestStatus.ID_LOCATION,
            PermissionRequestStatus.ID_SMS, PermissionRequestStatus.ID_CAMERA,
            PermissionRequestStatus.ID_CALL,
            PermissionRequestStatus.ID_CONTACT,
            PermissionRequestStatus.ID_ACCOUNTS)
    /**
     * Ids reported to the listener. Except for ID_EMPTY, they are also the request codes that the
     * init methods pass, so other request codes this activity receives that share these values
     * would be reported as permission answers. ID_EMPTY is reported only below API 23.
     */
    annotation class PermissionRequestStatus {
        companion object {
            const val ID_EMPTY = 1
            const val ID_STORAGE = 2
            const val ID_LOCATION = 3
            const val ID_SMS = 4
            const val ID_CAMERA = 5
            const val ID_CALL = 6
            const val ID_CONTACT = 7
            const val ID_ACCOUNTS = 8
        }
    }
}
