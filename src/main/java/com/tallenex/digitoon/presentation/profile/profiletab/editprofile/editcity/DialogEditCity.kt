/*
 * Shows a dialog for choosing a province and city through an EditProfileViewModel bound into the
 * layout. Provinces are requested when the fragment is created; afterwards the view model's
 * updater values drive the outcome: success reports the chosen names to listener, shows a toast
 * and closes the dialog, while other values only show a toast.
 */
package com.tallenex.digitoon.presentation.profile.profiletab.editprofile.editcity

import android.os.Bundle
import android.view.View
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.presentation.base.BaseDialogFragment
import com.tallenex.digitoon.databinding.DialogEditCityBinding
import com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditCityListener
import com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileFactory
import com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileViewModel

class DialogEditCity : BaseDialogFragment<EditProfileViewModel, DialogEditCityBinding>() {
    lateinit var listener: EditCityListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before viewModel is first read on the next line.
        viewModelFactory = EditProfileFactory(
            Injection.provideUserRepository(),
            Injection.provideLogRepository()
        )

        // Called from onCreate, so recreating only the view does not request the list again.
        viewModel.getProvinceList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding?.viewModel = viewModel
        binding?.cancelCity?.setOnClickListener { dismissDialog() }
        // Observed with viewLifecycleOwner so the observer goes away with the view; null values
        // are ignored and any unmatched string gets the retry toast.
        viewModel.updater.observe(viewLifecycleOwner) {
            it?.let { it1 ->
                when (it1) {
                    "success" -> {
                        // The listener is notified only if it has been set. A missing province or
                        // city is passed on as an empty string.
                        if (::listener.isInitialized) listener.updated(
                            viewModel.selectedProvince?.name ?: "",
                            viewModel.selectedCity?.name ?: ""
                        )
                        showToast(getString(R.string.update_successfully))
                        dismissDialog()
                    }
                    "NO_ITEM_SELECTED" -> showToast(getString(R.string.choose_your_province_first))
                    else -> showToast(getString(R.string.please_retry))
                }
            }
        }
    }
}
