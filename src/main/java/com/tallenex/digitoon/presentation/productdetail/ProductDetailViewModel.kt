/*
 * Backs a product detail screen by loading one product and posting each part of it to LiveData
 * fields the screen observes. start stores the product and fetches its detail. A successful load
 * either posts a type-3 product's nested products, or builds the episode list, possibly resolving
 * custom video links first. It then runs a chain: related products, then related games, then the
 * first five comments, with the quiz overview requested alongside. Most requests add their
 * disposable to compositeDisposable from BaseViewModel, and bookmark changes flip isBookmark
 * before the server answers and flip it back on error.
 */
package com.tallenex.digitoon.presentation.productdetail

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.impl.productdetail.ProductDetailRepositoryImpl
import com.tallenex.digitoon.data.impl.quiz.QuizRepositoryImpl
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl
import com.tallenex.digitoon.data.model.Comment
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.data.model.Promotion
import com.tallenex.digitoon.data.model.SendComment
import com.tallenex.digitoon.data.model.payment.free.BankFreePackageBody
import com.tallenex.digitoon.data.model.payment.free.FreeConsumptionResponse
import com.tallenex.digitoon.data.model.quiz.AvfileQuiz
import com.tallenex.digitoon.data.model.quiz.ProductQuizDetails
import com.tallenex.digitoon.data.model.quiz.ProductQuizOverview
import com.tallenex.digitoon.data.model.quiz.Quiz
import com.tallenex.digitoon.data.model.quiz.QuizParticipate
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.base.BaseViewModel
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerType
import com.tallenex.digitoon.util.PaginationScrollListener
import com.tallenex.digitoon.util.SingleLiveEvent
import com.tallenex.digitoon.util.helper.FirebaseEvent

import okhttp3.ResponseBody

/**
 * Keeps state for one product at a time; the product passed to start is reused later by retry,
 * related-click reporting and quiz fallbacks.
 */
