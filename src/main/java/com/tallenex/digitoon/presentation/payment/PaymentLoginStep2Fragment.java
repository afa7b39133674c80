/*
 * Runs the second step of phone login inside the payment flow: it shows a code-entry screen, fills
 * the code in from an SMS when the SMS Retriever is available, and sends it to PaymentViewModel
 * for verification. A successful login either finishes at once or first checks the user's active
 * subscription, which leads to the gift-code screen, the SKU screen, a bank or Bazaar payment, or
 * a finished login. The CustomBodyMix passed in through the arguments drives most branches,
 * through its gateway value and payment type. LiveData observers set up in onViewCreated carry
 * results back from the view model. The SMS receiver is registered once the Google API client
 * connects and is unregistered after the first message or in onDestroy.
 */
package com.tallenex.digitoon.presentation.payment;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintSet;

import com.example.tallenex.androidcustomkeyboard.KeyboardListener;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.DigitoonApplication;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.model.AvailableSub;
import com.tallenex.digitoon.data.model.BazarConsumeBody;
import com.tallenex.digitoon.data.model.BrowserPaymentModel;
import com.tallenex.digitoon.data.model.CustomBodyMix;
import com.tallenex.digitoon.data.model.MixLoginStepOneBody;
import com.tallenex.digitoon.data.model.MixLoginStepTwoBody;
import com.tallenex.digitoon.data.model.Operator;
import com.tallenex.digitoon.databinding.FragmentPaymentLoginStepTwoBinding;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.payment.bazar.BazarPurchase;
import com.tallenex.digitoon.presentation.payment.bazar.util.Purchase;
import com.tallenex.digitoon.presentation.payment.browser.BrowserPaymentHandler;
import com.tallenex.digitoon.data.model.payment.browser.BrowserPaymentType;
import com.tallenex.digitoon.util.SMSBroadcastReceiver;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;
import com.tallenex.digitoon.util.helper.AHelpEvent;
import com.tallenex.digitoon.util.helper.FirebaseEvent;
import com.tallenex.digitoon.util.helper.StringHelper;
import com.tallenex.digitoon.util.helper.StringHelperKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Receives SMS callbacks from SMSBroadcastReceiver and connection callbacks from the Google API
 * client that drives SMS auto-fill.
 */
