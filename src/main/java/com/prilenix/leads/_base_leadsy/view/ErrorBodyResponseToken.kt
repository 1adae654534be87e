/*
 * Gson type token for ErrorBodyResponse, used to parse error bodies into it.
 */
package com.prilenix.leads._base_leadsy.view

import com.google.gson.reflect.TypeToken
import com.prilenix.leads._base_leadsy.retrofit.model._app.ErrorBodyResponse

class ErrorBodyResponseToken : TypeToken<ErrorBodyResponse>()
