/*
 * Adapter for a horizontal strip of product cards in which exactly one card is drawn as selected:
 * larger, with a warm stroke and deeper shadow. Selection lives in each Product's selected flag,
 * not in the adapter. swapData or selectNextProduct (driven from outside) or a tap changes the
 * flags, then notifies rows. Rebinding a selected row posts onProductSelected to the listener and
 * syncs currentIndex. So every selection change reaches the listener through onBind rather than
 * directly from the code that changed it.
 */
package com.tallenex.digitoon.presentation.home;

import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.databinding.HomeItemFixedSliderProductsBinding;
import com.tallenex.digitoon.util.extensions.IntExtKt;

import java.util.ArrayList;
import java.util.List;

public class HomeItemFixedSliderProductsAdapter extends RecyclerView.Adapter<HomeItemFixedSliderProductsAdapter.FixedSliderProductsViewHolder> {

    /**
     * Appended to by swapData and never cleared here, so positions keep counting on from earlier
     * data.
     */
    private final List<Product> productList = new ArrayList<>();
    private final FixedSliderProductItemListener listener;

    /**
     * Position of the selected card; moved by selectNextProduct and overwritten whenever a
     * selected row is bound, so a tap also moves the auto-advance starting point.
     */
    private int currentIndex = 0;

    HomeItemFixedSliderProductsAdapter(FixedSliderProductItemListener listener) {
        this.listener = listener;
    }

    /**
     * Appends the given products, clears every flag in the whole list, then marks the first
     * product of the incoming list as selected; a null list is ignored and an empty one only
     * triggers a refresh.
     */
    public void swapData(List<Product> productList) {
        if (productList != null) {
            this.productList.addAll(productList);
            if (!productList.isEmpty()) {

                for (Product productItem : this.productList) {
                    productItem.setSelected(false);
                }

                productList.get(0).setSelected(true);
            }
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public FixedSliderProductsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeItemFixedSliderProductsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.home_item_fixed_slider_products, parent, false);
        return new FixedSliderProductsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FixedSliderProductsViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Advances the selection one step and wraps around. It expects a non-empty list. With three
     * items and currentIndex 2, currentIndex becomes 0 and lastIndex 2; with currentIndex 0,
     * lastIndex is 0 and currentIndex becomes 1.
     */
    public void selectNextProduct() {
        int lastIndex;

        if (currentIndex == productList.size() - 1) {
            currentIndex = 0;
            lastIndex = productList.size() - 1;
        } else {
            lastIndex = currentIndex;
            currentIndex++;
        }

        for (Product productItem : productList) {
            productItem.setSelected(false);
        }

        productList.get(currentIndex).setSelected(true);

        // Only the new and old rows are rebound, and the rebind of the new row is what reports the
        // selection to the listener.
        notifyItemChanged(currentIndex);
        notifyItemChanged(lastIndex);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    class FixedSliderProductsViewHolder extends RecyclerView.ViewHolder {

        Product product;
        HomeItemFixedSliderProductsBinding binding;

        FixedSliderProductsViewHolder(HomeItemFixedSliderProductsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(int position) {
            this.product = productList.get(position);
            binding.setProduct(product);

            // Selected cards are 155x102 dp and unselected ones 135x90 dp. Shadow colour and
            // elevation are changed only on API 28 and up, where setOutlineAmbientShadowColor
            // exists.
            if (product.isSelected()) {
                final ViewGroup.LayoutParams mLayoutParams = binding.container.getLayoutParams();

                mLayoutParams.height = IntExtKt.convertDpToPx(102);
                mLayoutParams.width = IntExtKt.convertDpToPx(155);

                binding.container.setLayoutParams(mLayoutParams);
                binding.container.setStrokeColor(Color.parseColor("#FFC166"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    binding.container.setOutlineAmbientShadowColor(Color.parseColor("#FF7A00"));
                    binding.container.setCardElevation(IntExtKt.convertDpToPx(7));
                }
                // Posted to the card's message queue, so the listener runs after the current bind
                // pass instead of inside it.
                binding.container.post(() -> listener.onProductSelected(product));

                currentIndex = position;
            } else {
                final ViewGroup.LayoutParams mLayoutParams = binding.container.getLayoutParams();
                mLayoutParams.height = IntExtKt.convertDpToPx(90);
                mLayoutParams.width = IntExtKt.convertDpToPx(135);

                binding.container.setLayoutParams(mLayoutParams);
                binding.container.setStrokeColor(Color.parseColor("#FFF5E5"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    binding.container.setOutlineAmbientShadowColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.black));
                    binding.container.setCardElevation(IntExtKt.convertDpToPx(6));
                }
            }

            // A tap on the already selected card reports a reselect. Any other tap moves the flag
            // here and rebinds both rows, and the selected branch above then notifies the
            // listener.
            binding.getRoot().setOnClickListener(v -> {
                if (product.isSelected())
                    listener.onProductReselected(product);
                else {
                    // Stays -1 when no card was flagged, in which case only the tapped row is
                    // refreshed.
                    int lastSelectedIndex = -1;
                    for (Product productItem : productList) {
                        if (productItem.isSelected()) {
                            lastSelectedIndex = productList.indexOf(productItem);
                        }
                        productItem.setSelected(false);
                    }

                    product.setSelected(true);

                    if (lastSelectedIndex != -1)
                        notifyItemChanged(lastSelectedIndex);

                    notifyItemChanged(position);
                }
            });

        }

    }


}
