/*
 * Dialog for choosing a gender by tapping one of two image containers. Each tap stores "Male" or
 * "Female" in gender and swaps the selected and unselected images. Save sends the stored value.
 * When the updater reports "success", that value goes to the listener and the dialog closes. Other
 * results are shown as a toast. If nothing was chosen, save just closes the dialog.
 */
package com.tallenex.digitoon.presentation.profile.profiletab.editprofile;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.EditDialogGenderBinding;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

public class DialogEditGender extends BaseDialogFragment<EditProfileViewModel, EditDialogGenderBinding> {

    private EditProfileListener listener;

    private EditProfileViewModel viewModel;

    /**
     * This stays null until a container is tapped; it holds the literal "Male" or "Female" that is
     * sent to the view model.
     */
    private String gender;

    public DialogEditGender() {

    }

    public static DialogEditGender newInstance() {
        Bundle args = new Bundle();
        DialogEditGender fragment = new DialogEditGender();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModelFactory = new EditProfileFactory(
                Injection.INSTANCE.provideUserRepository(),
                Injection.INSTANCE.provideLogRepository());
        viewModel = getViewModel();
        if (getDialog()!=null && getDialog().getWindow()!=null){
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Wiring happens here, after onViewCreated has set viewModel.
        setLayoutBinding();
    }

    private void setLayoutBinding() {
        String[] values = new String[]{getString(R.string.boy_fa), getString(R.string.girl_fa)};
        ArrayAdapter spinnerArrayAdapter = null;
        if (getContext()!=null){
            spinnerArrayAdapter = new ArrayAdapter(
                    getContext(), android.R.layout.simple_spinner_item, values);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
        if (getBinding()!=null){
            getBinding().containerBoy.setOnClickListener(v -> {
                gender = "Male";
                getBinding().imgBoyBox
                        .setImageResource(R.drawable.gender_selected_boy);
                getBinding().imgGirlBox
                        .setImageResource(R.drawable.gender_not_selected);
            });
            getBinding().containerGirl.setOnClickListener(v -> {
                getBinding().imgBoyBox
                        .setImageResource(R.drawable.gender_not_selected);
                getBinding().imgGirlBox
                        .setImageResource(R.drawable.gender_selected_girl);
                gender = "Female";
            });
        }

        viewModel.getUpdater().observe(getViewLifecycleOwner(), result -> {
            if ("success".equals(result)) {
                // This reports the field as it is when the result arrives, which is the most
                // recent tap, not necessarily the value that was sent.
                if (listener != null) listener.updateProfile(gender);
                Toast.makeText(getContext(), getString(R.string.update_successfully) , Toast.LENGTH_SHORT).show();
                dismissDialog();
            } else
                Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
        });
        if (getBinding()!=null){
            getBinding().cancelGender.setOnClickListener(v ->{
                FirebaseEvent.with(requireContext()).changeGender(false);
                dismissDialog();
            });
            getBinding().saveGender.setOnClickListener(view -> {
                // The event is logged as a save before the empty check, so closing with no choice
                // still counts as a save.
                FirebaseEvent.with(requireContext()).changeGender(true);
                // With no selection (null or empty), the dialog closes without any request, so the
                // updater observer never fires and the listener is not called.
                if (gender == null || gender.isEmpty()){
                    dismissDialog();
                    return;
                }
                viewModel.sendGender(gender);
            });
        }

    }

    public void setListener(EditProfileListener listener) {
        this.listener = listener;
    }

}
