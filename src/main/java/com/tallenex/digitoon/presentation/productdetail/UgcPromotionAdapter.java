/*
 * Shows user-generated promotions as data-bound cards and reports a tap, with the full list and
 * the tapped position, to a UgcPromotionListener. The list is filled once by swapData and then
 * kept.
 */
package com.tallenex.digitoon.presentation.productdetail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Promotion;
import com.tallenex.digitoon.databinding.UgcPromotionItemBinding;

import java.util.ArrayList;
import java.util.List;

public class UgcPromotionAdapter extends RecyclerView.Adapter<UgcPromotionAdapter.UgcViewHolder>{

    private List<Promotion> promotionList;
    private ProductDetailListener.UgcPromotionListener listener;

    UgcPromotionAdapter(ProductDetailListener.UgcPromotionListener listener) {
        this.listener = listener;
        promotionList = new ArrayList<>();
    }

    public void swapData(List<Promotion> promotions) {
        if (promotions == null) return;
        // Only an empty list is filled, so the first non-null batch wins and later calls are
        // ignored.
        if (promotionList.isEmpty()) {
            promotionList.addAll(promotions);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public UgcViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        UgcPromotionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.ugc_promotion_item, viewGroup, false);
        return new UgcViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull UgcViewHolder ugcViewHolder, int i) {
        ugcViewHolder.onBind(i);
    }

    @Override
    public int getItemCount() {
        return promotionList.size();
    }

    class UgcViewHolder extends RecyclerView.ViewHolder {

        UgcPromotionItemBinding binding;
        /**
         * Set on each bind, but the click handler reads the parameter instead.
         */
        int index;

        UgcViewHolder(UgcPromotionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(int index) {
            this.index = index;
            Promotion promotion = promotionList.get(index);
            // A null promotion is skipped for binding but still gets the click listener set below.
            if (promotion != null) {
                binding.setPromotion(promotion);
            }
            // The lambda uses the onBind parameter, which shadows the index field, and passes the
            // adapter's own list.
            binding.ugcPromotionContainerCardView.setOnClickListener(view -> listener.ugcPromotionClickListener(promotionList, index));
        }
    }
}
