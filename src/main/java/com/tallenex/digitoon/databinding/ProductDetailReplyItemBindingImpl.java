/*
 * Binds one comment reply onto a reply item layout by copying the reply's comment text into a
 * single TextView. The constructor maps the views into a three-slot array and calls invalidateAll
 * so that a first binding pass runs. setCommentReply stores the reply, sets bit 0 of mDirtyFlags
 * and requests a rebind. executeBindings later copies and clears the flags under the object lock,
 * and writes the text when bit 0 or bit 1 is set.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class ProductDetailReplyItemBindingImpl extends ProductDetailReplyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title view is found by resource id and lands in slot 2; slots 0 and 1 are the
        // container and the content text view, found through their binding tags.
        sViewsWithIds.put(R.id.product_detail_reply_title, 2);
    }

    public ProductDetailReplyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProductDetailReplyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.productDetailReplyContainer.setTag(null);
        this.productDetailReplyContntTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full refresh; the 0x3 mask in executeBindings treats it the
                // same as a newly set reply.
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
        // Id 11 is the only variable accepted; for any other id, false tells the caller that
        // nothing was set.
        if (11 == variableId) {
            setCommentReply((com.tallenex.digitoon.data.model.CommentReply) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommentReply(@Nullable com.tallenex.digitoon.data.model.CommentReply CommentReply) {
        mCommentReply = CommentReply;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter that runs during this pass sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentReplyCommentText = null;
        com.tallenex.digitoon.data.model.CommentReply commentReply = mCommentReply;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null reply the text stays null, so the TextView is cleared rather than
                // keeping an older reply's text.
                if (commentReply != null) {
                    // read commentReply.commentText
                    commentReplyCommentText = commentReply.getCommentText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productDetailReplyContntTextView, commentReplyCommentText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentReply
        flag 1 (0x2L): null
    flag mapping end*/
}
