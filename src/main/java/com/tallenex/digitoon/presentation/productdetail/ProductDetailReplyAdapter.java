/*
 * Shows a list of CommentReply items as data-bound rows. swapData appends each non-null batch to
 * the existing replies and redraws everything.
 */
package com.tallenex.digitoon.presentation.productdetail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.CommentReply;
import com.tallenex.digitoon.databinding.ProductDetailReplyItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailReplyAdapter extends RecyclerView.Adapter<ProductDetailReplyAdapter.ReplyViewHolder> {

    /**
     * Never cleared here, so replies accumulate across swapData calls, and passing the same batch
     * twice shows it twice.
     */
    private List<CommentReply> commentReplyList = new ArrayList<>();

    ProductDetailReplyAdapter() {
    }

    public void swapData(List<CommentReply> commentReplies) {
        if(commentReplies==null) return;

        commentReplyList.addAll(commentReplies);
        // A full refresh is used even though only an append happened, so every visible row
        // rebinds.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ReplyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.product_detail_reply_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyViewHolder replyViewHolder, int i) {
        // Binding passes the reply itself, so the holder needs no position.
        replyViewHolder.onBind(commentReplyList.get(i));
    }

    @Override
    public int getItemCount() {
        return commentReplyList.size();
    }

    class ReplyViewHolder extends RecyclerView.ViewHolder {

        ProductDetailReplyItemBinding binding;

        ReplyViewHolder(ProductDetailReplyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onBind(CommentReply commentReply) {
            binding.setCommentReply(commentReply);
        }
    }
}
