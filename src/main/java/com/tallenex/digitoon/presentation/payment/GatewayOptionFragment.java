/*
 * Lets the user pick a payment gateway for a subscription and carries the chosen purchase through
 * to the end. onCreate reads the arguments that newInstance stored, builds the gateway list and
 * creates the view model; only then does onViewCreated bind the layout and register observers. A
 * gateway choice is dispatched by its code to the Charkhune, MCI or browser bank flow; the choice
 * comes from a tap, or is automatic when only one gateway exists. Charkhune and MCI results come
 * back through view-model LiveData. The bodies built along the way are kept in fields, so the
 * retry dialog and the OTP step can reuse them.
 */
package com.tallenex.digitoon.presentation.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.util.Purchase;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.DigitoonApplication;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.model.AppOperator;
import com.tallenex.digitoon.data.model.AvailableSub;
import com.tallenex.digitoon.data.model.BrowserPaymentModel;
import com.tallenex.digitoon.data.model.CharkhuneConsumeBody;
import com.tallenex.digitoon.data.model.CustomBodyMix;
import com.tallenex.digitoon.data.model.MixLoginStepOneBody;
import com.tallenex.digitoon.data.model.Operator;
import com.tallenex.digitoon.data.model.OperatorExtraData;
import com.tallenex.digitoon.databinding.FragmentGatewayOptionBinding;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.payment.browser.BrowserPaymentHandler;
import com.tallenex.digitoon.data.model.payment.browser.BrowserPaymentType;
import com.tallenex.digitoon.presentation.payment.charkhone.CharkhunePurchase;
import com.tallenex.digitoon.util.DeviceInfo;
import com.tallenex.digitoon.util.helper.StringHelperKt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GatewayOptionFragment extends BaseFragment<PaymentViewModel, FragmentGatewayOptionBinding> {

    private static final String TAG = "Payment";
    /**
     * Parallel to appOperators: entry i holds the payment type of appOperators entry i, filled in
     * initData.
     */
    private List<Operator> gatewayList = new ArrayList<>();
    private List<AppOperator> appOperators = new ArrayList<>();
    private PaymentViewModel viewModel;
    private AvailableSub sku;
    /**
     * Set by setApiBody when an MCI payment starts and read again when hasPackage fires, so it
     * stays null until an MCI attempt.
     */
    private MixLoginStepOneBody mixLoginStepOneBody;
    private PaymentInterface.RetryDialogListerner dialogCallback;
    /**
     * Extra data of the MCI gateway, captured in startPayment and attached to the OTP body later.
     */
    private OperatorExtraData mciAgreementData;
    private boolean isUserRescue;
    /**
     * Last Charkhune consume body; the retry dialog resubmits it and does nothing while it is
     * null.
     */
    private CustomBodyMix customBodyMix;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gateway_option;
    }

    @Nullable
    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @NotNull
    @Override
    public String getTitle() {
        return null;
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
    public ProgressBar getProgressBar() {
        return null;
    }

    PaymentNavigatorController navigator;

    /**
     * Stores each value under the key initData reads back. The list must be non-null, because
     * initData iterates it without a check.
     */
    public static GatewayOptionFragment newInstance(ArrayList<AppOperator> list, AvailableSub sku, boolean isUserRescue) {
        Bundle args = new Bundle();
        args.putParcelable("sku", sku);
        args.putParcelableArrayList("appOperators", list);
        args.putBoolean("isUserRescue", isUserRescue);
        GatewayOptionFragment fragment = new GatewayOptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated, so viewModel and dialogCallback already exist when the
        // binding and the observers use them.
        initData();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setViewModel(viewModel);
        setBingingLayout();

        // Receives the result of the server consume, started either by a Charkhune purchase or by
        // the retry dialog.
        viewModel.getCharkhuneConsumeDone().observe(getViewLifecycleOwner(), consumeDone -> {
            if (!consumeDone) {
                // A non-null value is used as a string resource id and shown as a toast; otherwise
                // the retry dialog is offered, and its retry resubmits customBodyMix.
                if (viewModel.getUsedByOtherUser() != null)
                    showToast(getString(viewModel.getUsedByOtherUser()));
                else
                    navigator.showConsumePaymentRetryDialog(false, dialogCallback);
            } else {
                // Renewing subscriptions succeed right after the server consume. Others are first
                // consumed through CharkhunePurchase, and that result alone decides success or
                // failure.
                if (sku.isRenew()) {
                    Log.d(TAG, "server charkhune consume done: reNew is false ");
                    paymentSucceed();
                } else {
                    DigitoonApplication.Companion.getCharkhunePurchase().consumeProduct(sku, new CharkhunePurchase.ConsumeProductListener() {
                        @Override
                        public void isSuccess(@NotNull Purchase consumedPrchase) {
                            Log.d(TAG, "charkhune consume isSuccess: " + consumedPrchase);
                            paymentSucceed();
                        }

                        @Override
                        public void isFailure(@NotNull String error) {
                            Log.d(TAG, "consume charkhune isFailure: " + error);
                            paymentFailed();
                        }
                    });
                }
            }
        });

        // Fires after mixSendPhone from startMCIPayment. A null value or a null navigator shows an
        // error toast instead of moving to the OTP step.
        viewModel.getHasPackage().observe(getViewLifecycleOwner(), hasPackage -> {
            if (hasPackage != null && navigator != null)
                navigator.goToMciOtpFragment(setCustomBodyForMciPayment(mixLoginStepOneBody));
            else showToast("خطا، لطفا دوباره تلاش کنید");
        });

    }


    private void setBingingLayout() {
        // getId is checked for null first, because comparing it with an int literal unboxes it and
        // a null would throw.
        if (sku != null && sku.getId() != null && sku.getId() == 1385) {
            binding.selectGatewayTv.setVisibility(View.VISIBLE);
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_right_arrow);
        binding.toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());

        binding.feedbackBtn.setOnClickListener(v -> {
            if (navigator != null) navigator.goToFeedbackFragment();
        });
        binding.supportBtn.setOnClickListener(v -> goToSupport());

        binding.gatewayRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        // Taps go through gatewaySelected, the same as the automatic choice below, so the
        // selection event is logged either way.
        binding.gatewayRecyclerView.setAdapter(new GatewayOptionAdapter(gateway -> gatewaySelected(gateway)));

        // With exactly one gateway the choice is skipped and payment starts as soon as the view is
        // built, again on every recreation of the view.
        if (gatewayList.size() == 1) {
            gatewaySelected(gatewayList.get(0));
        }
    }

    private void initData() {
        // getArguments is used without a null check, so the fragment has to be created through
        // newInstance.
        isUserRescue = getArguments().getBoolean("isUserRescue", false);
        Log.d(TAG, "comesFormUserRescue: " + isUserRescue);

        appOperators = getArguments().getParcelableArrayList("appOperators");

        sku = getArguments().getParcelable("sku");
        // sku is dereferenced here without a check, even though later code checks it for null.
        Log.d(TAG, "initData: sku: " + sku.getSku());

        for (int i = 0; i < appOperators.size(); i++) {
            gatewayList.add(i, appOperators.get(i).getPaymentType());
        }

        // The factory has to be assigned before getViewModel, which creates the view model from
        // it.
        viewModelFactory = new PaymentFactory(Injection.INSTANCE.providePaymentRepository(),
                Injection.INSTANCE.provideStoreOperatorRepository(),
                Injection.INSTANCE.provideUserRepository());
        viewModel = getViewModel();
        // Publishes the list on the view model, which onViewCreated binds to the layout.
        viewModel.getAvailableGatewayList().setValue(gatewayList);
        dialogCallback = new PaymentInterface.RetryDialogListerner() {
            @Override
            public void onRetryClick(boolean isRetryFromTheDialog) {
                if (customBodyMix != null)
                    viewModel.submitConsumePurchase(customBodyMix, isRetryFromTheDialog);
            }

            @Override
            public void onSupportClick() {
                goToSupport();
            }
        };
    }


    private void gatewaySelected(Operator gateway) {
        PaymentEventKt.setGatewaySelectedEvent(getContext(), gateway);
        startPayment(gateway, sku);
    }

    private void startPayment(Operator gateway, AvailableSub sku) {
        // gateway codes: 5 Charkhune, 15 MCI, 2 Shaparak, 16 Sadad
        switch (gateway.getValue()) {
            case 5:
                startCharkhunePayment(sku);
                break;
            case 15:
                // Captured before the flow starts, because it is only attached later, when
                // hasPackage fires.
                mciAgreementData = gateway.getExtraData();
                startMCIPayment(sku);
                break;
            case 2:
                startBankPayment(sku, false);
                break;
            case 16:
                // Codes 2 and 16 share the browser flow and differ only in the BrowserPaymentType
                // chosen by makeBankPaymentModel.
                startBankPayment(sku, true);
                break;
            default:
                // Unknown codes only show an informational dialog, and no payment starts.
                notHandledOperator();
                break;
        }
    }

    private void notHandledOperator() {
        View view = getLayoutInflater().inflate(R.layout.dialog_not_handled_payment_type, null, false);
        new AlertDialog.Builder(getContext()).setView(view).
                setPositiveButton("باشه", (dialog, which) -> dialog.dismiss()).show();
    }

    private void startMCIPayment(AvailableSub sku) {
        if (viewModel.getUserRepository().getMobile().isEmpty()) {
            // payment flow started with mci, user should provide an phone number
            showToast(getString(R.string.enter_your_phone));
            return;
        }

        // The answer arrives through the hasPackage observer, which opens the OTP step.
        viewModel.mixSendPhone(setApiBody(sku), false);
    }

    private void startBankPayment(AvailableSub sku, boolean sadadActive) {
        PaymentEventKt.setOnStartShaparakPurchaseEvent();
        viewModel.sendMetrixEvetOnBankPurchaseStart(getContext());
        // Only the constructor is called and the instance is not kept, so the handler works from
        // the model, activity, repository and navigator passed in.
        new BrowserPaymentHandler(makeBankPaymentModel(sku, sadadActive), getActivity(),
                viewModel.getUserRepository(), navigator);
    }

    private BrowserPaymentModel makeBankPaymentModel(AvailableSub sku, boolean sadadActive) {
        return new BrowserPaymentModel(null,
                sku, isUserRescue,
                sadadActive ? BrowserPaymentType.SADAD_PAYMENT : BrowserPaymentType.SHAPARAK_PAYMENT);
    }


    private void startCharkhunePayment(AvailableSub availableSub) {

        if (viewModel.getUserRepository().getMobile().isEmpty()) {
            showToast(getString(R.string.enter_your_phone));
            return;
        }

        // set listener for get response from charkhone server
        if (DigitoonApplication.Companion.getCharkhunePurchase() != null && availableSub != null) {
            Log.d(TAG, "startCharkhunePayment: ");

            // The stored mobile is converted to English digits before it goes to
            // CharkhunePurchase.
            DigitoonApplication.Companion.getCharkhunePurchase().buyProduct(getActivity(), availableSub, StringHelperKt.convertToEnglishNumbers(viewModel.getUserRepository().getMobile()), new CharkhunePurchase.BuyProductListener() {
                @Override
                public void isSuccess(@NotNull Purchase purchase) {
                    PaymentEventKt.setCharkhuneEvent(getContext(), availableSub, viewModel.getToken());

                    // The body is also stored in customBodyMix for the retry dialog. The server
                    // answer arrives at the charkhuneConsumeDone observer.
                    viewModel.submitConsumePurchase(setCustomBodyForCharkhuneConsumeApi(purchase, availableSub), false);
                }

                @Override
                public void isFailure(@NotNull String s) {
                    Log.d(TAG, "charkhune buy isFailure: " + s);
                    showToast(getString(R.string.purchase_failed_try_again));
                    // Leaves the screen only inside PaymentActivity; in any other host the user
                    // stays on the gateway list.
                    if (getActivity() instanceof PaymentActivity) {
                        getActivity().onBackPressed();
                    }
                }
            });

        }

    }

    private MixLoginStepOneBody setApiBody(AvailableSub availableSub) {
        // Kept in the field as well, because the hasPackage observer rebuilds the OTP body from
        // it.
        mixLoginStepOneBody = new MixLoginStepOneBody(availableSub.getSku(),
                "MCI", false, viewModel.getUserRepository().getMobile(),
                viewModel.getUserRepository().getDeviceId(), DeviceInfo.DEVICE_MODEL, DeviceInfo.DEVICE_OS,
                "5.90.26-k", 59026);

        Log.d(TAG, "setApiBody: " + mixLoginStepOneBody);

        return mixLoginStepOneBody;
    }

    private CustomBodyMix setCustomBodyForMciPayment(MixLoginStepOneBody mixLoginStepOneBody) {
        // Mutates the stored body in place and returns it, which works because MixLoginStepOneBody
        // is passed where a CustomBodyMix is returned.
        mixLoginStepOneBody.setAvailableSub(sku);
        mixLoginStepOneBody.setMciExtraData(mciAgreementData);
        return mixLoginStepOneBody;
    }

    private CustomBodyMix setCustomBodyForCharkhuneConsumeApi(Purchase purchase, AvailableSub sku) {
        String sk;
        // The subscription's sku is preferred. For example, with a null sku and a purchase whose
        // sku is "a", both sku arguments become "a".
        if (sku == null) sk = purchase.getSku();
        else sk = sku.getSku();

        // Assigned to the field so that a retry resubmits exactly this body.
        customBodyMix = new CharkhuneConsumeBody(sk,
                purchase.getPackageName(),
                purchase.getSku(),
                purchase.getToken(),
                purchase.getItemType(),
                "5.90.26-k",
                59026
        );
        return customBodyMix;
    }

    final void paymentSucceed() {
        updateTrialInfoAfterPayment();
        // The result is set before finish, so the calling activity receives RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        viewModel.hideProgressBar();
        showToast(getString(R.string.buy_purchase_successfully_done));
        // In the rescue case the main activity is started before this one finishes; otherwise the
        // activity simply finishes.
        if (isUserRescue)
            navigator.startMainActivity(getActivity());
        getActivity().finish();
    }

    private void updateTrialInfoAfterPayment() {
        if (viewModel.getUserRepository() == null) return;
        viewModel.getUserRepository().updateTrialInfo(viewModel.getUserRepository().getUserMobileOrEmailOrId(), 0, 1);
    }

    /**
     * Unlike paymentSucceed, the activity stays open, so the user can choose a gateway again.
     */
    final void paymentFailed() {
        viewModel.hideProgressBar();
        showToast(getString(R.string.purchase_failed_try_again));
    }

}
