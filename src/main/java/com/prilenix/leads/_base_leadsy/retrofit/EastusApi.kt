/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method pairs one HTTP verb with
 * a relative URL and passes the caller's token through unchanged as the authorization header.
 * Retrofit builds the implementation, and every method returns an RxJava 2 Observable that wraps
 * the raw Retrofit Response. Calling a method sends nothing by itself. Each subscription sends one
 * request, emits one Response and then completes. A non-2xx status still arrives as a Response, so
 * callers must check isSuccessful or code. Transport and parse failures arrive as errors. Many
 * methods share one URL and differ only in the body class sent or the class the reply is decoded
 * into.
 */
package com.prilenix.leads._base_leadsy.retrofit

import com.prilenix.leads._base_leadsy.eventbus.share.SocialPostStatistic
import com.prilenix.leads._base_leadsy.retrofit.model._app.DeviceDto
import com.prilenix.leads._base_leadsy.retrofit.model._app.ExternalDataModel
import com.prilenix.leads._base_leadsy.retrofit.model._app.ServiceAccountModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.StatisticsNowSite
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiTopic
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.BodyEmptyParameters
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.UpdateSocialTopicRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewAiSessionRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewAiSessionResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewTopicResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdateImageSearchTopicRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdateTopicRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdatedSalesMessageTopicRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.UpdatedSalesTopicRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotExecuteRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotExecuteResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotMessageScoreRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotServiceAccountResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotsResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.EricAIExecuteRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavAIBotsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavAIBusinessProfileRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavAIMessageItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavAISessionRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavActivitiesBrandResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavActivitiesResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavChatExecuteRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavChatExecuteResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavChatMessageExecuteResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavChatSession
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavLiteBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavMessageExecuteRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavRefreshSuggestionsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavTrackedStateRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavTrackedStateResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat.AvatarsResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat.NewEricMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat.NewEricMessageResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.hmr_chat.HMRExecuteMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.AiTeamLeaderAnnouncementsStateResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.AiTeamLeaderExecuteMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.AiTeamLeaderThreadResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.NewLeaderMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat.NewLeaderMessageResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SalfieAIMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SelfieAIMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SocialAIComplianceRawResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SocialAIExecuteComplianceRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SocialAIExecuteMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.SocialAIMessageResponse
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamBotResponseElementItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamExecuteMessageRequest
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.AiTeamThreadResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactSharedClicksItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.bulk_contacts.BulkLocalContacts
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.bulk_contacts.BulkLocalContactsResult
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.ContactLeadCreateRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.ContactResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.ContactsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContactList
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.SalesPlanRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.SalesPlanResponse
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.localization.PersonalityInfoLocalizationItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.AutoSearchRequestModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.AutoSearchResponseModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.Prospects
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.ProspectsSaveCriteriaRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.ProspectsSearchEnabledResponse
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect.NewContactLead
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.socila_2_lead.TrackedLeadRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.socila_2_lead.TrackedLeadResponse
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.socila_2_lead.TrackedLeadWithBusinessProfileResponse
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.AvailableLeadSearchesItem
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.BaseEventActionParameters
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventActionParameters
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.NowwhatTimeline
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SharedContentModel
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContainer
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContent
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamSection
import com.prilenix.leads._base_leadsy.retrofit.model.organization.team_members.NewTeamMember
import com.prilenix.leads._base_leadsy.retrofit.model.organization.team_members.NewTeamMemberRequest
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesCesfEventRequest
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesContentItem
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessageTitleRequest
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessageUpdateRequestModel
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessagesModelItem
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessagesRequestModel
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesShareMethodRequest
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageMyImageContainer
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.SocialAIPexelsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.SocialAIPexelsResponse
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.UploadImageBody
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageContentsContainer
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CourseRequest
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CoursesModel
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CoursesRequest
import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonModel
import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonRequest
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSection
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSectionsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem
import com.prilenix.leads._base_leadsy.retrofit.model.teams.TeamMember
import com.prilenix.leads._base_leadsy.retrofit.model.teams.TeamSettingsModel
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.IncomingContact
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioChat
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioChatsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.TwilioMessage
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.account.TwilioAccount
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.message.SendTwilioMessage
import com.prilenix.leads._base_leadsy.retrofit.model.twilio.message.SendTwilioMessageResponse

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for the backend API.
 */
interface EastusApi {

    /**
     * Sends the whole EastusContact as the PUT body to that contact's URL and decodes the reply
     * into the same type. Retrofit URL-encodes the path value, so an id such as "a/b" is sent as
     * "a%2Fb" and stays one path segment.
     */
    @PUT("contacts/user-contact/{contactID}")
    fun updateContact(@Header("authorization") token: String,
                      @Path("contactID") contactId: String,
                      @Body contact: EastusContact): Observable<Response<EastusContact>>

    /**
     * POSTs a SalesContentItem to the same my-contents URL that getSalesContent reads, and decodes
     * the reply as a single SalesContentItem. The externalPrincipalId is a non-null String, so it
     * is always in the query string.
     */
    @POST("content-service/my-contents")
    fun addSalesContent(@Header("authorization") token: String, @Query("externalPrincipalId") externalServiceId: String,
                        @Body contentItem: SalesContentItem): Observable<Response<SalesContentItem>>

    /**
     * Pages the content list with skip and take. The nullable skip, take and ascending are left
     * out of the query string when null, while orderBy and typeFilter are always sent. For
     * example, skip=20, take=10 and ascending=null give the parameters externalPrincipalId,
     * skip=20, take=10, orderBy and typeFilter, with no ascending parameter.
     */
    @GET("content-service/my-contents")
    fun getSalesContent(@Header("authorization") token: String, @Query("externalPrincipalId") externalServiceId: String,
                        @Query("skip") skip: Int?, @Query("take") take: Int?, @Query("orderBy") orderBy: String,
                        @Query("ascending") ascending: Boolean?, @Query("typeFilter") typeFilter: String): Observable<Response<ArrayList<SalesContentItem>>>

    /**
     * Uses the same sms/chats/message URL as getTwilioChatMessages, and only the verb separates
     * sending from reading. Here a SendTwilioMessage body is POSTed and the reply is decoded as
     * SendTwilioMessageResponse.
     */
    @POST("sms/chats/message")
    fun sendMessage(@Header("authorization") token: String, @Query("externalPrincipalId") externalServiceId: String,
                    @Body message: SendTwilioMessage): Observable<Response<SendTwilioMessageResponse>>

