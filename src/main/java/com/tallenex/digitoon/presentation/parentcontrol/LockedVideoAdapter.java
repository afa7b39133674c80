/*
 * RecyclerView adapter for locked products. swapData replaces the whole list, and item ids come
 * from product ids. Tapping an item card tags the product with the analytics source and its
 * position, then opens its detail screen through ActivityTransferHelper. Tapping the lock icon
 * shows an unlock confirmation dialog. Its yes button passes the product id to
 * LockedVideoAdapterListener, and the adapter leaves its own list unchanged.
 */
package com.tallenex.digitoon.presentation.parentcontrol;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.databinding.DialogUnlockProductBinding;
import com.tallenex.digitoon.databinding.LockVideoItemBinding;
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper;
import com.tallenex.digitoon.presentation.base.pinentry.DpHandler;
import com.tallenex.digitoon.util.Logger;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

import java.util.ArrayList;
import java.util.List;

public class LockedVideoAdapter extends RecyclerView.Adapter<LockedVideoAdapter.LockVideoViewHolder> {

    /**
     * Starts empty, so the item count is 0 until swapData supplies a list.
     */
    private List<Product> lockList = new ArrayList<>();
    private LockedVideoAdapterListener listener;
    private ActivityTransferHelper activityTransferHelper;
    /**
     * Stamped onto each product before it is opened, to record which screen the tap came from.
     */
    private FirebaseEvent.SOURCE parentClassName;

    LockedVideoAdapter(ActivityTransferHelper activityTransferHelper, LockedVideoAdapterListener listener, FirebaseEvent.SOURCE parentClassName) {
        this.listener = listener;
        this.activityTransferHelper = activityTransferHelper;
        this.parentClassName = parentClassName;
    }

    interface LockedVideoAdapterListener {
        void unblockVideo(int productId);
    }

    /**
     * A null list is ignored and the previous items stay shown. The given list is stored by
     * reference, so later changes the caller makes to it reach this adapter.
     */
    public void swapData(List<Product> lockedProducts) {
        if (lockedProducts == null)
            return;
        Logger.appLog("swapData: " + lockedProducts.size());
        this.lockList = lockedProducts;
        // Redraws every item, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int index) {
        // Serves as the stable id when the host enables stable ids, so each product id should
        // appear only once in the list.
        return lockList.get(index).getId();
    }

    @NonNull
    @Override
    public LockVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LockVideoItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.lock_video_item,
                parent, false);
        return new LockVideoViewHolder(binding);


    }

    @Override
    public void onBindViewHolder(@NonNull LockVideoViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return lockList == null ? 0 : lockList.size();
    }

    class LockVideoViewHolder extends RecyclerView.ViewHolder {

        private LockVideoItemBinding binding;
        /**
         * Reassigned on every bind, and the click lambdas read this field when they fire, so they
         * act on the product currently bound to this holder.
         */
        private Product product;

        LockVideoViewHolder(@NonNull LockVideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        void onBind(final int index) {
            product = lockList.get(index);
            // Null entries are skipped, so binding and listener setup happen only for real
            // products.
            if (product == null) {
                return;
            }
            binding.setProduct(product);

            // The index is captured at bind time and written into the product as its item index.
            binding.lockVideoCardview.setOnClickListener(v -> {
                setEventParam(product, index);
                activityTransferHelper.goToProductDetailActivity(product);
            });

            binding.lockedVideoNormalLockIcon.setOnClickListener(v -> {
                // The item root is passed only for layout parameters, because attachToRoot is
                // false and the dialog view is not added to the item.
                DialogUnlockProductBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(v.getContext()), R.layout.dialog_unlock_product, (ViewGroup) binding.getRoot(), false);
                AlertDialog alertDialog = new AlertDialog.Builder(v.getContext()).setView(dialogBinding.getRoot()).show();
                // A transparent window background lets the dialog layout's own shape show through.
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Fixed 321 by 230 dp, converted to pixels for the current screen density.
                alertDialog.getWindow().setLayout(DpHandler.Companion.dpToPx(v.getContext(), 321), DpHandler.Companion.dpToPx(v.getContext(), 230));
                dialogBinding.imgClose.setOnClickListener(c -> alertDialog.dismiss());
                dialogBinding.btnNo.setOnClickListener(c -> alertDialog.dismiss());
                // Notifies the listener first and then closes the dialog. The item disappears only
                // once the list is reloaded through swapData.
                dialogBinding.btnYes.setOnClickListener(c -> {
                    listener.unblockVideo(product.getId());
                    alertDialog.dismiss();
                });
            });

        }


        /**
         * Mutates the product object itself, so the detail screen receives the source and index
         * with it.
         */
        private void setEventParam(Product product, int index) {
            product.setAnalyticSource(parentClassName);
            product.setItemIndex(index);
        }

    }
}
