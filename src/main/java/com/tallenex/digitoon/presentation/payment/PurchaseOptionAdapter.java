package com.tallenex.digitoon.presentation.payment;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.AvailableSub;
import com.tallenex.digitoon.databinding.PurchaseOptionItemBinding;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOptionAdapter extends RecyclerView.Adapter<PurchaseOptionAdapter.PurchaseOptionViewHolder> {
    private static final String TAG = "PurchaseOptionAdapter";
    private List<AvailableSub> availableSubs = new ArrayList<>();
    private PaymentInterface.PurchaseOptionListener listener;
    private boolean isFromPlayer;

    //constructor initialized with PurchaseOptionListener to handle item view clicks
    //isFromPlayer selects the player (dark) or regular (light) item layout
    public PurchaseOptionAdapter(PaymentInterface.PurchaseOptionListener listener, boolean isFromPlayer) {
        this.listener = listener;
        this.isFromPlayer = isFromPlayer;
    }

    @Override
    public @NonNull
    PurchaseOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        return new PurchaseOptionViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.purchase_option_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseOptionViewHolder holder, int position) {
        //invoking onBind method of our customized view holder, pushing an available sub object to it
        holder.onBind(availableSubs.get(position));
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null; swapData only ever adds to it.
        return availableSubs == null ? 0 : availableSubs.size();
    }

    //Sets the data of this adapter; ignored once data has been set
    public void swapData(List<AvailableSub> list) {
        // Only the first non-null list is taken; later calls change nothing while the list holds
        // items, so new data needs a fresh adapter.
        if (list != null && availableSubs.isEmpty()) {
            availableSubs.addAll(list);
            notifyDataSetChanged();
        }
    }

    //Our customized view holder
    class PurchaseOptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        PurchaseOptionItemBinding binding;
        private AvailableSub sub;


        PurchaseOptionViewHolder(PurchaseOptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void onBind(AvailableSub sub) {
            if (sub != null) {
                //binding our xml view to its object
                binding.setSub(sub);
                // Set on every bind so the layout can pick the dark or light item from the
                // adapter's mode.
                binding.setIsFromPlayer(isFromPlayer);
                // Kept so onClick reports the sub that was bound last to this row.
                this.sub = sub;
                // Both the dark and light item get this holder as listener, so a click works
                // whichever layout isFromPlayer shows.
                binding.darkPurchaseItem.purchaseItemContainer.setOnClickListener(this);
                binding.lightPurchaseItem.purchaseItemContainer.setOnClickListener(this);

                //options 1385 and 3233 (card to card) are shown without prices
                if (sub.getId() != null && (sub.getId() == 1385 ||sub.getId() == 3233)) {
                    binding.lightPurchaseItem.priceContainer.setVisibility(View.GONE);
                    binding.darkPurchaseItem.purchaseOptionPrice.setVisibility(View.GONE);
                    binding.darkPurchaseItem.purchaseOptionExpiredPrice.setVisibility(View.GONE);
                } else {
                    // With no price the method stops here, so neither the price container
                    // visibility nor the strike-through is set for this row.
                    if (sub.getPrice() == null)
                        return;
                    binding.lightPurchaseItem.priceContainer.setVisibility(View.VISIBLE);
                    //adding a line on discount-price
                    if (isFromPlayer)
                        binding.darkPurchaseItem.purchaseOptionExpiredPrice.setPaintFlags(binding.darkPurchaseItem.purchaseOptionExpiredPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    else
                        binding.lightPurchaseItem.purchaseOptionExpiredPrice.setPaintFlags(binding.lightPurchaseItem.purchaseOptionExpiredPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }

        }

        //card to card option gets its own response, others are handled as purchase items
        @Override
        public void onClick(View view) {
            // Only id 3233 goes to the card-to-card callback; id 1385 also hides its price but
            // still goes through the purchase-item callback.
            if (sub.getId() == 3233)
                listener.onCardToCardItemClick(sub);
            else
                listener.onPurchaseItemClick(sub);
        }
    }
}
