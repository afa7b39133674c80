/*
 * Shows the user's profile and lets each field be edited through child dialogs or an in-place
 * photo picker. onViewCreated builds the view model and requests the profile, and
 * onActivityCreated then wires click handlers and the profile observer. Each editor's callback
 * updates the matching text or image right away, and some also forward the change to the
 * ProfileTabListener. The navigator comes from MainActivity in onResume and is used for account
 * deletion and the connection-error screen, whose retry fetches the profile again.
 */
package com.tallenex.digitoon.presentation.profile.profiletab.editprofile;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.model.CustomLink;
import com.tallenex.digitoon.data.model.Profile;
import com.tallenex.digitoon.databinding.FragmentEditProfileBinding;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.base.ConnectionErrorHandler;
import com.tallenex.digitoon.presentation.base.ConnectionErrorListener;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.main.MainNavigatorController;
import com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel;
import com.tallenex.digitoon.presentation.profile.profiletab.ProfileTabListener;
import com.tallenex.digitoon.presentation.profile.profiletab.editprofile.editcity.DialogEditCity;
import com.tallenex.digitoon.presentation.profile.profiletab.editprofile.editprofilephoto.EditPhotoFragment;
import com.tallenex.digitoon.presentation.setting.LogoutDialog;
import com.tallenex.digitoon.util.helper.FirebaseEvent;
import com.tallenex.digitoon.util.helper.StringHelper;
import com.tallenex.digitoon.util.helper.StringHelperKt;
import com.tallenex.digitoon.util.helper.glide.GlideApp;

import java.util.List;

public class EditProfileFragment extends BaseFragment<EditProfileViewModel, FragmentEditProfileBinding> {

    /**
     * May stay null until onResume copies it from MainActivity; deleteAccount and the
     * connection-error callbacks use it without a check.
     */
    public MainNavigatorController navigator;
    /**
     * editPhoto, editNickName and editMobile call this without a null check, so setListener must
     * run before any of those edits completes.
     */
    public ProfileTabListener listener;
    private SmartMusicPlayerViewModel musicPlayerViewModel;
    private EditProfileViewModel viewModel;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModelFactory = new EditProfileFactory(Injection.INSTANCE.provideUserRepository(),
                Injection.INSTANCE.provideLogRepository());

