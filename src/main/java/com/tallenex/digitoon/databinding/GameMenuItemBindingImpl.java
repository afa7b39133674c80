/*
 * Binds one TrialGame to a card layout holding an image and a title. setGame stores the game, sets
 * a dirty bit and requests a rebind. executeBindings later takes a snapshot of the dirty bits and
 * clears them under the lock, then pushes the game's avatar through the Glide adapter and its
 * title into the TextView. mDirtyFlags is the state shared between the setters and that binding
 * pass, and it is guarded by the instance lock.
 */
package com.tallenex.digitoon.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class GameMenuItemBindingImpl extends GameMenuItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public GameMenuItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views from root; the casts below show index 0 is the card, 1 the
        // image and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GameMenuItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.gameAvatar.setTag(null);
        this.gameItem.setTag(null);
        this.gameTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it. Setting it means the next pass meets
                // its 0x3 mask check (0x2 & 0x3 = 2) and applies values even while no game has
                // been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same id passed to notifyPropertyChanged in setGame. Any other id is ignored,
        // and the method reports false so the caller knows it was not taken.
        if (3 == variableId) {
            setGame((com.tallenex.digitoon.data.model.TrialGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(@Nullable com.tallenex.digitoon.data.model.TrialGame Game) {
        this.mGame = Game;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, so an earlier full refresh is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setGame arriving during this pass sets a
            // fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringGameGameTitle = null;
        com.tallenex.digitoon.data.model.TrialGame game = mGame;
        java.lang.String gameGameAvatar = null;

        // Either a new game (0x1) or a full invalidate (0x2) re-reads both values. With a null
        // game both strings stay null and are still applied below, which clears the image and
        // text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (game != null) {
                    // read game.gameTitle
                    javaLangStringGameGameTitle = game.getGameTitle();
                    // read game.gameAvatar
                    gameGameAvatar = game.getGameAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.gameAvatar, gameGameAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gameTitle, javaLangStringGameGameTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): game
        flag 1 (0x2L): null
    flag mapping end*/
}
