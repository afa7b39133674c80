/*
 * Loads a product for instant play and publishes it through productDetail. When the product has a
 * custom video configuration, its files are replaced with links built from that configuration. The
 * view model also loads file detail, file metadata and free-subscription results, and sends click
 * logs. Requests go through productRepository with the user token and report back through
 * ApiResult callbacks, which show and hide the progress bar via BaseViewModel helpers. Most
 * requests add their disposable to the shared compositeDisposable. For product detail, the call
 * path is loadProductDetail, then handleProductFiles, then extractVideoLink, then optionally
 * getCustomVideoLink. The selected product or file id and errorTag let retryFunction repeat the
 * load that failed.
 */
package com.tallenex.digitoon.presentation.instantplay

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.impl.productdetail.ProductDetailRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.FileMetaData
import com.tallenex.digitoon.data.model.HomeItemProductClickedRequestBody
import com.tallenex.digitoon.data.model.Homeitem
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.payment.free.BankFreePackageBody
import com.tallenex.digitoon.data.model.payment.free.FreeConsumptionResponse
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerType
import com.tallenex.digitoon.util.SingleLiveEvent
import com.tallenex.digitoon.util.helper.FirebaseEvent
import okhttp3.ResponseBody

open class InstantPlayViewModel(
    userRepository: UserRepositoryImpl,
    private val productRepository: ProductDetailRepositoryImpl
) : BaseViewModel(userRepository) {

    /**
     * Only the product and file detail error callbacks change this. Because P_DETAIL is the
     * default, a retry before any failure reloads selectedProduct.
     */
    enum class ErrorStatus { P_DETAIL, F_DETAIL }

    /**
     * Set true by apiIsCalling and false by apiCallOnSuccess and apiCallOnError.
     * consumeFreeSubscription and getFileMetaData leave it unchanged.
     */
    var isLoading = false
    var selectedProduct: Product? = null
    val productDetail = MutableLiveData<Product>()
    val fileDetail = MutableLiveData<File>()
    /**
     * Stays -1 until loadFileDetail runs. An F_DETAIL retry passes whatever value is stored here.
     */
    var selectedFileId: Int = -1
    var errorTag = ErrorStatus.P_DETAIL
    var freeConsumeResponse = MutableLiveData<String>()
    /**
     * handleProductFiles sets this false when there is no custom video. The "fix" path and a
     * non-empty "api" result set it true again.
     */
    var isCustomVideo = true
    var fileMetaData = SingleLiveEvent<FileMetaData>()
    /**
     * Parsed from customVideo.paramValue in extractVideoLink. It is null when paramValue is
     * missing or not an integer. It must be set before mapCustomLinksToFiles runs, because every
     * mapped File copies it.
     */
    var campaignId: Int? = null

    /**
     * A product with a null id is ignored entirely: no progress is shown and selectedProduct is
     * not updated.
     */
    fun loadProductDetail(product: Product) {
        product.id?.let {
            apiIsCalling()
            selectedProduct = product
            val userRepository = this.userRepository ?: return

            // For the two home sources, the row and item indices are appended. For example,
            // rowIndex 2 and itemIndex 5 give "<source>_2_5". Any other source is just its string
            // form, which is "null" when analyticSource is null.
            val analyticSource = if (arrayListOf(
                    FirebaseEvent.SOURCE.HOME_FRAGMENT,
                    FirebaseEvent.SOURCE.ROOT_CATEGORY_HOME_FRAGMENT
                ).contains(product.analyticSource)
            ) "${product.analyticSource}_${product.rowIndex}_${product.itemIndex}"
            else "${product.analyticSource}"

            val compositeDisposable = productRepository.getProductDetail(it, analyticSource,
                userRepository.token, object : ApiResult<Product> {
                    // Progress is hidden here, before handleProductFiles runs, so the "api" path
                    // shows progress again for its own request.
                    override fun onSuccess(data: Product) {
                        apiCallOnSuccess()
                        handleProductFiles(data)
                    }

                    override fun onError(apiError: ApiError) {
                        errorTag = ErrorStatus.P_DETAIL
                        apiCallOnError(apiError)
                    }
                })
            compositeDisposable.let { this.compositeDisposable.add(it) }
        }
    }

    /**
     * Without a custom video, the product's files are reversed in place and the product is
     * published. A null product is published as null.
     */
    private fun handleProductFiles(product: Product?) {
        product?.customJson?.customVideo?.let {
            extractVideoLink(product)
        } ?: run {
            isCustomVideo = false
            product?.files?.reverse()
            productDetail.value = product
        }
    }

    /**
     * requestType decides where the playable links come from.
     */
    private fun extractVideoLink(product: Product?) {
        product?.customJson?.customVideo?.let { customVideo ->
            // paramValue containts CamapignId
            campaignId = customVideo.paramValue?.toIntOrNull()
            when (customVideo.requestType) {
                "api" -> {
                    // In this branch productDetail is published only from the callback of
                    // getCustomVideoLink.
                    getCustomVideoLink(product)
                }
                "fix" -> {
                    isCustomVideo = true
                    // The product's own files are dropped. The single File points at fixUrl, or at
                    // an empty link when fixUrl is null.
                    product?.files?.clear()
                    product?.files?.addAll(
                        mapCustomLinksToFiles(
                            arrayListOf(
                                CustomLink(
                                    link = customVideo.fixUrl ?: ""
                                )
                            )
                        )
                    )
                    productDetail.value = product
                }
                else -> {
                    // An unknown requestType only shows the failure message. productDetail is not
                    // published, and the progress bar was already hidden by the product detail
                    // callback.
                    snackbarMessageResource.value = R.string.failed
                }
            }
        }
    }

    /**
     * Each CustomLink becomes a File with avFileId -1. controllerType 1 maps to VOD, 2 maps to
     * LIVE, and anything else maps to NOT_DEFINED. For example, a link with controllerType 2
     * yields a LIVE file carrying the current campaignId.
     */
    private fun mapCustomLinksToFiles(customLinks: List<CustomLink>): ArrayList<File> {
        val files = arrayListOf<File>()
        customLinks.forEach { customFile ->
            val file = File().apply {
                avFileId = -1
                avFileName = customFile.name
                file = customFile.link
                controllerType = when (customFile.controllerType) {
                    1 -> ControllerType.VOD
                    2 -> ControllerType.LIVE
                    else -> ControllerType.NOT_DEFINED
                }
                customLinkMessage = customFile.message
                customLinkProvider = customFile.provider
                customLinkCampaignId = campaignId
            }
            files.add(file)
        }
        return files
    }

    private fun getCustomVideoLink(product: Product?) {
        product?.customJson?.customVideo?.let { customVideo ->
            apiIsCalling()
            // If userRepository is null, an empty token is sent rather than aborting the request.
            productRepository.getCustomVideoLink(customVideo, this.userRepository?.token ?: "", object :
                ApiResult<List<CustomLink>> {
                override fun onSuccess(data: List<CustomLink>) {
                    // An empty list publishes the product with its original files and clears
                    // the loading state.
                    if (data.isNotEmpty()) {
                        product.files?.clear()
                        product.files?.addAll(mapCustomLinksToFiles(data))
                        productDetail.value = product
                        apiCallOnSuccess()
                        isCustomVideo = true
                    } else {
                        productDetail.value = product
                        apiCallOnSuccess()
                    }
                }

                // errorTag is not changed here, so a retry follows whichever tag was set last.
                override fun onError(apiError: ApiError) {
                    apiCallOnError(apiError)
                    handleApiErrorResponse(apiError)
                }
            })

        }

    }

    /**
     * selectedFileId is stored before the request so that retryFunction can repeat it after an
     * error.
     */
    fun loadFileDetail(fileId: Int) {
        apiIsCalling()
        selectedFileId = fileId
        val userRepository = this.userRepository ?: return

        val compositeDisposable = productRepository.getFileDetail(fileId, userRepository.token, object :
            ApiResult<File> {
            override fun onSuccess(data: File) {
                apiCallOnSuccess()
                fileDetail.value = data
            }

            override fun onError(apiError: ApiError) {
                errorTag = ErrorStatus.F_DETAIL
                apiCallOnError(apiError)
            }
        })

        compositeDisposable.let { this.compositeDisposable.add(it) }
    }

    /**
     * Product retries reuse the stored Product object rather than only its id. Nothing is retried
     * when selectedProduct is null.
     */
    override fun retryFunction() {
        showProgressBar()
        if (errorTag == ErrorStatus.P_DETAIL) {
            selectedProduct?.let { loadProductDetail(it) }
        } else if (errorTag == ErrorStatus.F_DETAIL) {
            loadFileDetail(selectedFileId)
        }
    }

    private fun apiIsCalling() {
        isLoading = true
        showProgressBar()
    }

    /**
     * Also clears any shown connection error, so a successful retry removes the error state.
     */
    private fun apiCallOnSuccess() {
        isLoading = false
        hideProgressBar()
        hideConnectionError()
    }

    /**
     * isLoading and the progress bar are reset before the error is handled, mirroring
     * apiCallOnSuccess.
     */
    private fun apiCallOnError(apiError: ApiError) {
        isLoading = false
        hideProgressBar()
        handleApiErrorResponse(apiError)
    }

    /**
     * The outcome reaches observers as one of three strings in freeConsumeResponse.
     */
    fun consumeFreeSubscription(body: BankFreePackageBody) {
        showProgressBar()
        val compositeDisposal = productRepository.consumeBankFreeSub(
            body = body,
            token = this.userRepository?.token ?: "",
            callback = object : ApiResult<FreeConsumptionResponse> {
                override fun onSuccess(data: FreeConsumptionResponse) {
                    hideProgressBar()
                    data?.let {
                        // The detail text is checked first, so an already-consumed reply publishes
                        // that text even when consumed is true. consumed true gives
                        // "consumeSuccess", and false or null gives "serverError".
                        freeConsumeResponse.value = when {
                            (it.detail == "free subscription already consumed.") -> {
                                it.detail
                            }
                            (it.consumed == true) -> "consumeSuccess"
                            else -> "serverError"
                        }

                    }
                }

                override fun onError(apiError: ApiError) {
                    hideProgressBar()
                    handleApiErrorResponse(apiError)
                    // Network errors also publish "serverError", so observers get a value on every
                    // completed request.
                    freeConsumeResponse.value = "serverError"
                }
            })
        this.compositeDisposable.add(compositeDisposal)
    }

    /**
     * The result is delivered through the fileMetaData event. Errors only go to
     * handleApiErrorResponse, and nothing is published to fileMetaData.
     */
    fun getFileMetaData(fileId: Int) {
        showProgressBar()
        val compositeDisposal = productRepository.getFileMetaData(
            fileId = fileId, token = this.userRepository?.token ?: "",
            callback = object : ApiResult<FileMetaData> {
                override fun onSuccess(data: FileMetaData) {
                    hideProgressBar()
                    fileMetaData.value = data
                }

                override fun onError(apiError: ApiError) {
                    hideProgressBar()
                    handleApiErrorResponse(apiError)
                }
            })
        this.compositeDisposable.add(compositeDisposal)
    }

    fun sendHomeItemProductClickedLog(
        product: Product,
        homeItem: Homeitem, rootCategoryId: Int, position: Int
    ) {
        // productPosition is one-based, so position 0 is sent as 1. The OS version joins release
        // and SDK, for example "13 - API33".
        val body = HomeItemProductClickedRequestBody(
            packageId = rootCategoryId, rowId = homeItem.id,
            abTestPosition = homeItem.position, abTestType = homeItem.rowMode,
            rowType = homeItem.rowType, rowTitle = homeItem.title,
            deviceOsVersion = Build.VERSION.RELEASE + " - API" + Build.VERSION.SDK_INT,
            deviceOsName = "Android", packageVersionCode = 59099,
            packageVersionName = "5.90.99-b",
            productApprovedAgeId = product.approvedAge,
            productId = product.id, productName = product.name,
            productPosition = position + 1,
            productTypeId = product.productType
        )
        // Both callbacks are empty, so the log's outcome never affects the UI or the loading
        // state.
        val compositeDisposable =
            productRepository.sendHomeItemProductClickedLog(body, object : ApiResult<ResponseBody> {
                override fun onSuccess(data: ResponseBody) {
                }

                override fun onError(apiError: ApiError) {

                }
            })
        this.compositeDisposable.add(compositeDisposable)
    }
}
