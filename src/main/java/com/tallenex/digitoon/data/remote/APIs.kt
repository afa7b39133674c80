/*
 * Declares the app's HTTP surface as a Retrofit service. Each method's annotations give the verb,
 * the path relative to the base URL or a URL passed in, and how each argument travels: path
 * segment, query, form field, multipart part, serialized body or header. Retrofit builds the
 * implementation at runtime. Every method returns an RxJava 2 Observable that sends nothing until
 * subscribed, runs a new call for each subscription and emits one Response. Because results are
 * wrapped in Response, non-2xx status codes arrive as ordinary items carrying their code and error
 * body, while transport or conversion failures go to onError.
 */
package com.tallenex.digitoon.data.remote

import com.tallenex.digitoon.data.local.database.lock.LockedProductsIdForRequestBody
import com.tallenex.digitoon.data.model.ActiveSubs
import com.tallenex.digitoon.data.model.AgeLimit
import com.tallenex.digitoon.data.model.AvFileRequestModel
import com.tallenex.digitoon.data.model.AvailableAvatar
import com.tallenex.digitoon.data.model.CampaignLoggerRequestModel
import com.tallenex.digitoon.data.model.CampaignWatchRequestModel
import com.tallenex.digitoon.data.model.CardToCardBody
import com.tallenex.digitoon.data.model.CardToCardResponse
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.CheckPasswordResponse
import com.tallenex.digitoon.data.model.Child
import com.tallenex.digitoon.data.model.City
import com.tallenex.digitoon.data.model.Comment
import com.tallenex.digitoon.data.model.Config
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.DGId
import com.tallenex.digitoon.data.model.DGIdRequestModel
import com.tallenex.digitoon.data.model.Data
import com.tallenex.digitoon.data.model.DownloadQuality
import com.tallenex.digitoon.data.model.EventLogModel
import com.tallenex.digitoon.data.model.FcmTokenModel
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.FileMetaData
import com.tallenex.digitoon.data.model.GetUserTokenResponse
import com.tallenex.digitoon.data.model.GiftCodeResponse
import com.tallenex.digitoon.data.model.GoogleLoginResponse
import com.tallenex.digitoon.data.model.Home
import com.tallenex.digitoon.data.model.HomeItemProductClickedRequestBody
import com.tallenex.digitoon.data.model.Hosts
import com.tallenex.digitoon.data.model.IPInfo
import com.tallenex.digitoon.data.model.InteractiveDetail
import com.tallenex.digitoon.data.model.InteractiveSubmitResult
import com.tallenex.digitoon.data.model.InviteResponse
import com.tallenex.digitoon.data.model.InviteVerifyResponse
import com.tallenex.digitoon.data.model.InvitedPerson
import com.tallenex.digitoon.data.model.MobileLoginResponse
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.PingBodyRequest
import com.tallenex.digitoon.data.model.Profile
import com.tallenex.digitoon.data.model.ProfilePostResponse
import com.tallenex.digitoon.data.model.PullNotificationModel
import com.tallenex.digitoon.data.model.PushNotificationModel
import com.tallenex.digitoon.data.model.RefreshToken
import com.tallenex.digitoon.data.model.Search
import com.tallenex.digitoon.data.model.SearchResponse
import com.tallenex.digitoon.data.model.SendComment
import com.tallenex.digitoon.data.model.ServerTime
import com.tallenex.digitoon.data.model.StoreMessage
import com.tallenex.digitoon.data.model.StoreOperator
import com.tallenex.digitoon.data.model.UgcFunItems
import com.tallenex.digitoon.data.model.UserIpInfo
import com.tallenex.digitoon.data.model.UserListsGetResponse
import com.tallenex.digitoon.data.model.VandarBank
import com.tallenex.digitoon.data.model.VerifyPasswordResponse
import com.tallenex.digitoon.data.model.payment.Operator
import com.tallenex.digitoon.data.model.payment.Package
import com.tallenex.digitoon.data.model.payment.browser.MetrixEventBody
import com.tallenex.digitoon.data.model.payment.free.BankFreePackageBody
import com.tallenex.digitoon.data.model.payment.free.FreeConsumptionResponse
import com.tallenex.digitoon.data.model.payment.iab.BazarConsumeBody
import com.tallenex.digitoon.data.model.payment.iab.CharkhuneConsumeBody
import com.tallenex.digitoon.data.model.payment.iab.MyketConsumeBody
import com.tallenex.digitoon.data.model.quiz.AnswerSheet
import com.tallenex.digitoon.data.model.quiz.ProductQuizDetails
import com.tallenex.digitoon.data.model.quiz.ProductQuizOverview
import com.tallenex.digitoon.data.model.quiz.Question
import com.tallenex.digitoon.data.model.quiz.QuestionResult
import com.tallenex.digitoon.data.model.quiz.Quiz
import com.tallenex.digitoon.data.model.quiz.QuizFinish
import com.tallenex.digitoon.data.model.quiz.QuizParticipate
import com.tallenex.digitoon.data.model.quiz.UserAnswers
import com.tallenex.digitoon.data.model.quiz.UserQuiz

