/*
 * Turns a list of TrialGame into cards. Each holder inflates game_menu_item through data binding.
 * onBind hands the game to the binding and forwards taps on the card, with the game's link and
 * title, to the GameMenuItemListener supplied by the fragment.
 */
package com.tallenex.digitoon.presentation.payment.trials;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.TrialGame;
import com.tallenex.digitoon.databinding.GameMenuItemBinding;

import java.util.List;

public class GameMenuAdapter extends RecyclerView.Adapter {

    private List<TrialGame> gameList;
    private GameMenuFragment.GameMenuItemListener listener;

    GameMenuAdapter(List<TrialGame> gameList, GameMenuFragment.GameMenuItemListener listener) {
        this.gameList = gameList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        final GameMenuItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.game_menu_item, parent, false);

        return new GameViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GameViewHolder gameViewHolder = (GameViewHolder) holder;
        // The cast holds because onCreateViewHolder only ever returns GameViewHolder.
        gameViewHolder.onBind(gameList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty grid instead of throwing.
        return gameList == null ? 0 : gameList.size();
    }

    /**
     * Non-static so the click lambda can reach the adapter's listener field.
     */
    private class GameViewHolder extends RecyclerView.ViewHolder {

        GameMenuItemBinding binding;

        GameViewHolder(GameMenuItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void onBind(TrialGame game) {
            binding.setGame(game);
            // Re-set on every bind because recycled holders receive another game; the lambda
            // captures this bind's game.
            binding.gameItem.setOnClickListener(v -> listener.onGameItemClick(
                    game.getGameLink(), game.getGameTitle()
            ));
        }
    }
}
