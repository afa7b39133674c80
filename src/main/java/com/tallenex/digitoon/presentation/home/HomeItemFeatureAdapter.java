/*
 * Shows the products of one home row, picking the layout for every cell from the row's mode: mode
 * 4 gets a full-width card with banner, category tags and a play label, and any other mode gets a
 * compact card. swapData must run first, because it stores the Homeitem that creation, binding and
 * clicks all read, and it fills the list that sets the item count. Each bind writes analytics
 * fields onto its Product through setEventParam. Each card click logs a row-click event when the
 * ids are present, then passes the product and row to the HomeItemListener.
 */
package com.tallenex.digitoon.presentation.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Homeitem;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.databinding.HomeItemProductFeatureBinding;
import com.tallenex.digitoon.databinding.HomeItemProductFullFeatureBinding;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class HomeItemFeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private HomeItemListener listener;
    private Homeitem homeitem;
    /**
     * Backs getItemCount and both holders; it starts empty, so no holder is created or bound
     * before swapData supplies products.
     */
    private List<Product> productList = new ArrayList<>();

    HomeItemFeatureAdapter(HomeItemListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the row and appends its products to those already held; a row with null products
     * replaces the stored row but adds no items and sends no change notification.
     */
    public void swapData(Homeitem homeitem) {
        this.homeitem = homeitem;
        if (homeitem.getProducts() != null) {
            productList.addAll(homeitem.getProducts());
            notifyDataSetChanged();
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // Row mode 4 selects the full-feature holder; onBindViewHolder repeats the same test to
        // choose its cast, so creation and binding must see the same row mode.
        if (homeitem.getRowMode() == 4)
            return new FeatureSingleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.home_item_product_full_feature, viewGroup, false), viewGroup);
        else
            return new FeatureListViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.home_item_product_feature, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        if (homeitem.getRowMode() == 4)
            ((FeatureSingleViewHolder) viewHolder).onBind(position);
        else
            ((FeatureListViewHolder) viewHolder).onBind(position);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    class FeatureListViewHolder extends RecyclerView.ViewHolder {

        HomeItemProductFeatureBinding binding;
        Product product;

        FeatureListViewHolder(@NotNull HomeItemProductFeatureBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(int position) {
            this.product = productList.get(position);
            setEventParam(this.product, position);
            binding.setProduct(this.product);

            // The lambda reads the holder's product field when clicked, and the latest onBind set
            // that field, so a recycled card reports the product it now shows.
            binding.homeItemFeatureContainer.setOnClickListener(v -> {
                // The analytics event is skipped if the product id, row id or row mode is null;
                // the listener is still called.
                if (product.getId() != null && homeitem.getId() != null && homeitem.getRowMode() != null)
                    FirebaseEvent.with(itemView.getContext()).normalRowClicked(product.getId(), product.getName(), homeitem.getId(), homeitem.getRowMode(), homeitem.getTitle());

                // A null instant-play flag counts as false and goes to onHomeItemClick.
                if (homeitem.getInstantPlay() != null && homeitem.getInstantPlay())
                    listener.onInstantPlayProductClick(product, homeitem);
                else
                    listener.onHomeItemClick(product, homeitem);
            });
        }
    }

    class FeatureSingleViewHolder extends RecyclerView.ViewHolder {

        HomeItemProductFullFeatureBinding binding;
        Product product;
        ViewGroup viewGroup;

        FeatureSingleViewHolder(@NotNull HomeItemProductFullFeatureBinding binding, ViewGroup viewGroup) {
            super(binding.getRoot());
            this.binding = binding;
            this.viewGroup = viewGroup;
        }

        public void onBind(int position) {
            this.product = productList.get(position);
            setEventParam(this.product, position);
            binding.setProduct(this.product);
            // A row without a banner binds an empty string instead of null.
            binding.setBannerImage((homeitem.getBanner() == null) ? "" : homeitem.getBanner().getBgImg());
            binding.fullFeatureTagLayout.setTags(this.product.getCategories(), viewGroup.getContext());

            binding.fullFeatureContainer.setOnClickListener(v -> {
                if (product.getId() != null && homeitem.getId() != null && homeitem.getRowMode() != null)
                    FirebaseEvent.with(itemView.getContext()).normalRowClicked(product.getId(), product.getName(), homeitem.getId(), homeitem.getRowMode(), homeitem.getTitle());

                if (homeitem.getInstantPlay() != null && homeitem.getInstantPlay())
                    listener.onInstantPlayProductClick(product, homeitem);
                else
                    listener.onHomeItemClick(product, homeitem);
            });
            String str;
            // Types 1 and 3 both show the film label, 2 the music label and 4 the game label; any
            // other type shows the coming-soon label.
            switch (this.product.getProductType()) {
                case 1:
                    str = itemView.getContext().getString(R.string.play_film);
                    break;
                case 2:
                    str = itemView.getContext().getString(R.string.play_music);
                    break;
                case 3:
                    str = itemView.getContext().getString(R.string.play_film);
                    break;
                case 4:
                    str = itemView.getContext().getString(R.string.start_game);
                    break;
                default:
                    str = itemView.getContext().getString(R.string.comming_soon);
            }
            binding.fullFeaturePlayVideoTv.setText(str);
        }
    }

    /**
     * Writes analytics context onto the product. Row and item indexes become one-based, so the
     * first product in the row at index 0 gets rowIndex 1 and itemIndex 1. A missing row mode
     * becomes 0 and a missing title becomes "not_defined".
     */
    private void setEventParam(Product product, int position) {
        product.setAnalyticSource(FirebaseEvent.SOURCE.HOME_FRAGMENT);
        product.setRowIndex(homeitem.getRowIndex() + 1);
        product.setItemIndex(position + 1);
        product.setRowMode((homeitem.getRowMode() == null) ? 0 : homeitem.getRowMode());
        product.setRowTitle((homeitem.getTitle() == null) ? "not_defined" : homeitem.getTitle());
    }
}
