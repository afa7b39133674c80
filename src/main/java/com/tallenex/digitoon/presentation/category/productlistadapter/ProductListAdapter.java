/*
 * Shows products in a grid that grows by pages. swapData appends each loaded page and sets or
 * clears the shared PaginationScrollListener.isLoading flag, and clearList empties the grid before
 * a fresh load. Each bind stamps the product with the analytics source given at construction and
 * with its position. It then binds the product to the grid_normal_item layout, loads its hdpi
 * avatar through Glide and sends card clicks to the listener.
 */
package com.tallenex.digitoon.presentation.category.productlistadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.databinding.GridNormalItemBinding;
import com.tallenex.digitoon.util.PaginationScrollListener;
import com.tallenex.digitoon.util.helper.FirebaseEvent;
import com.tallenex.digitoon.util.helper.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductListViewHolder> {
    private List<Product> productList = new ArrayList<>();
    private ProductListListener listener;
    /**
     * Analytics source written onto each product when it is bound.
     */
    private FirebaseEvent.SOURCE parentClassName;

    public ProductListAdapter(ProductListListener productListListener, FirebaseEvent.SOURCE className) {
        this.listener = productListListener;
        this.parentClassName = className;
    }


    /**
     * A null list means a page is still loading, so the shared isLoading flag stays true and
     * nothing changes. Otherwise the page is appended: with 20 items held and a page of 10, the
     * inserted range starts at 20 with a count of 10.
     */
    public void swapData(List<Product> list) {
        if (list == null) {
            PaginationScrollListener.isLoading = true;
            return;
        } else {
            int positionStart = productList.size();
            productList.addAll(list);
            notifyItemRangeInserted(positionStart, list.size());
            PaginationScrollListener.isLoading = false;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the negated identity hash of the product object, so it follows the object
        // rather than its position or contents. Two equal but distinct product objects usually get
        // different ids.
        return -System.identityHashCode(productList.get(position));
    }

    @NonNull
    @Override
    public ProductListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GridNormalItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.grid_normal_item, parent, false);
        return new ProductListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductListViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    public void clearList() {
        // The size is read before clear because afterwards it is 0 and the removal notice would
        // cover no rows. For example, 30 held items are removed as the range starting at 0 with a
        // count of 30.
        int listSize = productList.size();
        productList.clear();
        notifyItemRangeRemoved(0, listSize);
    }

    class ProductListViewHolder extends RecyclerView.ViewHolder {
        private GridNormalItemBinding binding;
        /**
         * Holds the product last bound to this holder. The click lambda reads this field when the
         * card is clicked, not when the row was bound.
         */
        private Product product;

        ProductListViewHolder(GridNormalItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        void onBind(final int index) {
            product = productList.get(index);
            // Position and source are written onto the Product object itself, so the same object
            // carries them into the click callback.
            setEventParam(index);

            binding.setProduct(product);
            if (product.getAvatar().getHdpi() != null)
                GlideApp.with(binding.imgAvatar.getContext())
                        .load(product.getAvatar().getHdpi()).into(binding.imgAvatar);

            // index is fixed at bind time and is passed along with the product.
            binding.cardContainer.setOnClickListener(v -> listener.onProductClick(product, index));
        }

        private void setEventParam(int index) {
            product.setAnalyticSource(parentClassName);
            product.setItemIndex(index);
        }
    }
}
