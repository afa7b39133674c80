/*
 * Shows a daily trial gift chosen from the store operator content, with two buttons that open the
 * gift's trial detail and a close button. initData builds the view model, requests the store
 * operator and observes it. Each emission with a non-empty gift list picks gift by an index stored
 * in the intro preferences, resets that index to 0 when it is out of range, and logs daily gift
 * step 2 with the days-seen and click counters. Until that happens gift is null and the detail
 * buttons do nothing. navigator has to be assigned by the host.
 */
package com.tallenex.digitoon.presentation.payment.trials;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.model.TrialGift;
import com.tallenex.digitoon.databinding.FragmentTrialBinding;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.payment.PaymentActivity;
import com.tallenex.digitoon.presentation.payment.PaymentFactory;
import com.tallenex.digitoon.presentation.payment.PaymentNavigatorController;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;
import com.tallenex.digitoon.util.helper.AHelpEvent;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GiftFragment extends BaseFragment<PaymentViewModel, FragmentTrialBinding> {

    /**
     * Replaced on each store operator emission that has content.
     */
    private List<TrialGift> trialGifts;

    /**
     * Stays null until the first non-empty gift list arrives; both detail click handlers check it.
     */
    private TrialGift gift;

    public PaymentNavigatorController navigator;

    public static GiftFragment newInstance() {

        Bundle args = new Bundle();

        GiftFragment fragment = new GiftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();

        // getActivity is checked so requireActivity cannot throw when the fragment is detached,
        // and the cast requires the host to be a PaymentActivity.
        binding.trialProductButton.setOnClickListener(v -> {
            if (getActivity() != null && gift != null) {
                navigator.goToTrialDetail(gift.getId(), gift.getVideo(), (PaymentActivity) requireActivity());
            }
        });

        // Same action as the product button, so both controls lead to the same detail.
        binding.trialProductTextButton.setOnClickListener(v -> {
            if (getActivity() != null && gift != null) {
                navigator.goToTrialDetail(gift.getId(), gift.getVideo(), (PaymentActivity) requireActivity());
            }
        });

        binding.closeButton.setOnClickListener(v -> getActivity().onBackPressed());
    }

    private void initData() {
        // Without a context the method returns before building the factory or observing, so gift
        // stays null and the detail buttons never act.
        if (getContext() == null) return;

        viewModelFactory = new PaymentFactory(
                Injection.INSTANCE.providePaymentRepository(),
                Injection.INSTANCE.provideStoreOperatorRepository(),
                Injection.INSTANCE.provideUserRepository(Injection.INSTANCE.provideDatabase()));
        PaymentViewModel viewModel = getViewModel();

        viewModel.getStoreOperatorFromServer();

        // Runs again for every new value, so each qualifying emission reselects the gift and sends
        // the analytics events again.
        viewModel.getStoreOperator().observe(getViewLifecycleOwner(), storeOperator -> {
            if (storeOperator != null && storeOperator.getJsonContent() != null) {
                trialGifts = storeOperator.getJsonContent().getTrialGift();
                // A null or empty list keeps any previously selected gift.
                if (trialGifts != null && !trialGifts.isEmpty()) {
                    gift = selectTrialGift();
                }
            }
        });
    }

    private TrialGift selectTrialGift() {

        // Fall back to the first gift when the stored index is out of range
        int lastIndex = getLastIndex();
        // For example, a stored index of 5 with 3 gifts gives 3 <= 5, so index 0 is used and 0 is
        // written back. A stored 2 with 3 gifts keeps gift 2. This fragment only reads or resets
        // the index.
        if (trialGifts.size() <= lastIndex) {
            lastIndex = 0;
            setLastIndex(0);
        }

        // The days-seen counter defaults to 0 and the click counter to 1 when nothing is stored;
        // both trackers also get step 2.
        FirebaseEvent.with(requireContext()).dailyGift(2, getDaysUserSawTrial(), getDailyTrialClick());
        AHelpEvent.Companion.sendAHelpEvent("daily_gift", "daily_gift", "2", "" + getDaysUserSawTrial(), getDailyTrialClick());
        return trialGifts.get(lastIndex);
    }

    private int getLastIndex() {
        // Falls back to 0 when detached, while the other preference readers call requireContext
        // directly and so need an attached fragment.
        if (getContext() != null)
            return ExtenstionsKt.
                    getAppPref(requireContext()).
                    getIntroPreference().
                    getValue("KEY_LAST_TRIAL_INDEX", 0);
        return 0;
    }

    private void setLastIndex(int index) {
        ExtenstionsKt.
                getAppPref(requireContext()).
                getIntroPreference().
                putValue("KEY_LAST_TRIAL_INDEX", index);
    }

    /**
     * Defaults to 1 rather than 0 when the key has never been written.
     */
    private int getDailyTrialClick() {
        return ExtenstionsKt.
                getAppPref(requireContext()).
                getIntroPreference().
                getValue("KEY_DAILY_TRIAL_CLICK", 1);
    }

    private int getDaysUserSawTrial() {
        return ExtenstionsKt.
                getAppPref(requireContext()).
                getIntroPreference().
                getValue("KEY_DAYS_USER_SAW_TRIAL", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trial;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public void setMenuId(int menuId) {

    }

    @NotNull
    @Override
    public String getTitle() {
        return "trial";
    }

    @Override
    public void setTitle(@NotNull String title) {

    }

    @Nullable
    @Override
    public ProgressBar getProgressBar() {
        return null;
    }

    @Nullable
    @Override
    public Toolbar getToolbar() {
        return null;
    }
}
