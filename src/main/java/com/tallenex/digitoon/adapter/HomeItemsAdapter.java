/*
 * Feeds a home screen list whose rows come from one list of HomeItem objects, where each row's
 * getRowMode picks one of six row layouts or an empty placeholder. getItemViewType maps the mode
 * to a type constant, and onCreateViewHolder inflates the matching layout into one of the private
 * holder classes. onBindViewHolder then works out the type for the position again and casts the
 * holder back before calling its bind. Product and category clicks go to the ProductSelectListener
 * and banner clicks to the BannerSelectListener, both given to the constructor. addHomeItems
 * appends rows to that same list and announces only the new range.
 */
package com.tallenex.digitoon.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.contract.HomeProductsContract;
import com.tallenex.digitoon.model.Banner;
import com.tallenex.digitoon.model.Category;
import com.tallenex.digitoon.model.HomeItem;
import com.tallenex.digitoon.model.SimpleProduct;
import com.tallenex.digitoon.util.AppConstants;
import com.tallenex.digitoon.util.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class HomeItemsAdapter extends RecyclerView.Adapter {
    private static final String TAG = "HomeItemsAdapter";

    private static final float BANNER_HEIGHT_PERCENT = 0.5F;

    /**
     * Fallback type for any row mode outside 1 to 6; it is served by EmptyViewHolder so unknown
     * rows still get a view instead of failing.
     */
    private static final int TYPE_NOT_DEFINED = 0;
    private static final int TYPE_BANNER = 1;
    private static final int TYPE_SINGLE_ITEM = 2;
    private static final int TYPE_MULTI_ITEMS = 3;
    private static final int TYPE_SINGLE_FEATURE = 4;
    private static final int TYPE_MULTI_FEATURES = 5;
    private static final int TYPE_UGC = 6;

    /**
     * Receives product and category taps from the single, single-feature and nested list rows.
     */
    private HomeProductsContract.ProductSelectListener selectListener;
    /**
     * Receives taps from banner and UGC rows; those click handlers check it for null before use.
     */
    private HomeProductsContract.BannerSelectListener bannerSelectListener;

    /**
     * Holds the constructor's list object itself, so addHomeItems grows the caller's list, and
     * that list must accept addAll.
     */
    private List<HomeItem> homeItems;

    public HomeItemsAdapter(List<HomeItem> homeItems, HomeProductsContract.ProductSelectListener selectListener,
                            HomeProductsContract.BannerSelectListener bannerSelectListener) {
        this.selectListener = selectListener;
        this.bannerSelectListener = bannerSelectListener;
        this.homeItems = homeItems;
    }

    /**
     * Appends rows at the end and notifies only the inserted range, so existing rows are not
     * rebound. For example, with 5 rows and 3 added, items 5 to 7 are reported as inserted.
     */
    public void addHomeItems(List<HomeItem> homeItems) {
        // The old size must be read before addAll, because it is the index where the new range
        // starts.
        int lastIndex = this.homeItems.size();
        this.homeItems.addAll(homeItems);
        notifyItemRangeInserted(lastIndex, homeItems.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type constant pairs with its own layout and holder class; onBindViewHolder relies
        // on this pairing when it casts.
        switch (viewType) {
            case TYPE_BANNER:
                return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner, parent, false));
            case TYPE_SINGLE_ITEM:
                return new SingleItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_single, parent, false));
            case TYPE_MULTI_ITEMS:
                return new MultiItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_multi, parent, false));
            case TYPE_SINGLE_FEATURE:
                return new SingleFeatureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_feature, parent, false));
            case TYPE_MULTI_FEATURES:
                return new MultiFeaturesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_feature, parent, false));
            case TYPE_UGC:
                return new UGCViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_ugc, parent, false));
            default:
                // Covers TYPE_NOT_DEFINED and any other value, so every row gets some holder.
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is taken again from the same position that RecyclerView used to create the
        // holder, so each cast below matches the holder class built for that type.
        switch (getItemViewType(position)) {
            case TYPE_BANNER:
                ((BannerViewHolder) holder).bind(homeItems.get(position).getBanner());
                break;

            case TYPE_SINGLE_ITEM:
                ((SingleItemViewHolder) holder).bind(homeItems.get(position));
                break;

            case TYPE_MULTI_ITEMS:
                ((MultiItemViewHolder) holder).bind(homeItems.get(position));
                break;

            case TYPE_SINGLE_FEATURE:
                ((SingleFeatureViewHolder) holder).bind(homeItems.get(position));
                break;

            case TYPE_MULTI_FEATURES:
                ((MultiFeaturesViewHolder) holder).bind(homeItems.get(position));
                break;

            case TYPE_UGC:
                ((UGCViewHolder) holder).bind(homeItems.get(position).getBanner());
                break;

            default:
                ((EmptyViewHolder) holder).bind();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a row mode of 4 gives TYPE_SINGLE_FEATURE, while 0 or 7 falls to
        // TYPE_NOT_DEFINED and shows the empty layout.
        int rowMode = homeItems.get(position).getRowMode();
        // row modes map one to one onto view types
        switch (rowMode) {
            case 1:
                return TYPE_BANNER;

            case 2:
                return TYPE_SINGLE_ITEM;

            case 3:
                return TYPE_MULTI_ITEMS;

            case 4:
                return TYPE_SINGLE_FEATURE;

            case 5:
                return TYPE_MULTI_FEATURES;

            case 6:
                return TYPE_UGC;

            default:
                return TYPE_NOT_DEFINED;
        }
    }

    @Override
    public int getItemCount() {
        return homeItems.size();
    }

    /**
     * Row with a title over a horizontal list of feature cards. The whole HomeItem goes to
     * FeatureItemsAdapter.
     */
    private class MultiFeaturesViewHolder extends RecyclerView.ViewHolder {

        TextView tvHomeItemTitle;
        RecyclerView listHomeItem;
        /**
         * 12dp turned into pixels once per holder; at a density of 2.0 this is 24 px.
         */
        int defaultMargin;

        MultiFeaturesViewHolder(View itemView) {
            super(itemView);
            listHomeItem = (RecyclerView) itemView.findViewById(R.id.item_multi_feature_product_list);
            tvHomeItemTitle = (TextView) itemView.findViewById(R.id.item_multi_feature_title);
            // applyDimension gives a float, and the cast to int drops any fraction.
            defaultMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, itemView.getContext().getResources().getDisplayMetrics());
        }

        void bind(HomeItem homeItem) {
            tvHomeItemTitle.setText(homeItem.getTitle());
            // A new horizontal LinearLayoutManager and adapter are set on each bind, so a recycled
            // holder never keeps the previous row's layout state or items.
            listHomeItem.setLayoutManager(new LinearLayoutManager(listHomeItem.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Turning off nested scrolling keeps this inner horizontal list from joining the outer
            // list's nested scrolling.
            listHomeItem.setNestedScrollingEnabled(false);
            listHomeItem.setHasFixedSize(true);
            // The cast assumes the list's parent in item_multi_feature is a RelativeLayout; any
            // other parent type would throw ClassCastException here.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listHomeItem.getLayoutParams();
            params.setMarginStart(defaultMargin);
            listHomeItem.setLayoutParams(params);

            // Both views are set visible again in the non-empty case because a recycled holder may
            // have hidden them for an earlier empty row.
            if (!homeItem.getSimpleProducts().isEmpty()) {
                tvHomeItemTitle.setVisibility(View.VISIBLE);
                listHomeItem.setVisibility(View.VISIBLE);
                FeatureItemsAdapter adapter = new FeatureItemsAdapter(homeItem, selectListener);
                listHomeItem.setAdapter(adapter);
            } else {
                tvHomeItemTitle.setVisibility(View.GONE);
                listHomeItem.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Same layout work as the feature row, but it fills the horizontal list through
     * NormalItemsAdapter with only the product list.
     */
    private class MultiItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvHomeItemTitle;
        RecyclerView listHomeItem;
        int defaultMargin;

        MultiItemViewHolder(View itemView) {
            super(itemView);
            listHomeItem = (RecyclerView) itemView.findViewById(R.id.item_multi_home_product_list);
            tvHomeItemTitle = (TextView) itemView.findViewById(R.id.item_multi_home_title);
            defaultMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, itemView.getContext().getResources().getDisplayMetrics());
        }

        void bind(HomeItem homeItem) {
            tvHomeItemTitle.setText(homeItem.getTitle());
            listHomeItem.setLayoutManager(new LinearLayoutManager(listHomeItem.getContext(), LinearLayoutManager.HORIZONTAL, false));
            listHomeItem.setNestedScrollingEnabled(false);
            listHomeItem.setHasFixedSize(true);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listHomeItem.getLayoutParams();
            // This early VISIBLE is always replaced by the branch below, which sets the title's
            // final visibility.
            tvHomeItemTitle.setVisibility(View.VISIBLE);
            params.setMarginStart(defaultMargin);
            listHomeItem.setLayoutParams(params);

            if (!homeItem.getSimpleProducts().isEmpty()) {
                tvHomeItemTitle.setVisibility(View.VISIBLE);
                listHomeItem.setVisibility(View.VISIBLE);
                // A new adapter per bind, made from this row's products, replaces whatever a
                // recycled holder showed before.
                NormalItemsAdapter adapter = new NormalItemsAdapter(homeItem.getSimpleProducts(), selectListener);
                listHomeItem.setAdapter(adapter);
            } else {
                tvHomeItemTitle.setVisibility(View.GONE);
                listHomeItem.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Large card for the first product of a row, with a background image and color and a row of
     * category tags. The other products in the row are not shown.
     */
    private class SingleFeatureViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBackground;
        TextView tvProductName;
        TextView tvProductDesc;
        TextView tvProductView;
        TextView tvProductRate;
        int defaultMargin;
        LinearLayout playBtn;
        private final RelativeLayout mContainer;
        private final CardView mSingleFeatureCardView;
        /**
         * Reused per holder; it is cleared and refilled on each bind so categories from an earlier
         * row do not remain.
         */
        List<Category> categories = new ArrayList<>();
        private RelativeLayout rlBackground;
        private LinearLayout llCategory;

        SingleFeatureViewHolder(View itemView) {
            super(itemView);

            mContainer = (RelativeLayout) itemView.findViewById(R.id.single_feature_container);
            mSingleFeatureCardView = (CardView) itemView.findViewById(R.id.item_single_feature_card_view);

            defaultMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, itemView.getContext().getResources().getDisplayMetrics());
            ivBackground = (ImageView) itemView.findViewById(R.id.product_feature_background_image);
            rlBackground = (RelativeLayout) itemView.findViewById(R.id.product_feature_background_layout);
            tvProductName = (TextView) itemView.findViewById(R.id.product_feature_name);
            tvProductDesc = (TextView) itemView.findViewById(R.id.product_feature_description);
            tvProductView = (TextView) itemView.findViewById(R.id.product_feature_view_text);
            llCategory = (LinearLayout) itemView.findViewById(R.id.product_feature_category_layout);
            playBtn = (LinearLayout) itemView.findViewById(R.id.product_feature_action_btn);
        }

        void bind(HomeItem homeItem) {
            // Listeners are created on every bind so they capture the current HomeItem. The card
            // and its play button both open the same product.
            itemView.setOnClickListener(new OnProductClickListener(homeItem));
            playBtn.setOnClickListener(new OnProductClickListener(homeItem));

            if (!homeItem.getSimpleProducts().isEmpty()) {

                mContainer.setVisibility(View.VISIBLE);
                mSingleFeatureCardView.setVisibility(View.VISIBLE);
                // Black is the default background, kept when there is no banner or the banner's
                // color string is empty.
                int backgroundColor = itemView.getContext().getResources().getColor(R.color.black);
                String backgroundImage;
                // When the row has a banner, its image and non-empty color are used. Otherwise the
                // first product's xhdpi feature avatar becomes the background and the color stays
                // black.
                if (homeItem.getBanner() != null) {
                    backgroundImage = homeItem.getBanner().getBackgroundImageUrl();
                    if (!TextUtils.isEmpty(homeItem.getBanner().getBackgroundColor()))
                        backgroundColor = Banner.getColor(homeItem.getBanner().getBackgroundColor());
                } else {
                    backgroundImage = homeItem.getSimpleProducts().get(0).getFeatureAvatar().getXhdpiUrl();
                }

                // Color and image are both set, so the color shows while Glide loads or if the
                // image fails.
                rlBackground.setBackgroundColor(backgroundColor);
                GlideApp.with(ivBackground.getContext())
                        .load(backgroundImage)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivBackground);

                tvProductName.setText(homeItem.getSimpleProducts().get(0).getName());
                tvProductDesc.setText(homeItem.getSimpleProducts().get(0).getShortDescription());
                tvProductView.setText(homeItem.getSimpleProducts().get(0).getTotalViewFormatted());
                // Only the first product's categories are shown.
                categories.clear();
                categories.addAll(homeItem.getSimpleProducts().get(0).getCategories());

                if (categories != null && !categories.isEmpty()) {
                    llCategory.setVisibility(View.VISIBLE);
                    // Old tags are removed first, because a recycled holder would otherwise stack
                    // the previous row's tags before the new ones.
                    llCategory.removeAllViews();
                    for (Category category : categories) {
                        TextView tvButton = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_detail_category, llCategory, false);
                        // Each tag shows its title with a leading '#', for example 'Comedy'
                        // becomes '#Comedy', and opens that category when tapped.
                        tvButton.setText("#" + category.getTitle());
                        tvButton.setOnClickListener(new OnCategoryClickListener(category));
                        llCategory.addView(tvButton);
                    }
                } else {
                    llCategory.setVisibility(View.GONE);
                }

            } else {
                // The container stays visible while only the card is hidden, so the row still
                // takes its container's space.
                mContainer.setVisibility(View.VISIBLE);
                mSingleFeatureCardView.setVisibility(View.GONE);
            }
        }

        /**
         * Passes the tapped category to the product listener's onCategorySelected.
         */
        private class OnCategoryClickListener implements View.OnClickListener {
            private final Category category;

            public OnCategoryClickListener(Category category) {
                this.category = category;
            }

            @Override
            public void onClick(View view) {
                selectListener.onCategorySelected(category);
            }
        }

        /**
         * Opens the first product of the captured row. Emptiness is checked again at tap time, so
         * a row without products ignores taps.
         */
        private class OnProductClickListener implements View.OnClickListener {
            private final HomeItem homeItem;

            public OnProductClickListener(HomeItem homeItem) {
                this.homeItem = homeItem;
            }

            @Override
            public void onClick(View view) {
                if (!homeItem.getSimpleProducts().isEmpty())
                    selectListener.onProductSelected(homeItem.getSimpleProducts().get(0));
            }
        }
    }

    /**
     * Row showing the first product with its avatar, a background image, name, rank, view count
     * and description.
     */
    private class SingleItemViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout mSingleItemLayout;
        ImageView ivProductAvatar;
        TextView tvProductName;
        TextView tvProductPrice;
        TextView tvProductRank;
        TextView tvProductView;
        TextView tvHomeItemTitle;
        int defaultMargin;
        private TextView tvDescription;
        private ImageView ivBackground;

        SingleItemViewHolder(View itemView) {
            super(itemView);

            mSingleItemLayout = (RelativeLayout) itemView.findViewById(R.id.product_normal_single_layout);
            ivProductAvatar = (ImageView) itemView.findViewById(R.id.product_normal_avatar);
            tvProductName = (TextView) itemView.findViewById(R.id.product_normal_name);
            tvProductPrice = (TextView) itemView.findViewById(R.id.product_normal_price);
            tvProductRank = (TextView) itemView.findViewById(R.id.product_normal_rank);
            tvProductView = (TextView) itemView.findViewById(R.id.product_normal_view);
            tvDescription = (TextView) itemView.findViewById(R.id.product_normal_description);
            ivBackground = (ImageView) itemView.findViewById(R.id.product_normal_background_image);

            tvHomeItemTitle = (TextView) itemView.findViewById(R.id.item_home_title);
            defaultMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, itemView.getContext().getResources().getDisplayMetrics());
        }

        void bind(final HomeItem homeItem) {
            itemView.setOnClickListener(new OnProductClickListener(homeItem));

            tvHomeItemTitle.setText(homeItem.getTitle());
            // The title starts hidden and is shown only when the row has products, so recycled
            // holders reset correctly either way.
            tvHomeItemTitle.setVisibility(View.GONE);
            mSingleItemLayout.setVisibility(View.VISIBLE);

            if (!homeItem.getSimpleProducts().isEmpty()) {

                tvHomeItemTitle.setVisibility(View.VISIBLE);
                // Uses the xhdpi avatar when AppConstants.getSmallestWidth reports 600 or more,
                // and the hdpi avatar otherwise.
                String mImageUrl = AppConstants.getSmallestWidth(itemView.getContext()) >= 600f ?
                        homeItem.getSimpleProducts().get(0).getAvatar().getXhdpiUrl()
                        : homeItem.getSimpleProducts().get(0).getAvatar().getHdpiUrl();
                GlideApp.with(ivProductAvatar.getContext())
                        .load(mImageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivProductAvatar);
                // The background always uses the hdpi feature avatar, whatever the screen width.
                GlideApp.with(itemView.getContext())
                        .load(homeItem.getSimpleProducts().get(0).getFeatureAvatar().getHdpiUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivBackground);

                tvProductName.setText(homeItem.getSimpleProducts().get(0).getName());
                // The rank goes through String.valueOf so it is shown as text.
                tvProductRank.setText(String.valueOf(homeItem.getSimpleProducts().get(0).getRank()));
                tvProductView.setText(homeItem.getSimpleProducts().get(0).getTotalView());
                tvDescription.setText(homeItem.getSimpleProducts().get(0).getDescription());
            } else {
                tvHomeItemTitle.setVisibility(View.GONE);
                // With no products the whole single-item layout is hidden, not only the title.
                mSingleItemLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Sends the first product of the bound row to the product listener, and does nothing if
         * the row has no products.
         */
        class OnProductClickListener implements View.OnClickListener {
            private HomeItem homeItem;

            public OnProductClickListener(HomeItem homeItem) {
                this.homeItem = homeItem;
            }

            @Override
            public void onClick(View v) {
                if (!homeItem.getSimpleProducts().isEmpty())
                    selectListener.onProductSelected(homeItem.getSimpleProducts().get(0));
            }
        }
    }

    /**
     * Holder for rows with an undefined mode. It shows item_empty and needs no data.
     */
    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }

        void bind() {

        }
    }

    /**
     * Full-width banner row. Its root view is the FrameLayout that shows the banner's background
     * color behind the image.
     */
    private class BannerViewHolder extends RecyclerView.ViewHolder {
        FrameLayout layout;
        ImageView ivBanner;

        BannerViewHolder(View itemView) {
            super(itemView);
            layout = (FrameLayout) itemView;
            ivBanner = (ImageView) itemView.findViewById(R.id.banner_avatar);
            // The click listener is attached once here, not in bind, because it reads the holder's
            // current adapter position when tapped.
            itemView.setOnClickListener(new OnBannerClickListener());
        }

        void bind(Banner banner) {
            // The background color is set before the image loads, so it shows while loading or if
            // loading fails.
            layout.setBackgroundColor(banner.getBackgroundColorInt());
            // An exception from starting the Glide load is printed and dropped, so the row keeps
            // its background color and does not crash the bind.
            try {
                GlideApp.with(ivBanner.getContext())
                        .load(banner.getBackgroundImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivBanner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private class OnBannerClickListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                if (bannerSelectListener != null)
                    bannerSelectListener.onBannerSelected(homeItems.get(getAdapterPosition()).getBanner());
            }
        }
    }

    /**
     * Banner-like row for UGC content, bound the same way as BannerViewHolder but without the
     * try/catch around the image load.
     */
    private class UGCViewHolder extends RecyclerView.ViewHolder {
        FrameLayout layout;
        ImageView ivBanner;

        UGCViewHolder(View itemView) {
            super(itemView);
            layout = (FrameLayout) itemView;
            ivBanner = (ImageView) itemView.findViewById(R.id.ugc_banner_avatar);
            itemView.setOnClickListener(new OnBannerClickListener());
        }

        void bind(Banner banner) {
            layout.setBackgroundColor(banner.getBackgroundColorInt());
            GlideApp.with(ivBanner.getContext())
                    .load(banner.getBackgroundImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivBanner);
        }

        private class OnBannerClickListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                if (bannerSelectListener != null)
                    bannerSelectListener.onUGCBannerSelected(homeItems.get(getAdapterPosition()).getBanner());
            }
        }
    }

}
