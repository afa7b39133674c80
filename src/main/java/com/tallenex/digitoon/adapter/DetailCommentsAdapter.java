/*
 * Lists product comments, each with the author's avatar, nickname, star rating, date and text,
 * plus the first reply when one exists. bind runs every time a holder is used or reused. It sets
 * every view, including whether the reply block is visible, so a recycled row never keeps the
 * previous comment's state.
 */
package com.tallenex.digitoon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.model.ProductComment;
import com.tallenex.digitoon.util.GlideApp;

import java.util.List;

public class DetailCommentsAdapter extends RecyclerView.Adapter<DetailCommentsAdapter.CommentViewHolder> {

    private List<ProductComment> comments;

    public DetailCommentsAdapter(List<ProductComment> comments) {

        this.comments = comments;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        holder.bind(comments.get(position));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        ImageView ivAvatar;
        TextView tvNickname, tvDate, tvText, tvReply;
        RatingBar rbRate;
        RelativeLayout layoutReply;

        CommentViewHolder(View itemView) {
            super(itemView);

            ivAvatar = itemView.findViewById(R.id.comment_avatar);
            tvNickname = itemView.findViewById(R.id.comment_name);
            rbRate = itemView.findViewById(R.id.comment_rate);
            tvDate = itemView.findViewById(R.id.comment_date);
            tvText = itemView.findViewById(R.id.comment_text);
            layoutReply = itemView.findViewById(R.id.comment_reply_layout);
            tvReply = itemView.findViewById(R.id.comment_reply_text);
        }

        void bind(ProductComment comment) {

            // The default avatar shows while the image loads and also when the load fails;
            // dontAnimate makes the result appear without a transition.
            GlideApp.with(ivAvatar.getContext()).load(comment.getAvatarUrl()).placeholder(R.drawable.comment_default_avatar).error(R.drawable.comment_default_avatar).dontAnimate().into(ivAvatar);
            tvNickname.setText(comment.getUserNickname());
            rbRate.setRating(comment.getScore());
            tvDate.setText(comment.getFormattedDate());
            tvText.setText(comment.getText());

            // Only the first reply's text is shown, even when there are several replies.
            if (comment.hasReplies()) {

                layoutReply.setVisibility(View.VISIBLE);
                tvReply.setText(comment.getReplies().get(0).getText());

            } else {

                // GONE rather than INVISIBLE, so the row collapses to the comment alone; the
                // explicit hide is needed because a recycled holder may still be showing a reply.
                layoutReply.setVisibility(View.GONE);
            }

        }
    }
}
