package com.tallenex.digitoon.presentation.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

/**
 * Contract shared by screens that own a data binding and a view model.
 */
interface BaseViewGroup<V : BaseViewModel, B : ViewDataBinding> {

    var viewModelFactory: ViewModelProvider.Factory

    /**
     * Null until the view is inflated.
     */
    val binding: B?

    val viewModel: V

}
