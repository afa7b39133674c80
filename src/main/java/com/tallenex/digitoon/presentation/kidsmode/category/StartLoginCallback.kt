/*
 * Reacts to the end of a login flow started from the kids-mode category screen. On success it may
 * recheck the pin and resets the activity's view model factory. It then restores the selected
 * product from the fragment if the activity's view model has none, and reopens that product
 * through onItemClick. On cancel it backs out through the fragment's activity.
 */
package com.tallenex.digitoon.presentation.kidsmode.category

import androidx.fragment.app.FragmentActivity
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.presentation.kidsmode.KidsModeActivity
import com.tallenex.digitoon.presentation.login.LoginCallback

class StartLoginCallback(
    private val onPinClicked: Boolean,
    private val fragment: KidsModeCategoryFragment,
    private val activity: FragmentActivity
) : LoginCallback {
    override fun loginSuccess() {
        // Re-runs the pin check with the fragment's current isPin only when login began from the
        // pin flow.
        if (onPinClicked) {
            fragment.checkPinToReact(fragment.isPin)
        }
        (activity as KidsModeActivity).apply {
            setViewModelFactory(
                KidsModeFactory(
                    Injection.provideKidsModeRepository(),
                    Injection.provideUserRepository(),
                    Injection.provideProductDetailRepository()
                )
            )

            // Keeps a product already held by the activity's view model and only falls back to the
            // fragment's selectedProduct, which the click handlers set.
            if (viewModel.selectedProduct == null) {
                viewModel.selectedProduct = fragment.selectedProduct
            }
            viewModel.selectedProduct?.let {
                fragment.onItemClick(it)
            }
        }
    }

    override fun cancelLogin() {
        // When the fragment is no longer attached, activity is null and nothing happens.
        fragment.activity?.onBackPressed()
    }
}
