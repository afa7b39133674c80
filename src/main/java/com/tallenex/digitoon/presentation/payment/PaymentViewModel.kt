/*
 * Runs the payment screen. It loads package and operator lists, drives the IPayment provider
 * through initialization and purchase, and publishes each outcome through LiveData fields. A
 * purchase runs in this order: initializePurchase, then startPayment after initialization
 * succeeds, then a server consume call chosen by purchase type, then iabConsume, and finally
 * onPaymentSuccess or onPaymentFailure, each of which releases iPayment. Every network call adds
 * its disposable to compositeDisposable and sends the user's token, or an empty string when
 * userRepository is null. Most requests show the progress bar before the call and hide it in the
 * callback.
 */
package com.tallenex.digitoon.presentation.payment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.tallenex.browser.BrowserContractor
import com.tallenex.browser.BrowserFragment
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.CardToCardBody
import com.tallenex.digitoon.data.model.CardToCardResponse
import com.tallenex.digitoon.data.model.VandarBank
import com.tallenex.digitoon.data.model.payment.Operator
import com.tallenex.digitoon.data.model.payment.OperatorPackage
import com.tallenex.digitoon.data.model.payment.Package
import com.tallenex.digitoon.data.model.payment.PaymentErrorModel
import com.tallenex.digitoon.data.model.payment.ProductPackage
import com.tallenex.digitoon.data.model.payment.browser.MetrixEventBody
import com.tallenex.digitoon.data.model.payment.free.BankFreePackageBody
import com.tallenex.digitoon.data.model.payment.free.FreeConsumptionResponse
import com.tallenex.digitoon.data.model.payment.iab.BazarConsumeBody
import com.tallenex.digitoon.data.model.payment.iab.CharkhuneConsumeBody
import com.tallenex.digitoon.data.model.payment.iab.MyketConsumeBody
import com.tallenex.digitoon.data.model.payment.iab.Purchase
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.repository.PaymentRepository
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.presentation.payment.base.IPayment
import com.tallenex.digitoon.presentation.payment.base.PaymentCallback
import com.tallenex.digitoon.util.SingleLiveEvent
import ir.hamsaa.persiandatepicker.util.PersianCalendar
import okhttp3.ResponseBody

/**
 * Network calls and stored Metrix data come from repository; userRepository goes to BaseViewModel,
 * whose userRepository property supplies the token, mobile and trial updates used here.
 */
