/*
 * Lets the user pick a birth date on three number pickers with Persian-calendar labels and saves
 * it through the edit-profile view model. Save turns the picker positions into a date string,
 * stores it in birthDate, and sends it. When the updater later reports "success", that stored
 * string goes to the listener and the dialog closes. Any other result text is shown as a toast.
 * Cancel and save each log an analytics event first.
 */
package com.tallenex.digitoon.presentation.profile.profiletab.editprofile;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.CustomDatePickerBinding;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;
import com.tallenex.digitoon.util.helper.FirebaseEvent;
import com.tallenex.digitoon.util.helper.StringHelper;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

public class DialogEditDate extends BaseDialogFragment<EditProfileViewModel, CustomDatePickerBinding> {

    private EditProfileViewModel viewModel;

    private EditProfileListener listener;

    /**
     * This is written only when save is pressed, so the success observer reports the value that
     * was sent, not wherever the pickers sit when the result arrives.
     */
    private String birthDate;

    public DialogEditDate() {

    }

    public static DialogEditDate newInstance() {
        Bundle args = new Bundle();
        DialogEditDate fragment = new DialogEditDate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog()!=null && getDialog().getWindow()!=null){
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // The factory is set before getViewModel(), the same order used by the other edit dialogs.
        viewModelFactory = new EditProfileFactory(
                Injection.INSTANCE.provideUserRepository(),
                Injection.INSTANCE.provideLogRepository());
        viewModel = getViewModel();

        PersianCalendar persianCalendar = new PersianCalendar();
        String[] day = StringHelper.Companion.days();
        String[] month = StringHelper.Companion.months();
        // The year labels are generated for the current Persian year, to match the picker range
        // set below.
        String[] year = StringHelper.Companion.years(persianCalendar.getPersianYear());
        if (getBinding()!=null){
            getBinding().dayPicker.setMinValue(1);
            // Days are always 1 to 31 whatever month is chosen; the chosen numbers go to
            // dateValidation as they are.
            getBinding().dayPicker.setMaxValue(31);
            getBinding().dayPicker.setDisplayedValues(day);

            getBinding().monthPicker.setMinValue(1);
            getBinding().monthPicker.setMaxValue(12);
            getBinding().monthPicker.setDisplayedValues(month);

            getBinding().yearPicker.setMinValue(1);
            // The range is 1 to (current Persian year − 1300); for example, year 1402 gives 1 to
            // 102. NumberPicker rejects displayed values shorter than this range.
            getBinding().yearPicker.setMaxValue(persianCalendar.getPersianYear() - 1300);
            // Preselects position 90, so the picker opens partway into the range rather than at
            // its start.
            getBinding().yearPicker.setValue(90);
            getBinding().yearPicker.setDisplayedValues(year);
        }
        viewModel.getUpdater().observe(getViewLifecycleOwner(), result -> {
            // Only the exact string "success" counts as success; every other value is treated as
            // an error message.
            if ("success".equals(result)) {
                if (listener != null) listener.updateProfile(birthDate);
                dismissDialog();
            } else
                Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
        });
        if (getBinding()!=null){
            getBinding().cancelDate.setOnClickListener(v -> {
                FirebaseEvent.with(requireContext()).changeBirthday(false);
                dismissDialog();
            });
            getBinding().saveDate.setOnClickListener(v -> {
                FirebaseEvent.with(requireContext()).changeBirthday(true);
                // These are the pickers' integer positions, not their displayed labels.
                birthDate = StringHelper.Companion.dateValidation(getBinding().dayPicker.getValue(),getBinding().monthPicker.getValue(),
                        getBinding().yearPicker.getValue());
                viewModel.sendBirthDate(birthDate);
            });
        }
    }

    public void setListener(EditProfileListener listener) {
        this.listener = listener;
    }
}
