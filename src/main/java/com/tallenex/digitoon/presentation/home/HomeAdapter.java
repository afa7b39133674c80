/*
 * Renders the home feed as rows of Homeitem, where each row's rowMode picks its view type. Product
 * and category rows (modes 2–5, 15, 16) share one holder that installs a fitting inner adapter.
 * Modes 1, 6, 7 and 8 are clickable banners that differ only in which listener callback receives
 * the URL, modes 17 and 18 are UGC rows, and anything else gets a placeholder. Pages arrive
 * through swapData, which appends rows and updates the static PaginationScrollListener.isLoading
 * flag. Holders read homeitemList directly, and the adapter's own methods issue the matching
 * change notifications.
 */
package com.tallenex.digitoon.presentation.home;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.model.Banner;
import com.tallenex.digitoon.data.model.Homeitem;
import com.tallenex.digitoon.data.model.Ugc;
import com.tallenex.digitoon.databinding.HomeItemAdBannerBinding;
import com.tallenex.digitoon.databinding.HomeItemUgcFunBinding;
import com.tallenex.digitoon.databinding.HomeProductListBinding;
import com.tallenex.digitoon.databinding.NotHandledRowModeBinding;
import com.tallenex.digitoon.presentation.home.fun.HomeItemUgcFunAdapter;
import com.tallenex.digitoon.presentation.home.fun.ItemType;
import com.tallenex.digitoon.util.Logger;
import com.tallenex.digitoon.util.PaginationScrollListener;
import com.tallenex.digitoon.util.extensions.StringExtKt;
import com.tallenex.digitoon.util.helper.FirebaseEvent;
import com.tallenex.digitoon.util.helper.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "HomeAdapter";

    private List<Homeitem> homeitemList = new ArrayList<>();

    private HomeItemListener listener;

    public HomeAdapter(HomeItemListener listener) {
        this.listener = listener;
    }

    /**
     * Appends and never replaces: with 10 rows and a page of 5, positions 10–14 are inserted. A
     * non-null page, even an empty one, sets isLoading to false; a null page leaves the list
     * unchanged and sets it to true.
     */
    public void swapData(List<Homeitem> homeItems) {

        if (homeItems != null) {
            int start = homeitemList.size();
            homeitemList.addAll(homeItems);
            Log.d(TAG, "HomeAdapter:  homeitemList.size() = " + homeitemList.size() + " homeItems.size() = " + homeItems.size());
            notifyItemRangeInserted(start, homeItems.size());
            PaginationScrollListener.isLoading = false;
        } else {
            PaginationScrollListener.isLoading = true;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The values of i come from getItemViewType. Types 1, 6, 7 and 8 inflate the same banner
        // layout and differ only in the SingleHorizontalItemType they pass.
        switch (i) {
            case 0:
                HomeProductListBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        R.layout.home_product_list,
                        viewGroup,
                        false
                );
                return new HomeItemsViewHolder(binding, viewGroup.getContext());
            case 1:
                return new BannerAndUGCViewHolder
                        (DataBindingUtil.inflate(
                                LayoutInflater.from(viewGroup.getContext()),
                                R.layout.home_item_ad_banner,
                                viewGroup,
                                false
                        ), SingleHorizontalItemType.BANNER);
            case 6:
                return new BannerAndUGCViewHolder
                        (DataBindingUtil.inflate(
                                LayoutInflater.from(viewGroup.getContext()),
                                R.layout.home_item_ad_banner,
                                viewGroup,
                                false
                        ), SingleHorizontalItemType.UGC);
            case 7:
                return new BannerAndUGCViewHolder
                        (DataBindingUtil.inflate(
                                LayoutInflater.from(viewGroup.getContext()),
                                R.layout.home_item_ad_banner,
                                viewGroup,
                                false
                        ), SingleHorizontalItemType.GAME);
            case 8:
                return new BannerAndUGCViewHolder
                        (DataBindingUtil.inflate(
                                LayoutInflater.from(viewGroup.getContext()),
                                R.layout.home_item_ad_banner,
                                viewGroup,
                                false
                        ), SingleHorizontalItemType.INTENT);
            case 17:
                return new UGCFunViewHolder(
                        DataBindingUtil.inflate(
                                LayoutInflater.from(viewGroup.getContext()),
                                R.layout.home_item_ugc_fun,
                                viewGroup,
                                false
                        ), 17);
            case 18:
                return new UGCFunViewHolder(
                        DataBindingUtil.inflate(
                                LayoutInflater.from(viewGroup.getContext()),
                                R.layout.home_item_ugc_fun,
                                viewGroup,
                                false

                        ), 18
                );
            // Reached for type -1, which covers a null or unmapped rowMode.
            default:
                NotHandledRowModeBinding rowModeBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        R.layout.not_handled_row_mode,
                        viewGroup,
                        false
                );
                return new NotDefinedViewHolder(rowModeBinding);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {

        // Switches on the holder's view type, not the position. The placeholder type -1 has no
        // case, so those rows bind nothing. The product holder gets the position and reads the row
        // itself.
        switch (viewholder.getItemViewType()) {
            case 0:
                ((HomeItemsViewHolder) viewholder).onBind(i);
                break;
            case 1:
            case 6:
            case 7:
            case 8:
                ((BannerAndUGCViewHolder) viewholder).onBind(homeitemList.get(i));
                break;
            case 17:
                ((UGCFunViewHolder) viewholder).onBind(homeitemList.get(i), 17);
                break;
            case 18:
                ((UGCFunViewHolder) viewholder).onBind(homeitemList.get(i), 18);
                break;
        }


    }

    @Override
    public int getItemCount() {
        return homeitemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps rowMode to view type: for example rowMode 3 gives 0 (product holder), rowMode 6
        // gives 6, and rowMode 9 or null gives -1 (placeholder).
        Integer rowMode = homeitemList.get(position).getRowMode();
        if (rowMode == null) {
            return -1;
        }
        switch (rowMode) {
            case 1:
                return 1;
            case 2:
            case 3:
            case 4:
            case 5:
            case 15:
            case 16:
                return 0;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            case 17:
                return 17;
            case 18:
                return 18;
            default:
                return -1;

        }
    }

    /**
     * Empties the feed with a full refresh rather than a ranged removal.
     */
    public void clearList() {
        Log.d(TAG, "clearList: ");
        homeitemList.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces one row in place and ignores positions past the end: with 5 rows, pos 5 returns
     * without change. The payload-taking bind is not overridden, so the row is fully rebound.
     */
    public void updateHomeItem(int pos, Homeitem speedDialRow) {
        Logger.appLog("custom home: notify " + pos + speedDialRow);
        if (homeitemList.size() <= pos) {
            return;
        }
        homeitemList.set(pos, speedDialRow);
        notifyItemChanged(pos, speedDialRow);
    }

    class UGCFunViewHolder extends RecyclerView.ViewHolder {

        private HomeItemUgcFunBinding binding;

        public UGCFunViewHolder(HomeItemUgcFunBinding itemView, int rowMode) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        /**
         * Builds a new inner adapter on every bind, so a recycled holder never shows an earlier
         * row's items.
         */
        public void onBind(Homeitem homeItem, int rowMode) {
            if (homeItem.getBanner() != null && homeItem.getBanner().getBgImg() != null) {
                GlideApp.with(binding.getRoot())
                        .load(homeItem.getBanner().getBgImg())
                        .into(binding.ivBackground);
            }

            HomeItemUgcFunAdapter homeItemUgcFunAdapter = new HomeItemUgcFunAdapter(listener);
            binding.rv.setAdapter(homeItemUgcFunAdapter);

            // leading "add" item followed by the row's ugc items
            List<Ugc> ugcList = new ArrayList<>();
            ugcList.add(new Ugc(null, -1, null, null, 0, null, null, null, null, ItemType.ADD.getType()));
            if (homeItem.getUgcList() != null) {
                ugcList.addAll(homeItem.getUgcList());
            }
            // Works on a copy: items with ugcType 3 or 4 become NO_VIDEO and 1, 2 or 5 become
            // VIDEO, while a null or other ugcType keeps the item type it already had.
            List<Ugc> items = new ArrayList<>(ugcList);
            for (int index = 0; index < items.size(); index++) {
                Ugc ugc = items.get(index);
                if (ugc.getUgcType() != null) {
                    int ugcType = ugc.getUgcType();
                    if (ugcType == 3 || ugcType == 4) {
                        items.set(index, ugc.copy(ItemType.NO_VIDEO.getType()));
                    } else if (ugcType == 1 || ugcType == 2 || ugcType == 5) {
                        items.set(index, ugc.copy(ItemType.VIDEO.getType()));
                    }
                }
            }
            homeItemUgcFunAdapter.swapData(items, rowMode, homeItem.getNextUrl());

            // The title colour defaults to white and otherwise uses the banner's background
            // colour, with "#" added when it is missing, so "FF0000" becomes "#FF0000".
            String color = "#FFFFFF";
            if (homeItem.getBanner() != null && homeItem.getBanner().getBgColor() != null) {
                if (homeItem.getBanner().getBgColor().contains("#")) {
                    color = homeItem.getBanner().getBgColor();
                } else {
                    color = "#" + homeItem.getBanner().getBgColor();
                }
            }
            binding.tvTitle.setTextColor(Color.parseColor(color));
            binding.tvTitle.setText(homeItem.getTitle());
            // The listener receives the row's raw ugc list, not the converted list with the
            // leading add item.
            listener.rvUGCFun(binding.rv, homeItem.getUgcList(), homeItem.getNextUrl(), homeItemUgcFunAdapter, rowMode);

        }
    }


    class HomeItemsViewHolder extends RecyclerView.ViewHolder {

        private HomeProductListBinding binding;

        private Context context;

        private Homeitem homeitem;

        private RecyclerView.LayoutManager defaultLayoutManager;

        HomeItemsViewHolder(HomeProductListBinding binding, Context context) {
            super(binding.getRoot());

            this.binding = binding;
            this.context = context;
            // Keeps the layout manager inflated with the row so it can be put back after mode 3
            // swaps in a reversed one on this reused holder.
            this.defaultLayoutManager = binding.homeProductRecyclerView.getLayoutManager();

        }

        void onBind(int itemPosition) {

            homeitem = homeitemList.get(itemPosition);
            if (homeitem == null || homeitem.getRowMode() == null) {
                return;
            }

            binding.setHomeitem(homeitem);

            // Stores the row's adapter position on the item itself.
            homeitem.setRowIndex(itemPosition);

            // Undoes mode 3's changes (LTR direction and reversed manager) when the holder is
            // rebound to any other mode.
            if (homeitem.getRowMode() != 3 && binding.homeProductRecyclerView.getLayoutManager() != defaultLayoutManager) {
                binding.homeProductRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_INHERIT);
                binding.homeProductRecyclerView.setLayoutManager(defaultLayoutManager);
            }


            // Picks the inner adapter and the default title visibility per mode; modes 4, 15 and
            // 16 hide the title.
            switch (homeitem.getRowMode()) {
                case 15:
                    binding.homeProductListTitleTextView.setVisibility(View.GONE);
                    binding.homeProductRecyclerView.setVisibility(View.VISIBLE);
                    binding.homeProductRecyclerView.setAdapter(new HomeItemFixedSliderAdapter(listener));
                    break;
                case 16:
                    binding.homeProductListTitleTextView.setVisibility(View.GONE);
                    binding.homeProductRecyclerView.setVisibility(View.VISIBLE);
                    binding.homeProductRecyclerView.setAdapter(new HomeItemCategoryAdapter(listener));
                    break;
                case 2:
                    binding.homeProductListTitleTextView.setVisibility(View.VISIBLE);
                    binding.homeProductRecyclerView.setVisibility(View.VISIBLE);
                    binding.homeProductRecyclerView.setAdapter(new HomeItemNormalAdapter(listener));
                    break;
                case 3:
                    binding.homeProductListTitleTextView.setVisibility(View.VISIBLE);
                    binding.homeProductRecyclerView.setVisibility(View.VISIBLE);
                    binding.homeProductRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    // for scroll from last to first item
                    binding.homeProductRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
                    binding.homeProductRecyclerView.setAdapter(new HomeItemNormalAdapter(listener));
                    break;
                case 4:
                    binding.homeProductListTitleTextView.setVisibility(View.GONE);
                    binding.homeProductRecyclerView.setVisibility(View.VISIBLE);
                    binding.homeProductRecyclerView.setAdapter(new HomeItemFeatureAdapter(listener));
                    break;
                case 5:
                    binding.homeProductListTitleTextView.setVisibility(View.VISIBLE);
                    binding.homeProductRecyclerView.setVisibility(View.VISIBLE);
                    binding.homeProductRecyclerView.setAdapter(new HomeItemFeatureAdapter(listener));
                    break;
            }

            // Overrides the switch: a row with neither products nor categories hides both title
            // and list whatever its mode. Otherwise the title shows for every mode except 4, 15
            // and 16, so mode 2 with three products shows it.
            if ((homeitem.getProducts() == null || homeitem.getProducts().size() == 0) && (homeitem.getCategories() == null || homeitem.getCategories().size() == 0)) {
                binding.homeProductListTitleTextView.setVisibility(View.GONE);
                binding.homeProductRecyclerView.setVisibility(View.GONE);
            } else {
                if (homeitem.getRowMode() != 4 && homeitem.getRowMode() != 15 && homeitem.getRowMode() != 16) {
                    binding.homeProductListTitleTextView.setVisibility(View.VISIBLE);
                }
                binding.homeProductRecyclerView.setVisibility(View.VISIBLE);
            }
            // The row's title and products go in now, so the feed measures the row with them.
            binding.executePendingBindings();
        }
    }

    /**
     * Chooses which listener callback a banner click goes to.
     */
    private enum SingleHorizontalItemType {
        BANNER, UGC, GAME, INTENT
    }

    /**
     * Caches the banner, id, row mode and title during bind for use when the banner is clicked.
     */
    class BannerAndUGCViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private HomeItemAdBannerBinding binding;
        private Banner banner;
        private int id;
        private int rowMode;
        private String title;

        private SingleHorizontalItemType type;

        BannerAndUGCViewHolder(HomeItemAdBannerBinding binding, SingleHorizontalItemType type) {
            super(binding.getRoot());
            this.binding = binding;
            this.type = type;
        }

        /**
         * The click listener is set only when a banner exists. A null id or rowMode leaves the
         * value from this holder's previous bind.
         */
        public void onBind(Homeitem homeItem) {
            if (homeItem.getBanner() != null) {
                binding.setBanner(homeItem.getBanner());
                banner = homeItem.getBanner();
                binding.bannerViewContainer.setOnClickListener(this);
            }
            if (homeItem.getId() != null) {
                id = homeItem.getId();
            }
            if (homeItem.getRowMode() != null) {
                rowMode = homeItem.getRowMode();
            }
            title = homeItem.getTitle();
        }

        @Override
        public void onClick(View v) {

            // Decorates the URL only when it is non-empty and has no "dg_id" yet. dg_id is added
            // only when the user has one, and is_login, flavor and version are always added; a
            // user with neither DG id nor user id gets is_login=false, flavor and version.
            String adURL = banner.getUrl();

            if (adURL != null && !TextUtils.isEmpty(adURL)) {
                if (!adURL.contains("dg_id")) {
                    String dgId = Injection.INSTANCE.provideUserRepository().getUser().getDGId();
                    Integer userId = Injection.INSTANCE.provideUserRepository().getUserId();
                    if (dgId != null && !TextUtils.isEmpty(dgId))
                        adURL = StringExtKt.appendQueryParam(adURL, "dg_id=" + dgId);
                    adURL = StringExtKt.appendQueryParam(adURL, "is_login=" + (userId != null));
                    adURL = StringExtKt.appendQueryParam(adURL, "flavor=bazarProductionBase");
                    adURL = StringExtKt.appendQueryParam(adURL, "version=59099");
                }
            }

            // Logged before dispatch, whatever the URL turned out to be.
            FirebaseEvent.with(itemView.getContext()).bannerClicked(id, rowMode, title);

            // Passes the URL on as built, unchanged when it was empty or already carried dg_id.
            switch (type) {
                case UGC:
                    listener.onUgcClick(adURL);
                    break;
                case BANNER:
                    listener.onAdBannerClick(adURL);
                    break;
                case GAME:
                    listener.onGameClick(adURL);
                    break;
                case INTENT:
                    listener.onIntentClick(adURL);
                    break;
            }
        }
    }


    /**
     * Placeholder for rows whose rowMode has no view type; nothing is bound to it.
     */
    class NotDefinedViewHolder extends RecyclerView.ViewHolder {
        NotDefinedViewHolder(NotHandledRowModeBinding binding) {
            super(binding.getRoot());
            // not defined view
        }
    }

}