class PaymentViewModel(
    private val repository: PaymentRepository,
    userRepository: UserRepositoryImpl
) : BaseViewModel(userRepository) {

    /**
     * The provider for the current purchase flow. Each method that uses it reads it at call time
     * and does nothing when it is null. It is released whenever the flow ends in success, error or
     * cancel.
     */
    var iPayment: IPayment? = null
    var selectedSku: ProductPackage? = null
    var selectedOperator: OperatorPackage? = null
    val productWithFilesProductPackage: SingleLiveEvent<List<ProductPackage>> = SingleLiveEvent()
    /**
     * Set by getPaymentPackages, getUserRescuePackages and getDiscountPackages, so the response
     * that arrives last wins. The first two set null on error; discount errors leave it unchanged.
     */
    val packages: SingleLiveEvent<Package?> = SingleLiveEvent<Package?>()
    /**
     * Holds the operator list from getPaymentOperators, or null when that request fails.
     */
    val operators: SingleLiveEvent<Operator?> = SingleLiveEvent<Operator?>()
    /**
     * Set to true by onPaymentSuccess and false by onPaymentFailure, each time after iPayment has
     * been released.
     */
    val isPaymentSuccessful: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    /**
     * Takes one of three values: the server's detail text when the free subscription was already
     * consumed, "consumeSuccess", or "serverError".
     */
    var freeConsumeResponse: MutableLiveData<String?> = MutableLiveData<String?>()
    /**
     * Holds the server response on success; on failure it holds a response built from the error
     * message with false, so observers handle a single type.
     */
    var cardToCardResponse: MutableLiveData<CardToCardResponse?> = MutableLiveData()
    var cardToCardSelectedDate: MutableLiveData<PersianCalendar> = MutableLiveData()
    var cardToCardSelectedDateStringFormat: MutableLiveData<String?> = MutableLiveData()
    /**
     * Receives the Bazar consume body when server verification fails for any reason other than
     * USED_BY_OTHER_USER; the body can be passed to consumeBazarPurchase again.
     */
    var failedConsumeBody: MutableLiveData<BazarConsumeBody> = MutableLiveData()
    /**
     * Carries the server error message from the two discount calls; these errors skip
     * handleApiErrorResponse.
     */
    var discountErrorMessage: SingleLiveEvent<String?> = SingleLiveEvent()
    /**
     * Updated only on success; a failed request leaves the previous list in place.
     */
    var vandarBanks: MutableLiveData<List<VandarBank>> = MutableLiveData()

    /**
     * Requests packages for the given operator, product and root categories. On error the snackbar
     * comes from handleApiErrorResponse and packages receives null, so observers see the failure
     * too.
     */
    fun getPaymentPackages(
        operatorName: String = "BAZAR",
        isWowPackage: Boolean,
        productId: Int?,
        rootCategoryIds: List<Int>?
    ) {
        Log.d(
            TAG,
            "getPaymentPackages(): operatorName = " + operatorName + ", productId = " + productId + ", finalOperatorName = " + operatorName
        )
        showProgressBar()
        // The disposable is added to compositeDisposable, which BaseViewModel owns; the same
        // pattern holds for every request below.
        compositeDisposable.add(
            repository.getPackage(
                operatorName,
                productId,
                rootCategoryIds,
                userRepository?.token ?: "",
                object : ApiResult<Package> {
                    override fun onSuccess(result: Package) {
                        Log.d(TAG, "onSuccess() called with: result = " + result)
                        hideProgressBar()
                        packages.setValue(result)
                    }

                    override fun onError(apiError: ApiError?) {
                        Log.d(TAG, "onError() called with: apiError = " + apiError?.message)
                        hideProgressBar()
                        handleApiErrorResponse(apiError)
                        packages.setValue(null)
                    }
                })
        )
    }

    /**
     * Works like getPaymentPackages but returns operators, publishing to operators and setting
     * null on error.
     */
    fun getPaymentOperators(
        operatorName: String = "BAZAR",
        isWowPackage: Boolean,
        productId: Int?,
        rootCategoryIds: List<Int>?
    ) {
        Log.d(
            TAG,
            "getPaymentOperators(): operatorName = " + operatorName + ", productId = " + productId + ", finalOperatorName = " + operatorName
        )
        showProgressBar()
        compositeDisposable.add(
            repository.getOperator(
                operatorName,
                productId,
                rootCategoryIds,
                userRepository?.token ?: "",
                object : ApiResult<Operator> {
                    override fun onSuccess(result: Operator) {
                        Log.d(TAG, "onSuccess() called with: result = " + result)
                        hideProgressBar()
                        operators.setValue(result)
                    }

                    override fun onError(apiError: ApiError?) {
                        Log.d(TAG, "onError() called with: apiError = " + apiError?.message)
                        hideProgressBar()
                        handleApiErrorResponse(apiError)
                        operators.setValue(null)
                    }
                })
        )
    }

    /**
     * Loads rescue packages for storeId and publishes them to the same packages field as
     * getPaymentPackages, with the same null-on-error rule.
     */
    fun getUserRescuePackages(storeId: String, operatorName: String = "BAZAR") {
        Log.d(
            TAG,
            "getUserRescuePackages() called with: storeId = " + storeId + ", operatorName = " + operatorName
        )
        showProgressBar()
        compositeDisposable.add(
            repository.getUserRescue(
                storeId,
                operatorName,
                userRepository?.token ?: "",
                object : ApiResult<Package> {
                    override fun onSuccess(result: Package) {
                        Log.d(TAG, "onSuccess() called with: result = " + result)
                        hideProgressBar()
                        packages.setValue(result)
                    }

                    override fun onError(apiError: ApiError?) {
                        Log.d(TAG, "onError() called with: apiError = " + apiError?.message)
                        hideProgressBar()
                        handleApiErrorResponse(apiError)
                        packages.setValue(null)
                    }
                })
        )
    }

    /**
     * Verifies a Bazar purchase on the server before it is consumed in the store. On success,
     * iabConsume does the local consume and hides the progress bar. On error, USED_BY_OTHER_USER
     * shows its own message; any other status publishes body to failedConsumeBody.
     */
    fun consumeBazarPurchase(body: BazarConsumeBody) {
        Log.d(TAG, "consumeBazarPurchase() called with: body = " + body)
        showProgressBar()
        compositeDisposable.add(
            repository.consumeBazarPurchase(
                body,
                userRepository?.token ?: "",
                object : ApiResult<ResponseBody> {
                    override fun onSuccess(data: ResponseBody?) {
                        Log.d(TAG, "consumeBazarPurchase onSuccess() called with: data = " + data)
                        hideConnectionError()
                        // The progress bar shown above stays visible until iabConsume hides it at
                        // its start.
                        iabConsume(body.productSku)
                    }

                    override fun onError(apiError: ApiError?) {
                        Log.d(TAG, "consumeBazarPurchase onError() called with: apiError = " + apiError)
                        hideProgressBar()
                        if (apiError!!.status === ApiError.ErrorStatus.USED_BY_OTHER_USER) {
                            snackbarMessageResource.setValue(R.string.used_by_other_user)
                        } else {
                            failedConsumeBody.setValue(body)
                        }
                    }
                })
        )
    }

    /**
     * Follows the same server-then-store flow as the Bazar call. On error it releases iPayment
     * first, shows the used-by-other-user message for that status, and hands any other status to
     * handleApiErrorResponse.
     */
    private fun consumeMyketPurchase(body: MyketConsumeBody) {
        Log.d(TAG, "consumeMyketPurchase() called with: body = " + body)
        showProgressBar()
        compositeDisposable.add(
            repository.consumeMyketPurchase(
                body,
                userRepository?.token ?: "",
                object : ApiResult<ResponseBody> {
                    override fun onSuccess(data: ResponseBody?) {
                        Log.d(TAG, "consumeMyketPurchase onSuccess() called with: data = " + data)
                        hideConnectionError()
                        iabConsume(body.productSku)
                    }

                    override fun onError(apiError: ApiError?) {
                        Log.d(TAG, "consumeMyketPurchase onError() called with: apiError = " + apiError)
                        hideProgressBar()
                        if (iPayment != null) {
                            iPayment!!.release()
                        }
                        if (apiError!!.status === ApiError.ErrorStatus.USED_BY_OTHER_USER) {
                            snackbarMessageResource.setValue(R.string.used_by_other_user)
                        } else {
                            handleApiErrorResponse(apiError)
                        }
                    }
                })
        )
    }

    /**
     * Matches consumeMyketPurchase step for step, using the Charkhune body and repository call.
     */
    private fun consumeCharkhunePurchase(body: CharkhuneConsumeBody) {
        Log.d(TAG, "consumeCharkhunePurchase() called with: body = " + body)
        showProgressBar()
        compositeDisposable.add(
            repository.consumeCharkhunePurchase(
                body,
                userRepository?.token ?: "",
                object : ApiResult<ResponseBody> {
                    override fun onSuccess(data: ResponseBody?) {
                        Log.d(TAG, "consumeCharkhunePurchase onSuccess() called with: data = " + data)
                        hideConnectionError()
                        iabConsume(body.productSku)
                    }

                    override fun onError(apiError: ApiError?) {
                        Log.d(TAG, "consumeCharkhunePurchase onError() called with: apiError = " + apiError)
                        hideProgressBar()
                        if (iPayment != null) {
                            iPayment!!.release()
                        }
                        if (apiError!!.status === ApiError.ErrorStatus.USED_BY_OTHER_USER) {
                            snackbarMessageResource.setValue(R.string.used_by_other_user)
                        } else {
                            handleApiErrorResponse(apiError)
                        }
                    }
                })
        )
    }

    /**
     * Sends the stored event without a progress bar. Both outcomes are only logged, so it never
     * changes UI state or blocks a purchase.
     */
    private fun sendMetrixEventOnBankPayment(metrixEventBody: MetrixEventBody) {
        compositeDisposable.add(
            repository.sendMetrixEvent(
                userRepository?.token ?: "",
                metrixEventBody,
                object : ApiResult<ResponseBody> {
                    override fun onSuccess(data: ResponseBody?) {
                        Log.d(TAG, "onSuccess() called with: data = " + data)
                    }

                    override fun onError(apiError: ApiError?) {
                        Log.d(TAG, "onError() called with: apiError = " + apiError)
                    }
                })
        )
    }

    /**
     * Claims a bank free subscription and turns the response into one of the three
     * freeConsumeResponse strings. If the success body is null, only the progress bar is hidden.
     */
    fun consumeFreeSubscription(body: BankFreePackageBody) {
        showProgressBar()
        compositeDisposable.add(
            repository.consumeBankFreeSub(
                body,
                userRepository?.token ?: "",
                object : ApiResult<FreeConsumptionResponse> {
                    override fun onSuccess(data: FreeConsumptionResponse?) {
                        hideProgressBar()
                        if (data != null) {
                            // The detail text must match exactly. Any other detail falls through
                            // to the consumed flag. For example, detail "ok" with consumed null
                            // gives "serverError".
                            if (data.detail == "free subscription already consumed.") {
                                freeConsumeResponse.setValue(data.detail)
                            } else if (data.consumed == true) {
                                freeConsumeResponse.setValue("consumeSuccess")
                            } else {
                                freeConsumeResponse.setValue("serverError")
                            }
                        }
                    }

                    override fun onError(apiError: ApiError?) {
                        hideProgressBar()
                        handleApiErrorResponse(apiError)
                        freeConsumeResponse.setValue("serverError")
                    }
                })
        )
    }

    /**
     * Submits a card-to-card transfer and always writes cardToCardResponse, whether the call
     * succeeds or fails.
     */
    fun sendCardToCard(body: CardToCardBody) {
        showProgressBar()
        compositeDisposable.add(
            repository.sendCardToCard(
                body,
                userRepository?.token ?: "",
                object : ApiResult<CardToCardResponse> {
                    override fun onSuccess(data: CardToCardResponse?) {
                        hideProgressBar()
                        cardToCardResponse.setValue(data)
                    }

                    override fun onError(apiError: ApiError?) {
                        hideProgressBar()
                        cardToCardResponse.setValue(CardToCardResponse(apiError?.message, false))
                    }
                })
        )
    }

    /**
     * Fetches the banks Vandar supports. Errors only hide the progress bar and show no message.
     */
    fun getVandarAvailableBanks() {
        showProgressBar()
        compositeDisposable.add(
            repository.getVandarAvailableBanks(
                userRepository?.token ?: "",
                object : ApiResult<List<VandarBank>> {
                    override fun onSuccess(result: List<VandarBank>) {
                        vandarBanks.setValue(result)
                        hideProgressBar()
                    }

                    override fun onError(apiError: ApiError?) {
                        hideProgressBar()
                    }
                })
        )
    }

    /**
     * Starts a purchase with the current provider. The Metrix event call is asynchronous and is
     * not awaited, so initialization starts right away. A null paymentType skips the event. If
     * iPayment is null, nothing beyond the event happens.
     */
    fun initializePurchase(paymentType: Int?, discountCode: String, payload: String) {
        // Bank payment types send the stored Metrix event first
        if (paymentType == 2 || paymentType == 16) {
            val metrixDataFromSharedPref: MetrixEventBody? = repository.getMetrixDataFromSharedPref()
            if (metrixDataFromSharedPref != null) {
                sendMetrixEventOnBankPayment(metrixDataFromSharedPref)
            }
        }
        // The local copy ties both callbacks to the provider that was initialized, even if
        // iPayment is reassigned in the meantime.
        val payment = iPayment
        if (payment != null) {
            Log.d(TAG, "initializePurchase: ")
            payment.initialization(
                userRepository?.token ?: "",
                userRepository?.mobile ?: "",
                discountCode,
                object : PaymentCallback<String?, PaymentErrorModel> {
                    // Success moves on to startPayment, which reads iPayment again rather than
                    // using this copy.
                    override fun onSuccess(t: String?) {
                        Log.d(TAG, "onSuccess() called with: t = " + t)
                        startPayment()
                    }

                    override fun onError(e: PaymentErrorModel) {
                        Log.d(TAG, "onError() called with: e = " + e.errorMessage)
                        snackbarMessageResource.setValue(e.errorMessage)
                        // Initialization failure ends the flow here without touching
                        // isPaymentSuccessful.
                        payment.release()
                    }
                },
                payload
            )
        }
    }

    /**
     * Runs the provider's purchase step. On success it records the success event and updates trial
     * info before any server verification. It then picks the consume call by paymentType: 5 goes
     * to Charkhune, 8 to Bazar, 22 to Myket. A non-null purchase of any other type matches no
     * branch, so nothing more happens here.
     */
    private fun startPayment() {
        val payment = iPayment
        if (payment != null) {
            Log.d(TAG, "startPayment: ")
            payment.startPurchase(object : PaymentCallback<Purchase?, PaymentErrorModel> {
                override fun onSuccess(t: Purchase?) {
                    Log.d(TAG, "startPayment onSuccess() called with: t = " + t)
                    payment.setSuccessEvent(userRepository?.token ?: "")
                    updateTrialInfoAfterPayment()
                    if (t != null) {
                        Log.d(TAG, "purchase: " + t.paymentType)
                        // Store purchases are verified on the server before being consumed
                        when (t.paymentType) {
                            5 -> consumeCharkhunePurchase(consumeCharhuneBodyMapper(t))
                            8 -> consumeBazarPurchase(consumeBazarBodyMapper(t))
                            22 -> consumeMyketPurchase(consumeMyketBodyMapper(t))
                        }
                    } else {
                        // A null purchase needs no consume, so it is treated as complete straight
                        // away.
                        onPaymentSuccess()
                    }
                }

                override fun onError(e: PaymentErrorModel) {
                    Log.d(TAG, "startPayment onError() called with: e = " + e.errorMessage)
                    // Error and cancel record different provider events. Both show the message and
                    // release the provider without setting isPaymentSuccessful.
                    payment.setFailureEvent(e.errorCode)
                    snackbarMessageResource.setValue(e.errorMessage)
                    payment.release()
                }

                override fun onCancel(e: PaymentErrorModel) {
                    Log.d(TAG, "startPayment onCancel() called with: e = " + e.errorMessage)
                    // errorCode goes to the cancel event and errorMessage to the snackbar, as in
                    // onError.
                    payment.setCancelEvent(e.errorCode)
                    snackbarMessageResource.setValue(e.errorMessage)
                    payment.release()
                }
            })
        }
    }

    /**
     * Consumes sku in the store SDK after server verification and decides the final result:
     * onPaymentSuccess or onPaymentFailure. All three consume paths share it, despite the Bazar
     * wording in the logs. With a null iPayment, only the progress bar is hidden.
     */
    private fun iabConsume(sku: String) {
        hideProgressBar()
        if (iPayment != null) {
            iPayment!!.consume(sku, object : PaymentCallback<Purchase?, PaymentErrorModel> {
                override fun onSuccess(t: Purchase?) {
                    Log.d(TAG, "consumeBazarSdk onSuccess() called with: t = " + t)
                    onPaymentSuccess()
                }

                override fun onError(e: PaymentErrorModel) {
                    Log.d(TAG, "consumeBazarSdk onError() called with: e = " + e)
                    onPaymentFailure(e.errorMessage)
                }
            })
        }
    }

    /**
     * Loads the packages a discount code unlocks, always with the "BAZAR" operator. Success
     * replaces packages; failure sets only discountErrorMessage.
     */
    fun getDiscountPackages(discountCode: String) {
        showProgressBar()
        compositeDisposable.add(
            repository.getDiscountPackages("BAZAR",
                discountCode,
                userRepository?.token ?: "",
                object : ApiResult<Package> {
                    override fun onSuccess(result: Package) {
                        packages.setValue(result)
                        hideProgressBar()
                    }

                    override fun onError(apiError: ApiError?) {
                        discountErrorMessage.setValue(apiError?.message)
                        hideProgressBar()
                    }
                })
        )
    }

    /**
     * Redeems a discount for sku with no provider purchase. Success goes straight to
     * onPaymentSuccess, which still releases iPayment if one is set.
     */
    fun consumeDiscountPackage(discountCode: String, sku: String) {
        showProgressBar()
        compositeDisposable.add(
            repository.consumeDiscountPackage(
                discountCode,
                sku,
                userRepository?.token ?: "",
                object : ApiResult<ResponseBody> {
                    override fun onSuccess(result: ResponseBody) {
                        onPaymentSuccess()
                        hideProgressBar()
                    }

                    override fun onError(apiError: ApiError?) {
                        discountErrorMessage.setValue(apiError?.message)
                        hideProgressBar()
                    }
                })
        )
    }

    /**
     * Runs after every successful startPurchase, before the consume calls. It passes the user's
     * identifier with the fixed values 0 and 1, and does nothing if userRepository is null.
     */
    private fun updateTrialInfoAfterPayment() {
        val user = userRepository
        if (user != null) {
            Log.d(TAG, "updateTrialInfoAfterPayment: ")
            user.updateTrialInfo(user.userMobileOrEmailOrId, 0, 1)
        }
    }

    /**
     * The order is message, then release, then the success event, so the provider is already freed
     * when observers react to true.
     */
    private fun onPaymentSuccess() {
        Log.d(TAG, "onPaymentSuccess: ")
        snackbarMessageResource.setValue(R.string.buy_purchase_successfully_done)
        if (iPayment != null) {
            iPayment!!.release()
        }
        isPaymentSuccessful.setValue(true)
    }

    /**
     * msg is a string resource id taken from PaymentErrorModel.errorMessage and shown as the
     * snackbar text before false is emitted.
     */
    private fun onPaymentFailure(msg: Int) {
        Log.d(TAG, "onPaymentFailure() called with: msg = " + msg)
        snackbarMessageResource.setValue(msg)
        if (iPayment != null) {
            iPayment!!.release()
        }
        isPaymentSuccessful.setValue(false)
    }


    override fun retryFunction() {
        //No Action
    }

    /**
     * Builds a banner browser with the address bar shown and an Authorization header holding the
     * token, which is empty without a user. The dg_id value is read from the database at call
     * time. The flavor and version values are fixed. The callback is attached after build, on the
     * returned fragment.
     */
    fun createBrowserFragmentForBanners(url: String, callback: BrowserContractor): BrowserFragment {
        val builder: BrowserFragment.Builder = BrowserFragment.Builder(url).showAddressBar(true)
        val headers: HashMap<String?, String> = HashMap<String?, String>()
        headers.put(
            "Authorization", userRepository?.token ?: ""
        )
        val params: HashMap<String?, String> = HashMap<String?, String>()
        params.put("dg_id", Injection.provideDatabase().userDao().getDGId())
        params.put("flavor", "bazarProductionBase")
        params.put("version", "59099")
        val browserFragment: BrowserFragment = builder.setRequestHeader(headers).setQueryParams(params).build()
        browserFragment.setActionListener(callback)
        return browserFragment
    }

    /**
     * Passes sku in two positions, together with fixed version values.
     */
    private fun consumeBazarBodyMapper(purchase: Purchase): BazarConsumeBody {
        return BazarConsumeBody(
            purchase.getItemType(),
            purchase.getPackageName(),
            purchase.sku,
            purchase.getToken(),
            purchase.sku,
            59099,
            "5.90.99-b"
        )
    }

    /**
     * Unlike the Bazar and Charkhune bodies, this one carries the developer payload and no item
     * type.
     */
    private fun consumeMyketBodyMapper(purchase: Purchase): MyketConsumeBody {
        return MyketConsumeBody(
            purchase.getPackageName(),
            purchase.sku,
            purchase.getToken(),
            purchase.getDeveloperPayload(),
            59099,
            "5.90.99-b"
        )
    }

    /**
     * Has the same field layout as the Bazar body, including sku passed twice and the fixed
     * version values.
     */
    private fun consumeCharhuneBodyMapper(purchase: Purchase): CharkhuneConsumeBody {
        return CharkhuneConsumeBody(
            purchase.getItemType(),
            purchase.getPackageName(),
            purchase.sku,
            purchase.getToken(),
            purchase.sku,
            59099,
            "5.90.99-b"
        )
    }

    /**
     * Maps a status to the user response: timeout and internal errors show the server error, the
     * parent time limit shows its own message, and UNAUTHORIZED triggers refreshToken with no
     * message. Any other status, including a null apiError, shows the internet connection message.
     */
    override fun handleApiErrorResponse(apiError: ApiError?, showConnectionError: Boolean?, showDefualtErrorMessage: Boolean?) {
        when (apiError?.status) {
            ApiError.ErrorStatus.TIMEOUT, ApiError.ErrorStatus.INTERNAL_ERROR -> snackbarMessageResource.setValue(
                R.string.server_error
            )

            ApiError.ErrorStatus.PARENT_RULE_TIME_LIMIT -> snackbarMessageResource.setValue(R.string.time_limit_error)
            ApiError.ErrorStatus.UNAUTHORIZED -> refreshToken()
            else -> snackbarMessageResource.setValue(R.string.error_internet_connection)
        }
    }

    /**
     * Reports a payment redirect for sku. Both callbacks discard the result, and no progress bar
     * is shown, so UI state never changes.
     */
    fun sendPaymentRedirectApi(sku: String, paymentType: Int, payload: String) {
        compositeDisposable.add(
            repository.sendPaymentRedirectApi(sku,
                paymentType,
                payload,
                userRepository?.token ?: "",
                object : ApiResult<ResponseBody> {
                    override fun onSuccess(data: ResponseBody) {
                    }

                    override fun onError(apiError: ApiError?) {
                    }
                })
        )
    }

    /**
     * TAG is the log tag for every Log.d call in this view model.
     */
    private companion object {
        private const val TAG = "NewPaymentViewModel"
    }
}
