/*
 * Provides a base fragment that inflates its data-binding layout and builds its view model by
 * reflection, reading the concrete subclass's generic type arguments. The binding comes from the
 * generated static inflate method and is created once per fragment instance. The view model comes
 * lazily from a ViewModelProvider built with viewModelFactory. Once the activity exists, the
 * fragment observes the view model's time-limit flag and snackbar streams for the view's lifetime.
 * It also queues pull messages, shows them in a portrait or landscape popup, and logs the user's
 * confirm or dismiss choice.
 */
package com.tallenex.digitoon.presentation.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.PullNotificationModelGenerator
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.presentation.main.MainNavigatorController
import com.tallenex.digitoon.presentation.parentcontrol.lock.LockActivity
import com.tallenex.digitoon.presentation.staticviews.SupportFragment
import com.tallenex.digitoon.util.AppConstant
import com.tallenex.digitoon.util.SnackbarMessageResource
import com.tallenex.digitoon.util.SnackbarMessageString
import com.tallenex.digitoon.util.SnackbarUtils
import com.tallenex.digitoon.util.helper.handleBannerOrIntentNavigationBasedOnType
import com.tallenex.digitoon.util.offermanager.enqueuePullMessageLiveData
import com.tallenex.digitoon.util.offermanager.extractMessageFromWorkInfo
import com.tallenex.digitoon.util.offermanager.model.BoxType
import com.tallenex.digitoon.util.offermanager.model.MessageBox
import com.tallenex.digitoon.util.offermanager.model.OfferType
import com.tallenex.digitoon.util.offermanager.ui.RescuePopupDialogLandscape
import com.tallenex.digitoon.util.offermanager.ui.RescuePopupDialogPortrait
import okhttp3.ResponseBody
import java.lang.reflect.ParameterizedType

/**
 * Both type arguments are read positionally from the direct superclass's generic signature, so a
 * concrete subclass must extend BaseFragment with real classes for V and B; an intermediate
 * generic subclass would break the casts.
 */
