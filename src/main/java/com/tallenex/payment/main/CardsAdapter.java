/*
 * Shows a list of Card rows, each with the card number in a TextView and the bank avatar loaded by
 * Picasso into an ImageView. The row typeface comes from the font path set on the YaraPayment
 * singleton, when one is set. The filter reports a count of 1 for any text and publishes nothing,
 * so the shown cards stay the list given at construction. Its one other job is to supply the card
 * number as the text for a chosen item.
 */
package com.tallenex.payment.main;

import android.content.Context;
import android.graphics.Typeface;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tallenex.payment.R;
import com.tallenex.payment.YaraPayment;
import com.tallenex.payment.model.Card;

import java.util.ArrayList;
import java.util.List;

public class CardsAdapter extends ArrayAdapter<Card> {
    private static final String TAG = CardsAdapter.class.getSimpleName();
    /**
     * The same list handed to ArrayAdapter; getView and getItem read it by position.
     */
    private List<Card> cards;
    /**
     * A separate copy made at construction, so later changes to the passed list do not show up
     * here.
     */
    private List<Card> allCards;

    public CardsAdapter(@NonNull Context context, List<Card> data) {
        super(context, R.layout.yarapayment_item_card, (data));
        this.cards = data;
        this.allCards = new ArrayList<>();
        allCards.addAll(cards);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Recycled rows skip inflation, but their avatar and text are set again below, so nothing
        // from a previous card remains.
        if (null == convertView) {
            convertView = LayoutInflater.from(this.getContext())
                    .inflate(R.layout.yarapayment_item_card, parent, false);
        }

        Card cardData = cards.get(position);

        TextView cardTextView = (TextView) convertView.findViewById(R.id.item_card_number);
        // A null or empty path leaves the layout's default typeface.
        if (!TextUtils.isEmpty(YaraPayment.getInstance().getFontPath())){
            cardTextView.setTypeface(Typeface.createFromAsset(convertView.getContext().getAssets(),
                    YaraPayment.getInstance().getFontPath()));
        }


        ImageView numberTextView = (ImageView) convertView.findViewById(R.id.item_card_avatar);
        // The placeholder drawable shows while the avatar image loads.
        Picasso.with(getContext()).load(cardData.getBankAvatar())
                .placeholder(R.drawable.yarapayment_bg_card_avatar).into(numberTextView);

        cardTextView.setText(cardData.getCardNumber());
        return convertView;
    }

    @Nullable
    @Override
    public Card getItem(int position) {
        return cards.get(position);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return numberFilter;
    }

    private Filter numberFilter = new Filter() {
        private boolean mHasResults = true;

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Gives the card number as the text for a picked item.
            return ((Card) resultValue).getCardNumber();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults oReturn = new FilterResults();
            // mHasResults is never changed, so the count is 1 for every constraint.
            oReturn.count = mHasResults ? 1 : 0;
            return oReturn;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
        }
    };
}
