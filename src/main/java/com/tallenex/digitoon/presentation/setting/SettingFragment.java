/*
 * Drives the settings screen. onViewCreated only creates the view model. Each onResume fills the
 * navigator from MainActivity if it is still null and then rebinds the screen: support ID, version
 * text, a login-state observer and the button listeners. The login state switches the parental
 * control, gift code, purchase and logout buttons between their logged-in actions and login
 * prompts. A successful login, or an OK purchase result, refreshes the active subscription. The
 * public navigator field is also reachable through the getMainNavigator and setMainNavigator
 * overrides.
 */
package com.tallenex.digitoon.presentation.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.impl.user.UserRepositoryImpl;
import com.tallenex.digitoon.databinding.FragmentSettingBinding;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.login.LoginCallback;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.main.MainNavigatorController;
import com.tallenex.digitoon.presentation.setting.giftcode.GiftCodeCallback;
import com.tallenex.digitoon.util.helper.FirebaseEvent;
import com.tallenex.digitoon.util.helper.StringHelperKt;
import com.tallenex.digitoon.util.helper.VoteHelperKt;

public class SettingFragment extends BaseFragment<SettingViewModel, FragmentSettingBinding> {
    private static final String TAG = "SettingFragment";
    public MainNavigatorController navigator;
    public GiftCodeCallback giftCodeCallback;
    private SettingViewModel viewModel;
    private Boolean userJustLoggedIn = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated: ");
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        checkIfNavigatorIsNull();
        // Rebinding on every resume lets listeners that were skipped for lack of a navigator be
        // set once one exists.
        setLayoutBinding();
    }

    private void initData() {
        viewModelFactory = new SettingFactory(Injection.INSTANCE.provideUserRepository(), Injection.INSTANCE.provideLogRepository());
        viewModel = getViewModel();
    }

    private void checkIfNavigatorIsNull() {
        if (navigator == null && getActivity() != null) {

            Log.d(TAG, "checkIfNavigatorIsNull: before navigator= " + navigator);

            if (getActivity() instanceof MainActivity) {
                navigator = ((MainActivity) getActivity()).getNavigator();

                Log.d(TAG, "checkIfNavigatorIsNull: after navigator= " + navigator);
            }

        }
    }

    private void setLayoutBinding() {
        final UserRepositoryImpl userRepository = viewModel.getUserRepository();
        // The support ID is written only when the binding, repository, user and DGId are all
        // present and DGId is non-empty; otherwise the view keeps its current text, and digits are
        // shown as English numerals.
        if (getBinding() != null && userRepository != null && userRepository.getUser() != null && userRepository.getUser().getDGId() != null) {
            if (!TextUtils.isEmpty(userRepository.getUser().getDGId())) {
                getBinding().supportId.setText(getString(R.string.dg_id_DGID, StringHelperKt.convertToEnglishNumbers(userRepository.getUser().getDGId())));
            }
        }
        if (getBinding() != null) {
            // The version suffix is shown with Persian numerals after the localized label.
            String version = getString(R.string.version_) + StringHelperKt.convertToPersianNumbers("5.90.99-b");
            getBinding().versionName.setText(version);
        }

        // true binds the logged-in actions and false binds the login prompts; the observer follows
        // the view lifecycle.
        viewModel.isLoginObservable().observe(getViewLifecycleOwner(), activation -> {
            if (activation) {
                activate_buttons();
            } else {
                deactivate_buttons();
            }
        });

        // Without a navigator the support, about, traffic and feedback buttons keep whatever
        // listeners they had until a later resume.
        if (navigator == null)
            return;

        if (getBinding() != null) {

            getBinding().supportProfileButton.setOnClickListener(v -> goToSupport());
            getBinding().aboutUsButton.setOnClickListener(v -> navigator.goToAboutUs());
            getBinding().trafficUsageButton.setOnClickListener(v -> navigator.goToTrafficFragment());
            getBinding().feedbackButton.setOnClickListener(v -> {
                FirebaseEvent.with(requireContext()).clickOnFeedbackButtonInSettings();
                navigator.goToFeedback();
            });
        }
    }


    private void deactivate_buttons() {

        if (getBinding() != null) {
            // The label changes even without a navigator; only the listeners need one.
            getBinding().textLogout.setText(getString(R.string.login_to_account));
            if (navigator == null)
                return;
            getBinding().parentControlButton.setOnClickListener(v -> openLoginAttentionDialog());
            getBinding().giftCodeButton.setOnClickListener(v -> openLoginAttentionDialog());
            getBinding().purchasedButton.setOnClickListener(v -> openLoginAttentionDialog());
            // Here the logout button starts login directly with true, skipping the attention
            // dialog the other buttons show.
            getBinding().logoutButton.setOnClickListener(v -> startLogin(true));

        }
    }

    private void openLoginAttentionDialog() {
        // The dialog hands its answer to startLogin, which acts only on true.
        navigator.goToLoginAttentionDialog(this::startLogin);
    }

    private void activate_buttons() {
        if (getBinding() != null) {
            getBinding().textLogout.setText(getString(R.string.logout));
            if (navigator == null)
                return;
            getBinding().parentControlButton.setOnClickListener(v -> {
                navigator.goToAuthentication("authentication", null, null);
                FirebaseEvent.with(requireContext()).clickOnParentalControlButtonInSettings();
            });
            getBinding().giftCodeButton.setOnClickListener(v -> {
                navigator.goToGiftCode(requireActivity(), FirebaseEvent.SOURCE.SETTINGS_FRAGMENT);
                FirebaseEvent.with(requireContext()).clickOnDiscountButtonInSettings();
            });
            getBinding().purchasedButton.setOnClickListener(v -> {
                if (navigator!=null){
                    navigator.goToPaymentActivity(requireActivity(),null,null,FirebaseEvent.SOURCE.SETTINGS_FRAGMENT,null);
                }

                FirebaseEvent.with(requireContext()).clickOnSubscriptionButtonInSettings();
            });

            getBinding().logoutButton.setOnClickListener(v -> {
              // The dialog handles the rest of the logout through its own buttons.
              LogoutDialog dialog =  new LogoutDialog();
              dialog.show(getChildFragmentManager(),dialog.getTag());
            });
        }
    }

    private void startLogin(Boolean accept) {
        if (accept) {
            // Without an attached activity a retry toast is shown and no login starts.
            if (getActivity() == null) {
                showToast("لطفا برای لاگین دوباره تلاش کنید");
                return;
            }
            ((MainActivity) getActivity()).startLogin(getActivity(), R.id.main_container, new LoginCallback() {
                @Override
                public void loginSuccess() {
                    userJustLoggedIn = true;
                    viewModel.getUserActiveSub();
                }

                @Override
                public void cancelLogin() {
                    cancelLoginProcess();
                }
            });
        }
    }

    private void cancelLoginProcess() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: resultCode: " + resultCode + " requestCode: " + requestCode);
        // A cancelled or failed result shows no toast and no vote prompt.
        if (resultCode == Activity.RESULT_OK) {
            // Every OK result reaches the vote check below; 1049 shows the discount toast, 1047
            // refreshes the subscription and shows the purchase toast, and other codes show no
            // toast.
            if (requestCode == 1049)
                showLongToast(getString(R.string.discount_payment_succeeded));
            else if (requestCode == 1047) {
                viewModel.getUserActiveSub();
                showToast(getString(R.string.buy_purchase_successfully_done));
            }
            if (VoteHelperKt.canShowVoteDialog(requireContext())) {
                VoteHelperKt.showVoteDialog(requireContext(), getChildFragmentManager());
            }
        }
    }

    @Override
    public MainNavigatorController getMainNavigator() {
        return navigator;
    }

    @Override
    public void setMainNavigator(MainNavigatorController mainNavigatorController) {
        this.navigator = mainNavigatorController;
    }

}
