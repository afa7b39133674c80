/*
 * Dialog that offers two ways to pay for an item. onCreate reads an AvailableSubWrapper from the
 * fragment arguments. The buttons then launch PaymentActivity, either with that item's id for a
 * single purchase or with no id for a subscription. The dialog dismisses itself from its close
 * button, or when an activity result with request code 110 comes back as RESULT_OK.
 */
package com.tallenex.digitoon.presentation.productdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.AvailableSubWrapper;
import com.tallenex.digitoon.databinding.FragmentPaymentOptionDialogBinding;
import com.tallenex.digitoon.presentation.base.BaseDialogFragment;
import com.tallenex.digitoon.presentation.payment.PaymentActivity;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

import org.jetbrains.annotations.Nullable;

public class PaymentOptionDialog extends BaseDialogFragment<PaymentViewModel, FragmentPaymentOptionDialogBinding> {

    private AvailableSubWrapper singlePurchase;

    /**
     * Both overrides return null, so the base class gets no progress bar or toolbar from this
     * dialog.
     */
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment_option_dialog;
    }



    /**
     * The item goes into the arguments bundle under "singlePurchase", which the framework restores
     * on re-creation. initData expects this bundle: without it, getArguments() returns null and
     * onCreate fails.
     */
    public static PaymentOptionDialog newInstance(AvailableSubWrapper singlePurchase) {
        Bundle args = new Bundle();
        args.putParcelable("singlePurchase", singlePurchase);
        PaymentOptionDialog fragment = new PaymentOptionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no item, no click listener is set at all, not even on the close button.
        if(singlePurchase == null) return;
        binding.singlePurchaseBtn.setOnClickListener(v -> PaymentActivity.Companion.startPayment(requireActivity(), singlePurchase.getId(), null, FirebaseEvent.SOURCE.PAYMENT_OPTION_DIALOG));
        // The subscription button passes no item id, so PaymentActivity starts without a specific
        // product.
        binding.subscribePurchaseBtn.setOnClickListener(v -> PaymentActivity.Companion.startPayment(requireActivity(), null, null, FirebaseEvent.SOURCE.PAYMENT_OPTION_DIALOG));
        binding.closeBtn.setOnClickListener(v -> dismissDialog());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, and any OK result with a request code other than 110,
        // leaves the dialog open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        } else if (requestCode == 110) {
            Log.d("dialog","onActivityResult: dialog ***");
            dismissDialog();
        }
    }

    private void initData(){
        singlePurchase = getArguments().getParcelable("singlePurchase");
    }

}
