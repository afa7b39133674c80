/*
 * Lists simple products in a RecyclerView, one inflated row per product showing its avatar, name,
 * total views and rank. Each bind installs a click listener that holds the bound product itself,
 * so a click reports the object shown rather than looking it up by position.
 */
package com.tallenex.digitoon.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.contract.HomeProductsContract;
import com.tallenex.digitoon.model.SimpleProduct;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {

    private List<SimpleProduct> simpleProducts;


    private HomeProductsContract.ProductSelectListener productSelectListener;


    public ProductListAdapter(List<SimpleProduct> simpleProducts, HomeProductsContract.ProductSelectListener productSelectListener) {
        this.productSelectListener = productSelectListener;
        this.simpleProducts = simpleProducts;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        holder.bind(simpleProducts.get(position));
    }

    @Override
    public int getItemCount() {
        // The list is used as passed in and read directly, so it must not be null.
        return simpleProducts.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName, tvRank, tvPrice, tvView;
        private ImageView ivAvatar;

        ProductViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.product_normal_avatar);
            tvName = itemView.findViewById(R.id.product_normal_name);
            tvPrice = itemView.findViewById(R.id.product_normal_price);
            tvRank = itemView.findViewById(R.id.product_normal_rank);
            tvView = itemView.findViewById(R.id.product_normal_view);
        }

        /**
         * A new listener is created on every bind so that a recycled row reports its current
         * product.
         */
        void bind(SimpleProduct simpleProduct) {
            itemView.setOnClickListener(new OnProductClickListener(simpleProduct));
            // The avatar load sits in a try block, so any exception, such as a missing avatar, is
            // printed and the row still gets its text fields.
            try {
                Glide.with(ivAvatar.getContext()).load(simpleProduct.getAvatar().getHdpiUrl()).into(ivAvatar);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvName.setText(simpleProduct.getName());
            tvView.setText(simpleProduct.getTotalView());
            // The rank is turned into a string so that setText receives text and not a number.
            tvRank.setText(String.valueOf(simpleProduct.getRank()));
        }

        private class OnProductClickListener implements View.OnClickListener {

            private SimpleProduct simpleProduct;

            public OnProductClickListener(SimpleProduct simpleProduct) {
                this.simpleProduct = simpleProduct;
            }

            @Override
            public void onClick(View v) {
                // Clicks are ignored when no listener was given.
                if (productSelectListener != null)
                    productSelectListener.onProductSelected(simpleProduct);
            }
        }
    }
}
