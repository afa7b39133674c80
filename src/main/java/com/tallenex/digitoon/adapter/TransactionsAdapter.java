/*
 * Renders a list of transactions in a RecyclerView, one row per item, with a single row kind fixed
 * at construction that decides whether rows show an expiry date and a cancel control or a status
 * message. The adapter passes its TYPE to each view holder twice: when creating it, to decide
 * whether to look up the cancel view, and when binding, to choose the status text. Tapping the
 * cancel control sends the row's transaction back through the select listener, read from the
 * adapter's list by the holder's current position.
 */
package com.tallenex.digitoon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.contract.TransactionsContract;
import com.tallenex.digitoon.model.Transaction;

import java.util.List;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.TransactionViewHolder> {

    /**
     * May be null, in which case cancel taps do nothing.
     */
    private final TransactionsContract.TransactionSelectListener transactionSelectListener;

    /**
     * Kept by reference, so getItemCount and the click lookup read the caller's list directly and
     * must stay in step with any change notifications.
     */
    private List<Transaction> transactions;

    private TransactionsAdapter.TYPE rowType;

    public TransactionsAdapter(TransactionsContract.TransactionSelectListener transactionSelectListener, List<Transaction> transactions, TYPE type) {
        this.transactionSelectListener = transactionSelectListener;
        this.transactions = transactions;
        this.rowType = type;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType; attachToRoot is false so
        // RecyclerView can attach the view itself.
        return new TransactionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false), rowType);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        holder.bind(transactions.get(position), rowType);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    class TransactionViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvPrice, tvCreatedDate, tvStatus;
        View viewStatus;
        TextView btnCancel;

        TransactionViewHolder(View itemView, TYPE type) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.trans_target_title);
            tvPrice = itemView.findViewById(R.id.trans_price);
            tvCreatedDate = itemView.findViewById(R.id.trans_date);
            tvStatus = itemView.findViewById(R.id.trans_status);
            viewStatus = itemView.findViewById(R.id.trans_view_status);
            // The cancel view is looked up only for subscription rows, so for transaction rows
            // btnCancel stays null and bind skips it.
            if (type == TYPE.SUBSCRIPTION) {
                btnCancel = itemView.findViewById(R.id.subs_cancel);
            }

        }

        void bind(final Transaction transaction, TransactionsAdapter.TYPE type) {
            tvTitle.setText(transaction.getTargetTitle());

            // The price is hidden on every row.
            tvPrice.setVisibility(View.GONE);
            tvCreatedDate.setText(transaction.getFormattedCreatedDate(tvCreatedDate.getContext()));
            viewStatus.setBackgroundColor(transaction.isSuccessful() ? viewStatus.getContext().getResources().getColor(R.color.successful) :
                    viewStatus.getContext().getResources().getColor(R.color.unsuccessful));
            // Subscription rows show the expiry date in the status text, while transaction rows
            // show the status message.
            if (type == TYPE.SUBSCRIPTION)
                tvStatus.setText(transaction.getFormattedExpireDate(tvStatus.getContext()));
            else
                tvStatus.setText(transaction.getStatusMessage());

            // Rows are recycled, so both branches are needed: without the GONE branch, a holder
            // that once showed an auto-recharge subscription would keep its cancel button on a
            // later row that has none.
            if (btnCancel != null && transaction.isAutoRecharge()) {
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setOnClickListener(new OnSubscriptionClickListener());
            } else if (btnCancel != null) {
                btnCancel.setVisibility(View.GONE);
            }
        }

        private class OnSubscriptionClickListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                if (transactionSelectListener != null) {
                    // Resolves the transaction when the tap happens, from the holder's current
                    // adapter position, not from the item it was bound to.
                    transactionSelectListener.onTransactionSelected(transactions.get(getAdapterPosition()));
                }
            }
        }

    }

    public enum TYPE {
        TRANSACTION, SUBSCRIPTION
    }
}
