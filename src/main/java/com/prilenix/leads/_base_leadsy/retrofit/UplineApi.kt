/*
 * Declares the Retrofit endpoints the app calls on its backend: login and token refresh,
 * organization switching, contact enhancement and personality analysis, short-link generation,
 * billing subscriptions, AI business profiles, image generation and a streaming-avatar session
 * over WebRTC. Login and refresh each exist twice against the same path: as an Observable for
 * reactive callers and as a Call that can be executed on the current thread. Almost every other
 * method takes the authorization header value as an explicit argument, so the caller supplies the
 * token on each call. Most results come wrapped in Response, so an HTTP error status is delivered
 * as a value and the caller must check it. The few that return a bare model receive an error
 * status as an Rx error instead.
 */
package com.prilenix.leads._base_leadsy.retrofit

import com.prilenix.leads._base_leadsy.retrofit.model._app.ForgotLoginRequest
import com.prilenix.leads._base_leadsy.retrofit.model._app.ForgotLoginResponse
import com.prilenix.leads._base_leadsy.retrofit.model._app.LoginIDPResponse
import com.prilenix.leads._base_leadsy.retrofit.model._app.LoginRequest
import com.prilenix.leads._base_leadsy.retrofit.model._app.OrgTokenIDPRequest
import com.prilenix.leads._base_leadsy.retrofit.model._app.OrgTokenIDPResponse
import com.prilenix.leads._base_leadsy.retrofit.model._app.RefreshLDPResponse
import com.prilenix.leads._base_leadsy.retrofit.model._app.RefreshLoginRequest
import com.prilenix.leads._base_leadsy.retrofit.model.account.FeatureToggleResponseItem
import com.prilenix.leads._base_leadsy.retrofit.model.account.OnboardingStatusModel
import com.prilenix.leads._base_leadsy.retrofit.model.account.PermissionsModel
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfiles
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.GenerateNowAIBusinessProfileRequest
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.NowAIInstruction
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.PexelsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.PexelsResponse
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing.BillingSubscriptionsItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing.ContactBillingModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementAnalysisRequest
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementAnalysisResult
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementRequestBody
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis.EnhancementResponseModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info.PersonalityInfo
import com.prilenix.leads._base_leadsy.retrofit.model.content.ContentShortLinkRequest
import com.prilenix.leads._base_leadsy.retrofit.model.customer.Customer
import com.prilenix.leads._base_leadsy.retrofit.model.customer.CustomerDetails
import com.prilenix.leads._base_leadsy.retrofit.model.customer.CustomerRequest
import com.prilenix.leads._base_leadsy.retrofit.model.organization.OrganizationTeamContentID
import com.prilenix.leads._base_leadsy.retrofit.model.organization.assets.OrganizationsAsset
import com.prilenix.leads._base_leadsy.retrofit.model.organization.share_email.ShareEmailResponse
import com.prilenix.leads._base_leadsy.retrofit.model.sales.NewSalesShortLinkRequest
import com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages.CollageImagesContainer
import com.prilenix.leads._base_leadsy.retrofit.model.social.Connections.Nylas
import com.prilenix.leads._base_leadsy.retrofit.model.social.ReferResponse
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialAddToFollowersRequest.SocialAddToFollowersRequest
import com.prilenix.leads._base_leadsy.retrofit.model.teams.TeamMemberFreeStatus
import com.prilenix.leads._base_leadsy.retrofit.model.teams.TeamMemberFreeStatusRequest
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.IceHeyGenRequest
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.SessionWebRTC
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.SessionWebRTCRequest
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.StartHeyGenRequest
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.StatusHeyGenResponse
import com.prilenix.leads._base_leadsy.retrofit.model.web_rtc.TaskHeyGenRequest

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UplineApi {

    /*----------------------------------------- Api Layer -----------------------------------------------------------*/
    /*------------- Register - Login ---*/
    @POST("primary/auth/login")
    fun postLogin(
        @Body loginRequest: LoginRequest
    ): Observable<Response<LoginIDPResponse>>

    /*Synchronous login call*/
    @POST("primary/auth/login")
    fun postTokenBackup(
        @Body loginRequest: LoginRequest
    ): Call<LoginIDPResponse>

    /**
     * Uses PUT, not POST, and sends the ForgotLoginRequest as the body. The result comes back in
     * Response, so an unknown address can show up as a non-2xx status rather than an Rx error.
     */
    @PUT("v1/auth/forgot")
    fun isForgotByEmail(
        @Body loginRequest: ForgotLoginRequest
    ): Observable<Response<ForgotLoginResponse>>

    /**
     * This is the reactive twin of getSynchronouslyRefreshToken, with the same path and body.
     * Neither refresh call carries an authorization header, so the refresh token inside the body
     * is the only credential sent.
     */
    @POST("v1/auth/refresh-token")
    fun getRefreshToken(
        @Body loginRequest: RefreshLoginRequest
    ): Observable<Response<RefreshLDPResponse>>

    /**
     * Unlike login and refresh, this call needs the current token in the header. It returns an
     * OrgTokenIDPResponse, which presumably holds the token to use for the chosen organization.
     */
    @POST("v1/customer/switch-organization")
    fun doChangeOrganization(
        @Header("authorization") token: String?,
        @Body loginRequest: OrgTokenIDPRequest
    ): Observable<Response<OrgTokenIDPResponse>>

    /*------------- Refresh Token ---*/
    @POST("v1/auth/refresh-token")
    fun getSynchronouslyRefreshToken(
        @Body loginRequest: RefreshLoginRequest
    ): Call<RefreshLDPResponse>

    /*------------- Networking ---*/
    // get contact enhancement
    @POST("primary/networking/contact-enhancement")
    fun apiEnhanceContact(
        @Header("authorization") token: String?,
        @Body body: EnhancementRequestBody
    ): Observable<Response<EnhancementResponseModel>>

    /**
     * Shares the networking prefix with contact enhancement but takes its own request and result
     * types. The two calls are independent, and nothing here orders them.
     */
    @POST("primary/networking/personality-analysis")
    fun apiAnalysisContact(
        @Header("authorization") token: String?,
        @Body body: EnhancementAnalysisRequest
    ): Observable<Response<EnhancementAnalysisResult>>

    /**
     * Both filters are nullable and are dropped from the URL when null. For example, discType "D"
     * with a null intensity sends only discType=D.
     */
    @GET("primary/networking/personality-analysis-profiles")
    fun apiGetPersonalityAnalysis(
        @Header("authorization") token: String?,
        @Query("discType") discTypeQ: String?,
        @Query("discIntensity") discIntensityQ: Int?
    ): Observable<Response<PersonalityInfo>>

    /*------------- Network share content ---*/
    @POST("primary/content-sharing/generate-shortened-url")
    fun getContentShortLink(
        @Header("authorization") token: String?,
        @Body data: ContentShortLinkRequest
    ): Observable<Response<ResponseBody>>

    /**
     * Returns the signed-in customer's details for whatever token is passed. A null token sends no
     * authorization header at all.
     */
    @GET("v1/customer/current")
    fun getCustomer(
        @Header("authorization") token: String?
    ): Observable<Response<CustomerDetails>>

    /**
     * Note the singular path here, against the plural one in getOrganizations. This call returns
     * one OrganizationTeamContentID, while getOrganizations returns an OrganizationsAsset.
     */
    @GET("v1/customer/organization")
    fun getOrganization(
        @Header("authorization") token: String?
    ): Observable<Response<OrganizationTeamContentID>>

    /**
     * This is the list-returning counterpart of getOrganization. Its result feeds organization
     * choice, which is then applied through doChangeOrganization.
     */
    @GET("v1/customer/organizations")
    fun getOrganizations(
        @Header("authorization") token: String?
    ): Observable<Response<OrganizationsAsset>>

    /**
     * The value passed as crmID fills the {userEmail} path segment.
     */
    @GET("affiliates/affiliate-profiles/{userEmail}")
    fun getReferURL(
        @Header("authorization") token: String?,
        @Path(value = "userEmail") crmID: String?
    ): Observable<Response<ReferResponse>>

    /**
     * Retrofit adds one featureNames entry for every element of each list, in declaration order,
     * and an empty list adds nothing. For example, the lists ["a"], ["b","c"], [], ["d"] produce
     * featureNames=a&featureNames=b&featureNames=c&featureNames=d&username=... The token and
     * username are non-null here, so both are always sent.
     */
    @GET("primary/feature-toggle")
    fun getFeatureToggle(
        @Header("authorization") token: String,
        @Query("featureNames") featureName1: ArrayList<String>,
        @Query("featureNames") featureName2: ArrayList<String>,
        @Query("featureNames") featureName3: ArrayList<String>,
        @Query("featureNames") featureName4: ArrayList<String>,
        @Query("username") userName: String
    ): Observable<Response<ArrayList<FeatureToggleResponseItem>>>

    /**
     * Returns the customer's connections as a Nylas model, with the token as the only input.
     */
    @GET("primary/connections")
    fun customerConnections(
        @Header("authorization") authorization: String?
    ): Observable<Response<Nylas>>

    /**
     * Sends a partial update with PATCH. Both the token and the path ID are non-null, so this
     * request always carries a header and a complete path.
     */
    @PATCH("primary/customer/{nowAiCustomerID}")
    fun saveCustomer(
        @Header("authorization") authorization: String,
        @Path(value = "nowAiCustomerID") customerID: String,
        @Body customerRequest: CustomerRequest
    ): Observable<Response<Customer>>

    /**
     * The body comes before the header in the parameter list, which Retrofit does not care about.
     * Response<Void> means only the status code carries information, and the body is null on
     * success.
     */
    @POST("v1/customer/email-campaigns/send-newsletter")
    fun getSocialToFollowers(
        @Body newsletterRequest: SocialAddToFollowersRequest, @Header("authorization") authorization: String?
    ): Observable<Response<Void>>

    /**
     * Differs from getSalesShortLink only in the path suffix (generate-shortened-url against
     * generate-url). The body type and the raw ResponseBody result are the same.
     */
    @POST("primary/content-sharing-tracking/{username}/generate-shortened-url")
    fun getSalesShortLinkFacebook(
        @Header("authorization") authorization: String?, @Path(value = "username") idUser: String,
        @Body data: NewSalesShortLinkRequest
    ): Observable<Response<ResponseBody>>

    /**
     * Returns a raw ResponseBody that the caller must read and close itself, and it can be read
     * only once. No converter turns it into a model.
     */
    @POST("primary/content-sharing-tracking/{username}/generate-url")
    fun getSalesShortLink(
        @Header("authorization") authorization: String?,
        @Path(value = "username") idUser: String,
        @Body data: NewSalesShortLinkRequest
    ): Observable<Response<ResponseBody>>

    /*Get collage images from connected image provider*/
    @GET("primary/image-providers/pixabay")
    fun getPixabayCollageImages(
        @Header("authorization") authorization: String?,
        @Query("query") query: String,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?
    ): Observable<Response<CollageImagesContainer>>


    /*--------------------------------- subscription and account plan --------------------------------------------------*/
    @GET("billing/subscriptions/{id}/products/usages")
    fun getProductSubscriptions(
        @Header("authorization") authorization: String?,
        @Path(value = "id") idSubscription: String
    ): Observable<Response<ArrayList<BillingSubscriptionsItem>>>


    /**
     * The states string goes into a single query value exactly as given. The result is a list,
     * whereas the marketing and networking variants below return one model each.
     */
    @GET("billing/billing-profiles/{userEmail}/subscriptions")
    fun getUserSubscriptions(
        @Header("authorization") authorization: String?,
        @Path(value = "userEmail") userEmail: String,
        @Query("states") states: String
    ): Observable<Response<ArrayList<ContactBillingModel>>>

    /*Copies an email campaign folder from a template.*/
    @POST("v1/customer/email-campaign-folders/{templateId}/copy-from-template")
    fun addContentEmail(
        @Header("authorization") authorization: String?,
        @Path(value = "templateId") templateId: String
    ): Observable<Response<ShareEmailResponse>>

    /**
     * Takes the same path as getUserSubscriptions plus a /marketing segment, and returns a single
     * ContactBillingModel for that product line.
     */
    @GET("billing/billing-profiles/{userEmail}/subscriptions/marketing")
    fun getUserSubscriptionsMarketing(
        @Header("authorization") authorization: String?,
        @Path(value = "userEmail") targetUserEmail: String
    ): Observable<Response<ContactBillingModel>>

    /**
     * The networking counterpart of the marketing call, with an identical shape. Only the final
     * path segment differs.
     */
    @GET("billing/billing-profiles/{userEmail}/subscriptions/networking")
    fun getUserSubscriptionsNetworking(
        @Header("authorization") authorization: String?,
        @Path(value = "userEmail") targetUserEmail: String
    ): Observable<Response<ContactBillingModel>>

    /*--------------------------------- Now Ai profiles --------------------------------------------------*/
    @GET("primary/now-ai-onboarding/customer/{userName}/status")
    fun getIsOnboardigComplited(
        @Header("authorization") authorization: String?,
        @Path(value = "userName") userName: String?
    ): Observable<OnboardingStatusModel>

    /**
     * Uses the same path template as getNowAIProfile but returns the bare model. A non-2xx status
     * therefore arrives as an Rx error rather than a Response the caller inspects.
     */
    @GET("primary/now-ai-profiles/customer/{userName}")
    fun getAIBusinessProfiles(
        @Header("authorization") authorization: String?,
        @Path(value = "userName") userName: String
    ): Observable<NowAIBusinessProfile>


    /*----- Business profile Now AI-----*/
    @GET("primary/now-ai-profiles/customer/{username}")
    fun getNowAIProfile(
        @Header("authorization") authorization: String?,
        @Path(value = "username") userName: String
    ): Observable<Response<NowAIBusinessProfile>>

    /**
     * The profile ID travels in the path and the full NowAIBusinessProfile travels in the body.
     * Nothing in this interface ties the two together. The server's saved profile comes back in
     * the Response.
     */
    @PUT("primary/now-ai-profiles/{nowAiCustomerID}")
    fun updateNowAIProfile(
        @Header("authorization") authorization: String?,
        @Path(value = "nowAiCustomerID") nowAiCustomerID: String,
        @Body nowAIBusinessProfile: NowAIBusinessProfile
    ): Observable<Response<NowAIBusinessProfile>>

    /**
     * Returns a list of strings produced from the NowAIInstruction body. A null userName fails the
     * call on the client because it is a path value.
     */
    @POST("primary/now-ai-generator/writing-style-descriptors/{userName}/generate")
    fun getTrainAiAnalyze(
        @Header("authorization") authorization: String?,
        @Path(value = "userName") userName: String?,
        @Body addContactsRequestItem: NowAIInstruction
    ): Observable<Response<ArrayList<String>>>

    /**
     * Unlike getTrainAiAnalyze, this returns a raw ResponseBody. The caller has to parse the
     * generated summary itself and close the body.
     */
    @POST("primary/now-ai-generator/summary/{userName}/generate")
    fun getTrainAiGenerate(
        @Header("authorization") authorization: String?,
        @Path(value = "userName") userName: String?,
        @Body data: GenerateNowAIBusinessProfileRequest
    ): Observable<Response<ResponseBody>>

    /**
     * The tag argument becomes the username query parameter. Both parameters are nullable, so a
     * null limit simply leaves limit off the URL.
     */
    @GET("primary/business-profiles/lite")
    fun getProfiles(
        @Header("authorization") authorization: String?,
        @Query("username") tag: String?,
        @Query("limit") limit: Int?

    ): Observable<Response<AiLiteBusinessProfiles>>

    /**
     * Fetches the full AiBusinessProfile by the ID taken from the lite list that getProfiles
     * returns. A null ID fails the call on the client instead of hitting the collection path.
     */
    @GET("primary/business-profiles/{id}")
    fun getProfile(
        @Header("authorization") authorization: String?,
        @Path(value = "id") id: String?

    ): Observable<Response<AiBusinessProfile>>

    /*--------------------------------- Content Creator - GPT--------------------------------------------------*/
    @GET("permissions/customer-permissions/{userName}")
    fun getPermissions(
        @Header("authorization") authorization: String?,
        @Path(value = "userName") userName: String
    ): Observable<PermissionsModel>

    /**
     * The email fills the path and the PexelsRequest body describes the image to generate. The
     * result arrives as a PexelsResponse inside a Response.
     */
    @POST("primary/ai-generator/images/{userEmail}/generate")
    fun getPexelsImage(
        @Header("authorization") authorization: String?,
        @Path(value = "userEmail") email: String,
        @Body pexelsRequest: PexelsRequest
    ): Observable<Response<PexelsResponse>>

    /*--------------------------------- WEB RTC --------------------------------------------------*/
    @POST("primary/hey-gen-streaming/session")
    fun getRealtimeNew(
        @Header("authorization") authorization: String?,
        @Body info: SessionWebRTCRequest
    ): Observable<Response<SessionWebRTC>>

    /**
     * Takes the sessionId of a session created by getRealtimeNew. The start, task, ICE and stop
     * calls all address that session through the same path segment, although nothing in the
     * interface enforces their order.
     */
    @POST("primary/hey-gen-streaming/session/{sessionId}/start")
    fun getRealtimeStart(
        @Header("authorization") authorization: String?,
        @Path(value = "sessionId") sessionId: String,
        @Body info: StartHeyGenRequest
    ): Observable<Response<StatusHeyGenResponse>>

    /**
     * Sends one TaskHeyGenRequest to an existing session. Like the other session calls, it reports
     * back a StatusHeyGenResponse.
     */
    @POST("primary/hey-gen-streaming/session/{sessionId}/task/execute")
    fun getRealtimeTask(
        @Header("authorization") authorization: String?,
        @Path(value = "sessionId") sessionId: String,
        @Body info: TaskHeyGenRequest
    ): Observable<Response<StatusHeyGenResponse>>

    /**
     * Has no body and takes a nullable sessionId. A null ID fails the call on the client rather
     * than sending a stop request.
     */
    @POST("primary/hey-gen-streaming/session/{sessionId}/stop")
    fun getRealtimeStop(
        @Header("authorization") authorization: String?,
        @Path(value = "sessionId") sessionId: String?
    ): Observable<Response<StatusHeyGenResponse>>

    /**
     * Forwards a single ICE candidate per call inside IceHeyGenRequest. A caller holding several
     * candidates calls this once for each.
     */
    @POST("primary/hey-gen-streaming/session/{sessionId}/ice-candidate/submit")
    fun getRealtimeIce(
        @Header("authorization") authorization: String?,
        @Path(value = "sessionId") sessionId: String,
        @Body info: IceHeyGenRequest
    ): Observable<Response<StatusHeyGenResponse>>

    /*------------------- the teams ---*/
    @POST("billing/billing-profiles/check-free-status")
    fun getFree(
        @Header("authorization") authorization: String?,
        @Body data: TeamMemberFreeStatusRequest?
    ): Observable<Response<ArrayList<TeamMemberFreeStatus>>>
}
