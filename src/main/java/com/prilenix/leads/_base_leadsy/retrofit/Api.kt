/*
 * Declares the Retrofit endpoints for chats, the account, organizations and teams, members,
 * landing pages, social and content marketing posts, AI suggestions, contacts and sharing. All but
 * two methods take the session value as a header, mostly "token" and "authorization" for
 * activateCesfEvent; isUserExistLogin and isUserStatusLogin take none. Each call returns an RxJava
 * Observable, and every method except setSalesTarget wraps the body in Response, so an HTTP error
 * status arrives in onNext with its code. The interface holds no state: callers pass the token on
 * every call and decide the order. Paged lists put pageNumber and pageSize in the path.
 */
package com.prilenix.leads._base_leadsy.retrofit

import com.prilenix.leads._base_leadsy.content.ContentSection
import com.prilenix.leads._base_leadsy.pubnub.model.chat.ChatMessageModel
import com.prilenix.leads._base_leadsy.retrofit.model._app.BaseSectionImages
import com.prilenix.leads._base_leadsy.retrofit.model._app.BooleanDto
import com.prilenix.leads._base_leadsy.retrofit.model._app.StringDto
import com.prilenix.leads._base_leadsy.retrofit.model._app.UplineUserStatusResponse
import com.prilenix.leads._base_leadsy.retrofit.model._app.UserExistLoginResponse
import com.prilenix.leads._base_leadsy.retrofit.model.account.AccountDetails
import com.prilenix.leads._base_leadsy.retrofit.model.account.Theme
import com.prilenix.leads._base_leadsy.retrofit.model.account.domain.Domains
import com.prilenix.leads._base_leadsy.retrofit.model.account.domain.OrganizationIDs
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatBaseModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatCreateRetrofitModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatInfoRetrofitModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatListBaseModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ListAccountActivityModel
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCardFull
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCards
import com.prilenix.leads._base_leadsy.retrofit.model.organization.OrganizationJoinResponse
import com.prilenix.leads._base_leadsy.retrofit.model.organization.OrganizationPossibleMembers
import com.prilenix.leads._base_leadsy.retrofit.model.organization.OrganizationTeamMembers
import com.prilenix.leads._base_leadsy.retrofit.model.organization.PreviewAccountMemberItemModel
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website.ShareWebsiteModel
import com.prilenix.leads._base_leadsy.retrofit.model.share.IsAvailableDomain
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCardResponse
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialImageBase64Request
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialMarketingCombinedCards
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialRequest
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.ResolveStringDto
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestion
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestionPodArray
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SuggestedContactListIDDto
import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SuggestedContactsCountDto
import com.prilenix.leads._base_leadsy.retrofit.model.social.blog.SocialPostItemBlogActionListRequest
import com.prilenix.leads._base_leadsy.retrofit.model.social.industries.ArticleItemIndustry
import com.prilenix.leads._base_leadsy.retrofit.model.social.industries.BaseSectionIndustry
import com.prilenix.leads._base_leadsy.retrofit.model.social.industries.VideoItemIndustry
import com.prilenix.leads._base_leadsy.retrofit.model.source.LandingSourceItem
import com.prilenix.leads._base_leadsy.retrofit.model.source.PagingContactSourceModel
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactDataResponse

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface Api {
    //region   Chat
    /**
     *  Get all chat lists
     */
    @GET("v3/upline/chats")
    fun getChatList(@Header("token") token: String): Observable<Response<ChatListBaseModel>>

    /**
     * Create new chat
     */
    @POST("v3/upline/chats")
    fun getNewChat(@Header("token") token: String, @Body data: ChatCreateRetrofitModel): Observable<Response<ChatBaseModel>>

    /**
     * Update chat info
     */
    @PUT("v3/chats/{chatID}")
    fun updateChatInfo(@Header("token") token: String, @Path("chatID") chatID: String, @Body data: ChatInfoRetrofitModel): Observable<Response<ChatBaseModel>>

    /**
     * Add users to chat
     */
    @POST("v3/upline/chats/{chatID}/participants")
    fun getAddMembersToChat(@Header("token") token: String, @Path("chatID") chatID: String,
                            @Body data: ChatCreateRetrofitModel)
            : Observable<Response<ChatBaseModel>>

    /**
     * Wrapped in Response like the other calls, so the status and headers are visible and an
     * empty success body is not treated as an error.
     */
    @POST("v3/upline/chats/{chatID}/messages")
    fun sendMessage(@Header("token") token: String, @Path("chatID") chatID: String,
                    @Body chatMessageModel: ChatMessageModel)
            : Observable<Response<Void>>

    /**
     * Leave chat/delete chat
     */
    @DELETE("v3/upline/chats/{chatID}/participants/{participantID}")
    fun getLeaveDeleteChatMember(@Header("token") token: String, @Path("chatID") chatID: String,
                                 @Path("participantID") participantID: String)
            : Observable<Response<ChatBaseModel>>
    //endregion

    //region account
    @GET("v3/account")
    fun getAccount(@Header("token") token: String): Observable<Response<AccountDetails>>

    /**
     * Both names become path segments, and the Boolean becomes the literal "true" or "false" in
     * the {updateTeams} segment, which is bound to the updateCards parameter.
     */
    @POST("v2/account/display-name/update/{first}/{last}/{updateTeams}")
    fun changeAccountName(@Header("token") token: String,
                          @Path("first") firstName: String,
                          @Path("last") lastName: String,
                          @Path("updateTeams") updateCards: Boolean): Observable<Response<String>>

    /**
     * The organization name is sent as a path segment under v3/organization, singular, unlike the
     * upline routes.
     */
    @GET("v3/organization/{organizationName}/assets")
    fun getTheme(@Header("token") token: String, @Path("organizationName") organizationName: String): Observable<Response<Theme>>

    /**
     * Takes no token header, so the request can be built without a session, and the email is
     * percent-encoded as a path segment.
     */
    @GET("v3/upline/user/{email}/exists")
    fun isUserExistLogin(@Path("email") email: String): Observable<Response<UserExistLoginResponse>>

    /**
     * Like isUserExistLogin it sends no token, but it reads the status route and parses a
     * different response model.
     */
    @GET("v3/upline/user/{userEmail}/status")
    fun isUserStatusLogin(@Path("userEmail") email: String): Observable<Response<UplineUserStatusResponse>>

    /**
     * The new password goes into the URL path as a percent-encoded segment, not into a body, and
     * the result is read as a BooleanDto.
     */
    @PUT("v3/account/password/{password}")
    fun setNewPassword(@Header("token") token: String, @Path("password") password: String): Observable<Response<BooleanDto>>
    //endregion

    //region organization
    @GET("v3/upline/chats/available-participants/{pageNumber}/{pageSize}")
    fun getObservableOrgMembers(@Header("token") token: String,
                                @Path("pageNumber") pageNumber: Int?,
                                @Path("pageSize") pageSize: Int?,
                                @Query("search") search: String?)
            : Observable<Response<OrganizationPossibleMembers>>

    /**
     * The raw OkHttp ResponseBody is returned unparsed, so the subscriber has to read or close it
     * to release the connection.
     */
    @POST("v3/upline/organizations/join")
    fun getJoinToOrg(@Header("token") token: String, @Body data: OrganizationIDs): Observable<Response<ResponseBody>>

    /**
     * Retrofit rejects a null path value, so pageNumber and pageSize must be set despite their
     * nullable types, while a null search is simply left out of the query.
     */
    @GET("v3/upline/organizations/{pageNumber}/{pageSize}")
    fun getOrganizationsToJoin(@Header("token") token: String,
                               @Path("pageNumber") pageNumber: Int?,
                               @Path("pageSize") pageSize: Int?,
                               @Query("search") search: String?): Observable<Response<Domains>>

    /**
     * ownerAccountID and isActive travel as query parameters, with the Boolean sent as "true" or
     * "false", and the answer is parsed as a StringDto.
     */
    @POST("v3/upline/organizations/{organizationID}/invitation-link")
    fun setInvitationLink(@Header("token") token: String, @Path("organizationID") organizationID: String,
                          @Query("ownerAccountID") ownerAccountID: String,
                          @Query("isActive") isActive: Boolean): Observable<Response<StringDto>>
    //endregion

    //region teams
    @GET("v3/upline/teams/{teamID}")
    fun getOrganizationDetail(@Header("token") token: String, @Path("teamID") teamID: String): Observable<Response<Team>>

    /**
     * Returns the team's sections as a plain list, not wrapped in a paging object.
     */
    @GET("v3/upline/teams/{teamID}/sections")
    fun getTeamContentSections(@Header("token") token: String, @Path("teamID") teamID: String)
            : Observable<Response<ArrayList<ContentSection>>>

    /**
     * status is the members tab: "active", "invited" or "pending". A null search is left out.
     */
    @GET("v3/upline/teams/{teamID}/members/{pageNumber}/{pageSize}")
    fun getTeamMembers(@Header("token") token: String,
                       @Path("teamID") teamID: String,
                       @Path("pageNumber") pageNumber: Int,
                       @Path("pageSize") pageSize: Int,
                       @Query("search") search: String?,
                       @Query("status") status: String): Observable<Response<OrganizationTeamMembers>>

    /**
     * Sends a POST with no body; only the team ID in the path identifies the request.
     */
    @POST("v3/upline/teams/{teamID}/requests")
    fun askToJoin(@Header("token") token: String, @Path("teamID") teamID: String): Observable<Response<OrganizationJoinResponse>>

    /**
     * Names only the team and no account, unlike askToLeaveMember, which adds an account ID to the
     * path.
     */
    @DELETE("v3/upline/teams/{teamID}/participation")
    fun askToLeave(@Header("token") token: String, @Path("teamID") teamID: String): Observable<Response<BooleanDto>>

    /**
     * Both IDs are nullable Ints here, while askToLeave takes a String team ID; a null value in
     * either path slot makes Retrofit reject the request.
     */
    @DELETE("v3/upline/teams/{teamID}/members/{accountID}")
    fun askToLeaveMember(@Header("token") token: String, @Path("teamID") teamID: Int?,
                         @Path("accountID") accountID: Int?): Observable<Response<BooleanDto>>

    /**
     * Deletes on the team's own route with no sub-path, so it targets the team itself rather than
     * a membership.
     */
    @DELETE("v3/upline/teams/{teamID}")
    fun askToDelete(@Header("token") token: String, @Path("teamID") teamID: String): Observable<Response<BooleanDto>>

    /**
     * Shares its path with getRejectMember, so PUT here and DELETE there are the only difference
     * between approving and rejecting a join request.
     */
    @PUT("v3/upline/teams/{teamID}/requests/{accountID}")
    fun getApproveMember(@Header("token") token: String, @Path("teamID") teamID: Int?,
                         @Path("accountID") accountID: Int): Observable<Response<BooleanDto>>

    /**
     * The DELETE counterpart of getApproveMember on the same requests route; a null teamID is
     * rejected when the request is built.
     */
    @DELETE("v3/upline/teams/{teamID}/requests/{accountID}")
    fun getRejectMember(@Header("token") token: String, @Path("teamID") teamID: Int?,
                        @Path("accountID") accountID: Int): Observable<Response<BooleanDto>>

    /**
     * Shares its path with getResendInviteMember, so DELETE removes the invitation while POST
     * resends it.
     */
    @DELETE("v3/upline/teams/{teamID}/invitations/{accountID}")
    fun getDeleteInvitation(@Header("token") token: String, @Path("teamID") teamID: Int?,
                            @Path("accountID") accountID: Int): Observable<Response<BooleanDto>>

    /**
     * The POST counterpart of getDeleteInvitation on the same invitations route, sent with no
     * body.
     */
    @POST("v3/upline/teams/{teamID}/invitations/{accountID}")
    fun getResendInviteMember(@Header("token") token: String, @Path("teamID") teamID: Int?,
                              @Path("accountID") accountID: Int): Observable<Response<BooleanDto>>

    /**
     * Carries no team ID, only the account, and differs from setContributorTeam only in the
     * "observer" path segment.
     */
    @PUT("v3/upline/teams/observer/{accountID}")
    fun setObservableTeam(@Header("token") token: String, @Path("accountID") accountID: Int): Observable<Response<BooleanDto>>

    /**
     * Same shape as setObservableTeam, with "contributor" in place of "observer" in the path.
     */
    @PUT("v3/upline/teams/contributor/{accountID}")
    fun setContributorTeam(@Header("token") token: String, @Path("accountID") accountID: Int): Observable<Response<BooleanDto>>
    //endregion

    //region members
    /**
     * periodCode is the month as yyyyMM; include names the extra data to send with the member.
     */
    @GET("v3/upline/members/{accountID}/{periodCode}")
    fun getMemberAccount(@Header("token") token: String, @Path("accountID") accountID: Int,
                         @Path("periodCode") periodCode: String,
                         @Query("include") include: String): Observable<Response<PreviewAccountMemberItemModel>>

    /**
     * The account ID is a path segment and must not be null, while the email is sent as a query
     * value.
     */
    @GET("v3/upline/members/{accountID}/chat-member")
    fun getChatMemberByEmail(@Header("token") token: String, @Path("accountID") accountID: Int?,
                             @Query("email") email: String): Observable<Response<BooleanDto>>

    /**
     * Not wrapped in Response: a non-2xx status arrives in onError.
     */
    @PUT("v3/account/sales-target/{salesTargetTypeID}/{targetValue}/{periodCode}")
    fun setSalesTarget(@Header("token") token: String,
                       @Path("salesTargetTypeID") salesTargetTypeID: Int,
                       @Path("targetValue") targetValue: Int,
                       @Path("periodCode") periodCode: String): Observable<PreviewAccountMemberItemModel>
    //endregion

    //region landing cards
    @GET("leadsy/landingPages")
    fun getAllLandingCards(@Header("token")token: String): Observable<Response<ArrayList<LandingCard>>>

    /**
     * keyword is non-null, so an empty string is still sent as "search=" rather than left out.
     */
    @GET("leadsy/landingPages/{pageNumber}/{pageSize}")
    fun getLandingCards(@Header("token")token: String,
                        @Path("pageNumber") pageNumber: Int,
                        @Path("pageSize") pageSize: Int,
                        @Query("search") keyword: String)
            : Observable<Response<LandingCards>>

    /**
     * Get landing card by its id
     * @param token is user token
     * @param landingPageID is id of this landing card
     */
    @GET("landingPage/{landingPageID}")
    fun getLendingByID(@Header("token") token: String,
                       @Path("landingPageID") landingPageID: String)
            : Observable<Response<LandingCard>>
    //endregion

    //region leadsy social api
    @GET("socialMediaMarketing/socialMediaMessages/{socialMediaMessageID}")
    fun getSocialPostItem(
        @Header("token") jwt: String,
        @Path("socialMediaMessageID") socialMediaMessageID: Int
    ): Observable<Response<SocialCardResponse>>

    /**
     * Pages through a combined list of social posts, with the page size chosen by the caller.
     */
    @GET("social-marketing/list-posts/{pageNumber}/{pageSize}")
    fun getSocialMarketingCombinedCards(
        @Header("token") jwt: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("pageSize") pageSize: Int
    ): Observable<Response<SocialMarketingCombinedCards>>

    /**
     * A PUT with no body that asks the server to increment the share counter; the Void body leaves
     * only the status to check.
     */
    @PUT("socialMediaMarketing/socialMediaMessages/{imageMarketingPostID}/increment-share")
    fun postedSocialImageItem(
        @Header("token") jwt: String,
        @Path("imageMarketingPostID") imageMarketingPostID: Int
    ): Observable<Response<Void>>

    /**
     * With a Void body, success can only be judged from the response status code.
     */
    @DELETE("socialMediaMarketing/socialMediaMessages/{socialMediaMessageID}")
    fun deleteSocial(
        @Header("token") jwt: String,
        @Path("socialMediaMessageID") socialMediaMessageID: Int
    ): Observable<Response<Void>>

    /**
     * Checks a subdomain for social image posts; both values are path segments, and
     * isAvailableSubdomainSuggestion does the same check under ContentMarketing.
     */
    @GET("socialMediaMarketing/socialMediaMessages/domain/{postfix}/subdomain/{subdomain}/available")
    fun isAvailableSubdomainImage(
        @Header("token") jwt: String,
        @Path("postfix") postfix: String,
        @Path("subdomain") subdomain: String
    ): Observable<Response<IsAvailableDomain>>

    /**
     * Same check as isAvailableSubdomainImage, but under the content marketing route, returning
     * the same IsAvailableDomain model.
     */
    @GET("ContentMarketing/contentMarketingPosts/domain/{postfix}/subdomain/{subdomain}/available")
    fun isAvailableSubdomainSuggestion(
        @Header("token") jwt: String,
        @Path("postfix") postfix: String,
        @Path("subdomain") subdomain: String
    ): Observable<Response<IsAvailableDomain>>

    /**
     * The image travels base64-encoded inside a JSON body rather than as multipart, and the answer
     * is parsed as a StringDto.
     */
    @POST("socialMediaMarketing/socialMediaMessages/pictures/upload")
    fun pushSocialCardImageBase64(
        @Header("token") jwt: String,
        @Body request: SocialImageBase64Request
    ): Observable<Response<StringDto>>

    /**
     * Sends the same SocialRequest body as postedSocialItem; the two differ only in the "update"
     * or "post" path and in the HTTP method.
     */
    @PUT("socialMediaMarketing/socialMediaMessages/{messageID}/update")
    fun updateSocialItem(
        @Header("token") jwt: String,
        @Path("messageID") messageID: Int,
        @Body request: SocialRequest
    ): Observable<Response<SocialCardResponse>>

    /**
     * A POST to the message's "post" route that carries the full SocialRequest and returns the
     * resulting card.
     */
    @POST("socialMediaMarketing/socialMediaMessages/{messageID}/post")
    fun postedSocialItem(
        @Header("token") jwt: String,
        @Path("messageID") messageID: Int,
        @Body request: SocialRequest
    ): Observable<Response<SocialCardResponse>>

    /**
     * Has no message ID because the server creates the message; the new card comes back in the
     * response.
     */
    @POST("socialMediaMarketing/socialMediaMessages")
    fun createSocialItem(
        @Header("token") jwt: String,
        @Body request: SocialRequest
    ): Observable<Response<SocialCardResponse>>

    /**
     * Returns the image library as a bare list of sections.
     */
    @GET("socialMediaMarketing/libraries/images")
    fun getSocialSectionImages(
        @Header("token") jwt: String
    ): Observable<Response<List<BaseSectionImages>>>

    /**
     * Industries come from the leadgen route, not a social one, as a list of sections.
     */
    @GET("leadgen/industries")
    fun getSocialSectionsIndustry(
        @Header("token") jwt: String
    ): Observable<Response<List<BaseSectionIndustry>>>
    //endregion

    //region content marketing
    @GET("ContentMarketing/contentMarketingPosts/{contentMarketingPostID}")
    fun getSocialContentItem(
        @Header("token") jwt: String,
        @Path("contentMarketingPostID") contentMarketingPostID: Int
    ): Observable<Response<SocialContentCard>>

    /**
     * The content marketing counterpart of postedSocialImageItem: a bodiless PUT to
     * increment-share whose success shows only in the status.
     */
    @PUT("ContentMarketing/contentMarketingPosts/{contentMarketingPostID}/increment-share")
    fun postedSocialContentItem(
        @Header("token") jwt: String,
        @Path("contentMarketingPostID") contentMarketingPostID: Int
    ): Observable<Response<Void>>

    /**
     * Deletes a content marketing post; the Void body leaves only the status code to check.
     */
    @DELETE("ContentMarketing/contentMarketingPosts/{contentMarketingPostID}")
    fun deleteSocialContent(
        @Header("token") jwt: String,
        @Path("contentMarketingPostID") contentMarketingPostID: Int
    ): Observable<Response<Void>>

    /**
     * The path key contentMarketingPostID is filled from the parameter named messageID, and the
     * same SocialContentCard type is both sent and returned.
     */
    @PUT("ContentMarketing/contentMarketingPosts/{contentMarketingPostID}/update")
    fun updateSocialContentItem(
        @Header("token") jwt: String,
        @Path("contentMarketingPostID") messageID: Int,
        @Body request: SocialContentCard
    ): Observable<Response<SocialContentCard>>

    /**
     * Creates a content marketing post from a full SocialContentCard and returns the stored card.
     */
    @POST("ContentMarketing/contentMarketingPosts")
    fun createSocialContentItem(
        @Header("token") jwt: String,
        @Body request: SocialContentCard
    ): Observable<Response<SocialContentCard>>
    //endregion

    //region blog api
    @POST("blogs/bulk-item-actions")
    fun getSocialAddToBlog(
        @Header("token") jwt: String,
        @Body request: SocialPostItemBlogActionListRequest
    ): Observable<Response<Void>>


    /**
     * language is required and is sent as given, with the industry group chosen through the path.
     */
    @GET("ContentMarketing/contentMarketingArticles/industry/{industryGroupID}")
    fun getArticleIndustryList(
        @Header("token") token: String,
        @Path("industryGroupID") industryGroupID: Int,
        @Query("language") language: String
    ): Observable<Response<List<ArticleItemIndustry>>>

    /**
     * Mirrors getArticleIndustryList, for videos instead of articles.
     */
    @GET("ContentMarketing/contentMarketingVideos/industry/{industryGroupID}")
    fun getVideoIndustryList(
        @Header("token") token: String,
        @Path("industryGroupID") industryGroupID: Int,
        @Query("language") language: String
    ): Observable<Response<List<VideoItemIndustry>>>
    //endregion

    //region suggestions
    @GET("roy-ai/list-pods")
    fun getSocialSuggestionsPods(
        @Header("token") token: String
    ): Observable<Response<SocialSuggestionPodArray>>

    /**
     * A null includeLandingPages is left out of the query, so the server's default applies.
     */
    @GET("roy-ai/suggestions")
    fun getSocialSuggestions(
        @Header("token") jwt: String,
        @Query("includeLandingPages") includeLandingPages: Boolean?
    ): Observable<Response<ArrayList<SocialSuggestion>>>

    /**
     * The ID is sent under the query key suggestionId, and the response body is untyped, so its
     * runtime shape depends on the converter in use.
     */
    @POST("roy-ai/resolve-suggestion")
    fun resolveSocialContentItem(
        @Header("token") jwt: String,
        @Query("suggestionId") suggestedID: String,
        @Body request: ResolveStringDto
    ): Observable<Response<Any>>
    //endregion

    //region contact list source
    @GET("upline/landingPages/{landingPageID}/contact-list")
    fun apiGetContactListID(@Header("token") jwt: String,
                            @Path("landingPageID") landingPageID: String): Observable<Response<SuggestedContactListIDDto>>

    /**
     * Takes the contact list ID as a String path segment and returns its counters.
     */
    @GET("upline/contact-lists/{contactListID}/counters")
    fun apiGetContactsCount(@Header("token") jwt: String,
                            @Path("contactListID") contactListID: String): Observable<Response<SuggestedContactsCountDto>>

    /**
     * One page of the user's contacts in the given order, narrowed by status, creation dates (null
     * for no bound), contact lists and sources.
     */
    @GET("upline/contacts/{pageNumber}/{pageSize}")
    fun getContactsSort(@Header("token") token: String,
                        @Path("pageNumber") pageNumber: Int,
                        @Path("pageSize") pageSize: Int,
                        @Query("order") order: String,
                        @Query("status") filterOrderStatus: String?,
                        @Query("before") beforeTime: String?,
                        @Query("after") afterTime: String?,
                        @Query("listIDs") listIDs: String?,
                        @Query("sourceIDs") sourceIDs: String?): Observable<Response<ContactDataResponse>>

    /**
     * Same as getContactsSort, for the contacts matching a search string.
     */
    @GET("upline/contacts/search/{pageNumber}/{pageSize}")
    fun getContactsSearch(@Header("token") token: String,
                          @Path("pageNumber") pageNumber: Int,
                          @Path("pageSize") pageSize: Int,
                          @Query("search") keyword: String,
                          @Query("order") order: String,
                          @Query("status") filterOrderStatus: String?,
                          @Query("before") beforeTime: String?,
                          @Query("after") afterTime: String?,
                          @Query("listIDs") listIDs: String?,
                          @Query("sourceIDs") sourceIDs: String?): Observable<Response<ContactDataResponse>>
    //endregion

    //region share
    /**
     * Create new website item
     */
    @POST("landingPage")
    fun addContentWebsite(@Header("token") jwt: String, @Body shareWebsiteModel: ShareWebsiteModel): Observable<Response<ShareWebsiteModel>>
    //endregion

    //region landing page
    // region share - landing page

    /**
     * Get landing sources in a plain line as LandingSourceItem
     * @param token jwt token
     * @param keyword to search landing name
     */
    @GET("upline/contact-sources")
    fun getLandingListSource(@Header("token") token: String,
                             @Query("search") keyword: String)
            : Observable<Response<ArrayList<LandingSourceItem>>>

    /**
     * A contact's engagement (account activity) entries, one page at a time.
     */
    @GET("upline/contacts/{contactId}/engagement-stats/{pageNumber}/{pageSize}")
    fun getContactEngagementStats(
        @Header("token") token: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("pageSize") pageSize: Int,
        @Path("contactId") contactId: String,
    ): Observable<Response<ListAccountActivityModel>>

    /**
     * Paged contact lists; the non-null keyword is always sent, even when empty.
     */
    @GET("upline/contact-lists/{pageNumber}/{pageSize}")
    fun getContactListSource(
        @Header("token") token: String,
        @Path("pageNumber") pageNumber: Int,
        @Path("pageSize") pageSize: Int,
        @Query("search") keyword: String,
    ): Observable<Response<PagingContactSourceModel>>

    /**
     * Get full landing by its id
     */
    @GET("landingPage/{landingPageID}")
    fun getLandingCardFull(@Header("token") jwt: String, @Path("landingPageID") landingPageID: String): Observable<Response<LandingCardFull>>

    //endregion

    //endregion

    @GET("v1/marketing/ads/pictures")
    fun getAdGemSectionImages(
        @Header("token") jwt: String
    ): Observable<Response<List<BaseSectionImages>>>

    /**
     * Unlike the other methods here, it puts the credential in an "authorization" header, and it
     * passes the contact as a query value with no body.
     */
    @POST("line-up/activate-contact-cesf")
    fun activateCesfEvent(
        @Header("authorization") token: String,
        @Query("contactId") contactId: String,
    ): Observable<Response<Void>>
}
