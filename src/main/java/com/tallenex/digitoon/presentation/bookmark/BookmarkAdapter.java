/*
 * Shows bookmarked products as grid cards that open the product detail screen on tap. swapData
 * does a full reload when the adapter is empty. Otherwise it computes a DiffUtil diff keyed on
 * product id. clearList empties the rows with a range-removal notice. Each bind writes the
 * fragment's analytics source and the row index onto the product before passing it to the layout.
 */
package com.tallenex.digitoon.presentation.bookmark;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.databinding.GridNormalItemBinding;
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

import java.util.ArrayList;
import java.util.List;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {

    /**
     * Starts empty so the first swapData takes the addAll branch. After a diff, this field holds
     * the caller's list object itself.
     */
    private List<Product> productList = new ArrayList<>();
    private ActivityTransferHelper activityTransferHelper;
    private FirebaseEvent.SOURCE parentClassName;


    BookmarkAdapter(ActivityTransferHelper activityTransferHelper, FirebaseEvent.SOURCE parentClassName) {
        this.activityTransferHelper = activityTransferHelper;
        this.parentClassName = parentClassName;
    }

    /**
     * A null argument is ignored. Example of the diff branch: old ids [1,2] and new ids [2,3] give
     * a removal at 0 and an insertion at 1. Item 2 is rebound only if equals reports that its
     * contents changed.
     */
    public void swapData(List<Product> productList1) {

        if (productList1 != null && productList.isEmpty()) {
            productList.addAll(productList1);
            notifyDataSetChanged();

        } else if (productList1 != null) {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return productList.size();
                }

                @Override
                public int getNewListSize() {
                    return productList1.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return productList.get(oldItemPosition).getId().equals(productList1.get(newItemPosition).getId());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    return productList.get(oldItemPosition).equals(productList1.get(newItemPosition));
                }
            });
            // The new list is installed before dispatchUpdatesTo because the notifications it
            // sends make RecyclerView read getItemCount and bind rows against the new data.
            this.productList = productList1;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public BookmarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GridNormalItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.grid_normal_item,
                        parent, false);
        return new BookmarkViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkAdapter.BookmarkViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    void clearList() {
        // The size is read before clear because afterwards it would be 0 and the removal notice
        // would cover no rows.
        int listSize = productList.size();
        productList.clear();
        notifyItemRangeRemoved(0, listSize);
    }

    class BookmarkViewHolder extends RecyclerView.ViewHolder {

        private GridNormalItemBinding binding;
        private Product product;

        BookmarkViewHolder(GridNormalItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The product field is reassigned on every bind and the click lambda reads it at tap time,
         * so a recycled holder opens the product it currently shows.
         */
        void onBind(int itemIndex) {
            this.product = productList.get(itemIndex);
            setEventParam(itemIndex);
            binding.setProduct(product);
            binding.cardContainer.setOnClickListener(v -> activityTransferHelper.goToProductDetailActivity(product));
        }

        /**
         * Stamps the source and position onto the Product object held in the list, so they stay
         * with it when it is passed to the detail screen.
         */
        private void setEventParam(int itemIndex) {
            product.setAnalyticSource(parentClassName);
            product.setItemIndex(itemIndex);
        }
    }
}
