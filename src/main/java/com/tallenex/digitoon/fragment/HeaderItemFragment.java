/*
 * Shows one product as a tappable header card with its image and name, and reports taps to a
 * listener. newInstance wraps the product with Parceler into the arguments, onCreate unwraps it
 * and onCreateView binds it to the views. onAttach finds the listener as the fragment tagged
 * HomeFragment.CLASS_NAME in the activity's support fragment manager.
 */
package com.tallenex.digitoon.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.contract.HeaderPagerContract;
import com.tallenex.digitoon.model.SimpleProduct;
import com.tallenex.digitoon.util.GlideApp;

import org.parceler.Parcels;

public class HeaderItemFragment extends Fragment {

    /**
     * Null when no fragment carries that tag; the click handler then does nothing.
     */
    private HeaderPagerContract.HeaderSelectListener listener;
    private SimpleProduct headerItem;

    public static HeaderItemFragment newInstance(SimpleProduct sourceHeaderItem) {

        Bundle args = new Bundle();
        // The class name is also the key onCreate reads back, so both sides must use the same key.
        args.putParcelable(SimpleProduct.class.getName(), Parcels.wrap(SimpleProduct.class, sourceHeaderItem));

        HeaderItemFragment fragment = new HeaderItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the tagged fragment does not implement
        // HeaderSelectListener.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        listener = (HeaderPagerContract.HeaderSelectListener)
                fm.findFragmentByTag(HomeFragment.CLASS_NAME);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            headerItem = Parcels.unwrap(getArguments().getParcelable(SimpleProduct.class.getName()));
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.item_header, container, false);
        ImageView icon = root.findViewById(R.id.header_avatar);
        TextView title = root.findViewById(R.id.header_title);

        // Without arguments headerItem stays null, so the card keeps its layout defaults and a tap
        // passes null to the listener.
        if (headerItem != null) {
            GlideApp.with(getContext())
                    .load(headerItem.getFeatureAvatar().getXhdpiUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(icon);
            title.setText(headerItem.getName());
        }

        // The click is set even without a product, so the whole card is always tappable.
        root.setOnClickListener(v -> {

            if (listener != null)
                listener.onHeaderSelected(headerItem);

        });
        return root;
    }

}
