/*
 * Declares the user data contract as two nested interfaces: a local store and a remote API. The
 * local store covers the user record, token, refresh token, mobile and email, plus trial,
 * free-package, rating, locked-product and subtitle data. The remote API is for profile,
 * subscription, lock, favorite, age-limit, avatar, history and lookup calls. The local side
 * answers directly, while each remote call reports through an ApiResult callback. Many remote
 * calls take token or refreshToken strings of the same type as the local token and refreshToken
 * properties.
 */
package com.tallenex.digitoon.data.repository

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
import io.reactivex.disposables.Disposable
import java.io.File
import okhttp3.ResponseBody

/**
 * Only a namespace: it declares no members of its own, so implementations implement the nested
 * interfaces rather than this one.
 */
interface UserRepository {

    /**
     * No signature here takes a callback or returns a Disposable, unlike the remote side, so every
     * read is a plain return value or property.
     */
    interface UserLocalRepository {
        fun insertUser(user: UserEntity)
        fun deleteUser(user: UserEntity)
        fun updateUser(user: UserEntity)
        /**
         * Overload taking the token and mobile strings instead of a whole UserEntity.
         */
        fun updateUser(token: String, mobile: String)
        /**
         * Takes Int? so a null id can be passed, matching the nullable userId property below.
         */
        fun updateUserId(userId: Int?)
        fun updateToken(token: String)
        fun updateRefreshToken(refreshToken: String)
        fun updateMobile(mobile: String)
        fun updateEmail(email: String)
        fun loginToProfile()
        fun logoutFromProfile()

        /**
         * May be null, unlike the String properties that follow, so callers need a branch for a
         * missing user.
         */
        val user: UserEntity?
        val token: String
        val refreshToken: String
        val userId: Int?
        val deviceId: String
        val mobile: String
        val userEmail: String
        /**
         * A single string standing for mobile, email or id; updateFreePackageInfo takes a key of
         * the same form.
         */
        val userMobileOrEmailOrId: String
        val isLoggedIn: Boolean

        /**
         * Exposed as MutableLiveData, so any holder of this repository can post values as well as
         * observe them.
         */
        val loginLiveData: MutableLiveData<Boolean>
        val changeLoginState: MutableLiveData<Boolean>

        fun updateTrialInfo(trialEntity: TrialEntity)
        /**
         * The first parameter is a String despite its name; this overload passes a remaining time,
         * and the next one adds a trial state as well.
         */
        fun updateTrialInfo(trialEntity: String, remainingTime: Int)
        fun updateTrialInfo(trialEntity: String, remainingTime: Int, trialState: Int)
        fun saveTrialInfo(trialEntity: TrialEntity)
        /**
         * Declared non-null, so an implementation has to return an entity or throw for any key it
         * is given.
         */
        fun getUserTrialEntity(userTrialState: String): TrialEntity
        /**
         * Elements are nullable, so each entry must be null-checked before use.
         */
        val allTrialEntities: List<TrialEntity?>
        /**
         * freePackageEndTime is a Long, unlike the Int remainingTime taken by the trial overloads.
         */
        fun updateFreePackageInfo(mobileOrEmailOrId: String, usedFreePackage: Boolean, freePackageEndTime: Long)

        fun updateRating(ratingEntity: RatingEntity)
        /**
         * May return null for a product id, so callers need a fallback rating.
         */
        fun getRating(productId: Int): RatingEntity?
        fun getLocalLockedProducts(userToken: String): List<LockEntity?>?
        fun deleteLocalLockedProducts(userToken: String)
        /**
         * Like the locked-product read and delete above it, subtitle removal is keyed by a user
         * token string rather than by user id.
         */
        fun deleteSubtitles(userToken: String)
    }

    /**
     * Each call takes an ApiResult callback for its typed result and returns a nullable Disposable
     * that the caller can keep and dispose. Argument order varies: most calls put the token first,
     * but sendUserCity, lockProduct, lockListOfProducts, unLockProduct, addCategoryToFavorites,
     * removeCategoryFromFavorites, updateUserStateInPlayers and verifyPassword put other values
     * before it, so positional calls must be checked. getHistory and getUgcList page with limit
     * and offset.
     */
    interface UserRemoteRepository {
        /**
         * One of the calls without a token parameter, along with getProvinces, getUserIp,
         * getUserIpInfo and getDGId.
         */
        fun getServerTime(callback: ApiResult<ServerTime>): Disposable?
        fun getProvinces(callback: ApiResult<List<City>>): Disposable?
        fun getUserProfile(token: String, callback: ApiResult<Profile>): Disposable?
        fun getUserIp(callback: ApiResult<IPInfo>): Disposable?
        fun getUserIpInfo(callback: ApiResult<UserIpInfo>): Disposable?

