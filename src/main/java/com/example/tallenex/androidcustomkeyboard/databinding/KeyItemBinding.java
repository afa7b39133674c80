/*
 * Binds the views of one key layout: inflate builds the key_item layout and hands its root to
 * bind, which finds the text and image children and wraps them, with the root CardView, in an
 * immutable holder. getRoot returns that root for the caller to place.
 */
package com.example.tallenex.androidcustomkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tallenex.androidcustomkeyboard.R;

public final class KeyItemBinding implements ViewBinding {
    public final TextView keyButton;
    public final CardView keyCardView;
    public final ImageView keyImageView;
    private final CardView rootView;

    private KeyItemBinding(CardView cardView, TextView keyButton, CardView keyCardView, ImageView keyImageView) {
        this.rootView = cardView;
        this.keyButton = keyButton;
        this.keyCardView = keyCardView;
        this.keyImageView = keyImageView;
    }

    public static KeyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static KeyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and attached by hand below, so passing true for
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.key_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static KeyItemBinding bind(View rootView) {
        // holds the id of the view being looked up, reported if it is missing
        int id = R.id.key_button;
        TextView keyButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (keyButton != null) {
            // The root itself serves as both keyCardView and rootView, so both fields hold the
            // same CardView, and a root that is not a CardView throws ClassCastException here.
            CardView keyCardView = (CardView) rootView;
            id = R.id.key_image_view;
            ImageView keyImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (keyImageView != null) {
                return new KeyItemBinding(keyCardView, keyButton, keyCardView, keyImageView);
            }
        }
        // Reached when either lookup returns null; id then names whichever child was looked up
        // last, key_button or key_image_view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }
}
