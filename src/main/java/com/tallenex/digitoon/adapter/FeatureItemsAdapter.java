/*
 * Shows the products of one HomeItem as feature tiles, each with an image and a name, and reports
 * a tapped product to a ProductSelectListener. The product list is read from the HomeItem once in
 * the constructor. Each bind sets the name, starts a Glide image load and attaches a click
 * listener that looks up the product by adapter position.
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
import com.tallenex.digitoon.model.HomeItem;
import com.tallenex.digitoon.model.SimpleProduct;
import com.tallenex.digitoon.util.GlideApp;

import java.util.List;

/**
 * Typed with the generic ViewHolder, so onBindViewHolder has to cast; the cast holds because
 * onCreateViewHolder only ever creates ProductViewHolder.
 */
public class FeatureItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SimpleProduct> simpleProducts;
    private final HomeProductsContract.ProductSelectListener selectListener;


    public FeatureItemsAdapter(HomeItem item, HomeProductsContract.ProductSelectListener selectListener) {
        this.selectListener = selectListener;
        simpleProducts = item.getSimpleProducts();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_product_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        productViewHolder.bind(simpleProducts.get(position));

    }

    @Override
    public int getItemCount() {
        return simpleProducts.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        ImageView ivProductAvatar;
        TextView tvProductName;

        ProductViewHolder(View itemView) {
            super(itemView);

            ivProductAvatar = itemView.findViewById(R.id.product_feature_avatar);
            tvProductName = itemView.findViewById(R.id.product_feature_name);

        }

        void bind(SimpleProduct product) {

            // A new listener is attached on every bind; it still finds the product by position at
            // click time.
            itemView.setOnClickListener(new OnProductClickListener());

            tvProductName.setText(product.getName());

            // getFeatureAvatar must return non-null; this line sits outside the try, so a missing
            // avatar throws from bind.
            String hdpiUrl = product.getFeatureAvatar().getHdpiUrl();

            // An exception thrown while starting the load is printed, and the tile keeps its name
            // without an image; Glide reports failures that happen later during the load itself,
            // not this catch.
            try {
                GlideApp.with(ivProductAvatar.getContext()).load(hdpiUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivProductAvatar);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private class OnProductClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // The listener is final and used without a null check, so the constructor must
                // receive a non-null one.
                selectListener.onProductSelected(simpleProducts.get(getAdapterPosition()));
            }
        }

    }
}