    /**
     * GET with no body. The only inputs are the header and the always-present externalPrincipalId
     * query value, and the reply is decoded as NavActivitiesResponse.
     */
    @GET("intelli-bots/user/copilot2/navigator/get-accumulated-tracker-state-session-data")
    fun getNavActivities(@Header("authorization") token: String, @Query("externalPrincipalId") externalServiceId: String):
            Observable<Response<NavActivitiesResponse>>

    /**
     * POSTs a NavChatExecuteRequest to copilot2/execute. The reply is decoded as
     * AIBotExecuteResponse, the same reply type used by getBotExecuteMessage and
     * getEricExecuteMessage, so one consumer can handle all three.
     */
    @POST("intelli-bots/user/copilot2/execute")
    fun getNavChatExecuteMessage(@Header("authorization") token: String, @Body helpMeReplyExecuteRequest: NavChatExecuteRequest):
            Observable<Response<AIBotExecuteResponse>>

    @POST("intelli-bots/user/assistant2-bots/get-thread-runs")
    fun getNavChatHistory(@Header("authorization") token: String, @Query("skip") skip: Int?,
                          @Query("take") take: Int?, @Query("botInstanceId") botInstanceId: Int?,
                          @Query("threadId") threadId: String?): Observable<Response<List<NavAIMessageItem>>>

    /**
     * POSTs a NavMessageExecuteRequest to the navigator's execute URL. This is a different URL
     * from getNavChatExecuteMessage, and the reply type is NavChatMessageExecuteResponse.
     */
    @POST("intelli-bots/user/copilot2/navigator/execute")
    fun getNavMessageExecute(@Header("authorization") token: String, @Body aiBotMessageRequest: NavMessageExecuteRequest):
            Observable<Response<NavChatMessageExecuteResponse>>

    //new contacts
    @POST("contacts/user/contact-view/search")
    fun getContactsSearch(@Header("authorization") token: String, @Query("includeContactListNames") includeContactListNames: Boolean?, @Query("orderBy") orderBy: String, @Query("isAscending") isAscending: Boolean?, @Query("skip") skip: Int?, @Query("take") take: Int?, @Body contactsRequest: ContactsRequest):
            Observable<Response<ArrayList<ContactResponseItem>>>

    /**
     * The contactIds list becomes one repeated query parameter per element. For example,
     * ["12","34"] is sent as contactIds=12&contactIds=34, and an empty list sends no contactIds
     * parameter at all. Nullable skip and take are dropped when null.
     */
    @GET("contacts/user-contact/statistics")
    fun getContactsSharedClicks(@Header("authorization") token: String, @Query("contactIds") contactIds: ArrayList<String>,
                                @Query("skip") skip: Int?, @Query("take") take: Int?):
            Observable<Response<ArrayList<ContactSharedClicksItem>>>

    /**
     * Same URL and reply type as getContactsSharedClicks, but the single String always produces
     * exactly one contactIds parameter carrying that value.
     */
    @GET("contacts/user-contact/statistics")
    fun getContactSharedClicks(@Header("authorization") token: String, @Query("contactIds") contactIds: String,
                               @Query("skip") skip: Int?, @Query("take") take: Int?):
            Observable<Response<ArrayList<ContactSharedClicksItem>>>

    /**
     * Reads one contact by id. The query name here is the singular includeContactListName, and a
     * null value leaves it out of the URL.
     */
    @GET("contacts/user-contact/{contactID}")
    fun getContact(@Header("authorization") token: String, @Path("contactID") contactId: String,
                   @Query("includeContactListName") includeContactListName: Boolean?):
            Observable<Response<EastusContact>>

    /**
     * POSTs to the collection URL with no id in the path. The reply is decoded as an
     * EastusContact.
     */
    @POST("contacts/user-contact")
    fun newContact(@Header("authorization") token: String,
                   @Body contact: EastusContact): Observable<Response<EastusContact>>

    /**
     * The reply is typed Void, so no body is read. Success or failure is known only from the
     * Response status.
     */
    @DELETE("contacts/user-contact/{contactID}")
    fun deleteContact(@Header("authorization") token: String,
                      @Path("contactID") contactId: String): Observable<Response<Void>>

    /**
     * Takes the same TrackedLeadRequest body as addTrackedLeadWithBusinessProfile but posts it to
     * the contacts service. The reply is decoded as TrackedLeadResponse instead.
     */
    @POST("contacts/user-contact/create-from-image")
    fun addTrackedLead(@Header("authorization") token: String,
                       @Body trackedLeadRequest: TrackedLeadRequest): Observable<Response<TrackedLeadResponse>>

    /**
     * Posts the same TrackedLeadRequest to the navigator service. The reply is decoded as
     * TrackedLeadWithBusinessProfileResponse rather than TrackedLeadResponse.
     */
    @POST("intelli-bots/user/copilot2/navigator/add-tracked-lead-from-image")
    fun addTrackedLeadWithBusinessProfile(@Header("authorization") token: String,
                                          @Body trackedLeadRequest: TrackedLeadRequest): Observable<Response<TrackedLeadWithBusinessProfileResponse>>

    /**
     * Posts the DeviceDto to the push-notification registration URL. The reply is typed Any, so
     * none of its fields are modeled here.
     */
    @POST("notification-hub/user/settings/firebase-push-notification-device/register")
    fun getInitFcm(@Header("authorization") token: String,
                   @Body commandDto: DeviceDto): Observable<Response<Any>>

    /**
     * key, languages, featureGroups and orderValue are non-null and always present in the query
     * string. isAscending, skip and take are omitted when null.
     */
    @GET("core-features/localization/localized-items")
    fun apiGetLocalization(@Header("authorization") token: String, @Query("key") key: String, @Query("languages") languages: String, @Query("featureGroups") featureGroups: String, @Query("orderValue") orderValue: String, @Query("isAscending") isAscending: Boolean?, @Query("skip") skip: Int?, @Query("take") take: Int?): Observable<Response<ArrayList<PersonalityInfoLocalizationItem>>>

    /**
     * accountID fills the path, and the whole BulkLocalContacts object goes as one POST body in a
     * single request. The outcome is decoded as BulkLocalContactsResult.
     */
    @POST("core-features/accounts/{accountID}/contacts/bulk")
    fun apiImportLocalContacts(@Header("authorization") token: String,
                               @Path("accountID") accountId: String,
                               @Body contact: BulkLocalContacts): Observable<Response<BulkLocalContactsResult>>