public class PaymentLoginStep2Fragment
    extends BaseFragment<PaymentViewModel, FragmentPaymentLoginStepTwoBinding>
    implements SMSBroadcastReceiver.SmsReceiveListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {
  private static final String TAG = "PaymentLoginStep2";
  /**
   * Assigned in initData only after viewModelFactory is set, so getViewModel builds it with the
   * payment, operator and user repositories.
   */
  PaymentViewModel viewModel;
  /**
   * Used for every screen change and for starting the main activity once login or payment
   * succeeds.
   */
  PaymentNavigatorController navigator;
  /**
   * Built in initData; the retry button resubmits the stored Bazaar consume body and the support
   * button opens support.
   */
  private PaymentInterface.RetryDialogListerner dialogCallback;
  private CountDownTimer resendTimer;
  /**
   * True while the resend countdown runs; it blocks the resend button and stops onViewCreated from
   * starting a second timer.
   */
  private boolean timerToggle;
  /**
   * Read from the "body" argument in initData; its gateway value and payment type choose the
   * verify, resend and post-login paths.
   */
  private CustomBodyMix body;
  /**
   * Created in onConnected and set back to null after the first SMS, so onDestroy unregisters it
   * only if it is still registered.
   */
  private SMSBroadcastReceiver smsBroadcastReceiver;
  private GoogleApiClient mGoogleApiClient;
  /**
   * Set while the swap animation runs, so repeated direction changes do not stack animations.
   */
  private boolean isAnimating;
  /**
   * Only assigned true in initData, so every ternary in replaceView takes its first branch.
   */
  private boolean isDefault;
  /**
   * True when the hosting activity was opened with a data URI whose host matches the string
   * checked in initData; it sends users straight to payment and to the main activity.
   */
  private boolean comesFormUserRescue = false;
  /**
   * Set just before getAgeLimits is requested, so the age-limit observer ignores any value
   * delivered before login completes.
   */
  private boolean userHasTokenNow = false;
  /**
   * Built after a successful Bazaar buy and kept so the retry dialog can resubmit the same consume
   * request.
   */
  private BazarConsumeBody bazarConsumeBody;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.d(TAG, "onCreate: ");
    // initData must run first: it reads the arguments and the activity intent, and it creates the
    // view model that the observers in onViewCreated use.
    initData();
    initGoogleApi();
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Log.d(TAG, "onViewCreated: ");
    setViewBinding();

    // Gateway value 15 first asks for the active subscription, and the result comes back through
    // userActiveSubObserverLogic; any other gateway is treated as logged in right away.
    viewModel.getLoginSuccessful().observe(getViewLifecycleOwner(), isSuccessful -> {
      if (isSuccessful) {
        if (body.getGatewayValue() == 15) {
          // Agar MCI bashad
          viewModel.getUserActiveSub();
        } else {
          userHasTokenNow = true;
          loginEvent();
          viewModel.getAgeLimits();
        }
      }
    });

    // Stores the age limit in the parent-control preferences, then sets RESULT_OK and finishes the
    // activity through loginSucceed.
    viewModel.getAgeLimit().observe(getViewLifecycleOwner(), ageLimit -> {
      if(!userHasTokenNow){
        return;
      }
      //save age limit
      ExtenstionsKt.getAppPref(getContext())
          .getParentControlPreference()
          .putValue("KEY_AGE_LIMIT", ageLimit);

      loginSucceed();
    });

    // The server message is only logged; the user always sees the same verification-failed toast.
    viewModel.getErrorMessage().observe(getViewLifecycleOwner(), message -> {
      Log.d(TAG, "onFail: observe" + message);
      Toast.makeText(getContext(), getString(R.string.verification_failed_fa), Toast.LENGTH_SHORT)
          .show();
    });

    // A false result shows the used-by-other-user message when the view model holds its string
    // resource; otherwise it offers the retry dialog, passing the Bazaar flag as true.
    viewModel.getBazaarConsumeDone().observe(getViewLifecycleOwner(), done -> {
      if (!done) {
        if (viewModel.getUsedByOtherUser() != null) {
          showToast(getString(viewModel.getUsedByOtherUser()));
        } else {
          navigator.showConsumePaymentRetryDialog(true, dialogCallback);
        }
        return;
      }

      // A renewable subscription counts as paid once the server confirms it; otherwise the
      // purchase is consumed locally through the Bazaar helper before paymentSucceed runs.
      if (body.getAvailableSub().isRenew()) {
        Log.d(TAG, "server bazaar consume done: reNew is false ");
        paymentSucceed();
      } else {
        DigitoonApplication.Companion.getBazarPurchase()
            .consumeProduct(viewModel.getPurchase(), new BazarPurchase.ConsumeProductListener() {
              @Override public void isSuccess(@Nullable Purchase purchase) {
                Log.d(TAG, "consume bazaar isSuccess: " + purchase);
                paymentSucceed();
              }

              @Override public void isFailure(@NotNull String message) {
                Log.d(TAG, "consume bazaar isFailure: " + message);
                // Hides the progress bar that was shown when the Bazaar buy succeeded.
                viewModel.hideProgressBar();
                showToast(getString(R.string.purchase_failed_try_again));
              }
            });
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    Log.d(TAG, "onActivityResult: " + (data != null ? data.getScheme() : null));
    // The Bazaar helper gets the result first; super receives it only when the helper exists and
    // returns false, so no result reaches super while the helper is null.
    if (DigitoonApplication.Companion.getBazarPurchase() != null
        && !DigitoonApplication.Companion.getBazarPurchase()
        .onActivityResult(requestCode, resultCode, data)) {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override public void onPause() {
    super.onPause();
    Log.d(TAG, "onPause: ");

    // Clearing the field on pause sets zero characters, so the TextWatcher's five-character check
    // does not start verification.
    binding.verificationCodePin.setText("");

    // stopAutoManage needs the same activity that enableAutoManage was given in initGoogleApi.
    if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
      mGoogleApiClient.stopAutoManage(getActivity());
      mGoogleApiClient.disconnect();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    Log.d(TAG, "onDestroy: ");
    if (resendTimer != null) {
      resendTimer.cancel();
    }
    if (smsBroadcastReceiver != null) getContext().unregisterReceiver(smsBroadcastReceiver);
  }

  @Override public void onSmsReceived(@NotNull String message) {
    // The SMS can arrive after the fragment is detached, when getContext and binding could not be
    // used.
    if (!isAdded()) return;

    // Unregisters after the first message and nulls the field, so onDestroy cannot unregister the
    // same receiver twice.
    if (smsBroadcastReceiver != null && getActivity() != null) {
      getContext().unregisterReceiver(smsBroadcastReceiver);
      smsBroadcastReceiver = null;
      Log.d(TAG, "onSmsReceived: unRegister");
    }

    Log.d(TAG, "onSmsReceived: " + message);
    // setText replaces the whole text, so the TextWatcher's count equals the new length: a
    // five-character message such as "12345" starts verification on its own, while a longer SMS
    // body only fills the field.
    smsCodeReceived(message);
  }

  @Override public void onSmsReceiveTimeOut() {
    Log.d(TAG, "onSmsReceiveTimeOut() called");
  }

  /**
   * The receiver and the SMS Retriever start only after the API client connects, which
   * enableAutoManage triggers; without Play services this never happens and the code must be
   * typed.
   */
  @Override public void onConnected(@Nullable Bundle bundle) {
    Log.d(TAG, "onConnected() called with: bundle = [" + bundle + "]");
    smsBroadcastReceiver = new SMSBroadcastReceiver(this);
    startSMSListener();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
    getContext().registerReceiver(smsBroadcastReceiver, intentFilter);
  }

  @Override public void onConnectionSuspended(int i) {
    Log.d(TAG, "onConnectionSuspended() called with: i = [" + i + "]");
  }

  @Override public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    Log.d(
        TAG,
        "onConnectionFailed() called with: connectionResult = [" + connectionResult + "]"
    );
  }

  /**
   * Decides what follows a login for gateway 15, or a rescue launch. A rescue launch on any other
   * gateway goes straight to payment whatever the subscription state. With an active subscription
   * the user is logged in. Without one, a "GIFT" payment type opens gift-code entry, gateway 15
   * shows a toast and goes back, and other payment types open SKU options. A null payment type
   * does nothing.
   */
  @Override public void userActiveSubObserverLogic(boolean hasActiveSub) {
    super.userActiveSubObserverLogic(hasActiveSub);
    Log.d(TAG, "hasActiveSub: " + hasActiveSub);
    if (comesFormUserRescue && body.getGatewayValue() != 15) {
      startPayment(body.getOperator(), body.getAvailableSub());
    } else {
      if (hasActiveSub) {
        // The extra event fires only for gateway 15 when the body reports no package.
        if (!body.getHasPackage() && body.getGatewayValue() == 15) {
          // Agar MCI bashad.
          mciEvent();
        }
        // User Login
        userHasTokenNow = true;
        loginEvent();
        viewModel.getAgeLimits();
      } else {

        if (body.getPaymentType() != null) {
          /*
           * If The user login via buy coupon, and don't have active sub, we will not
           * go to buy active package page
           * */
          if (body.getPaymentType().equals("GIFT")) {
            navigator.goToGiftCodeFragment(true);
          } else {
            if (body.getGatewayValue() == 15) {
              showToast(getString(R.string.enter_mci_number));
              getActivity().onBackPressed();
            } else {
              navigator.goToSkuOptionFragment(body.getAvailableSubs(),
                  body.getOperator(), false);
            }
          }
        }
      }
    }
  }

  /**
   * The body is stored under "body", the key that initData reads back.
   */
  public static PaymentLoginStep2Fragment newInstance(CustomBodyMix body) {

    Bundle args = new Bundle();
    args.putParcelable("body", body);
    PaymentLoginStep2Fragment fragment = new PaymentLoginStep2Fragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_payment_login_step_two;
  }

  public void initData() {
    body = getArguments().getParcelable("body");
    // The factory must be set before getViewModel, which builds the view model from it.
    viewModelFactory = new PaymentFactory(Injection.INSTANCE.providePaymentRepository(),
        Injection.INSTANCE.provideStoreOperatorRepository(),
        Injection.INSTANCE.provideUserRepository());
    viewModel = getViewModel();
    timerToggle = false;
    isDefault = true;

    // Both the intent data and its host must match; a launch without data leaves the flag false.
    comesFormUserRescue =
        getActivity().getIntent().getData() != null &&
            "kidsvideo.example".equals(getActivity().getIntent().getData().getHost());

    // Retrying does nothing until a Bazaar buy has produced a consume body.
    dialogCallback = new PaymentInterface.RetryDialogListerner() {
      @Override public void onRetryClick(boolean isBazarPayment) {
        if (bazarConsumeBody != null) {
          viewModel.submitConsumePurchase(bazarConsumeBody, isBazarPayment);
        }
      }

      @Override public void onSupportClick() {
        goToSupport();
      }
    };
  }

  private void initGoogleApi() {

    // Without Play services no client is built, so SMS auto-fill never starts and the code must be
    // typed.
    if (GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(requireContext()) != ConnectionResult.SUCCESS) return;

    if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
      try {
        // enableAutoManage ties the client to the activity's lifecycle and connects it, which
        // leads to onConnected; a build failure is only printed.
        mGoogleApiClient = new GoogleApiClient.Builder(getContext())
            .addConnectionCallbacks(this)
            .enableAutoManage(getActivity(), this)
            .addApi(Auth.CREDENTIALS_API)
            .build();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void setViewBinding() {
    binding.setViewModel(viewModel);
    binding.setIsMci(body.getGatewayValue() == 15);
    binding.toolbar.setNavigationIcon(R.drawable.ic_right_arrow);
    binding.toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    binding.feedbackBtn.setOnClickListener(v -> navigator.goToFeedbackFragment());
    binding.supportBtn.setOnClickListener(v -> goToSupport());
    // The system keypad is suppressed on both code fields; the custom keyboard feeds both of them
    // through textChanged.
    hideKeypad(binding.verificationCodePin);
    hideKeypad(binding.verifyCodeEt);

    // The agreement link appears only when the body reports no package.
    if (!body.getHasPackage()) {
      binding.mciAgreement.setVisibility(View.VISIBLE);
      binding.mciAgreement.setOnClickListener(
          v -> navigator.goToAgreementFragment(getString(R.string.arguments_url))
      );
    }

    if (!timerToggle) startTimer();
    binding.operatorVerifyTxt.setText(setOperatorVerifyText());
    binding.verificationCodePin.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // count is the number of characters just inserted, so only a change that puts in exactly
        // five at once, such as a full paste, an SMS fill or a custom-keyboard setText of a
        // five-digit string, starts verification.
        if (count == 5) startVerifyCode();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    // Consuming every touch keeps the field from focusing or opening a system keyboard; text
    // arrives only through the custom keyboard or the SMS.
    binding.verificationCodePin.setOnTouchListener((view, motionEvent) -> true);
    binding.verificationCodePin.setText("");
    // A saved KEYBOARD_STATE of true applies the swapped constraint layout at once, with no
    // animation.
    if (
        (Boolean) ExtenstionsKt.getAppPref(getContext()).getLoginPreference()
            .getValue("KEYBOARD_STATE", false)) {
      replaceView();
    }
    binding.customKeyboard.initCustomKeyboard(new KeyboardListener() {
      @Override
      public void textChanged(@NotNull String text) {
        binding.verificationCodePin.setText(text);
        binding.verifyCodeEt.setText(text);
      }

      // Each direction change animates the swap and flips the saved KEYBOARD_STATE, so the next
      // launch opens in the same arrangement.
      @Override
      public void directionChanged() {
        swapView();
        if (
            (Boolean) ExtenstionsKt.getAppPref(getContext()).getLoginPreference()
                .getValue("KEYBOARD_STATE", false)) {
          ExtenstionsKt.getAppPref(getContext()).getLoginPreference()
              .putValue("KEYBOARD_STATE", false);
        } else {
          ExtenstionsKt.getAppPref(getContext()).getLoginPreference()
              .putValue("KEYBOARD_STATE", true);
        }
      }
    });
    // Navigates to step one first and then pops this screen with a back press.
    binding.changeMobileNumberButton.setOnClickListener(v -> {
      navigator.goToPaymentLoginStep1Fragment(body.getAvailableSubs(), body.getOperator(),
          body.getAvailableSub());
      getActivity().onBackPressed();
    });
    binding.resendSmsButton.setOnClickListener(v -> {
      // Gateways 2, 8 and 9 resend through simpleSendPhone with the body, and 5, 15 and 101 resend
      // through mixSendPhone with a rebuilt step-one body. Any other gateway sends nothing, but
      // the timer still restarts.
      if (!timerToggle) {
        if (body != null && body.getGatewayValue() != null) {
          Log.d(TAG, "onClick: operator value: " + body.getGatewayValue());
          switch (body.getGatewayValue()) {
            case 2:
              viewModel.simpleSendPhone(body, true);
              break;
            case 5:
              viewModel.mixSendPhone(setResendBody(), true);
              break;
            case 8:
              viewModel.simpleSendPhone(body, true);
              break;
            case 9:
              viewModel.simpleSendPhone(body, true);
              break;
            case 15:
              viewModel.mixSendPhone(setResendBody(), true);
              break;
            case 101:
              viewModel.mixSendPhone(setResendBody(), true);
              break;
          }
        }
        startTimer();
      }
    });
    binding.verificationCodeButton.setOnClickListener(v -> startVerifyCode());
  }

  private void startSMSListener() {
    Task<Void> task = SmsRetriever.getClient(getContext()).startSmsRetriever();

    task.addOnSuccessListener(
        (Void aVoid) -> Log.d(TAG, "SMS Retriever starts ")
    );
    task.addOnFailureListener(
        e -> Log.e(TAG, "onFailure: on start sms receiver [" + e.toString() + "]")
    );
  }

  private void smsCodeReceived(String message) {
    binding.verificationCodePin.setText(StringHelperKt.convertToPersianNumbers(message));
  }

  /**
   * Returns false and shows a toast on an empty field. Otherwise it runs the text through
   * convertToEnglishNumbers and stores it as the body's pin code, which setApiBody and
   * simpleVerifyPhone then carry.
   */
  boolean setVerificationCode() {
    if (binding.verificationCodePin.getText().toString().equals("")) {
      showToast(getString(R.string.enter_code));
      return false;
    }
    String code = StringHelperKt.convertToEnglishNumbers(
        binding.verificationCodePin.getText().toString()
    );
    Log.d(
        TAG,
        "setVerificationCode: token present: " + (viewModel.getUserRepository().getToken() != null)
    );
    body.setPinCode(code);
    return true;
  }

  /**
   * The label is first formatted from 90000 ms; the ticks of the 120000 ms countdown then replace
   * it every second, and onFinish restores the resend text and re-enables resending.
   */
  private void startTimer() {
    timerToggle = true;
    binding.resendSmsButton.setText(currentTime(90000L));
    binding.resendSmsButton.setTextSize(20);
    // Each call builds a new timer and overwrites the reference; timerToggle keeps the button and
    // onViewCreated from starting one while another runs.
    resendTimer = new CountDownTimer(120000, 1000) {
      @Override public void onTick(long l) {
        binding.resendSmsButton.setText(currentTime(l));
      }

      @Override public void onFinish() {
        binding.resendSmsButton.setTextSize(12);
        timerToggle = false;
        binding.resendSmsButton.setText("ارسال مجدد");
      }
    }.start();
  }

  private String currentTime(Long millis) {
    return StringHelper.Companion.convertToTime(millis);
  }

  @Override public void showToast(String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
  }

  /**
   * RESULT_OK is set before finish so the calling activity receives it; the main activity starts
   * only for rescue launches.
   */
  private void loginSucceed() {
    getActivity().setResult(Activity.RESULT_OK);
    showToast(getString(R.string.wellcome_to_digitoon));
    if (comesFormUserRescue && navigator != null) {
      navigator.startMainActivity(getActivity());
    }
    getActivity().finish();
  }

  private void startVerifyCode() {
    // Verification needs a non-empty code. "MCI" and "MTN" send a rebuilt step-two body through
    // mixVerifyPhone; "SHAPARAK", "BAZAAR" and "GIFT" send the body itself; any other payment type
    // sends nothing.
    if (body != null && setVerificationCode()) {
      Log.d(TAG, "onClick: body.getPaymentType(): " + body.getPaymentType());
      switch (body.getPaymentType()) {
        case "MCI":
        case "MTN":
          viewModel.mixVerifyPhone(setApiBody());
          break;
        case "SHAPARAK":
        case "BAZAAR":
        case "GIFT":
          viewModel.simpleVerifyPhone(body);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Copies the body's fields, including the pin code, so it must run after setVerificationCode.
   */
  MixLoginStepTwoBody setApiBody() {
    return
        new MixLoginStepTwoBody(
            body.getSku(), body.getPaymentType(),
            body.getPhone(),
            body.getDeviceId(),
            body.getPinCode(),
            body.getChPackageName(),
            body.getChProductId(),
            body.getChPurchaseToken(),
            body.getChItemType(),
            body.getVersionName(),
            body.getVersionCode());
  }

  /**
   * Takes the SKU from the body's AvailableSub rather than from body.getSku, as setApiBody does.
   */
  MixLoginStepOneBody setResendBody() {
    return
        new MixLoginStepOneBody(
            body.getAvailableSub().getSku(),
            body.getPaymentType(),
            body.getJustLogIn(),
            body.getPhone(),
            body.getDeviceId(),
            body.getDeviceModel(),
            body.getDeviceOs(),
            body.getVersionName(),
            body.getVersionCode());
  }

  /**
   * Leaves the progress bar showing because the activity finishes right after it.
   */
  final void paymentSucceed() {
    viewModel.showProgressBar();
    showToast(getString(R.string.buy_purchase_successfully_done));
    if (navigator != null) {
      navigator.startMainActivity(getActivity());
    }
    getActivity().finish();
  }

  private void startPayment(Operator operator, AvailableSub sub) {
    // Operator value 2 starts a Shaparak bank payment, 16 a Sadad bank payment and 8 a Bazaar
    // purchase; any other value shows the not-handled dialog.
    switch (operator.getValue()) {
      case 2:
        startBankPayment(sub, false);
        break;
      case 16:
        startBankPayment(sub, true);
        break;
      case 8:
        startBazaarPayment(sub);
        break;
      default:
        notHandledOperator();
        break;
    }
  }

  private void notHandledOperator() {
    View view = getLayoutInflater().inflate(R.layout.dialog_not_handled_payment_type, null, false);
    new AlertDialog.Builder(getContext()).setView(view)
        .setPositiveButton("باشه", (dialog, which) -> dialog.dismiss())
        .show();
  }

  /**
   * Logs the start events, then builds a BrowserPaymentHandler from the bank model; the handler is
   * not stored.
   */
  private void startBankPayment(AvailableSub sub, boolean isSadad) {
    /*Start event*/
    PaymentEventKt.setOnStartShaparakPurchaseEvent();
    viewModel.sendMetrixEvetOnBankPurchaseStart(getContext());
    // Make a bank payment builder
    new BrowserPaymentHandler(
        makeBankPaymentModel(sub, isSadad),
        getActivity(),
        viewModel.getUserRepository(),
        navigator
    );
  }

  private BrowserPaymentModel makeBankPaymentModel(AvailableSub sub, boolean isSadad) {
    return new BrowserPaymentModel(
        null,
        sub,
        false,
        isSadad
            ? BrowserPaymentType.SADAD_PAYMENT : BrowserPaymentType.SHAPARAK_PAYMENT);
  }

  private void startBazaarPayment(AvailableSub availableSub) {
    // Does nothing when the Bazaar helper or the subscription is missing.
    if (DigitoonApplication.Companion.getBazarPurchase() != null && availableSub != null) {
      Log.e(TAG, "startBazaarPayment: " + availableSub.getSku());
      DigitoonApplication.Companion.getBazarPurchase()
          .buyProduct(
              getActivity(), availableSub,
              new BazarPurchase.BuyProductListener() {
                @Override public void isSuccess(@NotNull Purchase purchase) {
                  viewModel.showProgressBar();
                  // Combines the chosen SKU with the purchase's package, SKU, token and item type,
                  // plus fixed version values, and keeps the result for the retry dialog.
                  bazarConsumeBody =
                      new BazarConsumeBody(
                          availableSub.getSku(),
                          purchase.getPackageName(),
                          purchase.getSku(),
                          purchase.getToken(),
                          purchase.getItemType(),
                          "5.90.26-k",
                          59026
                      );
                  PaymentEventKt.setBazaarEvent(getContext(), availableSub,
                      viewModel.getToken());
                  viewModel.setPurchase(purchase);
                  // The server result arrives through the bazaarConsumeDone observer, which
                  // consumes the purchase locally or reports success.
                  viewModel.submitConsumePurchase(bazarConsumeBody, true);
                }

                @Override public void isFailure(@NotNull String message, int errorCode) {
                  Log.e(
                      TAG, "bazaar buy isFailure: " + message + " error code: " + errorCode
                  );

                  PaymentEventKt.setBazarPaymentFailureEvent(getContext(), availableSub,
                      errorCode);

                  // Codes -1005, -200 and -300 get their own messages; every other code gets the
                  // generic failure toast.
                  switch (errorCode) {
                    case -1005:
                      showToast(getString(R.string.payment_is_canceled));
                      break;
                    case -200:
                      showToast(getString(R.string.install_bazar));
                      break;
                    case -300:
                      showToast(getString(R.string.already_process_started));
                      break;
                    default:
                      showToast(getString(R.string.purchase_failed_try_again));
                      break;
                  }
                }
              }
          );
    }
  }

  private String activationCodeSent() {
    return "کد فعالسازی ارسال شده به شماره " +
        StringHelperKt.convertToPersianNumbers(body.getPhone()) +
        " را وارد نمایید.";
  }

  /**
   * Chooses the instruction text by payment type: "MCI" adds an extra sentence unless the body is
   * a login only, "TCT" uses its own string resource, and every other type shows the sent-code
   * text built from the phone number.
   */
  private String setOperatorVerifyText() {
    switch (body.getPaymentType()) {
      case "SHAPARAK":
      case "BAZAAR":
        return activationCodeSent();
      case "MCI":
        return body.getJustLogIn()
            ? activationCodeSent()
            : activationCodeSent() + " هزینه روزانه پانصد تومان";
      case "MTN":
      case "GIFT":
        return activationCodeSent();
      case "TCT":
        return getString(R.string.tct_verify_txt);
      default:
        return activationCodeSent();
    }
  }

  /**
   * Reports a mobile login to Firebase and AHelp.
   */
  private void loginEvent() {
    FirebaseEvent.with(getContext())
        .login("MOBILE");
    AHelpEvent.Companion.sendAHelpEvent(
        getClass().getName(),
        "login",
        "MOBILE LOGIN",
        "MOBILE LOGIN",
        0
    );
  }

  /**
   * Logs a fixed value and sends the payment event with the body's subscription and the view
   * model's token.
   */
  private void mciEvent() {
    Log.d(
        TAG,
        "mciEvent: اشتراک یک ماهه همراه اول " + Integer.parseInt("150000")
    );
    PaymentEventKt.setMciEvent(
        getContext(),
        body.getAvailableSub(),
        viewModel.getToken()
    );
  }

  /**
   * Uses window-relative positions so containers with different parents can trade places. Example:
   * send code at x=0 and keyboard at x=400 give deltaX=400, so the send-code container moves +400
   * and the keyboard -400 over 300 ms. Only the keyboard animation's end clears isAnimating.
   */
  private void swapView() {
    if (isAnimating) return;
    isAnimating = true;
    if (getView() == null) return;
    View sendCodeContainer = getView().findViewById(R.id.send_code_container);
    View keyboardContainer = getView().findViewById(R.id.keyboard_container);

    float sendCodeX = getRelativeX(sendCodeContainer);
    float sendCodeY = getRelativeY(sendCodeContainer);
    float keyboardX = getRelativeX(keyboardContainer);
    float keyboardY = getRelativeY(keyboardContainer);

    float deltaX = keyboardX - sendCodeX;
    float deltaY = keyboardY - sendCodeY;

    sendCodeContainer.animate().xBy(deltaX).yBy(deltaY).setDuration(300);
    keyboardContainer.animate().xBy(- deltaX).yBy(- deltaY).setDuration(300).setListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {

      }

      @Override public void onAnimationEnd(Animator animation) {
        isAnimating = false;
      }

      @Override public void onAnimationCancel(Animator animation) {

      }

      @Override public void onAnimationRepeat(Animator animation) {

      }
    });
  }

  /**
   * With isDefault true, the send-code container runs from the parent's start to the keyboard's
   * start, and the keyboard runs from the send-code container's end to the parent's end.
   */
  private void replaceView() {
    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone(binding.sendCodeParent);

    constraintSet.connect(
        R.id.send_code_container,
        ConstraintSet.END,
        isDefault ? R.id.keyboard_container : R.id.send_code_parent,
        isDefault ? ConstraintSet.START : ConstraintSet.END,
        0
    );

    constraintSet.connect(
        R.id.send_code_container,
        ConstraintSet.START,
        isDefault ? R.id.send_code_parent : R.id.keyboard_container,
        isDefault ? ConstraintSet.START : ConstraintSet.END,
        0
    );

    constraintSet.connect(
        R.id.keyboard_container,
        ConstraintSet.END,
        isDefault ? R.id.send_code_parent : R.id.send_code_container,
        isDefault ? ConstraintSet.END : ConstraintSet.START,
        0
    );

    constraintSet.connect(
        R.id.keyboard_container,
        ConstraintSet.START,
        isDefault ? R.id.send_code_container : R.id.send_code_parent,
        isDefault ? ConstraintSet.END : ConstraintSet.START,
        0
    );

    constraintSet.applyTo(binding.sendCodeParent);
  }

  /**
   * Adds the x of the view and of each ancestor until the parent is the root view. Example: a view
   * at x=10 inside a parent at x=50 that sits directly under the root gives 60.
   */
  private float getRelativeX(View view) {
    if (view.getParent() == view.getRootView()) {
      return view.getX();
    } else {
      return view.getX() + getRelativeX((View) view.getParent());
    }
  }

  /**
   * Same walk as getRelativeX, adding y values instead.
   */
  private float getRelativeY(View view) {
    if (view.getParent() == view.getRootView()) {
      return view.getY();
    } else {
      return view.getY() + getRelativeY((View) view.getParent());
    }
  }

  /**
   * Base-fragment hooks: this screen has no menu, progress bar or toolbar of its own, and it
   * ignores the menu and title setters.
   */
  @Override public int getMenuId() {
    return 0;
  }

  @Override @Nullable public ProgressBar getProgressBar() {
    return null;
  }

  @Override @NotNull public String getTitle() {
    return "payment_login_step2";
  }

  @Override @Nullable public Toolbar getToolbar() {
    return null;
  }

  @Override public void setMenuId(int menuId) {
  }

  @Override public void setTitle(@NotNull String title) {
  }
}
