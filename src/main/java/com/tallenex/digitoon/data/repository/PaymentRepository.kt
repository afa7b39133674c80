/*
 * Contract for purchases. It reads stored MetrixEventBody data and loads packages and operators
 * for an operator name, optionally narrowed by product or root categories. It also covers payment
 * redirects, rescue and discount packages, the bank list, card-to-card transfers, free bank
 * subscriptions, and three store-specific purchase consumption calls. Every remote call requires a
 * token and returns a Disposable. Only getMetrixDataFromSharedPref returns its value directly.
 */
package com.tallenex.digitoon.data.repository

import com.tallenex.digitoon.data.model.CardToCardBody
import com.tallenex.digitoon.data.model.CardToCardResponse
import com.tallenex.digitoon.data.model.VandarBank
import com.tallenex.digitoon.data.model.payment.Operator
import com.tallenex.digitoon.data.model.payment.Package
import com.tallenex.digitoon.data.model.payment.browser.MetrixEventBody
import com.tallenex.digitoon.data.model.payment.free.BankFreePackageBody
import com.tallenex.digitoon.data.model.payment.free.FreeConsumptionResponse
import com.tallenex.digitoon.data.model.payment.iab.BazarConsumeBody
import com.tallenex.digitoon.data.model.payment.iab.CharkhuneConsumeBody
import com.tallenex.digitoon.data.model.payment.iab.MyketConsumeBody
import com.tallenex.digitoon.data.remote.ApiResult
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody

interface PaymentRepository {
    /**
     * May return null, so callers must check the result before passing it to sendMetrixEvent.
     */
    fun getMetrixDataFromSharedPref(): MetrixEventBody?

    fun getPackage(operatorName: String, productId: Int?,
                   rootCategoryIds: List<Int>?, token: String, callback: ApiResult<Package>): Disposable

    /**
     * Takes the same filters as getPackage: productId and rootCategoryIds are both nullable, so
     * either or both may be left out.
     */
    fun getOperator(operatorName: String, productId: Int?,
                    rootCategoryIds: List<Int>?, token: String, callback: ApiResult<Operator>): Disposable

    /**
     * The result is a raw ResponseBody, so the caller has to read any redirect data from it.
     */
    fun sendPaymentRedirectApi(sku: String, paymentType: Int, payload: String,
                               token: String, callback: ApiResult<ResponseBody>): Disposable

    fun getUserRescue(storeId: String, operatorName: String, token: String, callback: ApiResult<Package>): Disposable

    /**
     * A discountCode used here is passed again to consumeDiscountPackage together with the chosen
     * sku.
     */
    fun getDiscountPackages(operatorName: String, discountCode: String, token: String, callback: ApiResult<Package>): Disposable

    fun consumeDiscountPackage(discountCode: String, sku: String, token: String, callback: ApiResult<ResponseBody>): Disposable

    fun sendMetrixEvent(token: String, metrixEventBody: MetrixEventBody, callback: ApiResult<ResponseBody>): Disposable

    fun getVandarAvailableBanks(token: String, callback: ApiResult<List<VandarBank>>): Disposable

    fun sendCardToCard(body: CardToCardBody, token: String, callback: ApiResult<CardToCardResponse>): Disposable

    /**
     * Same signature as consumeBankFreeSub in KidsModeRepository and
     * ProductDetailRepository.DetailRemoteInterface.
     */
    fun consumeBankFreeSub(body: BankFreePackageBody, token: String, callback: ApiResult<FreeConsumptionResponse>): Disposable

    /**
     * The three consume methods differ only in body type, and each returns a raw ResponseBody.
     */
    fun consumeMyketPurchase(body: MyketConsumeBody, token: String, callback: ApiResult<ResponseBody>): Disposable

    fun consumeBazarPurchase(body: BazarConsumeBody, token: String, callback: ApiResult<ResponseBody>): Disposable

    fun consumeCharkhunePurchase(body: CharkhuneConsumeBody, token: String, callback: ApiResult<ResponseBody>): Disposable

}
