package com.prilenix.leads._base_leadsy.retrofit.model._app

import android.os.Parcel
import android.os.Parcelable

/**
 * Base of the login-check replies. It holds no values of its own, so its Parcel constructor reads
 * nothing and subclasses write only their own fields.
 */
abstract class BaseLoginResponse protected constructor(`in`: Parcel) : Parcelable
