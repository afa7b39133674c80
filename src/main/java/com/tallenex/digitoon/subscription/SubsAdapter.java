/*
 * Binds a list of subscription collections to grid cells and reports taps back to a listener. The
 * adapter keeps a reference to the caller's list, so the owner mutates that list and calls
 * notifyDataSetChanged. Each view holder fills its image, title, price, optional struck-through
 * discount price and HTML description from one collection. Its click listener looks up the
 * collection at the holder's current adapter position and passes it to the listener.
 */
package com.tallenex.digitoon.subscription;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.contract.ProductDetailContract;
import com.tallenex.digitoon.model.Collection;

import java.util.List;

public class SubsAdapter extends RecyclerView.Adapter<SubsAdapter.PurchaseViewHolder> {
    /**
     * Shared with the owner, so items the owner appends are seen here after a notify.
     */
    private List<Collection> purchases;
    /**
     * May be null, in which case taps are ignored.
     */
    private ProductDetailContract.PurchaseListener purchaseListener;

    public SubsAdapter(List<Collection> purchases, ProductDetailContract.PurchaseListener purchaseListener) {
        this.purchases = purchases;
        this.purchaseListener = purchaseListener;
    }

    @Override
    public PurchaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_select_sub, parent, false);
        return new PurchaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PurchaseViewHolder holder, int position) {
        Collection purchase = purchases.get(position);
        holder.bindCollection(purchase);
    }

    @Override
    public int getItemCount() {
        return purchases.size();
    }

    class PurchaseViewHolder extends RecyclerView.ViewHolder {
        private static final String TAG = "PurchaseViewHolder";
        private ImageView ivAvatar;
        private TextView tvTitle;
        private TextView tvPrice;
        private TextView tvDiscountPrice;
        private TextView tvDescription;

        PurchaseViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.sub_avatar);
            tvTitle = itemView.findViewById(R.id.sub_title);
            tvPrice = itemView.findViewById(R.id.sub_price);
            tvDiscountPrice = itemView.findViewById(R.id.sub_discount_price);
            tvDescription = itemView.findViewById(R.id.sub_description);
            // Set once per holder; it resolves the item at click time through getAdapterPosition,
            // so a recycled holder reports whatever it currently shows.
            itemView.setOnClickListener(new OnPurchaseClickListener());
        }

        void bindCollection(Collection collection) {
            Log.d(TAG, "bindCollection() called with: collection = [" + collection + "]");
            // Image loading errors are caught and logged so the text fields below are still bound.
            try {
                Glide.with(ivAvatar.getContext())
                        .load(collection.getFeatureAvatar() != null ? collection.getAvatar().getHdpiUrl() : "")
                        .into(ivAvatar);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvTitle.setText(collection.getName());
            tvPrice.setText(collection.getTomanFormattedPrice());
            // The description is parsed as HTML markup and shown as styled text.
            tvDescription.setText(Html.fromHtml(collection.getDescription()));
            // The discount price is shown only when it is non-zero, and the strike-through flag is
            // OR-ed onto the existing paint flags so other flags are kept.
            if (collection.getDiscountPrice() != 0) {
                tvDiscountPrice.setVisibility(View.VISIBLE);
                tvDiscountPrice.setText(collection.getTomanFormattedDiscountPrice());
                tvDiscountPrice.setPaintFlags(tvDiscountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        private class OnPurchaseClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                // Guards the null listener case allowed by the constructor.
                if (purchaseListener == null) return;
                purchaseListener.onSelectSubscribe(purchases.get(getAdapterPosition()));
            }
        }
    }
}
