/*
 * Gson model of named variables passed with a chat message, mapping snake_case JSON keys onto
 * camelCase properties; every field is nullable and defaults to null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavChatMessageUserVariables(

	@field:SerializedName("mission_specs")
	val missionSpecs: String? = null,

	@field:SerializedName("datetime_last_run_utc")
	val datetimeLastRunUtc: String? = null,

	@field:SerializedName("sample_mission_spec")
	val sampleMissionSpec: String? = null,

	@field:SerializedName("mission_states")
	val missionStates: String? = null,

	@field:SerializedName("datetime_now_utc")
	val datetimeNowUtc: String? = null,

	@field:SerializedName("events_timeline")
	val eventsTimeline: String? = null,

	@field:SerializedName("debug_request")
	val debugRequest: Any? = null,

	@field:SerializedName("user_profile")
	val userProfile: String? = null,

	@field:SerializedName("sample_mission_state")
	val sampleMissionState: String? = null,

	@field:SerializedName("event_specs")
	val eventSpecs: String? = null
)
