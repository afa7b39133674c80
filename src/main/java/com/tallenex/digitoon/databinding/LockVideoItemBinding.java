/*
 * Declares the binding for a locked-video item: a card with an avatar image, a name text and a
 * lock icon, plus one bindable Product. Callers inflate or bind it, then hand a Product to
 * setProduct. The concrete subclass stores the product in mProduct and fills the avatar and name
 * from it on the next binding pass. getProduct reads the same field back.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Product;

public abstract class LockVideoItemBinding extends ViewDataBinding {
    /**
     * Receives the product avatar's hdpi image on each binding pass.
     */
    @NonNull
    public final ImageView lockVideoAvatarImageView;

    /**
     * Card wrapping the avatar; nothing is bound to it.
     */
    @NonNull
    public final CardView lockVideoAvatarImageViewContainer;

    /**
     * Root of the item layout.
     */
    @NonNull
    public final ConstraintLayout lockVideoCardview;

    /**
     * Receives the product name on each binding pass.
     */
    @NonNull
    public final TextView lockVideoNameTextView;

    /**
     * Lock icon; no expression targets it.
     */
    @NonNull
    public final ImageView lockedVideoNormalLockIcon;

    /**
     * Current product, null until set; the subclass writes it and reads it when binding.
     */
    @Bindable
    protected Product mProduct;

    protected LockVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView lockVideoAvatarImageView,
            CardView lockVideoAvatarImageViewContainer, ConstraintLayout lockVideoCardview,
            TextView lockVideoNameTextView, ImageView lockedVideoNormalLockIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lockVideoAvatarImageView = lockVideoAvatarImageView;
        this.lockVideoAvatarImageViewContainer = lockVideoAvatarImageViewContainer;
        this.lockVideoCardview = lockVideoCardview;
        this.lockVideoNameTextView = lockVideoNameTextView;
        this.lockedVideoNormalLockIcon = lockedVideoNormalLockIcon;
    }

    /**
     * Implementations store the product and schedule a rebind. Null is accepted, and the next pass
     * then passes null to both the text and the image.
     */
    public abstract void setProduct(@Nullable Product product);

    @Nullable
    public Product getProduct() {
        return mProduct;
    }

    @NonNull
    public static LockVideoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LockVideoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LockVideoItemBinding>inflateInternal(inflater, R.layout.lock_video_item, root, attachToRoot, component);
    }

    @NonNull
    public static LockVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LockVideoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LockVideoItemBinding>inflateInternal(inflater, R.layout.lock_video_item, null, false, component);
    }

    public static LockVideoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LockVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view inflated from R.layout.lock_video_item; product stays null until setProduct
        // is called.
        return (LockVideoItemBinding)bind(component, view, R.layout.lock_video_item);
    }
}
