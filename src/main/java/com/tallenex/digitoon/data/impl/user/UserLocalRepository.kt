/*
 * Stores and exposes the signed-in user's session and profile through DAOs on AppDatabase, plus
 * trial, lock, rating and subtitle rows keyed by a user string. Every getter reads the database
 * again on each access, so nothing is cached here. Login state is published through two LiveData
 * objects that only loginToProfile and logoutFromProfile update after construction. Field updates
 * read the single user entity, change one field and write it back through updateUser, and do
 * nothing when there is no user row.
 */
package com.tallenex.digitoon.data.impl.user

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.tallenex.digitoon.data.local.database.AppDatabase
import com.tallenex.digitoon.data.local.database.lock.LockEntity
import com.tallenex.digitoon.data.local.database.rating.RatingEntity
import com.tallenex.digitoon.data.local.database.trial.TrialEntity
import com.tallenex.digitoon.data.local.database.user.UserEntity
import com.tallenex.digitoon.data.repository.UserRepository
import com.tallenex.digitoon.util.helper.convertToEnglishNumbers

class UserLocalRepository(private val database: AppDatabase) : UserRepository.UserLocalRepository {

    /**
     * Seeded in init from the stored token, then set true on login and false on logout.
     */
    override val loginLiveData = MutableLiveData<Boolean>()

    /**
     * Both login and logout set this to true, so observers learn that the state changed, not which
     * way.
     */
    override val changeLoginState = MutableLiveData<Boolean>()

    /**
     * LiveData.value may only be set on the main thread, so the first getInstance call must happen
     * there.
     */
    init {
        loginLiveData.value = isLoggedIn
    }

    /**
     * Any non-empty stored token counts as logged in, while a missing user row reads as "" and
     * gives false.
     */
    override val isLoggedIn: Boolean get() {
        return "" != token
    }

    override val token: String get() {
        return database.userDao().getToken() ?: ""
    }

    override val refreshToken: String get() {
        return database.userDao().getRefreshToken() ?: ""
    }

    override val mobile: String get() {
        return database.userDao().getUserEntity()?.mobile?.convertToEnglishNumbers() ?: ""
    }

    override val deviceId: String get() {
        return database.userDao().getUserEntity()?.deviceId ?: ""
    }

    override val userEmail: String get() {
        return database.userDao().getUserEntity()?.email ?: ""
    }

    override val userId: Int? get() {
        return database.userDao().getUserEntity()?.userId
    }

    override val user: UserEntity? get() {
        return database.userDao().getUserEntity()
    }

    override val userMobileOrEmailOrId: String get() {
        return when {
            !mobile.isNullOrEmpty() -> {
                mobile.convertToEnglishNumbers()
            }
            !userEmail.isNullOrEmpty() -> userEmail.convertToEnglishNumbers()
            else -> {
                userId.toString().convertToEnglishNumbers()
            }
        }
    }

    /**
     * Nothing is written to the database here, so the caller must already have stored the token or
     * isLoggedIn still reads false.
     */
    override fun loginToProfile() {
        Log.d("ooioioi", "loginToProfile: ")
        loginLiveData.value = true
        changeLoginState.value = true
    }

    /**
     * The tokens are cleared before the LiveData changes, so isLoggedIn already reads false when
     * observers run.
     */
    override fun logoutFromProfile() {
        updateToken("")
        updateRefreshToken("")
        loginLiveData.value = false
        changeLoginState.value = true
    }

    override fun insertUser(user: UserEntity) {
        database.userDao().addUser(user)
    }

    override fun updateToken(token: String) {
        database.userDao().getUserEntity()?.let {
            // Input "abc" is stored as "Token abc", which is what the token getter later returns.
            // An empty input is stored unchanged, which makes isLoggedIn false.
            it.token = if("" != token) "Token $token" else token
            updateUser(it)
        }
    }