class ProductDetailViewModel(
    private val productDetailRepository: ProductDetailRepositoryImpl,
    private val quizRepository: QuizRepositoryImpl,
    userRepository: UserRepositoryImpl
) : BaseViewModel(userRepository) {

    private val TAG: String = "ProductDetailViewModel"
    private val RELATED_PRODUCT_TAG: String = "relatedProduct"


    /**
     * Set only by start; retryFunction replays start with it, sendClickedRelatedInfo reads its id
     * and updateEpisodesListWithQuizzes reads its quiz defaults.
     */
    private var product: Product? = null
    /**
     * Parsed from the custom video paramValue with toIntOrNull, so "12" gives 12 and "abc" or null
     * gives null; every File built by mapCustomLinksToFiles copies it, so it must be set before
     * mapping.
     */
    var campaignId: Int? = null

    val productDetail: MutableLiveData<Product> = MutableLiveData()
    val productPreViewList: MutableLiveData<ArrayList<Promotion>> = MutableLiveData()
    val productEpisodeList: MutableLiveData<ArrayList<File>> = MutableLiveData()
    val relatedProductList: MutableLiveData<ArrayList<Product>> = MutableLiveData()
    val relatedGames: MutableLiveData<ArrayList<Product>> = MutableLiveData()
    val commentList: MutableLiveData<ArrayList<Comment>> = MutableLiveData()
    val hasComment: MutableLiveData<Boolean> = MutableLiveData()
    val commentSent: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Posted from the detail response and set straight away by setBookmark and removeBookmark,
     * then reset if the request fails.
     */
    val isBookmark = SingleLiveEvent<Boolean>()
    val ageLimitError = SingleLiveEvent<Boolean>()
    /**
     * False after any successful detail load, true when the server reports a parent-rule lock or
     * after lockProduct succeeds.
     */
    var isLock = MutableLiveData<Boolean>()
    val collectionList = MutableLiveData<ArrayList<Product>>()
    var freeConsumeResponse = SingleLiveEvent<String>()
    /**
     * Starts true and turns false only when a loaded product has no custom video.
     */
    val isCustomVideo = MutableLiveData(true)

    /*Quiz*/
    val productQuizzesOverview = SingleLiveEvent<ProductQuizOverview>()
    val productQuizzesDetails = SingleLiveEvent<ProductQuizDetails>()
    val quizDetails = SingleLiveEvent<Quiz>()
    val quizParticipate = SingleLiveEvent<QuizParticipate>()
    /**
     * Set only after a successful participateInQuiz, so it names the quiz the server actually
     * accepted.
     */
    var lastQuiz: Quiz? = null
    var quizFile: File? = null
    var quizProduct: Product? = null
    /*Quiz*/

    fun start(product: Product) {
        this.product = product
        loadProductDetail(product)
    }

    private fun loadProductDetail(product: Product) {
        // With a null id nothing happens: no progress bar and no request.
        product.id?.let {
            showProgressBar()
            // Home and root-category sources get row and item index appended, e.g. rowIndex 2 and
            // itemIndex 5 give "<source>_2_5"; other sources go through toString, which turns a
            // null source into "null".
            val source = if (arrayListOf(
                    FirebaseEvent.SOURCE.HOME_FRAGMENT,
                    FirebaseEvent.SOURCE.ROOT_CATEGORY_HOME_FRAGMENT
                ).contains(product.analyticSource)
            ) {
                "${product.analyticSource}_${product.rowIndex}_${product.itemIndex}"
            } else {
                product.analyticSource.toString()
            }
            val disposable = productDetailRepository.getProductDetail(
                product.id!!,
                source,
                userRepository?.token ?: "",
                object : ApiResult<Product> {
                    override fun onSuccess(data: Product?) {
                        hideConnectionError()
                        // Clears a lock left by an earlier parent-rule error once the server
                        // returns the product.
                        isLock.value = false
                        isBookmark.value = data?.isBookmarked
                        data?.let {
                            // Type 3 takes its own path: it posts the detail and nested products,
                            // then returns, skipping previews, episodes, related items, quizzes
                            // and comments.
                            if (it.productType == 3) {
                                productDetail.value = data
                                collectionList.value = data.products as ArrayList<Product>
                                // Because let is inline, this return leaves onSuccess itself, not
                                // just the lambda.
                                return
                            }
                        }
                        data?.let {
                            // Previews are posted only when promotions exist; otherwise any
                            // earlier value stays.
                            if (it.promotions != null) {
                                productPreViewList.value = data.promotions as ArrayList<Promotion>
                            }
                        }
                        // Hands over to episode handling, which starts the related-content chain.
                        handleProductFiles(data)
                    }

                    override fun onError(apiError: ApiError?) {
                        hideProgressBar()
                        // Age limit and parent-rule lock each get a dedicated field and clear the
                        // connection error; every other error goes to the base handler.
                        if (apiError?.status == ApiError.ErrorStatus.AGE_LIMIT) {
                            hideConnectionError()
                            ageLimitError.value = true
                        } else {
                            if (apiError?.status == ApiError.ErrorStatus.PARENT_RULE_PRODUCT_LOCK
                            ) {
                                hideConnectionError()
                                isLock.value = true
                                Log.d("PARENT_RULE", apiError?.message.toString())
                            } else
                                handleApiErrorResponse(apiError)
                        }
                    }
                })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Chooses between custom video links and the product's own files; the own-files branch posts
     * the episodes and the detail, then starts the related chain and the quiz overview, which run
     * independently.
     */
    private fun handleProductFiles(product: Product?) {
        if (product?.customJson?.customVideo != null) {
            extractVideoLink(product)
        } else {
            isCustomVideo.value = false
            // Reverses the product's list in place, so productDetail and productEpisodeList share
            // the same reversed list; handling the same Product twice would flip it back.
            product?.files?.reverse()
            productEpisodeList.value = product?.files
            productDetail.value = product
            loadRelatedProduct(product?.id ?: 0)
            getProductQuizzesIds(product?.id ?: 0)
        }
    }

    /**
     * requestType "api" fetches links from the server, "fix" makes one episode from fixUrl (empty
     * string if null), anything else shows the failed snackbar; the "fix" path loads no related
     * items, quizzes or comments.
     */
    private fun extractVideoLink(product: Product?) {
        product?.customJson?.customVideo?.let { customVideo ->
            campaignId = customVideo.paramValue?.toIntOrNull()
            when (customVideo.requestType) {
                "api" -> getCustomVideoLink(product)
                "fix" -> {
                    isCustomVideo.value = true
                    val episodes =
                        mapCustomLinksToFiles(arrayListOf(CustomLink(link = customVideo.fixUrl ?: "")))
                    // Replaces the contents of the product's own list so the posted detail and the
                    // episode list hold the same Files.
                    product.files?.clear()
                    product.files?.addAll(episodes)
                    productEpisodeList.value = episodes
                    productDetail.value = product
                }

                else -> snackbarMessageResource.value = R.string.failed
            }
        }
    }

    /**
     * Turns each link into a File with avFileId -1, keeping input order; controllerType 1 maps to
     * VOD, 2 to LIVE and anything else to NOT_DEFINED. An empty input gives an empty list.
     */
    private fun mapCustomLinksToFiles(customLinks: List<CustomLink>): ArrayList<File> {
        val episodes = ArrayList<File>()
        customLinks.forEach {
            episodes.add(
                File().also { file ->
                    file.avFileId = -1
                    file.avFileName = it.name
                    file.file = it.link
                    file.controllerType = when (it.controllerType) {
                        1 -> ControllerType.VOD
                        2 -> ControllerType.LIVE
                        else -> ControllerType.NOT_DEFINED
                    }
                    file.customLinkMessage = it.message
                    file.customLinkProvider = it.provider
                    // Reads campaignId at mapping time, so a later extractVideoLink call does not
                    // change Files already built.
                    file.customLinkCampaignId = campaignId
                }
            )
        }
        return episodes
    }

    private fun getCustomVideoLink(product: Product) {
        // Returns early without a custom video; the !! dereferences below depend on this guard.
        product.customJson?.customVideo ?: return
        showProgressBar()
        productDetailRepository.getCustomVideoLink(
            product.customJson!!.customVideo!!,
            userRepository?.token ?: "",
            object : ApiResult<List<CustomLink>> {
                override fun onSuccess(data: List<CustomLink>?) {
                    // Related items and quiz overview start before the episodes are mapped; with
                    // null data the product's files end up empty and productEpisodeList receives
                    // null.
                    loadRelatedProduct(product.id ?: 0)
                    getProductQuizzesIds(product.id ?: 0)
                    val episodes = data?.let { mapCustomLinksToFiles(it) }
                    product.files?.clear()
                    product.files?.addAll(episodes ?: ArrayList())
                    productEpisodeList.value = episodes
                    productDetail.value = product
                    isCustomVideo.value = true
                }

                override fun onError(apiError: ApiError?) {
                    hideProgressBar()
                    handleApiErrorResponse(apiError)
                }
            })
    }

    /**
     * First step of a chain that always moves on: related games load whether this call succeeds or
     * fails, so one failure does not stop the later steps.
     */
    private fun loadRelatedProduct(productId: Int) {
        showProgressBar()
        val disposable = productDetailRepository.getRelatedProduct(
            productId, userRepository?.token ?: "",
            object : ApiResult<List<Product>> {
                override fun onSuccess(data: List<Product>?) {
                    relatedProductList.value = data as ArrayList<Product>
                    loadRelatedGames(productId)
                }

                override fun onError(apiError: ApiError?) {
                    loadRelatedGames(productId)
                }
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Fetches the quiz overview for the product; errors go to the base handler without the
     * connection error screen.
     */
    private fun getProductQuizzesIds(productId: Int) {
        showProgressBar()
        val disposable = quizRepository.getProductQuizzesIds(productId, userRepository?.token ?: "", object : ApiResult<ProductQuizOverview> {
            override fun onSuccess(data: ProductQuizOverview) {
                productQuizzesOverview.value = data
                hideProgressBar()
            }

            override fun onError(apiError: ApiError?) {
                handleApiErrorResponse(apiError, showConnectionError = false)
            }
        })
        compositeDisposable.add(disposable)
    }

    /**
     * Asks for quiz details by product, passing null for the file; getFileQuizzesDetails does the
     * reverse. Both post to productQuizzesDetails, so an observer cannot tell which request
     * produced a value.
     */
    fun getProductQuizzesDetails(productId: Int) {
        showProgressBar()
        val disposable = quizRepository.getProductQuizzesDetails(productId, null, userRepository?.token ?: "", object : ApiResult<ProductQuizDetails> {
            override fun onSuccess(data: ProductQuizDetails) {
                productQuizzesDetails.value = data
                hideProgressBar()
            }

            override fun onError(apiError: ApiError?) {
                handleApiErrorResponse(apiError, showConnectionError = false)
            }
        })
        compositeDisposable.add(disposable)
    }

    fun getFileQuizzesDetails(fileId: Int) {
        showProgressBar()
        val disposable = quizRepository.getProductQuizzesDetails(null, fileId, userRepository?.token ?: "", object : ApiResult<ProductQuizDetails> {
            override fun onSuccess(data: ProductQuizDetails) {
                productQuizzesDetails.value = data
                hideProgressBar()
            }

            override fun onError(apiError: ApiError?) {
                handleApiErrorResponse(apiError, showConnectionError = false)
            }
        })
        compositeDisposable.add(disposable)
    }

    /**
     * Shows no progress bar itself but hides it on success, closing one opened by the caller or an
     * earlier request.
     */
    fun getQuizDetails(quizId: Int) {
        val disposable = quizRepository.getQuizDetail(quizId, userRepository?.token ?: "", object : ApiResult<Quiz> {
            override fun onSuccess(data: Quiz) {
                quizDetails.value = data
                hideProgressBar()
            }

            override fun onError(apiError: ApiError?) {
                handleApiErrorResponse(apiError, showConnectionError = false)
            }
        })
        compositeDisposable.add(disposable)
    }

    /**
     * A quiz without pk is sent as -1; errors show the server message in a snackbar instead of
     * going through the base handler.
     */
    fun participateInQuiz(quiz: Quiz, startOver: Boolean?) {
        val disposable = quizRepository.participateInQuiz(quiz.pk ?: -1, startOver, userRepository?.token ?: "", object : ApiResult<QuizParticipate> {
            override fun onSuccess(data: QuizParticipate) {
                lastQuiz = quiz
                quizParticipate.value = data
                hideProgressBar()
            }

            override fun onError(apiError: ApiError?) {
                snackbarMessageString.value = apiError?.message
                hideProgressBar()
            }
        })
        compositeDisposable.add(disposable)
    }

    /**
     * Works on a clone of the current list so observers get a new list instance, but the Files
     * inside are shared, so the flags also change items already posted. For each AvfileQuiz, the
     * first episode whose id equals avfile is marked; unmatched entries are ignored.
     */
    fun updateEpisodesListWithQuizzes(quizzes: List<AvfileQuiz>) {
        val episodes = productEpisodeList.value?.clone() as ArrayList<File>
        quizzes.forEach { avf ->
            val episode = episodes.firstOrNull { it.id == avf.avfile }
            episode?.hasQuiz = true
            // Falls back from the first quiz's value to the stored product's value to a fixed
            // title, e.g. a null quizType with product title "X" gives "X".
            episode?.quizTypeTitle = avf.quizzes?.get(0)?.quizType ?: product?.quizTypeTitle ?: "آزمون"
            // Type and id use the same fallback order but end at -1 when neither source has a
            // value.
            episode?.quizType = avf.quizzes?.get(0)?.quizTypeId ?: product?.quizTypeId ?: -1
            episode?.quizId = avf.quizzes?.get(0)?.quizId ?: product?.quizId ?: -1
        }
        productEpisodeList.value = episodes
    }

    /**
     * Reports a related-item click for the stored product; the result is only logged and nothing
     * is posted.
     */
    fun sendClickedRelatedInfo(productTargetId: Int, position: Int) {
        Log.d(RELATED_PRODUCT_TAG, "sendClickedRelatedInfo: $productTargetId , $position ")
        productDetailRepository.sendClickedRelatedInfo(product?.id!!, productTargetId, position,
            userRepository?.token ?: "", object : ApiResult<ResponseBody> {
                override fun onSuccess(data: ResponseBody?) {
                    Log.d(RELATED_PRODUCT_TAG, "onSuccess")
                }

                override fun onError(apiError: ApiError?) {
                    Log.d(RELATED_PRODUCT_TAG, "onError ${apiError?.message}")
                }
            })

    }


    /**
     * Second step of the chain; either outcome requests the first comment page of five.
     */
    private fun loadRelatedGames(productId: Int) {
        showProgressBar()
        val disposable = productDetailRepository.getRelatedGames(productId,
            userRepository?.token ?: "", object : ApiResult<List<Product>> {
                override fun onSuccess(data: List<Product>?) {
                    relatedGames.value = data as ArrayList<Product>
                    loadComments(productId, 5, 0)
                }

                override fun onError(apiError: ApiError?) {
                    hideProgressBar()
                    loadComments(productId, 5, 0)
                }
            })

        compositeDisposable.add(disposable)
    }

    /**
     * hasComment becomes true only when more than four comments arrive, so with a limit of 5 only
     * a full page sets it, e.g. 5 gives true and 3 leaves the old value.
     */
    fun loadComments(productId: Int, limit: Int, offset: Int) {
        showProgressBar()
        val productComments =
            productDetailRepository.getProductDetailComment(productId, limit, offset, object :
                ApiResult<List<Comment>> {
                override fun onSuccess(data: List<Comment>?) {
                    hideConnectionError()
                    commentList.value = data as ArrayList<Comment>
                    if (data.size > 4)
                        hasComment.value = true
                    hideProgressBar()
                }

                override fun onError(apiError: ApiError?) {
                    hideProgressBar()
                    hasComment.value = false
                    // Resets the shared pagination flag so the scroll listener may request the
                    // page again after a failure.
                    PaginationScrollListener.isLoading = false
                    handleApiErrorResponse(apiError, false)
                }

            })
        compositeDisposable.add(productComments)
    }

    /**
     * Posts commentSent true or false so the screen can react to either outcome.
     */
    fun sendComment(comment: String, score: Int, productId: Int) {
        showProgressBar()
        val disposable = productDetailRepository.sendComment(comment, score, productId,
            userRepository?.token ?: "", object : ApiResult<SendComment> {
                override fun onSuccess(data: SendComment?) {
                    hideProgressBar()
                    hideConnectionError()
                    commentSent.value = true
                }

                override fun onError(apiError: ApiError?) {
                    commentSent.value = false
                    hideProgressBar()
                    handleApiErrorResponse(apiError, false)
                }

            })
        compositeDisposable.add(disposable)
    }

    /**
     * Sets the flag before the request; on success it also marks the cached product, on error it
     * sets the flag back to false.
     */
    fun setBookmark(productId: Int) {
        isBookmark.value = true
        val disposable = productDetailRepository.setBookmark(productId,
            userRepository?.token ?: "", object : ApiResult<ResponseBody> {
                override fun onSuccess(data: ResponseBody?) {
                    snackbarMessageResource.value = R.string.bookmark_saved_successfully
                    productDetail.value?.isBookmarked = true
                }

                override fun onError(apiError: ApiError?) {
                    isBookmark.value = false
                    handleApiErrorResponse(apiError, false)
                }

            })
        compositeDisposable.add(disposable)
    }

    /**
     * Mirror of setBookmark: clears the flag first and sets it back to true if the server rejects
     * the removal.
     */
    fun removeBookmark(productId: Int) {
        isBookmark.value = false
        val disposable = productDetailRepository.removeBookmark(productId,
            userRepository?.token ?: "", object : ApiResult<ResponseBody> {
                override fun onSuccess(data: ResponseBody?) {
                    snackbarMessageResource.value = R.string.bookmark_removed_successfully
                    productDetail.value?.isBookmarked = false
                }

                override fun onError(apiError: ApiError?) {
                    isBookmark.value = true
                    handleApiErrorResponse(apiError, false)
                }

            })
        compositeDisposable.add(disposable)
    }

    /**
     * Uses the repository token directly instead of the empty-string fallback the other calls use.
     */
    fun lockProduct(productId: Int) {
        showProgressBar()
        userRepository?.let { baseUserRepository ->
            val disposable =
                baseUserRepository.lockProduct(
                    productId, baseUserRepository.token,
                    object : ApiResult<ResponseBody> {
                        override fun onSuccess(data: ResponseBody?) {
                            hideProgressBar()
                            hideConnectionError()
                            isLock.value = true
                        }

                        override fun onError(apiError: ApiError?) {
                            hideProgressBar()
                            handleApiErrorResponse(apiError, showConnectionError = false)
                        }
                    })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * After a successful unlock, a product whose detail never loaded (such as one opened while
     * locked) is loaded again through start.
     */
    fun unLockProduct(product: Product) {
        product.id?.let {
            showProgressBar()
            userRepository?.let { baseUserRepository ->
                val disposable =
                    baseUserRepository.unLockProduct(
                        product.id!!,
                        baseUserRepository.token,
                        object : ApiResult<ResponseBody> {
                            override fun onSuccess(data: ResponseBody?) {
                                hideProgressBar()
                                hideConnectionError()
                                isLock.value = false
                                if (productDetail.value == null) start(product)
                            }

                            override fun onError(apiError: ApiError?) {
                                hideProgressBar()
                                handleApiErrorResponse(apiError, showConnectionError = false)
                            }
                        })
                compositeDisposable.add(disposable)
            }
        }
    }

    fun deleteSubtitles(fileId: Int, user: String) {
        productDetailRepository.deleteSubtitleFromDB(fileId, user)
    }

    /**
     * Replays start with the stored product; before any start call only the progress bar is shown.
     */
    override fun retryFunction() {
        showProgressBar()
        product?.let { start(it) }
    }

    /**
     * Reloads the first page of five comments, the same request the related-games step makes.
     */
    fun reloadComments(productId: Int) {
        loadComments(productId, 5, 0)
    }

    /**
     * @param body will be consumed by bank
     * Posts the result to freeConsumeResponse: the server detail 'free subscription already consumed.'
     * when the bank has consumed the package before, "consumeSuccess" on success, otherwise "serverError".
     */

    fun consumeFreeSubscription(body: BankFreePackageBody) {
        showProgressBar()
        val disposable = productDetailRepository.consumeBankFreeSub(body,
            userRepository?.token ?: "", object : ApiResult<FreeConsumptionResponse> {
                override fun onSuccess(data: FreeConsumptionResponse?) {
                    hideProgressBar()
                    data?.let {
                        // The exact detail text is checked before the consumed flag, so it wins
                        // even if consumed is true; null data posts nothing.
                        if (it.detail == "free subscription already consumed.") {
                            freeConsumeResponse.value = it.detail
                        } else if (it.consumed == true) {
                            freeConsumeResponse.value = "consumeSuccess"
                        } else {
                            freeConsumeResponse.value = "serverError"
                        }
                    }
                }

                override fun onError(apiError: ApiError?) {
                    hideProgressBar()
                    handleApiErrorResponse(apiError, showConnectionError = false)
                    // Posts "serverError" after the base handler so the observer always gets a
                    // result on failure.
                    freeConsumeResponse.value = "serverError"
                }

            })
        compositeDisposable.add(disposable)
    }
}
