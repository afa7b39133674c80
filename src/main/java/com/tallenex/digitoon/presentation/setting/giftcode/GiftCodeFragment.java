/*
 * Lets the user redeem a gift code typed on an in-app custom keyboard and reports the server's
 * answer. The boolean passed to newInstance travels in the fragment arguments. onViewCreated reads
 * it and sets up the SettingViewModel, and the later onActivityCreated wires the toolbar,
 * keyboard, submit button and an observer, so the view model must already exist by then.
 * Submitting sends the code through the view model, and the reply arrives as a string on
 * getGiftCodeMessage; the observer turns it into a toast and, on success, leaves the screen. A
 * stored KEYBOARD_STATE flag remembers which side the keyboard sits on across visits.
 */
package com.tallenex.digitoon.presentation.setting.giftcode;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;

import com.example.tallenex.androidcustomkeyboard.KeyboardListener;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.FragmentGiftCodeBinding;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.setting.SettingFactory;
import com.tallenex.digitoon.presentation.setting.SettingViewModel;
import com.tallenex.digitoon.util.Logger;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;
import com.tallenex.digitoon.util.helper.AHelpEvent;
import com.tallenex.digitoon.util.helper.StringHelperKt;

public class GiftCodeFragment extends BaseFragment<SettingViewModel, FragmentGiftCodeBinding> {

    /**
     * Argument key for the came-from-payment flag, written by newInstance and read in initData.
     */
    private static final String KEY_COME_FROM_PAYMENT_FRAGMENT = "come from payment";
    public GiftCodeCallback callback;
    /**
     * Guards swapView so that a second direction change during the 300 ms animation is dropped. It
     * is cleared when the keyboard's animation ends.
     */
    private boolean isAnimating;
    /**
     * Whether the user came here from the payment fragment
     */
    private boolean comeFromPayment;
    private SettingViewModel viewModel;

    public GiftCodeFragment() {
    }

    public static GiftCodeFragment newInstance(boolean params) {
        GiftCodeFragment fragment = new GiftCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_COME_FROM_PAYMENT_FRAGMENT, params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setLayoutBinding();
    }

    private void initData() {
        // With no arguments, as when the empty constructor is used directly, comeFromPayment keeps
        // its default false.
        if (getArguments() != null) {
            comeFromPayment = getArguments().getBoolean(KEY_COME_FROM_PAYMENT_FRAGMENT);
        }
        viewModelFactory = new SettingFactory(Injection.INSTANCE.provideUserRepository(), Injection.INSTANCE.provideLogRepository());
        viewModel = getViewModel();
        if (getBinding() != null)
            getBinding().setViewModel(viewModel);
    }

