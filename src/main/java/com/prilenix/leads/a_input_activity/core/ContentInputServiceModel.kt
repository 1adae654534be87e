/*
 * Holds the network access and in-memory state for the content input screen, with theme handling
 * inherited from ThemeModel. The init block builds two Retrofit services, one per base URL. Each
 * request method reads a token from RxSharedPreferences at call time and returns the Observable
 * from Retrofit without subscribing. The model also keeps a team list, load-progress flags and the
 * current folder layer. It also keeps a map of content lists keyed by folder layer, which callers
 * fill through initMapData and addMapData.
 */
package com.prilenix.leads.a_input_activity.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.GsonBuilder
import com.prilenix.leads.BuildConfig
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.UplineApi
import com.prilenix.leads._base_leadsy.retrofit.model._app.RefreshLDPResponse
import com.prilenix.leads._base_leadsy.retrofit.model._app.RefreshLoginRequest
import com.prilenix.leads._base_leadsy.retrofit.model.account.StatisticsNowSite
import com.prilenix.leads._base_leadsy.retrofit.model.content.ContentShortLinkRequest
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageContentsContainer
import com.prilenix.leads._base_leadsy.retrofit.model.teams.CollageTeamContent
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSection
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamContentSectionsRequest
import com.prilenix.leads._base_leadsy.retrofit.model.teams.NewTeamItem
import com.prilenix.leads._base_leadsy.view.ThemeModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

