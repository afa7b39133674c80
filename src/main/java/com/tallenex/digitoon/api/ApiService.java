/*
 * Declares the app's HTTP endpoints as Retrofit methods: each maps to a path relative to the
 * client's base URL, with @Path values put into the path segments, @Query values added to the
 * query string and @Body objects serialized as the request body. Each method returns an unexecuted
 * Call, so nothing is sent until the caller runs execute or enqueue, and a Call can be run only
 * once. Typed results are converted into model classes, while ResponseBody and JsonObject results
 * leave parsing to the caller. Some flows need a call order, such as the step1 then step2 login
 * endpoints.
 */
package com.tallenex.digitoon.api;

import com.google.gson.JsonObject;
import com.tallenex.digitoon.model.AgeLimit;
import com.tallenex.digitoon.model.AgeLimitResponse;
import com.tallenex.digitoon.model.AppConfig;
import com.tallenex.digitoon.model.Category;
import com.tallenex.digitoon.model.Collection;
import com.tallenex.digitoon.model.CreditItem;
import com.tallenex.digitoon.model.DownloadQuality;
import com.tallenex.digitoon.model.GeneralProduct;
import com.tallenex.digitoon.model.Home;
import com.tallenex.digitoon.model.HomePagination;
import com.tallenex.digitoon.model.IntroMessage;
import com.tallenex.digitoon.model.LoginResponse;
import com.tallenex.digitoon.model.MixSubmitPhoneResponse;
import com.tallenex.digitoon.model.ProductComment;
import com.tallenex.digitoon.model.Profile;
import com.tallenex.digitoon.model.PurchaseResponse;
import com.tallenex.digitoon.model.RegisterResponse;
import com.tallenex.digitoon.model.SimpleProduct;
import com.tallenex.digitoon.model.Store;
import com.tallenex.digitoon.model.Transaction;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service interface for requesting data from REST APIs
 */
public interface ApiService {

    /**
     * The operator value goes in the query string, so storeId 3 and operator "x" request
     * get_store_message/3?operator=x.
     */
    @GET("get_store_message/{storeId}")
    Call<IntroMessage> getIntroMessage(@Path("storeId") int storeId,
                                       @Query("operator") String platformOperator);

    @GET("available_subs/{store_id}")
    Call<List<Collection>> getSubscribes(@Path("store_id") int storeId);

    @GET("get_store_allowed_payments/{store_id}")
    Call<JsonObject> getAvailableGateways(@Path("store_id") int storeId,
                                          @Query("product_id") Long productId);

    @GET("store/{store_id}")
    Call<Store> getStoreData(@Path("store_id") int storeId);

    /**
     * categoryId is a boxed Long in a path segment, and Retrofit rejects a null path value, so
     * callers must pass a real id.
     */
    @GET("category/{store_id}/{category_id}")
    Call<List<Category>> getCategories(@Path("store_id") int storeId,
                                       @Path("category_id") Long categoryId);

    @GET("get_creditunits/{store_id}")
    Call<List<CreditItem>> getCreditUnits(@Path("store_id") int storeId);

    @POST("profile")
    Call<ResponseBody> saveProfile(@Body JsonObject profInfo);

    /**
     * Posts to the same profile path as saveProfile, but as a multipart form carrying the file
     * part instead of a JSON body.
     */
    @Multipart
    @POST("profile")
    Call<ResponseBody> saveAvatar(@Part MultipartBody.Part file);

    /**
     * Overloads the store call with a different path, api/home_main, plus a row query value.
     */
    @GET("api/home_main/{store_id}")
    Call<Store> getStoreData(@Path("store_id") int storeId, @Query("row") int row);

    /**
     * The name row is used twice: once as a path segment and once as a query key filled from
     * rowCount, so storeId 5, row 2, rowCount 10 gives api/get_homeitem/5/2/?row=10.
     */
    @GET("api/get_homeitem/{store_id}/{row}/")
    Call<HomePagination> getStorePageItems(@Path("store_id") int storeId, @Path("row") int row,
                                           @Query("row") int rowCount);

