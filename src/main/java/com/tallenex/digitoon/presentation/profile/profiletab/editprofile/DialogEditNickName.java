/*
 * Dialog for editing the nickname. The view model is built in onViewCreated. The updater observer
 * and the cancel and save buttons are wired in onActivityCreated. Save rejects an empty field with
 * a toast; otherwise it logs a name change and sends the text through sendNickname. On "success"
 * the field's current text is passed on, a confirmation toast appears, and the dialog closes.
 * Other results are shown as a toast.
 */
package com.tallenex.digitoon.presentation.profile.profiletab.editprofile;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.EditDialogNickNameBinding;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

public class DialogEditNickName extends BaseDialogFragment<EditProfileViewModel, EditDialogNickNameBinding> {

    private EditProfileListener listener;

    private EditProfileViewModel viewModel;

    public DialogEditNickName() {

    }

    public static DialogEditNickName newInstance() {
        Bundle args = new Bundle();
        DialogEditNickName fragment = new DialogEditNickName();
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
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Deferred until after onViewCreated so viewModel exists when it is observed.
        setLayoutBinding();
    }

    private void setLayoutBinding() {
        viewModel.getUpdater().observe(getViewLifecycleOwner(), result -> {
            if ("success".equals(result)) {
                if (getBinding()!=null){
                   // The listener is notified only if it has been set.
                   if (listener != null) listener.updateProfile(getBinding().nickNameEditText.getText().toString());
                }

                Toast.makeText(getContext(), getString(R.string.update_successfully), Toast.LENGTH_SHORT).show();
                dismissDialog();
            } else
                Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
        });

        if (getBinding()!=null){
            getBinding().cancelNickName.setOnClickListener(v -> {
                // Logs the same changeName event as the other name dialogs, here marking the edit
                // as abandoned.
                FirebaseEvent.with(requireContext()).changeName(false);
                dismissDialog();
            });
        }
        if (getBinding()!=null){
            getBinding().saveNickName.setOnClickListener(v -> {
                // Only an exact empty string is rejected; whitespace-only input is sent as it is.
                if ("".equals(getBinding().nickNameEditText.getText().toString())) {
                    Toast.makeText(getContext(), getString(R.string.enter_nickname), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Logged only after the empty check passes, so rejected input records no event.
                FirebaseEvent.with(requireContext()).changeName(true);
                viewModel.sendNickname(getBinding().nickNameEditText.getText().toString());
            });
        }

    }

    public void setListener(EditProfileListener listener) {
        this.listener = listener;
    }
}
