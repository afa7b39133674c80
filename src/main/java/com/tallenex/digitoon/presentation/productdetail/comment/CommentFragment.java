/*
 * Shows the full paged comment list for one product. newInstance stores the product id; onCreate
 * reads it and creates the adapter and the view model. onViewCreated binds the view model to the
 * layout, requests the first 10 comments from offset 0, and attaches a scroll listener that asks
 * for 10 more starting at the adapter's current item count. It also sets up a connection-error
 * view whose retry button reloads the comments and whose other buttons open support, or error
 * products through navigator.
 */
package com.tallenex.digitoon.presentation.productdetail.comment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.model.CustomLink;
import com.tallenex.digitoon.databinding.FragmentCommentBinding;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.base.ConnectionErrorHandler;
import com.tallenex.digitoon.presentation.base.ConnectionErrorListener;
import com.tallenex.digitoon.presentation.productdetail.DetailNavigatorController;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailCommentAdapter;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailFactory;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel;
import com.tallenex.digitoon.util.PaginationScrollListener;

import java.util.List;

public class CommentFragment extends BaseFragment<ProductDetailViewModel,FragmentCommentBinding> {

    /**
     * Created in onCreate rather than per view; its item count serves as the offset for the next
     * page.
     */
    private ProductDetailCommentAdapter commentAdapter;
    private ProductDetailViewModel productDetailViewModel;

    public static CommentFragment newInstance(int productId) {
        Bundle args = new Bundle();
        args.putInt("productId", productId);
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public and assigned from outside; the connection-error listener calls it when the
     * show-all-videos button is used, so it must be set before then.
     */
    public DetailNavigatorController navigator;
    private int productId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated, so setLayout finds productId, the adapter and the view model
        // ready.
        initData();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLayout();
        setupConnectionError();
    }

    private void initData() {
        productId = getArguments().getInt("productId");
        commentAdapter = new ProductDetailCommentAdapter();
        viewModelFactory = new ProductDetailFactory(Injection.INSTANCE.provideProductDetailRepository(),
                Injection.INSTANCE.provideQuizRepository(), Injection.INSTANCE.provideUserRepository());
        productDetailViewModel = getViewModel();
    }

    private void setLayout() {
        if (getBinding() != null) {
            // Gives the layout's data-binding expressions access to the view model.
            getBinding().setViewModel(productDetailViewModel);

            getBinding().feedbackToolbar.setNavigationIcon(R.drawable.ic_right_arrow);
            getBinding().feedbackToolbar.setNavigationOnClickListener((v) -> getActivity().onBackPressed());

            // First page: 10 comments starting at offset 0.
            productDetailViewModel.loadComments(productId, 10, 0);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                    DividerItemDecoration.VERTICAL);

            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.devider));
            getBinding().allCommentRecyclerView.addItemDecoration(dividerItemDecoration);
            getBinding().allCommentRecyclerView.setAdapter(commentAdapter);
            // isLoading and isLastPage are inherited fields of PaginationScrollListener.
            // loadMoreItems sets isLoading before each request, and the two getters report both
            // flags back to the base listener.
            getBinding().allCommentRecyclerView.addOnScrollListener(new PaginationScrollListener() {
                @Override
                protected void loadMoreItems() {
                    isLoading = true;
                    Log.d("more", "load more comments: 10 items");

                    // The offset equals the number of comments already in the adapter. For
                    // example, after two pages of 10 it holds 20, so this asks for 10 comments
                    // starting at 20.
                    productDetailViewModel.loadComments(productId, 10, commentAdapter.getItemCount());
                }

                @Override
                public boolean isLastPage() {
                    return isLastPage;
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }
            });
        }
    }

    private void setupConnectionError() {
        if (getBinding() != null) {
            new ConnectionErrorHandler(getActivity(), getBinding().connectionError, new ConnectionErrorListener() {
                @Override
                public void onShowAllVideosClicked(List<CustomLink> mLinks) {
                    navigator.goToConnectionErrorProducts(mLinks);
                }

                @Override
                public void onSupportBtnClick() {
                    goToSupport();
                }

                @Override
                public void onRetryBtnClick() {
                    // Retry goes through reloadComments for this product rather than loadComments.
                    productDetailViewModel.reloadComments(productId);
                }

                @Override
                public boolean showBackButton() {
                    // Returning true asks the handler to show a back button on the error view.
                    return true;
                }
            });
        }
    }
}
