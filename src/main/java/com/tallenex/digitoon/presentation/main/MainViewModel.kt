/*
 * View model for the main screen that starts background work and server calls. Local database sync
 * and purchase consumption start only when a user repository is present, and the sync's disposable
 * is kept in compositeDisposable. Fetched categories reach observers through a single-fire event,
 * and retryFunction fetches them again. Requests send an empty token when there is no user
 * repository.
 */
package com.tallenex.digitoon.presentation.main

import android.app.Application
import android.util.Log
import com.tallenex.digitoon.data.impl.category.CategoryRepositoryImpl
import com.tallenex.digitoon.data.impl.log.LogRepositoryImpl
import com.tallenex.digitoon.data.impl.payment.PaymentRepositoryImpl
import com.tallenex.digitoon.data.impl.player.PlayerRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.EventLogModelGenerator
import com.tallenex.digitoon.data.model.FcmTokenModel
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.util.SingleLiveEvent
import com.tallenex.digitoon.util.extensions.encryptByAES
import okhttp3.ResponseBody
import org.json.JSONObject

class MainViewModel(
    userRepository: UserRepositoryImpl,
    private val categoryRepository: CategoryRepositoryImpl,
    private val playerRepository: PlayerRepositoryImpl,
    private val paymentRepository: PaymentRepositoryImpl,
    private val logRepository: LogRepositoryImpl
) : BaseViewModel(userRepository) {

    private val TAG = "MainViewModel"
    /**
     * Holds the helper from the latest consumeLastUnconsumedPurchase call.
     * disposeIabHelperInstance disposes the stored one and does nothing while it is null.
     */
    var iabConsumeUtilInstance: IabConsumeUtil? = null
    /**
     * Receives the fetched list, or an empty list on error, so observers get a value after every
     * fetch.
     */
    val categories = SingleLiveEvent<List<Category>>()

    fun startSyncLocalData(context: Application) {
        Log.d(TAG, "startSyncLocalData")
        userRepository?.let {
            compositeDisposable.add(SyncDatabaseUtil(context, it, playerRepository).start())
        }
    }

    fun consumeLastUnconsumedPurchase(context: Application) {
        userRepository?.let { userRepo ->
            iabConsumeUtilInstance = IabConsumeUtil(context, paymentRepository, userRepo)
            iabConsumeUtilInstance?.start()
        }
    }

    fun disposeIabHelperInstance() {
        iabConsumeUtilInstance?.dispose()
    }

    fun getAllCategories() {
        val token = userRepository?.token ?: ""
        // The result comes back through the callback, and this call is not added to
        // compositeDisposable.
        categoryRepository.getCategoriesList(0, token, object : ApiResult<List<Category>> {
            override fun onSuccess(result: List<Category>) {
                categories.value = result
            }

            override fun onError(error: ApiError) {
                categories.value = ArrayList()
            }
        })
    }

    fun logFcmToken(fcmTokenModel: FcmTokenModel) {
        // The returned disposable goes into compositeDisposable alongside the sync work. Both
        // callbacks ignore the outcome.
        compositeDisposable.add(logRepository.logFcmToken(
            fcmTokenModel,
            object : ApiResult<ResponseBody> {
                override fun onSuccess(result: ResponseBody) {

                }

                override fun onError(error: ApiError) {

                }
            }))
    }

    fun openAppLogEvent(serverTime: Long) {
        val eventModelGenerator = EventLogModelGenerator()

        // Converts milliseconds to whole seconds, so 12_345 becomes 12. toInt wraps once the
        // seconds exceed the Int range.
        val cTimeSec = (serverTime / 1000).toInt()
        // The map is serialized to JSON such as {"t":12,"e":1}, with key order following the
        // HashMap.
        val hashMap = hashMapOf("t" to cTimeSec, "e" to 1)
        val gson = JSONObject(hashMap as Map<*, *>).toString()

        // Base64 output of the cipher may contain line breaks
        val encryptData =
            gson.encryptByAES("AES_KEY_PLACEHOLDER").replace("\n", "")
        // The event is generated under the name OPEN_APP and carries the encrypted payload.
        val generateEventLogModel =
            eventModelGenerator.generate("OPEN_APP", encryptData)

        val token = userRepository?.token ?: ""

        // Sent with a leading argument of 1 and the token, which may be empty. The outcome is only
        // logged.
        logRepository.logEvent(1,
            generateEventLogModel, token,
            object : ApiResult<ResponseBody> {
                override fun onError(error: ApiError) {
                    Log.d("OpenApp Log Event", "Failed")
                }

                override fun onSuccess(result: ResponseBody) {
                    Log.d("OpenApp Log Event", "Successful")

                }
            })
    }

    /**
     * Retrying reloads only the categories.
     */
    override fun retryFunction() {
        getAllCategories()
    }
}
