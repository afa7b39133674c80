/*
 * Shows a list of language strings as RecyclerView rows, one text row per string, in the order of
 * the list passed in, with each row's text drawn in a font loaded from the app's assets.
 */
package com.tallenex.digitoon.adapter;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.util.VideoPlayer;

import java.util.List;

public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.LangViewHolder> {

    /**
     * Held by reference, so changes made to this list elsewhere appear only after the adapter is
     * notified of them.
     */
    private List<String> langs;
    private VideoPlayer player;

    public LanguagesAdapter(List<String> langs, VideoPlayer player) {
        this.langs = langs;
        this.player = player;
    }

    @NonNull
    @Override
    public LangViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LangViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.subtitle_item,
                viewGroup,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull LangViewHolder langViewHolder,
                                 int i) {
        // Position i indexes straight into langs, so the row count and each row's text come from
        // the same list.
        langViewHolder.onBind(langs.get(i));
    }

    @Override
    public int getItemCount() {
        return langs.size();
    }

    public class LangViewHolder extends RecyclerView.ViewHolder {

        TextView subtitleName;

        public LangViewHolder(@NonNull View itemView) {
            super(itemView);
            subtitleName = itemView.findViewById(R.id.subtitle_text_view);
            // Runs when a holder is created, not on each bind, so a recycled row keeps its font
            // without reading the asset again.
            Typeface font = Typeface.createFromAsset(subtitleName.getContext().getAssets(), "fonts/iransans.ttf");
            subtitleName.setTypeface(font);
        }

        public void onBind(String s) {
            subtitleName.setText(s);
            Log.d("title", "subtitleUrl.getTitle() >> " + s);
            // Item clicks are currently consumed without any action
            itemView.setOnClickListener((l) -> {
            });
        }
    }
}
