/*
 * Shows a product's promotions in a RecyclerView, choosing an image or a video row depending on
 * whether each promotion has a video. Both types inflate the same layout; the type only decides,
 * once per holder, whether the play overlay is visible. Binding loads the promotion image through
 * the app's generated Glide API, and a click reports the promotion with its position.
 */
package com.tallenex.digitoon.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.contract.ProductDetailContract;
import com.tallenex.digitoon.model.PromotionalContainer;
import com.tallenex.digitoon.util.GlideApp;

import java.util.List;

public class PromotionListAdapter extends RecyclerView.Adapter<PromotionListAdapter.PromotionViewHolder> {

    private static final int PROMOTION_TYPE_IMAGE = 0;
    private static final int PROMOTION_TYPE_VIDEO = 1;

    private List<PromotionalContainer> promotions;

    private ProductDetailContract.PromotionSelectListener listener;

    public PromotionListAdapter(ProductDetailContract.PromotionSelectListener listener, List<PromotionalContainer> promotions) {
        this.listener = listener;
        this.promotions = promotions;
    }

    @Override
    public PromotionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion, parent, false);
        // An unknown view type falls through to the image case, so a holder is always returned.
        switch (viewType) {
            default:
            case PROMOTION_TYPE_IMAGE:
                return new PromotionViewHolder(view, false);
            case PROMOTION_TYPE_VIDEO:
                return new PromotionViewHolder(view, true);
        }
    }

    @Override
    public void onBindViewHolder(PromotionViewHolder holder, int position) {
        holder.bind(promotions.get(position));
    }

    @Override
    public int getItemCount() {
        return promotions.size();
    }


    @Override
    public int getItemViewType(int position) {
        // TextUtils.isEmpty treats both null and "" as no video, so such a promotion gets the
        // image type.
        if (TextUtils.isEmpty(promotions.get(position).getVideo()))
            return PROMOTION_TYPE_IMAGE;
        else
            return PROMOTION_TYPE_VIDEO;
    }

    class PromotionViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage, ivPlay;

        /**
         * The play icon is set only here, which is enough because RecyclerView only reuses a
         * holder for rows of the same view type.
         */
        PromotionViewHolder(View itemView, boolean isVideo) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.item_promotion_image);
            ivPlay = itemView.findViewById(R.id.item_promotion_play);
            if (isVideo)
                ivPlay.setVisibility(View.VISIBLE);
            else
                ivPlay.setVisibility(View.GONE);
            itemView.setOnClickListener(new OnPromotionClickListener());
        }

        void bind(PromotionalContainer promotionalContainer) {
            // DiskCacheStrategy.ALL keeps both the original and the resized image on disk, so
            // scrolling back does not download again.
            GlideApp.with(ivImage.getContext()).load(promotionalContainer.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImage);
        }

        private class OnPromotionClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                // Clicks are ignored when no listener was given. The position is read at click
                // time, so it reflects the row's current place in the list.
                if (listener != null)
                    listener.onPromotionSelected(promotions.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
