/*
 * Shows one product's comments in a paged list, fetching pages of 25 from the API and appending
 * each page as the user scrolls to the end. onCreate reads the product from the arguments and
 * builds the API service. onViewCreated asks for the next page and installs the scroll listener
 * that asks for later ones. loadMore clears canLoadMore before each request so that only one
 * request runs at a time, and the callback sets it again and moves offset forward only after a
 * full page. Every page is added to one list that the adapter reads.
 */
package com.tallenex.digitoon.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.adapter.DetailCommentsAdapter;
import com.tallenex.digitoon.api.ApiService;
import com.tallenex.digitoon.api.ServiceGenerator;
import com.tallenex.digitoon.model.ProductComment;
import com.tallenex.digitoon.model.SimpleProduct;
import com.tallenex.digitoon.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentListFragment extends Fragment {

    private static final String TAG = CommentListFragment.class.getName();

    public static final String FRAGMENT_NAME = CommentListFragment.class.getSimpleName();

    private ProgressBar mProgressBar;

    private ImageView btnClose;

    private SimpleProduct simpleProduct;

    private RecyclerView rvComments;

    /**
     * offset counts the comments received so far. canLoadMore is false while a request is pending
     * or after a short page has ended paging; for example, after two full pages offset is 50.
     */
    private int limit = 25;
    private int offset = 0;
    private boolean canLoadMore = true;

    /**
     * This is the same list instance the adapter is given, so addAll followed by
     * notifyDataSetChanged updates the rows. It is created in onCreate, so it outlives a recreated
     * view.
     */
    private List<ProductComment> comments;

    DetailCommentsAdapter adapter;

    private ApiService apiService;

    /**
     * The product is wrapped with Parceler under its simple class name, the same key onCreate
     * reads it back with.
     */
    public static CommentListFragment newInstance(SimpleProduct simpleProduct) {
        Bundle args = new Bundle();
        args.putParcelable(SimpleProduct.class.getSimpleName(), Parcels.wrap(simpleProduct));
        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadMore reads simpleProduct's id, so the fragment has to be built through newInstance.
        if (getArguments() != null)
            simpleProduct = Parcels.unwrap(getArguments().getParcelable(SimpleProduct.class.getSimpleName()));

        apiService = ServiceGenerator.createService(ApiService.class, UserRepository.getApiToken());
        comments = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_comment_list, container, false);

        mProgressBar = v.findViewById(R.id.comment_list_progress);
        rvComments = v.findViewById(R.id.comment_list);

        btnClose = v.findViewById(R.id.comment_close);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A recreated view gets the surviving adapter, which already holds the loaded comments.
        if (adapter != null) {
            rvComments.setAdapter(adapter);
            rvComments.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        // The first page uses offset 0. A recreated view asks only for the page after the loaded
        // ones, and for none once a short page has ended paging, so no page is appended twice.
        loadMore();

        // The listener checks after each scroll whether the end of the list is visible.
        rvComments.addOnScrollListener(new OnListScrollListener());

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button hands off to the activity's own back handling.
                getActivity().onBackPressed();
            }
        });
    }

    private void loadMore() {
        Log.d(TAG, "loadMore: can load more : " + canLoadMore + " , offset : " + offset);
        if (canLoadMore) {
            // The flag is cleared before enqueueing, so scroll events that arrive while this
            // request is pending do not fetch the same offset again.
            canLoadMore = false;
            setProgressIndicator(true);
            apiService.getComments(simpleProduct.getId(), limit, offset).enqueue(new CommentListCallback());
        }
    }

    private void setProgressIndicator(boolean active) {
        // Callbacks can arrive after the fragment is detached; the progress bar is then left
        // alone.
        if (!isAdded()) return;
        mProgressBar.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    private class CommentListCallback implements Callback<List<ProductComment>> {
        @Override
        public void onResponse(Call<List<ProductComment>> call, Response<List<ProductComment>> response) {
            if (!isAdded()) return;
            setProgressIndicator(false);
            Log.d(TAG, "onResponse: " + response.body());
            // An HTTP error leaves canLoadMore false, so later scrolling requests no more pages;
            // only onFailure turns it back on.
            if (!response.isSuccessful()) {
                Toast.makeText(getContext(), R.string.error_response, Toast.LENGTH_LONG).show();
                return;
            }
            // With limit 25, a page of 10 ends paging and leaves offset unchanged, while a page of
            // 25 moves offset from 0 to 25 and allows another request.
            if (response.body().size() < limit) {
                canLoadMore = false;
            } else {
                canLoadMore = true;
                offset += response.body().size();
            }

            showComments(response.body());
        }

        @Override
        public void onFailure(Call<List<ProductComment>> call, Throwable t) {
            if (!isAdded()) return;
            // A transport failure turns loading back on, so the next scroll to the end retries the
            // same offset.
            canLoadMore = true;
            setProgressIndicator(false);
            t.printStackTrace();
            Toast.makeText(getContext(), R.string.error_connection, Toast.LENGTH_LONG).show();
        }
    }

    private void showComments(List<ProductComment> comments) {
        if (!isAdded()) return;
        // An empty page adds nothing and creates no adapter.
        if (comments == null || comments.isEmpty()) return;
        this.comments.addAll(comments);
        // The first non-empty page creates the adapter and the layout manager; later pages only
        // notify the adapter, which already holds the same list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new DetailCommentsAdapter(this.comments);
            rvComments.setAdapter(adapter);
            rvComments.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    private class OnListScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            super.onScrollStateChanged(rv, newState);

            // The check runs when scrolling goes idle or settles, not on every drag.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) return;

            LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();

            // The end counts as reached when the last visible position reaches the last index;
            // with 25 comments, position 24 triggers loadMore.
            if (layoutManager.findLastVisibleItemPosition() >= comments.size() - 1) {
                Log.d(TAG, "onScrollStateChanged: end of the list");

                loadMore();
            }
        }
    }

}