    @GET("profile")
    Call<Profile> getProfile();

    @GET("related_products/{product_id}")
    Call<List<SimpleProduct>> getRelatedProducts(@Path("product_id") long productId);

    /**
     * Returns the raw body, so the caller must read and parse the product JSON itself.
     */
    @GET("product/{product_id}")
    Call<ResponseBody> getProductDetails(@Path("product_id") long productId, @Query("device_os") String deviceOs);

    @GET("producer_products/{producerId}")
    Call<List<SimpleProduct>> getProducerProducts(@Path("producerId") int producerId);

    @GET("homeitem/{store_id}/{category_id}")
    Call<Home> getHomeItems(@Path("store_id") int storeId,
                            @Path("category_id") Long categoryId);

    @GET
    Call<JsonObject> getCustomUrl(@Url String url);

    // get the paginated products
    @GET("listproducts/{category_id}")
    Call<List<SimpleProduct>> getCategoryProducts(@Path("category_id") long categoryId, @Query("limit") int itemPerPage, @Query("offset") int page);

    /**
     * All four routing values are path segments in this order, and the payment details travel in
     * the JSON body.
     */
    @POST("mobile_purchase/{store_id}/{payment_type}/{product_id}/{payment_method}")
    Call<PurchaseResponse> purchase(@Path("store_id") int storeId,
                                    @Path("payment_type") String paymentType,
                                    @Path("product_id") long productId,
                                    @Path("payment_method") String paymentMethod,
                                    @Body JsonObject payInfo);

    //global search
    @POST("search/{store_id}")
    Call<ResponseBody> search(@Path("store_id") int storeId, @Body JsonObject searchInfo);

    //mobile number submission and login
    @POST("mobile_login_step1/{store_id}")
    Call<LoginResponse> attemptLogin(@Path("store_id") int storeId, @Body JsonObject mobileInfo);

    //send auth number and submit it
    @POST("mobile_login_step2/{store_id}")
    Call<LoginResponse> verifyLogin(@Path("store_id") int storeId, @Body JsonObject authInfo);

    //submit mobile number for combined login and pay
    @POST("login_and_pay/step1/")
    Call<MixSubmitPhoneResponse> mixSubmitPhone(@Body JsonObject mobileInfo);

    //send auth number and verify
    @POST("login_and_pay/step2/")
    Call<LoginResponse> mixLoginAndPay(@Body JsonObject authInfo);

    /**
     * Both consume endpoints take the purchase data as JSON and return the raw body for the caller
     * to check.
     */
    @POST("consume_charkhune")
    Call<ResponseBody> consumeCharkhune(@Body JsonObject payInfo);

    @POST("consume_bazaar")
    Call<ResponseBody> consumeCafebazaar(@Body JsonObject payInfo);

    /**
     * Every value here is a path segment, so the auth string and token are path-encoded by
     * Retrofit, not sent as query or body fields.
     */
    @GET("consume_raad/{pay_auth}/{user_token}/{credit_id}")
    Call<ResponseBody> verifyRaadPayment(@Path("pay_auth") String payAuth, @Path("user_token") String userToken, @Path("credit_id") int creditId);

    // fino pay requests

    @POST("fino_payment/")
    Call<ResponseBody> requestFinoPay(@Body JsonObject jsonObject);

    /**
     * Checks a payment started through requestFinoPay, so it belongs after that call.
     */
    @POST("fino_payment/check/")
    Call<ResponseBody> verifyFinaPay(@Body JsonObject json);

    @GET("validate_mobile_change/{code}")
    Call<ResponseBody> validateMobileChange(@Path("code") String code);

    @GET("user/recommend_av/")
    Call<List<SimpleProduct>> getRecommendedProducts();

    /**
     * Shares its path with bookmark: the DELETE verb removes the bookmark and the POST verb adds
     * it.
     */
    @DELETE("update_bookmark_product/{productId}")
    Call<ResponseBody> removeBookmark(@Path("productId") long productId);

    @POST("update_bookmark_product/{productId}")
    Call<ResponseBody> bookmark(@Path("productId") long productId);

