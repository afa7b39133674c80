/*
 * Lists the visible Home entries, each as an avatar loaded through Glide and a title, and reports
 * a tapped one to a ParentSelectListener. The constructor keeps only the entries whose isVisible
 * is true, in a new list that all positions refer to.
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
import com.tallenex.digitoon.contract.HomeListContract;
import com.tallenex.digitoon.model.Home;
import com.tallenex.digitoon.util.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class HomesListAdapter extends RecyclerView.Adapter<HomesListAdapter.HomeViewHolder> {

    HomeListContract.ParentSelectListener listener;
    private List<Home> homes;

    public HomesListAdapter(List<Home> homes, HomeListContract.ParentSelectListener listener) {
        this.listener = listener;
        setHomes(homes);
    }

    /**
     * Builds a new list instead of keeping the caller's, so hidden homes never take a position.
     * For example, with 4 homes of which the second is hidden, positions 0 to 2 map to the first,
     * third and fourth. Later changes to the caller's list are not seen.
     */
    private void setHomes(List<Home> homes) {
        this.homes = new ArrayList<>();
        for (Home home : homes) {
            if (home.isVisible())
                this.homes.add(home);
        }
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        holder.bind(homes.get(position));
    }

    @Override
    public int getItemCount() {
        return homes.size();
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHomeAvatar;
        TextView tvHomeTitle;

        HomeViewHolder(View itemView) {
            super(itemView);
            ivHomeAvatar = (ImageView) itemView.findViewById(R.id.item_home_avatar);
            tvHomeTitle = (TextView) itemView.findViewById(R.id.item_home_title);
            // Set once per holder. The home is read from the filtered list at the holder's current
            // position when tapped.
            itemView.setOnClickListener(new OnParentItemClickListener());
        }

        void bind(Home home) {
            // Glide caches with DiskCacheStrategy.ALL, so avatars seen before can load from disk
            // when rows are rebound.
            GlideApp.with(ivHomeAvatar.getContext())
                    .load(home.getAvatarUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivHomeAvatar);
            tvHomeTitle.setText(home.getTitle());
        }

        private class OnParentItemClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                listener.onHomeSelected(homes.get(getAdapterPosition()));
            }
        }
    }
}
