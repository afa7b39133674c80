/*
 * Shows products as rows with an avatar, a name and a formatted view count, and passes the tapped
 * row's product to a selection listener. The adapter uses the raw holder type, so binding casts
 * each holder back to the one type it creates.
 */
package com.tallenex.digitoon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.contract.HomeProductsContract;
import com.tallenex.digitoon.model.SimpleProduct;
import com.tallenex.digitoon.util.GlideApp;

import java.util.List;

public class NormalItemsAdapter extends RecyclerView.Adapter {

    private List<SimpleProduct> simpleProducts;
    /**
     * Called on every tap without a null check, so it must be non-null.
     */
    private final HomeProductsContract.ProductSelectListener selectListener;

    public NormalItemsAdapter(List<SimpleProduct> simpleProducts, HomeProductsContract.ProductSelectListener selectListener) {
        this.selectListener = selectListener;
        this.simpleProducts = simpleProducts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout and holder class.
        return new NormalProductViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_home_product_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns NormalProductViewHolder.
        NormalProductViewHolder viewHolder = (NormalProductViewHolder) holder;
        viewHolder.bind(simpleProducts.get(position));
    }

    @Override
    public int getItemCount() {
        return simpleProducts.size();
    }

    class NormalProductViewHolder extends RecyclerView.ViewHolder {

        ImageView ivProductAvatar;
        TextView tvProductName, tvProductPrice, tvProductView, tvProductRank;

        NormalProductViewHolder(View itemView) {
            super(itemView);
            ivProductAvatar = itemView.findViewById(R.id.product_normal_avatar);
            tvProductName = itemView.findViewById(R.id.product_normal_name);
            tvProductPrice = itemView.findViewById(R.id.product_normal_price);
            tvProductView = itemView.findViewById(R.id.product_normal_view);
            // Registered once per holder; the product is looked up at tap time, so a recycled
            // holder reports the product it is bound to now.
            itemView.setOnClickListener(new OnProductClickListener());
        }

        void bind(SimpleProduct simpleProduct) {
            GlideApp.with(ivProductAvatar.getContext()).load(simpleProduct.getAvatar().getHdpiUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivProductAvatar);
            tvProductName.setText(simpleProduct.getName());
            // Shows the formatted form of the view count from the product.
            tvProductView.setText(simpleProduct.getTotalViewFormatted());
        }

        class OnProductClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                // getAdapterPosition takes into account inserts and removals already notified to
                // the adapter, so the index matches the current list.
                selectListener.onProductSelected(simpleProducts.get(getAdapterPosition()));
            }
        }
    }
}