import io.reactivex.Observable

import java.util.ArrayList

import kotlin.Unit

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit drops any query parameter, form field, header or multipart part whose value is null. So
 * nullable arguments switch between request variants, and a null token sends a request with no
 * Authorization header at all. The token goes into the header exactly as passed, and no prefix is
 * added here. Replies typed as ResponseBody hand back the raw stream, which the receiver has to
 * read or close to release the connection.
 */
interface APIs {

    /**
     * Form-encoded, so each argument becomes a name=value pair in the body. Booleans are written
     * as true or false and versionCode as decimal text, e.g. resend=false&version_code=120. No
     * Authorization header is sent.
     */
    @POST("mobile_login_step1/8")
    @FormUrlEncoded
    fun mobileLoginStep1(
            @Field("mobile") mobile: String,
            @Field("device_id") deviceId: String,
            @Field("device_model") deviceModel: String,
            @Field("device_os") deviceOs: String,
            @Field("resend") resend: Boolean,
            @Field("app_ver_n") appVerN: String,
            @Field("version_name") versionName: String,
            @Field("version_code") versionCode: Int,
            @Field("preform_call") preformCall: Boolean
    ): Observable<Response<MobileLoginResponse>>

    /**
     * Takes the same mobile and device_id fields as mobileLoginStep1 plus the code as an Int, so
     * 4821 goes out as verification_code=4821. A null nickname drops that field from the body.
     */
    @POST("mobile_login_step2/8")
    @FormUrlEncoded
    fun mobileLoginStep2(
        @Field("mobile") mobile: String,
        @Field("device_id") deviceId: String,
        @Field("verification_code") verificationCode: Int,
        @Field("nickname") nickname: String?,
        @Field("preform_call") preform_call: Boolean
    ): Observable<Response<MobileLoginResponse>>

    /**
     * Sends the Google token id with the device and version fields also used by mobileLoginStep1,
     * without mobile or the two flags. Like the mobile steps, it carries no Authorization header.
     */
    @POST("login_google/8")
    @FormUrlEncoded
    fun googleLogin(@Field("token_id") tokenId: String,
                    @Field("device_id") deviceId: String,
                    @Field("device_os") deviceOs:String,
                    @Field("device_model") deviceModel:String,
                    @Field("app_ver_n") appVerN: String,
                    @Field("version_name") versionName: String,
                    @Field("version_code") versionCode: Int): Observable<Response<GoogleLoginResponse>>

    /**
     * The refresh token is the only credential sent, and it goes as a form field rather than in
     * the Authorization header.
     */
    @POST("refresh-token/")
    @FormUrlEncoded
    fun refreshToken(
        @Field("refresh_token") refreshToken: String
    ): Observable<Response<RefreshToken>>

    /**
     * The Search object is written as the request body by the converter registered with Retrofit.
     * A null token omits the Authorization header, so the search goes out without one.
     */
    @POST("search/8")
    fun search(
        @Body body: Search,
        @Header("Authorization") token: String?
    ): Observable<Response<SearchResponse>>
    /**
     * Reads the same SearchResponse as search. Here the token is nullable, unlike
     * getUserLastSearch, whose non-null parameter means it always sends one.
     */
    @GET("weekly-top-searches")
    fun getTopSearch(@Header("Authorization") token: String?): Observable<Response<SearchResponse>>

    @GET("last-search-user")
    fun getUserLastSearch(@Header("Authorization") token: String): Observable<Response<SearchResponse>>

    /**
     * Sent as DELETE with no body. The reply stays as raw ResponseBody, so the outcome lies in the
     * status code and whatever body the caller reads.
     */
    @DELETE("delete-account/")
    fun deleteAccount(@Header("Authorization") token: String): Observable<Response<ResponseBody>>

    /**
     * Takes neither a token nor any argument.
     */
    @GET("server-time/")
    fun getServerTime(): Observable<Response<ServerTime>>

    /**
     * operatorName fills the path, so passing abc requests api/v3/configs/8/abc/. Retrofit
     * URL-encodes the value, so a slash inside it stays within the one segment.
     */
    @GET("api/v3/configs/8/{operator_name}/")
    fun appConfig(
            @Path("operator_name") operatorName: String,
            @Header("Authorization") token: String?
    ): Observable<Response<Config>>

    @POST("update_lock_product/{product_id}")
    fun lock(@Path("product_id") productId: Int,
             @Header("Authorization") token: String): Observable<Response<ResponseBody>>

    @DELETE("update_lock_product/{product_id}")
    fun unLock(@Path("product_id") productId: Int,
               @Header("Authorization") token: String): Observable<Response<ResponseBody>>

    /**
     * Bulk form of lock: all ids go in one serialized LockedProductsIdForRequestBody instead of
     * one POST per product.
     */
    @POST("bulk_lock_product/")
    fun lockListOfProducts(@Body productIds:LockedProductsIdForRequestBody,
                           @Header("Authorization") token: String):Observable<Response<ResponseBody>>

    /**
     * Returns the locked items as full Product objects, not just their ids.
     */
    @GET("get_lock_product/")
    fun getLockedProducts(@Header("Authorization") token: String) : Observable<Response<List<Product>>>

