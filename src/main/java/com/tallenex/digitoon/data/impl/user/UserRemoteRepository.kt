/*
 * Wraps each user-account and user-library endpoint of the APIs service built by ServiceGenerator
 * in an RxJava chain that runs the request on the IO scheduler and delivers the result on the
 * Android main thread. The result goes to a caller-supplied ApiResult through a DisposeObservable.
 * Callers get one shared instance from getInstance and keep the returned Disposable so they can
 * cancel a pending request. Apart from that instance and its service, no state is kept between
 * calls. The argument order passed to the service often differs from each method's own parameter
 * order, and refreshToken is the only method that uses RefreshTokenDisposableObserver instead of
 * DisposeObservable.
 */
package com.tallenex.digitoon.data.impl.user

import com.tallenex.digitoon.data.local.database.lock.LockedProductsIdForRequestBody
import com.tallenex.digitoon.data.model.ActiveSubs
import com.tallenex.digitoon.data.model.AgeLimit
import com.tallenex.digitoon.data.model.AvailableAvatar
import com.tallenex.digitoon.data.model.CheckPasswordResponse
import com.tallenex.digitoon.data.model.City
import com.tallenex.digitoon.data.model.DGId
import com.tallenex.digitoon.data.model.DGIdRequestModel
import com.tallenex.digitoon.data.model.Data
import com.tallenex.digitoon.data.model.GiftCodeResponse
import com.tallenex.digitoon.data.model.IPInfo
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.Profile
import com.tallenex.digitoon.data.model.ProfilePostResponse
import com.tallenex.digitoon.data.model.RefreshToken
import com.tallenex.digitoon.data.model.ServerTime
import com.tallenex.digitoon.data.model.UserIpInfo
import com.tallenex.digitoon.data.model.UserListsGetResponse
import com.tallenex.digitoon.data.model.VerifyPasswordResponse
import com.tallenex.digitoon.data.remote.APIs
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.remote.DisposeObservable
import com.tallenex.digitoon.data.remote.RefreshTokenDisposableObserver
import com.tallenex.digitoon.data.remote.ServiceGenerator
import com.tallenex.digitoon.data.repository.UserRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Every override returns the value of subscribeWith, which is the observer itself, so disposing it
 * both stops delivery to the callback and cancels the upstream request.
 */
class UserRemoteRepository : UserRepository.UserRemoteRepository {

    /**
     * Built once per instance; because getInstance caches the instance, the same service object
     * normally serves every call made through the singleton.
     */
    private val service: APIs = ServiceGenerator.createService(APIs::class.java)

    companion object {
        // Null until the first getInstance call and never reset to null in this class.
        private var INSTANCE: UserRemoteRepository? = null

        // The first call constructs the repository and every later call returns that same object.
        fun getInstance(): UserRemoteRepository {
            if (INSTANCE == null) {
                INSTANCE =
                    UserRemoteRepository()
            }
            // INSTANCE has just been assigned if it was null, and nothing here clears it, so the
            // non-null assertion holds on this path.
            return INSTANCE!!
        }
    }

