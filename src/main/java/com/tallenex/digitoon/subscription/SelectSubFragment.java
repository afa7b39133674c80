/*
 * Shows subscription collections in a two-column grid and sends the chosen one to a detail screen.
 * onCreate builds an API client from the stored token. onViewCreated shows the spinner and
 * enqueues a request for subscriptions. The callback passes the result through checkSubs and then
 * showSubs, which appends it to the list the adapter holds. A tap in the adapter calls back into
 * onSelectSubscribe, which either opens the auth dialog and waits for it to close, or adds a
 * SubscriptionFragment to subscription_container on the back stack. The list, adapter and spinner
 * are created in onCreateView, so the request in onViewCreated depends on that having run first.
 */
package com.tallenex.digitoon.subscription;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.api.ApiService;
import com.tallenex.digitoon.api.ServiceGenerator;
import com.tallenex.digitoon.auth.AuthContract;
import com.tallenex.digitoon.auth.AuthDialog;
import com.tallenex.digitoon.contract.ProductDetailContract;
import com.tallenex.digitoon.model.Collection;
import com.tallenex.digitoon.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectSubFragment extends Fragment implements ProductDetailContract.PurchaseListener {
    private static final String TAG = SelectSubFragment.class.getSimpleName();
    public static final String FRAGMENT_NAME = SelectSubFragment.class.getName();
    private SubsAdapter purchaseAdapter;
    private RecyclerView rvPurchases;
    /**
     * This is the same list instance handed to SubsAdapter; showSubs appends to it and notifies,
     * so replacing it instead of mutating it would leave the adapter showing the old list.
     */
    private List<Collection> collections;
    private ProgressBar mProgressBar;
    private ApiService apiService;
    /**
     * Guards the auto-select in showSubs so a single-item result opens the detail screen at most
     * once for this fragment object, which setRetainInstance keeps alive across recreation.
     */
    private boolean firstTime = true;

    public static SelectSubFragment newInstance() {
        Bundle args = new Bundle();
        SelectSubFragment fragment = new SelectSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "SelectSubFragment onCreate: Token: " + UserRepository.getApiToken());
        // Built in onCreate rather than per view, so the client is kept with the retained fragment
        // object while its view is rebuilt.
        apiService = ServiceGenerator.createService(ApiService.class, UserRepository.getApiToken());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_sub, container, false);
        mProgressBar = rootView.findViewById(R.id.select_sub_progress);

        rvPurchases = rootView.findViewById(R.id.select_sub_list);
        // Two cells per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        rvPurchases.setLayoutManager(mLayoutManager);
        // A fresh empty list on every view creation, so a rebuilt view starts empty and is
        // refilled by the request made in onViewCreated.
        collections = new ArrayList<>();
        purchaseAdapter = new SubsAdapter(collections, this);
        rvPurchases.setAdapter(purchaseAdapter);
        // Keeps this fragment object and fields such as firstTime and apiService across
        // configuration changes, while the view, list and adapter are still rebuilt above.
        setRetainInstance(true);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProgressBar.setVisibility(View.VISIBLE);
        // The argument 8 is passed as given; the reply arrives on SubscribesListCallback.
        Call<List<Collection>> call = apiService.getSubscribes(8);
        call.enqueue(new SubscribesListCallback());
    }

    /**
     * Appends an already filtered batch to the adapter's list and redraws. The parameter shadows
     * the field, so the size check sees only this batch: a first response holding exactly one
     * collection opens that collection directly, as if it had been tapped.
     */
    private void showSubs(List<Collection> collections) {
        // Skips everything once the fragment is detached, since onSelectSubscribe below needs
        // getActivity.
        if (!isAdded()) return;
        this.collections.addAll(collections);
        purchaseAdapter.notifyDataSetChanged();
        if (firstTime && collections.size() == 1) {
            // Cleared before navigating so a later call cannot trigger the shortcut again.
            firstTime = false;
            onSelectSubscribe(collections.get(0));
        }
    }

    @Override
    public void onSelectSubscribe(final Collection collection) {
        Log.d(TAG, "onSelectSubscribe() called with: collection = [" + collection + "]");
        if (!UserRepository.hasApiToken()) {
            AuthDialog.newInstance(getActivity().getSupportFragmentManager(),
                    new LoginDismissListener(collection));
        } else {
            SubscriptionFragment mSubscriptionFragment = SubscriptionFragment.newInstance(collection);

            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.subscription_container, mSubscriptionFragment,
                            SubscriptionFragment.FRAGMENT_NAME)
                    .addToBackStack(SubscriptionFragment.FRAGMENT_NAME)
                    .commit();
        }
    }

    /**
     * Holds the chosen collection until the auth dialog closes; if no token exists after dismissal
     * it does nothing, leaving the user on the list.
     */
    private class LoginDismissListener implements AuthContract.AuthDismissListener {
        private final Collection collection;

        LoginDismissListener(Collection collection) {
            this.collection = collection;
        }

        @Override
        public void onAuthDismiss() {
            if (UserRepository.hasApiToken()) {
                SubscriptionFragment mSubscriptionFragment = SubscriptionFragment.newInstance(collection);

                getActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.subscription_container, mSubscriptionFragment,
                                SubscriptionFragment.FRAGMENT_NAME)
                        .addToBackStack(SubscriptionFragment.FRAGMENT_NAME)
                        .commit();
            }
        }
    }

    /**
     * Compares the literal "mix" against two other literals, so as written it returns false and
     * checkSubs takes its pass-through branch.
     */
    private boolean flavorIsIrancellOrTct() {
        return "mix".equals("irancell") || "mix".equals("tct");
    }

    /**
     * Decides which collections reach showSubs: the filtering branch keeps only those with isRenew
     * true, and the other branch passes every collection through unchanged.
     */
    private void checkSubs(List<Collection> collections) {
        List<Collection> renewables = new ArrayList<>();
        if (flavorIsIrancellOrTct()) {
            for (Collection col : collections) {
                if (col.isRenew()) {
                    renewables.add(col);
                }
            }
            if (collections.isEmpty()) {
                Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            renewables.addAll(collections);
        }
        showSubs(renewables);
    }

    private class SubscribesListCallback implements Callback<List<Collection>> {
        @Override
        public void onResponse(Call<List<Collection>> call, Response<List<Collection>> response) {
            Log.d(TAG, "SubscribesListCallback onResponse() called with: response = [" + response.raw() + "]");
            // Ignores replies that arrive after the fragment is detached, when the context and
            // views are no longer usable.
            if (!isAdded()) return;
            // Hidden here so the spinner goes away for every outcome below, including error and
            // empty replies.
            mProgressBar.setVisibility(View.GONE);
            if (!response.isSuccessful()) {
                Toast.makeText(getContext(), R.string.error_response, Toast.LENGTH_LONG).show();
                return;
            }
            // A null or empty body leaves the grid empty and shows no message.
            if (response.body() == null || response.body().isEmpty()) {
                return;
            }
            Log.i(TAG, "SubscribesListCallback onResponse: " + response.body());
            checkSubs(response.body());
        }

        @Override
        public void onFailure(Call<List<Collection>> call, Throwable t) {
            // Same detachment guard as onResponse, because failures can also arrive after the view
            // is gone.
            if (!isAdded()) return;
            mProgressBar.setVisibility(View.GONE);
            t.printStackTrace();
            Toast.makeText(getContext(), R.string.error_connection, Toast.LENGTH_LONG).show();
        }
    }
}