    /**
     * Combines a JSON filter body with paging in the query string. includeContactInfo is a
     * non-null Boolean, so it is always sent as "true" or "false", while null skip or take are
     * dropped.
     */
    @POST("sms/chats/target/search")
    fun getTwilioChats(@Header("authorization") token: String,
                       @Query("externalPrincipalId") externalServiceId: String,
                       @Query("includeContactInfo") includeContactInfo: Boolean,
                       @Query("skip") skip: Int?, @Query("take") take: Int?,
                       @Body chatParams: TwilioChatsRequest): Observable<Response<ArrayList<TwilioChat>>>

    /**
     * Reads messages for one phone number. The number is passed as a query value that Retrofit
     * URL-encodes, not as a path segment.
     */
    @GET("sms/chats/message")
    fun getTwilioChatMessages(@Header("authorization") token: String,
                              @Query("externalPrincipalId") externalServiceId: String,
                              @Query("targetPhoneNumber") phone: String): Observable<Response<ArrayList<TwilioMessage>>>

    /**
     * Search is a POST because the criteria travel in the SalesMessagesRequestModel body. This
     * variant sends no serviceAccountId.
     */
    @POST("content-service/script/search")
    fun getSalesMessages(@Header("authorization") token: String,
                         @Body body: SalesMessagesRequestModel): Observable<Response<ArrayList<SalesMessagesModelItem>>>

    /**
     * Same URL and body as getSalesMessages plus a serviceAccountId query value. When
     * serviceAccountId is null that parameter is dropped and the request is identical to
     * getSalesMessages.
     */
    @POST("content-service/script/search")
    fun getSalesMyMessages(@Header("authorization") token: String, @Query("serviceAccountId") serviceAccountId: String?,
                           @Body body: SalesMessagesRequestModel):
            Observable<Response<ArrayList<SalesMessagesModelItem>>>

    /**
     * PUTs a SalesMessageUpdateRequestModel to the script URL. The reply is decoded as a single
     * SalesMessagesModelItem.
     */
    @PUT("content-service/script")
    fun getSaveSalesMessage(@Header("authorization") token: String, @Body messageModel: SalesMessageUpdateRequestModel):
            Observable<Response<SalesMessagesModelItem>>

    /**
     * GET that carries only the authorization header. The active criteria come back as one
     * Prospects object.
     */
    @GET("lead-tracking/user/search-criteria/get-active")
    fun getProspects(@Header("authorization") token: String):
            Observable<Response<Prospects>>

    /**
     * GET with only the header. The reply is decoded as ProspectsSearchEnabledResponse, not a bare
     * Boolean.
     */
    @GET("lead-tracking/user/search-criteria/is-search-enabled")
    fun getCheckIsAvailable(@Header("authorization") token: String):
            Observable<Response<ProspectsSearchEnabledResponse>>

    /**
     * POSTs the criteria body. The reply is typed Void, so only the status tells success.
     */
    @POST("lead-tracking/user/search-criteria/create-active")
    fun saveTargeting(@Header("authorization") token: String,
                      @Body saveCriteriaRequest: ProspectsSaveCriteriaRequest):
            Observable<Response<Void>>

    /**
     * POSTs an AutoSearchRequestModel and decodes one AutoSearchResponseModel.
     */
    @POST("lead-tracking/user/search-criteria/autocomplete-field-value")
    fun autoCompleteProspect(@Header("authorization") token: String,
                             @Body autoSearchRequestModel: AutoSearchRequestModel):
            Observable<Response<AutoSearchResponseModel>>
    //organization

    @GET("teams/teams/{teamID}/contents")
    fun getTeamContents(@Header("authorization") token: String,
                        @Path("teamID") teamID: String):
            Observable<Response<ArrayList<TeamContent>>>

    /**
     * accountId fills the path and organizationId goes in the query string. Both are non-null
     * Strings, so both are always sent.
     */
    @GET("core-features/accounts/{accountId}/shared-contents")
    fun getSharedContent(@Header("authorization") token: String,
                         @Path("accountId") accountId: String,
                         @Query("organizationId") organizationId: String):
            Observable<Response<ArrayList<SharedContentModel>>>

    /**
     * Same split as getSharedContent: accountId in the path, organizationId in the query. It
     * targets the teams service rather than core-features.
     */
    @GET("teams/accounts/{accountId}/joined-teams")
    fun getJoinedTeams(@Header("authorization") token: String,
                       @Path("accountId") accountId: String,
                       @Query("organizationId") organizationId: String):
            Observable<Response<ArrayList<Team>>>

    /**
     * Unlike getJoinedTeams, accountId and organizationId go in the query here. Query parameters
     * follow the parameter order, so take is written before skip. For example, take=10 and skip=0
     * give ...&take=10&skip=0&teamName=..., and a null take or skip is left out.
     */
    @GET("teams/teams")
    fun getTeamsToJoin(@Header("authorization") token: String,
                       @Query("accountId") accountId: String,
                       @Query("organizationId") organizationId: String,
                       @Query("take") take: Int?,
                       @Query("skip") skip: Int?,
                       @Query("teamName") teamName: String):
            Observable<Response<ArrayList<TeamContainer>>>

    /**
     * teamID fills the path. Paging values are in take-then-skip order, and each one is dropped
     * when null.
     */
    @GET("teams/teams/{teamID}/members")
    fun getOrganizationMembers(@Header("authorization") token: String,
                               @Path("teamID") teamID: String,
                               @Query("take") take: Int?,
                               @Query("skip") skip: Int?):
            Observable<Response<ArrayList<NewTeamMember>>>

    /**
     * Returns a single Team, not a list, for the given account and organization.
     */
    @GET("teams/accounts/{accountId}/owned-team")
    fun getOwnTeam(@Header("authorization") token: String,
                   @Path("accountId") accountId: String,
                   @Query("organizationId") organizationId: String):
            Observable<Response<Team>>

    /**
     * Takes the same body and reply type as joinTeamRequest. The two differ only in the last path
     * segment, members versus requests.
     */
    @POST("teams/teams/{teamID}/members")
    fun joinTeamMembers(@Header("authorization") token: String,
                        @Path("teamID") teamID: String,
                        @Body memberRequest: NewTeamMemberRequest):
            Observable<Response<NewTeamMember>>

    /**
     * Same as joinTeamMembers except that it posts to the team's requests URL.
     */
    @POST("teams/teams/{teamID}/requests")
    fun joinTeamRequest(@Header("authorization") token: String,
                        @Path("teamID") teamID: String,
                        @Body memberRequest: NewTeamMemberRequest):
            Observable<Response<NewTeamMember>>