        fun refreshToken(refreshToken: String, callback: ApiResult<RefreshToken>): Disposable?
        fun sendUserPhone(token: String, phone: String, confirmed: Boolean, callback: ApiResult<ResponseBody>): Disposable?
        fun sendUserVerificationCode(token: String, verificationCode: Int, callback: ApiResult<ResponseBody>): Disposable?
        fun sendUserFirstName(token: String, firstName: String, callback: ApiResult<ProfilePostResponse>): Disposable?
        fun sendUserLastName(token: String, lastName: String, callback: ApiResult<ProfilePostResponse>): Disposable?
        fun sendUserNickname(token: String, nickname: String, callback: ApiResult<ProfilePostResponse>): Disposable?
        fun sendUserEmail(token: String, email: String, password: String, callback: ApiResult<ProfilePostResponse>): Disposable?
        fun sendUserProfileImage(token: String, directoryPath: File, callback: ApiResult<ProfilePostResponse>): Disposable?
        fun sendUserCity(userCity: Int, token: String, callback: ApiResult<ProfilePostResponse>): Disposable?
        fun sendUserGender(token: String, userGender: String, callback: ApiResult<ProfilePostResponse>): Disposable?
        fun sendUserBirthDate(token: String, userBirthDate: String, callback: ApiResult<ProfilePostResponse>): Disposable?
        fun sendUserProfile(token: String, nickname: String?, birthDate: String?, gender: String?, callback: ApiResult<ProfilePostResponse>): Disposable?
        fun sendGiftCode(token: String, giftCode: String, callback: ApiResult<GiftCodeResponse>): Disposable?
        fun getActiveSubs(token: String, callback: ApiResult<ActiveSubs>): Disposable?
        fun deactiveSub(token: String, paymentId: Int, callback: ApiResult<ActiveSubs>): Disposable?
        fun deactiveVandar(token: String, userId: Int, callback: ApiResult<ResponseBody>): Disposable?
        fun deleteAccount(token: String, callback: ApiResult<ResponseBody>): Disposable?

        fun getLockedProducts(token: String, callback: ApiResult<List<Product>>): Disposable?
        fun lockProduct(productId: Int, token: String, callback: ApiResult<ResponseBody>): Disposable?
        fun lockListOfProducts(productId: LockedProductsIdForRequestBody, token: String, callback: ApiResult<ResponseBody>): Disposable?
        fun unLockProduct(productId: Int, token: String, callback: ApiResult<ResponseBody>): Disposable?
        fun getRecommendList(token: String, callback: ApiResult<List<Product>>): Disposable?

        fun getFavoriteCategories(token: String, callback: ApiResult<ResponseBody>): Disposable?
        fun addCategoryToFavorites(categoryId: Int, isPrivateCategory: Boolean, isUgcCategory: Boolean, token: String, callback: ApiResult<ResponseBody>): Disposable?
        fun removeCategoryFromFavorites(categoryId: Int, token: String, callback: ApiResult<ResponseBody>): Disposable?

        fun getAgeLimit(token: String, callback: ApiResult<List<AgeLimit>>): Disposable?
        fun setAgeLimit(token: String, age_id: Int, callback: ApiResult<Data>): Disposable?
        fun getAvatars(token: String, callback: ApiResult<ArrayList<AvailableAvatar>>): Disposable?
        fun setAvatars(token: String, id: Int, callback: ApiResult<Data>): Disposable?

        fun updateUserStateInPlayers(watchTime: Int, token: String, callback: ApiResult<ResponseBody>): Disposable?

        fun verifyPassword(password: String, token: String, callback: ApiResult<VerifyPasswordResponse>): Disposable?
        fun checkIfUserHasPassword(token: String, callback: ApiResult<CheckPasswordResponse>): Disposable?
        fun getDGId(requestModel: DGIdRequestModel, callback: ApiResult<DGId>): Disposable?

        fun getHistory(token: String, limit: Int, offset: Int, callback: ApiResult<UserListsGetResponse>): Disposable?
        fun getUgcList(token: String, limit: Int, offset: Int, callback: ApiResult<UserListsGetResponse>): Disposable?
    }
}
