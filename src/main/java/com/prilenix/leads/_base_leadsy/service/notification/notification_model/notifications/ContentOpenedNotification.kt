/*
 * Builds a notification from JSON using only the base model's parsing and adds no fields of its
 * own.
 */
package com.prilenix.leads._base_leadsy.service.notification.notification_model.notifications

import org.json.JSONObject

class ContentOpenedNotification : _BaseInigoNotificationModel {

    constructor(jsonObject: JSONObject) : super(jsonObject)
}