    override fun updateRefreshToken(refreshToken: String) {
        database.userDao().getUserEntity()?.let {
            it.refreshToken = if (refreshToken.isNotEmpty()) {
                "Token $refreshToken"
            } else {
                refreshToken
            }
            updateUser(it)
        }
    }

    override fun updateEmail(email: String) {
        database.userDao().getUserEntity()?.let {
            it.email = email.convertToEnglishNumbers()
            updateUser(it)
        }
    }

    override fun deleteSubtitles(user: String) {
        database.subtitleDao().deleteAllSubtitles(user)
    }

    //    replaces the user with a fresh entity keeping only device id, DG id and campaign
    override fun deleteUser(user: UserEntity) {
        // These three values are read before the row is deleted, because after the deletion they
        // could not be read back.
        val daoUser = database.userDao()
        val deviceId = daoUser.getDeviceId()
        val dgId = daoUser.getDGId()
        val campaign = daoUser.getCampaign()
        daoUser.deleteUser(user)
        daoUser.addUser(
                UserEntity(
                        deviceId,
                        dgId,
                        campaign
                )
        )
    }

    override fun updateUserId(userId: Int?) {
        database.userDao().getUserEntity()?.let {
            it.userId = userId
            updateUser(it)
        }
    }

    override fun updateMobile(mobile: String) {
        database.userDao().getUserEntity()?.let {
            it.mobile = mobile.convertToEnglishNumbers()
            updateUser(it)
        }
    }

    override fun updateUser(user: UserEntity) {
        database.userDao().updateUser(user)
    }

    /**
     * The token and mobile go straight to the DAO, without the "Token " prefix or the digit
     * conversion that updateToken and updateMobile apply.
     */
    override fun updateUser(token: String, mobile: String) {
        database.userDao().updateUserFromPref(token, mobile)
    }

    override fun saveTrialInfo(trialEntity: TrialEntity) {
        database.trialDao().saveUserTrialInfo(trialEntity)
    }

    override fun updateTrialInfo(trialEntity: TrialEntity) {
        database.trialDao().updateUserTrialInfo(trialEntity)
    }

    override fun updateFreePackageInfo(
        user: String,
        usedFreePackage: Boolean,
        freePackageEndTime: Long
    ) {
        database.trialDao().updateFreePackageInfo(user, usedFreePackage, freePackageEndTime)
    }

    /**
     * The user-keyed overloads change only the remaining time, or the time and the state in the
     * three-argument form. The entity overload writes the whole TrialEntity.
     */
    override fun updateTrialInfo(user: String, remainingTime: Int) {
        database.trialDao().updateUserTrialInfo(user, remainingTime)
    }

    override fun getUserTrialEntity(user: String): TrialEntity {
        return database.trialDao().getUserTrialInfo(user)
    }

    override val allTrialEntities: List<TrialEntity> get() {
        return database.trialDao().getAllTrialEntities()
    }

    override fun updateTrialInfo(user: String, remainingTime: Int, trialState: Int) {
        database.trialDao().updateUserTrialInfo(user, remainingTime, trialState)
    }

    override fun getLocalLockedProducts(user: String): List<LockEntity> {
        return database.lockDao().getLockedProductList(user)
    }

    override fun getRating(productId: Int): RatingEntity? {
        return database.ratingDao().getRating(productId)
    }

    /**
     * New ratings and changed ratings are both saved through the DAO's insert.
     */
    override fun updateRating(ratingEntity: RatingEntity) {
        database.ratingDao().insert(ratingEntity)
    }

    override fun deleteLocalLockedProducts(user: String) {
        database.lockDao().deleteLockedProducts(user)
    }

    companion object {
        private var INSTANCE: UserLocalRepository? = null

        /**
         * The instance is created on the first call, and later calls ignore their database
         * argument and return that first instance.
         */
        fun getInstance(database: AppDatabase): UserLocalRepository {
            if (null == INSTANCE) {
                INSTANCE = UserLocalRepository(database)
            }
            return INSTANCE!!
        }
    }


}