    @GET("provinces/")
    fun getProvinces(): Observable<Response<List<City>>>

    @GET("profile")
    fun getProfile(@Header("Authorization") tokenId: String): Observable<Response<Profile>>

    /**
     * Multipart upload to the same profile endpoint as the form updates below. The
     * MultipartBody.Part carries its own name and headers, so the annotation names none, and a
     * null part is left out of the body.
     */
    @Multipart
    @POST("profile")
    fun updateProfileImage(
            @Part imagePart: MultipartBody.Part?,
            @Header("Authorization") token: String
    ): Observable<Response<ProfilePostResponse>>

    /**
     * This and the profile updates that follow post to one profile endpoint and differ only in
     * which form fields they include. Fields a method does not declare are absent from the body,
     * not sent as empty values.
     */
    @FormUrlEncoded
    @POST("profile")
    fun updateProfile(
            @Field("nickname") nickname: String,
            @Field("date_of_birth") dateOfBirth: String,
            @Field("gender") gender: String,
            @Header("Authorization") token: String
    ): Observable<Response<ProfilePostResponse>>
    @FormUrlEncoded
    @POST("profile")
    fun updateGender(@Field("gender") gender: String,
                     @Header("Authorization")token: String):Observable<Response<ProfilePostResponse>>
    @FormUrlEncoded
    @POST("profile")
    fun updateFirstName(@Field("first_name") firstName: String,
                        @Header("Authorization")token: String):Observable<Response<ProfilePostResponse>>
    @FormUrlEncoded
    @POST("profile")
    fun updateLastName(@Field("last_name") lastName: String,
                       @Header("Authorization")token: String):Observable<Response<ProfilePostResponse>>

    @FormUrlEncoded
    @POST("profile")
    fun updateDateOfBirth(@Field("date_of_birth") dateOfBirth: String,
                          @Header("Authorization")token: String):Observable<Response<ProfilePostResponse>>
    /**
     * Unlike the single-field updates around it, this one sends email together with password in
     * one form body.
     */
    @FormUrlEncoded
    @POST("profile")
    fun updateEmail(@Field("email") email: String,
                    @Field("password") password: String,
                     @Header("Authorization")token: String):Observable<Response<ProfilePostResponse>>

    @FormUrlEncoded
    @POST("profile")
    fun updateNickname(@Field("nickname")nickname:String,
                       @Header("Authorization")token: String):Observable<Response<ProfilePostResponse>>

    /**
     * The city id is an Int written as decimal text, e.g. city_id=12.
     */
    @FormUrlEncoded
    @POST("profile")
    fun updateCity(@Field("city_id")cityId:Int,
                       @Header("Authorization")token: String):Observable<Response<ProfilePostResponse>>

    /**
     * A null productId drops the product query. rootCategoryId expands into one root_category
     * parameter per element, so listOf(3, 7) yields root_category=3&root_category=7, and null or
     * an empty list adds none.
     */
    @GET("api/v3/packages/8/{operator_name}/")
    fun getPackages(
            @Path("operator_name") operatorName: String,
            @Query("product") productId: Int?,
            @Query("root_category") rootCategoryId: List<Int>?,
            @Header("Authorization") tokenId: String
    ): Observable<Response<Package>>

    /**
     * storeId and operatorName are both path segments, so s1 and abc give
     * api/v3/user-rescue/s1/abc/.
     */
    @GET("api/v3/user-rescue/{storeId}/{operator_name}/")
    fun getUserRescue(
            @Path("storeId") storeId: String,
            @Path("operator_name") operatorName: String,
            @Header("Authorization") token: String
    ): Observable<Response<Package>>

    /**
     * The URL is supplied at call time. A relative one resolves against the base URL and an
     * absolute one replaces it. Each map entry is appended as a query parameter in the map's
     * iteration order, so .../links with mapOf("q" to "720") requests .../links?q=720.
     */
    @GET
    fun getVideoLink(
            @Url url: String,
            @QueryMap queries: Map<String, String>,
            @Header("Authorization") tokenId: String): Observable<Response<List<CustomLink>>>

    /**
     * Same URL and query-map handling as getVideoLink but with POST. With no body parameter the
     * body is empty, and the map still goes into the query string.
     */
    @POST
    fun postVideoLink(
            @Url url: String,
            @QueryMap queries: Map<String, String>,
            @Header("Authorization") tokenId: String
    ): Observable<Response<List<CustomLink>>>

    /**
     * sku and paymentType go into the path, while the version pair and payload go into the form
     * body, where payload is sent under the name token. A null version_name or payload drops that
     * field.
     */
    @FormUrlEncoded
    @POST("redirect-to-payment-portal/{sku}/{payment_type}/")
    fun sendPaymentRedirectApi(
        @Path("sku") sku: String,
        @Path("payment_type") paymentType: Int,
        @Field("version_code") version_code: Int,
        @Field("version_name") version_name: String?,
        @Field("token") payload: String?,
        @Header("Authorization") tokenId: String
    ): Observable<Response<ResponseBody>>