    /**
     * Two path values, each URL-encoded on its own. The reply is Void, so the result is only the
     * status.
     */
    @DELETE("teams/teams/{teamID}/members/{memberID}")
    fun leaveTeam(@Header("authorization") token: String,
                  @Path("teamID") teamID: String,
                  @Path("memberID") memberID: String):
            Observable<Response<Void>>

    //teamSection
    @GET("teams/teams/{teamID}/sections")
    fun getTeamSections(@Header("authorization") token: String,
                        @Path("teamID") teamID: String):
            Observable<Response<ArrayList<TeamSection>>>

    //NOW WHAT
    @GET("lineup/user-event/current-timeline")
    fun getNowWhatItems(@Header("authorization") token: String,
                        @Query("typeKeys") typeKeys: List<String>,
                        @Query("subTypes") subTypes: List<String>,
                        @Query("skip") skip: Int?,
                        @Query("take") take: Int?): Observable<Response<ArrayList<EventsItem>>>

    /**
     * A null startWatermark removes the parameter entirely. A value such as 1200 is sent as
     * startWatermark=1200, and the reply is one NowwhatTimeline object.
     */
    @GET("lineup/user-event/current-timeline-changes")
    fun getNowWhatTimeLine(@Header("authorization") token: String,
                           @Query("startWatermark") startWatermark: Long?):
            Observable<Response<NowwhatTimeline>>

    /**
     * Each id becomes its own eventIds parameter. For example, [3, 7] is sent as
     * eventIds=3&eventIds=7, and an empty list sends none.
     */
    @GET("lineup/user-event/current-timeline-by-ids")
    fun getNowWhatTimeLineByIDs(@Header("authorization") token: String,
                                @Query("eventIds") eventIds: ArrayList<Int>):
            Observable<Response<ArrayList<EventsItem>>>

    /**
     * eventId is nullable and is left out of the query when null. actionKey and
     * externalPrincipalId are always sent. postNowWhatActionGotIt, postEricAction and
     * setAnnouncementsToReadedState use this same URL and query set and differ only in the body
     * class and the reply type.
     */
    @POST("lineup/user-event/execute-event-action")
    fun postNowWhatAction(@Header("authorization") token: String,
                          @Query("externalPrincipalId") externalServiceId: String,
                          @Query("eventId") eventId: Int?,
                          @Query("actionKey") actionKey: String,
                          @Body commandDto: EventActionParameters):
            Observable<Response<Void>>

    /**
     * Same URL and query parameters as postNowWhatAction. The body is a BaseEventActionParameters
     * instead of EventActionParameters, and the reply is still Void.
     */
    @POST("lineup/user-event/execute-event-action")
    fun postNowWhatActionGotIt(@Header("authorization") token: String,
                               @Query("externalPrincipalId") externalServiceId: String,
                               @Query("eventId") eventId: Int?,
                               @Query("actionKey") actionKey: String,
                               @Body commandDto: BaseEventActionParameters):
            Observable<Response<Void>>

    /**
     * The jsonId argument is sent under the query name externalId.
     */
    @GET("accounts/user/business-profile/get-by-external-id")
    fun getNavActivitiesBrand(@Header("authorization") token: String,
                              @Query("externalId") jsonId: String):
            Observable<Response<NavActivitiesBrandResponse>>
    //AI BOT
    @POST("intelli-bots/user/bots/get-runs/AvatarWithKnowledge")
    fun getBotChatHistory(

            @Header("authorization") token: String,
            @Query("skip") skip: Int?,
            @Query("take") take: Int?,
            @Body aiBotMessageRequest: AIBotHistoryRequest):
            Observable<Response<List<AIBotHistoryResponseElement>>>


    /**
     * Sends an AIBotExecuteRequest to the AvatarWithKnowledge execute URL. The reply type,
     * AIBotExecuteResponse, is shared with the navigator and assistant executes.
     */
    @POST("intelli-bots/user/bots/execute/AvatarWithKnowledge")
    fun getBotExecuteMessage(
            @Header("authorization") token: String,
            @Body aiBotMessageRequest: AIBotExecuteRequest):
            Observable<Response<AIBotExecuteResponse>>

    /**
     * GET with only the header. The reply is decoded as AIBotServiceAccountResponse.
     */
    @GET("intelli-bots/user/service-account/current")
    fun getBotServiceAccount(
            @Header("authorization") token: String):
            Observable<Response<AIBotServiceAccountResponse>>

    /**
     * Paging goes in the query and the filter goes in the AIBotsRequest body. getEricBots and
     * getNavBots return the same element type from different URLs.
     */
    @POST("intelli-bots/user/bots/management/search")
    fun getBots(
            @Header("authorization") token: String,
            @Query("skip") skip: Int?,
            @Query("take") take: Int?,
            @Body aiBotMessageRequest: AIBotsRequest):
            Observable<Response<List<AIBotsResponseElement>>>


    /**
     * POSTs an AIBotMessageScoreRequest to the complement URL. The Void reply means only the
     * status is checked.
     */
    @POST("intelli-bots/user/bots/complement/AvatarWithKnowledge")
    fun sendFeedback(
            @Header("authorization") token: String,
            @Body aiBotMessageScoreRequest: AIBotMessageScoreRequest):
            Observable<Response<Void>>

    /**
     * contentID is a nullable Int used as a path value. Retrofit does not accept a null path value
     * and fails that request with an IllegalArgumentException instead of sending it.
     */
    @DELETE("content-service/my-contents/{contentID}")
    fun deleteSalesContent(
            @Header("authorization") token: String,
            @Path("contentID") contentID: Int?):
            Observable<Response<Void>>


    //messages
    // THIS IS CHECK for new message
    @POST("content-service/script/search")
    fun checkMessageTitle(
            @Header("authorization") token: String,
            @Query("serviceAccountId") serviceAccountId: String?,
            @Body bodyRequest: SalesMessageTitleRequest
    ):
            Observable<Response<ArrayList<SalesMessagesModelItem>>>

    // THIS IS SAVE new message
    @POST("content-service/script")
    fun saveCopyMessage(
            @Header("authorization") token: String,
            @Body bodyRequest: SalesMessagesModelItem
    ):
            Observable<Response<Void>>


    //ERIC BOT search bots
    @POST("intelli-bots/user/assistant2-bots/search-shared-bots")
    fun getEricBots(
            @Header("authorization") token: String,
            @Query("skip") skip: Int?,
            @Query("take") take: Int?,
            @Body aiBotMessageRequest: AIBotsRequest):
            Observable<Response<List<AIBotsResponseElement>>>

