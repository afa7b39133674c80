/*
 * Collects a mobile number on an in-app keyboard and sends it to the payment view model's step-one
 * call, which is chosen by the operator value. The arguments from newInstance are read in
 * onCreate. The button listener then builds the shared body field, and the LiveData observers and
 * the Charkhune purchase callback reuse it later. Observers drive the flow: they go to step two,
 * start a Charkhune purchase for the "MTN" payment type, or back out, and a successful login
 * finishes the activity with RESULT_OK. Typed text is regrouped into blocks while it is validated.
 */
package com.tallenex.digitoon.presentation.payment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintSet;

import com.android.billingclient.util.Purchase;
import com.example.tallenex.androidcustomkeyboard.KeyboardListener;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.DigitoonApplication;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.model.AvailableSub;
import com.tallenex.digitoon.data.model.CustomBodyMix;
import com.tallenex.digitoon.data.model.MixLoginStepOneBody;
import com.tallenex.digitoon.data.model.MixLoginStepTwoBody;
import com.tallenex.digitoon.data.model.Operator;
import com.tallenex.digitoon.databinding.FragmentPaymentLoginStepOneBinding;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.payment.charkhone.CharkhunePurchase;
import com.tallenex.digitoon.util.DeviceInfo;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;
import com.tallenex.digitoon.util.helper.StringHelperKt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PaymentLoginStep1Fragment extends BaseFragment<PaymentViewModel, FragmentPaymentLoginStepOneBinding> {
    private static final String TAG = "Payment";
    PaymentNavigatorController navigator;
    private Operator operator;
    private boolean isDefault;
    private AvailableSub availableSub;
    private CustomBodyMix body;
    private List<AvailableSub> availableSubs;
    private PaymentViewModel viewModel;
    private boolean comesFormUserRescue = false;
    private boolean isAnimating;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before onViewCreated, so the operator, subscriptions and view model
        // fields are set before setViewBinding and the observers use them.
        initData();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setViewBinding();

        // When the view model reports that step one is done, the flow moves to step two with the
        // body built by the last button click.
        viewModel.getSimpleLoginStep1Done().observe(getViewLifecycleOwner(), isDone -> {
            if (isDone) {
                navigator.goToPaymentLoginStep2Fragment(body);
            }
        });

        viewModel.getHasPackage().observe(getViewLifecycleOwner(), hasPackage -> {
            Log.d(TAG, "hasPackage: " + hasPackage);
            body.setHasPackage(hasPackage);
            // Reads body, so it relies on setBody having run first. The "MTN" payment type goes to
            // the Charkhune purchase when the user has no package, or always when the screen was
            // opened from the deep link. Operator value 101 without a package shows a timeout or
            // no-purchase toast and backs out. Every other case goes to step two.
            if (body.getPaymentType().equals("MTN") && (!hasPackage || comesFormUserRescue)) {
                startCharkhunePayment();
            } else if (!hasPackage && operator.getValue().equals(101)) {
                if (viewModel.getTimeout()) {
                    showToast(getString(R.string.no_internet_connection));
                } else {
                    showToast(getString(R.string.no_purchase));
                }
                getActivity().onBackPressed();
            } else {
                navigator.goToPaymentLoginStep2Fragment(body);
            }
        });

        // Returning true consumes every touch on the field, so it can't be tapped for the system
        // keypad or for cursor moves. Text arrives only through the custom keyboard's textChanged
        // callback.
        binding.mobileNumberEt.setOnTouchListener(((v, event) -> true));

        viewModel.getLoginSuccessful().observe(getViewLifecycleOwner(), isSuccessful -> {
            if (!isSuccessful) return;

            // The result is set before finish() so the launching activity receives RESULT_OK.
            getActivity().setResult(Activity.RESULT_OK);

            showToast(getString(R.string.wellcome_to_digitoon));

            getActivity().finish();

            // Only a deep-link entry opens the main activity after finishing, because that entry
            // may have no activity below it to return to.
            if (comesFormUserRescue && navigator != null && getActivity() != null)
                navigator.startMainActivity(getActivity());
        });

    }

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList of Parcelable items or the
     * cast throws. The store subscription is stored under the "sku" key, which initData reads
     * back.
     */
    public static PaymentLoginStep1Fragment newInstance(List<AvailableSub> availableSubs, Operator operator, AvailableSub storeSub) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("availableSubs", (ArrayList<? extends Parcelable>) availableSubs);
        args.putParcelable("sku", storeSub);
        args.putParcelable("operator", operator);
        PaymentLoginStep1Fragment fragment = new PaymentLoginStep1Fragment();
        fragment.setArguments(args);
        return fragment;

    }

    private void initData() {
        // These keys must match the ones written in newInstance.
        availableSubs = getArguments().getParcelableArrayList("availableSubs");
        availableSub = getArguments().getParcelable("sku");
        operator = getArguments().getParcelable("operator");
        // Builds the factory from the payment, store-operator and user repositories before
        // getViewModel() runs on the next line. The view model is then kept in a field for the
        // observers and listeners.
        viewModelFactory = new PaymentFactory(Injection.INSTANCE.providePaymentRepository(), Injection.INSTANCE.provideStoreOperatorRepository(), Injection.INSTANCE.provideUserRepository());
        viewModel = getViewModel();
        // isDefault is always true here, so replaceView always uses its first set of constraints.
        isDefault = true;
        // True only when the launching intent carries data whose host equals the deep-link host.
        // The flag forces the Charkhune path for "MTN" and opens the main activity after login.
        comesFormUserRescue = (getActivity().getIntent().getData() != null && "deeplink.example".equals(getActivity().getIntent().getData().getHost()));

        Log.d(TAG, "initData: availableSub: " + availableSub);
    }

    private void setViewBinding() {
        binding.setViewModel(viewModel);
        binding.toolbar.setNavigationIcon(R.drawable.ic_right_arrow);
        binding.toolbar.setNavigationOnClickListener(v -> {
            getActivity().onBackPressed();
        });
        binding.feedbackBtn.setOnClickListener(v -> navigator.goToFeedbackFragment());
        binding.supportBtn.setOnClickListener(v -> goToSupport());

        if (operator.getTitle() != null) {
            binding.gatewayInfoTv.setText(operator.getTitle());
        } else {
            binding.gatewayInfoTv.setVisibility(View.GONE);
        }
        // The send button starts disabled. Only the text watcher re-enables it, once the number is
        // complete.
        disableSendPhoneNumberButton();
        hideKeypad(binding.mobileNumberEt);

        binding.mobileNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeToPhoneNumberFormat(s, this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // KEYBOARD_STATE holds the side choice saved by directionChanged. When it is true, the
        // layout is rearranged at startup to restore that choice without animation.
        boolean keyBoardViewChange = (boolean) ExtenstionsKt.getAppPref(getContext()).getLoginPreference().getValue("KEYBOARD_STATE", false);
        if (keyBoardViewChange) {
            replaceView();
        }

        binding.customKeyboard.initCustomKeyboard(new KeyboardListener() {
            @Override
            public void directionChanged() {
                // The containers are animated first, then the stored flag is flipped, so the next
                // launch rebuilds the same arrangement through replaceView.
                swapView();
                boolean state = (boolean) ExtenstionsKt.getAppPref(getContext()).getLoginPreference().getValue("KEYBOARD_STATE", false);
                if (state) {
                    ExtenstionsKt.getAppPref(getContext()).getLoginPreference().putValue("KEYBOARD_STATE", false);
                } else {
                    ExtenstionsKt.getAppPref(getContext()).getLoginPreference().putValue("KEYBOARD_STATE", true);
                }
            }

            @Override
            public void textChanged(@NotNull String s) {
                // Setting the text fires the TextWatcher, which validates and regroups the
                // keyboard's string.
                binding.mobileNumberEt.setText(s);
            }
        });

        binding.sendMobileNumberButton.setOnClickListener(new Step1LoginButtonListener());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: " + (data != null ? data.getScheme() : null));
        // Forwards the result to the Charkhune helper when one exists. The base class gets the
        // result only if that helper reports it did not handle it.
        if (DigitoonApplication.Companion.getCharkhunePurchase() != null)
            if (!DigitoonApplication.Companion.getCharkhunePurchase().onActivityResult(requestCode, resultCode, data))
                super.onActivityResult(requestCode, resultCode, data);
    }

    private void startCharkhunePayment() {
        Log.d(TAG, "startCharkhunePayment: ");
        // The purchase starts only when the helper exists and the body has an available
        // subscription. The phone is converted to English digits before it is passed on.
        if (DigitoonApplication.Companion.getCharkhunePurchase() != null && body.getAvailableSub() != null)
            DigitoonApplication.Companion.getCharkhunePurchase().buyProduct(getActivity(), body.getAvailableSub(), StringHelperKt.convertToEnglishNumbers(body.getPhone()), new CharkhunePurchase.BuyProductListener() {
                @Override
                public void isFailure(@NotNull String message) {
                    Log.d(TAG, "charkhune buy isFailure: " + message);
                }

                @Override
                public void isSuccess(@NotNull Purchase purchase) {
                    // On success, the purchase's item type, package name, token and sku are copied
                    // into the body's Charkhune fields. The event is then logged, and phone
                    // verification uses the step-two body built from them. A failure is only
                    // logged.
                    if (body != null) {
                        body.setChItemType(purchase.getItemType());
                        body.setChPackageName(purchase.getPackageName());
                        body.setChPurchaseToken(purchase.getToken());
                        body.setChProductId(purchase.getSku());
                        PaymentEventKt.setCharkhuneEvent(getContext(), body.getAvailableSub(), viewModel.getToken());
                        viewModel.mixVerifyPhone(setApiBody());
                    }
                }
            });
    }

    /**
     * Maps the shared body into the step-two request, including the pin code and the Charkhune
     * fields. The argument order must follow the MixLoginStepTwoBody constructor.
     */
    MixLoginStepTwoBody setApiBody() {
        return new MixLoginStepTwoBody(body.getSku(), body.getPaymentType(),
                body.getPhone(), body.getDeviceId(), body.getPinCode(),
                body.getChPackageName(), body.getChProductId(), body.getChPurchaseToken(), body.getChItemType(), body.getVersionName(), body.getVersionCode());
    }

    // Validates the number and regroups it as "xxxx xxx rest"
    private void changeToPhoneNumberFormat(CharSequence s, TextWatcher textWatcher) {
        String s1, s2, s3;
        // The button is disabled on every change, so only the exact-length path below turns it
        // back on.
        disableSendPhoneNumberButton();
        String text = s.toString();

        // Text longer than two characters must start with the expected two-character prefix, or an
        // error is shown. The button is enabled only when the incoming text, before regrouping, is
        // exactly 11 characters. One or two characters leave the error as it was, and empty text
        // clears it.
        if (s.length() > 2) {
            if (s.length() > 2 && s.subSequence(0, 2).toString().equals("۰۹")) {
                binding.phoneTextInputLayout.setError(null);
                if (s.length() == 11)
                    enableSendPhoneNumberButton();
            } else {
                binding.phoneTextInputLayout.setError(getString(R.string.phone_number_error_structure));
                disableSendPhoneNumberButton();
            }
        } else if (s.length() == 0) {
            binding.phoneTextInputLayout.setError(null);
        }


        // Empty text is not regrouped. Removing and re-adding the watcher leaves it registered
        // once.
        if (text == null || text.length() <= 0) {
            binding.mobileNumberEt.removeTextChangedListener(textWatcher);
            binding.mobileNumberEt.addTextChangedListener(textWatcher);
        } else {
            s1 = "";
            s2 = "";
            s3 = "";
            // Hyphens are stripped before splitting. The text is cut into a 4-character block, a
            // 3-character block and the rest.
            String str = text.replace("-", "");

            if (str.length() >= 4) {
                s1 = str.substring(0, 4);
            } else if (str.length() < 4) {
                s1 = str;
            }

            // Example: "abcdefghijk" gives "abcd", "efg" and "hijk", joined as "abcd efg hijk".
            // "abcdef" gives "abcd" and "ef", joined as "abcd ef". "abc" stays "abc". A space
            // follows a block only when that block is full.
            if (str.length() >= 7) {
                s2 = str.substring(4, 7);
                s3 = str.substring(7);
            } else if (str.length() > 4 && str.length() < 7) {
                s2 = str.substring(4);
                s3 = "";
            }
            StringBuffer sb = new StringBuffer();
            if (s1 != null && s1.length() > 0) {
                sb.append(s1);
                if (s1.length() == 4) {
                    sb.append(" ");
                }
            }
            if (s2 != null && s2.length() > 0) {
                sb.append(s2);
                if (s2.length() == 3) {
                    sb.append(" ");
                }
            }
            if (s3 != null && s3.length() > 0) {
                sb.append(s3);
            }
            // The watcher is detached around setText so the regrouped text doesn't fire
            // onTextChanged again. The cursor is then moved to the end.
            binding.mobileNumberEt.removeTextChangedListener(textWatcher);
            binding.mobileNumberEt.setText(sb.toString());
            binding.mobileNumberEt.setSelection((binding.mobileNumberEt.getText().toString()).length());
            binding.mobileNumberEt.addTextChangedListener(textWatcher);
        }
    }

    private void enableSendPhoneNumberButton() {
        Log.e(TAG, "enableSendPhoneNumberButton: ");

        binding.sendMobileNumberButton.setEnabled(true);
        binding.sendMobileNumberButton.setClickable(true);
        binding.sendMobileNumberButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        binding.sendMobileNumberButton.setTextColor(getResources().getColor(R.color.white));
    }

    private void disableSendPhoneNumberButton() {
        Log.e(TAG, "disableSendPhoneNumberButton: ");

        binding.sendMobileNumberButton.setEnabled(false);
        binding.sendMobileNumberButton.setClickable(false);
        binding.sendMobileNumberButton.setBackgroundColor(getResources().getColor(R.color.deactive_button));
        binding.sendMobileNumberButton.setTextColor(getResources().getColor(R.color.deactive_text_color));

    }

    private void swapView() {

        // The guard ignores a second direction change while the containers are still moving.
        // onAnimationEnd clears it.
        if (isAnimating) return;

        isAnimating = true;

        View view = getView();
        if (view != null) {

            View editTextParent = getView().findViewById(R.id.editText_container);
            View keyboard = getView().findViewById(R.id.keyboard_container);

            float editTextParentX = getRelativeX(editTextParent);
            float editTextParentY = getRelativeY(editTextParent);

            float keyboardX = getRelativeX(keyboard);
            float keyboardY = getRelativeY(keyboard);

            // Both positions are absolute, summed up to the root. Example: the edit container at
            // x=0 and the keyboard at x=400 give tempX=400, so the edit container moves +400 and
            // the keyboard −400, swapping their places over 300 ms.
            float tempX = keyboardX - editTextParentX;
            float tempY = keyboardY - editTextParentY;

            editTextParent.animate().xBy(tempX).yBy(tempY).setDuration(300);
            keyboard.animate().xBy(-tempX).yBy(-tempY).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    isAnimating = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }

    }

    private void replaceView() {
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.paymentViewParent);

        // With isDefault true, the edit container spans from the parent's start to the keyboard's
        // start. The keyboard spans from the edit container's end to the parent's end. The false
        // branch mirrors this.
        set.connect(R.id.editText_container, ConstraintSet.END, isDefault ? R.id.keyboard_container : R.id.payment_view_parent, isDefault ? ConstraintSet.START : ConstraintSet.END, 0);
        set.connect(R.id.editText_container, ConstraintSet.START, isDefault ? R.id.payment_view_parent : R.id.keyboard_container, isDefault ? ConstraintSet.START : ConstraintSet.END, 0);

        set.connect(R.id.keyboard_container, ConstraintSet.END, isDefault ? R.id.payment_view_parent : R.id.editText_container, isDefault ? ConstraintSet.END : ConstraintSet.START, 0);
        set.connect(R.id.keyboard_container, ConstraintSet.START, isDefault ? R.id.editText_container : R.id.payment_view_parent, isDefault ? ConstraintSet.END : ConstraintSet.START, 0);

        // Applying the cloned set changes only these four connections. All other constraints of
        // the parent layout are kept.
        set.applyTo(binding.paymentViewParent);
    }

    /**
     * Adds this view's x to each ancestor's x until reaching a view whose parent is the root view.
     * Example: x=20 inside a parent at x=100 that sits directly under the root gives 120.
     */
    private float getRelativeX(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getX();
        else
            return myView.getX() + getRelativeX((View) myView.getParent());
    }

    /**
     * Same recursion as getRelativeX, applied to y.
     */
    private float getRelativeY(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getY();
        else
            return myView.getY() + getRelativeY((View) myView.getParent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment_login_step_one;
    }

    @NotNull
    @Override
    public String getTitle() {
        // A fixed title string returned to the base class. setTitle and setMenuId ignore their
        // arguments.
        return "payment_login_step1";
    }

    @Override
    public void setTitle(@NotNull String title) {

    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public void setMenuId(int menuId) {

    }

    @Nullable
    @Override
    public Toolbar getToolbar() {
        // No toolbar or progress bar is exposed to the base class. The toolbar is wired directly
        // in setViewBinding instead.
        return null;
    }

    @Nullable
    @Override
    public ProgressBar getProgressBar() {
        return null;
    }

    private class Step1LoginButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // setBody runs first. When the field is empty it only shows a toast, so body keeps its
            // earlier value or stays null, and the null check below stops the first click.
            setBody();

            if (operator.getPaymentType() != null && body != null) {

                Log.d(TAG, "onClick: operator value: " + operator.getValue());
                // Operator values 101, 15 and 5 send the step-one request through mixSendPhone.
                // Values 9, 8 and 2 send the whole body through simpleSendPhone. Any other value
                // sends nothing.
                switch (operator.getValue()) {
                    case 101:
                    case 15:
                    case 5:
                        viewModel.mixSendPhone(setApiBody(), false);
                        break;
                    case 9:
                    case 8:
                        viewModel.simpleSendPhone(body, false);
                        break;
                    case 2:
                        viewModel.simpleSendPhone(body, false);
                        break;

                }
            }
        }

        void setBody() {
            // justLogin is true only for operator value 101, the same value that backs out on a
            // missing package.
            boolean justLogin = operator.getValue().equals(101);
            String deviceId = viewModel.getUserRepository().getDeviceId();
            if (binding.mobileNumberEt.getText().toString().equals(""))
                showToast(getString(R.string.enter_mobile));
            else {
                // Whitespace from the regrouped display is removed before digit conversion, so the
                // spaces never reach the request.
                String phoneNumber = StringHelperKt.convertToEnglishNumbers(binding.mobileNumberEt.getText().toString().replaceAll("\\s+", ""));
                // The device id fills two constructor arguments. The version name and code are
                // fixed values carried into both request bodies.
                body = new CustomBodyMix(availableSub, operator, justLogin, phoneNumber, deviceId, deviceId,
                        DeviceInfo.DEVICE_MODEL, DeviceInfo.DEVICE_OS, availableSubs, "5.90.26-k", 59026);
            }
        }

        MixLoginStepOneBody setApiBody() {
            // Reads the sku from the body's available subscription, so that subscription must be
            // present for the mix path.
            return new MixLoginStepOneBody(body.getAvailableSub().getSku(), body.getPaymentType(),
                    body.getJustLogIn(), body.getPhone(), body.getDeviceId(), body.getDeviceModel(), body.getDeviceOs(), body.getVersionName(), body.getVersionCode());
        }
    }
}