    @GET("get_bookmark_product")
    Call<List<SimpleProduct>> getBookmarks();

    /**
     * A POST with no body; the user is taken from the request rather than from any argument.
     */
    @POST("user_purchases")
    Call<List<SimpleProduct>> getPurchasedProducts();

    @POST("login_email/{store_id}/{client_device_type}")
    Call<LoginResponse> loginWithEmail(@Path("store_id") int storeId,
                                       @Path("client_device_type") String deviceType,
                                       @Body JsonObject loginData);

    @POST("create_email_user/{store_id}/{client_device_type}")
    Call<RegisterResponse> createEmailUser(@Path("store_id") int storeId,
                                           @Path("client_device_type") String deviceType,
                                           @Body JsonObject loginData);

    @POST("login_google/{store_id}")
    Call<LoginResponse> verifyGoogleLogin(@Path("store_id") int storeId, @Body JsonObject googleAuthResponse);

    @POST("user_password_recover/{store_id}")
    Call<ResponseBody> recoverPassword(@Path("store_id") int storeId, @Body JsonObject userInfo);

    /**
     * Same endpoint as requestDownloadGenericFile; this one converts the answer into a list of
     * qualities, while the other hands back the raw body.
     */
    @GET("download_apk/{product_id}")
    Call<List<DownloadQuality>> requestDownload(@Path("product_id") long productId,
                                                @Query("file_type") String downloadType,
                                                @Query("redirect_response") int redirectResponse);

    @GET("download_apk/{product_id}")
    Call<ResponseBody> requestDownloadGenericFile(@Path("product_id") long productId,
                                                  @Query("file_type") String downloadType,
                                                  @Query("redirect_response") int redirectResponse);

    @GET("user/watched_history/")
    Call<GeneralProduct> getHistoryItems();

    @GET("user/ugc/")
    Call<GeneralProduct> getUGCItems();

    @POST("logger/client_report_request/")
    Call<ResponseBody> logVideoError(@Body JsonObject errorInfo);

    /**
     * The action is a path segment and the watched length a query value, so action "a", product 42
     * and 1500 give logger/avfile_audit/a/42?watched_length=1500.
     */
    @GET("logger/avfile_audit/{action}/{product_id}")
    Call<ResponseBody> logVideo(@Path("action") String action, @Path("product_id") long productId,
                                @Query("watched_length") long watchedPlayedTotal);

    @GET("user/user_limit_age/")
    Call<List<AgeLimit>> getUserLimitAges();

    /**
     * The chosen age id goes in the path; no body is sent.
     */
    @POST("user/user_limit_age/{age_id}/")
    Call<AgeLimitResponse> saveAgeLimit(@Path("age_id") int ageId);

    @GET("store_operator/{store_id}/{platform}/")
    Call<AppConfig> checkAppUpdate(@Path("store_id") int storeId,
                                   @Path("platform") String platform);

    @GET("comment/{product_id}")
    Call<List<ProductComment>> getComments(@Path("product_id") long productId);

    /**
     * Paged form of getComments: limit is the page size and offset is sent to the server exactly
     * as given.
     */
    @GET("comment/{product_id}")
    Call<List<ProductComment>> getComments(@Path("product_id") long productId,
                                           @Query("limit") int limit,
                                           @Query("offset") int offset);

    @POST("comment/{product_id}")
    Call<ResponseBody> addComment(@Path("product_id") long productId, @Body JsonObject commentData);

    @GET("user_active_subs")
    Call<List<Transaction>> getUserSubscriptions();

    /**
     * A GET that changes server state, using the subscription payment id from the user's
     * subscription list.
     */
    @GET("deactivate_sub_renew/{sub_pay_id}")
    Call<Transaction> deActiveSubscription(@Path("sub_pay_id") int subPayId);

    @GET("user_transactions")
    Call<List<Transaction>> getUserTransactions();

    /**
     * The gift code is a path segment, so it is path-encoded before being sent.
     */
    @GET("voucher/get_voucher/{giftCode}")
    Call<ResponseBody> redeem(@Path("giftCode") String giftCode);
}