    private void setLayoutBinding() {
        if (getBinding() != null) {
            getBinding().toolbarGiftCode.setNavigationIcon(R.drawable.ic_right_arrow);
            if (getActivity() != null) {
                getBinding().toolbarGiftCode.setNavigationOnClickListener((v) -> getActivity().onBackPressed());
            }
            // The system keypad is hidden on the edit text because its text is filled by the
            // custom keyboard's textChanged callback below.
            hideKeypad(getBinding().giftCodeEt);
        }

        // A stored true means the user last flipped the layout, so the constraints are rebuilt
        // before the screen shows, putting the code field at start and the keyboard at end.
        if (getContext() != null && (boolean) ExtenstionsKt.getAppPref(getContext()).getLoginPreference().getValue("KEYBOARD_STATE", false)) {
            replaceView();
        }

        if (getBinding() != null) {
            getBinding().customKeyboard.initCustomKeyboard(new KeyboardListener() {
                @Override
                public void directionChanged() {
                    // The animation swaps the views now. The flipped preference makes replaceView
                    // restore the same arrangement the next time this screen is set up.
                    swapView();
                    if (getContext() != null) {
                        if ((boolean) ExtenstionsKt.getAppPref(getContext()).getLoginPreference().getValue("KEYBOARD_STATE", false))
                            ExtenstionsKt.getAppPref(getContext()).getLoginPreference().putValue("KEYBOARD_STATE", false);
                        else
                            ExtenstionsKt.getAppPref(getContext()).getLoginPreference().putValue("KEYBOARD_STATE", true);
                    }
                }

                @Override
                public void textChanged(String string) {
                    // Mirrors the custom keyboard's full text into the edit text, which is what
                    // the submit button reads.
                    if (getBinding() != null)
                        getBinding().giftCodeEt.setText(string);
                }
            });
        }

        // Bound to the view lifecycle owner, so the observer stops when the view is destroyed
        // rather than when the fragment is.
        viewModel.getGiftCodeMessage().observe(this.getViewLifecycleOwner(), giftCodeMessage -> {
            // Success is recognised only when the message equals the gift_code_successful string
            // text. Anything else, including null, falls to the error branch.
            if (getString(R.string.gift_code_successful).equals(giftCodeMessage)) {
                showToast(giftCodeMessage);
                AHelpEvent.Companion.sendAHelpEvent(getClass().getName(), "gift code", getBinding().giftCodeEt.getText().toString(), "redeem gift", 0);

                handleTrialService();

                // Coming from payment, loginUser is called and the host activity finishes with
                // RESULT_OK so its caller sees success. Otherwise the fragment just navigates
                // back.
                if (comeFromPayment) {
                    viewModel.loginUser();

                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK);
                    }
                    getActivity().finish();
                } else {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }

            } else {
                Logger.appLog("GiftCode error: " + giftCodeMessage);
                // Errors arrive as raw message strings and are matched against string resources.
                // An empty message and voucher_not_found both show wrong_code, and any unmatched
                // text shows code_not_submit.
                if ("".equals(giftCodeMessage)) {
                    showToast(getString(R.string.wrong_code));
                } else if (getString(R.string.voucher_not_found_error).equals(giftCodeMessage)) {
                    showToast(getString(R.string.wrong_code));
                } else if (getString(R.string.voucher_is_used_error).equals(giftCodeMessage)) {
                    showToast(getString(R.string.code_used_before));
                } else if (getString(R.string.response_not_successful_error).equals(giftCodeMessage)) {
                    showToast(getString(R.string.please_try_later));
                } else if (getString(R.string.you_already_have_it_error).equals(giftCodeMessage)) {
                    showToast(getString(R.string.you_already_have_it_error_fa));
                } else if (getString(R.string.no_address_associated_with_hostname).equals(giftCodeMessage)) {
                    showToast(getString(R.string.server_error));
                } else {
                    showToast(getString(R.string.code_not_submit));
                }
            }
        });

        if (getBinding() != null)
            getBinding().giftCodeButton.setOnClickListener((view) -> {
                // An empty field shows a prompt instead of sending. Otherwise the digits go
                // through convertToEnglishNumbers before sendGiftCode, and the reply comes back
                // through the observer above.
                if ("".equals(getBinding().giftCodeEt.getText().toString()))
                    Toast.makeText(getContext(), getString(R.string.enter_code), Toast.LENGTH_SHORT).show();
                else {
                    viewModel.sendGiftCode(StringHelperKt.convertToEnglishNumbers(getBinding().giftCodeEt.getText().toString()));
                }
            });
    }

    private void handleTrialService() {
    }

    /**
     * Swaps the on-screen places of the code field and the keyboard by animating each toward the
     * other's position.
     */
    private void swapView() {
        if (isAnimating) {
            return;
        }
        isAnimating = true;

        if (getView() != null) {
            View giftCodeContainer = getView().findViewById(R.id.gift_code_et_container);
            View keyboardContainer = getView().findViewById(R.id.keyboard_container);

            float giftCodeX = getRelativeX(giftCodeContainer);
            float giftCodeY = getRelativeY(giftCodeContainer);

            float keyboardX = getRelativeX(keyboardContainer);
            float keyboardY = getRelativeY(keyboardContainer);

            // Offset between the two containers in root-relative coordinates. For example, a code
            // field at x=0 and a keyboard at x=500 give 500, so the field moves +500 and the
            // keyboard -500.
            float xCord = keyboardX - giftCodeX;

            float yCord = keyboardY - giftCodeY;

            giftCodeContainer.animate().xBy(xCord).yBy(yCord).setDuration(300);

            // Only the keyboard animation carries the listener, so isAnimating is reset when that
            // animation ends; both animations share the 300 ms duration.
            keyboardContainer.animate().xBy(-xCord).yBy(-yCord).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    /**
     * Rebuilds the layout constraints from the current ones. The code field is anchored at the
     * parent's start and the keyboard at the parent's end, each touching the other with zero
     * margin.
     */
    private void replaceView() {
        if (getBinding() != null) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(getBinding().giftCodeViewParent);

            constraintSet.connect(R.id.gift_code_et_container, ConstraintSet.END, R.id.keyboard_container, ConstraintSet.START, 0);
            constraintSet.connect(R.id.gift_code_et_container, ConstraintSet.START, R.id.gift_code_view_parent, ConstraintSet.START, 0);

            constraintSet.connect(R.id.keyboard_container, ConstraintSet.END, R.id.gift_code_view_parent, ConstraintSet.END, 0);
            constraintSet.connect(R.id.keyboard_container, ConstraintSet.START, R.id.gift_code_et_container, ConstraintSet.END, 0);

            constraintSet.applyTo(getBinding().giftCodeViewParent);
        }
    }

    /**
     * Adds each ancestor's y until the parent is the root view, giving a position relative to the
     * root. For example, a view at y=10 inside a parent at y=40 that sits in the root gives 50.
     */
    private float getRelativeY(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getY();
        else
            return myView.getY() + getRelativeY((View) myView.getParent());
    }

    /**
     * Same climb as getRelativeY, but summing x offsets.
     */
    private float getRelativeX(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getX();
        else
            return myView.getX() + getRelativeX((View) myView.getParent());
    }
}
