/*
 * Renders a list of SimpleProduct items as product cards with an image, name, rank and view count,
 * and forwards taps to a ProductSelectListener. Each holder looks up its views once in the
 * constructor. bind fills those views from one product and loads the image through Glide. The
 * click listener finds the product by its current adapter position when the row is tapped.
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

public class CollectionProductsAdapter extends RecyclerView.Adapter<CollectionProductsAdapter.CollectionViewHolder> {


    private List<SimpleProduct> simpleProducts;
    private HomeProductsContract.ProductSelectListener productSelectListener;


    public CollectionProductsAdapter(List<SimpleProduct> simpleProducts, HomeProductsContract.ProductSelectListener productSelectListener) {
        this.productSelectListener = productSelectListener;
        this.simpleProducts = simpleProducts;
    }

    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_product, parent, false));
    }

    @Override
    public void onBindViewHolder(CollectionViewHolder holder, int position) {
        holder.bind(simpleProducts.get(position));


    }

    @Override
    public int getItemCount() {
        return simpleProducts.size();
    }

    class CollectionViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvRank, tvView, tvName, tvPrice;

        CollectionViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once here, so bind does no findViewById work each time a row
            // scrolls into view.
            ivAvatar = itemView.findViewById(R.id.product_normal_avatar);

            tvRank = itemView.findViewById(R.id.product_normal_rank);
            tvView = itemView.findViewById(R.id.product_normal_view);
            tvName = itemView.findViewById(R.id.product_normal_name);
            tvPrice = itemView.findViewById(R.id.product_normal_price);

            // Set once per holder; because the product is resolved at click time, there is no need
            // for a new listener on each bind.
            itemView.setOnClickListener(new OnProductClickListener());
        }

        void bind(SimpleProduct product) {
            // Loads the hdpi URL of the feature avatar. DiskCacheStrategy.ALL keeps both the
            // fetched data and the resized result on disk, so rows that scroll back reuse them.
            // getFeatureAvatar must return non-null or this line throws.
            GlideApp.with(ivAvatar.getContext()).load(product.getFeatureAvatar().getHdpiUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivAvatar);
            tvName.setText(product.getName());
            // String.valueOf makes the rank go to the CharSequence overload of setText; an int
            // passed directly would be read as a string resource id.
            tvRank.setText(String.valueOf(product.getRank()));
            tvView.setText(product.getTotalView());
        }

        private class OnProductClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // With a null listener a tap does nothing.
                if (productSelectListener != null)
                    productSelectListener.onProductSelected(simpleProducts.get(getAdapterPosition()));
            }
        }

    }

}