    //ERIC BOT get history
    @POST("intelli-bots/user/assistant2-bots/get-thread-runs")
    fun getEricBotChatHistory(
            @Header("authorization") token: String,
            @Query("skip") skip: Int?,
            @Query("take") take: Int?,
            @Query("botInstanceId") botId: Int?,
            @Query("threadId") threadId: String?):
            Observable<Response<List<AiTeamThreadResponseElement>>>

    /**
     * One of six methods that POST to execute-run. The declared body class decides the JSON that
     * is sent, and the declared return type decides how the same URL's reply is parsed. Here the
     * reply is parsed as AIBotExecuteResponse.
     */
    @POST("intelli-bots/user/assistant2-bots/execute-run")
    fun getEricExecuteMessage(
            @Header("authorization") token: String,
            @Body ericAIExecuteRequest: EricAIExecuteRequest):
            Observable<Response<AIBotExecuteResponse>>

    @POST("intelli-bots/user/assistant2-bots/get-threads")
    fun getEricThreads(
            @Header("authorization") token: String,
            @Query("botInstanceId") botId: Int?,
            @Query("skip") skip: Int?,
            @Query("take") take: Int?):
            Observable<Response<List<AiTeamThreadResponseElement>>>

    /**
     * accountID fills the path. The reply is decoded as an UploadURLModel.
     */
    @GET("core-features/accounts/{accountId}/contacts/profile-image-upload-url")
    fun getBlobStorageUploadURL(
            @Header("authorization") token: String,
            @Path("accountId") accountID: String):
            Observable<Response<UploadURLModel>>

    /**
     * Returns the same UploadURLModel as getBlobStorageUploadURL but from a query-driven URL. id,
     * fileName and uploadTypeName are all non-null and always sent, and each is URL-encoded.
     */
    @GET("core-features/upload-url")
    fun getBlobStorageUploadSocialURL(
            @Header("authorization") token: String,
            @Query("id") accountID: String,
            @Query("fileName") fileName: String,
            @Query("uploadTypeName") uploadTypeName: String):
            Observable<Response<UploadURLModel>>

    /**
     * Uses the execute-run URL. Posting an AiTeamExecuteMessageRequest makes the reply parse as a
     * single AiTeamThreadResponseElement.
     */
    @POST("intelli-bots/user/assistant2-bots/execute-run")
    fun getTeamExecuteMessage(
            @Header("authorization") token: String,
            @Body aiTeamExecuteMessageRequest: AiTeamExecuteMessageRequest):
            Observable<Response<AiTeamThreadResponseElement>>

    /**
     * Uses the execute-run URL with an AiTeamLeaderExecuteMessageRequest body. The reply is
     * decoded as AiTeamLeaderThreadResponseElement.
     */
    @POST("intelli-bots/user/assistant2-bots/execute-run")
    fun getTeamLeaderExecuteMessage(
            @Header("authorization") token: String,
            @Body aiTeamExecuteMessageRequest: AiTeamLeaderExecuteMessageRequest):
            Observable<Response<AiTeamLeaderThreadResponseElement>>

    /**
     * Uses the execute-run URL with an HMRExecuteMessageRequest body. The reply is decoded into
     * the same AiTeamLeaderThreadResponseElement as getTeamLeaderExecuteMessage.
     */
    @POST("intelli-bots/user/assistant2-bots/execute-run")
    fun getHelpMeReplyExecuteMessage(
            @Header("authorization") token: String,
            @Body helpMeReplyExecuteRequest: HMRExecuteMessageRequest):
            Observable<Response<AiTeamLeaderThreadResponseElement>>

    //team service
    @GET("team-board/user/team/owned-teams")
    fun getNewTeams(
            @Header("authorization") token: String,
            @Query("skip") skip: Int?,
            @Query("take") take: Int?,
            @Query("isDescending") isDescending: Boolean?):
            Observable<Response<ArrayList<NewTeamItem>>>

    /**
     * sortBy is non-null and always sent. skip, take and isDescending are each dropped when null.
     */
    @GET("team-board/user/team/joined-teams")
    fun getNewJoinedTeams(
            @Header("authorization") token: String,
            @Query("skip") skip: Int?,
            @Query("take") take: Int?,
            @Query("sortBy") sortBy: String,
            @Query("isDescending") isDescending: Boolean?):
            Observable<Response<ArrayList<NewTeamItem>>>

    /**
     * Same URL as getNewTeam, decoded as TeamSettingsModel. teamID must be non-null because
     * Retrofit rejects a null path value.
     */
    @GET("team-board/user/team/{teamID}")
    fun getTeamSettings(
            @Header("authorization") token: String,
            @Path("teamID") teamID: Int?):
            Observable<Response<TeamSettingsModel>>

    /**
     * Reads the same team URL as getTeamSettings but decodes the reply as NewTeamItem. The same
     * non-null teamID rule applies.
     */
    @GET("team-board/user/team/{teamID}")
    fun getNewTeam(
            @Header("authorization") token: String,
            @Path("teamID") teamID: Int?):
            Observable<Response<NewTeamItem>>

    @POST("sms/chats/message/mark-read")
    fun markAsRead(
            @Header("authorization") token: String,
            @Query("externalPrincipalId") serviceAccount: String,
            @Query("contactPhoneNumber") contactPhoneNumber: String):
            Observable<Response<IncomingContact>>

    /**
     * The reply is a TwilioAccount object rather than a Boolean, so any active or inactive
     * decision is made from its contents or the status.
     */
    @GET("sms/accounts/service-account")
    fun isTwilioActive(
            @Header("authorization") token: String,
            @Query("externalPrincipalId") serviceAccount: String):
            Observable<Response<TwilioAccount>>

    /**
     * contentID fills the path and is subject to the same non-null rule as other Int? path values.
     * The reply is decoded as a CollageContentsContainer.
     */
    @GET("team-board/user/board/{contentSectionID}")
    fun getContentSection(
            @Header("authorization") token: String,
            @Path("contentSectionID") contentID: Int?):
            Observable<Response<CollageContentsContainer>>

    //TeamBot Service
    @POST("intelli-bots/user/assistant2-bots/search-shared-bots")
    fun getTeamBot(
            @Header("authorization") token: String,
            @Query("take") take: Int?,
            @Body aiBotMessageRequest: AIBotsRequest):
            Observable<Response<List<AiTeamBotResponseElementItem>>>

