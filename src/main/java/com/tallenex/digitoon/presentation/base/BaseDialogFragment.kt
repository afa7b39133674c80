package com.tallenex.digitoon.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * Dialog counterpart of BaseFragment: inflates the binding given as the second type argument (or
 * layoutId, when a subclass names one) and builds the view model of the first type argument from
 * viewModelFactory on first access, so the factory must be set before viewModel is read.
 *
 * Like BaseFragment, the type arguments are read from the direct superclass, so a subclass must
 * extend this (or a generic layer that passes them on) with concrete types.
 */
abstract class BaseDialogFragment<V : BaseViewModel, B : ViewDataBinding> : DialogFragment() {

    /**
     * A plain field so Java subclasses can assign it directly; Kotlin ones also call
     * setViewModelFactory.
     */
    @JvmField
    var viewModelFactory: ViewModelProvider.Factory? = null

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: B

    /**
     * Layout to inflate; 0 means the binding class's own layout.
     */
    open val layoutId: Int
        get() = 0

    open val toolbar: Toolbar?
        get() = null

    open val progressBar: ProgressBar?
        get() = null

    /**
     * The first read builds and caches the instance. It throws IllegalStateException if no factory
     * is set. ViewModelProvider with this fragment as owner returns the same model after a
     * configuration change.
     */
    val viewModel: V by lazy {
        val factory = checkNotNull(viewModelFactory) { "viewModelFactory must be set before viewModel is read" }
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(this, factory).get(
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<V>
        )
    }

    fun setViewModelFactory(factory: ViewModelProvider.Factory) {
        viewModelFactory = factory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A nonzero layoutId wins over the binding class's own layout.
        binding = if (layoutId != 0) {
            DataBindingUtil.inflate(inflater, layoutId, container, false)
        } else {
            // The generated static inflate(LayoutInflater, ViewGroup, boolean) of the binding
            // class named by the second type argument.
            @Suppress("UNCHECKED_CAST")
            val bindingClass =
                (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<B>
            // Called with a null receiver because inflate is static. A binding class without that
            // signature makes getMethod throw NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            bindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(null, inflater, container, false) as B
        }
        // Lets LiveData used in the layout update the views while the fragment is started.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Dismisses without throwing when the state is already saved.
     */
    fun dismissDialog() {
        // A fragment that is not added has no manager to dismiss through, so the call is skipped.
        if (isAdded) dismissAllowingStateLoss()
    }

    open fun showToast(msg: String) {
        context?.let {
            // No toast once detached, even if a context is still at hand.
            if (isAdded) Toast.makeText(it, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