    /**
     * A token-only request whose parsed Profile reaches the callback on the main thread.
     */
    override fun getUserProfile(token: String, callback: ApiResult<Profile>): Disposable {
        // subscribeOn moves the network work off the calling thread, and observeOn brings the
        // result back to the main thread, where Android views may be touched. Every method below
        // repeats this pair in the same order.
        return service.getProfile(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun sendUserProfile(
        token: String,
        nickname: String?,
        birthDate: String?,
        gender: String?,
        callback: ApiResult<ProfilePostResponse>
    ): Disposable {
        // Null fields are replaced by empty strings, so all three values are always sent. For
        // example, nickname = null and gender = "m" become ("", birthDate, "m").
        return service.updateProfile(nickname ?: "", birthDate ?: "", gender ?: "", token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun sendUserProfileImage(
        token: String,
        image: File,
        callback: ApiResult<ProfilePostResponse>
    ): Disposable {
        val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), image)
        // The form field is named "avatar" and keeps the file's own name, so the field name must
        // match what the server's multipart handler expects.
        val body = MultipartBody.Part.createFormData("avatar", image.name, requestFile)

        return service.updateProfileImage(body, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * This and the following single-field setters send one non-null value plus the token, so
     * unlike sendUserProfile they do no empty-string substitution.
     */
    override fun sendUserFirstName(
        token: String,
        firstName: String,
        callback: ApiResult<ProfilePostResponse>
    ): Disposable {
        return service.updateFirstName(firstName, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun sendUserLastName(
        token: String,
        lastName: String,
        callback: ApiResult<ProfilePostResponse>
    ): Disposable {
        return service.updateLastName(lastName, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun sendUserNickname(
        token: String,
        nickname: String,
        callback: ApiResult<ProfilePostResponse>
    ): Disposable {
        return service.updateNickname(nickname, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun sendUserGender(
        token: String,
        gender: String,
        callback: ApiResult<ProfilePostResponse>
    ): Disposable {
        return service.updateGender(gender, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun sendUserBirthDate(
        token: String,
        birthDate: String,
        callback: ApiResult<ProfilePostResponse>
    ): Disposable {
        return service.updateDateOfBirth(birthDate, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * The resend flag is forwarded unchanged, and the callback receives the raw ResponseBody,
     * leaving any parsing to the caller.
     */
    override fun sendUserPhone(
        token: String,
        phone: String,
        resend: Boolean,
        callback: ApiResult<ResponseBody>
    ): Disposable {
        return service.updatePhone(phone, resend, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * The code travels as an Int, so leading zeros are not kept: an entered "0123" is sent as 123.
     */
    override fun sendUserVerificationCode(
        token: String,
        verificationCode: Int,
        callback: ApiResult<ResponseBody>
    ): Disposable {
        return service.updatePhoneVerification(verificationCode, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Token-only request; the callback gets the raw response body rather than a parsed model.
     */
    override fun deleteAccount(token: String, callback: ApiResult<ResponseBody>): Disposable {
        return service.deleteAccount(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun sendUserEmail(
        token: String,
        email: String,
        password: String,
        callback: ApiResult<ProfilePostResponse>
    ): Disposable {
        // The password is sent together with the new email in the same request.
        return service.updateEmail(email, password, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun sendGiftCode(
        token: String,
        giftCode: String,
        callback: ApiResult<GiftCodeResponse>
    ): Disposable {
        // The gift code goes through the service method named sendGitCode, and the result is
        // parsed as a GiftCodeResponse.
        return service.sendGitCode(giftCode, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Limit and offset are passed through unchanged. With usual paging, limit 20 and offset 40
     * would ask for items 41 to 60.
     */
    override fun getUgcList(
        token: String,
        limit: Int,
        offset: Int,
        callback: ApiResult<UserListsGetResponse>
    ): Disposable {
        return service.getUgcList(limit, offset, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Same paging arguments and response type as getUgcList, but aimed at the watched-history
     * endpoint.
     */
    override fun getHistory(
        token: String,
        limit: Int,
        offset: Int,
        callback: ApiResult<UserListsGetResponse>
    ): Disposable {
        return service.getWatchedHistory(limit, offset, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Token-only request whose result is a plain list of products.
     */
    override fun getRecommendList(
        token: String,
        callback: ApiResult<List<Product>>
    ): Disposable {
        return service.getRecommend(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun getActiveSubs(token: String, callback: ApiResult<ActiveSubs>): Disposable {
        return ServiceGenerator.createService(APIs::class.java).getActiveSubs(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * The paymentId goes first and the token last, and the callback receives the same ActiveSubs
     * type that getActiveSubs returns.
     */
    override fun deactiveSub(
        token: String,
        paymentId: Int,
        callback: ApiResult<ActiveSubs>
    ): Disposable {
        return service.deactiveSub(paymentId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Takes the same paymentId shape as deactiveSub, but the callback receives a raw ResponseBody
     * instead of ActiveSubs.
     */
    override fun deactiveVandar(
        token: String,
        paymentId: Int,
        callback: ApiResult<ResponseBody>
    ): Disposable {
        return service.deactiveVandar(paymentId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * The list type is java.util.ArrayList, imported explicitly, so the callback's type must match
     * ArrayList rather than List.
     */
    override fun getAvatars(
        token: String,
        callback: ApiResult<ArrayList<AvailableAvatar>>
    ): Disposable {
        return service.getAvatars(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * The token is passed before the id here, the reverse of most other calls, so that order must
     * match the APIs declaration if either side changes.
     */
    override fun setAvatars(token: String, id: Int, callback: ApiResult<Data>): Disposable {
        return service.setAvatar(token, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Token-only fetch of the available age limits as a list.
     */
    override fun getAgeLimit(token: String, callback: ApiResult<List<AgeLimit>>): Disposable {
        return service.getAgeLimit(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * ageId is passed first and the token last; the callback receives a generic Data model.
     */
    override fun setAgeLimit(token: String, ageId: Int, callback: ApiResult<Data>): Disposable {
        return service.setAgeLimit(ageId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Passes a complete address string to the service and sends no token.
     */
    override fun getUserIp(callback: ApiResult<IPInfo>): Disposable {
        return service.getUserIp("http://ip-api.com/json")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Like getUserIp, this passes a full address string and needs no token, but the result is
     * parsed as UserIpInfo.
     */
    override fun getUserIpInfo(callback: ApiResult<UserIpInfo>): Disposable {
        return service.getUserIpInfo("https://ipinfo.service.example/ip-info/")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Sends no token and takes no arguments; the callback receives a parsed ServerTime.
     */
    override fun getServerTime(callback: ApiResult<ServerTime>): Disposable {
        return service.getServerTime()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * lockProduct and unLockProduct each take one productId and return a raw body.
     * getLockedProducts reads the current set back as a list of products.
     */
    override fun lockProduct(
        productId: Int,
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable {
        return service.lock(productId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun unLockProduct(
        productId: Int,
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable {
        return service.unLock(productId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun getLockedProducts(
        token: String,
        callback: ApiResult<List<Product>>
    ): Disposable {
        return service.getLockedProducts(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Sends many product ids in one request body, instead of repeating lockProduct for each id.
     */
    override fun lockListOfProducts(
        productIds: LockedProductsIdForRequestBody,
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable {
        return service.lockListOfProducts(productIds, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Forwards only the productId and token; the callback receives the raw response body.
     */
    override fun updateUserStateInPlayers(
        productId: Int,
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable {
        return service.updateUserStateInPlayers(productId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Asks the server whether the account has a password at all, which is a separate question from
     * verifyPassword.
     */
    override fun checkIfUserHasPassword(
        token: String,
        callback: ApiResult<CheckPasswordResponse>
    ): Disposable {
        return service.checkIfUserHasPassword(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Maps to service.checkPassword; the password is passed before the token.
     */
    override fun verifyPassword(
        password: String,
        token: String,
        callback: ApiResult<VerifyPasswordResponse>
    ): Disposable {
        return service.checkPassword(password, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Sends no token; the result is typed as a list of City.
     */
    override fun getProvinces(callback: ApiResult<List<City>>): Disposable {
        return service.getProvinces()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * The city id goes before the token, and the result is the same ProfilePostResponse used by
     * the other profile setters.
     */
    override fun sendUserCity(
        cityId: Int,
        token: String,
        callback: ApiResult<ProfilePostResponse>
    ): Disposable {
        return service.updateCity(cityId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Sends no token; the whole request model is handed to the service as one argument.
     */
    override fun getDGId(DGIdRequest: DGIdRequestModel, callback: ApiResult<DGId>): Disposable {
        return service.getDGId(DGIdRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Token-only request that leaves the response unparsed as a ResponseBody.
     */
    override fun getFavoriteCategories(
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable {
        return service.getFavoriteCategories(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Both flags are forwarded unchanged alongside the category id. Removal is a separate call,
     * removeCategoryFromFavorites.
     */
    override fun addCategoryToFavorites(
        categoryId: Int,
        isFavorite: Boolean,
        isDefault: Boolean,
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable {
        return service.addCategoryToFavorites(categoryId, isFavorite, isDefault, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    override fun removeCategoryFromFavorites(
        categoryId: Int,
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable {
        return service.removeCategoryFromFavorites(categoryId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DisposeObservable(callback))
    }

    /**
     * Uses the refresh token string in place of an access token. It is the one method that
     * subscribes with RefreshTokenDisposableObserver rather than DisposeObservable, so its results
     * pass through that observer's handling before reaching the callback.
     */
    override fun refreshToken(refreshToken: String, callback: ApiResult<RefreshToken>): Disposable {
        return service.refreshToken(refreshToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(RefreshTokenDisposableObserver(callback))
    }
}
