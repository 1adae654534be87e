/*
 * Turns Android runtime permission requests into integer codes that are delivered to a single
 * PermissionListener, as a base activity for subclasses. A subclass calls requestPermission with a
 * listener and permission names. For one known name, getPermissionStatus decides whether to report
 * at once or hand off to the matching initPermission… method, which asks the system using a
 * PermissionRequestStatus constant as the request code. The system's answer comes back through
 * onRequestPermissionsResult, which forwards that same constant to the stored mListener without
 * reading the grant results. Several names go through initPermissionMultiState under one shared
 * code, and the isVisibilityPermission…Error properties let callers read the current state
 * afterwards.
 */
package com.prilenix.leads._base_leadsy.view

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.IntDef
import androidx.annotation.StringDef
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kom.raw.base_app.utilits.RawTextUtils

abstract class PermissionActivity : BaseActivity() {
    /**
     * Listener for the current request. Each requestPermission call overwrites it, even with null.
     * onRequestPermissionsResult reads it only when the answer arrives, so an answer to an earlier
     * pending request goes to whichever listener was set last.
     */
    private var mListener: PermissionListener? = null
    /**
     * True when BLUETOOTH_CONNECT or INTERNET is not GRANTED. Every isVisibilityPermission…Error
     * property follows this pattern, pairing one permission with INTERNET, and each is recomputed
     * on every read. DENIED and BLOCKED both count as missing, so the value says nothing about
     * whether a new request can still show a dialog.
     */
    val isVisibilityPermissionNearbyDevicesError: Boolean
        get() = (getPermissionStatus(
            this,
            Manifest.permission.BLUETOOTH_CONNECT
        ) != PermissionStatus.GRANTED
                || getPermissionStatus(
            this, Manifest.permission.INTERNET
        ) != PermissionStatus.GRANTED)
    /**
     * Reads READ_MEDIA_IMAGES only, although initPermissionGalleryStorageManager also asks for
     * READ_MEDIA_VIDEO and CAMERA, so this can be false while those two are missing.
     */
    val isVisibilityPermissionGalleryError: Boolean
        get() = (getPermissionStatus(
            this,
            Manifest.permission.READ_MEDIA_IMAGES
        ) != PermissionStatus.GRANTED
                || getPermissionStatus(
            this, Manifest.permission.INTERNET
        ) != PermissionStatus.GRANTED)
    /**
     * Fine and coarse location are tracked separately: this property ignores
     * ACCESS_COARSE_LOCATION, and the one below ignores ACCESS_FINE_LOCATION.
     */
    val isVisibilityPermissionFineLocationError: Boolean
        get() = (getPermissionStatus(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PermissionStatus.GRANTED
                || getPermissionStatus(
            this, Manifest.permission.INTERNET
        ) != PermissionStatus.GRANTED)
    val isVisibilityPermissionLocationError: Boolean
        get() = (getPermissionStatus(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PermissionStatus.GRANTED
                || getPermissionStatus(
            this, Manifest.permission.INTERNET
        ) != PermissionStatus.GRANTED)
    val isVisibilityPermissionWriteError: Boolean
        get() = (getPermissionStatus(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PermissionStatus.GRANTED
                || getPermissionStatus(
            this, Manifest.permission.INTERNET
        ) != PermissionStatus.GRANTED)
    val isVisibilityPermissionReadError: Boolean
        get() = (getPermissionStatus(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) != PermissionStatus.GRANTED
                || getPermissionStatus(
            this, Manifest.permission.INTERNET
        ) != PermissionStatus.GRANTED)
    val isVisibilityPermissionSmsError: Boolean
        get() = (getPermissionStatus(
            this,
            Manifest.permission.SEND_SMS
        ) != PermissionStatus.GRANTED
                || getPermissionStatus(
            this, Manifest.permission.INTERNET
        ) != PermissionStatus.GRANTED)
    val isVisibilityPermissionCameraError: Boolean
        get() = (getPermissionStatus(
            this,
            Manifest.permission.CAMERA
        ) != PermissionStatus.GRANTED
                || getPermissionStatus(
            this, Manifest.permission.INTERNET
        ) != PermissionStatus.GRANTED)
    val isVisibilityPermissionCallError: Boolean
        get() = (getPermissionStatus(
            this,
            Manifest.permission.CALL_PHONE
        ) != PermissionStatus.GRANTED
                || getPermissionStatus(
            this, Manifest.permission.INTERNET
        ) != PermissionStatus.GRANTED)
    val isVisibilityPermissionContactError: Boolean
        get() = (getPermissionStatus(
            this,
            Manifest.permission.READ_CONTACTS
        ) != PermissionStatus.GRANTED
                || getPermissionStatus(
            this, Manifest.permission.INTERNET
        ) != PermissionStatus.GRANTED)
    val isVisibilityPermissionAccountsError: Boolean
        get() = (getPermissionStatus(
            this,
            Manifest.permission.GET_ACCOUNTS
        ) != PermissionStatus.GRANTED
                || getPermissionStatus(
            this, Manifest.permission.INTERNET
        ) != PermissionStatus.GRANTED)
    val isVisibilityPermissionPhoneStateError: Boolean
        get() = (getPermissionStatus(
            this,
            Manifest.permission.READ_PHONE_STATE
        ) != PermissionStatus.GRANTED
                || getPermissionStatus(
            this, Manifest.permission.INTERNET
        ) != PermissionStatus.GRANTED)
    val isVisibilityPermissionWriteContactError: Boolean
        get() = (getPermissionStatus(
            this,
            Manifest.permission.WRITE_CONTACTS
        ) != PermissionStatus.GRANTED
                || getPermissionStatus(
            this, Manifest.permission.INTERNET
        ) != PermissionStatus.GRANTED)

    /**
     * Request codes passed to ActivityCompat.requestPermissions and, unchanged, the values passed
     * to PermissionListener.onPermissionResultReceived, so one number identifies a request from
     * start to answer.
     */
    @Retention(AnnotationRetention.SOURCE)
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
            const val ID_PHONE_STATE = 9
            const val ID_WRITE_CONTACT = 10
            const val ID_FINE_LOCATION = 11
            /**
             * Shared by every request for more than one permission, and also sent when such a call
             * finds nothing to ask for. The listener cannot tell from it which permissions were
             * granted.
             */
            const val REQUEST_MULTY_PERMISSIONS = 12
            const val MODIFY_AUDIO_SETTINGS = 13
            const val READ_MEDIA_IMAGES = 14
            const val ID_STORAGE_READ = 15
            /**
             * Sent only when requestPermission receives the custom VISION_WRITE_EXTERNAL_STORAGE
             * name while WRITE_EXTERNAL_STORAGE is already granted. A system request started from
             * that name answers as ID_STORAGE (2) instead, since onRequestPermissionsResult has no
             * branch for 16.
             */
            const val VISION_WRITE_EXTERNAL_STORAGE = 16
            const val ID_POST_NOTIFICATIONS = 17
            const val ID_NEARBY_DEVICES = 18
        }
    }

    @StringDef(CustomPermissionRequest.VISION_WRITE_EXTERNAL_STORAGE, CustomPermissionRequest.ID_EMPTY)
    @Retention(AnnotationRetention.SOURCE)
    annotation class CustomPermissionRequest {
        companion object {
            const val VISION_WRITE_EXTERNAL_STORAGE = "VISION_WRITE_EXTERNAL_STORAGE"
            /**
             * requestPermission has no branch for ID_EMPTY, so a single-name call with it returns
             * without requesting or notifying.
             */
            const val ID_EMPTY = "EMPTY"
        }
    }

    /**
     * Result scale of getPermissionStatus. The values 1, 2 and 3 are this class's own and differ
     * from PackageManager.PERMISSION_GRANTED (0) and PERMISSION_DENIED (-1).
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

    /**
     * Entry point for subclasses. With exactly one name, the name is matched against a fixed set.
     * If it is already GRANTED, the listener is called synchronously, before this returns, with
     * that permission's code. Otherwise the matching initPermission… method starts a system
     * request and the code arrives later through onRequestPermissionsResult. A name outside the
     * set does nothing at all. Zero or several names take the multi-permission path.
     */
    fun requestPermission(
        listener: PermissionListener?,
        vararg permissions: String?
    ) {
        // Stored before the null check, so passing null clears the listener, and
        // onRequestPermissionsResult then drops any answer still pending.
        mListener = listener
        if (listener == null) return
        if (permissions.size == 1) {
            when (permissions[0]) {
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> if (getPermissionStatus(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PermissionStatus.GRANTED
                ) {
                    // Below API 23 this branch neither requests nor notifies, so the caller gets
                    // no callback. The same holds for the other SDK-guarded branches: 33 for
                    // READ_MEDIA_IMAGES and 31 for BLUETOOTH_CONNECT.
                    if (Build.VERSION.SDK_INT >= 23) initPermissionWriteStorageManager()
                } else {
                    // The immediate report uses the same code a system request would produce, so
                    // the listener handles both paths with one branch per code.
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_STORAGE)
                }

                Manifest.permission.ACCESS_FINE_LOCATION -> if (getPermissionStatus(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PermissionStatus.GRANTED
                ) {
                    initPermissionFineLocationManager()
                } else {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_FINE_LOCATION)
                }

                Manifest.permission.ACCESS_COARSE_LOCATION -> if (getPermissionStatus(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PermissionStatus.GRANTED
                ) {
                    initPermissionLocationManager()
                } else {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_LOCATION)
                }

                Manifest.permission.SEND_SMS -> if (getPermissionStatus(
                        this,
                        Manifest.permission.SEND_SMS
                    ) != PermissionStatus.GRANTED
                ) {
                    initPermissionSms()
                } else {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_SMS)
                }

                Manifest.permission.CALL_PHONE -> if (getPermissionStatus(
                        this,
                        Manifest.permission.CALL_PHONE
                    ) != PermissionStatus.GRANTED
                ) {
                    initPermissionCall()
                } else {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_CALL)
                }

                Manifest.permission.CAMERA -> if (getPermissionStatus(
                        this,
                        Manifest.permission.CAMERA
                    ) != PermissionStatus.GRANTED
                ) {
                    initPermissionCamera()
                } else {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_CAMERA)
                }

                Manifest.permission.READ_CONTACTS -> if (getPermissionStatus(
                        this,
                        Manifest.permission.READ_CONTACTS
                    ) != PermissionStatus.GRANTED
                ) {
                    initPermissionContact()
                } else {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_CONTACT)
                }

