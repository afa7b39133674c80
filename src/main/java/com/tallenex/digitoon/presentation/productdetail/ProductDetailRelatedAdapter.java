/*
 * Shows related products as data-bound cards and hands a tapped product and its position to a
 * RelatedProductListener. Before each bind it stamps the product with its list position and the
 * FirebaseEvent source given at construction, so the model itself carries both values. On
 * collection screens the title is also drawn white.
 */
package com.tallenex.digitoon.presentation.productdetail;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.databinding.ItemRecommandedProductsBinding;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailRelatedAdapter extends RecyclerView.Adapter<ProductDetailRelatedAdapter.HomeProductNormalViewHolder> {

    private List<Product> productList = new ArrayList<>();
    private ProductDetailListener.RelatedProductListener listener;
    /**
     * When true, titles are drawn white; when false, the title colour is left as the layout or
     * binding set it.
     */
    private boolean isCollection;
    private FirebaseEvent.SOURCE parenClassName;

    public ProductDetailRelatedAdapter(ProductDetailListener.RelatedProductListener listener, FirebaseEvent.SOURCE parenClassName, boolean isCollection) {
        this.listener = listener;
        this.isCollection = isCollection;
        this.parenClassName = parenClassName;
    }


    public void swapData(List<Product> products) {
        if (products == null) return;
        // Only the first non-null batch is taken; once the list holds products, later calls change
        // nothing.
        if (productList.isEmpty()) {
            productList.addAll(products);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public HomeProductNormalViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemRecommandedProductsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_recommanded_products, viewGroup, false);
        return new HomeProductNormalViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeProductNormalViewHolder homeProductNormalViewHolder, int i) {
        homeProductNormalViewHolder.onBind(i);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    class HomeProductNormalViewHolder extends RecyclerView.ViewHolder  {

        private ItemRecommandedProductsBinding binding;
        private Product product;

        HomeProductNormalViewHolder(ItemRecommandedProductsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(int itemIndex) {
            // The product is kept in a field so setEventParam can modify it, and this writes into
            // the shared Product object itself.
            product = productList.get(itemIndex);
            // Runs before setProduct so the bound model already holds its index and source; for
            // example, the third card gets index 2.
            setEventParam(itemIndex);

            binding.setProduct(product);


            // The lambda captures itemIndex from this bind and reads the list again at click time.
            binding.cardContainer.setOnClickListener(view -> listener.relatedProductClickListener(productList.get(itemIndex), itemIndex));

            if (isCollection) binding.txtTitle.setTextColor(Color.parseColor("#FFFFFF"));
        }

        private void setEventParam(int itemIndex) {
            product.setItemIndex(itemIndex);
            product.setAnalyticSource(parenClassName);
        }
    }

}