    //TeamBot Service
    @POST("intelli-bots/user/assistant2-bots/get-thread-runs")
    fun getTeamBotChatHistory(
            @Header("authorization") token: String,
            @Query("skip") skip: Int?,
            @Query("take") take: Int?,
            @Query("botInstanceId") botInstanceId: Int?,
            @Query("threadId") threadId: String?):
            Observable<Response<List<AiTeamThreadResponseElement>>>

    /**
     * Same URL, parameters and reply type as getEricThreads. The empty POST body carries nothing,
     * and every input is a query value.
     */
    @POST("intelli-bots/user/assistant2-bots/get-threads")
    fun getTeamThreads(
            @Header("authorization") token: String,
            @Query("botInstanceId") botInstanceId: Int?,
            @Query("skip") skip: Int?,
            @Query("take") take: Int?):
            Observable<Response<List<AiTeamThreadResponseElement>>>

    //MembersService
    @GET("team-board/user/team/{teamID}/members")
    fun getMembers(
            @Header("authorization") token: String,
            @Path("teamID") teamID: Int?,
            @Query("skip") skip: Int?,
            @Query("take") take: Int?,
            @Query("isDescending") isDescending: Boolean?):
            Observable<Response<ArrayList<TeamMember>>>

    //SalesPlan
    @POST("intelli-bots/user/copilot2/navigator/get-track-lead-in-session")
    fun getSalesPlan(
            @Header("authorization") token: String,
            @Body salesCesfEventRequest: SalesPlanRequest):
            Observable<Response<SalesPlanResponse>>

    //CalendarService
    @POST("hightower/user-contact-management/lineup-cesf-events/update-by-contact")
    fun getSalesScheduling(
            @Header("authorization") token: String,
            @Query("contactId") contactId: String,
            @Body salesCesfEventRequest: SalesCesfEventRequest):
            Observable<Response<Void>>

    @POST("hightower/user-contact-management/lineup-cesf-events/get-event-ids-by-contact")
    fun isExistCesfEvents(
            @Header("authorization") token: String,
            @Query("contactId") contactId: String):
            Observable<Response<ArrayList<Int>>>

    /**
     * POSTs a SalesShareMethodRequest to the confirm-outgoing-message URL. The reply is typed
     * Void.
     */
    @POST("hightower/user-contact-management/confirm-outgoing-message/custom")
    fun getSalesSendShareMethod(
            @Header("authorization") token: String,
            @Body salesCesfEventRequest: SalesShareMethodRequest):
            Observable<Response<Void>>

    /**
     * The whole ExternalDataModel list is sent as one array body in a single request. The reply is
     * Void.
     */
    @POST("data-collection/external-data")
    fun sendExternalData(
            @Header("authorization") token: String,
            @Body salesCesfEventRequest: ArrayList<ExternalDataModel>):
            Observable<Response<Void>>

    /**
     * Same bulk pattern as sendExternalData: every SocialPostStatistic goes in one array body of
     * one request.
     */
    @POST("data-collection/generic-data/bulk")
    fun updatePostStatistic(
            @Header("authorization") token: String,
            @Body request: ArrayList<SocialPostStatistic>):
            Observable<Response<Void>>

    //Contact Lists
    @GET("core-features/accounts/{accountID}/contact-lists")
    fun getContactLists(
            @Header("authorization") token: String,
            @Path("accountID") accountID: String,
            @Query("name") name: String,
            @Query("skip") skip: Int?,
            @Query("take") take: Int?):
            Observable<Response<ArrayList<EastusContactList>>>

    //Selfie AI
    @POST("intelli-content/user/chat/vision/send-message")
    fun sendSelfieAIMessage(
            @Header("authorization") token: String,
            @Body aiTeamExecuteMessageRequest: SelfieAIMessageRequest):
            Observable<Response<SalfieAIMessageResponse>>

    /**
     * Uses the execute-run URL. A SocialAIExecuteComplianceRequest body makes the reply parse as
     * SocialAIComplianceRawResponse.
     */
    @POST("intelli-bots/user/assistant2-bots/execute-run")
    fun getSocialAIComplianceExecute(
            @Header("authorization") token: String,
            @Body socialAIExecuteComplianceRequest: SocialAIExecuteComplianceRequest):
            Observable<Response<SocialAIComplianceRawResponse>>

    /**
     * Same URL as getSocialAIComplianceExecute, but the SocialAIExecuteMessageRequest body yields
     * a SocialAIMessageResponse.
     */
    @POST("intelli-bots/user/assistant2-bots/execute-run")
    fun getSocialAIExecuteMessage(
            @Header("authorization") token: String,
            @Body socialAIExecuteMessageRequest: SocialAIExecuteMessageRequest):
            Observable<Response<SocialAIMessageResponse>>

    /**
     * POSTs a NewAiSessionRequest to the workflow create-session URL. The reply is decoded as a
     * single NewAiSessionResponseItem.
     */
    @POST("intelli-content/user/chat/workflow/create-session")
    fun createSession(
            @Header("authorization") token: String,
            @Body request: NewAiSessionRequest):
            Observable<Response<NewAiSessionResponseItem>>

    /**
     * POSTs an AiMessageRequest. The reply uses the same AiMessageResponse type that getAiMessages
     * returns in a list.
     */
    @POST("intelli-content/user/chat/workflow/send-message")
    fun sendAiMessage(
            @Header("authorization") token: String,
            @Body request: AiMessageRequest):
            Observable<Response<AiMessageResponse>>

    /**
     * topicKey is the only query value and is always sent. The reply is one AiTopic.
     */
    @GET("intelli-content/user/chat/topic")
    fun initTopic(
            @Header("authorization") token: String,
            @Query("topicKey") key: String):
            Observable<Response<AiTopic>>

    /**
     * First of five methods that POST to workflow initialize. Each sends a different request class
     * and all decode NewTopicResponse.
     */
    @POST("intelli-content/user/chat/workflow/initialize")
    fun aiMessageInitialize(
            @Header("authorization") token: String,
            @Body request: UpdatedSalesMessageTopicRequest):
            Observable<Response<NewTopicResponse>>

    /**
     * Overloaded by body type with the next aiInitialize. Kotlin picks the overload from the
     * argument's class, and the chosen class shapes the JSON sent to the same URL.
     */
    @POST("intelli-content/user/chat/workflow/initialize")
    fun aiInitialize(
            @Header("authorization") token: String,
            @Body request: UpdatedSalesTopicRequest):
            Observable<Response<NewTopicResponse>>

