/*
 * Exposes a screen's optional binding and its required view model.
 */
package com.tallenex.digitoon.presentation.base

import androidx.databinding.ViewDataBinding

interface BaseViewGroup<V : BaseViewModel, B : ViewDataBinding> {

    val binding: B?

    val viewModel: V

}