        viewModel = getViewModel();
        // Starts the profile load that the observer in setLayoutBinding renders; the binding also
        // receives the view model for layout expressions.
        viewModel.getUserProfile();
        if (getBinding() != null) {
            getBinding().setViewModel(viewModel);
        }
        // The activity is cast without a type check, so this fragment must be hosted by
        // MainActivity.
        musicPlayerViewModel = ((MainActivity) getActivity()).getMusicPlayerViewModel();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onViewCreated, so viewModel is already set when handlers and observers use
        // it.
        setLayoutBinding();
        setupConnectionError();
    }

    private void setLayoutBinding() {
        if (getBinding() != null) {
            getBinding().editProfileImage.setOnClickListener(view -> {
                editPhoto();
            });
            getBinding().containerEditFirstName.setOnClickListener(view -> {
                editFirstName();
            });
            getBinding().containerEditLastName.setOnClickListener(view -> {
                editLastName();
            });
            getBinding().containerEditNickName.setOnClickListener(view -> {
                editNickName();
            });
            getBinding().containerEditEmail.setOnClickListener(view -> {
                editEmail();
            });
            getBinding().editPhoneNumber.setOnClickListener(view -> {
                editMobile();
            });
            getBinding().btnDeleteAccount.setOnClickListener(view -> {
                deleteAccount();
            });
            getBinding().btnLogout.setOnClickListener(view -> {
                logout();
            });

            getBinding().containerEditGender.setOnClickListener(view -> editGender());

            getBinding().containerEditBirthDate.setOnClickListener(view -> editBirthDate());

            getBinding().backButton.setOnClickListener(view -> getActivity().onBackPressed());
            getBinding().containerEditCity.setOnClickListener(v -> editCity());

            viewModel.getProfile().observe(getViewLifecycleOwner(), profile -> {
                // A null profile means the fetch failed; the user sees a toast and the other
                // fields keep their current text.
                if (profile == null) {
                    showToast(getString(R.string.data_not_fetched));
                    return;
                }

                if (profile.getDateOfBirth() != null) {

                    // The date is expected as three dash-separated integers; "1390-05-12" becomes
                    // dateMaker(12, 5, 1390). Fewer parts or non-numeric parts throw.
                    String[] parts = profile.getDateOfBirth().split("-");

                    getBinding().birthDateTextView.setText(
                            StringHelperKt.convertToPersianNumbers(
                                    StringHelper.Companion.dateMaker(
                                            Integer.parseInt(parts[2]),
                                            Integer.parseInt(parts[1]),
                                            Integer.parseInt(parts[0])
                                    )
                            )
                    );

                }

            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkIfNavigatorIsNull();
    }

    private void checkIfNavigatorIsNull() {
        // Fills the navigator only once and only when the host is a MainActivity, so a navigator
        // set from outside is kept.
        if (navigator == null && getActivity() != null && getActivity() instanceof MainActivity) {
            navigator = ((MainActivity) getActivity()).getNavigator();
        }
    }

    private void deleteAccount() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View deleteAccountLayout = getLayoutInflater().inflate(R.layout.dialog_delete_account, null, false);
        builder.setView(deleteAccountLayout);
        AlertDialog dialog = builder.create();

        deleteAccountLayout.findViewById(R.id.btn_delete_account).setOnClickListener(v -> {
            // Deletion is gated on re-authentication: only a successful result pops this fragment
            // from the activity back stack, logs the event and asks the view model to delete the
            // account.
            navigator.goToAuthentication("authentication", isSuccess -> {
                if (!isSuccess) return;
                requireActivity().getSupportFragmentManager().popBackStackImmediate();
                FirebaseEvent.with(requireActivity()).deleteAccount();
                viewModel.deleteAccount();
            }, getString(R.string.remove_account));
            // The confirmation dialog closes immediately; the authentication flow continues on its
            // own.
            dialog.dismiss();
        });
        deleteAccountLayout.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        deleteAccountLayout.findViewById(R.id.img_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The deletion result drives the outcome: on success the token is refreshed and a
        // confirmation is shown, otherwise a failure toast.
        viewModel.isDeleteAccountSuccess().observe(getViewLifecycleOwner(), isSuccess -> {
            if (isSuccess) {
                viewModel.refreshToken();
                showToast(getString(R.string.remove_account_successfully_finished));
            } else showToast(getString(R.string.failed));
        });

        // The window exists only after show, so the transparent background is applied afterwards.
        dialog.show();
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void logout() {
        LogoutDialog logoutDialog = new LogoutDialog();
        // Uses the child fragment manager so the dialog is tied to this fragment.
        logoutDialog.show(getChildFragmentManager(), logoutDialog.getTag());
    }

    private void editCity() {
        DialogEditCity dialogEditCity = new DialogEditCity();
        // Only the city name is shown; the id passed to the callback is not used here.
        dialogEditCity.setListener((cityId, city) -> {
            if (getBinding() != null) getBinding().cityTextView.setText(city);
        });
        openDialog(dialogEditCity);
    }

    private void editPhoto() {
        EditPhotoFragment editPhotoFragment = EditPhotoFragment.newInstance();
        // The picked image is shown here first and then passed to the profile tab listener.
        editPhotoFragment.setListener(uri -> {
            loadImage(uri);
            listener.updateImage(uri);
        });
        openImagePicker(editPhotoFragment);
    }

    private void editFirstName() {
        DialogEditFirstName dialogEditFirstName = DialogEditFirstName.newInstance();
        dialogEditFirstName.setListener(firstName -> {
            if (getBinding() != null)
                getBinding().firstNameTextView.setText(firstName);

            // Reads the cached profile, which this callback does not update, to decide the
            // nickname fallback.
            Profile profile = viewModel.getProfile().getValue();
            if (profile != null) {

                if (firstName != null) {

                    // Without a nickname, the first name is used as the nickname
                    if (profile.getNickname() == null || profile.getNickname().equals("")) {

                        if (getBinding() != null)
                            getBinding().nickNameTextView.setText(firstName);
                        viewModel.sendNickname(firstName);
                    }
                }
            }
        });
        openDialog(dialogEditFirstName);
    }

    private void editLastName() {
        DialogEditLastName dialogEditLastName = DialogEditLastName.newInstance();
        dialogEditLastName.setListener(lastName -> {
            if (getBinding() != null)
                getBinding().lastNameTextView.setText(lastName);

        });
        openDialog(dialogEditLastName);
    }

    private void editNickName() {
        DialogEditNickName dialogEditNickName = DialogEditNickName.newInstance();
        dialogEditNickName.setListener(nickName -> {
            if (getBinding() != null)
                getBinding().nickNameTextView.setText(nickName);
            listener.updateNickName(nickName);
        });
        openDialog(dialogEditNickName);
    }

    private void editMobile() {

        if (getBinding() != null) {
            // Editing is allowed only when the shown number consists entirely of U+06F0–U+06F9
            // characters and has at least one from U+06F1–U+06F9; empty text or only U+06F0
            // characters are refused.
            if (!getBinding().phoneTextView.getText().toString().matches("^[\u06f0-\u06f9]*[\u06f1-\u06f9][\u06f0-\u06f9]*$")) {
                showToast(getString(R.string.you_cant_change_phone));
                return;
            } else {
                DialogEditPhone dialogEditPhone = DialogEditPhone.newInstance();
                dialogEditPhone.setListener((isSuccess, phone) -> {
                    if (isSuccess) {
                        // Only a successful verification changes the shown number and notifies the
                        // profile tab.
                        getBinding().phoneTextView.setText(phone);
                        listener.updatePhoneNumber(phone);
                    }
                });
                openDialog(dialogEditPhone);
            }

        }
    }

    private void editEmail() {
        if (getBinding() != null && String.valueOf(getBinding().emailTextView.getText()).matches("^([a-zA-Z0-9_\\-\\.]+)@([a-zA-Z0-9_\\-\\.]+)\\.([a-zA-Z]{2,5})$")) {
            showToast(getString(R.string.can_not_edit_email));
            return;
        }
        openDialog(DialogEditEmail.newInstance());
    }

    private void editGender() {
        DialogEditGender dialogEditGender = DialogEditGender.newInstance();
        dialogEditGender.setListener(gender -> {
            if (getBinding() != null) {


                // The gender value is compared with the English resource strings; any other value
                // leaves the text unchanged.
                if (getString(R.string.male_en).equals(gender)) {
                    getBinding().genderTextView.setText(getString(R.string.boy_fa));
                } else if (getString(R.string.female_en).equals(gender)) {
                    getBinding().genderTextView.setText(getString(R.string.girl_fa));
                }
            }
        });
        openDialog(dialogEditGender);
    }

    private void editBirthDate() {
        DialogEditDate dialogEditDate = DialogEditDate.newInstance();
        dialogEditDate.setListener(birthDate -> {
            showToast(getString(R.string.update_successfully));
            // Same dash-separated parsing as the profile observer: "1390-05-12" is shown from
            // dateMaker(12, 5, 1390). The toast appears before parsing, so it shows even if
            // parsing then throws.
            String[] parts = birthDate.split("-");
            if (getBinding() != null)
                getBinding().birthDateTextView.setText(StringHelperKt.convertToPersianNumbers(
                        StringHelper.Companion.dateMaker(
                                Integer.parseInt(parts[2]),
                                Integer.parseInt(parts[1]),
                                Integer.parseInt(parts[0])))
                );
        });
        openDialog(dialogEditDate);
    }

    private void openDialog(BaseDialogFragment dialogFragment) {
        // The child fragment manager scopes each dialog to this fragment's lifetime.
        dialogFragment.show(getChildFragmentManager(), dialogFragment.getTag());
    }

    private void openImagePicker(EditPhotoFragment profileEditPhotoFragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The photo editor is added into edit_container and put on the back stack under
        // "edit_photo", so Back removes it.
        transaction.add(R.id.edit_container, profileEditPhotoFragment, "edit_photo").addToBackStack("edit_photo").commit();
    }

    private void loadImage(String path) {
        if (getBinding() != null)
            GlideApp.with(getContext())
                    .load(path)
                    .apply(RequestOptions.circleCropTransform())
                    .transition(GenericTransitionOptions.with(R.anim.abc_fade_in))
                    .placeholder(R.drawable.comment_default_avatar)
                    .into(getBinding().editProfileImage);
    }

    private void setupConnectionError() {
        if (getBinding() != null) {
            // The error view has no back button; retry fetches the profile again, and the products
            // link and support button go through the navigator and goToSupport.
            new ConnectionErrorHandler(getActivity(), getBinding().connectionError, new ConnectionErrorListener() {
                @Override
                public void onShowAllVideosClicked(List<CustomLink> customLinks) {
                    navigator.goToConnectionErrorProducts(customLinks);
                }

                @Override
                public boolean showBackButton() {
                    return false;
                }

                @Override
                public void onSupportBtnClick() {
                    goToSupport();
                }

                @Override
                public void onRetryBtnClick() {
                    viewModel.getUserProfile();
                }
            });
        }
    }

    public void setListener(ProfileTabListener listener) {
        this.listener = listener;
    }

}
