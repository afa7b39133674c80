/*
 * Connects the detail_emoji layout to its binding fields but binds no values. The constructor
 * finds all fifteen views by slot, setViewModel only stores the model, and executeBindings only
 * clears the dirty flags. With no observed fields, neither setViewModel nor onFieldChange
 * schedules a rebind; invalidateAll is the only method here that calls requestRebind.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class DetailEmojiBindingImpl extends DetailEmojiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view but the root is found by id; slot 0 is the root CardView, found by its
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_detail_send_comment_title, 1);
        sViewsWithIds.put(R.id.bad_rate, 2);
        sViewsWithIds.put(R.id.product_detail_bad_rate_avatar, 3);
        sViewsWithIds.put(R.id.product_detail_bad_rate_title, 4);
        sViewsWithIds.put(R.id.product_detail_bad_rate_text_view, 5);
        sViewsWithIds.put(R.id.good_rate, 6);
        sViewsWithIds.put(R.id.product_detail_good_rate_avatar, 7);
        sViewsWithIds.put(R.id.product_detail_good_rate_title, 8);
        sViewsWithIds.put(R.id.product_detail_good_rate_text_view, 9);
        sViewsWithIds.put(R.id.love_rate, 10);
        sViewsWithIds.put(R.id.product_detail_love_rate_avatar, 11);
        sViewsWithIds.put(R.id.product_detail_love_rate_title, 12);
        sViewsWithIds.put(R.id.product_detail_love_rate_text_view, 13);
        sViewsWithIds.put(R.id.product_detail_send_comment_button, 14);
    }

    public DetailEmojiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the fourteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DetailEmojiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, matching onFieldChange, which handles none.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root carried a binding tag, so it is the only view whose tag is cleared.
        this.productDetailSendCommentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the non-view-model flag; setting it keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // Only id 41 is accepted, as in the other detail bindings; any other id returns false.
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel ViewModel) {
        // Stores the model only: no dirty flag, notification or rebind follows, and nothing in
        // this class reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read from the view model; zeroing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
