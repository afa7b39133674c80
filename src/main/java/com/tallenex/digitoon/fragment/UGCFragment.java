/*
 * Lists user-generated products in a grid, shows an empty-state text when there are none, and
 * opens a product's detail screen on tap. Each new view shows the progress bar, sets newSearch and
 * enqueues one getUGCItems call. ListCallback hides the progress bar, updates canLoadMore and
 * offset from the page size, hides the empty text and passes the products to showProducts. On the
 * first reply after a new search, showProducts clears the old list and adapter. It then appends
 * the products, shows the empty text if the list is still empty, and either refreshes the existing
 * adapter or attaches a new one. A scroll listener calls loadMore near the end of the list.
 */
package com.tallenex.digitoon.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.activity.ProductDetailActivity;
import com.tallenex.digitoon.adapter.ProductListAdapter;
import com.tallenex.digitoon.api.ApiService;
import com.tallenex.digitoon.api.ServiceGenerator;
import com.tallenex.digitoon.contract.HomeProductsContract;
import com.tallenex.digitoon.model.Category;
import com.tallenex.digitoon.model.GeneralProduct;
import com.tallenex.digitoon.model.SimpleProduct;
import com.tallenex.digitoon.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UGCFragment extends Fragment implements HomeProductsContract.ProductSelectListener{

    public static final String CLASS_NAME = UGCFragment.class.getName();
    private static final String TAG = UGCFragment.class.getSimpleName();

    /**
     * Kept across replies so later pages only need a notify; set to null when a new search resets
     * the list.
     */
    ProductListAdapter adapter;
    private ProgressBar mProgressBar;
    private TextView tvEmpty;
    private RecyclerView rvProducts;
    /**
     * Built in onCreate and so kept through view recreation; it is cleared by showProducts when
     * the reply arrives, not in onViewCreated.
     */
    private List<SimpleProduct> simpleProducts;
    private ApiService apiService;
    /**
     * Replaced in onCreate by the list_limit integer resource.
     */
    private int limit = 20;
    private int offset = 0;
    private boolean canLoadMore = true;
    /**
     * Read and reset by showProducts; while true, the next reply replaces the list instead of
     * extending it.
     */
    private boolean newSearch = false;


    public static UGCFragment newInstance() {

        Bundle args = new Bundle();

        UGCFragment fragment = new UGCFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The service is built once per fragment instance with the stored API token.
        apiService = ServiceGenerator.createService(ApiService.class, UserRepository.getApiToken());
        simpleProducts = new ArrayList<>();
        limit = getResources().getInteger(R.integer.list_limit);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_product_list, container, false);
        mProgressBar = root.findViewById(R.id.product_list_progress);
        tvEmpty = root.findViewById(R.id.tv_empty);
        rvProducts = root.findViewById(R.id.product_list);
        rvProducts.addOnScrollListener(new OnListScrollListener());
        return root;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setProgressIndicator(true);

        // A recreated view gets the list afresh, not appended to the old one.
        newSearch = true;

        Call<GeneralProduct> call = apiService.getUGCItems();
        call.enqueue(new ListCallback());
    }

    private void setProgressIndicator(boolean active) {

        // Callbacks can arrive after detach, when the views may be gone, so nothing is touched
        // then.
        if (!isAdded()) return;

        mProgressBar.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    private void showProducts(List<SimpleProduct> products) {

        Log.i(TAG, "showProducts: ");

        // A null product list returns before the reset below, so the old items and the newSearch
        // flag stay until a reply brings a list.
        if (products == null) return;

        if (newSearch) {
            simpleProducts.clear();
            // Nulling the adapter forces a new one to be made below for the refilled list.
            adapter = null;
            newSearch = false;
        }

        simpleProducts.addAll(products);

        // onResponse hides the empty text just before this call, so it reappears only when the
        // list ends up empty, such as a new search whose reply holds zero products.
        if (simpleProducts.size() == 0)
            tvEmpty.setVisibility(View.VISIBLE);

        // The adapter holds this same list object, so a notify is enough after addAll.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }

        adapter = new ProductListAdapter(simpleProducts, UGCFragment.this);
        rvProducts.setAdapter(adapter);
    }

    @Override
    public void onProductSelected(SimpleProduct product) {
        Intent intent = ProductDetailActivity.getIntent(
                UGCFragment.this.getContext(),
                product
        );

        getActivity().startActivity(intent);
    }

    @Override
    public void onCategorySelected(Category category) {

    }

    private class OnListScrollListener extends RecyclerView.OnScrollListener {


        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Only the idle and settling states reach the check below; the start of a drag returns
            // here.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) return;

            // The cast throws unless the list uses a GridLayoutManager.
            GridLayoutManager lm = (GridLayoutManager) recyclerView.getLayoutManager();
            // Example: with 20 items loaded, the check below passes once the last visible position
            // reaches 14; with five or fewer items, even -1 (the value when nothing is visible)
            // passes.
            int lastVisible = lm.findLastVisibleItemPosition();

            // if we are near to end of the list
            if (lastVisible >= simpleProducts.size() - 6) {
                Log.d(TAG, "onScrollStateChanged: end of the list");
                loadMore();
            }
        }

    }

    private void loadMore() {

    }

    private class ListCallback implements Callback<GeneralProduct> {

        @Override
        public void onResponse(Call<GeneralProduct> call, Response<GeneralProduct> response) {
            Log.d(TAG, "ListCallback onResponse() called with: call = [" + call + "], response = [" + response.raw() + "]");

            // Skips the reply when the fragment is no longer added, since its views and context
            // may be gone.
            if (!isAdded()) return;

            setProgressIndicator(false);

            Log.d(TAG, "ListCallback onResponse: " + response.body());

            // A failed status only shows a toast; Retrofit leaves the body null then, so the list
            // and empty text are left as they were.
            if (!response.isSuccessful()) {
                Toast.makeText(getContext(), R.string.error_response, Toast.LENGTH_LONG).show();
            }

            GeneralProduct generalProduct = response.body();

            // Example with limit 20: a page of 12 products sets canLoadMore false and leaves
            // offset alone, while a page of 20 sets it true and adds 20 to offset. A null body or
            // null product list falls to the else branch and leaves offset unchanged.
            if (generalProduct != null && generalProduct.getProducts() != null
                    && generalProduct.getProducts().size() < limit) {

                canLoadMore = false;

            } else {

                canLoadMore = true;

                if (generalProduct != null && generalProduct.getProducts() != null)
                    offset += generalProduct.getProducts().size();

            }

            if (generalProduct != null) {
                // Hiding the text first leaves showProducts to decide alone whether it comes back.
                tvEmpty.setVisibility(View.GONE);
                showProducts(generalProduct.getProducts());
            }

        }

        @Override
        public void onFailure(Call<GeneralProduct> call, Throwable t) {
            // The stack trace is printed before the detach guard, so failures are logged even
            // after detach.
            t.printStackTrace();

            if (!isAdded()) return;

            setProgressIndicator(false);
            Toast.makeText(getContext(), R.string.error_connection, Toast.LENGTH_LONG).show();

            // When no items have been received yet the empty text appears; items from earlier
            // replies stay on screen.
            if (simpleProducts.isEmpty())
                tvEmpty.setVisibility(View.VISIBLE);
        }

    }
}