abstract class BaseFragment<V : BaseViewModel, B : ViewDataBinding> : Fragment(), BaseViewGroup<V, B>,
    WithMainNavigation {

    private val BASE_TAG = BaseFragment::class.java.simpleName

    /**
     * A plain field so Java subclasses can assign it directly; Kotlin ones also call
     * setViewModelFactory.
     */
    @JvmField
    var viewModelFactory: ViewModelProvider.Factory? = null

    fun setViewModelFactory(factory: ViewModelProvider.Factory) {
        viewModelFactory = factory
    }

    override var binding: B? = null

    override var mainNavigator: MainNavigatorController? = null

    /**
     * Only its value is cleared, in onDestroy; the LiveData object itself is kept.
     */
    var backCallback: MutableLiveData<OnBackPressedListener>? = null

    /**
     * viewModelFactory must be set before the first access, or the !! throws; the
     * ViewModelProvider scoped to this fragment returns the same instance across configuration
     * changes.
     */
    override val viewModel: V by lazy {
        ViewModelProvider(this, viewModelFactory!!).get(
            ((this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]) as Class<V>
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An existing binding is reused, so a recreated view returns the same root as before
        // instead of inflating again.
        if (binding == null) {
            // If reading the second type argument throws, the first one is tried in its place.
            val clazz: Class<*> = try {
                (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
            } catch (e: Throwable) {
                (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
            }
            // Data-binding classes expose a static inflate(LayoutInflater, ViewGroup, boolean);
            // false leaves attaching the root to the fragment manager, while container still
            // supplies the layout params.
            binding = clazz.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(
                this,
                inflater,
                container,
                false
            ) as B
            (binding as ViewDataBinding).lifecycleOwner = this
        }
        // The root of the binding from the first inflation is returned on every call.
        return (binding as ViewDataBinding).root
    }

    override fun onDestroy() {
        // Clearing the value stops the LiveData from keeping a listener that refers to this
        // destroyed fragment.
        if (backCallback?.value != null) {
            backCallback?.value = null
        }

        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered afresh each time the view is created.
        viewModel.isTimeLimit.observe(viewLifecycleOwner, {
            if (it)
                lockAppForTimeLimit()
        })
        viewModel.snackbarMessageResource.observe(
            viewLifecycleOwner,
            object : SnackbarMessageResource.ResourceSnackbarObserver {
                override fun onNewMessage(snackbarMessageResourceId: Int) {
                    // The view may be null if the message comes after onDestroyView; the null
                    // handling is left to showSnackbar.
                    SnackbarUtils.showSnackbar(view, getString(snackbarMessageResourceId))
                }
            })
        viewModel.snackbarMessageString.observe(viewLifecycleOwner,
            object : SnackbarMessageString.StringSnackbarObserver {
                override fun onNewMessage(message: String) {
                    SnackbarUtils.showSnackbar(view, message)
                }
            })
    }

    fun hideKeypad(editText: EditText) {
        // The touch listener stays on the field until it is replaced; each touch is handled while
        // the input type is TYPE_NULL, so the caret still moves but no soft keyboard opens.
        editText.setOnTouchListener { v, event ->
            val inType = editText.inputType; // backup the input type
            editText.inputType = InputType.TYPE_NULL; // disable soft input
            editText.onTouchEvent(event); // call native handler
            editText.inputType = inType; // restore input type
            editText.isActivated = true
            true; // consume touch event
        }
    }

    open fun showToast(msg: String) {
        // Needs both a context and isAdded, so calls made after the fragment is detached show
        // nothing.
        context?.let {
            if (isAdded) {
                Toast.makeText(it, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    open fun showLongToast(msg: String) {
        context?.let {
            if (isAdded)
                Toast.makeText(it, msg, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Kotlin subclasses can override this to react to the time-limit flag without opening the lock
     * screen.
     */
    open fun lockAppForTimeLimit() {
        requireActivity().also { activity -> goToLockActivity(activity) }
    }

    private fun goToLockActivity(activity: FragmentActivity) {
        // Started from the activity, not the fragment, so the result with request code LOCK_CODE is
        // delivered to the activity's onActivityResult.
        activity.startActivityForResult(
            Intent(activity, LockActivity::class.java),
            AppConstant.LOCK_CODE
        )
    }

    open fun goToSupport() {
        val activity = activity

        // Skipped when the fragment is detached or the activity is finishing, because commit on a
        // finishing activity can throw.
        if (activity != null && !activity.isFinishing && isAdded) {
            activity.supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SupportFragment.newInstance(), "support")
                .addToBackStack("support")
                .commit()
        }
    }

    fun enqueuePullMessage(
        offerType: OfferType,
        productId: Int? = null
    ) {
        // If no user or dgId is present, the return below exits before any work is queued.
        val dgId = viewModel.userRepository?.user?.dgId

        requireContext().enqueuePullMessageLiveData(
            dgId ?: return,
            offerType
        ).observe(viewLifecycleOwner) { workInfo ->
            var pushMessage = extractMessageFromWorkInfo(workInfo) ?: return@observe

            // Logs a CALL_TO_ACTION_CLICKED event with the box id and URL, then navigates only for
            // a BUTTON box with a non-empty link; the log result is only written to Logcat.
            val confirmCallback: (box: MessageBox, url: String?) -> Unit = { box, url ->
                Injection.provideLogRepository()
                    .logPullNotification(
                        PullNotificationModelGenerator().generate(
                            serviceUuid = pushMessage.logs?.serviceUuid,
                            configId = pushMessage.logs?.configId,
                            tags = pushMessage.logs?.tags,
                            event = "CALL_TO_ACTION_CLICKED",
                            isCancelled = false,
                            boxId = box.id,
                            boxInput = url,
                            productId = productId
                        ),
                        object : ApiResult<ResponseBody> {
                            override fun onSuccess(data: ResponseBody) {
                                Log.d("Pull Log", "Success")
                            }

                            override fun onError(apiError: ApiError) {
                                Log.d("Pull Log", "Failed")
                            }
                        }
                    )
                if (box.boxType == BoxType.BUTTON && !box.link.isNullOrEmpty()) {
                    // Called after the log request is sent, so the click is logged even if the
                    // navigation fails.
                    handleBannerOrIntentNavigationBasedOnType(
                        requireContext(), box.link
                    )
                }
            }
            // Logs DISMISS_BUTTON_CLICKED with isCancelled true and no box data; it takes no other
            // action.
            val dismissCallback: () -> Unit = {
                Injection.provideLogRepository()
                    .logPullNotification(
                        pullNotificationModel = PullNotificationModelGenerator().generate(
                            serviceUuid = pushMessage.logs?.serviceUuid,
                            configId = pushMessage.logs?.configId,
                            tags = pushMessage.logs?.tags,
                            event = "DISMISS_BUTTON_CLICKED",
                            isCancelled = true,
                            productId = productId
                        ),
                        callback = object : ApiResult<ResponseBody> {
                            override fun onSuccess(data: ResponseBody) {
                                Log.d("Pull Log", "Success")
                            }

                            override fun onError(apiError: ApiError) {
                                Log.d("Pull Log", "Failed")
                            }
                        }
                    )
            }
            // The layout is chosen from the current orientation when the message arrives; every
            // value other than landscape, including undefined, gets the portrait dialog.
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    RescuePopupDialogLandscape.newInstance(pushMessage)
                        .apply {
                            onConfirmClicked = confirmCallback
                            onDismissedClicked = dismissCallback
                            // Shown through childFragmentManager so the dialog is tied to this
                            // fragment's lifecycle; both dialogs use the same tag.
                            show(this@BaseFragment.childFragmentManager, "RescuePopupDialog")
                        }
                }

                else -> {
                    RescuePopupDialogPortrait.newInstance(pushMessage)
                        .apply {
                            onConfirmClicked = confirmCallback
                            onDismissedClicked = dismissCallback
                            show(this@BaseFragment.childFragmentManager, "RescuePopupDialog")
                        }
                }
            }
        }
    }


}
