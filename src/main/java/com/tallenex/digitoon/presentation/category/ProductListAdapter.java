/*
 * Feeds a grid of products to a RecyclerView, growing the list page by page as swapData appends
 * each batch. swapData also drives the shared static loading flag of PaginationScrollListener: a
 * null batch sets it, a real batch clears it. Each bound product is tagged with the screen's
 * analytics source and its list position, and a click on its container hands it to the transfer
 * helper to open its detail screen.
 */
package com.tallenex.digitoon.presentation.category;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.GlideApp;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.databinding.GridNormalItemBinding;
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper;
import com.tallenex.digitoon.util.PaginationScrollListener;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductListViewHolder> {

    /**
     * Starts empty and is never reassigned; it only grows through swapData and is emptied by
     * clearList.
     */
    private List<Product> productList = new ArrayList<>();
    private ActivityTransferHelper activityTransferHelper;
    /**
     * Analytics source written onto every product as it is bound.
     */
    private FirebaseEvent.SOURCE parentClassName;

    public ProductListAdapter(ActivityTransferHelper activityTransferHelper, FirebaseEvent.SOURCE parentClassName) {
        this.activityTransferHelper = activityTransferHelper;
        this.parentClassName = parentClassName;
    }

    public void swapData(List<Product> productData) {
        // A null batch leaves the list unchanged and sets the loading flag to true.
        if (productData == null) {
            PaginationScrollListener.isLoading = true;
            return;
        }
        int currentSize = productList.size();
        productList.addAll(productData);
        // Only the new range is announced: with 10 items held and a batch of 5, items 10 to 14 are
        // reported as inserted.
        notifyItemRangeInserted(currentSize, productData.size());
        PaginationScrollListener.isLoading = false;
    }

    @NonNull
    @Override
    public ProductListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductListViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.grid_normal_item,parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductListViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    public void clearList(){
        // The size is read before clearing so the removal notice covers every old item, for
        // example 0 to 14 when 15 were held.
        int size = productList.size();
        productList.clear();
        notifyItemRangeRemoved(0, size);
    }

    class ProductListViewHolder extends RecyclerView.ViewHolder {

        private GridNormalItemBinding binding;
        private Product product;


        ProductListViewHolder(@NonNull GridNormalItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The holder keeps the product it last bound, so the click listener always opens the
         * product now shown, not one from an earlier binding.
         */
        void onBind(int position) {
            product = productList.get(position);
            setEventParam(position);
            binding.setProduct(product);
            // The image is loaded only when the hdpi URL is present.
            if (product.getAvatar().getHdpi() != null)
                GlideApp.with(binding.homeItemNormalAvatarIv.getContext())
                    .load(product.getAvatar().getHdpi())
                    .into(binding.homeItemNormalAvatarIv);
            binding.homeItemNormalContainer.setOnClickListener(view -> activityTransferHelper.goToProductDetailActivity(product));
        }

        /**
         * Writes the source and position onto the Product object itself, so its values change each
         * time it is bound at a new position.
         */
        private void setEventParam(int position){
            product.setAnalyticSource(parentClassName);
            product.setItemIndex(position);
        }
    }
}