class ContentInputServiceModel(
    private val mApiHolder: APIServiceHolder,
    val mRxSchedulers: RxSchedulers,
    val mRxSharedPreferences: RxSharedPreferences,
    val mDisposable: CompositeDisposable
) : ThemeModel(mRxSharedPreferences) {

    val mApiEastus: EastusApi
    val mUplineApi: UplineApi
    /**
     * Created on demand by clearTeams or createSortedOrgs; until then it is null.
     */
    private var mTeams: ArrayList<NewTeamItem>? = null
    var mIsOwnedLoadFinished = false
    var mIsNeedLoadMore = true
    var mIsNeedJoinedLoadMore = true
    var mCountTeamsStartedLoad = 0
    var mCountJoinedTeamsStartedLoad = 0
    var mFolderID = 0
    var mFolderLayer = 0
    /**
     * Maps a folder layer to its title and contents. It stays null until initMapData or addMapData
     * gets a non-null list.
     */
    var contentMap: HashMap<Int, Pair<String, ArrayList<CollageTeamContent>>>? = null
        private set

    open fun isOwnedTeamsLoadFinished(): Boolean {
        return mIsOwnedLoadFinished
    }

    /**
     * A null list is ignored. A layer that already has an entry is replaced, not merged.
     */
    fun addMapData(contentLayer: Int, title: String, values: ArrayList<CollageTeamContent>?) {
        if (values != null) {
            if (contentMap == null) contentMap = HashMap();
            contentMap?.put(contentLayer, Pair(title, values));
        }
    }

    /**
     * Resets mFolderLayer to 0 and drops every stored layer. With null values the map stays null
     * afterwards.
     */
    fun initMapData(contentLayer: Int, title: String, values: ArrayList<CollageTeamContent>?) {
        mFolderLayer = 0;
        contentMap = null;
        if (values != null) {
            contentMap = HashMap();
            contentMap?.put(contentLayer, Pair(title, values));
        }
    }

    /**
     * Counts as logged in only when the stored account token is non-empty according to
     * RawTextUtils.isEmpty.
     */
    fun isLoginExist(): Boolean {
        val token: String = mRxSharedPreferences.getString("TOKEN_ACCOUNT_CREATED").get()
        return (!RawTextUtils.isEmpty(token))

    }

    /**
     * Unlike the other requests, the token comes from the caller rather than from preferences. The
     * body carries the stored email timestamp, AppScope.STATISTICS_ID and a single feature,
     * "Keyboard".
     */
    open fun doSendStatisticKeyboard(tokenAccount: String?): Observable<Response<Void>> {
        val features = java.util.ArrayList<String>()
        features.add("Keyboard")
        val mEmailTimestamp: String = mRxSharedPreferences.getString("ACCOUNT_EMAIL_TIMESTAMP").get()
        val request = StatisticsNowSite(mEmailTimestamp, AppScope.STATISTICS_ID, features)
        return mApiEastus.sendStatistics("Bearer $tokenAccount", request)
    }

    /**
     * All query arguments are fixed, so repeated calls send the same request and only the stored
     * token can change.
     */
    open fun newTeams(): Observable<Response<java.util.ArrayList<NewTeamItem>>> {
        val token: String = mRxSharedPreferences.getString("TOKEN_ACCOUNT_CREATED").get()
        Timber.d("-----------------------------------------${mApiEastus != null}");
        return mApiEastus.getNewTeams("Bearer $token", 0, 1000, true);
    }

    open fun newJoinedTeams(): Observable<Response<java.util.ArrayList<NewTeamItem>>> {
        val token: String = mRxSharedPreferences.getString("TOKEN_ACCOUNT_CREATED").get()
        Timber.d("-----------------------------------------${mApiEastus != null}");
        return mApiEastus.getNewJoinedTeams("Bearer $token", 0, 1000, "JoinedOn", true);
    }

    /**
     * The request body wraps the single team id in a list, because teamIds takes a list of ids.
     */
    open fun newContentSections(teamID: Int): Observable<Response<java.util.ArrayList<NewTeamContentSection>>> {
        val token: String = mRxSharedPreferences.getString("TOKEN_ACCOUNT_CREATED").get()
        Timber.d("-----------------------------------------${mApiEastus != null}");
        val teamContentSectionsRequest = NewTeamContentSectionsRequest()
        val list = java.util.ArrayList<Int>()
        list.add(teamID)
        teamContentSectionsRequest.teamIds = list
        return mApiEastus.getContentSections("Bearer $token", teamContentSectionsRequest, 0, 1000, "BoardOrderInTeam");
    }

    open fun newContent(contentID: Int): Observable<Response<CollageContentsContainer>> {
        val token: String = mRxSharedPreferences.getString("TOKEN_ACCOUNT_CREATED").get()
        Timber.d("-----------------------------------------${mApiEastus != null}")
        return mApiEastus.getContentSection("Bearer $token", contentID);
    }

    open fun getShortLink(contentLink: String): Observable<Response<ResponseBody>> {
        val token: String = mRxSharedPreferences.getString("TOKEN_ACCOUNT_CREATED").get()
        Timber.d("-----------------------------------------${mApiEastus != null}")
        return mUplineApi.getContentShortLink("Bearer $token", ContentShortLinkRequest(contentLink))
    }

    /**
     * Sends the stored refresh token in the request body and, unlike the other calls, sends no
     * Bearer header.
     */
    open fun refreshToken(): Observable<Response<RefreshLDPResponse>> {
        val token: String = mRxSharedPreferences.getString("TOKEN_REFRESH_CREATED").get()
        Timber.d("-----------------------------------------${mUplineApi != null}")
        return mUplineApi.getRefreshToken(RefreshLoginRequest(token))
    }

    /**
     * Sorting by descending order and then reversing gives ascending order. Because the sort is
     * stable, the reversal puts equal-order items in reverse input order. Example: a(2), b(1),
     * c(2) sorts descending to a, c, b and reverses to b, c, a.
     */
    fun sortContent(contents: List<CollageTeamContent>): List<CollageTeamContent> {
        val size: Int = contents.size
        val tmpContentList: java.util.ArrayList<CollageTeamContent> = java.util.ArrayList<CollageTeamContent>(size)
        for (i in 0 until size) {
            tmpContentList.add(contents.get(i!!))
        }
        return tmpContentList.sortedByDescending { it.order }.reversed()
    }


    /**
     * When nothing has been loaded yet it returns a new empty list, so items added to that list
     * are not kept.
     */
    fun getTeams(): ArrayList<NewTeamItem> {
        return if (mTeams != null) mTeams!! else java.util.ArrayList()
    }

    /**
     * Makes sure the list exists, so after this call getTeams returns the stored list itself.
     */
    open fun clearTeams() {
        if (mTeams == null) {
            mTeams = java.util.ArrayList();
        }
        mTeams?.clear();
    }

    /**
     * Appends without sorting or de-duplicating, so calling it twice with the same teams stores
     * each team twice.
     */
    fun createSortedOrgs(organizations: MutableList<NewTeamItem>) {
        if (mTeams == null) {
            mTeams = java.util.ArrayList();
        }
        mTeams?.addAll(organizations);
    }

    /**
     * The argument is stored exactly as given into mIsNeedLoadMore.
     */
    fun setIsTeamsAllLoaded(isNeedLoadMore: Boolean) {
        mIsNeedLoadMore = isNeedLoadMore;
    }

    open fun setOwnedTeamsLoadFinished(isFinished: Boolean) {
        mIsOwnedLoadFinished = isFinished;
    }

    fun setIsJoinedTeamsAllLoaded(isNeedLoadMore: Boolean) {
        mIsNeedJoinedLoadMore = isNeedLoadMore;
    }


    open fun setSelectedTeamIDValue(teamID: Int) {
        mRxSharedPreferences.getInteger("SELECTED_TEAM_ID").set(teamID)
    }

    /**
     * Returns -1 when no team has been selected yet.
     */
    open fun getSelectedTeamIdValue(): Int {
        return mRxSharedPreferences.getInteger("SELECTED_TEAM_ID", -1).get()
    }

    /**
     * Nulls are serialised as JSON null rather than omitted. Full bodies are logged in debug builds, and all
     * timeouts are 240 s. Calls subscribe on a new cached thread pool, so they leave the caller's
     * thread without subscribeOn.
     */
    fun provideEastusApiService(
    ): EastusApi {
        val gson = GsonBuilder().serializeNulls().create()
        val client: OkHttpClient
        val converterFactory: GsonConverterFactory
        val callAdapterFactory: RxJava2CallAdapterFactory
        try {
            val logging = HttpLoggingInterceptor()
            logging.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            val builder = OkHttpClient().newBuilder()
            builder.addInterceptor(logging);
            builder.writeTimeout(240, TimeUnit.SECONDS)
                .readTimeout(240, TimeUnit.SECONDS)
                .connectTimeout(240, TimeUnit.SECONDS);
            client = builder.build()
            converterFactory = GsonConverterFactory.create(gson)
            // Each call creates its own cached thread pool, so the Eastus and Upline services run
            // on separate pools.
            callAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.from(Executors.newCachedThreadPool()));
        } catch (t: Throwable) {
            throw t
        }
        val retrofitBuilder: Retrofit = Retrofit.Builder().client(client)
            .baseUrl(SingletonContext.getString(R.string.EASTUS_API_URL))
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .build()
        return retrofitBuilder.create(EastusApi::class.java)
    }

    /**
     * Built the same way as the Eastus service, with null serialisation, logging in debug builds
     * only, 240-second timeouts and its own thread pool; only the base URL differs
     * (UPLINE_API_URL).
     */
    fun provideUplineApiService(
    ): UplineApi {
        val gson = GsonBuilder().serializeNulls().create()
        val client: OkHttpClient
        val converterFactory: GsonConverterFactory
        val callAdapterFactory: RxJava2CallAdapterFactory
        try {
            val logging = HttpLoggingInterceptor()
            logging.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            val builder = OkHttpClient().newBuilder()
            builder.addInterceptor(logging);
            builder.writeTimeout(240, TimeUnit.SECONDS)
                .readTimeout(240, TimeUnit.SECONDS)
                .connectTimeout(240, TimeUnit.SECONDS);
            client = builder.build()
            converterFactory = GsonConverterFactory.create(gson)
            callAdapterFactory =
                RxJava2CallAdapterFactory.createWithScheduler(Schedulers.from(Executors.newCachedThreadPool()));
        } catch (t: Throwable) {
            throw t
        }
        val retrofitBuilder: Retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(SingletonContext.getString(R.string.UPLINE_API_URL))
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .build()
        return retrofitBuilder.create(UplineApi::class.java)
    }

    /**
     * Returns the first two characters, or only the first when the name is shorter. Example:
     * "Alice" gives "Al", "A" gives "A", and a null or empty name gives "".
     */
    open fun getFirstTwoCharacters(name: String?): String {
        return if (RawTextUtils.isEmpty(name)) ""
        else {
            if (name!!.length >= 2) name.substring(0, 2) else name.substring(0, 1)
        }
    }

    /**
     * Both services are built once, when the model is constructed. They must exist before any
     * request method is called, since those methods use mApiEastus and mUplineApi directly.
     */
    init {
        mApiEastus = provideEastusApiService()
        mUplineApi = provideUplineApiService()
    }
}
