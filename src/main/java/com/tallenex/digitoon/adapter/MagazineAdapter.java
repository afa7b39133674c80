/*
 * Shows products as rows with an avatar, name, rank and view count, and reports a tapped row's
 * product to an optional selection listener. Each holder sets its click listener once and looks up
 * the product at tap time from its current adapter position.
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

public class MagazineAdapter extends RecyclerView.Adapter<MagazineAdapter.MagazineViewHolder> {

    private List<SimpleProduct> simpleProducts;
    /**
     * May be null, in which case taps are ignored.
     */
    private HomeProductsContract.ProductSelectListener productSelectListener;

    public MagazineAdapter(List<SimpleProduct> simpleProducts, HomeProductsContract.ProductSelectListener productSelectListener) {
        this.simpleProducts = simpleProducts;
        this.productSelectListener = productSelectListener;
    }

    class MagazineViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivAvatar;
        private TextView tvTitle, tvRank, tvView;

        MagazineViewHolder(View root) {
            super(root);
            ivAvatar = root.findViewById(R.id.product_normal_avatar);
            tvTitle = root.findViewById(R.id.product_normal_name);
            tvRank = root.findViewById(R.id.product_normal_rank);
            tvView = root.findViewById(R.id.product_normal_view);
            // Set once per holder; the listener finds the product only when tapped, so it stays
            // correct after the holder is recycled for another position.
            root.setOnClickListener(new OnProductClickListener());
        }

        void bind(SimpleProduct simpleProduct) {
            // Loads the hdpi avatar URL and keeps both the original and the transformed image in
            // the disk cache.
            GlideApp.with(ivAvatar.getContext()).load(simpleProduct.getAvatar().getHdpiUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivAvatar);
            tvTitle.setText(simpleProduct.getName());
            // Appending an empty string turns the rank into text; passing an int to setText would
            // make it be read as a string resource id instead.
            tvRank.setText(simpleProduct.getRank() + "");
            tvView.setText(simpleProduct.getTotalView());
        }

        private class OnProductClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                if (productSelectListener != null)
                    productSelectListener.onProductSelected(simpleProducts.get(getAdapterPosition()));
            }
        }
    }

    @Override
    public MagazineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MagazineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_product, parent, false));
    }

    @Override
    public void onBindViewHolder(MagazineViewHolder holder, int position) {
        holder.bind(simpleProducts.get(position));
    }

    @Override
    public int getItemCount() {
        return simpleProducts.size();
    }
}
