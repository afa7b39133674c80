/*
 * Lists payment Operator items in a RecyclerView, one data-bound gateway_option_item row each.
 * swapData fills the backing list just once, and each holder remembers the Operator it last bound.
 * Tapping a row's container sends that Operator to the GatewayOptionListener given to the
 * constructor.
 */
package com.tallenex.digitoon.presentation.payment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Operator;
import com.tallenex.digitoon.databinding.GatewayOptionItemBinding;

import java.util.ArrayList;
import java.util.List;

public class GatewayOptionAdapter extends RecyclerView.Adapter<GatewayOptionAdapter.GetWayOptionViewHolder> {
    private static final String TAG = "Payment";

    private List<Operator> paymentList = new ArrayList<>();

    private PaymentInterface.GatewayOptionListener listener;

    GatewayOptionAdapter(PaymentInterface.GatewayOptionListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored, and once the list holds items later calls are ignored. For example,
     * swapData([A, B]) followed by swapData([C]) still shows A and B. An empty first list leaves
     * it empty, so a later call can still fill it.
     */
    public void swapData(List<Operator> operatorList) {
        if (operatorList == null) return;
        if (!paymentList.isEmpty()) {
            return;
        }
        paymentList.addAll(operatorList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GetWayOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GatewayOptionItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.gateway_option_item, parent, false);
        return new GetWayOptionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GetWayOptionViewHolder holder, int position) {
        holder.onBind(paymentList.get(position));
    }

    @Override
    public int getItemCount() {
        if (paymentList != null) {
            return paymentList.size();
        }
        return 0;
    }

    class GetWayOptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Operator operator;

        GatewayOptionItemBinding binding;

        GetWayOptionViewHolder(GatewayOptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Storing the operator on the holder means a click on a recycled view reports the item
         * bound most recently, not the first one.
         */
        void onBind(Operator operator) {
            binding.setPayment(operator);
            this.operator = operator;
            // The holder is its own click listener, so the listener is set again on each bind
            // without creating new objects.
            binding.paymentItemContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The constructor's listener is used without a null check, so it must be non-null
            // before any row is tapped.
            listener.onGatewayItemClick(operator);
            Log.d(TAG, "onGatewayItemClick: " + operator.getValue() + " " + operator.getPaymentType());
        }
    }
}
