/*
 * Shows promotion images in a list, marks the ones that carry a video with a play icon, and
 * reports each tap, with the promotion and its position, to a PromotionSelectListener.
 * getItemViewType splits items into image and video types by whether the video field is empty.
 * onCreateViewHolder uses that type to set the play icon's visibility once per holder, and bind
 * only loads the image.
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

public class GenericPromotionListAdapter extends RecyclerView.Adapter<GenericPromotionListAdapter.GenericPromotionViewHolder> {

    /**
     * View type values returned by getItemViewType; RecyclerView keeps a separate pool of holders
     * for each value.
     */
    private static final int PROMOTION_TYPE_IMAGE = 0;
    private static final int PROMOTION_TYPE_VIDEO = 1;

    private ProductDetailContract.PromotionSelectListener listener;
    private List<PromotionalContainer> promotions;

    public GenericPromotionListAdapter(ProductDetailContract.PromotionSelectListener listener, List<PromotionalContainer> promotions) {
        this.listener = listener;
        this.promotions = promotions;
    }

    @Override
    public GenericPromotionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both types share one layout; they differ only in whether the play icon is visible.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_generic_promotion, parent, false);
        switch (viewType) {
            case PROMOTION_TYPE_IMAGE:
                return new GenericPromotionViewHolder(view, false);
            case PROMOTION_TYPE_VIDEO:
                return new GenericPromotionViewHolder(view, true);

            // Reached only for a type other than the two above, which getItemViewType never
            // returns; such holders are treated as images.
            default:
                return new GenericPromotionViewHolder(view, false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GenericPromotionViewHolder holder, int position) {
        holder.bind(promotions.get(position));
    }

    @Override
    public int getItemCount() {
        return promotions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty video string makes the item an image; any non-empty value makes it a
        // video.
        return TextUtils.isEmpty(promotions.get(position).getVideo()) ? PROMOTION_TYPE_IMAGE : PROMOTION_TYPE_VIDEO;
    }

    class GenericPromotionViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        ImageView ivPlay;

        GenericPromotionViewHolder(View itemView, boolean isVideo) {
            super(itemView);

            ivImage = itemView.findViewById(R.id.item_generic_promotion_image);
            ivPlay = itemView.findViewById(R.id.item_generic_promotion_play);

            // Set only at creation: holders are reused only for items of the same view type, so
            // bind never needs to change the icon.
            if (isVideo) {
                ivPlay.setVisibility(View.VISIBLE);
            } else {
                ivPlay.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new OnPromotionClickListener());
        }

        void bind(PromotionalContainer promotionalContainer) {

            GlideApp.with(ivImage.getContext()).load(promotionalContainer.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImage);
        }

        private class OnPromotionClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // The position is passed along with the item, so the listener knows which
                    // entry in the list was tapped.
                    listener.onPromotionSelected(promotions.get(getAdapterPosition()), getAdapterPosition());
                }
            }
        }

    }
}
