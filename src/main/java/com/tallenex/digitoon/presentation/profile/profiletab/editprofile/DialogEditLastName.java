/*
 * Dialog for editing the last name, using the same flow as the first-name dialog. Save rejects an
 * empty field, otherwise logs a name change and sends the text through sendLastName. When the
 * updater reports "success", the field's current text goes to the listener, a toast confirms, and
 * the dialog closes. Other results are shown as a toast.
 */
package com.tallenex.digitoon.presentation.profile.profiletab.editprofile;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.EditDialogLastNameBinding;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

public class DialogEditLastName extends BaseDialogFragment<EditProfileViewModel, EditDialogLastNameBinding> {

    private EditProfileListener listener;

    private EditProfileViewModel viewModel;

    public DialogEditLastName() {

    }

    public static DialogEditLastName newInstance() {
        Bundle args = new Bundle();
        DialogEditLastName fragment = new DialogEditLastName();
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
        if (getDialog()!=null &&getDialog().getWindow()!=null){
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so viewModel is available to observe.
        setLayoutBinding();
    }

    private void setLayoutBinding() {
        viewModel.getUpdater().observe(getViewLifecycleOwner(), result -> {
            if ("success".equals(result)) {
                if (getBinding()!=null){
                    // The text is read at result time, so the listener gets whatever the field
                    // holds then.
                    if (listener != null) listener.updateProfile(getBinding().lastNameEditText.getText().toString());
                }
                Toast.makeText(getContext(), getString(R.string.update_successfully) , Toast.LENGTH_SHORT).show();
                dismissDialog();
            } else
                Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
        });
        if (getBinding()!=null){
            getBinding().cancelLastName.setOnClickListener(v ->{
                // Uses the same changeName event as the first-name and nickname dialogs, so
                // analytics cannot tell these edits apart.
                FirebaseEvent.with(requireContext()).changeName(false);
                dismissDialog();
            });
            getBinding().saveLastName.setOnClickListener(v -> {
                // Only an exact empty string is rejected; text made only of spaces is sent.
                if ("".equals(getBinding().lastNameEditText.getText().toString())) {
                    Toast.makeText(getContext(), getString(R.string.enter_last_name), Toast.LENGTH_SHORT).show();
                    return;
                }
                FirebaseEvent.with(requireContext()).changeName(true);
                viewModel.sendLastName(getBinding().lastNameEditText.getText().toString());
            });
        }


    }

    public void setListener(EditProfileListener listener) {
        this.listener = listener;
    }

}