    /**
     * Asks for a token for the given user_id, sent with device_id as queries, e.g.
     * ?user_id=5&device_id=abc, while authorised by the caller's token.
     */
    @GET("get-token-user/")
    fun getChildToken(
        @Query("user_id") user_id: Int,
        @Query("device_id") device_id: String,
        @Header("Authorization") tokenId: String
    ): Observable<Response<GetUserTokenResponse>>

    /**
     * Paged by limit and offset, both sent as queries, e.g. limit 20 and offset 40 give
     * ?limit=20&offset=40. getUgcList pages the same way and returns the same type.
     */
    @GET("user/watched_history")
    fun getWatchedHistory(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Header("Authorization") tokenId: String
    ): Observable<Response<UserListsGetResponse>>

    @GET("user/ugc")
    fun getUgcList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Header("Authorization") tokenId: String
    ): Observable<Response<UserListsGetResponse>>
    /**
     * Takes a complete link from the caller and adds no query of its own.
     */
    @GET
    fun getUgcFunList(
        @Url link: String,
        @Header("Authorization") tokenId: String
    ): Observable<Response<UgcFunItems>>

    /**
     * The home URL is supplied per call. A null token leaves out Authorization, so the same method
     * serves requests with and without a user token.
     */
    @GET
    fun getHome(
        @Url url: String,
        @Header("Authorization") token: String?
    ): Observable<Response<Home>>

    @GET("get-children-list/")
    fun getChildrenList(
        @Header("Authorization") token: String
    ): Observable<Response<List<Child>>>

    @GET("user/user_limit_age/")
    fun getAgeLimit(
        @Header("Authorization") token: String
    ): Observable<Response<List<AgeLimit>>>

    /**
     * The chosen age id is a path segment and the POST carries an empty body. The reply is read as
     * the generic Data model.
     */
    @POST("user/user_limit_age/{age_id}/")
    fun setAgeLimit(
        @Path("age_id") ageId: Int,
        @Header("Authorization") token: String
    ): Observable<Response<Data>>

    @GET("api/v3/categories/{rootCategoryId}/")
    fun getCategoriesList(
            @Path("rootCategoryId") rootCategoryId: Int,
            @Header("Authorization") token: String
    ): Observable <Response<List<Category>>>
    /**
     * Uses the same limit and offset paging as getWatchedHistory, scoped by categoryId in the
     * path.
     */
    @GET("api/v3/product-list/{categoryId}/")
    fun getProductList(
            @Path("categoryId") categoryId: Int,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Header("Authorization") token: String
    ): Observable <Response<List<Product>>>

    /**
     * The fixed is_random=1 query is part of the relative URL itself, so every call sends it and
     * only categoryId varies.
     */
    @GET("api/v3/dididoon/{categoryId}/get-product/?is_random=1")
    fun getCategoryRandomProduct(
            @Path("categoryId") categoryId: Int,
            @Header("Authorization") token: String
    ): Observable <Response<Product>>

    /**
     * source is a required query string, so passing home adds ?source=home after the product path.
     */
    @GET("api/v3/product/{product_id}/")
    fun getProductDetail(
            @Path("product_id") productId: Int,
            @Query("source") source: String,
            @Header("Authorization") token: String
    ): Observable<Response<Product>>

    /**
     * Both related lists are keyed by the product id in the path and return full Product lists,
     * but from separate endpoints.
     */
    @GET("api/v3/related-games/{product_id}/")
    fun getRelatedGames(
            @Path("product_id") productId: Int,
            @Header("Authorization") token: String
    ): Observable<Response<List<Product>>>

    @GET("api/v3/related-products-elk/{product_id}/")
    fun getRelatedProduct(
            @Path("product_id") productId: Int,
            @Header("Authorization") token: String
    ): Observable<Response<List<Product>>>

    @GET("invited-list/")
    fun getInvitedList(
            @Header("Authorization") token: String
    ): Observable<Response<List<InvitedPerson>>>

    /**
     * The code is posted as an Int form field. getInvitationCode reads the same path with GET.
     */
    @FormUrlEncoded
    @POST("invitation/")
    fun verifyInvitationCode(
            @Field("code") invitationCode: Int,
            @Header("Authorization") token: String
    ): Observable<Response<InviteVerifyResponse>>

    @GET("invitation/")
    fun getInvitationCode(
            @Header("Authorization") token: String
    ): Observable<Response<InviteResponse>>

    /**
     * discount is a query parameter here and in consumeDiscountPackage. So even that POST carries
     * it in the URL rather than in a body.
     */
    @GET("discount/{operator_name}/")
    fun getDiscountPackages(
            @Path("operator_name") operatorName: String,
            @Query("discount") discount: String,
            @Header("Authorization") tokenId: String
    ): Observable<Response<Package>>
    /**
     * With no body parameter this POST has an empty body, and sku picks the package in the path.
     */
    @POST("discount/consume_voucher/{sku}/")
    fun consumeDiscountPackage(
            @Path("sku") sku: String,
            @Query("discount") discount: String,
            @Header("Authorization") tokenId: String
    ): Observable<Response<ResponseBody>>
    /**
     * operator travels as a query parameter, unlike the operator path segment used by
     * storeOperator and appConfig.
     */
    @GET("get_store_message/8/")
    fun storeMessage(@Query("operator") operator: String,@Header("Authorization") tokenId: String): Observable<Response<StoreMessage>>
    /**
     * A GET carrying productId as a query. Its reply is kept as raw ResponseBody.
     */
    @GET("user/update-activity/")
    fun updateUserStateInPlayers(@Query("product_id") productId: Int,@Header("Authorization") tokenId: String): Observable<Response<ResponseBody>>
    @GET("user/recommend_av")
    fun getRecommend(@Header("Authorization") tokenId: String): Observable<Response<List<Product>>>

    @GET("quiz-maker/product-quizzes/")
    fun getProductQuizzesIds(@Query("product_id") productId: Int,
                             @Header("Authorization") tokenId: String): Observable<Response<ProductQuizOverview>>

    /**
     * productId and avFileId are each dropped from the query when null, while showAll is always
     * sent as an Int. With avFileId null, for example, the query is product_id=9&show_all=1.
     */
    @GET("quiz-maker/related-quizzes/")
    fun getProductQuizzesDetails(@Query("product_id") productId: Int?,
                                 @Query("avfile_id") avFileId: Int?,
                                 @Query("show_all") showAll: Int,
                                 @Header("Authorization") tokenId: String): Observable<Response<ProductQuizDetails>>
    @GET("quiz-maker/{quiz_id}/")
    fun getQuizDetail(@Path("quiz_id") id: Int,
              @Header("Authorization") tokenId: String): Observable<Response<Quiz>>
    @GET("quiz-maker/available-quizzes/")
    fun getQuizzes(@Header("Authorization") tokenId: String): Observable<Response<List<Quiz>>>



    /**
     * Both filters are optional: a null quizId or a null flag drops that query. The Boolean is
     * written as text, e.g. ?last_ongoing_quiz=true.
     */
    @GET("quiz-maker/user-history/")
    fun getUserQuizzes(
        @Query("quiz_id") quizId: Int?,
        @Query("last_ongoing_quiz") getLastOnGoingQuizOnly: Boolean?,
        @Header("Authorization") tokenId: String
    ): Observable<Response<List<UserQuiz>>>
    @GET("quiz-maker/user-quiz-result/{quizId}/")
    fun getAnswerSheet(
        @Path("quizId") quizId: Int?,
        @Header("Authorization") tokenId: String
    ): Observable<Response<AnswerSheet>>

    /**
     * Finishes by quiz id with a POST that has no body, and the reply is read as QuizFinish.
     */
    @POST("quiz-maker/{quizId}/finish/")
    fun finishQuiz(
        @Path("quizId") quizId: Int,
        @Header("Authorization") tokenId: String
    ): Observable<Response<QuizFinish>>

    @GET("check-exist-password/")
    fun checkIfUserHasPassword(@Header("Authorization") tokenId: String):Observable<Response<CheckPasswordResponse>>

    /**
     * The candidate password goes as a form field and the reply is a VerifyPasswordResponse.
     * checkIfUserHasPassword is a separate GET that returns a CheckPasswordResponse.
     */
    @FormUrlEncoded
    @POST("check-password/")
    fun checkPassword(@Field("password") password: String,
                      @Header("Authorization") tokenId: String):Observable<Response<VerifyPasswordResponse>>

    /**
     * The gift code is a path segment that Retrofit URL-encodes, so a space in it becomes %20.
     */
    @GET("voucher/get_voucher/{giftCode}")
    fun sendGitCode(
            @Path("giftCode") giftCode: String,
            @Header("Authorization") tokenId: String
    ): Observable<Response<GiftCodeResponse>>

    /**
     * The declared type is a mutable java.util.ArrayList rather than a read-only List.
     */
    @GET("user_avatars/")
    fun getAvatars(
            @Header("Authorization") token: String
    ): Observable<Response<ArrayList<AvailableAvatar>>>

    /**
     * The header comes before the path argument here. Retrofit binds arguments by their
     * annotations, so the order matters only to callers.
     */
    @POST("user_avatars/{id}/")
    fun setAvatar(
            @Header("Authorization") token: String,
            @Path("id") id: Int
    ): Observable<Response<Data>>

    /**
     * The leading slash makes this path absolute, so it resolves against the host root and
     * discards any path in the base URL. No Authorization header is sent.
     */
    @POST("/logger/log-fcm-update/")
    fun logFcmToken(@Body fcmTokenBody: FcmTokenModel): Observable<Response<ResponseBody>>

    /**
     * Three Int form fields describe the click, e.g. product_id=1&product_target_id=2&position=0.
     */
    @FormUrlEncoded
    @POST("related-response/")
    fun sendClickedRelatedProductInfo(
        @Field("product_id") productId: Int,
        @Field("product_target_id") productTargetId: Int,
        @Field("position") position: Int,
        @Header("Authorization") tokenId: String
    ): Observable<Response<ResponseBody>>

    /**
     * Same shape as sendClickedRelatedProductInfo, with keyword in place of the target id. The
     * token is nullable, so a null one drops the header.
     */
    @FormUrlEncoded
    @POST("search-response/")
    fun sendSearchResponse(
        @Field("product_id") productId: Int,
        @Field("keyword") keyword: String,
        @Field("position") position: Int,
        @Header("Authorization") tokenId: String?
    ): Observable<Response<ResponseBody>>

    /**
     * Sends the click as a serialized body, and unlike the other click loggers here it sends no
     * Authorization header.
     */
    @POST("api/v3/homeitem-response/")
    fun homeItemClicked(
        @Body body: HomeItemProductClickedRequestBody
    ): Observable<Response<ResponseBody>>


    @GET("api/v3/file-detail/{file_id}/")
    fun getFileDetail(@Path("file_id") fileId: Int,
                      @Header("Authorization") token: String): Observable<Response<File>>




    /**
     * startOver is optional. Null leaves the field out of the form body entirely, which differs
     * from sending start_over=false.
     */
    @FormUrlEncoded
    @POST("quiz-maker/{quiz_id}/participate/")
    fun participateInQuiz(
        @Path("quiz_id") id: Int,
        @Field("start_over") startOver: Boolean?,
        @Header("Authorization") tokenId: String
    ): Observable<Response<QuizParticipate>>

    /**
     * The caller supplies the whole question URL, and only the header is added.
     */
    @GET
    fun getQuestion(
        @Url url: String,
        @Header("Authorization") tokenId: String): Observable<Response<Question>>



    /**
     * Posts the serialized UserAnswers to a caller-supplied URL and reads the reply as
     * QuestionResult.
     */
    @POST
    fun answerQuestion(
        @Url url: String,
        @Body questionResult: UserAnswers,
        @Header("Authorization") tokenId: String): Observable<Response<QuestionResult>>

    /**
     * The favourites come back as raw ResponseBody rather than a typed model, so the caller parses
     * them.
     */
    @GET("api/v3/favourite-categories/")
    fun getFavoriteCategories(
        @Header("Authorization") tokenId: String
    ): Observable<Response<ResponseBody>>

    /**
     * Adds a favourite with POST, sending two Boolean form fields as true or false.
     */
    @FormUrlEncoded
    @POST("api/v3/favourite-categories/")
    fun addCategoryToFavorites(
        @Field("category_id") categoryId: Int,
        @Field("is_favourite") isFavorite: Boolean,
        @Field("is_default") isDefault: Boolean,
        @Header("Authorization") tokenId: String
    ): Observable<Response<ResponseBody>>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/v3/favourite-categories/", hasBody = true)
    fun removeCategoryFromFavorites(
        @Field("category_id") categoryId: Int, @Header("Authorization") tokenId: String
    ): Observable<Response<ResponseBody>>

    /**
     * startOver is a non-null Boolean query, so it is always sent, e.g. ?start_over=false.
     */
    @GET("interactive-details/{file_id}/")
    fun getInteractiveDetail(
        @Path("file_id") fileId: Int, @Query("start_over") startOver: Boolean,
        @Header("Authorization") token: String
    ): Observable<Response<InteractiveDetail>>

    /**
     * The chosen action goes as interactive_id in the form body, while fileId picks the file in
     * the path.
     */
    @FormUrlEncoded
    @POST("interactive-submit/{file_id}/")
    fun submitInteractiveAction(
        @Path("file_id") fileId: Int, @Field("interactive_id") actionId: Int,
        @Header("Authorization") token: String
    ): Observable<Response<InteractiveSubmitResult>>

    /**
     * fileId appears in the path and the AvFileRequestModel is serialized as the body. A null
     * token drops the Authorization header.
     */
    @POST("api/v3/avfile-logger/{file_id}/")
    fun logVideo(
        @Path("file_id") fileId: Int,
        @Body av_file_id: AvFileRequestModel,
        @Header("Authorization") tokenId: String?
    ): Observable<Response<ResponseBody>>

    /**
     * A GET whose only argument besides the token is the file id in the path.
     */
    @GET("finish_download/{av_file_id}")
    fun sendDownloadCompletedLog(
        @Path("av_file_id") av_file_id: Int,
        @Header("Authorization") tokenId: String
    ): Observable<Response<ResponseBody>>

    @GET("api/v3/bookmarks/")
    fun getBookmark(@Header("Authorization") tokenId: String
    ): Observable<Response<List<Product>>>

    /**
     * updateBookmark and removeBookmark share one path and differ only in verb: POST with an empty
     * body here, DELETE in removeBookmark.
     */
    @POST("api/v3/bookmarks/{product_id}/")
    fun updateBookmark(
        @Path("product_id") productId: Int,
        @Header("Authorization") tokenId: String
    ): Observable<Response<ResponseBody>>

    @DELETE("api/v3/bookmarks/{product_id}/")
    fun removeBookmark(
        @Path("product_id") productId: Int,
        @Header("Authorization") tokenId: String
    ): Observable<Response<ResponseBody>>
    /**
     * The resend flag is sent under the form name resent, as true or false. The verification code
     * is posted separately by updatePhoneVerification as an Int.
     */
    @FormUrlEncoded
    @POST("mobile-change/")
    fun updatePhone(@Field("mobile")mobile:String,
                    @Field("resent") resend:Boolean,
                    @Header("Authorization")token: String):Observable<Response<ResponseBody>>
    @FormUrlEncoded
    @POST("verify-mobile-change/")
    fun updatePhoneVerification(@Field("verification_code")verificationCode:Int,
                    @Header("Authorization")token: String):Observable<Response<ResponseBody>>



    @GET("api/v3/user-active-subs/")
    fun getActiveSubs(@Header("Authorization") tokenId: String):Observable<Response<ActiveSubs>>

    /**
     * The CardToCardBody is serialized as the request body by the configured converter.
     */
    @POST("card-to-card-register/")
    fun sendCardToCard(
        @Body body: CardToCardBody,
        @Header("Authorization") tokenId: String):Observable<Response<CardToCardResponse>>

    @GET("vandar/direct-debit/healthy-banks/")
    fun getAvailableBanks(@Header("Authorization") tokenId: String):Observable<Response<List<VandarBank>>>

    /**
     * Each store-specific consume call posts its own body type to its own path and keeps the reply
     * as raw ResponseBody.
     */
    @POST("consume_bazaar")
    fun consumeBazaar(
        @Body body: BazarConsumeBody,
        @Header("Authorization") tokenId: String):Observable<Response<ResponseBody>>

    @POST("consume_myket")
    fun consumeMyket(
        @Body body: MyketConsumeBody,
        @Header("Authorization") tokenId: String):Observable<Response<ResponseBody>>

    @POST("consume_charkhune")
    fun consumeCharkhune(
        @Body body: CharkhuneConsumeBody,
        @Header("Authorization") tokenId: String):Observable<Response<ResponseBody>>

    /**
     * The header is declared before the body, and Retrofit binds both by annotation.
     */
    @POST("consume-free-subscription/")
    fun consumeFreeSubscription(
        @Header("Authorization") tokenId: String,
        @Body body: BankFreePackageBody):Observable<Response<FreeConsumptionResponse>>

    @POST("send-log-metrix/")
    fun sendMetrixEvent(
        @Header("Authorization") token: String,
        @Body body: MetrixEventBody):Observable<Response<ResponseBody>>

    /**
     * Posts the serialized EventLogModel to a URL given per call.
     */
    @POST
    fun logEvent(@Url url: String,
                 @Body body: EventLogModel,
                 @Header("Authorization") tokenId: String
    ):Observable<Response<ResponseBody>>

    /**
     * The Unit type has Retrofit's built-in converter discard the response body, leaving only the
     * status to inspect. deleteLike does the same with DELETE.
     */
    @POST
    fun setLike(@Url link: String,
                @Header("Authorization") token: String
    ):Observable<Response<Unit>>

    @DELETE
    fun deleteLike(@Url link: String,
                   @Header("Authorization") token: String
    ):Observable<Response<Unit>>

    /**
     * The queries are appended to the caller's URL, e.g. fileId 7 and eventType view give
     * ...?level1_id=7&...&event_type=view. Every parameter is non-null, so all six queries are
     * always sent.
     */
    @GET
    fun logCampaignEvent(
        @Url url: String,
        @Query("level1_id") fileId: Int,
        @Query("campaign_id") campaignId: String,
        @Query("campaign_title") campaignTitle: String,
        @Query("event_type") eventType: String,
        @Query("version_name") version_name: String,
        @Query("version_code") version_code: Int,
        @Header("Authorization") tokenId: String
    ):Observable<Response<ResponseBody>>

    /**
     * Sends the app's version pair as query parameters on a GET, along with the current token.
     */
    @GET("logout-log/")
    fun logoutLog(@Query("version_name") version_name: String,
                  @Query("version_code") version_code: Int,
                  @Header("Authorization") tokenId: String):Observable<Response<ResponseBody>>

    /**
     * Sends no Authorization header; the model is serialized as the body and posted to the given
     * URL.
     */
    @POST
    fun campaignLogger(
        @Url url: String, @Body campaignLogger: CampaignLoggerRequestModel
    ): Observable<Response<ResponseBody>>

    /**
     * Form fields go to a caller-supplied URL. duration is a Long sent under the name watch_time
     * as decimal text.
     */
    @FormUrlEncoded
    @POST
    fun logCampaignVideo(
        @Url url: String,
        @Field("level2_id") av_file_id: Int,
        @Field("uid") uid: String,
        @Field("watch_time") duration: Long
    ): Observable<Response<ResponseBody>>

    /**
     * Posts a serialized CampaignWatchRequestModel instead of the form fields used by
     * logCampaignVideo.
     */
    @POST
    fun logCampaignWatchTime(
        @Url url: String,
        @Body campaignWatchRequestModel: CampaignWatchRequestModel
    ): Observable<Response<ResponseBody>>

    /**
     * Mirrors getPackages argument for argument, including the repeated root_category query, but
     * reads an Operator.
     */
    @GET("api/v3/operators/8/{operator_name}/")
    fun getOperators(
        @Path("operator_name") operatorName: String,
        @Query("product") productId: Int?,
        @Query("root_category") rootCategoryId: List<Int>?,
        @Header("Authorization") tokenId: String
    ): Observable<Response<Operator>>

    @Headers(*["CONNECT_TIMEOUT:1000", "READ_TIMEOUT:2000", "WRITE_TIMEOUT:2000"])
    @GET
    fun getUserIp(@Url url: String): Observable<Response<IPInfo>>


    /**
     * Same three headers and URL handling as getUserIp; only the reply model, UserIpInfo, differs.
     */
    @Headers(*["CONNECT_TIMEOUT:1000", "READ_TIMEOUT:2000", "WRITE_TIMEOUT:2000"])
    @GET
    fun getUserIpInfo(@Url url: String): Observable<Response<UserIpInfo>>

    @GET("api/v3/file-meta-data/{file_id}/")
    fun getFileMetaData(
        @Path("file_id") fileId: Int,
        @Header("Authorization") tokenId: String
    ): Observable<Response<FileMetaData>>

    /**
     * file_type and redirect_response are both required queries, e.g.
     * ?file_type=x&redirect_response=0.
     */
    @GET("api/v3/download/{file_id}")
    fun getDownloadQuality(
        @Path("file_id") fileId: Int,
        @Query("file_type") file_type: String,
        @Query("redirect_response") redirect_response: Int,
        @Header("Authorization") token: String
    ): Observable<Response<List<DownloadQuality>>>

    /**
     * Uses GET and answers with ActiveSubs. deactiveVandar uses DELETE on a different path and
     * returns raw ResponseBody.
     */
    @GET("deactivate_sub_renew/{payment_id}")
    fun deactiveSub(@Path("payment_id") payment_id: Int,
                    @Header("Authorization") tokenId: String):Observable<Response<ActiveSubs>>

    @DELETE("vandar/direct-debit/remove-sub/{payment_id}")
    fun deactiveVandar(@Path("payment_id") payment_id: Int,
                    @Header("Authorization") tokenId: String):Observable<Response<ResponseBody>>

    /**
     * The comment text and Int score go in the form body. product_id is bound to the path whatever
     * its position among the arguments.
     */
    @FormUrlEncoded
    @POST("comment/{product_id}")
    fun sendCommentRequest(@Field("comment_text") comment:String, @Field("score") score:Int,
                            @Path("product_id")product_id:Int,
                            @Header("Authorization")token:String): Observable<Response<SendComment>>

    /**
     * Sends no Authorization header: comments are read with only the product id and limit/offset
     * paging.
     */
    @GET("comment/{product_id}")
    fun getProductDetailComment(@Path("product_id") product_id:Int,
                                @Query("limit") limit:Int,
                                @Query("offset") offset:Int): Observable<Response<List<Comment>>>

    /**
     * The leading slash resolves against the host root. The request carries only the serialized
     * DGIdRequestModel and no token.
     */
    @POST("/api/v3/get-dg-id/")
    fun getDGId(@Body dgIdRequestModel: DGIdRequestModel): Observable<Response<DGId>>

    @GET("api/v3/related-files/{file_id}/")
    fun getKidsModeRelatedFiles(
        @Path("file_id") fileId: Int,
        @Header("Authorization") token: String
    ):Observable<Response<List<File>>>

    /**
     * Both notification loggers post a serialized model to a caller-given URL without
     * Authorization.
     */
    @POST
    fun logPushNotification(@Url url: String,@Body pushNotificationModel:PushNotificationModel):Observable<Response<ResponseBody>>

    @POST
    fun logPullNotification(@Url url: String,
                            @Body pullNotificationModel:PullNotificationModel):
            Observable<Response<ResponseBody>>

    /**
     * The ping host list and the batch of ping results go to the ping server's own URLs, with its
     * application id and client key as headers.
     */
    @GET
    fun getIPs(@Url url: String, @Header("X-Parse-Application-Id") appId: String,
               @Header("X-Parse-Client-Key") clientKey: String): Observable<Response<Hosts>>

    /**
     * Sends the same id and key headers as getIPs, with the PingBodyRequest serialized as the
     * body.
     */
    @POST
    fun sendPingData(@Url url: String, @Body body: PingBodyRequest, @Header("X-Parse-Application-Id") appId: String,
                     @Header("X-Parse-Client-Key") clientKey: String): Observable<Response<ResponseBody>>

    /**
     * operatorName is a path segment. userRescue reads the same StoreOperator type.
     */
    @GET("store_operator/8/{operator_name}/")
    fun storeOperator(@Path("operator_name") operatorName: String,
                      @Header("Authorization") token: String): Observable<Response<StoreOperator>>

    /**
     * The user-rescue endpoint of getUserRescue, read as a StoreOperator.
     */
    @GET("api/v3/user-rescue/{storeId}/{operator_name}/")
    fun userRescue(@Path("storeId") storeId: String, @Path("operator_name") operatorName: String,
                   @Header("Authorization") token: String): Observable<Response<StoreOperator>>
}
