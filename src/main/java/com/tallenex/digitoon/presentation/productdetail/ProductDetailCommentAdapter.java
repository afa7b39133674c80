/*
 * Feeds Comment items into a RecyclerView as one data-bound row each, and gives each row its own
 * reply list adapter. The list can be filled in two ways: loadFiveComments seeds it once, and
 * swapData appends later pages and then clears the shared static loading flag of
 * PaginationScrollListener.
 */
package com.tallenex.digitoon.presentation.productdetail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Comment;
import com.tallenex.digitoon.databinding.ProductDetailCommentItemBinding;
import com.tallenex.digitoon.util.PaginationScrollListener;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailCommentAdapter extends RecyclerView.Adapter<ProductDetailCommentAdapter.CommentViewHolder> {

    /**
     * Owned by the adapter and only ever grown, since nothing here removes items, so positions
     * stay stable for the range notifications.
     */
    private List<Comment> commentList = new ArrayList<>();

    public void loadFiveComments (List<Comment> comments) {
        if (comments == null) return;
        // Seeds only an empty list; once any comment is present, further calls are ignored, so
        // delivering the first batch again does not duplicate rows.
        if (commentList.isEmpty()) {
            commentList.addAll(comments);
            notifyDataSetChanged();
        }
    }

    public void swapData(List<Comment> comments) {
        if (comments == null) return;
        int oldPosition = commentList.size();
        commentList.addAll(comments);
        // Notifies only the appended range as inserted, starting at the old size; for example, with
        // 5 existing and 3 new items, positions 5 to 7.
        notifyItemRangeInserted(oldPosition, comments.size());
        // Reset after the insert notification, so the flag is cleared only once the new page is in
        // the list.
        PaginationScrollListener.isLoading = false;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CommentViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.product_detail_comment_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder commentViewHolder, int i) {
        commentViewHolder.onBind(commentList.get(i));
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder{
        ProductDetailCommentItemBinding binding;

        CommentViewHolder(ProductDetailCommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void onBind (Comment comment) {
            binding.setComment(comment);
            // A fresh reply adapter is created on every bind, so a recycled row never keeps the
            // reply adapter of the comment it showed before.
            ProductDetailReplyAdapter productDetailReplyAdapter = new ProductDetailReplyAdapter();
            binding.detailReplyRv.setAdapter(productDetailReplyAdapter);
        }
    }
}
