/*
 * Lists promotional items in a RecyclerView and reports a tapped card, with the whole list and its
 * position, to a PromotionListener. swapData adopts the caller's list as it is. Each bind stores
 * its position in the holder for the click handler and reveals a play icon for promotions that
 * carry a video.
 */
package com.tallenex.digitoon.presentation.productdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Promotion;
import com.tallenex.digitoon.databinding.ProductDetailPromotionItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailPromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Promotion> promotionList = new ArrayList<>();
    private ProductDetailListener.PromotionListener listener;

    ProductDetailPromotionAdapter(ProductDetailListener.PromotionListener listener) {
        this.listener = listener;
    }

    public void swapData(List<Promotion> promotions) {
        if (promotions == null) return;
        // Keeps the caller's list reference rather than copying it, so later changes the caller
        // makes to that list show up here without a notification.
        promotionList = promotions;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HorizontalProductViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ProductDetailPromotionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.product_detail_promotion_item, viewGroup, false);
        return new HorizontalProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates HorizontalProductViewHolder.
        HorizontalProductViewHolder horizontalProductViewHolder = (HorizontalProductViewHolder) viewHolder;
        horizontalProductViewHolder.onBind(i);
    }

    @Override
    public int getItemCount() {
        return promotionList.size();
    }

    class HorizontalProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ProductDetailPromotionItemBinding binding;
        int index;

        HorizontalProductViewHolder(ProductDetailPromotionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind (int index){
            // Stored so that onClick, which receives only the view, knows which promotion was
            // tapped.
            this.index = index;
            Promotion promotion = promotionList.get(index);
            // A null entry leaves the row unbound and without a click listener.
            if (promotion != null) {
                binding.setPromotionalContainer(promotion);
                binding.productDetailPreviewContainerCardView.setOnClickListener(this);
                if (promotion.getVideo() != null) {
                    // This only ever makes the icon visible; nothing here hides it again for a
                    // promotion without video.
                    binding.productDetailPreviewPlayIconImageView.setVisibility(View.VISIBLE);
                }
            }

        }

        @Override
        public void onClick(View view) {
            listener.promotionClickListener(promotionList, index);
        }
    }
}
