/*
 * Puts a local user store and a remote user API behind one object that implements both the local
 * and the remote halves of the UserRepository contract. Each property and method forwards
 * unchanged to one of the two constructor dependencies. Stored session, token, profile, trial,
 * lock, subtitle and rating data go to localRepository. Each call that takes an ApiResult callback
 * goes to remoteRepository and hands back its Disposable. Nothing is kept here beyond those two
 * references and the companion's cached instance, so any caching, threading or persistence comes
 * from the delegates.
 */
package com.tallenex.digitoon.data.impl.user

import androidx.lifecycle.MutableLiveData

import com.tallenex.digitoon.data.local.database.lock.LockEntity
import com.tallenex.digitoon.data.local.database.lock.LockedProductsIdForRequestBody
import com.tallenex.digitoon.data.local.database.rating.RatingEntity
import com.tallenex.digitoon.data.local.database.trial.TrialEntity
import com.tallenex.digitoon.data.local.database.user.UserEntity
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
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.repository.UserRepository

import io.reactivex.disposables.Disposable

import java.io.File
import java.util.ArrayList

import okhttp3.ResponseBody

/**
 * Pure delegation, with no logic of its own. Changing behavior means changing localRepository or
 * remoteRepository, or adding code here, since none of the members below inspect or transform
 * their arguments or results.
 */
