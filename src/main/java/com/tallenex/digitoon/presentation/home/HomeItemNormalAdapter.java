/*
 * Adapter for one home-screen row of products whose card layout depends on the row's mode.
 * swapData stores the row (Homeitem) and appends its products, and it must run before any view is
 * created or bound, because both steps read the row's mode. A mode of 2 gives the single-card
 * layout and any other value gives the list-card layout. Each bind stamps analytics position data
 * onto the product. Each tap logs an analytics event and then forwards the product and row to the
 * listener as an instant-play click or a normal click.
 */
package com.tallenex.digitoon.presentation.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Homeitem;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.databinding.HomeItemProductNormalBinding;
import com.tallenex.digitoon.databinding.HomeItemProductSingleNormalBinding;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

import java.util.ArrayList;
import java.util.List;

public class HomeItemNormalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Product> productList = new ArrayList<>();
    private HomeItemListener listener;
    private Homeitem homeitem;

    HomeItemNormalAdapter(HomeItemListener listener) {
        this.listener = listener;
    }

    /**
     * homeitem must not be null. Products are appended, not replaced, and a null product list
     * leaves the list as it is and skips the refresh.
     */
    public void swapData(Homeitem homeitem) {
        this.homeitem = homeitem;
        if (homeitem.getProducts() != null) {
            productList.addAll(homeitem.getProducts());
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The view type comes from the row, not the position, so every card in one adapter shares
        // the same layout and holder class. onBindViewHolder casts with the same test.
        if (homeitem.getRowMode() == 2) {

            HomeItemProductSingleNormalBinding singleNormalBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.home_item_product_single_normal, parent, false);
            return new NormalSingleViewHolder(singleNormalBinding);

        } else {

            HomeItemProductNormalBinding normalBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.home_item_product_normal, parent, false);
            return new NormalListViewHolder(normalBinding);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (homeitem.getRowMode() == 2) {

            NormalSingleViewHolder normalSingleViewHolder = (NormalSingleViewHolder) holder;
            normalSingleViewHolder.onBind(position);

        } else {

            NormalListViewHolder normalListViewHolder = (NormalListViewHolder) holder;
            normalListViewHolder.onBind(position);

        }
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    private class NormalSingleViewHolder extends RecyclerView.ViewHolder {

        Product product;
        HomeItemProductSingleNormalBinding binding;

        NormalSingleViewHolder(HomeItemProductSingleNormalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Same binding and click rules as NormalListViewHolder; only the layout and the clicked
         * view differ.
         */
        public void onBind(int position) {

            this.product = productList.get(position);

            setEventParam(product, position);

            binding.setProduct(product);

            binding.homeItemProductSingleNormalContainerCardView.setOnClickListener(v -> {

                // The click event is logged only when the product id, row id and row mode are all
                // present; navigation happens either way.
                if (product.getId() != null && homeitem.getId() != null && homeitem.getRowMode() != null)
                    FirebaseEvent.with(itemView.getContext()).normalRowClicked(product.getId(),
                            product.getName(),homeitem.getId(),homeitem.getRowMode(),homeitem.getTitle());

                // A null instant-play flag counts as false and goes to the normal click path.
                if (homeitem.getInstantPlay() != null && homeitem.getInstantPlay())
                    listener.onInstantPlayProductClick(product, homeitem);
                else
                    listener.onHomeItemClick(product, homeitem);

            });

        }
    }

    private class NormalListViewHolder extends RecyclerView.ViewHolder {

        Product product;
        HomeItemProductNormalBinding binding;

        NormalListViewHolder(HomeItemProductNormalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(int position) {

            this.product = productList.get(position);

            setEventParam(product, position);

            binding.setProduct(product);

            binding.homeItemNormalContainer.setOnClickListener(v -> {

                    if (product.getId() != null && homeitem.getId() != null && homeitem.getRowMode() != null)
                        FirebaseEvent.with(itemView.getContext()).normalRowClicked(product.getId(),
                            product.getName(),homeitem.getId(),homeitem.getRowMode(),homeitem.getTitle());

                if (homeitem.getInstantPlay() != null && homeitem.getInstantPlay())
                    listener.onInstantPlayProductClick(product, homeitem);
                else
                    listener.onHomeItemClick(product, homeitem);

            });

        }
    }

    /**
     * Writes where the product sits on the home screen so later analytics can report it. Indices
     * are 1-based: position 0 in a row with rowIndex 3 gives rowIndex 4 and itemIndex 1. A missing
     * mode becomes 0 and a missing title becomes "not_defined".
     */
    private void setEventParam(Product itemProduct, int position) {
        itemProduct.setAnalyticSource(FirebaseEvent.SOURCE.HOME_FRAGMENT);
        itemProduct.setRowIndex(homeitem.getRowIndex() + 1);
        itemProduct.setItemIndex(position + 1);
        itemProduct.setRowMode(homeitem.getRowMode() == null ? 0 : homeitem.getRowMode());
        itemProduct.setRowTitle(homeitem.getTitle() == null ? "not_defined" : homeitem.getTitle());
    }

}
