/*
 * Lists locked products with an image and title, opens a product's detail page on a row tap, and
 * lets the user unlock a product through a confirmation dialog. Confirming deletes the product
 * through the database session that MainApplication holds, then removes it from this adapter's
 * list with a removal animation, and finally asks the listener to refresh its own locked list. The
 * adapter and the listener work on the same product objects, and row positions follow the list
 * order.
 */
package com.tallenex.digitoon.adapter;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tallenex.digitoon.MainApplication;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.callback.OnLockItemsListener;
import com.tallenex.digitoon.model.DaoSession;
import com.tallenex.digitoon.model.LockedProduct;
import com.tallenex.digitoon.util.GlideApp;

import java.util.List;

public class LockItemsAdapter extends RecyclerView.Adapter<LockItemsAdapter.LockItemViewHolder> {

    private OnLockItemsListener listener;
    /**
     * Changed in place by removeLockedProductItemFromList, so the list the caller passed in also
     * shrinks when a product is unlocked.
     */
    private List<LockedProduct> lockedProducts;
    private static final String TAG = LockItemsAdapter.class.getName();

    public LockItemsAdapter(OnLockItemsListener listener, List<LockedProduct> lockedProducts) {
        this.listener = listener;
        this.lockedProducts = lockedProducts;
    }

    @Override
    public LockItemsAdapter.LockItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new LockItemsAdapter.LockItemViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_locked_product, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(LockItemsAdapter.LockItemViewHolder holder, int position) {
        holder.bind(lockedProducts.get(position));
    }

    /**
     * Matching uses the list's equals-based contains and indexOf, so only the first equal entry is
     * removed. notifyItemRemoved then shifts later rows up by one: removing index 2 of 5 leaves 4
     * rows, with the old index 3 now at 2. A product not in the list is only logged and nothing
     * changes.
     */
    public void removeLockedProductItemFromList(LockedProduct lockedProduct) {
        if (lockedProducts.contains(lockedProduct)) {
            int targetPosition = lockedProducts.indexOf(lockedProduct);
            lockedProducts.remove(targetPosition);
            notifyItemRemoved(targetPosition);
        } else
            Log.e(TAG, "removeFavoriteItem: >>> list not contains food : " + lockedProduct.getTitle());
    }

    @Override
    public int getItemCount() {
        return lockedProducts.size();
    }

    class LockItemViewHolder extends RecyclerView.ViewHolder {

        ImageView mUnlockImageView;
        ImageView mLockedProductImageView;
        TextView mTitleTextView;

        LockItemViewHolder(View itemView) {
            super(itemView);
            mLockedProductImageView = itemView.findViewById(R.id.locked_product_image_view);
            mTitleTextView = itemView.findViewById(R.id.locked_product_title_text_view);
            mUnlockImageView = itemView.findViewById(R.id.locked_product_unlock_image_view);
        }

        void bind(LockedProduct lockedProduct) {
            // Listeners are set on every bind rather than in the constructor because they capture
            // this row's product. A recycled holder replaces its old listeners, so taps never
            // reach the product it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.openDetailPage(lockedProduct);
                }
            });
            mTitleTextView.setText(lockedProduct.getTitle());
            GlideApp.with(itemView.getContext())
                    .load(lockedProduct.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mLockedProductImageView);

            mUnlockImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
                    builder.setMessage(itemView.getContext().getString(R.string.are_you_sure_want_to_unlock_this_product_from_lock_list))
                            .setCancelable(false)
                            .setPositiveButton(itemView.getContext().getString(R.string.yes), new OnPositiveButtonClickListener(lockedProduct))
                            .setNegativeButton(itemView.getContext().getString(R.string.no), new OnNegativeClickListener());
                    builder.create();
                    builder.show();
                }
            });
        }

        private class OnNegativeClickListener implements DialogInterface.OnClickListener {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }

        private class OnPositiveButtonClickListener implements DialogInterface.OnClickListener {
            private final LockedProduct lockedProduct;

            OnPositiveButtonClickListener(LockedProduct lockedProduct) {
                this.lockedProduct = lockedProduct;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The database delete comes before the list removal, so the row disappears only
                // once the record is deleted. If the session or its dao is missing, nothing is
                // deleted and the row stays.
                dialogInterface.dismiss();
                DaoSession daoSession = MainApplication.getDaoSession();
                if (daoSession != null && daoSession.getLockedProductDao() != null) {
                    daoSession.getLockedProductDao().delete(lockedProduct);
                    removeLockedProductItemFromList(lockedProduct);
                    // Runs after the local removal, so the listener is called with this adapter
                    // already updated.
                    listener.updateLockedProductList();
                } else
                    Log.d(TAG, "insertNewInstance: dao session is null");
            }
        }
    }
}