    /**
     * The UpdateTopicRequest overload of aiInitialize. It has the same URL and the same reply type
     * as the UpdatedSalesTopicRequest overload.
     */
    @POST("intelli-content/user/chat/workflow/initialize")
    fun aiInitialize(
            @Header("authorization") token: String,
            @Body request: UpdateTopicRequest):
            Observable<Response<NewTopicResponse>>

    /**
     * Initialize variant whose body is an UpdateImageSearchTopicRequest.
     */
    @POST("intelli-content/user/chat/workflow/initialize")
    fun aiImageInitialize(
            @Header("authorization") token: String,
            @Body request: UpdateImageSearchTopicRequest):
            Observable<Response<NewTopicResponse>>

    /**
     * Initialize variant whose body is an UpdateSocialTopicRequest.
     */
    @POST("intelli-content/user/chat/workflow/initialize")
    fun aiSocialInitialize(
            @Header("authorization") token: String,
            @Body request: UpdateSocialTopicRequest):
            Observable<Response<NewTopicResponse>>

    /**
     * topicId fills the path and must be non-null. skip, take and isDescending are dropped when
     * null, and the reply is a list of AiMessageResponse.
     */
    @GET("intelli-content/user/chat/topic/{topicId}/messages")
    fun getAiMessages(
            @Header("authorization") token: String,
            @Path("topicId") topicId: Int?,
            @Query("skip") skip: Int?,
            @Query("take") take: Int?,
            @Query("isDescending") isDescending: Boolean?):
            Observable<Response<List<AiMessageResponse>>>

    /**
     * POSTs a SocialAIPexelsRequest body and decodes a single SocialAIPexelsResponse.
     */
    @POST("core-features//pexels/search")
    fun getAiPixabayCollageImages(
            @Header("authorization") token: String,
            @Body request: SocialAIPexelsRequest):
            Observable<Response<SocialAIPexelsResponse>>

    /**
     * accountID fills the path and the UploadImageBody is the POST body. The Void reply leaves
     * only the status to check.
     */
    @POST("core-features/sharedImage/{accountID}")
    fun uploadImageAndThumbnail(
            @Header("authorization") token: String,
            @Path("accountID") accountID: String,
            @Body uploadImageBody: UploadImageBody):
            Observable<Response<Void>>

    /**
     * The content URL travels as an encoded query value, not as the request path. width and height
     * are non-null Ints and are always sent, so 200 and 150 give width=200&height=150. The reply
     * is declared as a String.
     */
    @POST("thumbnail/generate")
    fun generateImageThumbnail(
            @Header("authorization") token: String,
            @Query("contentUrl") contentUrl: String,
            @Query("extension") extension: String,
            @Query("width") width: Int,
            @Query("height") height: Int):
            Observable<Response<String>>

    /**
     * GET for the account's images. The reply is decoded as a list of CollageMyImageContainer.
     */
    @GET("core-features/sharedImage/{accountID}/images")
    fun getUserImages(
            @Header("authorization") token: String,
            @Path("accountID") accountID: String):
            Observable<Response<ArrayList<CollageMyImageContainer>>>

    /**
     * Same URL, body type and reply type as getNavSession, so both methods send identical requests
     * for identical arguments.
     */
    @POST("intelli-bots/user/copilot2/navigator/get-session")
    fun getLeadSession(
            @Header("authorization") token: String,
            @Body aiBotMessageRequest: NavAISessionRequest):
            Observable<Response<NavChatExecuteResponse>>

    /**
     * Creates a session from a NavChatSession body. The reply type is the same
     * NavChatExecuteResponse that the get-session methods return.
     */
    @POST("intelli-bots/user/copilot2/navigator/create-session")
    fun createNavSession(
            @Header("authorization") token: String,
            @Body body: NavChatSession):
            Observable<Response<NavChatExecuteResponse>>

    /**
     * Identical in URL, body and reply to getLeadSession.
     */
    @POST("intelli-bots/user/copilot2/navigator/get-session")
    fun getNavSession(
            @Header("authorization") token: String,
            @Body aiBotMessageRequest: NavAISessionRequest):
            Observable<Response<NavChatExecuteResponse>>

    /**
     * Searches copilot2 bots with paging in the query and criteria in a NavAIBotsRequest body. The
     * reply is a list of AIBotsResponseElement.
     */
    @POST("intelli-bots/user/copilot2/search")
    fun getNavBots(
            @Header("authorization") token: String,
            @Query("skip") skip: Int?,
            @Query("take") take: Int?,
            @Body aiBotMessageRequest: NavAIBotsRequest):
            Observable<Response<List<AIBotsResponseElement>>>

    /**
     * Only take is offered and no skip parameter exists, so a null take sends no paging value at
     * all.
     */
    @POST("intelli-bots/user/tracker-state/search")
    fun getNavTrackedState(
            @Header("authorization") token: String,
            @Query("take") take: Int?,
            @Body navTrackedStateRequest: NavTrackedStateRequest):
            Observable<Response<ArrayList<NavTrackedStateResponseItem>>>

    /**
     * The reply is decoded into NavRefreshSuggestionsRequest, the same type that is sent as the
     * body.
     */
    @POST("intelli-bots/user/copilot2/navigator/refresh-suggestions-if-needed")
    fun getNavRefreshSuggestions(
            @Header("authorization") token: String,
            @Body navRefreshSuggestionsRequest: NavRefreshSuggestionsRequest):
            Observable<Response<NavRefreshSuggestionsRequest>>

    //Home Page Selfie Ai
    @GET("team-board/user/team-avatar/get-for-home-page")
    fun getAvatars(
            @Header("authorization") token: String):
            Observable<Response<ArrayList<AvatarsResponseItem>>>

    //Eric Nowwhat events
    @POST("lineup/user-event/execute-event-action")
    fun postEricAction(
            @Header("authorization") token: String,
            @Query("externalPrincipalId") externalServiceId: String,
            @Query("eventId") eventId: Int?,
            @Query("actionKey") actionKey: String,
            @Body emptyBody: BodyEmptyParameters):
            Observable<Response<Void>>

    /**
     * Same URL, query set and BodyEmptyParameters body as postEricAction. The reply is decoded as
     * AiTeamLeaderAnnouncementsStateResponse instead of Void.
     */
    @POST("lineup/user-event/execute-event-action")
    fun setAnnouncementsToReadedState(
            @Header("authorization") token: String,
            @Query("externalPrincipalId") externalServiceId: String,
            @Query("eventId") eventId: Int?,
            @Query("actionKey") actionKey: String,
            @Body emptyBody: BodyEmptyParameters):
            Observable<Response<AiTeamLeaderAnnouncementsStateResponse>>

