/*
 * Binds one comment item to its views: author name, avatar, text, date, score image and a nested
 * list of replies. setComment (or setVariable with id 10) stores the Comment, raises dirty bit 0x1
 * and asks for a rebind. invalidateAll raises bit 0x2. executeBindings takes and clears the dirty
 * bits under the object's lock, reads every Comment property when either bit is set, and then
 * pushes all seven values to the views in one pass. mDirtyFlags is the only state that setters and
 * the binding pass share.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.data.model.Comment;
import com.tallenex.digitoon.data.model.CommentReply;
import com.tallenex.digitoon.util.databinder.BindingList;
import com.tallenex.digitoon.util.databinder.GlideBindingAdapter;

import java.util.List;

public class ProductDetailCommentItemBindingImpl extends ProductDetailCommentItemBinding  {

    /**
     * No layouts are included inside this one, so there are no included bindings to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view this binding holds is found through its binding tag, not through an
     * extra id table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts as all bits set, so hasPendingBindings reports true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ProductDetailCommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one for each view the private constructor casts out of the bindings array
        // (indices 0 to 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductDetailCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must line up with the matching superclass parameter; for example, slot 0 is
        // the root ConstraintLayout and slot 6 is the reply RecyclerView.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
        );
        // Clears the tags that mapBindings used to locate these views, leaving them free for other
        // use.
        this.detailCommentContentTv.setTag(null);
        this.detailCommentDateTv.setTag(null);
        this.detailCommentUserIv.setTag(null);
        this.detailCommentUsernameTv.setTag(null);
        this.detailReplyRv.setTag(null);
        this.productDetailCommentContainer.setTag(null);
        this.productDetailCommentRank.setTag(null);
        setRootTag(root);
        // Forces the first bind, so the views are filled even if setComment is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, which the 0x3 mask in executeBindings picks
                // up as a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is handled; any other id returns false so the caller knows the variable does
        // not belong to this layout.
        if (10 == variableId) {
            setComment((Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable Comment Comment) {
        // The field is written before the dirty bit is set, so the next binding pass reads the new
        // Comment.
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // Schedules executeBindings rather than running it at once, so several setter calls can be
        // folded into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never forces a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter racing with this pass either
            // lands in this snapshot or leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<CommentReply> mCommentCommentReply = null;
        java.lang.String mCommentUserAvatar = null;
        java.lang.String mCommentCommentText = null;
        java.lang.Integer mCommentScore = null;
        java.lang.String mCommentUser = null;
        java.lang.String mCommentConvertToPersianDate = null;
        Comment comment = mComment;
        int commentReplyViewVISIBLEViewGONE = 0;
        int mCommentScore1 = 0;

        // Mask 0x3 joins bit 0x1 from setComment and bit 0x2 from invalidateAll; after the
        // constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null comment every local stays null. safeUnbox then turns the null score
                // into 0, and the username view is hidden.
                if (comment != null) {
                    // read comment.commentReply
                    mCommentCommentReply = comment.getCommentReply();
                    // read comment.userAvatar
                    mCommentUserAvatar = comment.getUserAvatar();
                    // read comment.commentText
                    mCommentCommentText = comment.getCommentText();
                    // read comment.score
                    mCommentScore = comment.getScore();
                    // read comment.user
                    mCommentUser = comment.getUser();
                    // read comment.convertToPersianDate()
                    mCommentConvertToPersianDate = comment.convertToPersianDate();
                }


                // read safeUnbox(comment.score)
                mCommentScore1 = ViewDataBinding.safeUnbox(mCommentScore);
                // read (comment.user) == null
                boolean commentUserNull = (mCommentUser) == null;
                // These added bits are only written into the local copy; the values the views
                // receive come from the locals below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(commentUserNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read (comment.user) == null ? View.GONE : View.VISIBLE
                commentReplyViewVISIBLEViewGONE = ((commentUserNull) ? (View.GONE) : (View.VISIBLE));
        }
        // All seven views are refreshed together whenever either bit is set, with no per-property
        // skipping.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.detailCommentContentTv, mCommentCommentText);
            TextViewBindingAdapter.setText(this.detailCommentDateTv, mCommentConvertToPersianDate);
            // The avatar URL goes through the project's Glide adapter; a null comment passes null
            // here.
            GlideBindingAdapter.setUserImage(this.detailCommentUserIv, mCommentUserAvatar);
            TextViewBindingAdapter.setText(this.detailCommentUsernameTv, mCommentUser);
            // A null user name collapses the name view with GONE, so it takes no space, instead of
            // showing an empty text.
            this.detailCommentUsernameTv.setVisibility(commentReplyViewVISIBLEViewGONE);
            // The reply list, which may be null, is handed to BindingList, which fills the nested
            // RecyclerView.
            BindingList.setProductDetailReply(this.detailReplyRv, mCommentCommentReply);
            // The unboxed score, 0 when absent, is passed to BindingList, which picks the rank
            // image.
            BindingList.setImageResource(this.productDetailCommentRank, mCommentScore1);
        }
    }
}
