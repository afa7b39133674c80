/*
 * Fragment that lists subscription plans and runs the purchase for whichever plan the user picks.
 * Arguments give the plans, an operator and two flags; initData reads them, builds the view model
 * and pushes a reordered plan list to it. A picked plan either goes to gateway selection (no
 * operator value) or to startPayment, which routes by the operator's numeric value to a store
 * purchase, a browser bank payment or a warning dialog. Store purchases build a consume body,
 * submit it through the view model, and the LiveData observers in onViewCreated end in
 * paymentSucceed or paymentFailed. Those two either report to a PaymentCallback host or set the
 * activity result and finish it.
 */
package com.tallenex.digitoon.presentation.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.DigitoonApplication;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.model.AppOperator;
import com.tallenex.digitoon.data.model.AvailableSub;
import com.tallenex.digitoon.data.model.BazarConsumeBody;
import com.tallenex.digitoon.data.model.BrowserPaymentModel;
import com.tallenex.digitoon.data.model.CharkhuneConsumeBody;
import com.tallenex.digitoon.data.model.CustomBodyMix;
import com.tallenex.digitoon.data.model.Operator;
import com.tallenex.digitoon.databinding.DialogCardToCardBinding;
import com.tallenex.digitoon.databinding.FragmentPurchaseOptionBinding;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.payment.bazar.BazarPurchase;
import com.tallenex.digitoon.presentation.payment.bazar.util.Purchase;
import com.tallenex.digitoon.presentation.payment.browser.BrowserPaymentHandler;
import com.tallenex.digitoon.data.model.payment.browser.BrowserPaymentType;
import com.tallenex.digitoon.presentation.payment.charkhone.CharkhunePurchase;
import com.tallenex.digitoon.presentation.player.PlayerActivity;
import com.tallenex.digitoon.presentation.player.util.PaymentCallback;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;
import com.tallenex.digitoon.util.helper.FirebaseEvent;
import com.tallenex.digitoon.util.helper.StringHelperKt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PurchaseOptionFragment extends BaseFragment<PaymentViewModel, FragmentPurchaseOptionBinding> {

    private static final String TAG = "PurchaseOptionFragment";

    /**
     * Nearly every path dereferences this without a null check (only the card-to-card dialog
     * checks it), and no code in this class assigns it, so it must hold a value before the view is
     * used.
     */
    PaymentNavigatorController navigator;

    /**
     * Replaced by the "availableSubs" argument in initData, then reordered in place by
     * sortSkuList.
     */
    private List<AvailableSub> availableSubs = new ArrayList<>();
    private Operator operator;
    /**
     * Holds the last consume body built by a store purchase, so the retry dialog can resubmit the
     * same body.
     */
    private CustomBodyMix customBodyMix;
    private PaymentViewModel viewModel;
    private PaymentCallback callback;
    private boolean isUserRescue;
    private boolean isFromPlayerActivity;
    /**
     * Set to an empty AvailableSub in initData and replaced in skuSelected; the consume observers
     * read isRenew from it.
     */
    private AvailableSub selectedSku;
    /**
     * Built in initData and handed to the navigator's retry dialog when a server consume fails.
     */
    private PaymentInterface.RetryDialogListerner dialogCallback;


    /**
     * Used for the rescue flow; isFromPlayerActivity is not put in the bundle, so initData reads
     * it as false.
     */
    public static PurchaseOptionFragment newInstance(ArrayList<AvailableSub> chargePlans,
                                                     Operator operator,
                                                     boolean isResque) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("availableSubs", chargePlans);
        args.putParcelable("operator", operator);
        args.putBoolean("isUserRescue", isResque);

        PurchaseOptionFragment fragment = new PurchaseOptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used from the player; leaves "isUserRescue" unset, so initData reads it as false.
     */
    public static PurchaseOptionFragment newInstance(boolean isFromPlayerActivity,
                                                     ArrayList<AvailableSub> chargePlans,
                                                     Operator operator) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("availableSubs", chargePlans);
        args.putParcelable("operator", operator);
        args.putBoolean("isFromPlayerActivity", isFromPlayerActivity);

        PurchaseOptionFragment fragment = new PurchaseOptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * Runs before onCreate, so the flag set here is overwritten by initData from the arguments;
     * the callback field stays set, though.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast to PaymentCallback only when it is a PlayerActivity, so any other host
        // leaves callback null and results go through the activity instead.
        if (context instanceof PlayerActivity) {
            callback = (PaymentCallback) context;
            isFromPlayerActivity = true;
        }

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setBingingLayout();
        setDiscountButtonConfig();

        // A false value means the server rejected the consume. If the view model has a
        // used-by-other-user message, that string resource is shown; otherwise the retry dialog
        // opens with isBazaar false. A true value goes on to the local consume.
        viewModel.getCharkhuneConsumeDone().observe(getViewLifecycleOwner(), isDone -> {
            if (!isDone) {
                if (viewModel.getUsedByOtherUser() != null) {
                    showToast(getString(viewModel.getUsedByOtherUser()));
                } else {
                    navigator.showConsumePaymentRetryDialog(false, dialogCallback);
                }
            } else {
                // For a plan where isRenew is true, the server answer alone counts as success and
                // the local consume is skipped.
                if (selectedSku.isRenew()) {
                    Log.d(TAG, "server charkhune consume done: reNew is false ");
                    paymentSucceed();
                    return;
                }
                // Only a successful local consume ends in paymentSucceed; a failure here ends in
                // paymentFailed even though the server part passed.
                DigitoonApplication.Companion.getCharkhunePurchase().consumeProduct(selectedSku, new CharkhunePurchase.ConsumeProductListener() {
                    @Override
                    public void isSuccess(@NotNull com.android.billingclient.util.Purchase purchase) {
                        Log.d(TAG, "charkhune consume isSuccess: " + purchase);
                        paymentSucceed();
                    }

                    @Override
                    public void isFailure(@NotNull String error) {
                        Log.d(TAG, "consume charkhune isFailure: " + error);
                        paymentFailed();
                    }
                });
            }
        });

        // Same flow as the observer above, but the retry dialog opens with isBazaar true.
        viewModel.getBazaarConsumeDone().observe(getViewLifecycleOwner(), isDone -> {
            if (!isDone) {
                if (viewModel.getUsedByOtherUser() != null) {
                    showToast(getString(viewModel.getUsedByOtherUser()));
                } else {
                    navigator.showConsumePaymentRetryDialog(true, dialogCallback);
                }
            } else {
                if (selectedSku.isRenew()) {
                    Log.d(TAG, "server bazaar consume done: reNew is false ");
                    paymentSucceed();
                    return;
                }
                // Consumes the Purchase stored in the view model by startBazaarPayment, not
                // selectedSku, so setPurchase must run before the server call ends.
                DigitoonApplication.Companion.getBazarPurchase().consumeProduct(viewModel.getPurchase(), new BazarPurchase.ConsumeProductListener() {
                    @Override
                    public void isSuccess(@Nullable Purchase purchase) {
                        Log.d(TAG, "consume bazaar isSuccess: " + purchase);
                        paymentSucceed();
                    }

                    @Override
                    public void isFailure(@NotNull String error) {
                        Log.d(TAG, "consume bazaar isFailure: " + error);
                        paymentFailed();
                    }
                });
            }
        });

        // While a progress state is showing, the list is made non-clickable; when the observable
        // holds null, clickability is left as is.
        if (viewModel.getShowProgress().get() != null) {
            binding.paymentOptionRecyclerView.setClickable(!viewModel.getShowProgress().get());
        }
    }


    private void setBingingLayout() {
        binding.setViewModel(viewModel);
        binding.toolbar.setNavigationIcon(R.drawable.ic_right_arrow);
        binding.toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());

        binding.feedbackBtn.setOnClickListener(view -> navigator.goToFeedbackFragment());

        binding.supportBtn.setOnClickListener(view -> goToSupport());

        binding.paymentOptionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.paymentOptionRecyclerView.setAdapter(new PurchaseOptionAdapter(new PaymentInterface.PurchaseOptionListener() {
            @Override
            public void onPurchaseItemClick(AvailableSub sku) {
                skuSelected(sku);
            }

            @Override
            public void onCardToCardItemClick(AvailableSub sku) {
                if (viewModel.getUserRepository() != null && viewModel.getUserRepository().getUserId() != null) {
                    FirebaseEvent.with(getContext()).cardToCardClickEvent(viewModel.getUserRepository().getUserId());
                }
                showSkuDescriptionDialog(sku);
            }
        }, false));

        // A player host with exactly one plan skips the list and starts that plan at once.
        if (availableSubs.size() == 1 && isFromPlayerActivity)
            skuSelected(availableSubs.get(0));
    }

    /**
     * The button is shown only when the IS_DISCOUNT_ACTIVE preference is true (default false), but
     * its click listener is set either way.
     */
    private void setDiscountButtonConfig() {
        if (getContext() != null) {
            boolean isDiscountActive = (boolean) ExtenstionsKt.getAppPref(getContext()).getPaymentPreference().getValue("IS_DISCOUNT_ACTIVE", false);
            if (isDiscountActive)
                binding.discountCode.setVisibility(View.VISIBLE);
        }
        binding.discountCode.setOnClickListener(v -> {
            // The handler is created with the discount model and not stored.
            new BrowserPaymentHandler(
                    makeDiscountPaymentModel(),
                    getActivity(),
                    viewModel.getUserRepository(),
                    navigator);
        });
    }

    private BrowserPaymentModel makeDiscountPaymentModel() {
        // The discount model has no plan (second argument null); only the rescue flag and the
        // DISCOUNT_PAYMENT type are passed.
        return new BrowserPaymentModel(null, null, isUserRescue, BrowserPaymentType.DISCOUNT_PAYMENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchase_option;
    }

    @NotNull
    @Override
    public String getTitle() {
        return "purchase_option";
    }

    @Override
    public void setTitle(@NotNull String title) {

    }

    @Nullable
    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Nullable
    @Override
    public ProgressBar getProgressBar() {
        return null;
    }

    @Override
    public void setMenuId(int menuId) {

    }

    @Override
    public int getMenuId() {
        return 0;
    }

    /**
     * Null plans are ignored. A plan is stored as selectedSku before any branch so the later
     * consume observers see it.
     */
    private void skuSelected(AvailableSub sku) {
        if (sku == null)
            return;

        selectedSku = sku;

        // With no operator value the user must still pick a gateway, so the plan's operators are
        // wrapped and passed to the gateway screen.
        if (operator.getValue() == null) {
            navigator.goToGatewayOptionFragment(makeOperatorList(sku), sku, isUserRescue);
        } else {
            if (isFromPlayerActivity) {
                PaymentEventKt.setPlayerPaymentOfferEvent(getContext(), selectedSku);
            }
            startPayment(operator, sku);
        }
    }

    /**
     * Plans with no operators open no dialog. The dialog binds only the first operator of the
     * list.
     */
    private void showSkuDescriptionDialog(AvailableSub sku) {
        if (sku.getOperators() == null || sku.getOperators().isEmpty())
            return;

        DialogCardToCardBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_card_to_card, null, false);
        dialogBinding.setOperator(sku.getOperators().get(0));
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogBinding.getRoot())
                .show();

        dialogBinding.cardToCardDialogBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (navigator != null) {
                navigator.goToCardToCardFragment();
            }
        });
    }

    /**
     * Trial info is updated and the spinner hidden before anything else. A player host only gets
     * onPaymentSuccess and its activity is not finished; any other host gets RESULT_OK, a rescue
     * flow also starts the main activity, then the activity finishes.
     */
    final void paymentSucceed() {
        updateTrialInfoAfterPayment();
        viewModel.hideProgressBar();
        showToast(getString(R.string.buy_purchase_successfully_done));

        if (isFromPlayerActivity && callback != null) {
            callback.onPaymentSuccess();
            return;
        }

        getActivity().setResult(Activity.RESULT_OK);

        if (isUserRescue) {
            navigator.startMainActivity(getContext());
        }
        getActivity().finish();
    }

    /**
     * The identifier passed is the first of mobile, email or id that the repository returns.
     */
    private void updateTrialInfoAfterPayment() {
        if (viewModel.getUserRepository() == null)
            return;

        viewModel.getUserRepository().updateTrialInfo(viewModel.getUserRepository().getUserMobileOrEmailOrId(), 0, 1);
    }

    /**
     * Mirrors paymentSucceed without the trial update: a player host gets onPaymentFail with a
     * retry message; otherwise RESULT_CANCELED is set and the activity finishes, after starting
     * the main activity for a rescue flow.
     */
    final void paymentFailed() {
        viewModel.hideProgressBar();

        if (isFromPlayerActivity && callback != null) {
            callback.onPaymentFail(getString(R.string.payment_failed_try_again));
            return;
        }

        getActivity().setResult(Activity.RESULT_CANCELED);

        if (isUserRescue)
            navigator.startMainActivity(getContext());

        getActivity().finish();
    }

    /**
     * Keeps the plan's operator order: each operator becomes one AppOperator whose payment type is
     * that operator.
     */
    private List<AppOperator> makeOperatorList(AvailableSub sku) {
        List<AppOperator> operatorsList = new ArrayList<>();
        for (int i = 0; i < sku.getOperators().size(); i++) {
            AppOperator appOperator = new AppOperator();
            appOperator.setPaymentType(sku.getOperators().get(i));
            operatorsList.add(i, appOperator);
        }
        return operatorsList;
    }

    /**
     * Called from onCreate, so arguments must be set; both newInstance methods set them.
     */
    private void initData() {
        availableSubs = getArguments().getParcelableArrayList("availableSubs");
        operator = getArguments().getParcelable("operator");
        isUserRescue = getArguments().getBoolean("isUserRescue", false);

        isFromPlayerActivity = getArguments().getBoolean("isFromPlayerActivity", false);

        // viewModelFactory is assigned before getViewModel is called, and viewModel exists before
        // sortSkuList, which writes to it.
        selectedSku = new AvailableSub();
        viewModelFactory = new PaymentFactory(
                Injection.INSTANCE.providePaymentRepository(),
                Injection.INSTANCE.provideStoreOperatorRepository(),
                Injection.INSTANCE.provideUserRepository());
        viewModel = getViewModel();

        sortSkuList(availableSubs);

        dialogCallback = new PaymentInterface.RetryDialogListerner() {
            @Override
            public void onRetryClick(boolean isBazaar) {
                // Retry does nothing until a purchase has produced a body to resubmit.
                if (customBodyMix != null)
                    viewModel.submitConsumePurchase(customBodyMix, isBazaar);
            }

            @Override
            public void onSupportClick() {
                goToSupport();
            }
        };
    }

    /**
     * Moves plans whose id is 1385 or 3233 to the end. Each match is copied to index listSize and
     * removed from i, so the size stays the same; for example [A(1385), B, C] becomes [A, B, C, A]
     * and then [B, C, A]. After a removal the next item shifts into slot i and the loop index
     * still advances.
     */
    private void sortSkuList(List<AvailableSub> availableSubs) {
        int listSize = availableSubs.size();
        Log.i("PurchaseOptionFragment", "sortSkuList: availableSubs before: " + availableSubs);
        for (int i = 0; i < listSize; i++) {
            if (availableSubs.get(i).getId() != null && (availableSubs.get(i).getId() == 1385 || availableSubs.get(i).getId() == 3233)) {
                availableSubs.add(listSize, availableSubs.get(i));
                availableSubs.remove(i);
            }
        }
        Log.i("PurchaseOptionFragment", "sortSkuList: availableSubs after: " + availableSubs);
        // The reordered list reaches the view through the view model's LiveData.
        viewModel.getAvailableSubList().setValue(availableSubs);
    }

    /**
     * Operator value 8 goes to startBazaarPayment, 5 to startCharkhunePayment, 2 and 16 to a
     * browser bank payment (16 with useSadad true), and any other value to a warning dialog.
     */
    private void startPayment(Operator operator, AvailableSub availableSub) {
        switch (operator.getValue()) {
            case 8:
                startBazaarPayment(availableSub);
                break;
            case 2:
                startBankPayment(availableSub, false);
                break;
            case 16:
                startBankPayment(availableSub, true);
                break;
            case 5:
                startCharkhunePayment(availableSub);
                break;
            default:
                notHandledOperator();
        }
    }

    private void notHandledOperator() {
        View warningDialog = getLayoutInflater().inflate(R.layout.dialog_not_handled_payment_type, null, false);
        new AlertDialog.Builder(getContext())
                .setView(warningDialog)
                .setPositiveButton("باشه", (dialog, which) -> dialog.dismiss())
                .show();

    }

    /**
     * Sends both start events before the handler is created for the chosen plan.
     */
    private void startBankPayment(AvailableSub sku, boolean useSadad) {
        PaymentEventKt.setOnStartShaparakPurchaseEvent();
        viewModel.sendMetrixEvetOnBankPurchaseStart(getContext());
        new BrowserPaymentHandler(
                makeBankPaymentModel(sku, useSadad),
                getActivity(),
                viewModel.getUserRepository(),
                navigator
        );
    }

    private BrowserPaymentModel makeBankPaymentModel(AvailableSub sku, boolean useSadad) {
        // useSadad picks SADAD_PAYMENT, otherwise SHAPARAK_PAYMENT. The plan is passed here,
        // unlike the discount model.
        return new BrowserPaymentModel(null, sku, isUserRescue, useSadad ? BrowserPaymentType.SADAD_PAYMENT : BrowserPaymentType.SHAPARAK_PAYMENT);
    }

    private void startBazaarPayment(AvailableSub availableSub) {
        // Without a store helper or a plan, the purchase is silently not started.
        if (DigitoonApplication.Companion.getBazarPurchase() == null || availableSub == null)
            return;

        Log.e(TAG, "startBazaarPayment: " + availableSub.getSku());

        DigitoonApplication.Companion.getBazarPurchase().buyProduct(getActivity(), availableSub, new BazarPurchase.BuyProductListener() {

            @Override
            public void isSuccess(@NotNull Purchase purchase) {
                // After a successful buy, the progress bar is shown and the body is kept in
                // customBodyMix for retries. The purchase is stored in the view model for the
                // later local consume, and the body is submitted with isBazaar true, which feeds
                // the getBazaarConsumeDone observer.
                viewModel.showProgressBar();
                customBodyMix = new BazarConsumeBody(
                        availableSub.getSku(),
                        purchase.getPackageName(),
                        purchase.getSku(),
                        purchase.getToken(),
                        purchase.getItemType(),
                        "5.90.26-k",
                        59026
                );
                PaymentEventKt.setBazaarEvent(getContext(), availableSub, viewModel.getToken());
                viewModel.setPurchase(purchase);
                viewModel.submitConsumePurchase(customBodyMix, true);
            }

            @Override
            public void isFailure(@NotNull String error, int responseCode) {
                Log.e(TAG, "bazaar buy isFailure: " + error);
                PaymentEventKt.setBazarPaymentFailureEvent(getContext(), availableSub, responseCode);

                // Response code -1005 shows the canceled message, -300 the already-started message
                // and -200 the install message; any other code shows a generic try-again message.
                // No result is set and the fragment stays open.
                switch (responseCode) {
                    case -1005:
                        showToast(getString(R.string.payment_is_canceled));
                        break;
                    case -300:
                        showToast(getString(R.string.already_process_started));
                        break;
                    case -200:
                        showToast(getString(R.string.install_bazar));
                        break;
                    default:
                        showToast(getString(R.string.purchase_failed_try_again));
                }
            }
        });

    }

    private void startCharkhunePayment(AvailableSub availableSub) {
        // This store needs the user's mobile, so the purchase stops with a toast when the
        // repository has none.
        if (viewModel.getUserRepository().getMobile() == null) {
            showToast(getString(R.string.enter_your_phone));
            return;
        }
        if (DigitoonApplication.Companion.getCharkhunePurchase() == null || availableSub == null)
            return;

        Log.d(TAG, "startCharkhunePayment: ");

        // The mobile number is passed through convertToEnglishNumbers before it goes to the
        // purchase helper.
        DigitoonApplication.Companion.getCharkhunePurchase().buyProduct(getActivity(), availableSub, StringHelperKt.convertToEnglishNumbers(viewModel.getUserRepository().getMobile()), new CharkhunePurchase.BuyProductListener() {
            @Override
            public void isSuccess(@Nullable com.android.billingclient.util.Purchase purchase) {
                // Unlike the other store path, no progress bar is shown and no purchase is stored
                // in the view model. The body is submitted with isBazaar false, which feeds the
                // getCharkhuneConsumeDone observer.
                customBodyMix = new CharkhuneConsumeBody(
                        availableSub.getSku(),
                        purchase.getPackageName(),
                        purchase.getSku(),
                        purchase.getToken(),
                        purchase.getItemType(),
                        "5.90.26-k",
                        59026
                );
                Log.d(TAG, "charkhune payment isSuccess: customBodyMix: " + customBodyMix);
                PaymentEventKt.setCharkhuneEvent(getContext(), availableSub, viewModel.getToken());
                viewModel.submitConsumePurchase(customBodyMix, false);
            }

            @Override
            public void isFailure(@NotNull String error) {
                Log.d(TAG, "charkhune buy isFailure: " + error);
                showToast(getString(R.string.purchase_failed_try_again));
                // The screen is closed by a back press only when the host is a PaymentActivity;
                // under any other host the fragment stays after the toast.
                if (getActivity() instanceof PaymentActivity)
                    getActivity().onBackPressed();
            }
        });
    }
}