    /**
     * Parameter order does not affect the request: the body stays the POST body and take goes to
     * the query string. A null take is dropped. newEricMessage shares this URL.
     */
    @POST("lineup/user-event/search-events-by-criteria")
    fun newLeaderMessage(
            @Header("authorization") token: String,
            @Body body: NewLeaderMessageRequest,
            @Query("take") take: Int?):
            Observable<Response<ArrayList<NewLeaderMessageResponseItem>>>

    /**
     * Same search URL as newLeaderMessage. The body is a NewEricMessageRequest and the reply is
     * decoded as a list of NewEricMessageResponseItem.
     */
    @POST("lineup/user-event/search-events-by-criteria")
    fun newEricMessage(
            @Header("authorization") token: String,
            @Body body: NewEricMessageRequest,
            @Query("take") take: Int?):
            Observable<Response<ArrayList<NewEricMessageResponseItem>>>


    /**
     * The accountID argument is sent as the externalPrincipalId query value. The reply is one
     * ServiceAccountModel.
     */
    @GET("content-service/accounts")
    fun getServiceAccount(
            @Header("authorization") token: String,
            @Query("externalPrincipalId") accountID: String):
            Observable<Response<ServiceAccountModel>>

    /**
     * GET with only the header. The reply is a plain list of Strings.
     */
    @GET("content-service/script/objectives")
    fun getObjectives(
            @Header("authorization") token: String):
            Observable<Response<ArrayList<String>>>

    @POST("content-service/script/{messageID}/favourite")
    fun getSaveSalesMessageAsFavourites(
            @Header("authorization") token: String,
            @Path("messageID") messageID: String,
            @Query("isFavourite") isFavourite: Boolean):
            Observable<Response<Void>>


    /**
     * POSTs a StatisticsNowSite body to the page-view webhook URL. The reply is Void.
     */
    @POST("hightower/user/webhook/page-view")
    fun sendStatistics(
            @Header("authorization") token: String,
            @Body statistics: StatisticsNowSite):
            Observable<Response<Void>>


    /**
     * POST that carries only the authorization header and an empty body. The reply is decoded as a
     * NewContactLead.
     */
    @POST("lead-tracking/user/lead-v2/search-and-create-contact")
    fun getNewProspect(
            @Header("authorization") token: String):
            Observable<Response<NewContactLead>>

    /**
     * fromDate and toDate are passed through exactly as given, and no date formatting happens
     * here. Both are non-null and always sent.
     */
    @GET("lead-tracking/user/lead/search-statistic-per-service-period")
    fun getAvailableProspectsCount(
            @Header("authorization") token: String,
            @Query("fromDate") fromDate: String,
            @Query("toDate") toDate: String):
            Observable<Response<ArrayList<AvailableLeadSearchesItem>>>

    /**
     * The esbId argument fills the profileID path value and must be non-null. The reply is one
     * NavBusinessProfile.
     */
    @GET("accounts/user/business-profile/{profileID}")
    fun getProfile(
            @Header("authorization") token: String,
            @Path("profileID") esbId: Int?):
            Observable<Response<NavBusinessProfile>>

    /**
     * Paging and sort direction go in the query, and each is dropped when null. The filter is the
     * NavAIBusinessProfileRequest body.
     */
    @POST("accounts/user/business-profile/search-lite")
    fun getProfiles(
            @Header("authorization") token: String,
            @Query("skip") skip: Int?,
            @Query("take") take: Int?,
            @Query("isDescending") isDescending: Boolean?,
            @Body body: NavAIBusinessProfileRequest):
            Observable<Response<ArrayList<NavLiteBusinessProfile>>>

    /**
     * Posts a ContactLeadCreateRequest. The reply is decoded as SalesPlanResponse, the same type
     * that getSalesPlan returns.
     */
    @POST("intelli-bots/user/copilot2/navigator/create-new-tracked-lead")
    fun initCreateLead(
            @Header("authorization") token: String,
            @Body trackedLeadId: ContactLeadCreateRequest):
            Observable<Response<SalesPlanResponse>>

    /**
     * The tracked lead id is sent under the query name TrackedLeadId. A null value drops the
     * parameter, so the DELETE carries no id.
     */
    @DELETE("intelli-bots/user/copilot2/navigator/delete-existing-lead")
    fun initDeleteLead(
            @Header("authorization") token: String,
            @Query("TrackedLeadId") trackedLeadId: Int?):
            Observable<Response<Void>>

    //New Teams
    @POST("team-board/user/board/search")
    fun getContentSections(
            @Header("authorization") token: String,
            @Body body: NewTeamContentSectionsRequest,
            @Query("skip") skip: Int?,
            @Query("take") take: Int?,
            @Query("orderBy") orderBy: String):
            Observable<Response<ArrayList<NewTeamContentSection>>>

    //lessons
    @POST("team-board/user/course/{courseID}/set-progress")
    fun setLessonProgress(
            @Header("authorization") token: String,
            @Body body: LessonModel,
            @Path("courseID") courseID: Int?,
            @Query("progress") progress: Int?):
            Observable<Response<LessonModel>>

    /**
     * One of four methods that POST to course/search. getLesson sends a CourseRequest and decodes
     * a list of LessonModel.
     */
    @POST("team-board/user/course/search")
    fun getLesson(
            @Header("authorization") token: String,
            @Body body: CourseRequest):
            Observable<Response<ArrayList<LessonModel>>>

    /**
     * Same URL as getLesson but with a LessonRequest body and paging in the query. orderBy is
     * always sent, and a null skip or take is dropped.
     */
    @POST("team-board/user/course/search")
    fun getLessons(
            @Header("authorization") token: String,
            @Body body: LessonRequest,
            @Query("skip") skip: Int?,
            @Query("take") take: Int?,
            @Query("orderBy") orderBy: String):
            Observable<Response<ArrayList<LessonModel>>>

    //courses
    @POST("team-board/user/course/search")
    fun getCourse(
            @Header("authorization") token: String,
            @Body body: CourseRequest):
            Observable<Response<ArrayList<CoursesModel>>>

    /**
     * Same course/search URL as getCourse but with a CoursesRequest body plus skip, take and
     * orderBy in the query. The reply is decoded as a list of CoursesModel.
     */
    @POST("team-board/user/course/search")
    fun getCourses(
            @Header("authorization") token: String,
            @Body body: CoursesRequest,
            @Query("skip") skip: Int?,
            @Query("take") take: Int?,
            @Query("orderBy") orderBy: String):
            Observable<Response<ArrayList<CoursesModel>>>
}