                Manifest.permission.GET_ACCOUNTS -> if (getPermissionStatus(
                        this,
                        Manifest.permission.GET_ACCOUNTS
                    ) != PermissionStatus.GRANTED
                ) {
                    initPermissionAccounts()
                } else {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_ACCOUNTS)
                }

                Manifest.permission.READ_PHONE_STATE -> if (getPermissionStatus(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    ) != PermissionStatus.GRANTED
                ) {
                    initPermissionPhoneState()
                } else {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_PHONE_STATE)
                }

                Manifest.permission.WRITE_CONTACTS -> if (getPermissionStatus(
                        this,
                        Manifest.permission.WRITE_CONTACTS
                    ) != PermissionStatus.GRANTED
                ) {
                    initPermissionWriteContactState()
                } else {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_WRITE_CONTACT)
                }

                Manifest.permission.READ_EXTERNAL_STORAGE -> if (getPermissionStatus(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PermissionStatus.GRANTED
                ) {
                    if (Build.VERSION.SDK_INT >= 23) initPermissionReadStorageManager()
                } else {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_STORAGE_READ)
                }

                Manifest.permission.READ_MEDIA_IMAGES -> if (getPermissionStatus(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) != PermissionStatus.GRANTED
                ) {
                    // Example: on API 32 with READ_MEDIA_IMAGES not granted, the status check
                    // passes but the SDK guard fails, and the call ends silently.
                    if (Build.VERSION.SDK_INT >= 33) initPermissionGalleryStorageManager()
                } else {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.READ_MEDIA_IMAGES)
                }

                Manifest.permission.MODIFY_AUDIO_SETTINGS -> if (getPermissionStatus(
                        this,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS
                    ) != PermissionStatus.GRANTED
                ) {
                    initPermissionWriteAudioState()
                } else {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.MODIFY_AUDIO_SETTINGS)
                }

                // Custom name: checks and requests WRITE_EXTERNAL_STORAGE like the branch above.
                // If already granted it reports 16, but a request started here uses code
                // ID_STORAGE, so its answer reaches the listener as 2.
                CustomPermissionRequest.VISION_WRITE_EXTERNAL_STORAGE -> if (getPermissionStatus(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PermissionStatus.GRANTED
                ) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        initPermissionWriteStorageManager()
                    }
                } else {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.VISION_WRITE_EXTERNAL_STORAGE)
                }

                Manifest.permission.BLUETOOTH_CONNECT -> if (getPermissionStatus(
                        this,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) != PermissionStatus.GRANTED
                ) {
                    if (Build.VERSION.SDK_INT >= 31) initPermissionNearbyDevicesManager()
                } else {
                    mListener!!.onPermissionResultReceived(PermissionRequestStatus.ID_NEARBY_DEVICES)
                }
            }
        } else {
            // With an empty vararg the loop body never runs, isRequest stays false, and the
            // listener hears REQUEST_MULTY_PERMISSIONS at once. A null entry throws at event!!.
            var isRequest = false
            for (event in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        this,
                        event!!
                    ) != PermissionStatus.GRANTED
                ) {
                    isRequest = true
                    break
                }
            }

            if (isRequest) {
                // initPermissionMultiState runs its own per-name check, so only the names still
                // missing are asked for.
                initPermissionMultiState(*permissions)
            } else {
                mListener!!.onPermissionResultReceived(PermissionRequestStatus.REQUEST_MULTY_PERMISSIONS)
            }
        }
    }

    /**
     * Forwards the system's request code to the listener as is. grantResults are never read, so
     * the listener learns which request finished but not its outcome, and must re-query state, for
     * example with getPermissionStatus or an isVisibilityPermission…Error property.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // With no listener this returns before the when, so no request code reaches super in that
        // case, including codes this class does not own.
        val listener = mListener ?: return
        // Handled codes are 2 to 15 and 18; codes 1, 16 and 17, and any other code, fall through
        // to super.
        when (requestCode) {
            PermissionRequestStatus.ID_NEARBY_DEVICES -> {
                listener.onPermissionResultReceived(PermissionRequestStatus.ID_NEARBY_DEVICES)
                return
            }

            // Also the answer for requests started from the VISION_WRITE_EXTERNAL_STORAGE name,
            // since that branch calls initPermissionWriteStorageManager too.
            PermissionRequestStatus.ID_STORAGE -> listener.onPermissionResultReceived(
                PermissionRequestStatus.ID_STORAGE
            )

            PermissionRequestStatus.ID_LOCATION -> listener.onPermissionResultReceived(
                PermissionRequestStatus.ID_LOCATION
            )

            PermissionRequestStatus.ID_SMS -> listener.onPermissionResultReceived(
                PermissionRequestStatus.ID_SMS
            )

            PermissionRequestStatus.ID_CAMERA -> listener.onPermissionResultReceived(
                PermissionRequestStatus.ID_CAMERA
            )

            PermissionRequestStatus.ID_CALL -> listener.onPermissionResultReceived(
                PermissionRequestStatus.ID_CALL
            )

            PermissionRequestStatus.ID_CONTACT -> listener.onPermissionResultReceived(
                PermissionRequestStatus.ID_CONTACT
            )

            PermissionRequestStatus.ID_ACCOUNTS -> listener.onPermissionResultReceived(
                PermissionRequestStatus.ID_ACCOUNTS
            )

            PermissionRequestStatus.ID_PHONE_STATE -> listener.onPermissionResultReceived(
                PermissionRequestStatus.ID_PHONE_STATE
            )

            PermissionRequestStatus.ID_WRITE_CONTACT -> listener.onPermissionResultReceived(
                PermissionRequestStatus.ID_WRITE_CONTACT
            )

            PermissionRequestStatus.ID_FINE_LOCATION -> listener.onPermissionResultReceived(
                PermissionRequestStatus.ID_FINE_LOCATION
            )

            // One report for the whole batch, whatever the user chose for each permission in it.
            PermissionRequestStatus.REQUEST_MULTY_PERMISSIONS -> listener.onPermissionResultReceived(
                PermissionRequestStatus.REQUEST_MULTY_PERMISSIONS
            )

            PermissionRequestStatus.MODIFY_AUDIO_SETTINGS -> listener.onPermissionResultReceived(
                PermissionRequestStatus.MODIFY_AUDIO_SETTINGS
            )

            // Covers all three permissions that initPermissionGalleryStorageManager asks for in
            // one dialog.
            PermissionRequestStatus.READ_MEDIA_IMAGES -> listener.onPermissionResultReceived(
                PermissionRequestStatus.READ_MEDIA_IMAGES
            )

            PermissionRequestStatus.ID_STORAGE_READ -> listener.onPermissionResultReceived(
                PermissionRequestStatus.ID_STORAGE_READ
            )

            else -> super.onRequestPermissionsResult(requestCode,
                permissions, grantResults
            )
        }
    }

    /**
     * Classifies a permission as GRANTED, DENIED or BLOCKED. Both arguments are dereferenced with
     * !!, so a null throws NullPointerException.
     */
    @PermissionStatus
    fun getPermissionStatus(
        activity: Activity?,
        androidPermissionName: String?
    ): Int {
        return if (ContextCompat.checkSelfPermission(
                activity!!,
                androidPermissionName!!
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // shouldShowRequestPermissionRationale is true after a refusal that the system still
            // lets the app ask about again, which gives DENIED. It is false both after a permanent
            // refusal and for a permission never asked for, so a fresh permission also reports
            // BLOCKED.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    androidPermissionName
                )
            ) {
                PermissionStatus.BLOCKED
            } else {
                PermissionStatus.DENIED
            }
        } else {
            PermissionStatus.GRANTED
        }
    }

    /**
     * Each initPermission… method re-checks its permission and requests it only if missing, using
     * its own PermissionRequestStatus code. When the permission is already granted, it returns
     * without touching the listener, so a subclass calling one directly gets no callback in that
     * case. Here the answer arrives as ID_NEARBY_DEVICES (18).
     */
    protected fun initPermissionNearbyDevicesManager() {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                PermissionRequestStatus.ID_NEARBY_DEVICES
            )
        }
    }

    protected fun initPermissionGalleryStorageManager() {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.READ_MEDIA_IMAGES
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Asks for READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and CAMERA together under code 14, but
            // only READ_MEDIA_IMAGES decides whether to ask: with images granted and camera not,
            // nothing is requested.
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA
                ), PermissionRequestStatus.READ_MEDIA_IMAGES
            )
        }
    }

    /**
     * Used by both the WRITE_EXTERNAL_STORAGE and the VISION_WRITE_EXTERNAL_STORAGE branches;
     * either way the answer arrives as ID_STORAGE (2).
     */
    protected fun initPermissionWriteStorageManager() {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PermissionRequestStatus.ID_STORAGE
            )
        }
    }

    /**
     * Answers as ID_STORAGE_READ (15), kept apart from the write code 2 so the listener can tell
     * read requests from write requests.
     */
    protected fun initPermissionReadStorageManager() {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                PermissionRequestStatus.ID_STORAGE_READ
            )
        }
    }

    protected fun initPermissionWriteAudioState() {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.MODIFY_AUDIO_SETTINGS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Code 13 is both the request code and the value the listener receives.
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.MODIFY_AUDIO_SETTINGS),
                PermissionRequestStatus.MODIFY_AUDIO_SETTINGS
            )
        }
    }

    /**
     * Fine location answers as 11 and coarse location (initPermissionLocationManager) as 3, so a
     * listener that can request either must handle both codes.
     */
    protected fun initPermissionFineLocationManager() {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PermissionRequestStatus.ID_FINE_LOCATION
            )
        }
    }

    protected fun initPermissionLocationManager() {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                PermissionRequestStatus.ID_LOCATION
            )
        }
    }

    protected fun initPermissionSms() {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.SEND_SMS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.SEND_SMS),
                PermissionRequestStatus.ID_SMS
            )
        }
    }

    protected fun initPermissionCamera() {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA),
                PermissionRequestStatus.ID_CAMERA
            )
        }
    }

    protected fun initPermissionCall() {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CALL_PHONE),
                PermissionRequestStatus.ID_CALL
            )
        }
    }

    protected fun initPermissionContact() {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.READ_CONTACTS),
                PermissionRequestStatus.ID_CONTACT
            )
        }
    }

    protected fun initPermissionAccounts() {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.GET_ACCOUNTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.GET_ACCOUNTS),
                PermissionRequestStatus.ID_ACCOUNTS
            )
        }
    }

    protected fun initPermissionPhoneState() {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.READ_PHONE_STATE),
                PermissionRequestStatus.ID_PHONE_STATE
            )
        }
    }

    protected fun initPermissionWriteContactState() {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Answers as ID_WRITE_CONTACT (10), separate from ID_CONTACT (7), which is used for
            // reading contacts.
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.WRITE_CONTACTS),
                PermissionRequestStatus.ID_WRITE_CONTACT
            )
        }
    }

    /**
     * Filters the names to those still missing and asks for them in one dialog under code 12,
     * skipping entries that RawTextUtils.isEmpty flags. Example: with CAMERA granted, [CAMERA,
     * SEND_SMS, CALL_PHONE] requests SEND_SMS and CALL_PHONE, and the answer arrives as 12.
     */
    protected fun initPermissionMultiState(vararg permissions: String?) {
        val listPermissionsNeeded: MutableList<String> = ArrayList()
        for (each in permissions) {
            if (RawTextUtils.isEmpty(each)) continue
            if (ActivityCompat.checkSelfPermission(this, each!!) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(each)
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                listPermissionsNeeded.toTypedArray<String>(),
                PermissionRequestStatus.REQUEST_MULTY_PERMISSIONS
            )
        } else {
            // Nothing was missing, so the listener hears 12 at once. mListener!! throws if no
            // listener is set; requestPermission rules that out, but a direct subclass call does
            // not.
            mListener!!.onPermissionResultReceived(PermissionRequestStatus.REQUEST_MULTY_PERMISSIONS)
        }
    }
}