class UserRepositoryImpl (
    private val remoteRepository: UserRemoteRepository,
    private val localRepository: UserLocalRepository
        ) : UserRepository.UserLocalRepository, UserRepository.UserRemoteRepository{
     /**
      * Each of these properties uses a custom getter rather than a stored field, so every read
      * asks localRepository again and never returns a snapshot taken at construction.
      */
     override val isLoggedIn: Boolean get() = localRepository.isLoggedIn

    /**
     * Returns whatever LiveData instance localRepository exposes at the moment of the call.
     * Observers attached through this property therefore see values posted by the local store
     * itself.
     */
    override val loginLiveData: MutableLiveData<Boolean> get() = localRepository.loginLiveData

    override val changeLoginState: MutableLiveData<Boolean> get() = localRepository.changeLoginState

    /**
     * Stays null when localRepository has no stored user; callers must handle that case
     * themselves.
     */
    override val user: UserEntity? get() = localRepository.user

    /**
     * Remote methods below never read this value on their own. Callers must pass it in explicitly,
     * usually as repository.token, so a stale token is sent if updateToken has not been called
     * first.
     */
    override val token: String get() = localRepository.token

    override val refreshToken: String get() = localRepository.refreshToken

    override val mobile: String  get() = localRepository.mobile

    override val deviceId: String  get() = localRepository.deviceId

    override val userEmail: String get() = localRepository.userEmail

    /**
     * Nullable, matching updateUserId, which accepts null as well.
     */
    override val userId: Int? get() = localRepository.userId

    override fun loginToProfile() = localRepository.loginToProfile()

    override fun logoutFromProfile() = localRepository.logoutFromProfile()

    override fun insertUser(user: UserEntity) = localRepository.insertUser(user)

    override fun updateUser(user: UserEntity) = localRepository.updateUser(user)

    /**
     * Two-argument overload that sets the token and the mobile in one call instead of calling
     * updateToken and updateMobile separately.
     */
    override fun updateUser(token: String, mobile: String) = localRepository.updateUser(token, mobile)

    override fun updateToken(token: String) = localRepository.updateToken(token)

    override fun updateRefreshToken(refreshToken: String) = localRepository.updateRefreshToken(refreshToken)

    override fun updateEmail(email: String) = localRepository.updateEmail(email)

    override fun deleteUser(user: UserEntity) = localRepository.deleteUser(user)

    override fun updateUserId(userId: Int?) = localRepository.updateUserId(userId)

    override fun updateMobile(mobile: String) = localRepository.updateMobile(mobile)

    override val userMobileOrEmailOrId: String get() = localRepository.userMobileOrEmailOrId

    /**
     * Lock, subtitle and trial data are keyed by a plain String user argument rather than by
     * userId. The same key must be used when reading, updating and deleting.
     */
    override fun getLocalLockedProducts(user: String): List<LockEntity> = localRepository.getLocalLockedProducts(user)

    /**
     * Returns null when no rating is stored for productId.
     */
    override fun getRating(productId: Int): RatingEntity? = localRepository.getRating(productId)

    override fun updateRating(ratingEntity: RatingEntity) = localRepository.updateRating(ratingEntity)

    override fun deleteLocalLockedProducts(user: String) = localRepository.deleteLocalLockedProducts(user)

    override fun deleteSubtitles(user: String) = localRepository.deleteSubtitles(user)

    override fun saveTrialInfo(trialEntity: TrialEntity) = localRepository.saveTrialInfo(trialEntity)

    override fun updateTrialInfo(trialEntity: TrialEntity) = localRepository.updateTrialInfo(trialEntity)

    /**
     * Three updateTrialInfo overloads exist: a whole entity, a user with remainingTime, or a user
     * with remainingTime plus trialState. Kotlin picks among them by the argument list.
     */
    override fun updateTrialInfo(user: String, remainingTime: Int) = localRepository.updateTrialInfo(user, remainingTime)

    override fun updateTrialInfo(user: String, remainingTime: Int, trialState: Int) = localRepository.updateTrialInfo(user, remainingTime, trialState)

    override fun updateFreePackageInfo(user: String, usedFreePackage: Boolean, freePackageEndTime: Long) = localRepository.updateFreePackageInfo(user, usedFreePackage, freePackageEndTime)

    /**
     * Declared non-null, unlike getRating. Any empty-result handling therefore lives in
     * localRepository.
     */
    override fun getUserTrialEntity(user: String): TrialEntity = localRepository.getUserTrialEntity(user)

    override val allTrialEntities: List<TrialEntity> get() = localRepository.allTrialEntities

    override
    /**
     * From here on, every method starts a remote request. The result arrives through the ApiResult
     * callback, and the returned RxJava Disposable is the caller's handle to stop the work, so it
     * should be disposed when the caller goes away.
     */
    fun getUserProfile(token: String, callback: ApiResult<Profile>): Disposable = remoteRepository.getUserProfile(token, callback)

    override
    fun sendUserProfile(
        token: String,
        nickname: String?,
        birthDate: String?,
        gender: String?,
        callback: ApiResult<ProfilePostResponse>
    ): Disposable = remoteRepository.sendUserProfile(token, nickname, birthDate, gender, callback)

    override
    fun sendUserProfileImage(
        token: String,
        image: File,
        callback: ApiResult<ProfilePostResponse>
    ): Disposable = remoteRepository.sendUserProfileImage(token, image, callback)

    override
    fun sendUserFirstName(
        token: String,
        firstName: String,
        callback: ApiResult<ProfilePostResponse>
    ): Disposable = remoteRepository.sendUserFirstName(token, firstName, callback)

    override
    fun sendUserLastName(
        token: String,
        lastName: String,
        callback: ApiResult<ProfilePostResponse>
    ): Disposable = remoteRepository.sendUserLastName(token, lastName, callback)

    override
    fun sendUserNickname(
        token: String,
        nickname: String,
        callback: ApiResult<ProfilePostResponse>
    ): Disposable = remoteRepository.sendUserNickname(token, nickname, callback)

    override
    fun sendUserGender(
        token: String,
        gender: String,
        callback: ApiResult<ProfilePostResponse>
    ): Disposable = remoteRepository.sendUserGender(token, gender, callback)

    override
    fun sendUserBirthDate(
        token: String,
        birthDate: String,
        callback: ApiResult<ProfilePostResponse>
    ): Disposable = remoteRepository.sendUserBirthDate(token, birthDate, callback)

    override
    /**
     * resend is forwarded untouched, so whether a repeat request is treated differently is decided
     * by remoteRepository.
     */
    fun sendUserPhone(
        token: String,
        phone: String,
        resend: Boolean,
        callback: ApiResult<ResponseBody>
    ): Disposable = remoteRepository.sendUserPhone(token, phone, resend, callback)

    override
    fun sendUserVerificationCode(
        token: String,
        verificationCode: Int,
        callback: ApiResult<ResponseBody>
    ): Disposable = remoteRepository.sendUserVerificationCode(token, verificationCode, callback)

    override
    fun deleteAccount(
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable = remoteRepository.deleteAccount(token, callback)

    override
    fun sendUserEmail(
        token: String,
        email: String,
        password: String,
        callback: ApiResult<ProfilePostResponse>
    ): Disposable = remoteRepository.sendUserEmail(token, email, password, callback)

    override
    /**
     * Like getUserIpInfo, getServerTime, getProvinces and getDGId, this call takes no token and
     * can be made before login.
     */
    fun getUserIp(callback: ApiResult<IPInfo>): Disposable = remoteRepository.getUserIp(callback)

    override
    fun getUserIpInfo(callback: ApiResult<UserIpInfo>): Disposable = remoteRepository.getUserIpInfo(callback)

    override
    fun sendGiftCode(
        token: String,
        giftCode: String,
        callback: ApiResult<GiftCodeResponse>
    ): Disposable = remoteRepository.sendGiftCode(token, giftCode, callback)

    override
    /**
     * limit and offset pass through without checks here; zero or negative values reach
     * remoteRepository as given.
     */
    fun getUgcList(token: String, limit: Int, offset: Int, callback: ApiResult<UserListsGetResponse>): Disposable  = remoteRepository.getUgcList(token, limit, offset, callback)

    override
    fun getHistory(token: String, limit: Int, offset: Int, callback: ApiResult<UserListsGetResponse>): Disposable  = remoteRepository.getHistory(token, limit, offset, callback)

    override
    fun getRecommendList(token: String, callback: ApiResult<List<Product>>): Disposable = remoteRepository.getRecommendList(token, callback)

    override
    fun getActiveSubs(token: String, callback: ApiResult<ActiveSubs>): Disposable = remoteRepository.getActiveSubs(token, callback)

    override
    fun deactiveSub(token: String, paymentId: Int, callback: ApiResult<ActiveSubs>): Disposable = remoteRepository.deactiveSub(token, paymentId, callback)

    override
    fun deactiveVandar(token: String, paymentId: Int, callback: ApiResult<ResponseBody>): Disposable = remoteRepository.deactiveVandar(token, paymentId, callback)

    override
    fun getAvatars(token: String, callback: ApiResult<ArrayList<AvailableAvatar>>): Disposable = remoteRepository.getAvatars(token, callback)

    override
    fun setAvatars(token: String, id: Int, callback: ApiResult<Data>): Disposable = remoteRepository.setAvatars(token, id, callback)

    override
    fun getAgeLimit(token: String, callback: ApiResult<List<AgeLimit>>): Disposable = remoteRepository.getAgeLimit(token, callback)

    override
    fun setAgeLimit(token: String, ageId: Int, callback: ApiResult<Data>): Disposable = remoteRepository.setAgeLimit(token, ageId, callback)

    override
    fun getServerTime(callback: ApiResult<ServerTime>): Disposable = remoteRepository.getServerTime(callback)

    override
    /**
     * Parameter order here is productId, token, callback, unlike the token-first methods above.
     * The types differ, so a swapped call fails to compile instead of sending wrong data.
     */
    fun lockProduct(productId: Int,token: String,callback: ApiResult<ResponseBody>): Disposable = remoteRepository.lockProduct(productId, token, callback)

    override
    fun unLockProduct(productId: Int,token: String,callback: ApiResult<ResponseBody>): Disposable = remoteRepository.unLockProduct(productId, token, callback)

    override
    fun getLockedProducts(token: String, callback: ApiResult<List<Product>>): Disposable = remoteRepository.getLockedProducts(token, callback)

    override
    /**
     * Batch counterpart of lockProduct, taking the ids wrapped in a request-body object rather
     * than a single productId.
     */
    fun lockListOfProducts(productIds: LockedProductsIdForRequestBody,token: String,callback: ApiResult<ResponseBody>): Disposable = remoteRepository.lockListOfProducts(productIds, token, callback)

    override
    fun updateUserStateInPlayers(productId: Int, token: String, callback: ApiResult<ResponseBody>): Disposable = remoteRepository.updateUserStateInPlayers(productId, token, callback)

    override
    fun checkIfUserHasPassword(token: String, callback: ApiResult<CheckPasswordResponse>): Disposable = remoteRepository.checkIfUserHasPassword(token, callback)

    override
    fun verifyPassword(password: String, token: String, callback: ApiResult<VerifyPasswordResponse>): Disposable = remoteRepository.verifyPassword(password, token, callback)

    override
    fun getProvinces(callback: ApiResult<List<City>>): Disposable = remoteRepository.getProvinces(callback)

    override
    fun sendUserCity(cityId: Int, token: String, callback: ApiResult<ProfilePostResponse>): Disposable = remoteRepository.sendUserCity(cityId, token, callback)

    override
    fun getDGId(DGIdRequest: DGIdRequestModel,callback: ApiResult<DGId>): Disposable = remoteRepository.getDGId(DGIdRequest, callback)

    override
    fun getFavoriteCategories(token: String, callback: ApiResult<ResponseBody>): Disposable = remoteRepository.getFavoriteCategories(token, callback)

    override
    /**
     * isFavorite and isDefault are adjacent Booleans. Swapping them still compiles and silently
     * sends the wrong flags, so named arguments are the safer way to call this.
     */
    fun addCategoryToFavorites(
        categoryId: Int,
        isFavorite: Boolean,
        isDefault: Boolean,
        token: String,
        callback: ApiResult<ResponseBody>
    ): Disposable = remoteRepository.addCategoryToFavorites(categoryId, isFavorite, isDefault, token, callback)

    override
    fun removeCategoryFromFavorites(categoryId: Int, token: String, callback: ApiResult<ResponseBody>): Disposable = remoteRepository.removeCategoryFromFavorites(categoryId, token, callback)

    override
    /**
     * Shares its name with the refreshToken property, which Kotlin allows for a function and a
     * property. This call only fetches a new RefreshToken; storing it still needs updateToken and
     * updateRefreshToken on this same object.
     */
    fun refreshToken(
        refreshToken: String,
        callback: ApiResult<RefreshToken>
    ): Disposable = remoteRepository.refreshToken(refreshToken, callback)

    companion object {

        // Holds the first object built by getInstance for the life of the process.
        private var instance: UserRepositoryImpl? = null
        fun getInstance(
            remoteRepository: UserRemoteRepository,
            localRepository: UserLocalRepository
        ): UserRepositoryImpl {
            // Only the first call builds an object. Later calls ignore their arguments and return
            // the cached one, so passing different delegates afterwards has no effect.
            if (instance == null)
                instance =
                    UserRepositoryImpl(remoteRepository, localRepository)
            // On this path instance was either already set or assigned just above, which is why
            // the non-null assertion is used.
            return instance!!
        }
    }
}
