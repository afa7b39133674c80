/*
 * Drives the kids-mode screens: it loads a root category's tabs, each category's products page by
 * page, the home sub-categories, and product, file and file-metadata details. Each result is
 * published through LiveData or single-shot events for observers. Every request pairs a repository
 * call with an ApiResult callback and adds it to compositeDisposable. The product and detail loads
 * share isLoading and the progress and connection-error state through apiIsCalling,
 * apiCallOnSuccess and apiCallOnError. Failed loads record errorTag and keep their arguments in
 * fields, so retryFunction can repeat the last recorded failure.
 */
package com.tallenex.digitoon.presentation.kidsmode.category

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.tallenex.digitoon.data.impl.productdetail.ProductDetailRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.FileMetaData
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.payment.free.BankFreePackageBody
import com.tallenex.digitoon.data.model.payment.free.FreeConsumptionResponse
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.data.repository.KidsModeRepository
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.util.SingleLiveEvent
import com.tallenex.digitoon.util.helper.FirebaseEvent

class KidsModeViewModel(
    userRepository: UserRepositoryImpl,
    private val repository: KidsModeRepository,
    private val productRepository: ProductDetailRepositoryImpl
) : BaseViewModel(userRepository) {

    private val TAG = "KidsModeCategory"
    /**
     * Set by start; gives the inserted "all" tab its avatar, and a START retry passes it back into
     * start.
     */
    private var parentCategory: Category? = null
    var categoryList: MutableLiveData<List<Category>> = MutableLiveData()
    /**
     * Together with categoryOffset, keeps the arguments of the latest loadProductList call, so a
     * PRODUCTS retry asks for the same page again.
     */
    var categoryId: Int = 0
    var categoryOffset: Int = 0
    var itemList: MutableLiveData<ArrayList<Product>> = MutableLiveData()
    var subCategories: MutableLiveData<List<Category>> = MutableLiveData()
    var homeItemUrl: MutableLiveData<String> = MutableLiveData()
    /**
     * Turned on by apiIsCalling and off by either callback helper. Only loadProductList and the
     * detail loads go through apiIsCalling.
     */
    var isLoading = false
    var isHomeLastPage = false
    /**
     * Set from each page's size against the limit of 24: a page of 10 gives true, while a full
     * page of 24 keeps it false even if no more items follow.
     */
    var isProductLastPage = false

    /**
     * True when the delivered page was requested with offset 0, and false for any later page.
     */
    var isNotFromLoadMore: MutableLiveData<Boolean> = MutableLiveData()

    //LiveData
    val productDetail: SingleLiveEvent<Product> = SingleLiveEvent()
    /**
     * Filled by getCategoryRandomProduct with the product's files already reversed.
     */
    val categoryRandomProduct: SingleLiveEvent<Product> = SingleLiveEvent()
    val fileDetail: SingleLiveEvent<File> = SingleLiveEvent()

    enum class ErrorStatus {
        START, HOME, PRODUCTS, P_DETAIL, F_DETAIL
    }

    /**
     * Kept for retries: selectedProduct for P_DETAIL, and selectedFileId for F_DETAIL.
     * selectedFileId stays -1 until loadFileDetail runs.
     */
    var selectedProduct: Product? = null
    var selectedFileId = -1

    var isLock = MutableLiveData<Boolean>()
    /**
     * Starts at START, so a retry before any recorded failure reloads the tabs. Only home,
     * product-list and detail failures change it. Tab-list and random-product failures leave the
     * previous value in place.
     */
    var errorTag = ErrorStatus.START
    /**
     * Receives the server's detail text for an already consumed subscription, "consumeSuccess", or
     * "serverError".
     */
    var freeConsumeResponse = MutableLiveData<String>()

    var fileMetaData = SingleLiveEvent<FileMetaData>()


    /**
     * With a null category only the field is cleared, and no request is sent.
     */
    fun start(rootCategory: Category?) {
        parentCategory = rootCategory
        rootCategory?.let {
            loadCategoryList(it.id)
        }
    }

    fun getCategoryRandomProduct(categoryId: Int){
        showProgressBar()
        val result = object : ApiResult<Product> {
            override fun onSuccess(data: Product?) {
                apiCallOnSuccess()
                // Reverses the files list in place, so observers get the files in the opposite of
                // the server's order. A null product is still published.
                data?.files?.reverse()
                categoryRandomProduct.value = data
            }

            override fun onError(apiError: ApiError) {
                apiCallOnError(apiError)
            }
        }

        compositeDisposable.add(repository.getCategoryRandomProduct(categoryId, userRepository?.token ?: "", result))
    }



    //     load categories in category fragment - tabs
    private fun loadCategoryList(rootCategoryId: Int) {
        Log.d("retryCheck", "loadCategoryList: ")
        showProgressBar()
        val result = object : ApiResult<List<Category>> {
            override fun onSuccess(data: List<Category>) {
                apiCallOnSuccess()
                // An empty list leaves the screen without tabs and items; only the copy of the
                // first entry is marked selected, the rest keep their own flag.
                val myHome = data.toMutableList().firstOrNull()?.copy(isSelected = true) ?: return
                // first tab becomes the home tab, followed by an "all" entry
                categoryList.value = data.toMutableList().also {
                    it[0] = myHome
                    // For a response [A, B], the published list is [A with isSelected true, all,
                    // B].
                    it.add(
                        1, Category(
                            avatar = parentCategory?.avatar,
                            id = 746,
                            title = "همه"
                        )
                    )
                }
                // The early return above guarantees the list is non-empty here, so first() is the
                // home tab and its first page loads at once.
                loadProductList(categoryList.value!!.first().id, 0)
            }

            override fun onError(apiError: ApiError) {
                apiCallOnError(apiError)
            }
        }
        compositeDisposable.add(
            repository.getCategoriesList(
                rootCategoryId = rootCategoryId,
                token =  userRepository?.token ?: "",
                callback = result
            )
        )
    }

    // load items in home fragment
    fun loadKidsModeHomeItems(rootCategoryId: Int) {

        showProgressBar()

        val result = object : ApiResult<List<Category>> {
            override fun onSuccess(data: List<Category>) {
                apiCallOnSuccess()
                // Publishes the raw list, without the home and "all" rewriting that
                // loadCategoryList applies.
                subCategories.value = data
            }

            override fun onError(apiError: ApiError) {
                errorTag = ErrorStatus.HOME

                apiCallOnError(apiError)
            }
        }
        compositeDisposable.add(
            repository.getCategoriesList(
                rootCategoryId = rootCategoryId,
                token =  userRepository?.token ?: "",
                callback = result
            )
        )
    }

    // load items in category fragment - products
    fun loadProductList(categoryId: Int, offset: Int) {
        Log.d(TAG, "loadProductList:  $categoryId  $offset")
        apiIsCalling()
        this.categoryId = categoryId
        this.categoryOffset = offset
        val result = object : ApiResult<List<Product>> {
            override fun onSuccess(data: List<Product>) {
                apiCallOnSuccess()
                // Reads the offset stored by the call: offset 0 gives true, and any later offset
                // gives false.
                isNotFromLoadMore.value = (categoryOffset == 0)
                // Each response replaces itemList with only that page. Pages are not accumulated
                // here.
                itemList.value = ArrayList(data)
                isProductLastPage = data.size < 24
                Log.d(TAG, "onSuccess: ${data.size} $isProductLastPage")
            }

            override fun onError(apiError: ApiError) {
                Log.d(TAG, "onError: ${apiError.message}")
                errorTag = ErrorStatus.PRODUCTS
                apiCallOnError(apiError)
            }
        }
        compositeDisposable.add(
            repository.getProductList(
                categoryId = categoryId,
                limit = 24,
                offset = offset,
                token =   userRepository!!.token,
                callback = result
            )
        )
    }

    //load product detail
    fun loadProductDetail(product: Product) {
        // A product without an id does nothing at all.
        product.id?.let { productId ->
            apiIsCalling()
            // Stored before the request so that a P_DETAIL retry can pass the same product again.
            this.selectedProduct = product
            if (userRepository == null) return@let
            val result = object : ApiResult<Product> {
                override fun onSuccess(data: Product?) {
                    apiCallOnSuccess()
                    data?.files?.reverse()
                    productDetail.value = data
                    // Success clears any lock flag left by an earlier locked product.
                    isLock.value = false
                }

                override fun onError(apiError: ApiError?) {
                    // A parental-rule lock counts as a normal outcome: the error UI is cleared and
                    // isLock becomes true, and no P_DETAIL retry is recorded.
                    if (apiError?.status == ApiError.ErrorStatus.PARENT_RULE_PRODUCT_LOCK) {
                        hideConnectionError()
                        apiCallOnSuccess()
                        isLock.value = true
                        Log.d("PARENT_RULE", apiError.message.toString())
                    } else {
                        errorTag = ErrorStatus.P_DETAIL
                        apiCallOnError(apiError)
                    }
                }
            }
            compositeDisposable.add(repository.getProductDetail(productId,FirebaseEvent.SOURCE.KIDS_MODE_FRAGMENT   ,userRepository!!.token, result))
        }
    }

    // load file detail
    fun loadFileDetail(fileId: Int) {
        apiIsCalling()
        // Recorded before the request so that an F_DETAIL retry reuses this id.
        selectedFileId = fileId
        if (userRepository == null) return
        val result = object : ApiResult<File> {
            override fun onSuccess(data: File?) {
                apiCallOnSuccess()
                fileDetail.value = data
            }

            override fun onError(apiError: ApiError?) {
                errorTag = ErrorStatus.F_DETAIL
                apiCallOnError(apiError)
            }
        }
        compositeDisposable.add(repository.getFileDetail(fileId, userRepository!!.token, result))
    }

    // retry
    override fun retryFunction() {
        showProgressBar()
        when (errorTag) {
            ErrorStatus.START -> start(parentCategory)
            // Home items are only ever loaded for the "all" entry (746) added in loadCategoryList.
            ErrorStatus.HOME -> loadKidsModeHomeItems(746)
            ErrorStatus.PRODUCTS -> loadProductList(categoryId, categoryOffset)
            // If no product has been selected, this retry does nothing.
            ErrorStatus.P_DETAIL -> selectedProduct?.let { loadProductDetail(it) }
            ErrorStatus.F_DETAIL -> loadFileDetail(selectedFileId)
        }
    }

    private fun apiIsCalling() {
        isLoading = true
        showProgressBar()
    }

    private fun apiCallOnSuccess() {
        isLoading = false
        hideProgressBar()
        hideConnectionError()
    }

    /**
     * Unlike apiCallOnSuccess, this leaves the connection-error display to handleApiErrorResponse.
     */
    private fun apiCallOnError(apiError: ApiError?) {
        isLoading = false
        hideProgressBar()
        handleApiErrorResponse(apiError)
    }

    /**
     * Shows and hides the progress bar directly without touching isLoading. A failure here does
     * not change errorTag, so retryFunction won't repeat it.
     */
    fun consumeFreeSubscription(
        body: BankFreePackageBody
    ) {
        showProgressBar()
        val result: ApiResult<FreeConsumptionResponse> = object : ApiResult<FreeConsumptionResponse> {
            override fun onSuccess(data: FreeConsumptionResponse?) {
                hideProgressBar()
                if (data != null) {
                    // Matching is exact on the detail text. Any other response with consumed true
                    // gives "consumeSuccess", and consumed false or null gives "serverError". A
                    // null response publishes nothing.
                    freeConsumeResponse.value = if (data.detail=="free subscription already consumed.") {
                        data.detail
                    } else if (data.consumed == true) {
                        "consumeSuccess"
                    } else "serverError"
                }
            }

            override fun onError(apiError: ApiError?) {
                hideProgressBar()
                // The base handler runs with its second argument false, and the observer still
                // always receives "serverError".
                handleApiErrorResponse(apiError, false)
                freeConsumeResponse.value = "serverError"
            }
        }

        compositeDisposable.add(repository.consumeBankFreeSub(body, userRepository?.token ?: "", result))
    }

    /**
     * Uses productRepository rather than the kids-mode repository. Like consumeFreeSubscription,
     * it leaves isLoading and errorTag unchanged, so retryFunction never repeats a failed metadata
     * load.
     */
    fun getFileMetaData(fileID: Int) {
        showProgressBar()
        val result = object : ApiResult<FileMetaData> {
            override fun onSuccess(data: FileMetaData) {
                hideProgressBar()
                fileMetaData.value = data
            }

            override fun onError(apiError: ApiError?) {
                hideProgressBar()
                handleApiErrorResponse(apiError)
            }
        }
        compositeDisposable.add(
            productRepository.getFileMetaData(
                fileId = fileID,
                token = userRepository?.token ?: "",
                result
            )
        )
    }


}
